/*
 * Shows a paged list of suppliers with one selectable amount column and its total. isiList runs
 * the query in a background task, builds one four-line row per supplier (id, column caption and
 * formatted amount, address, phone), and on finish either installs a new adapter for a fresh load
 * or notifies the existing one, then refreshes the total. Changing the spinner picks another
 * amount column and reloads from the start; scrolling appends the next page; tapping a row opens
 * the supplier detail screen. An OK result for request codes 3 or 12 reloads the list.
 */
package com.ralnovia.zetaccounting.akun.dataSupplier;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.OnScrollRecyclerViewTabel;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogContextHapus;
import com.ralnovia.zetaccounting.query.QuerySelectTabData;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

import java.util.ArrayList;

public class FragTabSupplier extends FragTab {
    private TextView tvHelp1,tvJum;
    private Spinner spnVal1;
    /**
     * Replaced by a new adapter on every fresh load; later pages reuse it.
     */
    public Adapter4L2C adapterTab;
    private RecyclerView rv;
    /**
     * Rows accumulated across pages; replaced on a fresh load.
     */
    private ArrayList<Line4L2C> line4L2CS;
    /**
     * Created in onCreateView and read by isiList's background work, so it has to exist before the
     * first load.
     */
    private TabDataSupplier tabDataSupplier;
    public FragTabSupplier() { }

    @Override
    public void hapus() {
        // After a successful delete only the total is refreshed here.
        new DialogContextHapus(this) {
            @Override
            protected void onSuccsesMethod() {
                isiJumlah();
            }
        };
    }
    @Override
    public TabDataSupplier tabInfo() {
        return new TabDataSupplier(context);
    }

    @Override
    public void isiList(final String newText, final boolean isNew) {
        FragTabTask fragTabTask = new FragTabTask(this);
        fragTabTask.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                // MetInt.limitAwal picks the start offset from isNew and the rows already loaded.
                int limitAwal = MetInt.limitAwal(isNew, line4L2CS);
                final KolomInfo kSupplierId=tabDataSupplier.supplierid;
                // The column order fixes the cursor indices read below: 0 id, 1 address, 2 phone,
                // 3 chosen amount.
                final KolomInfo[] kolomSelect= KolomInfo.getKolomInfos(
                        kSupplierId,
                        tabDataSupplier.alamat,
                        tabDataSupplier.tlp,
                        getKolomVal1()
                );
                // Rows can be ordered by the chosen amount column or by supplier id.
                QuerySelectTabData querySelectTabData =new QuerySelectTabData(FragTabSupplier.this) {
                    @Override
                    protected KolomInfo kolomJumlahForOrder() {
                        return getKolomVal1();
                    }
                    @Override
                    protected KolomInfo kolomNamaForOrder() {
                        return kSupplierId;
                    }
                    @Override
                    protected KolomInfo[] kolomSelect() {
                        return kolomSelect;
                    }
                };
                Hasil c=DbResult.rawQuery(querySelectTabData.tab(limitAwal,20));
                // A fresh load starts a new list; otherwise fetched rows are appended to the
                // current one.
                if (line4L2CS == null || isNew) line4L2CS=new ArrayList<>();
                if (c.getCount()==0)
                {
                    // Only an empty table with no search text on a fresh load shows the
                    // empty-table message and closes the screen; an empty search or empty later
                    // page leaves the list as it is.
                    if (newText==null && isNew) {
                        Tos.tabKosong(actTab, tabInfo());
                        Metode.finishTab(FragTabSupplier.this);
                    }
                }
                else {
                    while (c.moveToNext()) {
                        String supplierId=c.getString(0);
                        String alamat=c.getString(1);
                        String tlp=c.getString(2);
                        String value2=c.getLocalDecimal(3).getFormatUangAkt();

                        // The supplier id is the row's key.
                        Line4L2C line=new Line4L2C(supplierId);
                        line.setL1C1(supplierId);
                        line.setL2C1(getKolomVal1().getCap());
                        line.setL2C2(value2);
                        line.setL3C1(alamat);
                        line.setL4C1(tlp);
                        line.setLayoutListener(new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int position, Adapter4L2C.ViewHolder h) {
                                tampilDetail(position);
                            }
                        });
                        line4L2CS.add(line);
                    }
                }
            }
        });
        fragTabTask.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                // A fresh load sets a new adapter and layout manager, with the first four text
                // colors 0 and the last four light grey; later pages only notify the adapter.
                if (isNew){
                    adapterTab = new Adapter4L2C(FragTabSupplier.this, line4L2CS);
                    int warna=getResources().getColor(R.color.colorLightGrey);
                    adapterTab.setTextColor(0, 0, 0, 0, warna, warna, warna, warna);
                    rv.setAdapter(adapterTab);
                    rv.setLayoutManager(new LinearLayoutManager(getContext()));
                }else adapterTab.notifyDataSetChanged();
                // The total is refreshed after every load so it follows the chosen column and
                // search.
                isiJumlah();
            }
        });
        fragTabTask.execute("FTS");
    }

    @Override
    public AdapterTab getAdapter() {
        return adapterTab;
    }

    private void isiJumlah() {
        // Sums the chosen amount column over the rows matching the current search text.
        String query = QuerySelectTabData.sumTab(tabInfo(), getQueryNewText(), KolomInfo.sum(getKolomVal1()));
        new DbResult(getContext(), query) {
            @Override
            protected void onResult(Hasil[] c) {
                // The sum query yields one row; only its first column is read.
                if (c[0].moveToNext()) {
                    LocalDecimal jum=c[0].getLocalDecimal(0);
                    tvJum.setText(jum.getFormatUangAkt());
                }
            }
        };
    }
    private void setCaption() {
        Metode.setSpinerSelectItem(spnVal1,getKolomVal1().getCap());
    }
    private void setKolomCustom() {
        customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo k,int position) {
                // Switching columns reloads from the first page so the shown amounts and order
                // match the new column.
                setKolomVal1(k);
                isiList(getQueryNewText(),true);
            }
        });
    }
    private void setListener(){
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int pos) {
                // Appends the next page with the same search text.
                isiList(getQueryNewText(),false);
            }
        });
    }
    private void tampilDetail(int position) {
        // Opens the detail screen for the tapped supplier's id as an activity for result.
        Tampil.actForResult(this, ActivityItemDataSupplier.class, adapterTab.getId(position));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab_1detail, container, false);
        rv=view.findViewById(R.id.rv);
        spnVal1 =view.findViewById(R.id.spnJumDetail1);
        tvJum=view.findViewById(R.id.tvJumDetail1);
        tvHelp1 =view.findViewById(R.id.tvHelpDetail1);

        tabDataSupplier=new TabDataSupplier(context);
        setKolomCustom();
        setCaption();
        isiList(getQueryNewText(),true);
        registerForContextMenu(rv);
        setListener();
        return view;
    }
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
            // reload the list after request codes 3 and 12
            if (resultCode == Activity.RESULT_OK)
                if (requestCode == 3 || requestCode == 12) {
                    isiList(getQueryNewText(),true);
                }
        super.onActivityResult(requestCode, resultCode,data);
    }
}
