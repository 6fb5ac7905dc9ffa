/*
 * Single-entry form for a product purchase. tabInsert and tabUpdate copy the form input into a
 * fresh purchase table for the base class to save, and the string getters give it the column names
 * for totals, names and quantities. The product cost column acts as both the unit price and the
 * numeric hint.
 */
package com.ralnovia.zetaccounting.akun.beliProduk;

import com.ralnovia.zetaccounting.akuntool.toolTrx.trx1.FragInTrx1;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragInBeliProduk1 extends FragInTrx1 {

    /**
     * ket2 receives the transaction id as well as trxid, so trxidForSnackbar can read the id back
     * from ket2 after the insert.
     */
    @Override
    public TabBeliProduk tabInsert() {
        DataInputTrx input = getDataInput();
        TabBeliProduk t = tabInfo();

        t.tgl.setValueDb(input.getTgl());
        t.trxid.setValueDb(input.getTrxid());
        t.supplierid.setValueDb(input.getPeopleId());
        t.produkid.setValueDb(input.getItemId());
        t.ket1.setValueDb(input.getKet1());
        t.ket2.setValueDb(input.getTrxid());
        t.qproduk.setValueDb(input.getQty());
        t.dis.setValueDb(input.getDis());
        t.jumproduk.setValueDb(input.getJumTrx());
        t.idkas.setValueDb(input.getIdKas());
        t.pembayaran.setValueDb(input.getBayar());

        return t;
    }

    /**
     * Unlike tabInsert, trxid and ket2 are left unset here, so an update keeps the stored id and
     * its copy in ket2.
     */
    @Override
    public TabBeliProduk tabUpdate() {
        DataInputTrx input = getDataInput();
        TabBeliProduk t = tabInfo();

        t.tgl.setValueDb(input.getTgl());
        t.supplierid.setValueDb(input.getPeopleId());
        t.produkid.setValueDb(input.getItemId());
        t.ket1.setValueDb(input.getKet1());
        t.qproduk.setValueDb(input.getQty());
        t.dis.setValueDb(input.getDis());
        t.jumproduk.setValueDb(input.getJumTrx());
        t.idkas.setValueDb(input.getIdKas());
        t.pembayaran.setValueDb(input.getBayar());

        return t;
    }

    /**
     * For purchases the unit price comes from the product modal column rather than a selling
     * price.
     */
    @Override
    public KolomInfo getKolomHarsat() {
        return new TabDataProduk(getContext()).modal;
    }

    @Override
    public TabBeliProduk tabInfo() {
        return new TabBeliProduk(context);
    }

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(context);
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

    /**
     * Reads ket2, which tabInsert fills with the transaction id.
     */
    @Override
    public String trxidForSnackbar(TabInfo tabInfo) {
        return ((TabBeliProduk)tabInfo).ket2.getValueDb();
    }

    @Override
    public KolomInfo kolomKetNumber() {
        return new TabDataProduk(getContext()).modal;
    }

    /**
     * These names must match the purchase table columns, because the base class receives plain
     * strings and not column objects.
     */
    @Override
    public String getKolomJumBayar() {
        return "pembayaran";
    }

    @Override
    public String getKolomJumTrx() {
        return "jumproduk";
    }

    @Override
    public String getKolomNamaItem() {
        return "namaproduk";
    }

    @Override
    public String getKolomQTrx() {
        return "qproduk";
    }
}
