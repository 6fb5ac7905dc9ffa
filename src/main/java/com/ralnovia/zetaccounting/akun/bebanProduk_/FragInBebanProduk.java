/*
 * Turns the product-expense form into a TabBebanProduk row for saving, overriding hooks of
 * InExpenses. tabInfo and tabItem build fresh table objects on each call, and the column-name
 * methods name the columns involved. tabInsert and tabUpdate read the current form fields (date,
 * people and item ids, description, quantity and jumTrx total) and copy them into a new
 * TabBebanProduk. tabInsert also stamps a new transaction id; tabUpdate does not.
 */
package com.ralnovia.zetaccounting.akun.bebanProduk_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolbeban.InExpenses;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

public class FragInBebanProduk extends InExpenses {

    @Override
    public TabBebanProduk tabInfo() {
        return new TabBebanProduk(getContext());
    }

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(getContext());
    }

    /**
     * These column names are plain strings, so each must match a real column name exactly.
     */
    @Override
    protected String kolomJumTrx() {
        return "jumproduk";
    }

    @Override
    protected String kolomQTrx(){
        return "qproduk";
    }

    @Override
    protected String kolomModalItem(){
        return "modal";
    }

    @Override
    public TabBebanProduk tabInsert() {
        String tgl = tglCustom.getDateForDb();
        // The transaction id is a timestamp string from MetStr.dateTime(), so two inserts made in
        // the same instant could share it.
        String trxid = MetStr.dateTime();
        String customerId = peopleId();
        String produkId = itemId();
        String ket1 = edtKet1.getText().toString();
        LocalDecimal qProduk = LocalDecimal.valueOf(edtQ.getText().toString());
        LocalDecimal jumProduk = jumTrx() ;
        TabBebanProduk item = tabInfo();
        item.tgl.setValueDb(tgl);
        item.trxid.setValueDb(trxid);
        item.customerid.setValueDb(customerId);
        item.produkid.setValueDb(produkId);
        item.ket1.setValueDb(ket1);
        // ket2 is given the same trxid, so the row keeps its transaction id in two columns.
        item.ket2.setValueDb(trxid);
        item.qproduk.setValueDb(qProduk);
        item.jumproduk.setValueDb(jumProduk);
        return item;
    }

    @Override
    public TabBebanProduk tabUpdate() {
        String ket1 = edtKet1.getText().toString();
        LocalDecimal qProduk = LocalDecimal.valueOf(edtQ.getText().toString());
        LocalDecimal jumProduk = jumTrx();
        TabBebanProduk item = tabInfo();
        item.customerid.setValueDb(peopleId());
        item.produkid.setValueDb(itemId());
        item.ket1.setValueDb(ket1);
        item.qproduk.setValueDb(qProduk);
        item.jumproduk.setValueDb(jumProduk);
        item.tgl.setValueDb(tglCustom.getDateForDb());
        return item;
    }
}
