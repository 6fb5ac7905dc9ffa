/*
 * Shows products in a tab as a paged RecyclerView of four-line rows: product name, id, and two
 * value columns that the user picks with two spinners, plus totals of those two columns in text
 * views. isiList runs a background task that queries one page of 20 rows into fresh lists. Its
 * finish step on the UI thread then either replaces the fragment's lists and adapter or appends to
 * them, and calls setJumlah for the totals. A full reload from the first page happens on a spinner
 * change, a search text change, a successful delete, or an activity result with request code 3 or
 * 12; scrolling appends the next page. line4L2CS, listProdukid, val1 and val2 are parallel lists
 * kept index-aligned, so an adapter position also indexes the product id.
 */
package com.ralnovia.zetaccounting.akun.dataProduk;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.OnScrollRecyclerViewTabel;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogContextHapus;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.query.QuerySelectData;
import com.ralnovia.zetaccounting.query.QuerySelectTabData;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

import java.util.ArrayList;

public class FragTabProduk extends FragTab {

	/**
	 * Replaced by a new instance on every full reload and only notified on appends; getAdapter
	 * returns null until the first load finishes.
	 */
	public Adapter4L2C adapterTab;
	private RecyclerView rv;
	private TextView tvVal1,tvVal2;
	private TextView tvHelp1,tvHelp2;
	private Spinner spnVal1,spnVal2;
	private MaterialSearchView searchView;

	private TabDataProduk produk;

	/**
	 * Raw values of the two chosen columns, one entry per row in the same order as line4L2CS.
	 */
	private ArrayList<LocalDecimal> val1,val2;

