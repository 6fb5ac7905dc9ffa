/*
 * Binds the supplies-purchase table to the generic transaction item screen ActItemTrx, with
 * supplies as the item and the supplier as the people table. getHolders maps each
 * TabBeliPerlengkapan column to its role in an ItemHolder, which then yields the list of view
 * holders to display.
 */
package com.ralnovia.zetaccounting.akun.beliLengkap_;

import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.akuntool.toolTrx.itemtrx.ActItemTrx;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

import java.util.ArrayList;

public class ActItemBeliLengkap extends ActItemTrx {

    @Override
    public TabBeliPerlengkapan tabInfo() {
        return new TabBeliPerlengkapan(this);
    }

    @Override
    public TabDataPerlengkapan tabItem() {
        return new TabDataPerlengkapan(this);
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(this);
    }

    @Override
    public ArrayList<HolderRv> getHolders() {
        // A fresh table instance supplies the column descriptors. Each setter tells the holder
        // which column fills which role, e.g. supplierid as the people id and perlengkapanid as
        // the item id.
        TabBeliPerlengkapan item = tabInfo();
        ItemHolder holder = new ItemHolder(this);
        holder.setTgl(item.tgl);
        holder.setPeopleId(item.supplierid);
        holder.setIdKas(item.idkas);
        holder.setItemId(item.perlengkapanid);
        holder.setNama(item.namaperlengkapan);
        holder.setQty(item.qperlengkapan);
        holder.setJumlah(item.jumperlengkapan);
        holder.setBayar(item.pembayaran);
        holder.setKet2(item.ket2);
        holder.setKet1(item.ket1);
        holder.setDis(item.dis);
        return holder.getHolderRv();
    }
}
