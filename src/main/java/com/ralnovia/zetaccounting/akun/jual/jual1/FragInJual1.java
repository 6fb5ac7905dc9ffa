/*
 * Sales entry form that reads the form through getDataInput and copies the values into a fresh
 * sales table, with one method for insert and one for update. The extra charge caption and amount
 * come from the capBeban and tvBeban views. A checkbox bound in init decides whether
 * getKolomHarsat returns the product's grosir or eceran column. The methods that return strings
 * give the sales column names for the amounts from getBayar, getJumTrx and getQty, and for the
 * item name.
 */
package com.ralnovia.zetaccounting.akun.jual.jual1;

import android.view.View;
import android.widget.CheckBox;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx1.FragInTrx1;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

public class FragInJual1 extends FragInTrx1 {

    @Override
    public TabJualProduk tabInsert() {
        DataInputTrx inputTrx = getDataInput();
        TabJualProduk tabTrx = tabInfo();
        tabTrx.tgl.setValueDb(inputTrx.getTgl());
        tabTrx.trxid.setValueDb(inputTrx.getTrxid());
        tabTrx.customerid.setValueDb(inputTrx.getPeopleId());
        tabTrx.produkid.setValueDb(inputTrx.getItemId());
        tabTrx.ket1.setValueDb(inputTrx.getKet1());
        // ket2 also receives the transaction id, because trxidForSnackbar later reads the id back
        // from ket2.
        tabTrx.ket2.setValueDb(inputTrx.getTrxid());
        tabTrx.jenis.setValueDb(inputTrx.getJenis());
        tabTrx.qproduk.setValueDb(inputTrx.getQty());
        tabTrx.mjualproduk.setValueDb(inputTrx.getmJual());
        tabTrx.dis.setValueDb(inputTrx.getDis());
        tabTrx.jumproduk.setValueDb(inputTrx.getJumTrx());
        tabTrx.ketbeban.setValueDb(getKetBeban());
        tabTrx.jumbeban.setValueDb(getJumBeban());
        tabTrx.idkas.setValueDb(inputTrx.getIdKas());
        tabTrx.penerimaan.setValueDb(inputTrx.getBayar());
        return tabTrx;
    }

    @Override
    public TabJualProduk tabUpdate() {
        DataInputTrx inputTrx = getDataInput();
        TabJualProduk tabTrx = tabInfo();
        tabTrx.tgl.setValueDb(inputTrx.getTgl());
        tabTrx.customerid.setValueDb(inputTrx.getPeopleId());
        tabTrx.produkid.setValueDb(inputTrx.getItemId());
        tabTrx.ket1.setValueDb(inputTrx.getKet1());
        tabTrx.qproduk.setValueDb(inputTrx.getQty());
        tabTrx.mjualproduk.setValueDb(inputTrx.getmJual());
        tabTrx.dis.setValueDb(inputTrx.getDis());
        tabTrx.jumproduk.setValueDb(inputTrx.getJumTrx());
        tabTrx.ketbeban.setValueDb(getKetBeban());
        tabTrx.jumbeban.setValueDb(getJumBeban());
        tabTrx.idkas.setValueDb(inputTrx.getIdKas());
        tabTrx.penerimaan.setValueDb(inputTrx.getBayar());
        tabTrx.jenis.setValueDb(inputTrx.getJenis());
        return tabTrx;
    }

    @Override
    public KolomInfo getKolomHarsat() {
        TabDataProduk tabItem = new TabDataProduk(context);
        // A ticked box selects the grosir column. If the box is unticked, or chGrosir is still
        // null because init has not run, eceran is used.
        return chGrosir != null && chGrosir.isChecked()? tabItem.grosir : tabItem.eceran;
    }

    @Override
    public TabJualProduk tabInfo() {
        return new TabJualProduk(context);
    }

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(context);
    }

    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(context);
    }

    @Override
    public String trxidForSnackbar(TabInfo tabInfo) {
        // The cast expects a TabJualProduk, such as one built by tabInsert, whose ket2 holds the
        // transaction id.
        return ((TabJualProduk)tabInfo).ket2.getValueDb();
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Binds the checkbox that getKolomHarsat checks, after super.init has handled the base
        // views.
        chGrosir = (CheckBox) view.findViewById(R.id.chGrosirJual1);
    }

    @Override
    protected int layout() {
        return R.layout.fragment_in_jual1;
    }

    @Override
    protected LocalDecimal biayaTambahan() {
        // A null tvBeban yields the value of "0". Otherwise the view's current text goes to
        // LocalDecimal.valueOf.
        return LocalDecimal.valueOf(tvBeban == null? "0" : tvBeban.getText().toString());
    }

    @Override
    public String getKetBeban() {
        return capBeban.getText().toString();
    }

    @Override
    public LocalDecimal getJumBeban() {
        // Reads the same view as biayaTambahan but without its null check, so tvBeban must be
        // bound before this is called.
        return LocalDecimal.valueOf(tvBeban.getText().toString());
    }

    @Override
    public String getKolomJumBayar() {
        // These names must match the TabJualProduk fields filled in tabInsert: penerimaan from
        // getBayar, jumproduk from getJumTrx, qproduk from getQty.
        return "penerimaan";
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
