/*
 * Shows the detail of one supply item whose id arrives in the launching intent under "id". The
 * figures cover code, name, unit note, unit price, and the opening, bought, expensed and stock
 * quantities and amounts. onCreate binds every view and reads the id and table before styling,
 * wiring clicks and loading data, because those later steps use them. Bought and expensed amounts
 * are sums over the purchase and expense tables, while their quantities come from the item row.
 * Tapping a bought or expensed figure opens that table for this item, and a successful return with
 * request code 6 or 12 closes this screen.
 */
package com.ralnovia.zetaccounting.akun.dataPerlengkapan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;

public class ActivityItemPerlengkapan extends ActItem {

    /**
     * Item table used by the detail query and, through pk(), by the click targets; it is created
     * in onCreate.
     */
    private TabDataPerlengkapan perlengkapan;
    /**
     * Item id read from the intent extras; the queries, the click targets and the id label all use
     * it.
     */
    private String perlengkapanid;

    private TextView tvPerlengkapanid, tvKodePerlengkapan, tvNamaPerlengkapan, tvKet1, tvHarsat
            , tvQAwal, tvMAwal, tvQBeli, tvMBeli, tvQBeban, tvMBeban, tvQStok, tvMStok
            , capAwal, capBeli, capBeban, capStok;

    @Override
    public TabDataPerlengkapan tabInfo() {
        return perlengkapan;
    }

    /**
     * Both the amount and the quantity views of the purchase and expense rows open their table.
     * Fresh table instances are made here for the listeners and again in tampilItem for the sums.
     */
    private void onClickLinstener() {
        final TabBeliPerlengkapan tabBeli = new TabBeliPerlengkapan(this);
        final TabBebanPerlengkapan tabBeban = new TabBebanPerlengkapan(this);
        tampilActTab(tabBeli, capBeli, tvMBeli, tvQBeli);
        tampilActTab(tabBeban, capBeban, tvMBeban, tvQBeban);
    }

    private void setTampilan() {
        capAwal.setText(R.string.capPersediaanAwal);
        capBeli.setText(R.string.capPembelian);
        capBeban.setText(R.string.capBeban);
        capStok.setText(R.string.capStok);

        // Only the purchase and expense quantities get the inverted colour, matching the two rows
        // that respond to taps.
        tvQBeli.setTextColor(getResources().getColor(R.color.colorPrimaryInvert));
        tvQBeban.setTextColor(getResources().getColor(R.color.colorPrimaryInvert));

        Tampil.profilItem(this, perlengkapanid);
    }

    private void setUnderline() {
        Metode.setUnderline(tvMBeban, tvMBeli);
    }

