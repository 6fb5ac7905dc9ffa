/*
 * Turns a Spinner into a date-range picker for reports and hands each chosen range to the subclass
 * through onSpinnerItemChange(Date, Date). Construction scans every transaction table for its
 * earliest and latest date to get the all-time bounds, then fills seven spinner entries whose
 * positions match the cases of the private onSpinnerItemChange(int). Picking an entry sets the
 * shared user range, calls the subclass and relabels the last entry; the custom entry opens a
 * DialogTgl whose OK path does the same and then selects the last entry.
 */
package com.ralnovia.zetaccounting.report.FilterTglForSpinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Date;

public abstract class DateWithSpinner {

    private final String openParenSeparator = " : (";
    private final String closeParen = ")";
    private final String rangeSeparator = " - ";

    /**
     * The User pair is the range applied now and the Db pair is the all-time range; setBatasTgl
     * sets both pairs before any spinner work.
     */
    private Date tglAwalUser, tglAkhirUser, tglAwalDb, tglAkhirDb;
    private Spinner spnTgl;
    private ArrayList<String> cap, isiSpn;
    private ArrayAdapter<String> spnAdapter;
    private final ActUtama act;


    /**
     * Gets each applied range, start first; called for the preset entries and after OK in the
     * dialog, not after Cancel.
     */
    protected abstract void onSpinnerItemChange(Date tgl1, Date tgl2);


    public DateWithSpinner(ActUtama act) {
        this.act = act;
        setBatasTgl();
    }

    public DateWithSpinner(ActUtama act, Spinner spnTgl) {
        this.act = act;
        this.spnTgl = spnTgl;
        // setBatasTgl must run before isiSpinner, because entries 4 and 6 are labelled from its
        // bounds.
        setBatasTgl();
        setListener();
        isiSpinner();
        // Entry 4 is the all-time entry, matching the user range setBatasTgl just set; it needs
        // the seven entries isiSpinner built.
        this.spnTgl.setSelection(4);
    }

    /**
     * Round-trips the date through MetStr.dateToString and MetDate.stringToDateDb, so only what
     * that string form holds survives.
     */
    private Date getTgl(Date date) {
        return MetDate.stringToDateDb(MetStr.dateToString(date));
    }

    private void isiSpinner() {
        cap = new ArrayList<>();
        cap.add(act.getString(R.string.capHariIni));
        cap.add(act.getString(R.string.capKemarin));
        cap.add(act.getString(R.string.cap7HariTerakhir));
        cap.add(act.getString(R.string.capBulanIni));
        cap.add(act.getString(R.string.capSelamaIni));
        cap.add(act.getString(R.string.capSesuaikan));
        cap.add("");

        // Must stay index for index with cap, since the loop below reads both lists by the same
        // index.
        ArrayList<String> isiCap = new ArrayList<>();
        isiCap.add(MetStr.getTglBiasa());
        isiCap.add(MetStr.getTglBiasa(MetDate.tglSebelum(new Date())));
        isiCap.add(MetStr.getTglBiasa(MetDate.tgl(new Date(),-6))+rangeSeparator+MetStr.getTglBiasa(new Date()));
        isiCap.add(MetStr.getTglBiasa(MetDate.tgl(new Date()))+rangeSeparator+MetStr.getTglBiasa(new Date()));
        isiCap.add(MetStr.getTglBiasa(tglAwalDb)+rangeSeparator+MetStr.getTglBiasa(tglAkhirDb));
        isiCap.add("");
        isiCap.add(MetStr.getTglBiasa(tglAwalUser)+rangeSeparator+MetStr.getTglBiasa(tglAkhirUser));

        isiSpn = new ArrayList<>();
        for(int i =0;i < cap.size();i++){
            // A caption C with text T becomes "C : (T)"; if either is empty they are just joined,
            // so entry 5 shows only its caption and entry 6 only its range.
            isiSpn.add(!cap.get(i).isEmpty() && !isiCap.get(i).isEmpty() ? cap.get(i)+openParenSeparator+isiCap.get(i)+closeParen : cap.get(i)+isiCap.get(i));
        }

        spnAdapter = new ArrayAdapter<>(act, android.R.layout.simple_spinner_item, isiSpn);
        spnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTgl.setAdapter(spnAdapter);
    }

