/*
 * Item list screen for sales returns. It supplies the product, customer and return tables to the
 * generic item-transaction list. getHolders maps each return-table column to the matching slot of
 * the list's row holder.
 */
package com.ralnovia.zetaccounting.akun.returjual;

import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.akuntool.toolTrx.itemtrx.ActItemTrx;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

import java.util.ArrayList;

public class ActItemReturJual extends ActItemTrx {

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(this);
    }

    @Override
    public TabReturJual tabInfo() {
        return new TabReturJual(this);
    }

    @Override
    public ArrayList<HolderRv> getHolders() {
        // Each tabInfo() call builds a new table object, so these column references belong to this
        // one instance only.
        TabReturJual tabTrx = tabInfo();
        ItemHolder itemHolder = new ItemHolder(this);
        itemHolder.setTgl(tabTrx.tgl);
        itemHolder.setPeopleId(tabTrx.customerid);
        itemHolder.setIdKas(tabTrx.idkas);
        itemHolder.setItemId(tabTrx.produkid);
        itemHolder.setNama(tabTrx.namaproduk);
        itemHolder.setQty(tabTrx.q);
        itemHolder.setJumlah(tabTrx.jumlah);
        // The refund column fills the holder's payment slot, just as the finish screen treats
        // refund as the amount paid.
        itemHolder.setBayar(tabTrx.refund);
        itemHolder.setKet2(tabTrx.ket2);
        itemHolder.setKet1(tabTrx.ket1);
        return itemHolder.getHolderRv();
    }
}
