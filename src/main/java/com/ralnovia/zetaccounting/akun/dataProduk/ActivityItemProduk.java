/*
 * Shows the detail screen for one product, whose id comes from the launching intent's "id" extra.
 * onCreate binds the header text views and eight ItemBox tiles, then creates the product table
 * helper and six transaction table helpers. tampilItem runs seven queries on a BackgroundTask: one
 * for the product row and six for totals per transaction table. onFinish then fills the views.
 * Tapping a transaction tile opens ActivityTab for that table, keyed on this product. A result
 * with request code 6, or code 12 with RESULT_OK, closes this screen.
 */
package com.ralnovia.zetaccounting.akun.dataProduk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.toolview.ItemBox;

/**
 * The table helpers are built with this activity as their argument. Their column objects later
 * supply column names for the queries and are read from the background thread.
 */
public class ActivityItemProduk extends ActItem {
    private TextView tvProdukid, tvKodeProduk, tvNamaProduk, tvHpp, tvGrosir, tvEceran, tvSatuan;
    private ItemBox itemAwal, itemBeli, itemJual, itemPrive, itemBeban, itemStok, itemReturBeli, itemReturJual;
    /**
     * Set once in onCreate from the intent extra. It is the filter value for every query and the
     * foreign key passed to ActivityTab.
     */
    private String produkid;
    /**
     * Returned by tabInfo; it stays null until onCreate assigns it.
     */
    private TabDataProduk produk;
    private TabBeliProduk tabBeliProduk;
    private TabJualProduk tabJualProduk;
    private TabPriveProduk tabPriveProduk;
    private TabBebanProduk tabBebanProduk;
    private TabReturJual tabReturJual;
    private TabReturBeliProduk tabReturBeliProduk;

    @Override
    public TabDataProduk tabInfo() {
        return produk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_produk);
        tvProdukid = findViewById(R.id.tvProdukidItemProduk);
        tvKodeProduk = findViewById(R.id.tvKodeProdukItemProduk);
        tvNamaProduk = findViewById(R.id.tvNamaProdukItemProduk);
        tvHpp = findViewById(R.id.tvHppItemProduk);
        tvGrosir = findViewById(R.id.tvGrosirItemProduk);
        tvEceran = findViewById(R.id.tvEceranItemProduk);
        tvSatuan = findViewById(R.id.tvSatuanItemProduk);
        itemAwal = new ItemBox(findViewById(R.id.itemAwalProduk));
        itemBeli = new ItemBox(findViewById(R.id.itemBeliProduk));
        itemJual = new ItemBox(findViewById(R.id.itemJualProduk));
        itemPrive = new ItemBox(findViewById(R.id.itemPriveProduk));
        itemBeban = new ItemBox(findViewById(R.id.itemBebanProduk));
        itemStok = new ItemBox(findViewById(R.id.itemStokProduk));
        itemReturBeli = new ItemBox(findViewById(R.id.itemReturBeliProduk));
        itemReturJual = new ItemBox(findViewById(R.id.itemReturJualProduk));
        tabReturBeliProduk = new TabReturBeliProduk(this);
        tabBeliProduk = new TabBeliProduk(this);
        tabJualProduk = new TabJualProduk(this);
        tabReturJual = new TabReturJual(this);
        tabPriveProduk = new TabPriveProduk(this);
        tabBebanProduk = new TabBebanProduk(this);

        itemAwal.setTitle(getString(R.string.capPersediaanAwal));
        itemBeli.setTitle(R.string.capPembelian);
        itemReturBeli.setTitle(R.string.capReturBeli);
        itemJual.setTitle(R.string.capJual);
        itemReturJual.setTitle(R.string.capReturJual);
        itemPrive.setTitle(R.string.capPrive);
        itemBeban.setTitle(R.string.capBeban);
        itemStok.setTitle(getString(R.string.capPersediaan));

        // Only the opening stock and current stock tiles get this background, which sets them
        // apart from the six clickable transaction tiles.
        itemAwal.setBackground(this, R.drawable.ic_subtitle_item2, R.color.darkText);
        itemStok.setBackground(this, R.drawable.ic_subtitle_item2, R.color.darkText);

