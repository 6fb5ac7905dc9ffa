/*
 * Cart screen of a return, extended with a party picker whose id is stored on the transit rows.
 * The screen must not go on while no party is set. tabOldTrx picks the sale-product table for the
 * "returjual" tab and the purchase-product table otherwise. On creation the picker is built and
 * the activity's expand button is tied to its layout. The party is then prefilled from the transit
 * table; picking a new party writes its id back to the transit rows filtered by company.
 */
package com.ralnovia.zetaccounting.akuntool.retur;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn2;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoPeopleId;
import com.ralnovia.zetaccounting.autocompletedialog.search.AdapterSearch;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.toolview.ButtonExpand;

public abstract class FragInRetur2 extends FragIn2 {
	private AutoPeopleId autoPeopleId;
	private TextView tvQKeranjang, tvJum;
	private RecyclerView rv;
	private Button btnExpand;
	private ButtonExpand expand;
	protected String idKas;

	public TabInfo tabOldTrx() {
		return tabInfo().namaTab().equals("returjual") ? new TabJualProduk(context) : new TabBeliProduk(context);
	}

	@Override
	public String getPeopleId() {
		return autoPeopleId.getText().toString();
	}

	private void initBtnExpand() {
		// The expand button belongs to the hosting ActivityInput. It is shown here and hidden
		// again in onDestroyView, so other screens of the activity do not keep it.
		ActivityInput act = (ActivityInput) getActivity();
		if (act != null) {
			btnExpand = act.getBtnExpand();
			btnExpand.setVisibility(View.VISIBLE);
			expand = new ButtonExpand(context, btnExpand, autoPeopleId.layout());
		}
	}

	private void setPeopleIdAwal() {
		TabInfo tabTransit = tabTransit();
		// Only the first transit row's party id is used to prefill the picker; with no rows the
		// picker stays empty.
		Hasil hasil = DbResult.rawQuery(GetQuery.select(tabTransit, tabPeople().pk().getKolom()));
		if (hasil.moveToNext()) {
			String peopleId = hasil.getString(0);
			autoPeopleId.setText(peopleId);
		}
	}

	@Override
	protected TabDataProduk tabItem() {
		return new TabDataProduk(context);
	}

	@Override
	protected TextView tvJum() {
		return tvJum;
	}

	@Override
	protected TextView tvQKeranjang() {
		return tvQKeranjang;
	}

	@Override
	protected RecyclerView rv() {
		return rv;
	}

	@Override
	protected void onAdapterClick(int position) {
		// A plain tap on a cart row does the same as a long press.
		onAdapterLongClick(position);
	}

	@Override
	protected void setListener() {
		super.setListener();
		autoPeopleId.setOnAdapterSearchClickListener(new AutoCompleteForDialog.OnAdapterSearchClickListener() {
			@Override
			public void onClick(View view, AutoCompleteForDialog dialog, AdapterSearch.LineSearch lineSearch) {
				dialog.setText(lineSearch.getId());
				// update transit
				String tabTransit = tabTransit().namaTab();
				String kiPeopleId = tabPeople().pk().getKolom();
				// The update is limited by the company filter only, so every transit row of that
				// company gets the new party id.
				String where = GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabTransit));
				// escape single quotes so the id cannot break out of the SQL literal
				String peopleId = String.valueOf(dialog.getText()).replace("'", "''");
				String query = "update " + tabTransit + " set " + kiPeopleId + " = '" + peopleId + "' " + where;
				executeDb(query);
			}
		});
	}

	@Override
	protected void tampilActTransit() {
		// With no party, the picker layout is expanded, an error is set on it and a toast shows
		// the message; the parent step runs only once a party is entered.
		if (autoPeopleId.getText().toString().isEmpty()) {
			expand.showLayout();
			autoPeopleId.getError();
			String title = tabPeople().getTitle();
			String kosong = context.getString(R.string.msgTidakBolehKosong);
			String pesan = title + kosong;
			autoPeopleId.setError(pesan);
			Tos.Short(getAct(), pesan);
		} else {
			super.tampilActTransit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_in_retur2, container, false);
		tvQKeranjang = view.findViewById(R.id.tvQKeranjangRetur2);
		tvJum = view.findViewById(R.id.tvJumRetur2);
		rv = view.findViewById(R.id.rv);
		// autoPeopleId must exist before initBtnExpand and setPeopleIdAwal, because both use it.
		idKas = getIdKas();
		autoPeopleId = new AutoPeopleId(this, view, tabPeople());
		autoPeopleId.initialize();
		initBtnExpand();
		setPeopleIdAwal();
		return view;
	}

	@Override
	public void onDestroyView() {
		btnExpand.setVisibility(View.GONE);
		super.onDestroyView();
	}

}
