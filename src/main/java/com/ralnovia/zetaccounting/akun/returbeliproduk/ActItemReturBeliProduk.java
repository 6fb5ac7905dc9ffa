/*
 * Item-list screen for purchase returns, using products as items and suppliers as people.
 * getHolders binds each purchase-return column to an ItemHolder slot, so a row shows the date,
 * supplier, cash account, product, quantity, total, refund and both notes.
 */
package com.ralnovia.zetaccounting.akun.returbeliproduk;

import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.akuntool.toolTrx.itemtrx.ActItemTrx;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;

import java.util.ArrayList;

public class ActItemReturBeliProduk extends ActItemTrx {
    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(this);
    }

    @Override
    public ArrayList<HolderRv> getHolders() {
        // Creates a fresh table instance on each call. Its refund column fills the holder's paid
        // slot.
        TabReturBeliProduk tb=tabInfo();
        ItemHolder ih=new ItemHolder(this);
        ih.setTgl(tb.tgl);
        ih.setPeopleId(tb.supplierid);
        ih.setIdKas(tb.idkas);
        ih.setItemId(tb.produkid);
        ih.setNama(tb.namaproduk);
        ih.setQty(tb.q);
        ih.setJumlah(tb.jumlah);
        ih.setBayar(tb.refund);
        ih.setKet2(tb.ket2);
        ih.setKet1(tb.ket1);
        return ih.getHolderRv();
    }

    @Override
    public TabReturBeliProduk tabInfo() {
        return new TabReturBeliProduk(this);
    }
}
