/*
 * Lists records that a caller passed in as column/value filter pairs, one line per pair that still
 * matches a row, and lets the user open each one in ActivityItemHapus. onCreate reads the table
 * name and the pair count dataLen from the intent. isiData then copies the pairs into kolomFilter
 * and dataFilter, and isiList queries each pair and builds the RecyclerView lines. Index k of
 * line4L2CS, kolomFilter and dataFilter is kept pointing at the same record, both when empty
 * results are pruned and when onActivityResult removes a line. When a detail screen reports a
 * deletion, its line is dropped and this activity sets RESULT_OK for its own caller.
 */
package com.ralnovia.zetaccounting.hapus;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.data.BarisTab;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActivityHapus extends ActUtama {
    private RecyclerView rv;
    private TabInfo tabInfo;
    private ArrayList<String> kolomFilter;
    private ArrayList<String> dataFilter;
    /**
     * Number of filter pairs passed as extras kolomFilter0, dataFilter0 and so on up to index
     * dataLen-1; a value of 0 gives an empty list.
     */
    private int dataLen;
    ArrayList<Line4L2C> line4L2CS;
    private Adapter4L2C adapter;
    /**
     * Index of the line last clicked, read back in onActivityResult; it is set to -1 after its
     * line is removed, so a repeated result does not remove a second line.
     */
    private int positionClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        rv = findViewById(R.id.rv);
        initToolbar_lama();
        setTitle(R.string.msgGagalHapus);

        String namaTab = getIntent().getExtras().getString("namaTab");
        dataLen = getIntent().getExtras().getInt("dataLen");
        tabInfo = TabInfo.tabInfo(ActivityHapus.this, namaTab);
        {
            kolomFilter = new ArrayList<>();
            dataFilter = new ArrayList<>();

            // isiData must run before isiList, because isiList sizes its queries from kolomFilter.
            isiData();
            isiList();
        }

    }

    private void isiData() {
        for (int i = 0; i < dataLen; i++) {
            // Bundle.getString returns null for a missing key, so a dataLen larger than the extras
            // actually sent adds null pairs.
            kolomFilter.add(getIntent().getExtras().getString("kolomFilter" + i));
            dataFilter.add(getIntent().getExtras().getString("dataFilter" + i));
        }
    }

    private void isiList(){

        // The columns from kolomDetailHapus decide the selected columns and, by position, the
        // caption and the DOUBLE formatting of each result column.
        ArrayList<KolomInfo> kolomTab = tabInfo.kolomDetailHapus();
        String[] kolomSelect = new String[kolomTab.size()];

        for (int i=0;i<kolomTab.size();i++){
            kolomSelect[i] = kolomTab.get(i).getTabKolom();
        }

        String[] querySelect = new String[kolomFilter.size()];
        // One query per filter pair, all over the same column list; query i belongs to pair i.
        for (int i=0;i<querySelect.length;i++){ //Data Berdasar Kriteria Filter
            String q1 = GetQuery.kolomSelect(kolomSelect);
            String q2 = GetQuery.selectLike(tabInfo,q1,kolomFilter.get(i),dataFilter.get(i));
            querySelect[i] = q2;
        }

        line4L2CS =new ArrayList<Line4L2C>();

        new DbResult(ActivityHapus.this,querySelect){
            @Override
            protected void onResult(Hasil[] result) {
                for (Hasil hasil : result){
                    // Only the first row of each result is shown, and a result with no rows adds
                    // no line and drops its filter pair.
                    if (hasil.moveToNext()){
                        String[] data =new String[kolomTab.size()];
                        for (int i=0;i<data.length;i++){
                            if(kolomTab.get(i).getType().equals("DOUBLE")){
                                data[i] = hasil.getLocalDecimal(i).getFormatUangAkt();
                            }else {
                                data[i] = hasil.getString(i);
                            }
                        }
                        // listStr alternates caption and value; for example, columns with captions
                        // Code and Name and values A1 and Pen give [Code, A1, Name, Pen].
                        ArrayList<String> listStr = new ArrayList<>();
                        for (int i=0;i<data.length;i++){
                            listStr.add(kolomTab.get(i).getCap());
                            listStr.add(data[i]);
                        }

                        final BarisTab barisTab =new BarisTab(listStr);

                        Line4L2C line = new Line4L2C(barisTab.getStr(0));
                        line.set(barisTab);
                        line.setLayoutListener(new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int position, Adapter4L2C.ViewHolder holder) {
                                // The adapter position can index kolomFilter and dataFilter
                                // directly because lines and pairs are kept aligned.
                                positionClick = position;
                                Intent act = new Intent(ActivityHapus.this,ActivityItemHapus.class);
                                act.putExtra("namaTab",tabInfo.namaTab());
                                act.putExtra("kolomFilter",kolomFilter.get(position));
                                act.putExtra("dataFilter",dataFilter.get(position));
                                // Request code 12 is the one onActivityResult acts on.
                                startActivityForResult(act,12);
                            }
                        });
                        line4L2CS.add(line);
                    } else {
                        // line4L2CS.size() is the index this result's pair has now, because every
                        // earlier pair either produced a line or was removed. For example, with
                        // pairs A, B and C where A matches and B does not, B sits at index 1,
                        // which equals the size, and is removed, leaving C at index 1 for its
                        // line. This relies on result i answering query i.
                        kolomFilter.remove(line4L2CS.size());
                        dataFilter.remove(line4L2CS.size());
                    }
                }
                adapter = new Adapter4L2C(ActivityHapus.this,line4L2CS);
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(ActivityHapus.this));
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tos.cekError("position : "+positionClick+"\nresultCode : "+resultCode+"\nrequest : "+requestCode);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 12:
                    if (positionClick>=0){
                        // Tells this activity's caller that at least one record was deleted, even
                        // if the user makes no further deletions.
                        setResult(RESULT_OK);
                        // All three lists lose the same index, so later clicks still map to the
                        // right pair.
                        line4L2CS.remove(positionClick);
                        kolomFilter.remove(positionClick);
                        dataFilter.remove(positionClick);
                        adapter.notifyDataSetChanged();
                        positionClick=-1;
                        Tos.cekError("berhasilHapus : "+positionClick);
                    }
                    break;
            }
        }
    }
}
