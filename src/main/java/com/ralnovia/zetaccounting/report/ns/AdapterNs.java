/*
 * Shows each GroupItemBbu as a card holding the name CapBBU.namaAkun gives for its number and the
 * amount jumPlus minus jumMin, styled by sign. Tapping a card opens ActItemBBU for that number
 * with request code 3, and ActivityNs reloads when that screen returns.
 */
package com.ralnovia.zetaccounting.report.ns;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.report.DetailBBU.ActItemBBU;
import com.ralnovia.zetaccounting.report.databbu.CapBBU;
import com.ralnovia.zetaccounting.report.databbu.GroupItemBbu;

import java.util.ArrayList;

public class AdapterNs extends RecyclerView.Adapter<AdapterNs.ViewHolder> {

	private final ArrayList<GroupItemBbu> groupItemBbus;
	private final ActivityNs thisAct;

	public AdapterNs(ActivityNs thisAct, ArrayList<GroupItemBbu> groupItemBbus) {
		this.groupItemBbus = groupItemBbus;
		this.thisAct = thisAct;
	}

	/**
	 * position indexes groupItemBbus, and the result goes back to thisAct.onActivityResult.
	 */
	private void tampilDetail(int position) {
		Intent intent = new Intent(thisAct, ActItemBBU.class);
		intent.putExtra("noBbu", groupItemBbus.get(position).getNoBbu());
		thisAct.startActivityForResult(intent, 3);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tab_2_item_cv, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
		GroupItemBbu bbu = groupItemBbus.get(position);
		int noBbu = bbu.getNoBbu();
		// For example, a jumPlus of 500 and a jumMin of 700 give -200, which is then shown in
		// maroon bold italic.
		LocalDecimal decimal = bbu.getJumPlus().kurang(bbu.getJumMin());
		holder.tvNama.setText(CapBBU.namaAkun(thisAct, noBbu));
		holder.tvJum.setText(decimal.getFormatUangAkt());

		// The background alternates by position parity.
		Metode.setBgOddEven(thisAct, holder.layout, position, false);
		// Both branches set colour and typeface because a recycled holder keeps the styling of its
		// previous row.
		if (decimal.doubleValue() < 0) {
			holder.tvJum.setTextColor(thisAct.getResources().getColor(R.color.colorMaroon));
			holder.tvJum.setTypeface(null, Typeface.BOLD_ITALIC);

		} else {
			holder.tvJum.setTextColor(thisAct.getResources().getColor(R.color.black));
			holder.tvJum.setTypeface(null, Typeface.ITALIC);
		}

		// The listener captures this bind's position and is replaced on every bind.
		holder.cv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tampilDetail(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return groupItemBbus.size();
	}

	/**
	 * Holds the row's views, looked up once when each row is inflated.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {

		private TextView tvNama, tvJum;
		private CardView cv;
		private RelativeLayout layout;

		public ViewHolder(View itemView) {
			super(itemView);
			cv = itemView.findViewById(R.id.cvTab2cv);
			tvNama = itemView.findViewById(R.id.tvNamaTab2cv);
			tvJum = itemView.findViewById(R.id.tvJumTab2cv);
			layout = itemView.findViewById(R.id.llTab2cv);
		}
	}
}
