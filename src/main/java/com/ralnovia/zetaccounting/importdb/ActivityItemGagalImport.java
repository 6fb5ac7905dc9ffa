/*
 * Explains why one failed import row was rejected. It first lists the row's heading/value pairs,
 * then searches for an existing record with the row's id. If a record is found, the reason is that
 * the key already exists, and the stored record is appended below the row. Otherwise each foreign
 * key value in the row is checked against its own table, and every missing heading or unmatched
 * value becomes a reason line. A table without foreign keys gets a default not-found line instead.
 * The row comes from the shared Aplikasi list, selected by the position extra.
 */
package com.ralnovia.zetaccounting.importdb;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.adapter2c.Adapter2C;
import com.ralnovia.zetaccounting.adapter.adapter2c.Line2C;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Arrays;

public class ActivityItemGagalImport extends ActUtama{

    private RecyclerView rv;
    private TextView tvAlasan;
    private TextView capAlasan;
    private TabInfo tabInfo;
    private String[] judulGagal;
    /**
     * The single failed row at position, read by heading index when foreign key values are looked
     * up.
     */
    private String[] dataGagal;
    private Adapter2C adapter;
    private ArrayList<Line2C> line2CS;
    private int position;
    /**
     * The row's key from the id extra, with the company id removed in onCreate.
     */
    private String id;

