/*
 * Lists revenue types page by page, showing each type's id, unit, unit price and summed revenue,
 * with a grand total in tvJum. onCreateView binds the views and builds the two table descriptors.
 * It runs koreksiHarga, attaches the paging scroll listener and loads the first page. isiList runs
 * the joined, grouped query built by querySelect, turns each result row into a Line4L2C and then
 * calls isiJum to refresh the total. Tapping a row opens ActivityTab on the revenue table,
 * filtered to that type's id.
 */
package com.ralnovia.zetaccounting.akun.pendJenis;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.Metode;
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
import com.ralnovia.zetaccounting.query.QuerySelectTabData;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

import java.util.ArrayList;

public class FragTabPendJenis extends FragTab {
    private RecyclerView rv;
    /**
     * Rows gathered across pages; a fresh load replaces the list, while scroll paging appends to
     * it.
     */
    private ArrayList<Line4L2C> line4L2CS;
    private TextView tvJum;
    private String capJumPend;
    /**
     * Replaced on each fresh load; getAdapter hands it to the base FragTab.
     */
    public Adapter4L2C adapterTab;
    private TabPendapatanJenis jenisPend;
    private ProgressBar progress;
    /**
     * Revenue table whose rows are joined to and summed per type in querySelect, isiJum and the
     * row-tap intent.
     */
    private TabPendapatan pendapatan;


    @Override
    public void hapus() {
        // After a successful delete only the total is recomputed through isiJum.
        new DialogContextHapus(this){
            @Override
            protected void onSuccsesMethod() {
                isiJum();
            }
        };
    }

    @Override
    public TabPendapatanJenis tabInfo() {
        return jenisPend;
    }

