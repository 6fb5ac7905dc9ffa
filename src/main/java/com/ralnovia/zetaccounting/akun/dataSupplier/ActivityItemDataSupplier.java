/*
 * Shows one supplier's profile and a breakdown of the money owed to that supplier, built from
 * database sums and listed in a RecyclerView. onCreate reads the supplier id and then calls
 * isiList, which runs three steps in a fixed order: tampilItem reads the supplier row, initJumlah
 * sums the purchase, payment and return tables filtered by that id, and initArray turns the sums
 * into captioned Line2C rows. The caption prefix of each row decides its look in format. Tapping a
 * row that has a listener opens ActivityTab for the matching table and column, and
 * onActivityResult passes that activity's result code on.
 */
package com.ralnovia.zetaccounting.akun.dataSupplier;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.adapter.adapter2c.Line2C;
import com.ralnovia.zetaccounting.adapter.adapterItem.AdapterItem;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder1TvCenter;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder2Tv;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderImageProfil;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogPhone;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

import java.util.ArrayList;

public class ActivityItemDataSupplier extends ActItem{
    /**
     * Table descriptor for the supplier data; its primary key column is sent to ActivityTab so the
     * opened list is filtered on this supplier.
     */
    private TabDataSupplier supplier;
    private TextView tvSisa;
    private RecyclerView rv;
    /**
     * Running totals filled by tampilItem and initJumlah and read by initArray, so both must run
     * before initArray.
     */
    private LocalDecimal jumUtangLalu, jumUtangKas;
    private LocalDecimal jumBeliProduk, jumDisProduk, jumBayarProduk;
    private LocalDecimal jumBeliPerlengkapan, jumDisPerlengkapan, jumBayarPerlengkapan;
    private LocalDecimal jumBeliPeralatan, jumDisPeralatan, jumBayarPeralatan;
    private LocalDecimal jumBayarUtang;
    private LocalDecimal jumRetur, jumRefund;
    private LocalDecimal sisaUtang;
    private ArrayList<Line2C> line2CS;
    /**
     * Purchase and return table descriptors are kept as fields because the row builders reuse
     * their column objects for click targets.
     */
    private TabBeliProduk tabProduk;

    /**
     * These three caption markers also steer format: a row whose caption holds one of them gets
     * the wider margin and a colour chosen by which marker it holds.
     */
    private final String plusPrefix = " + ";
    private final String minusPrefix = " - ";
    private final String dashPrefix = "-  ";
    /**
     * Key of the shown supplier, taken from getItemId in onCreate; it filters every query here and
     * is passed to ActivityTab as the foreign key value.
     */
    private String supplierid;

    private TabBeliPerlengkapan tabLengkap;

    private TabBeliPeralatan tabAset;
    private TabReturBeliProduk tabRetur;