        setOvalSize(itemAwal);
        setOvalSize(itemBeli);
        setOvalSize(itemReturBeli);
        setOvalSize(itemJual);
        setOvalSize(itemReturJual);
        setOvalSize(itemPrive);
        setOvalSize(itemBeban);
        setOvalSize(itemStok);
        // The caller must supply extras. Without any extras, getExtras returns null and this line
        // throws before the screen is filled.
        produkid = getIntent().getExtras().getString("id");
        // Must be assigned before tampilItem runs, because doInBackground reads its columns.
        // tampilFragTrx also calls produk.pk() when a tile is clicked.
        produk = new TabDataProduk(this);
        initToolbar_lama();
        setTitle(R.string.capRincian);
        setSubtitle(R.string.capProduk);
        onClickLinstener();
        // Starts the asynchronous load, so the views show their layout defaults until onFinish
        // runs.
        tampilItem();
        Tampil.profilItem(this, produkid);
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }

    /**
     * Opens the transaction list for one table. It passes the table name, the product table's key
     * column name and this product's id, so ActivityTab can filter on the foreign key. Request
     * code 3 is not one of the codes onActivityResult reacts to, so returning from here never
     * closes this screen.
     */
    private void tampilFragTrx(String namaTab) {
        Intent i = new Intent(this, ActivityTab.class);
        i.putExtra("namaTab", namaTab);
        i.putExtra("kolomPkTabData", produk.pk().getTabKolom());
        i.putExtra("foreignKeyValue", produkid);
        startActivityForResult(i, 3);
    }

    /**
     * Every box in the varargs gets its own listener, and each listener captures the same table
     * name. An empty argument list wires nothing.
     */
    private void setTextViewListener(final String namaTab, ItemBox... itemBox) {
        for (ItemBox box : itemBox) {
            box.setOnClickListener(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tampilFragTrx(namaTab);
                }
            });
        }
    }

    /**
     * Only the six transaction tiles are clickable. The opening stock and current stock tiles get
     * no listener. The strings are table names handed to ActivityTab as "namaTab".
     */
    private void onClickLinstener() {
        setTextViewListener("beliproduk", itemBeli);
        setTextViewListener("returbeliproduk", itemReturBeli);
        setTextViewListener("jualproduk", itemJual);
        setTextViewListener("returjual", itemReturJual);
        setTextViewListener("priveproduk", itemPrive);
        setTextViewListener("bebanproduk", itemBeban);
    }

    private void setOvalSize(ItemBox box) {
        // The same pixel size, read from the imageInList dimension, is applied to all eight tiles.
        box.setOvalSize(getResources().getDimensionPixelSize(R.dimen.imageInList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this reads as (RESULT_OK and code 12) or code 6. For
        // example, request code 6 with RESULT_CANCELED still calls finish, while code 12 with
        // RESULT_CANCELED does not.
        if (resultCode == RESULT_OK && requestCode == 12 || requestCode == 6)
            finish();
    }

    /**
     * Query building and execution happen in doInBackground. All view updates wait for onFinish,
     * which the BackgroundTask subclass is expected to run after the background step.
     */
    private void tampilItem() {
        new BackgroundTask(this) {
            Hasil[] hasils;

            @Override
            protected void doInBackground() {
                //dapatkan data produk
                String kolomItemProduk = GetQuery.kolomSelect(new KolomInfo[]{
                        produk.kode, produk.namaproduk, produk.modal,
                        produk.grosir, produk.eceran,
                        produk.qawal, produk.mawal, produk.beli, produk.jual, produk.prive, produk.beban,
                        produk.stok, produk.mstok,
                        produk.returjual, produk.returbeli,
                        produk.ket1});
                // The column array above fixes the positions onFinish reads. kode is 0, namaproduk
                // is 1, modal is 2, grosir and eceran are 3 and 4, and qawal through mstok are 5
                // to 12. returjual is 13, returbeli is 14, and ket1 is 15, which is shown as the
                // unit. Reordering that array shifts every getter index below.
                String selectItemProduk = GetQuery.selectLike(produk, kolomItemProduk, produkid);
                //dapatkan total penjualan
                String ttlJual = GetQuery.selectSum(tabJualProduk.produkid.getKolom(), produkid, tabJualProduk, tabJualProduk.jumproduk.getKolom());
                // Each total query is given the table's produkid column, the product id, the
                // table, and one column to total. Prive totals nilaiproduk, both return tables
                // total jumlah, and the others total jumproduk.
                String ttlBeli = GetQuery.selectSum(tabBeliProduk.produkid.getKolom(), produkid, tabBeliProduk, tabBeliProduk.jumproduk.getKolom());
                String ttlPrive = GetQuery.selectSum(tabPriveProduk.produkid.getKolom(), produkid, tabPriveProduk, tabPriveProduk.nilaiproduk.getKolom());
                String ttlBeban = GetQuery.selectSum(tabBebanProduk.produkid.getKolom(), produkid, tabBebanProduk, tabBebanProduk.jumproduk.getKolom());
                String ttlReturJual = GetQuery.selectSum(tabReturJual.produkid.getKolom(), produkid, tabReturJual, tabReturJual.jumlah.getKolom());
                String ttlReturBeli = GetQuery.selectSum(tabReturBeliProduk.produkid.getKolom(), produkid, tabReturBeliProduk, tabReturBeliProduk.jumlah.getKolom());
                // The result array follows the argument order. Index 0 is the product row, then 1
                // sale, 2 purchase, 3 prive, 4 expense, 5 sales return and 6 purchase return.
                // onFinish depends on exactly this mapping.
                hasils = DbResult.rawQuery(selectItemProduk, ttlJual, ttlBeli, ttlPrive, ttlBeban, ttlReturJual, ttlReturBeli);
            }

            @Override
            protected void onFinish() {
                // Only the first row of the product query is read. If the id matches no row, the
                // header fields keep their layout text, but the total tiles below are still
                // filled.
                Hasil dbJml = hasils[0];
                //item informasi produk
                if (dbJml.moveToNext()) {
                    String kode = dbJml.getString(0);
                    String namaProduk = dbJml.getString(1);
                    LocalDecimal hpp = dbJml.getLocalDecimal(2);
                    LocalDecimal grosir = dbJml.getLocalDecimal(3);
                    LocalDecimal eceran = dbJml.getLocalDecimal(4);
                    LocalDecimal qAwal = dbJml.getLocalDecimal(5);
                    LocalDecimal mAwal = dbJml.getLocalDecimal(6);
                    LocalDecimal beli = dbJml.getLocalDecimal(7);
                    LocalDecimal jual = dbJml.getLocalDecimal(8);
                    LocalDecimal prive = dbJml.getLocalDecimal(9);
                    LocalDecimal beban = dbJml.getLocalDecimal(10);
                    LocalDecimal stok = dbJml.getLocalDecimal(11);
                    LocalDecimal mstok = dbJml.getLocalDecimal(12);
                    LocalDecimal returJual = dbJml.getLocalDecimal(13);
                    LocalDecimal returBeli = dbJml.getLocalDecimal(14);
                    String satuan = dbJml.getString(15);
                    tvProdukid.setText(produkid);
                    tvKodeProduk.setText(kode);
                    tvNamaProduk.setText(namaProduk);
                    tvHpp.setText(hpp.getFormatUangAkt());
                    tvGrosir.setText(grosir.getFormatUangAkt());
                    tvEceran.setText(eceran.getFormatUangAkt());
                    // Each tile shows a quantity from the product row in its oval, as a plain
                    // number. The bottom line holds an accounting money format. For opening stock
                    // and current stock, the money figure comes from the product row itself (mawal
                    // and mstok).
                    itemAwal.setOvalText(qAwal.floatToPlainString());
                    itemAwal.setBottomText(mAwal.getFormatUangAkt());
                    itemBeli.setOvalText(beli.floatToPlainString());
                    itemJual.setOvalText(jual.floatToPlainString());
                    itemPrive.setOvalText(prive.floatToPlainString());
                    itemBeban.setOvalText(beban.floatToPlainString());
                    itemStok.setOvalText(stok.floatToPlainString());
                    itemStok.setBottomText(mstok.getFormatUangAkt());
                    itemReturJual.setOvalText(returJual.floatToPlainString());
                    itemReturBeli.setOvalText(returBeli.floatToPlainString());
                    tvSatuan.setText(satuan);
                }
                //penjualan
                if (hasils[1].moveToNext()) {
                    LocalDecimal modalJual = hasils[1].getLocalDecimal(0);
                    itemJual.setBottomText(modalJual.getFormatUangAkt());
                } else itemJual.setBottomText("-");
                // pembelian
                if (hasils[2].moveToNext()) {
                    LocalDecimal modalBeli = hasils[2].getLocalDecimal(0);
                    itemBeli.setBottomText(modalBeli.getFormatUangAkt());
                } else itemBeli.setBottomText("-");
                //prive
                if (hasils[3].moveToNext()) {
                    LocalDecimal nilaiPrive = hasils[3].getLocalDecimal(0);
                    itemPrive.setBottomText(nilaiPrive.getFormatUangAkt());
                } else itemPrive.setBottomText("-");//beban
                // Expense uses result index 4.
                if (hasils[4].moveToNext()) {
                    LocalDecimal nilaiBeban = hasils[4].getLocalDecimal(0);
                    itemBeban.setBottomText(nilaiBeban.getFormatUangAkt());
                } else itemBeban.setBottomText("-");
                //return jual
                if (hasils[5].moveToNext()) {
                    LocalDecimal nilaiReturJual = hasils[5].getLocalDecimal(0);
                    itemReturJual.setBottomText(nilaiReturJual.getFormatUangAkt());
                } else itemReturJual.setBottomText("-");
                //return beli
                if (hasils[6].moveToNext()) {
                    LocalDecimal nilaiReturBeli = hasils[6].getLocalDecimal(0);
                    itemReturBeli.setBottomText(nilaiReturBeli.getFormatUangAkt());
                } else itemReturBeli.setBottomText("-");
            }
        }.execute("AIP");
    }
}
