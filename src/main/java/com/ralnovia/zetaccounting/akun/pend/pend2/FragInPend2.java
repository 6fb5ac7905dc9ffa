/*
 * Drives the revenue entry list, where each revenue type can receive an amount that is kept in a
 * transit table until the transaction is finished. New amounts are inserted as transit rows
 * stamped with values from MetStr.getDateForDb and MetStr.dateTime. Changes to an existing type's
 * amount are written back by filtering on the type ID. The list comes from DataJual2.ListDataJual2
 * over the type and transit tables, and the displayed total combines the stored transit total with
 * unsaved edits.
 */
package com.ralnovia.zetaccounting.akun.pend.pend2;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataJual2;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

public class FragInPend2 extends FragInTrx2 {

    @Override
    public TabPendapatan tabInfo() {
        return new TabPendapatan(getContext());
    }
    @Override
    public TabPendapatanJenis tabItem() {
        return new TabPendapatanJenis(getContext());
    }
    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(getContext());
    }

    @Override
    protected String queryInsertData(DataTrx2 data) {
        String tgl = MetStr.getDateForDb() ;
        // The same value serves as both the transaction ID and the second note.
        String trxid = MetStr.dateTime() ;
        TabPendapatan tab = (TabPendapatan) tabTransit() ;
        tab.tgl.setValueDb(tgl);
        tab.trxid.setValueDb(trxid);
        tab.customerid.setValueDb(getPeopleId()) ;
        tab.jenis.setValueDb(data.getItemId());
        tab.ket2.setValueDb(trxid);
        tab.jumpendapatan.setValueDb(data.getJumTrx());
        tab.idkas.setValueDb(idKas);
        return tab.queryInsert() ;
    }

    @Override
    protected String queryUpdateData(DataTrx2 data) {
        TabPendapatan tab = (TabPendapatan) tabTransit() ;
        tab.jumpendapatan.setValueDb(data.getJumTrx());
        // Filtering on the type ID updates only that type's transit row.
        tab.jenis.setFilterValue(data.getItemId());
        return tab.queryUpdate() ;
    }

    @Override
    protected LocalDecimal getJumTrxTrans() {
        return getJumTabTransit(((TabPendapatan) tabTransit()).jumpendapatan);
    }

    @Override
    protected LocalDecimal getJumQTrans() {
        // No quantity total is computed for revenue, so a fresh LocalDecimal is returned.
        return new LocalDecimal();
    }

    @Override
    protected DataTrx2[] dataTrx2s(String nama) {
        TabPendapatanJenis tabItem = tabItem() ;
        TabPendapatan tab = (TabPendapatan) tabTransit() ;

        DataJual2.ListDataJual2 lDataJual2 = new DataJual2.ListDataJual2(tabItem,tab);
        lDataJual2.setJumTrx(tab.jumpendapatan);
        lDataJual2.setNama(tabItem.jenis);
        lDataJual2.setHarga(tabItem.harga);
        lDataJual2.setNewText(nama);
        lDataJual2.setRvMenu(getRvMenu());

        DataTrx2[] list = lDataJual2.getList();

        for (DataTrx2 data : list) {
            // The initial quantity is the amount over the unit price, so 30000 at 10000 gives 3.
            data.setqTrxAwal(data.getJumTrx().bagi(data.getHarga()));
        }
        return list;
    }

    @Override
    public void setTextJumlah() {

        // Starts from the saved transit total; each edited row adds its new amount and removes its
        // original one. A total of 100000 with one row changed from 30000 to 45000 shows 115000,
        // and without an adapter only the transit total is shown.
        LocalDecimal jum = getJumTrxTrans() ;

        for (int i = 0 ; getAdapter() != null && i < getAdapter().getItemCount() ; i++){
            DataTrx2 data = getAdapter().get(i) ;
            if(data.isUpdate()) {
                jum = jum.tambah(getJumTrx(data)).kurang(getJumTrxAwal(data));
            }
        }

        tvJum().setText(jum.getFormatUangAkt());
    }
}
