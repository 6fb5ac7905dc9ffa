/*
 * Builds cash-receivable records from the InUP form fields: date, note, cash id, customer id and
 * amount. tabInsert also stamps a new transaction id from MetStr.dateTime, and tabUpdate fills the
 * same fields apart from the two transaction columns.
 */
package com.ralnovia.zetaccounting.akun.piutangKas_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolUP.InUP;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;

public class FragInPiutangKas extends InUP {

    @Override
    public TabPiutangKas tabInfo() {
        // A fresh descriptor is built on every call, so each insert or update fills its own
        // object.
        return new TabPiutangKas(getContext());
    }

    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(getContext());
    }

    @Override
    protected TabPiutangKas tabInsert() {
        String date=tglCustom.getDateForDb();
        // One timestamp string is written to both trxid and ket2.
        String trx=MetStr.dateTime();

        String strKet=edtKet1.getText().toString();
        String idKas=actIdKas.getText().toString();
        String idCust=actPeopleId.getText().toString();
        LocalDecimal jum= LocalDecimal.valueOf(edtJum.getText().toString());

        TabPiutangKas utangCustomer=tabInfo();
        utangCustomer.tgl.setValueDb( date);
        utangCustomer.trxid.setValueDb( trx);
        utangCustomer.customerid.setValueDb( idCust);
        utangCustomer.ket1.setValueDb( strKet);
        utangCustomer.ket2.setValueDb( trx);
        utangCustomer.idkas.setValueDb( idKas);
        utangCustomer.jum.setValueDb( jum);
        return utangCustomer;
    }

    /**
     * trxid and ket2 are not set here, unlike tabInsert; the customer, note, cash id, amount and
     * date are refilled from the form.
     */
    @Override
    protected TabPiutangKas tabUpdate() {
        String date=tglCustom.getDateForDb();

        String strKet=edtKet1.getText().toString();
        String idKas=actIdKas.getText().toString();
        String idCust=actPeopleId.getText().toString();
        LocalDecimal jum= LocalDecimal.valueOf(edtJum.getText().toString());

        TabPiutangKas piutangKas=tabInfo();
        piutangKas.customerid.setValueDb( idCust);
        piutangKas.ket1.setValueDb( strKet);
        piutangKas.idkas.setValueDb( idKas);
        piutangKas.jum.setValueDb( jum);
        piutangKas.tgl.setValueDb( date);
        return piutangKas;

    }
}