	/**
	 * Index matches the adapter position, which is how tampilDetail finds the product clicked.
	 */
	private ArrayList<String> listProdukid;
	private ArrayList<Line4L2C> line4L2CS;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads from the first page with the current search text before handing the result to
		// the superclass.
		if (requestCode == 3||
				requestCode == 12){
			isiList(getQueryNewText(),true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(R.layout.fragment_tab_2detail, container, false);

		rv = v.findViewById(R.id.rv);

        // The tvKiri2D views show the second value and the tvKanan2D views the first.
        tvVal2 =v.findViewById(R.id.tvKiri2D);
        tvHelp2 =v.findViewById(R.id.tvHelpKiri2D);
        spnVal2 =v.findViewById(R.id.spnKiri2D);

        tvVal1 =v.findViewById(R.id.tvKanan2D);
		tvHelp1 =v.findViewById(R.id.tvHelpKanan2D);
		spnVal1 =v.findViewById(R.id.spnKanan2D);

		// Must exist before any isiList call, because the query reads its id, name and ket1
		// columns.
		produk = new TabDataProduk(getContext());

        setKolomCustom();
        setCaption();

		setSearchView();

        registerForContextMenu(rv);

        setListener();
        return v;
    }

	@Override
	public AdapterTab getAdapter() {
		return adapterTab;
	}

	private void setCaption(){
	    // Selects the spinner entries that match the captions of the columns currently in use.
	    Metode.setSpinerSelectItem(spnVal1,getKolomVal1().getCap());
	    Metode.setSpinerSelectItem(spnVal2,getKolomVal2().getCap());
    }

	private void setKolomCustom() {
	    // A spinner change stores the chosen column and reloads from the start, since row text,
	    // ordering and totals all depend on it.
	    customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomInfo, int position) {
                setKolomVal1(kolomInfo);
                isiList(getQueryNewText(), true);
            }

        });

		customSpinner(spnVal2, tvHelp2, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomInfo, int position) {
            setKolomVal2(kolomInfo);
				isiList(getQueryNewText(), true);

			}
        });

    }

    @Override
	public void isiList(final String newText, final boolean isNew) {
        final ArrayList<Line4L2C> newLines = new ArrayList<>();
        final ArrayList<String> newIds = new ArrayList<>();
        final ArrayList<LocalDecimal> newVal1 = new ArrayList<>();
        final ArrayList<LocalDecimal> newVal2 = new ArrayList<>();
        FragTabTask task = new FragTabTask(this);
        task.setInBackgroundListener(
                new RvTask.InBackgroundListener() {
                    Hasil hasil;
                    @Override
                    public void doInBackground() {
                        // Offset for this page: derived from isNew and the rows already loaded,
                        // paired with a page size of 20 below.
                        int limitAwal = MetInt.limitAwal(isNew, line4L2CS);

                        final KolomInfo produkid = produk.produkid;
                        final KolomInfo kNamaProduk = produk.namaproduk;

                        // The order here fixes the cursor indexes read below: 0 id, 1 name, 2 ket1
                        // used as the unit, 3 first value, 4 second value.
                        final KolomInfo[] koloSelect = KolomInfo.getKolomInfos(
                                produkid, kNamaProduk, produk.ket1,
                                getKolomVal1(),
                                getKolomVal2());

                        // Rows are ordered by the first value column and by product name.
                        String query = new QuerySelectTabData(FragTabProduk.this) {
                            @Override
                            protected KolomInfo kolomJumlahForOrder() {
                                return getKolomVal1();
                            }

                            @Override
                            protected KolomInfo kolomNamaForOrder() {
                                return kNamaProduk;
                            }

                            @Override
                            protected KolomInfo[] kolomSelect() {
                                return koloSelect;
                            }

                        }.tab(limitAwal, 20);

                        // Rows are collected in new lists here; onFinish then replaces or appends
                        // to the lists the adapter holds, on the UI thread.

                        Tos.cekError("fragTabProduk : " + query);
                        hasil = DbResult.rawQuery(query);

                        // An empty result on a first load with no search text means the tab has no
                        // data, so a message is shown and the tab is closed. In every other empty
                        // case the lists stay empty and onFinish still runs, so a fresh search
                        // with no match clears the list.
                        if (hasil.getCount() == 0) {// KOSONG
                            if (newText == null &&isNew){
                                Tos.tabKosong(actTab,tabInfo());
                                Metode.finishTab(FragTabProduk.this);
                            }
                            return;
                        }

                        while (hasil.moveToNext()) {
                            newIds.add(hasil.getString(0));
                            // The unit is only appended to values of FLOAT columns, in valTampil.
                            String satuan = hasil.getString(2);
                            newVal1.add(hasil.getLocalDecimal(3));
                            newVal2.add(hasil.getLocalDecimal(4));

                            String tampil1 =valTampil(getKolomVal1(),newVal1.get(newVal1.size()-1),  satuan);
                            String tampil2 =valTampil(getKolomVal2(),newVal2.get(newVal2.size()-1),  satuan);


                            // The id serves both as the row key and as the second line of text.
                            String idProduk = newIds.get(newIds.size() - 1);

                            Line4L2C line = new Line4L2C(idProduk);

                            line.setL1C1(hasil.getString(1));
                            line.setL2C1(idProduk);

                            line.setL3C1(getKolomVal1().getCap());
                            line.setL3C2(tampil1);

                            line.setL4C1(getKolomVal2().getCap());
                            line.setL4C2(tampil2);

                            // The click position indexes listProdukid, which stays aligned with
                            // the rows.
                            line.setLayoutListener(new Line4L2C.OnLineClickListener() {
                                @Override
                                public void onLineClick(int pos, Adapter4L2C.ViewHolder holder) {
                                    tampilDetail(pos);
                                }
                            });
                            newLines.add(line);
                        }
                    }

                }
        );
        task.setOnFinishListener(
                new RvTask.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // A first or fresh load swaps in the new lists; a scroll page appends, so
                        // the four lists grow together and stay aligned.
                        if (line4L2CS == null || isNew) {
                            line4L2CS = newLines;
                            listProdukid = newIds;
                            val1 = newVal1;
                            val2 = newVal2;
                        } else {
                            line4L2CS.addAll(newLines);
                            listProdukid.addAll(newIds);
                            val1.addAll(newVal1);
                            val2.addAll(newVal2);
                        }
                        // A fresh load builds a new adapter and layout manager; an append only
                        // notifies the existing adapter of the added rows.
                        if (isNew) {
                            adapterTab = new Adapter4L2C(FragTabProduk.this, line4L2CS);
                            rv.setAdapter(adapterTab);

                            rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        } else {
                            adapterTab.notifyDataSetChanged();
                        }

                        // Totals are recomputed after every load, including scroll pages.
                        setJumlah();
                    }
                }
        );
        task.execute("FTP");
    }

    private void setJumlah(){
        // Sum expressions for both chosen columns, read back below as index 0 and index 1.
        String kolomSelect =GetQuery.kolomSelect(
                KolomInfo.sum(getKolomVal1()),
                KolomInfo.sum(getKolomVal2())
        );

        // The sum uses the tab and the search filter rather than the loaded page, so it covers all
        // matching products.
        String sumQuery =QuerySelectData.sumTab(tabInfo(),getQueryNewText(),kolomSelect);

        new DbResult(getContext(),sumQuery){
            @Override
            protected void onResult(Hasil[] results) {
                Hasil hasil =results[0];

                // With no row returned, the two text views keep their previous text.
                if (hasil.moveToNext()){
                    LocalDecimal jumlah1 = hasil.getLocalDecimal(0);
                    LocalDecimal jumlah2 = hasil.getLocalDecimal(1);

                    tvVal1.setText(jumlah1.getFormatUangAkt());
                    tvVal2.setText(jumlah2.getFormatUangAkt());
                }
            }
        };
    }

	private void setListener() {
		// Reaching the end of the list loads the next page and appends it.
		rv.addOnScrollListener(new OnScrollRecyclerViewTabel(){
			@Override
			protected void loadMore(int totalItemsCount) {
				isiList(getQueryNewText(),false);
			}
		});
	}

	private void setSearchView() {
        // If the host activity is not an ActivityTab, the cast fails and the error is reported.
        // searchView then stays null and no search listener is set.
        try {
            searchView =((ActivityTab) getActivity()).searchView;
        }catch (Exception e){
            Tos.error("tabProduk : setSearchView1 = "+e.getMessage());
        }

		if (searchView != null) {
			searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
					@Override
				public boolean onQueryTextSubmit(String query) {
						// Submit is not handled here; filtering already happens on every text
						// change.
						return false;
					}
					@Override
				public boolean onQueryTextChange(String newText) {
						// Stored so that later reloads and the totals query use the same filter.
						setQueryNewText(newText);
						isiList(newText, true);
						return true;
					}
				});
		}
	}

	/**
	 * Formats one value for display. For a FLOAT column with unit "kg", a nonzero value shows as
	 * its plain form plus " kg", and zero shows as "-". Without a unit, even zero shows as a plain
	 * number. Any other column type uses the money format.
	 */
	private String valTampil(KolomInfo kolomInfo,LocalDecimal localInt,String satuan) {
		if (kolomInfo.getType().equals("FLOAT")) {
			if (satuan==null||satuan.isEmpty())return localInt.floatToPlainString();
			if (localInt.floatValue() == 0) return "-";
			return localInt.floatToPlainString() + " " + satuan;
		}else return localInt.getFormatUangAkt();
	}

	@Override
	public void hapus() {
    	new DialogContextHapus(this) {
    		@Override
    		protected void onSuccsesMethod() {
    			// After a delete the list is reloaded, which also recomputes the totals.
    			isiList(getQueryNewText(), true);
    		}
    	};
    }

	/**
	 * Opens the product detail for the id at this position, started for a result.
	 */
	private void tampilDetail(int pos) {// KLIK DAFTAR ITEM MAKA AKAN DI PINDAHKAN KE DETAIL
		// INI
        Tampil.actForResult(this, ActivityItemProduk.class, listProdukid.get(pos));
	}

    /**
     * Returns a new instance on each call, separate from the produk field.
     */
    @Override
    public TabDataProduk tabInfo() {
        return new TabDataProduk(context);
    }

}