    /**
     * Each tap constructs a new DialogPhone for this supplier and the given number.
     */
    private View.OnClickListener showPhoneDialog(final String no){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogPhone(ActivityItemDataSupplier.this, supplierid, no);
            }
        };
    }

    /**
     * Opens ActivityTab with request code 3, passing the table name, the column to show, the
     * supplier key column and this supplier's id; a result comes back through onActivityResult.
     */
    private void tampilActTab(TabInfo tabInfo, KolomInfo kolomInfo){
        Intent intent = new Intent(this, ActivityTab.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        intent.putExtra("kolomVal1", kolomInfo.getTabKolom());
        intent.putExtra("kolomPkTabData", supplier.pk().getTabKolom());
        intent.putExtra("foreignKeyValue", supplierid);
        startActivityForResult(intent, 3);
    }

    /**
     * Formats an amount in the accounting money style used by every value row.
     */
    private String getFormatUang(LocalDecimal val){
        return val.getFormatUangAkt();
    }

    /**
     * The returned listener ignores the position and holder it is given and always opens the same
     * table and column.
     */
    private Line2C.OnViewHolderClickListener listener(final TabInfo tabInfo, final KolomInfo kolomInfo){
        return new Line2C.OnViewHolderClickListener() {
            @Override
            public void onClick(int pos, RecyclerView.ViewHolder holder) {
                tampilActTab(tabInfo, kolomInfo);
            }
        };
    }

    /**
     * The sums are reset first, so when the select finds no row they still hold fresh LocalDecimal
     * objects, no holders are added and tvSisa keeps its text.
     */
    private void tampilItem(ArrayList<HolderRv> holders){
        jumUtangLalu = new LocalDecimal();
        jumUtangKas = new LocalDecimal();
        sisaUtang = new LocalDecimal();
        // Columns are read back by position, so the order in this column list must match indexes 0
        // to 5 below.
        Hasil hasil = DbResult.rawQuery(GetQuery.selectLike(supplier, "alamat, tlp, periodelalu, kas, sisa, nama", supplierid));
        if (hasil.moveToNext()){
            String alamat = hasil.getString(0);
            String tlp = hasil.getString(1);
            jumUtangLalu = hasil.getLocalDecimal(2);
            jumUtangKas = hasil.getLocalDecimal(3);
            sisaUtang = hasil.getLocalDecimal(4);
            String nama = hasil.getString(5);

            // Header holders are added in a fixed order: profile image, bold name, id, address,
            // then phone.
            HolderImageProfil h0 = HolderRv.get(supplierid, this);
            Holder1TvCenter h1 = HolderRv.get(this, nama);
            h1.setTypeFace(Typeface.BOLD);
            h1.setTextColor(R.color.black);
            Holder1TvCenter h2 = HolderRv.get(this, supplierid);
            Holder1TvCenter h3 = HolderRv.get(this, alamat);
            Holder1TvCenter h4 = HolderRv.get(this, tlp);
            // Only the phone line is clickable; it opens the phone dialog for that number.
            h4.setListener(showPhoneDialog(tlp));

            holders.add(h0);
            holders.add(h1);
            holders.add(h2);
            holders.add(h3);
            holders.add(h4);
            // The remaining debt comes straight from the stored sisa column, not from the totals
            // computed later.
            tvSisa.setText(sisaUtang.getFormatUangAkt());
        }
    }

    /**
     * Opening balance row; its listener is null, so format leaves it without underline or click
     * background.
     */
    private Line2C utangLalu(){
        String nama = plusPrefix+getString(R.string.capUtangPeriodeLalu1);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumUtangLalu));
        line2C.setListener(null);
        return line2C;
    }

    /**
     * Cash debt row; tapping it opens the debt table on its amount column.
     */
    private Line2C utangKas(){
        String nama = plusPrefix+getString(R.string.capUtangKas);
        TabUtangKas tabInfo = new TabUtangKas(this);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumUtangKas));
        line2C.setListener(listener(tabInfo, tabInfo.jum));
        return line2C;
    }

    /**
     * The purchase rows carry the plus marker and open the purchase table on their amount column.
     */
    private Line2C beliProduk(){
        String nama = plusPrefix+getString(R.string.capBeliProduk);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumBeliProduk));
        line2C.setListener(listener(tabProduk, tabProduk.jumproduk));
        return line2C;
    }

    private Line2C beliPerlengkapan(){
        String nama = plusPrefix+getString(R.string.capBeliLengkap);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumBeliPerlengkapan));
        line2C.setListener(listener(tabLengkap, tabLengkap.jumperlengkapan));
        return line2C;
    }

    private Line2C beliPeralatan(){
        String nama = plusPrefix+getString(R.string.capBeliAset);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumBeliPeralatan));
        line2C.setListener(listener(tabAset, tabAset.jumperalatan));
        return line2C;
    }

    /**
     * Discount rows carry the dash marker, so format draws them in dark text.
     */
    private Line2C disProduk(){
        String nama = dashPrefix+getString(R.string.capDisBeliProduk);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumDisProduk));
        line2C.setListener(listener(tabProduk, tabProduk.dis));
        return line2C;
    }

    private Line2C disPerlengkapan(){
        String nama = dashPrefix+getString(R.string.capDisBeliLengkap);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumDisPerlengkapan));
        line2C.setListener(listener(tabLengkap, tabLengkap.dis));
        return line2C;
    }

    private Line2C disPeralatan(){
        String nama = dashPrefix+getString(R.string.capDisAsetTetap);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumDisPeralatan));
        line2C.setListener(listener(tabAset, tabAset.dis));
        return line2C;
    }

    /**
     * Payment rows carry the minus marker, so format draws them in maroon.
     */
    private Line2C bayarProduk(){
        String nama = minusPrefix+getString(R.string.capBayarProduk);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumBayarProduk));
        line2C.setListener(listener(tabProduk, tabProduk.pembayaran));
        return line2C;
    }

    private Line2C bayarPerlengkapan(){
        String nama = minusPrefix+getString(R.string.capBayarPerlengkapan);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumBayarPerlengkapan));
        line2C.setListener(listener(tabLengkap, tabLengkap.pembayaran));
        return line2C;
    }

    private Line2C bayarPeralatan(){
        String nama = minusPrefix+getString(R.string.capBayarAset);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumBayarPeralatan));
        line2C.setListener(listener(tabAset, tabAset.pembayaran));
        return line2C;
    }

    /**
     * Builds a new TabBayarUtang for its click target, separate from the one used in initJumlah.
     */
    private Line2C bayarUtang(){
        String nama = minusPrefix+getString(R.string.capBayarUtang);
        TabBayarUtang tabInfo = new TabBayarUtang(this);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(jumBayarUtang));
        line2C.setListener(listener(tabInfo, tabInfo.jum));
        return line2C;
    }

    /**
     * Caption has no marker, and its listener is null.
     */
    private Line2C sisaUtang(){
        String nama = getString(R.string.capSisaUtang);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(sisaUtang));
        line2C.setListener(null);
        return line2C;
    }

    /**
     * Return total caption has no marker, so format styles it like a total row; initArray then
     * recolours it maroon.
     */
    private Line2C jumRetur(){
        String nama = getString(R.string.capReturBeliProduk);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(jumRetur.getFormatUangAkt());
        line2C.setListener(listener(tabRetur, tabRetur.jumlah));
        return line2C;
    }

    /**
     * The refund row uses the plus marker because refunds are added into the debt total in
     * initArray.
     */
    private Line2C jumRefund(){
        String nama = plusPrefix+getString(R.string.capRefund);
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(jumRefund.getFormatUangAkt());
        line2C.setListener(listener(tabRetur, tabRetur.refund));
        return line2C;
    }

    /**
     * Builds a total row with no listener and no marker, so format gives it bold black text on the
     * light background.
     */
    private Line2C getLine2C(String nama, LocalDecimal val){
        Line2C line2C = new Line2C(nama, null);
        line2C.setC1(nama);
        line2C.setC2(getFormatUang(val));
        return line2C;
    }

    /**
     * Runs five aggregate selects in one rawQuery call, each filtered on this supplier's id, and
     * reads their results back by index in the same order.
     */
    private void initJumlah(){
        tabProduk = new TabBeliProduk(this);
        tabLengkap = new TabBeliPerlengkapan(this);
        tabAset = new TabBeliPeralatan(this);
        TabBayarUtang tabBayarUtang = new TabBayarUtang(this);
        tabRetur = new TabReturBeliProduk(this);

        // Each kolomSum string lists the purchase amount, discount and payment in that order; the
        // getLocalDecimal indexes 0, 1 and 2 below depend on it.
        String sql1 = GetQuery.kolomSum(tabProduk.jumproduk, tabProduk.dis, tabProduk.pembayaran);
        String sql2 = GetQuery.kolomSum(tabLengkap.jumperlengkapan, tabLengkap.dis, tabLengkap.pembayaran);
        String sql3 = GetQuery.kolomSum(tabAset.jumperalatan, tabAset.dis, tabAset.pembayaran);

        KolomInfo kol1 = KolomInfo.sum(tabBayarUtang.jum);

        // Return amount and refund are summed in a single query, read back as indexes 0 and 1.
        KolomInfo[] kol2 = {KolomInfo.sum(tabRetur.jumlah), KolomInfo.sum(tabRetur.refund)};
        String sql5 = GetQuery.kolomSelect(kol2);

        String sql1a = GetQuery.selectLike(tabProduk, sql1, tabProduk.supplierid, supplierid);
        String sql2a = GetQuery.selectLike(tabLengkap, sql2, tabLengkap.supplierid, supplierid);
        String sql3a = GetQuery.selectLike(tabAset, sql3, tabAset.supplierid, supplierid);
        String sql4 = GetQuery.selectLike(tabBayarUtang, kol1, tabBayarUtang.supplierid, supplierid);
        String sql5a = GetQuery.selectLike(tabRetur, sql5, tabRetur.supplierid, supplierid);

        Hasil[] hasils = DbResult.rawQuery(sql1a, sql2a, sql3a, sql4, sql5a);

        Hasil hasil1 = hasils[0];
        Hasil hasil2 = hasils[1];
        Hasil hasil3 = hasils[2];
        Hasil hasil4 = hasils[3];
        Hasil hasil5 = hasils[4];

        // Each group of fields is assigned only when its query returns a row; otherwise the field
        // keeps whatever it held before.
        if (hasil1.moveToNext()){
            jumBeliProduk = hasil1.getLocalDecimal(0);
            jumDisProduk = hasil1.getLocalDecimal(1);
            jumBayarProduk = hasil1.getLocalDecimal(2);
        }

        if (hasil2.moveToNext()){
            jumBeliPerlengkapan = hasil2.getLocalDecimal(0);
            jumDisPerlengkapan = hasil2.getLocalDecimal(1);
            jumBayarPerlengkapan = hasil2.getLocalDecimal(2);
        }

        if (hasil3.moveToNext()){
            jumBeliPeralatan = hasil3.getLocalDecimal(0);
            jumDisPeralatan = hasil3.getLocalDecimal(1);
            jumBayarPeralatan = hasil3.getLocalDecimal(2);
        }

        if (hasil4.moveToNext()){
            jumBayarUtang = hasil4.getLocalDecimal(0);
        }

        if (hasil5.moveToNext()){
            jumRetur = hasil5.getLocalDecimal(0);
            jumRefund = hasil5.getLocalDecimal(1);
        }
    }

    /**
     * Builds two groups: additions to debt with discounts and returns, then payments, each group
     * ending in its own total row.
     */
    private void initArray(){
        ArrayList<Line2C> line2CS1 = new ArrayList<>();
        line2CS1.add(utangLalu());
        line2CS1.add(utangKas());
        line2CS1.add(beliProduk());
        line2CS1.add(beliPerlengkapan());
        line2CS1.add(beliPeralatan());
        line2CS1.add(jumRefund());
        // Debt total adds the opening balance, cash debt, the three purchase sums and refunds; for
        // example 100 + 50 + 200 + 0 + 0 + 10 gives 360.
        LocalDecimal jumUtang = jumUtangLalu.tambah(jumUtangKas).tambah(jumBeliProduk)
                .tambah(jumBeliPerlengkapan).tambah(jumBeliPeralatan).tambah(jumRefund);
        line2CS1.add(getLine2C(getString(R.string.capJumUtang), jumUtang));

        line2CS1.add(disProduk());
        line2CS1.add(disPerlengkapan());
        line2CS1.add(disPeralatan());
        line2CS1.add(getLine2C(getString(R.string.capTotalDisBeli),
                jumDisProduk.tambah(jumDisPerlengkapan).tambah(jumDisPeralatan)));

        line2CS1.add(jumRetur());

        // The first group is formatted before the recolouring below, so the maroon set on the last
        // row, the return row, is not overwritten by format.
        format(line2CS1);
        line2CS1.get(line2CS1.size() - 1).setTextColor(getResources().getColor(R.color.colorMaroon));

        ArrayList<Line2C> line2CS2 = new ArrayList<>();
        line2CS2.add(bayarProduk());
        line2CS2.add(bayarPerlengkapan());
        line2CS2.add(bayarPeralatan());
        line2CS2.add(bayarUtang());

        // Payment total adds the three purchase payments and debt payments; for example 120 + 30 +
        // 0 + 50 gives 200.
        line2CS2.add(getLine2C(getString(R.string.capJumBayar),
                jumBayarProduk.tambah(jumBayarPerlengkapan).tambah(jumBayarPeralatan).tambah(jumBayarUtang)));

        format(line2CS2);
        line2CS = new ArrayList<>();
        line2CS.addAll(line2CS1);
        // The first group comes before the second, and isiList shows the rows in this order.
        line2CS.addAll(line2CS2);
    }

    // The caption's prefix decides margins, colour and style of a line
    private void format(Line2C line2C){
        // The marker tests use contains, so a marker anywhere in the caption counts, not just at
        // its start.
        String nama = line2C.getC1().toString();
        int pd3 = (nama.contains(minusPrefix) || nama.contains(dashPrefix) || nama.contains(plusPrefix))
                ? getResources().getDimensionPixelSize(R.dimen.pading3) : getResources().getDimensionPixelSize(R.dimen.pading);
        // Rows with a click listener get underlined text and a button background; the last two
        // branches below replace that background with the light colour.
        if (line2C.getListener() != null){
            MetVal.setUnderline(line2C.getC1());
            MetVal.setUnderline(line2C.getC2());
            line2C.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_empty));
        }

        line2C.setMarginStart(pd3);
        line2C.setMarginEnd(pd3);
        SpannableString c1 = line2C.getC1();
        SpannableString c2 = line2C.getC2();
        // Top and bottom margins are half of the halfPading dimension; for example 8 px gives 4 px
        // each, and the total rows below get 12 px.
        int halfPd = getResources().getDimensionPixelSize(R.dimen.halfPading);
        halfPd = halfPd/2;
        line2C.setMarginTop(halfPd);
        line2C.setMarginBottom(halfPd);

        // Minus is tested before dash, so a caption holding both is drawn in maroon.
        if (nama.contains(minusPrefix)){
            MetVal.setColor(c1, ContextCompat.getColor(this, R.color.colorMaroon));
            MetVal.setColor(c2, getResources().getColor(R.color.colorMaroon));
        } else if (nama.contains(dashPrefix)){
            MetVal.setColor(c1, getResources().getColor(R.color.darkText));
            MetVal.setColor(c2, getResources().getColor(R.color.darkText));
        } else if (nama.contains(plusPrefix)){
            MetVal.setColor(c1, getResources().getColor(R.color.black));
            MetVal.setColor(c2, getResources().getColor(R.color.black));
        } else if (nama.equals(sisaUtang().getId())){
            MetVal.setColor(c1, getResources().getColor(R.color.darkText));
            MetVal.setColor(c2, getResources().getColor(R.color.darkText));
            line2C.setMarginTop(halfPd*3);
            line2C.setMarginBottom(halfPd*3);
            line2C.setBackground(ContextCompat.getDrawable(this, R.color.lightColor));
            MetVal.setStyle(c1, Typeface.BOLD);
            MetVal.setStyle(c2, Typeface.BOLD);
        } else {
            MetVal.setStyle(c1, Typeface.BOLD);
            MetVal.setStyle(c2, Typeface.BOLD);
            line2C.setMarginBottom(halfPd*3);
            MetVal.setColor(c1, getResources().getColor(R.color.black));
            MetVal.setColor(c2, getResources().getColor(R.color.black));
            line2C.setBackground(ContextCompat.getDrawable(this, R.color.lightColor));
        }
    }

    private void format(ArrayList<Line2C> a){
        for (Line2C l : a){
            format(l);
        }
    }

    /**
     * tampilItem must run before initJumlah and initArray because it fills the opening, cash and
     * remaining sums they read, and its header holders come first in the list.
     */
    private void isiList(){
        final ArrayList<HolderRv> r = new ArrayList<>();
        tampilItem(r);
        initJumlah();
        initArray();
        for (final Line2C line2C : line2CS){
            // Copies the text, padding, margins and background that format stored on each Line2C
            // into a two-text holder.
            Holder2Tv h2 = new Holder2Tv(this);
            h2.setText1(line2C.getC1());
            h2.setText2(line2C.getC2());
            h2.setPaddingBottom(line2C.getPaddingBottom());
            h2.setPaddingTop(line2C.getPaddingTop());
            h2.setPaddingStart(line2C.getPaddingStart());
            h2.setPaddingEnd(line2C.getPaddingEnd());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(line2C.getMarginStart(), line2C.getMarginTop(), line2C.getMarginEnd(), line2C.getMarginBottom());
            h2.setParams(params);
            h2.setBackground(line2C.getBackground());
            // Rows without a listener get no click handler, so only rows built with listener are
            // tappable.
            h2.setListener(line2C.getListener() == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position passed is the size of the list at the time of the click; the
                    // listeners built here do not read it.
                    line2C.getListener().onClick(r.size(), null);
                }
            });
            r.add(h2);
        }
        AdapterItem adapterItem = new AdapterItem(this, r);
        rv.setAdapter(adapterItem);
        // The adapter is created once with the full holder list, so the rows are not rebuilt after
        // later changes.
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public TabDataSupplier tabInfo() {
        return supplier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_people);
        tvSisa = findViewById(R.id.tvSisaItemPeople);
        rv = findViewById(R.id.rv);
        // supplierid and supplier must be set before isiList, because every query and click target
        // reads them.
        supplierid = getItemId();
        supplier = new TabDataSupplier(this);
        Aplikasi.tampilIaOnCreate();
        isiList();
        Metode.logAnalytics(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        setResult(resultCode);
        if (resultCode == RESULT_OK && (requestCode == 6 || requestCode == 12)){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