    /**
     * Shows a pair only for the headings that have a value in the row at position.
     */
    private void isiList(){
        line2CS = new ArrayList<>();
        //tampilkan data
        String[] data = Aplikasi.dataGagalImport.get(position);
        // The loop stops at the shorter of the headings and the row. A row of five values under
        // four headings shows four pairs.
        for(int i=0; i<Aplikasi.judulGagalImport.length && i<data.length; i++){
            Line2C line2C = new Line2C(data[i]);
            String caption = Aplikasi.judulGagalImport[i];
            line2C.setC1(caption + " : ");
            line2C.setC2(data[i]);
            line2CS.add(line2C);
        }

        adapter = new Adapter2C(line2CS);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Must run after isiList, because it appends to line2CS and refreshes the adapter that isiList
     * creates.
     */
    private void setAlasan(){
        //set alasan
        String pk = tabInfo.pk().getCap();
        SpannableString ssPk = SpannableString.valueOf(pk);
        ssPk = MetVal.setStyle(ssPk, Typeface.BOLD);
        SpannableStringBuilder ssbMsg = new SpannableStringBuilder();
        ssbMsg.append(getString(R.string.msgSudahTersediaPadaTabel1))
                .append(" '")
                .append(ssPk)
                .append("' ")
                .append(getString(R.string.msgSudahTersediaPadaTabel2));

        // The search reads the table's export columns. When the table combines ids, the id is
        // passed through GetId.item first.
        String cekFields = tabInfo.getKolomExportForQuery();
        boolean isCombineId = tabInfo.isCombineId();
        String id2 = id;
        if(isCombineId) {
            id2 = GetId.item(id);
        }

        String query1 = GetQuery.selectLike(tabInfo, cekFields, id2, listTabFk());
        Hasil hasilQ1 = DbResult.rawQuery(query1);

        Tos.cekError("query1 : " + query1);
        Tos.cekError("query1 : " + id);


        // Any match means the key already exists, and only the first matching record is shown.
        if(hasilQ1.moveToNext()){
            //item caption data
            Line2C line2CCapData = new Line2C("caption");
            String captionData = getString(R.string.capDataPadaTabel);
            line2CCapData.setC1(captionData + " :");
            line2CS.add(line2CCapData);

            //item alasan
            tvAlasan.setText(ssbMsg);

            //tampilkan data
            for(int i =0; i<hasilQ1.getColumnCount(); i++){
                Line2C line2C = new Line2C(hasilQ1.getString(i));
                // Result column i is captioned with export column i, so the query's column order
                // must follow kolomExport.
                String caption = tabInfo.kolomExport().get(i).getCap();
                line2C.setC1(caption + " : ");
                line2C.setC2(hasilQ1.getString(i));
                line2CS.add(line2C);
            }
            adapter.notifyDataSetChanged();
        }else{
            //query foreign key
            int[] arrIndFk = getFkIndex();

            ArrayList<SpannableString> errArSS = new ArrayList<>();
            if(arrIndFk.length > 0) {
                ArrayList<String> arrQueryFk = new ArrayList<>();
                ArrayList<String> arrCapTabelFk = new ArrayList<>();
                ArrayList<SpannableString> arrValTabelFk = new ArrayList<>();
                ArrayList<SpannableString> arrCapTabelTitleFk = new ArrayList<>();

                // The four lists grow only for foreign keys whose heading is present in the row.
                // They stay aligned with each other and with the query results, but not with
                // arrIndFk.
                for (int i = 0; i < arrIndFk.length; i++) {
                    TabInfo tabFk = tabInfo.fk().get(i).getTabData();
                    ForeignKey fKey = tabInfo.fk().get(i);
                    String capFk = fKey.getPkData().getCap();
                    Tos.cekError("indexFk : " + arrIndFk[i]);
                    if (arrIndFk[i] >= 0) {
                        //data ada
                        arrCapTabelFk.add(capFk);
                        // The row value has its company id removed and goes through GetId.item. It
                        // is then searched in the foreign table across all columns.
                        String id = MetStr.removeIdPerusahaan(dataGagal[arrIndFk[i]]);
                        id = GetId.item(id);
                        arrQueryFk.add(GetQuery.selectLike(tabFk, "*", id));

                        SpannableString ssValTabelFk = SpannableString.valueOf(MetStr.removeIdPerusahaan(id));
                        MetVal.setStyle(ssValTabelFk, Typeface.BOLD);
                        arrValTabelFk.add(ssValTabelFk);

                        SpannableString ssCapTabelFk = SpannableString.valueOf(tabFk.getTitle());
                        MetVal.setStyle(ssCapTabelFk, Typeface.BOLD);
                        arrCapTabelTitleFk.add(ssCapTabelFk);
                    } else {
                        //data tidak ada, tidak dibuat querynya
                        if(arrIndFk[i] < 0 && !haveDefaultData(tabFk)){
                            ssbMsg = new SpannableStringBuilder();
                            ssbMsg.append("- ")
                                    .append(MetVal.setStyle(SpannableString.valueOf(capFk), Typeface.BOLD))
                                    .append(" ")
                                    .append(getString(R.string.msgTidakDitemukan))
                                    .append("\n");
                            errArSS.add(SpannableString.valueOf(ssbMsg));
                        }
                    }
                }

                Hasil[] hasilFk = DbResult.rawQuery(arrQueryFk);
                //validasi foreignkey
                for (int i = 0; i < hasilFk.length; i++) {
                    Tos.cekError("queryFk : " + arrIndFk.length + " -> " + arrQueryFk.get(i));
                    if (!hasilFk[i].moveToNext()) {
                        //data foreign key tidak ditemukan
                        ssbMsg = new SpannableStringBuilder();
                        ssbMsg.append("- ")
                                .append(arrCapTabelFk.get(i))
                                .append(" '")
                                .append(arrValTabelFk.get(i))
                                .append("' ")
                                .append(getString(R.string.msgTidakDitemukan))
                                .append(" ")
                                .append(getString(R.string.msgPada))
                                .append(" ")
                                .append(getString(R.string.capTabel1))
                                .append("'")
                                .append(arrCapTabelTitleFk.get(i))
                                .append(getString(R.string.capTabel2))
                                .append("'\n");
                        errArSS.add(SpannableString.valueOf(ssbMsg));
                    }
                }

                //gabungkan semua pesan error
                ssbMsg = new SpannableStringBuilder();
                for (SpannableString ss : errArSS) {
                    if (ss != null) {
                        ssbMsg.append(ss);
                    }
                }

                tvAlasan.setText(SpannableString.valueOf(ssbMsg));
            } else {
                // Without foreign keys, the reason given is that the primary key was not found.
                setPesanDefault();
            }
        }
    }

    /**
     * Builds "- <key caption> <not found>" with the key caption in bold.
     */
    private void setPesanDefault(){
        //item alasan
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("- ")
            .append(MetVal.setStyle(SpannableString.valueOf(tabInfo.pk().getCap()), Typeface.BOLD))
            .append(" ")
            .append(getString(R.string.msgTidakDitemukan));
        tvAlasan.setText(ssb);
    }

    private void setCapAlasan(){
        String msgGagal = getString(R.string.msgGagalSimpan);
        String caption = msgGagal + " data " + getString(R.string.capKarena) + " :";
        SpannableString ss = SpannableString.valueOf(caption);
        MetVal.setUnderline(ss);
        capAlasan.setText(ss);
    }

    /**
     * Foreign tables named datacustomer, datasupplier, pendapatanjenis or kas are not reported
     * when their heading is missing from the row. Any other name returns false.
     */
    private boolean haveDefaultData(TabInfo tabInfo){
        Tos.cekError("namaTabDefaultData : " + tabInfo.namaTab());
        return tabInfo.namaTab().equals("datacustomer") || tabInfo.namaTab().equals("datasupplier")
                || tabInfo.namaTab().equals("pendapatanjenis") || tabInfo.namaTab().equals("kas");
    }

    /**
     * Returns one heading index per foreign key. The index matches either the key's caption or,
     * for a combined-id foreign table, the caption of its first combined-id column, and is -1 when
     * no heading matches. isBreak keeps the first match. For headings {Kode, Pelanggan, Total} and
     * a key captioned Pelanggan, the result is [1]. A null key list gives an empty array.
     */
    private int[] getFkIndex(){
        ArrayList<ForeignKey> foreignKeys = tabInfo.fk();
        int size = foreignKeys == null ? 0 : foreignKeys.size();
        int[] arIndFk = new int[size];

        //set default index to -1
        Arrays.fill(arIndFk, -1);

        for(int i=0; i<size; i++){
            String splFkCap = foreignKeys.get(i).getPkData().getCap();
            String fkCapCombId = null;
            if(foreignKeys.get(i).getTabData().isCombineId()){
                fkCapCombId = foreignKeys.get(i).getTabData().kolomCombineId().get(0).getCap();
            }
            boolean isBreak = false;
            for(int j=0; j<judulGagal.length; j++) {
                if ((judulGagal[j].equals(splFkCap) || judulGagal[j].equals(fkCapCombId)) && !isBreak) {
                    arIndFk[i] = j;
                    isBreak = true;
                }
            }
        }
        return arIndFk;
    }

    /**
     * Collects each foreign key's data table, in key order, for the existence query. The array is
     * empty when the table has no foreign keys.
     */
    private TabInfo[] listTabFk(){
        ArrayList<ForeignKey> arrayList = tabInfo.fk();
        int size = 0;
        if(arrayList != null){
            size = arrayList.size();
        }
        TabInfo[] arTab = new TabInfo[size];
        for(int i=0; i<size; i++){
            arTab[i] = arrayList.get(i).getTabData();
        }
        return arTab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_gagal_import);
        tvAlasan = findViewById(R.id.tvAlasanGagalImport);
        capAlasan = findViewById(R.id.capGagalImport);
        rv = findViewById(R.id.rv);
        initToolbar_lama();
        setTitle(R.string.capRincian);
        setSubtitle(R.string.msgDataGagalImport);

        String namaTab = getIntent().getExtras().getString("namaTab");
        // position indexes Aplikasi.dataGagalImport, and id is the row's key value, both as sent
        // by ActivityGagalImport.
        position = getIntent().getExtras().getInt("position");
        id = getIntent().getExtras().getString("id");

        tabInfo = TabInfo.tabInfo(this, namaTab);
        judulGagal = Aplikasi.judulGagalImport;
        dataGagal = Aplikasi.dataGagalImport.get(position);
        //hilangkan id perusahaan
        if(id != null){
            id = MetStr.removeIdPerusahaan(id);
        }

        // The caption does not depend on the list, but isiList must come before setAlasan, which
        // appends to the list that isiList creates.
        setCapAlasan();
        isiList();
        setAlasan();
    }

}
