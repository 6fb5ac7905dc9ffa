/*
 * Supplies the sales record, product and customer tables to the generic item transaction screen it
 * extends. getHolders copies each column of a fresh sales table onto the matching ItemHolder
 * setter, for example customerid to setPeopleId and penerimaan to setBayar, and returns the list
 * that holder builds.
 */
package com.ralnovia.zetaccounting.akun.jual;

import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.akuntool.toolTrx.itemtrx.ActItemTrx;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

import java.util.ArrayList;

public class ActivityItemJual extends ActItemTrx{



    @Override
    public TabJualProduk tabInfo() {
        return new TabJualProduk(this);
    }

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(this);
    }

    @Override
    public ArrayList<HolderRv> getHolders() {
        // Each call builds a new TabJualProduk, and the holder receives its column objects, paired
        // by meaning rather than by name.
        TabJualProduk tabInfo =  tabInfo();
        ItemHolder holder = new ItemHolder(this);
        holder.setTgl(tabInfo.tgl);
        holder.setPeopleId(tabInfo.customerid);
        holder.setIdKas(tabInfo.idkas);
        holder.setItemId(tabInfo.produkid);
        holder.setNama(tabInfo.namaproduk);
        holder.setQty(tabInfo.qproduk);
        holder.setJumlah(tabInfo.jumproduk);
        holder.setBayar(tabInfo.penerimaan);
        holder.setKet2(tabInfo.ket2);
        holder.setKet1(tabInfo.ket1);
        holder.setDis(tabInfo.dis);
        holder.setKetBeban(tabInfo.ketbeban);
        holder.setJumBeban(tabInfo.jumbeban);
        return holder.getHolderRv();
    }
}
