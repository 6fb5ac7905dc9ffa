/*
 * Fills a TabBayarUtang record from the InUP form, for either insert or update. Date, note, idkas,
 * supplier id and amount come from inherited input fields, and TabDataSupplier is the people table
 * offered by tabPeople. Insert also writes a new transaction value into trxid and ket2, while
 * update leaves both of those columns unset.
 */
package com.ralnovia.zetaccounting.akun.BayarUtang_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolUP.InUP;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragInBayarUtang extends InUP {
    @Override
    public TabBayarUtang tabInfo() {
        return new TabBayarUtang(getContext());
    }

    @Override
    protected TabInfo tabPeople() {
        return new TabDataSupplier(getContext());
    }

    @Override
    protected TabBayarUtang tabInsert() {
        String tgl = tglCustom.getDateForDb();
        // The one MetStr.dateTime result is written to both trxid and ket2, so the two columns
        // hold the same value in a new record.
        String trxid = MetStr.dateTime();
        String ket = edtKet1.getText().toString();
        String idkas = actIdKas.getText().toString();
        String supid = actPeopleId.getText().toString();
        // The amount text is parsed with LocalDecimal.valueOf before it is stored in jum.
        LocalDecimal jum = LocalDecimal.valueOf(edtJum.getText().toString());
        TabBayarUtang tab = tabInfo();
        tab.tgl.setValueDb(tgl);
        tab.trxid.setValueDb(trxid);
        tab.supplierid.setValueDb(supid);
        tab.ket1.setValueDb(ket);
        tab.ket2.setValueDb(trxid);
        tab.idkas.setValueDb(idkas);
        tab.jum.setValueDb(jum);
        return tab;
    }

    @Override
    protected TabBayarUtang tabUpdate() {
        String tgl = tglCustom.getDateForDb();
        String ket = edtKet1.getText().toString();
        String idkas = actIdKas.getText().toString();
        String supid = actPeopleId.getText().toString();
        LocalDecimal jum = LocalDecimal.valueOf(edtJum.getText().toString());
        TabBayarUtang tab = tabInfo();
        tab.tgl.setValueDb(tgl);
        tab.supplierid.setValueDb(supid);
        tab.ket1.setValueDb(ket);
        tab.idkas.setValueDb(idkas);
        tab.jum.setValueDb(jum);
        return tab;
    }
}
