/*
 * Shows one record of a table, selected by a column/value pair from the intent, together with
 * every table that references it through a foreign key, and deletes the record only when no
 * reference is found. The work runs as a chain: onCreate calls setTabFk, whose background step
 * collects the referencing tables into the parallel lists tabFk and kolomTrxFk. Its onFinish calls
 * selectDataDb, which loads the record into dataDb and then calls isiList to build the lines and
 * enable or disable btnHapus. hapus, wired to that button, runs the delete and finishes with
 * RESULT_OK on success. Returning from a screen opened from a link line reruns the whole chain.
 */
package com.ralnovia.zetaccounting.hapus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.hapus.AdapterItemHapus.LineDelete;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActivityItemHapus extends ActUtama {
    private RecyclerView rv;
    private Button btnHapus;
    private ProgressBar progress;
    private TabInfo tabInfo;
    /**
     * Column list whose positions supply the captions in isiDataGagal, the types in selectDataDb
     * and the key position in getIndexPkInKolomDb.
     */
    private ArrayList<KolomInfo> kolomDb;
    private String kolomFilter;
    private String dataFilter;
    public ArrayList<LineDelete> lineDeletes;
    /**
     * Group counter handed to each LineDelete: the title takes one value, the header and link
     * lines share the next, and each data row takes its own. For example, starting from 0, the
     * title gets 0, the links get 1 and two rows get 2 and 3; with no links, the rows get 1 and 2.
     */
    private int oddEven;
    private int halfPadding;
    private int pading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_hapus);
        rv = findViewById(R.id.rv);
        btnHapus = findViewById(R.id.btnHapus);
        progress = findViewById(R.id.progress);

        String namaTab = getIntent().getExtras().getString("namaTab");
        kolomFilter = getIntent().getExtras().getString("kolomFilter");
        dataFilter = getIntent().getExtras().getString("dataFilter");

        tabInfo = TabInfo.tabInfo(ActivityItemHapus.this, namaTab);
        kolomDb= tabInfo.kolomDb();
        // Dimension resources are rounded to whole pixels for the padding setters.
        halfPadding = Math.round(getResources().getDimension(R.dimen.halfPading));

        initToolbar_lama();
        setTitle(R.string.capRincian);
        setSubtitle(R.string.msgGagalHapus);

        pading = Math.round(getResources().getDimension(R.dimen.pading));
        rv.setPadding(0,pading,0,pading);
        setListener();
        // Starts the chain that ends in isiList; until it finishes the list is empty and btnHapus
        // keeps the enabled state it has from the layout.
        setTabFk();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return, whatever its request code or result, rebuilds the link list, so references
        // removed in the opened screen disappear and btnHapus can become enabled; exceptions from
        // the rebuild are ignored.
        try {
            setTabFk();
        }catch (Exception e){}
    }

    /**
     * Returns the caption of the first column whose getTabKolom equals kolomFilter, either as is
     * or prefixed with the table name (in table t, a column t.kode matches kolomFilter kode); with
     * no match it returns null, which the title then prints as "null".
     */
    private String capKolomFilter(){
        String cap = null;
        ArrayList<KolomInfo> kolomInfos = tabInfo.allKolom();
        for (KolomInfo kolom : kolomInfos){
            if (kolom.getTabKolom().equals(kolomFilter)) {
                cap = kolom.getCap();
                break;
            }
            else if (kolom.getTabKolom().equals(tabInfo.namaTab() + "." + kolomFilter)){
                cap = kolom.getCap();
                break;
            }
        }
        return cap;
    }

    /**
     * Uses the same two-form match as capKolomFilter, so the delete runs only when kolomFilter
     * names a column of the table.
     */
    private boolean kolomFilterAda(){
        for (KolomInfo kolom : tabInfo.allKolom()){
            String tabKolom = kolom.getTabKolom();
            if (tabKolom.equals(kolomFilter) || tabKolom.equals(tabInfo.namaTab() + "." + kolomFilter)) {
                return true;
            }
        }
        return false;
    }

    private void hapus(){
        // single quotes are doubled so the value stays inside the SQL literal
        String where1 = kolomFilter + " = '" + String.valueOf(dataFilter).replace("'", "''") + "'";
        String where2 = GetQuery.filterPerusahaanid(tabInfo);
        String query = "delete from "+tabInfo.namaTab()+ GetQuery.whereAnd(where1,where2);
        // && short-circuits: when kolomFilterAda is false, executeDb is never called and the
        // failure branch runs.
        boolean berhasil = kolomFilterAda() && Metode.executeDb(query);
        if (berhasil){
            // RESULT_OK is what ActivityHapus checks for request 12 before dropping the line.
            setResult(RESULT_OK);
            Tos.berhasilHapus(ActivityItemHapus.this);
            finish();
        }else {
            // On failure the screen stays open with RESULT_CANCELED, so the user can try again.
            setResult(RESULT_CANCELED);
            Tos.gagalHapus(ActivityItemHapus.this);
        }
    }

    private void setListener() {
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hapus();
            }
        });
    }


    /**
     * Parallel to tabFk: entry k is the column of tabFk entry k that holds the key of this table's
     * record.
     */
    private ArrayList<KolomInfo> kolomTrxFk;
    private void isiList() {
        // Rebuilt from scratch on every call, since onActivityResult can rerun the chain.
        lineDeletes = new ArrayList<>();
        isiJudul();

        ArrayList<String> querySelect = new ArrayList<>();
        ArrayList<String> idDdata = new ArrayList<>();
        // One query per pair of data row and referencing table, with the row's primary-key value
        // as the search value; querySelect and idDdata are filled in step, so index i of one
        // matches index i of the other.
        for (String[] data : dataDb) {
            // The primary key's position in kolomDb is also its position in each dataDb row,
            // because selectDataDb fills rows by kolomDb index.
            String idData = data[getIndexPkInKolomDb()];
            for (int iTabFk = 0;iTabFk < tabFk.size(); iTabFk++){
                String keyName = kolomTrxFk.get(iTabFk).getTabKolom();
                // Selects only the referencing column, filtered by the key value; any returned row
                // counts as a link.
                String select = GetQuery.selectLike(tabFk.get(iTabFk), keyName,keyName,idData);
                querySelect.add(select);
                idDdata.add(idData);
            }
        }

        ArrayList<LineDelete> lineBertaut = new ArrayList<>();
        for (int i = 0; i < querySelect.size(); i++) {
            // Each query has its own try block, so a failing query only drops its own link line.
            try {
                if (DbResult.rawQuery(querySelect.get(i)).moveToNext()){
                    String idData = idDdata.get(i);
                    TabInfo tabData = tabFk.get(i);
                    // Link text is the key value and a linking message, then the referencing
                    // table's title, underlined and bold, between two caption strings.
                    String teks1 = "- ('" + idData + "') "+getString(R.string.msgTerhubungDengan)+"\n";
                    SpannableString teksSpan = SpannableString.valueOf(" '" + tabData.getTitle() + "' ");
                    MetVal.setUnderline(teksSpan);
                    MetVal.setStyle(teksSpan, Typeface.BOLD);

                    final SpannableStringBuilder spannableStringBuilder =  new SpannableStringBuilder();
                    spannableStringBuilder.append(teks1);
                    spannableStringBuilder.append(getString(R.string.capTabel1));
                    spannableStringBuilder.append(teksSpan);
                    spannableStringBuilder.append(getString(R.string.capTabel2));

                    // i is copied into a local variable so the anonymous class can read it.
                    int finalI = i;
                    LineDelete lineDelete = new LineDelete(spannableStringBuilder, oddEven){
                        @Override
                        public void onClick() {
                            TabInfo tabFkA = tabFk.get(finalI);

                            // A table with a fragment and an empty table type opens its own
                            // listing for idData. Otherwise its transit activity, if it has one,
                            // is started with the table type and request code 3. When neither
                            // applies, the click does nothing.
                            if (tabFkA.fragTab() != null&&tabFkA.getTableType().equals(""))
                            {
                                Tampil.actTab(tabFkA,ActivityItemHapus.this,idData,"queryNewText");
                            }
                            else
                            {
                                Class<?> actTransit = tabFkA.actTransit();
                                Tos.cekError("tabFk.namaTab : "+tabFkA.namaTab());
                                if (actTransit != null){
                                    Intent act = new Intent(ActivityItemHapus.this,actTransit);
                                    act.putExtra("tableType",tabFkA.getTableType());
                                    startActivityForResult(act, 3);
                                }
                            }
                        }
                    };
                    lineDelete.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    lineDelete.setPaddingBottom(halfPadding);
                    lineDelete.setPaddingTop(halfPadding);
                    lineDelete.setTextStyle(Typeface.ITALIC);
                    lineDelete.setTextColor(getResources().getColor(R.color.darkText));
                    lineDelete.setClickable(true);
                    lineBertaut.add(lineDelete);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Any link disables the delete button and puts two header lines above the links; with no
        // links the button is enabled.
        if (lineBertaut.size()>0){
            btnHapus.setEnabled(false);
            String teks1 = getString(R.string.msgGagalHapus);
            String teks2 = getString(R.string.capKarena)+" :";
            LineDelete lineDelete1 = new LineDelete(teks1, oddEven);
            lineDelete1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            lineDelete1.setPaddingTop(halfPadding);
            lineDelete1.setTextColor(getResources().getColor(R.color.black));

            LineDelete lineDelete2 = new LineDelete(teks2, oddEven);
            lineDelete2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            lineDelete2.setPaddingBottom(halfPadding);
            lineDelete2.setTextColor(getResources().getColor(R.color.black));

            lineDeletes.add(lineDelete1);
            lineDeletes.add(lineDelete2);

        }else {
            btnHapus.setEnabled(true);
        }

        // Line order is the title, then the header and links if there are any, then the record's
        // columns from isiDataGagal.
        lineDeletes.addAll(lineBertaut);

        if (lineBertaut.size()>0){
            oddEven++;
        }

        isiDataGagal();

        AdapterItemHapus adapter = new AdapterItemHapus(this,lineDeletes);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void isiJudul() {
        // Post-increment: the title takes the current group value, and the lines that follow start
        // one higher.
        LineDelete lineDelete = new LineDelete(capKolomFilter() + "  :  " + dataFilter, oddEven++);
        lineDelete.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        lineDelete.setTextStyle(Typeface.BOLD);
        lineDelete.setTextColor(getResources().getColor(R.color.black));
        lineDelete.setPaddingTop(halfPadding);
        lineDelete.setPaddingBottom(halfPadding);
        lineDeletes.add(lineDelete);
    }

    private void isiDataGagal() {
        // Each row gives one caption/value line per column, with top padding on the first column
        // and bottom padding on the last; a one-column row gets only top padding because the i==0
        // branch is checked first.
        for (String[] data : dataDb) {
            for (int i = 0; i < data.length; i++) {
                LineDelete lineDelete = new LineDelete(kolomDb.get(i).getCap(), oddEven);
                lineDelete.setText2(data[i]);

                if (i==0) {
                    lineDelete.setPaddingTop(pading);
                }else if (i==data.length-1){
                    lineDelete.setPaddingBottom(pading);
                }

                lineDeletes.add(lineDelete);
            }
            oddEven++;
        }
    }

    /**
     * Returns -1 when no column of kolomDb matches the primary key.
     */
    private int getIndexPkInKolomDb() {
        int index = -1;
        String pk = tabInfo.pk().getTabKolom();
        for (int i = 0; i < kolomDb.size(); i++) {
            if (kolomDb.get(i).getTabKolom().equals(pk)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private ArrayList<TabInfo> tabFk;
    /**
     * Scans every table's foreign keys for keys whose target is this table and records each
     * referencing table with its referencing column. When that table has a transit activity, two
     * more copies typed keranjang_ and edit_ are recorded, each paired with a KolomInfo built from
     * the copy's table name and the same column. One such reference therefore adds three entries
     * to tabFk and three to kolomTrxFk.
     */
    public void setTabFk() {
        new BackgroundTask(ActivityItemHapus.this,progress) {
            @Override
            protected void doInBackground() {
                // Both lists are replaced rather than appended to, so a rerun from
                // onActivityResult starts clean.
                tabFk =new ArrayList<>();
                kolomTrxFk = new ArrayList<>();
                ArrayList<TabInfo> tabInfos = TabInfo.tabInfos(ActivityItemHapus.this);
                for (int i = 0; i < tabInfos.size(); i++) {
                    TabInfo tabData = tabInfos.get(i);
                    ArrayList<ForeignKey> fks = tabData.fk();

                    // fk() may return null; such tables are skipped.
                    if (fks != null) {
                        for (ForeignKey fk : fks) {
                            TabInfo tabDataHapus = fk.getTabData();
                            if (tabInfo.namaTab().equals(tabDataHapus.namaTab())) {
                                KolomInfo kolom = fk.getKolomFkTrx();
                                tabFk.add(tabData);
                                kolomTrxFk.add(kolom);

                                Class<?> transit = tabData.actTransit();
                                if (transit != null){
                                    String tableType = "keranjang_";
                                    TabInfo tabKeranjang = TabInfo.tabInfo(ActivityItemHapus.this, tabData.namaTab());
                                    tabKeranjang.setTableType(tableType);

                                    tabFk.add(tabKeranjang);
                                    KolomInfo kolomFkTrx = new KolomInfo(tabKeranjang.namaTab(), kolom.getKolom());
                                    kolomTrxFk.add(kolomFkTrx);

                                    tableType = "edit_";
                                    TabInfo tabEdit = TabInfo.tabInfo(ActivityItemHapus.this, tabData.namaTab());
                                    tabEdit.setTableType(tableType);
                                    tabFk.add(tabEdit);
                                    KolomInfo kolomFkTrx2 = new KolomInfo(tabEdit.namaTab(), kolom.getKolom());
                                    kolomTrxFk.add(kolomFkTrx2);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFinish() {
                // Continues the chain: the progress bar hides and the record is loaded, which in
                // turn builds the list.
                progress.setVisibility(View.GONE);
                selectDataDb();
            }
        }.execute("actItemHapus");
    }

    private ArrayList<String[]> dataDb;
    private void selectDataDb(){
        // Selects the record's columns filtered by kolomFilter and dataFilter, the same pair that
        // hapus deletes by.
        String selectDB = GetQuery.kolomSelect(tabInfo.getKolomDb(true));
        String select = GetQuery.selectLike(tabInfo, selectDB, kolomFilter, dataFilter);
        new DbResult(ActivityItemHapus.this, select) {
            @Override
            protected void onResult(Hasil[] result) {
                dataDb = new ArrayList<>();
                for (Hasil hasil : result) {
                    // Only the first row of each result is kept.
                    if (hasil.moveToNext()) {
                        String[] data = new String[hasil.getColumnCount()];
                        for (int kolom = 0; kolom < kolomDb.size(); kolom++) {
                            // The column type decides formatting: DATETIME and DATE values are
                            // parsed with the database pattern and rewritten with the display
                            // pattern from Values, DOUBLE goes through getFormatUangAkt, and all
                            // other types stay raw strings.
                            switch (kolomDb.get(kolom).getType()) {
                                case "DATETIME":
                                    data[kolom] = MetStr.dateToString(MetDate.stringToDate(hasil.getString(kolom), Values.dateTime), Values.dateTimeTampil);
                                    break;
                                case "DATE":
                                    data[kolom] = MetStr.dateToString(MetDate.stringToDate(hasil.getString(kolom), Values.tglDb), Values.tglBiasa);
                                    break;
                                case "DOUBLE":
                                    data[kolom] = hasil.getLocalDecimal(kolom).getFormatUangAkt();
                                    break;
                                default:
                                    data[kolom] = hasil.getString(kolom);
                                    break;
                            }
                        }
                        dataDb.add(data);
                    }
                }

                // isiList runs only after dataDb is set, because it reads dataDb for both the link
                // queries and the detail lines.
                isiList();
            }
        };
    }
}