    /**
     * Every given view gets its own listener. All of them pass the same table, the item table's
     * pk() and the item id to Tampil.actTab.
     */
    private void tampilActTab(final TabInfo tabInfo, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tampil.actTab(ActivityItemPerlengkapan.this, tabInfo, perlengkapan.pk(), perlengkapanid);
                }
            });
        }
    }

    /**
     * The placeholders ("-", an empty unit, zero decimals) stay on screen when the item row is not
     * found. The three queries run in one rawQuery call, and their results come back in the same
     * order: item row, purchase sum, expense sum.
     */
    private void tampilItem() {
        String kode = "-";
        String nama = "-";
        String ket1 = "";
        LocalDecimal harsat = new LocalDecimal();
        LocalDecimal qAwal = new LocalDecimal();
        LocalDecimal mAwal = new LocalDecimal();
        LocalDecimal qBeli = new LocalDecimal();
        LocalDecimal qBeban = new LocalDecimal();
        LocalDecimal qStok = new LocalDecimal();
        LocalDecimal mStok = new LocalDecimal();
        TabBeliPerlengkapan tabBeli = new TabBeliPerlengkapan(this);
        TabBebanPerlengkapan tabBeban = new TabBebanPerlengkapan(this);
        Hasil[] hasil = DbResult.rawQuery(
                GetQuery.selectLike(perlengkapan,
                        "kode, namaperlengkapan, ket1, harsat, qawal, mawal, beli, beban, stok, mstok", perlengkapanid),
                GetQuery.selectSum("perlengkapanid", perlengkapanid, tabBeli, "jumperlengkapan"),
                GetQuery.selectSum("perlengkapanid", perlengkapanid, tabBeban, "jumperlengkapan")
        );

        // Indexes 0 to 9 follow the column order in the select string, so a column added or moved
        // there must be matched here.
        if (hasil[0].moveToNext()) {
            kode = hasil[0].getString(0);
            nama = hasil[0].getString(1);
            ket1 = hasil[0].getString(2);
            harsat = hasil[0].getLocalDecimal(3);
            qAwal = hasil[0].getLocalDecimal(4);
            mAwal = hasil[0].getLocalDecimal(5);
            qBeli = hasil[0].getLocalDecimal(6);
            qBeban = hasil[0].getLocalDecimal(7);
            qStok = hasil[0].getLocalDecimal(8);
            mStok = hasil[0].getLocalDecimal(9);
        }
        // The purchase and expense amount views are set only when the sum query returns a row;
        // otherwise they keep their layout text.
        if (hasil[1].moveToNext()) {
            LocalDecimal jum = hasil[1].getLocalDecimal(0);
            tvMBeli.setText(jum.getFormatUangAkt());
        }
        if (hasil[2].moveToNext()) {
            LocalDecimal jum = hasil[2].getLocalDecimal(0);
            tvMBeban.setText(jum.getFormatUangAkt());
        }

        tvPerlengkapanid.setText(perlengkapanid);
        tvKodePerlengkapan.setText(kode);
        tvNamaPerlengkapan.setText(nama);
        // The unit note is shown as a suffix: ket1 "pcs" gives " / pcs", and an empty note shows
        // nothing.
        tvKet1.setText(ket1.isEmpty() ? "" : " / " + ket1);
        tvHarsat.setText(harsat.getFormatUangAkt());
        tvQAwal.setText(qAwal.floatToPlainString());
        tvMAwal.setText(mAwal.getFormatUangAkt());
        tvQBeli.setText(qBeli.floatToPlainString());
        tvQBeban.setText(qBeban.floatToPlainString());
        tvQStok.setText(qStok.floatToPlainString());
        tvMStok.setText(mStok.getFormatUangAkt());

        setUnderline();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_perlengkapan);

        tvPerlengkapanid = (TextView) findViewById(R.id.tvPerlengkapanidItemPerlengkapan);
        tvKodePerlengkapan = (TextView) findViewById(R.id.tvKodePerlengkapanItemPerlengkapan);
        tvNamaPerlengkapan = (TextView) findViewById(R.id.tvNamaPerlengkapanItemPerlengkapan);
        tvHarsat = (TextView) findViewById(R.id.tvHarsatItemPerlengkapan);
        tvKet1 = (TextView) findViewById(R.id.tvKet1ItemPerlengkapan);
        tvQAwal = (TextView) findViewById(R.id.tvQ1Detail4Item);
        tvMAwal = (TextView) findViewById(R.id.tvJum1Detail4Item);
        tvQBeli = (TextView) findViewById(R.id.tvQ2Detail4Item);
        tvMBeli = (TextView) findViewById(R.id.tvJum2Detail4Item);
        tvQBeban = (TextView) findViewById(R.id.tvQ3Detail4Item);
        tvMBeban = (TextView) findViewById(R.id.tvJum3Detail4Item);
        tvQStok = (TextView) findViewById(R.id.tvQ4Detail4Item);
        tvMStok = (TextView) findViewById(R.id.tvJum4Detail4Item);
        capAwal = (TextView) findViewById(R.id.cap1Detail4Item);
        capBeli = (TextView) findViewById(R.id.cap2Detail4Item);
        capBeban = (TextView) findViewById(R.id.cap3Detail4Item);
        capStok = (TextView) findViewById(R.id.cap4Detail4Item);

        // Intent.getExtras() returns null when the intent carries no extras, so any caller must
        // put the "id" extra.
        perlengkapanid = getIntent().getExtras().getString("id");
        perlengkapan = new TabDataPerlengkapan(this);

        initToolbar_lama();
        setTitle(R.string.capRincian);
        setSubtitle(R.string.capPerlengkapan);
        setTampilan();
        onClickLinstener();
        tampilItem();

        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }

    /**
     * The child's result code is passed on to this screen's caller whatever its value. With
     * RESULT_OK and request code 6 or 12 this screen also closes, while other codes leave it open
     * without reloading the figures.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 6) {
                finish();
            } else if (requestCode == 12) {
                finish();
            }
        }
    }
}