    @Override
    public void isiList(String newText, boolean isNew) {
        // MetInt.limitAwal derives the starting row from isNew and the rows already loaded, and 20
        // is the page size.
        String query=querySelect(newText, MetInt.limitAwal(isNew,line4L2CS),20);

        new DbResult(context,query){
            @Override
            protected void onResult(Hasil[] hasils) {
                // The first call or a fresh search starts a new list, so paging keeps appending to
                // the existing one.
                if (line4L2CS==null||isNew){
                    line4L2CS=new ArrayList<>();
                }
                Hasil hasil=hasils[0];
                if (hasil.getCount()==0){
                    // An empty result on an unfiltered fresh load means the table holds no data,
                    // so a toast is shown and the tab is closed. An empty search result or an
                    // empty next page just leaves the list as it is.
                    if (newText==null&&isNew){
                        Tos.tabKosong(actTab,tabInfo());
                        Metode.finishTab(FragTabPendJenis.this);
                    }
                }else {
                    String capHarsat=FragTabPendJenis.this.getString(R.string.capHarsat);
                    while (hasil.moveToNext()){
                        String idJenis=hasil.getString(0);
                        LocalDecimal harga=hasil.getLocalDecimal(1);
                        String satuan=hasil.getString(2);
                        String strJumPend=hasil.getLocalDecimal(3).getFormatUangAkt();
                        // A price of exactly 1 shows as "-": a harga of 1 gives "-", while 2500
                        // gives its formatted money text. This matches the 1 that koreksiHarga
                        // writes.
                        String strHarSat=harga.doubleValue()==1?"-":harga.getFormatUangAkt();
                        // A unit stored as "-" is shown blank.
                        if (satuan.equals("-")){
                            satuan="";
                        }

                        Line4L2C line4L2C=new Line4L2C(idJenis);
                        line4L2C.setL1C1(idJenis);
                        line4L2C.setL2C1(satuan);
                        line4L2C.setL3C1(capHarsat);
                        line4L2C.setL3C2(strHarSat);
                        line4L2C.setL4C1(capJumPend);
                        line4L2C.setL4C2(strJumPend);
                        
                        // The listener captures this row's idJenis as the foreign-key value. Its
                        // request code 3 is not handled by onActivityResult here, so returning
                        // does not reload.
                        line4L2C.setLayoutListener(new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int curRow, Adapter4L2C.ViewHolder holder) {

                                TabInfo info=FragTabPendJenis.this.tabInfo();
                                Intent intent=new Intent(FragTabPendJenis.this.getContext(), ActivityTab.class);
                                intent.putExtra("namaTab",pendapatan.namaTab());
                                intent.putExtra("kolomPkTabData",info.pk().getTabKolom());
                                intent.putExtra("foreignKeyValue",idJenis);
                                FragTabPendJenis.this.startActivityForResult(intent,3);
                            }
                        });
                        line4L2CS.add(line4L2C);
                    }
                }
                // Only a fresh load builds a new adapter and layout manager; paged loads only
                // append to line4L2CS.
                if (isNew){
                    adapterTab=new Adapter4L2C(FragTabPendJenis.this,line4L2CS);
                    rv.setAdapter(adapterTab);
                    rv.setLayoutManager(new LinearLayoutManager(FragTabPendJenis.this.getContext()));
                }
            }
        };
        // The total is requeried after every load, including scroll pages.
        isiJum();
        
        setRefreshing(false);
    }
        

        
    
    
    @Override
    public AdapterTab getAdapter() {
        return adapterTab;
    }

    /**
     * Selects jenis, harga, ket and the summed jumpendapatan from revenue joined to types on the
     * type key. Rows are ordered by jenis name and by harga, and the limit values are passed to
     * tab().
     */
    private String querySelect(String newText,int ...limit){
        KolomInfo kJenis=jenisPend.jenis;
        KolomInfo kHarga=jenisPend.harga;
        KolomInfo ket=jenisPend.ket;
        // Summing makes each result row carry the total revenue of its type.
        KolomInfo kJumPendapatan=KolomInfo.sum(pendapatan.jumpendapatan);

        KolomInfo [] kolomSelect=KolomInfo.getKolomInfos(kJenis,kHarga,ket,kJumPendapatan);

        GetQuery.kolomSelect(kJenis,kHarga,ket,kJumPendapatan);
        String finalQuery=GetQuery.queryUsingJoin(
                pendapatan.namaTab(), kJenis, pendapatan.jenis);

        return new QuerySelectTabData(this,finalQuery){
            @Override
            protected KolomInfo[] kolomSelect() {
                return kolomSelect;
            }

            @Override
            protected KolomInfo kolomNamaForOrder() {
                return kJenis;
            }

            @Override
            protected KolomInfo kolomJumlahForOrder() {
                return kHarga;
            }
        }.tab(limit);
    }

    /**
     * Sums jumpendapatan over the revenue table with the current search text and shows the first
     * result row formatted as money. With no row, tvJum keeps its old text.
     */
    private void isiJum(){
        KolomInfo kJumPendapatan=KolomInfo.sum(new TabPendapatan(getContext()).jumpendapatan);
        String query=QuerySelectTabData.sumTab(pendapatan,getQueryNewText(),kJumPendapatan);
        new DbResult(getContext(),query){
            @Override
            protected void onResult(Hasil[] hasils) {
                Hasil hasil=hasils[0];
                if (hasil.moveToNext()){
                    String strJumJenis=hasil.getLocalDecimal(0).getFormatUangAkt();
                    tvJum.setText(strJumJenis);
                }
            }
        };
    }

    /**
     * Builds an update on the type table that sets harga to 1, with "0" as the filter value on
     * that same column. It runs once in onCreateView, before the first load.
     */
    public void koreksiHarga(){
        TabPendapatanJenis jenis=new TabPendapatanJenis(context);
        jenis.harga.setValueDb(1F);
        jenis.harga.setFilterValue("0");
        Metode.executeDb(jenis.queryUpdate());
    }

    private void setListener(){

        // Each page request reuses the current search text with isNew false, so results append.
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int currentPage) {
                isiList(getQueryNewText(),false);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v=inflater.inflate(R.layout.fragment_tab_1detail,container,false);
        rv =v.findViewById(R.id.rv);
        tvJum =v.findViewById(R.id.tvJumDetail1);
        progress=v.findViewById(R.id.progress);

        // jenisPend and pendapatan must be set before isiList, because querySelect reads them, and
        // rv and tvJum are bound above for the same reason.
        capJumPend =getString(R.string.capJumPend);
        jenisPend=new TabPendapatanJenis(context);
        pendapatan=new TabPendapatan(context);
        Spinner spn=v.findViewById(R.id.spnJumDetail1);
        Metode.isiSpinner(getContext(),spn, capJumPend);

        koreksiHarga();
        setListener();
        isiList(getQueryNewText(),true);

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 12 with RESULT_OK reloads from the first page. Other results,
        // including code 3 from row taps, go only to super.
        if (resultCode==Activity.RESULT_OK&&requestCode==12){
            isiList(getQueryNewText(),true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