    private void notifySpn() {
        // Only entry 6 is rewritten; its caption is empty, so after each selection it reads as the
        // last applied range.
        isiSpn.set(6,cap.get(6)+MetStr.getTglBiasa(tglAwalUser)+rangeSeparator+MetStr.getTglBiasa(tglAkhirUser));
        spnAdapter.notifyDataSetChanged();
    }

    /**
     * Case 5 only opens the dialog, leaving the range to its OK callback. Position 6 has no case,
     * so selecting it, as the dialog does on close, changes nothing but the relabel.
     */
    private void onSpinnerItemChange(int pilihan) {
        switch (pilihan) {
            case 0:
                tglAwalUser = MetDate.tglSkrg();
                tglAkhirUser = MetDate.tglSkrg();
                onSpinnerItemChange(tglAwalUser, tglAkhirUser);
                break;
            case 1:
                tglAwalUser = MetDate.tglSebelum(new Date());
                tglAkhirUser = MetDate.tglSebelum(new Date());
                onSpinnerItemChange(tglAwalUser, tglAkhirUser);
                break;
            case 2:
                tglAwalUser = MetDate.tgl(new Date(), -6);
                tglAkhirUser = MetDate.tglSkrg();
                onSpinnerItemChange(tglAwalUser, tglAkhirUser);
                break;
            case 3:
                tglAwalUser = MetDate.tgl(new Date());
                tglAkhirUser = MetDate.tglSkrg();
                onSpinnerItemChange(tglAwalUser, tglAkhirUser);
                break;
            case 4:
                tglAwalUser = tglAwalDb;
                tglAkhirUser = tglAkhirDb;
                onSpinnerItemChange(tglAwalUser, tglAkhirUser);
                break;
            case 5:
                tampilDialogTgl();
                break;
        }
        notifySpn();
    }

    private void setBatasTgl() {
        tglAwalDb = tglAkhirDb = null;
        ArrayList<String> qs = new ArrayList<>();
        ArrayList<TabInfo> tab = TabInfo.tabInfos(act);
        for (int i = 0; i < tab.size(); i ++) {
            TabInfo tabel = tab.get(i);

            String tn = tabel.namaTab();
            // Only transaction tables count, each restricted by the GetQuery.filterPerusahaanid
            // condition for that table.
            if(tabel.isTrx())
               qs.add("select min(tgl), max(tgl) from "+tn+GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabel)));
        }

        for (String q : qs) {
            try {
                // An exception while querying or parsing one table skips the rest of that table,
                // and the loop goes on with the next.
                Hasil hasil = DbResult.rawQuery(q);
                if (hasil.moveToNext()) {
                    Date min = MetDate.stringToDateDb(hasil.getString(0));
                    Date max = MetDate.stringToDateDb(hasil.getString(1));

                    // Keeps the earliest minimum and the latest maximum over all tables: minimums
                    // of day 5 then day 3 leave day 3.
                    if (tglAwalDb == null || min.before(tglAwalDb))
                        tglAwalDb = getTgl(min);
                    if (tglAkhirDb == null || max.after(tglAkhirDb))
                        tglAkhirDb = getTgl(max);
                }
            } catch (Exception e) {
            }
        }
        // With no usable table both bounds fall back to today, giving a one-day all-time range.
        if (tglAwalDb == null)
            tglAwalDb = getTgl(new Date());
        if (tglAkhirDb == null)
            tglAkhirDb = getTgl(new Date());
        // The applied range starts as the full range, matching the initial selection of entry 4.
        tglAwalUser = getTgl(tglAwalDb);
        tglAkhirUser = getTgl(tglAkhirDb);
    }

    private void setListener() {
        spnTgl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onSpinnerItemChange(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The dialog opens with the applied range. OK applies the chosen range, relabels entry 6 and
     * selects it; Cancel only selects entry 6, which still shows the previous range, so after
     * either button the spinner is left on entry 6, not on the custom entry.
     */
    private void tampilDialogTgl() {
        DialogTgl dialogTgl = new DialogTgl(act, tglAwalUser, tglAkhirUser) {
            @Override
            public void onOkClick(Date tgl1, Date tgl2) {
                DateWithSpinner.this.tglAwalUser = tgl1;
                DateWithSpinner.this.tglAkhirUser = tgl2;
                DateWithSpinner.this.onSpinnerItemChange(tgl1, tgl2);
                notifySpn();
                spnTgl.setSelection(6);
            }

            @Override
            public void onCancelClick(Date tgl1, Date tgl2) {
                spnTgl.setSelection(6);
            }
        };
        dialogTgl.show();
    }
}
