/*
 * Item list screen for product purchases; it ties the purchase, product and supplier tables to the
 * base item activity and maps purchase columns onto the fields of each list row.
 */
package com.ralnovia.zetaccounting.akun.beliProduk;

import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.akuntool.toolTrx.itemtrx.ActItemTrx;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

import java.util.ArrayList;

public class ActivityItemBeliProduk extends ActItemTrx {
    @Override
    public TabBeliProduk tabInfo() {
        return new TabBeliProduk(this);
    }

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(this);
    }

    /**
     * The holder gets date, supplier, cash account, product id, name, quantity, amount, payment,
     * both notes and discount from a fresh purchase table, and returns the row holders it builds
     * from them.
     */
    @Override
    public ArrayList<HolderRv> getHolders() {
        TabBeliProduk t = tabInfo();
        ItemHolder itemHolder = new ItemHolder(this);
        itemHolder.setTgl(t.tgl);
        itemHolder.setPeopleId(t.supplierid);
        itemHolder.setIdKas(t.idkas);
        itemHolder.setItemId(t.produkid);
        itemHolder.setNama(t.namaproduk);
        itemHolder.setQty(t.qproduk);
        itemHolder.setJumlah(t.jumproduk);
        itemHolder.setBayar(t.pembayaran);
        itemHolder.setKet2(t.ket2);
        itemHolder.setKet1(t.ket1);
        itemHolder.setDis(t.dis);

        return itemHolder.getHolderRv();
    }
}
