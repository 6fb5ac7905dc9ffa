/*
 * Fills a TabBebanKas record from the InExpenses form for insert or update. Date, note and idkas
 * come from inherited fields, and the people id and amount come from peopleId() and jumTrx(). Of
 * the three column-name hooks, only kolomJumTrx returns a name, jumkas. tabItem offers
 * TabDataCustomer as the item table.
 */
package com.ralnovia.zetaccounting.akun.BebanKas_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolbeban.InExpenses;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;

public class FragInBebanKas extends InExpenses {
    @Override
    public TabBebanKas tabInfo() {
        return new TabBebanKas(getContext());
    }

    @Override
    protected TabInfo tabInsert() {
        // The one MetStr.dateTime value goes into both trxid and ket2.
        String trxid = MetStr.dateTime();
        String ket = edtKet1.getText().toString();
        String idkas = actIdKas.getText().toString();
        String tgl = tglCustom.getDateForDb();
        TabBebanKas tab = tabInfo();
        tab.trxid.setValueDb(trxid);
        tab.tgl.setValueDb(tgl);
        tab.customerid.setValueDb(peopleId());
        tab.ket1.setValueDb(ket);
        tab.ket2.setValueDb(trxid);
        tab.idkas.setValueDb(idkas);
        tab.jumkas.setValueDb(jumTrx());
        return tab;
    }

    @Override
    protected TabInfo tabUpdate() {
        String ket = edtKet1.getText().toString();
        String idkas = actIdKas.getText().toString();
        String tgl = tglCustom.getDateForDb();
        TabBebanKas tab = tabInfo();
        tab.tgl.setValueDb(tgl);
        tab.customerid.setValueDb(peopleId());
        tab.ket1.setValueDb(ket);
        tab.idkas.setValueDb(idkas);
        tab.jumkas.setValueDb(jumTrx());
        return tab;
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
        return "jumkas";
    }

    @Override
    public TabDataCustomer tabItem() {
        return new TabDataCustomer(getContext());
    }
}
