/*
 * Binds rows inflated from list_item_check to a ViewHolder holding a checkbox and a text view, and
 * leaves subclasses to supply onCheckChangeListener. The constructor calls setLineExports, and
 * onBindViewHolder passes each holder and position to setNamaCheckBox.
 */
package com.ralnovia.zetaccounting.exportTable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;

public abstract class AdapterExportTabel extends RecyclerView.Adapter<AdapterExportTabel.ViewHolder> {

	public final Context context;

	public AdapterExportTabel(Context context) {
		this.context = context;
		setLineExports();
	}

	private void setLineExports() {
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Inflate the layout, initialize the View Holder
		View view = inflater.inflate(R.layout.list_item_check, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		setNamaCheckBox(holder, position);
	}

	private void setNamaCheckBox(final ViewHolder holder, final int position) {
	}

	@Override
	public int getItemCount() {
		return 0;
	}

	/**
	 * Subclasses implement this to react when a row's checkbox changes.
	 */
	protected abstract void onCheckChangeListener(ViewHolder holder, int position, boolean isChecked);

	protected static class ViewHolder extends RecyclerView.ViewHolder {
		CheckBox chNamaTab;
		TextView tvJum;

		public ViewHolder(View itemView) {
			super(itemView);
			chNamaTab = itemView.findViewById(R.id.chItemCheck);
			tvJum = itemView.findViewById(R.id.tvItemCheck);
		}
	}
}
