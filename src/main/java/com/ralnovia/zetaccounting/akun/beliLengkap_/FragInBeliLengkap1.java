/*
 * Configures the single-transaction form FragInTrx1 for buying supplies from a supplier. The
 * column methods tell the base form which columns hold the item name, price, quantity, total and
 * payment. tabInsert and tabUpdate copy the form's DataInputTrx into a new TabBeliPerlengkapan
 * row. trxidForSnackbar reads back the id that tabInsert stored in ket2.
 */
package com.ralnovia.zetaccounting.akun.beliLengkap_;

import com.ralnovia.zetaccounting.akuntool.toolTrx.trx1.FragInTrx1;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragInBeliLengkap1 extends FragInTrx1 {

    @Override
    public String getKolomNamaItem() {
        return "namaperlengkapan";
    }

    @Override
    public KolomInfo getKolomHarsat() {
        TabDataPerlengkapan perlengkapan = new TabDataPerlengkapan(getContext());
        return perlengkapan.harsat;
    }

    /**
     * The number shown with the item comes from the same harsat column used for the unit price.
     */
    @Override
    public KolomInfo kolomKetNumber() {
        TabDataPerlengkapan perlengkapan = new TabDataPerlengkapan(getContext());
        return perlengkapan.harsat;
    }

    /**
     * These are plain strings, so they must match TabBeliPerlengkapan's column names exactly.
     */
    @Override
    public String getKolomQTrx() {
        return "qperlengkapan";
    }

    @Override
    public String getKolomJumTrx() {
        return "jumperlengkapan";
    }

    @Override
    public String getKolomJumBayar() {
        return "pembayaran";
    }


    @Override
    public TabBeliPerlengkapan tabInfo() {
        return new TabBeliPerlengkapan(context);
    }

    @Override
    public TabDataPerlengkapan tabItem() {
        return new TabDataPerlengkapan(context);
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

    /**
     * Every value comes from one getDataInput() snapshot, so all fields of the row reflect the
     * same form state.
     */
    @Override
    public TabBeliPerlengkapan tabInsert() {
        TabBeliPerlengkapan item = tabInfo();
        DataInputTrx dataInput = getDataInput();
        item.tgl.setValueDb(dataInput.getTgl());
        item.trxid.setValueDb(dataInput.getTrxid());
        item.supplierid.setValueDb(dataInput.getPeopleId());
        item.perlengkapanid.setValueDb(dataInput.getItemId());
        item.ket1.setValueDb(dataInput.getKet1());
        // ket2 receives the same value as trxid, and trxidForSnackbar later reads it from there.
        item.ket2.setValueDb(dataInput.getTrxid());
        item.qperlengkapan.setValueDb(dataInput.getQty());
        item.dis.setValueDb(dataInput.getDis());
        item.jumperlengkapan.setValueDb(dataInput.getJumTrx());
        item.idkas.setValueDb(dataInput.getIdKas());
        item.pembayaran.setValueDb(dataInput.getBayar());
        return item;
    }

    /**
     * Sets the same fields as tabInsert except trxid and ket2, which are left unset, so an update
     * carries no new transaction id.
     */
    @Override
    public TabBeliPerlengkapan tabUpdate() {
        DataInputTrx dataInput = getDataInput();
        TabBeliPerlengkapan item = tabInfo();
        item.tgl.setValueDb(dataInput.getTgl());
        item.supplierid.setValueDb(dataInput.getPeopleId());
        item.perlengkapanid.setValueDb(dataInput.getItemId());
        item.ket1.setValueDb(dataInput.getKet1());
        item.qperlengkapan.setValueDb(dataInput.getQty());
        item.dis.setValueDb(dataInput.getDis());
        item.jumperlengkapan.setValueDb(dataInput.getJumTrx());
        item.idkas.setValueDb(dataInput.getIdKas());
        item.pembayaran.setValueDb(dataInput.getBayar());
        return item;
    }

    /**
     * The unchecked cast throws ClassCastException unless info is a TabBeliPerlengkapan. The value
     * returned is ket2, which tabInsert fills with the trxid.
     */
    @Override
    public String trxidForSnackbar(TabInfo info) {
        TabBeliPerlengkapan item = (TabBeliPerlengkapan) info;
        return item.ket2.getValueDb();
    }

}
