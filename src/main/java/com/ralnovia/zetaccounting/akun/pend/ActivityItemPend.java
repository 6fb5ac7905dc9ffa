/*
 * Adapts the generic item-transaction activity to income records. It supplies new income,
 * income-type and customer table descriptors, each built on this activity. It then maps the income
 * table's columns onto an ItemHolder, whose row holders it returns.
 */
package com.ralnovia.zetaccounting.akun.pend;

import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.akuntool.toolTrx.itemtrx.ActItemTrx;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

import java.util.ArrayList;

public class ActivityItemPend extends ActItemTrx {

    @Override
    public TabPendapatan tabInfo() {
        return new TabPendapatan(ActivityItemPend.this);
    }

    @Override
    public TabPendapatanJenis tabItem() {
        return new TabPendapatanJenis(ActivityItemPend.this);
    }

    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(ActivityItemPend.this);
    }


    @Override
    public ArrayList<HolderRv> getHolders() {
        // Each call to tabInfo and tabItem builds a new descriptor, so these locals are the only
        // instances used for this mapping.
        TabPendapatan tabPendapatan = tabInfo();
        TabPendapatanJenis tabJenis = tabItem();
        // The quantity column is derived, not stored: its text joins the income amount column and
        // the type's price column with " / " between them.
        KolomInfo qty = new KolomInfo("", tabPendapatan.jumpendapatan.getTabKolom() + " / " + tabJenis.harga.getTabKolom());

        ItemHolder holder = new ItemHolder(ActivityItemPend.this);
        holder.setTgl(tabPendapatan.tgl);
        holder.setPeopleId(tabPendapatan.customerid);
        holder.setIdKas(tabPendapatan.idkas);
        // The income type column serves as both the item id and the displayed name.
        holder.setItemId(tabPendapatan.jenis);
        holder.setNama(tabPendapatan.jenis);
        holder.setQty(qty);
        holder.setJumlah(tabPendapatan.jumpendapatan);
        holder.setBayar(tabPendapatan.penerimaan);

        holder.setKet2(tabPendapatan.ket2);
        holder.setKet1(tabPendapatan.ket1);
        holder.setDis(tabPendapatan.dis);

        return holder.getHolderRv();
    }

}
