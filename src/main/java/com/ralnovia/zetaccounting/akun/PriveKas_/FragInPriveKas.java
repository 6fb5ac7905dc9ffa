/*
 * Fills a TabPriveKas record from the InExpenses form for insert or update, using date, note and
 * idkas from inherited inputs and the amount from jumTrx(). No people id is written, even though
 * tabItem offers TabDataCustomer. Of the column-name hooks, only kolomJumTrx returns a name,
 * jumlah.
 */
package com.ralnovia.zetaccounting.akun.PriveKas_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolbeban.InExpenses;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;

public class FragInPriveKas extends InExpenses {
    @Override
    public TabPriveKas tabInfo() {
        return new TabPriveKas(getContext());
    }
    @Override
    protected String kolomQTrx() {
        return null;
    }
    @Override
    protected String kolomModalItem() {
        return null;
    }
    @Override
    protected String kolomJumTrx() {
        // "jumlah" matches the column that tabInsert and tabUpdate fill from jumTrx().
        return "jumlah";
    }
    @Override
    public TabDataCustomer tabItem() {
        return new TabDataCustomer(getContext());
    }

    @Override
    public TabPriveKas tabInsert() {
        // This one MetStr.dateTime result is stored in both trxid and ket2.
        String trxid = MetStr.dateTime();
        String ket = edtKet1.getText().toString();
        String tgl = tglCustom.getDateForDb();
        String idkas = actIdKas.getText().toString();
        TabPriveKas tab = tabInfo();
        tab.tgl.setValueDb(tgl);
        tab.trxid.setValueDb(trxid);
        tab.ket1.setValueDb(ket);
        tab.ket2.setValueDb(trxid);
        tab.idkas.setValueDb(idkas);
        tab.jumlah.setValueDb(jumTrx());
        return tab;
    }

    @Override
    public TabPriveKas tabUpdate() {
        String ket = edtKet1.getText().toString();
        String tgl = tglCustom.getDateForDb();
        String idkas = actIdKas.getText().toString();
        TabPriveKas tab = tabInfo();
        tab.ket1.setValueDb(ket);
        tab.idkas.setValueDb(idkas);
        tab.jumlah.setValueDb(jumTrx());
        tab.tgl.setValueDb(tgl);
        return tab;
    }
}
