/*
 * Builds an on-screen report that shows, for cash, receivables, products, supplies, fixed assets,
 * depreciation, payables and the resulting capital, an opening amount, a closing amount and the
 * change between them. onCreate allocates the arrays and table helpers, then isiList runs a
 * background task. That task sums table columns through one batch of raw queries, derives the
 * changes and capital, fills captions and click listeners, and turns each component into three
 * Line2C rows. All per-component arrays share one slot layout, and later steps read what earlier
 * ones wrote, so the order of steps matters. Tapping an opening or closing row opens ActivityTab
 * for the table and column that value was summed from. The finished rows are handed to Adapter2C
 * in onFinish.
 */
package com.ralnovia.zetaccounting.report.perubahanpersediaan;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.adapter.adapter2c.Adapter2C;
import com.ralnovia.zetaccounting.adapter.adapter2c.Line2C;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActPerubahanPersediaan extends ActUtama {
    private TabKas tabKas;
    private TabDataCustomer tabDataCustomer;
    private TabDataProduk tabDataProduk;
    private TabDataPerlengkapan tabDataPerlengkapan;
    private TabPeralatanAwal tabPeralatanAwal;
    private TabDataPeralatan tabDataPeralatan;
    private TabDataSupplier tabDataSupplier;
    /**
     * Rows built in doInBackground and read in onFinish to make the adapter; 24 entries, three per
     * component, in the order isiList adds them.
     */
    ArrayList<Line2C> line2CS;
    /**
     * Each component array has three slots: 0 is the opening value, 1 the closing value and 2 the
     * closing minus opening.
     */
    private final int len = 3;
    /**
     * jumModal is not allocated in initVariable; getPersediaan returns a new array for it.
     */
    private LocalDecimal[] jumKas, jumPiutang,
            jumProduk, jumPerlengkapan, jumPeralatan, jumPenyusutan,
            jumUtang, jumModal;
    private String[] capKas, capPiutang,
            capProduk, capPerlengkapan, capPeralatan, capPenyusutan,
            capUtang, capModal;
    /**
     * Slot 2 of each listener array is never set, so change rows get null listeners and the plain
     * styling in getList.
     */
    private Line2C.OnViewHolderClickListener[] listenerKas,
            listenerPiutang, listenerProduk, listenerPerlengkapan, listenerPeralatan,
            listenerPenyusutan, listenerUtang, listenerModal;
    private ProgressBar progress;
    private RecyclerView rv;
    /**
     * Sign prefixes passed to getList; m goes with depreciation and payables, the two parts
     * subtracted in getPersediaan, and only decides the text colour.
     */
    private final String p = "+  ", m = "-  ";

    /**
     * Must run before isiList, since every step of the background task writes into these arrays
     * and queries through these table helpers.
     */
    private void initVariable() {
        jumKas = new LocalDecimal[len];
        jumPiutang = new LocalDecimal[len];
        jumProduk = new LocalDecimal[len];
        jumPerlengkapan = new LocalDecimal[len];
        jumPeralatan = new LocalDecimal[len];
        jumPenyusutan = new LocalDecimal[len];
        jumUtang = new LocalDecimal[len];

        capKas = new String[len];
        capPiutang = new String[len];
        capProduk = new String[len];
        capPerlengkapan = new String[len];
        capPeralatan = new String[len];
        capPenyusutan = new String[len];
        capUtang = new String[len];
        capModal = new String[len];

        listenerKas = new Line2C.OnViewHolderClickListener[len];
        listenerPiutang = new Line2C.OnViewHolderClickListener[len];
        listenerProduk = new Line2C.OnViewHolderClickListener[len];
        listenerPerlengkapan = new Line2C.OnViewHolderClickListener[len];
        listenerPeralatan = new Line2C.OnViewHolderClickListener[len];
        listenerPenyusutan = new Line2C.OnViewHolderClickListener[len];
        listenerUtang = new Line2C.OnViewHolderClickListener[len];
        listenerModal = new Line2C.OnViewHolderClickListener[len];

        tabKas = new TabKas(this);
        tabDataCustomer = new TabDataCustomer(this);
        tabDataProduk = new TabDataProduk(this);
        tabDataPerlengkapan = new TabDataPerlengkapan(this);
        tabPeralatanAwal = new TabPeralatanAwal(this);
        tabDataPeralatan = new TabDataPeralatan(this);
        tabDataSupplier = new TabDataSupplier(this);
    }

    private void initJumlah() {
        // Each string selects column sums over one table; the two-column and three-column sums are
        // read back by position below.
        String sKasAwal = GetQuery.select(tabKas, GetQuery.kolomSum(tabKas.awal));
        String sKasJumlah = GetQuery.select(tabKas, GetQuery.kolomSum(tabKas.jumlah));
        String sPiutang = GetQuery.select(tabDataCustomer, GetQuery.kolomSum(tabDataCustomer.periodelalu, tabDataCustomer.sisa));
        String sProduk = GetQuery.select(tabDataProduk, GetQuery.kolomSum(tabDataProduk.mawal, tabDataProduk.mstok));
        String sPerlengkapan = GetQuery.select(tabDataPerlengkapan, GetQuery.kolomSum(tabDataPerlengkapan.mawal, tabDataPerlengkapan.mstok));
        String sPeralatan = GetQuery.select(tabPeralatanAwal, GetQuery.kolomSum(tabPeralatanAwal.mawal, tabPeralatanAwal.penyusutanlalu));
        String sPenyusutan = GetQuery.select(tabDataPeralatan, GetQuery.kolomSum(tabDataPeralatan.mstok, tabDataPeralatan.totalpenyusutan, tabDataPeralatan.bebanrusak));
        String sUtang = GetQuery.select(tabDataSupplier, GetQuery.kolomSum(tabDataSupplier.periodelalu, tabDataSupplier.sisa));

        // All eight queries go through one rawQuery call and come back in the same order, which
        // the indexes below depend on.
        Hasil[] hasils = DbResult.rawQuery(sKasAwal, sKasJumlah,
                sPiutang,
                sProduk,
                sPerlengkapan,
                sPeralatan,
                sPenyusutan,
                sUtang);
        Hasil hKasAwal = hasils[0];
        Hasil hKasJumlah = hasils[1];
        Hasil hPiutang = hasils[2];
        Hasil hProduk = hasils[3];
        Hasil hPerlengkapan = hasils[4];
        Hasil hPeralatan = hasils[5];
        Hasil hPenyusutan = hasils[6];
        Hasil hUtang = hasils[7];
        // A slot is filled only when its query yields a row; the arithmetic that follows reads
        // every slot, so it relies on each sum query returning one row.
        if (hKasAwal.moveToNext()) {
            jumKas[0] = hKasAwal.getLocalDecimal(0);
        }
        if (hKasJumlah.moveToNext()) {
            jumKas[1] = hKasJumlah.getLocalDecimal(0);
        }
        if (hPiutang.moveToNext()) {
            jumPiutang[0] = hPiutang.getLocalDecimal(0);
            jumPiutang[1] = hPiutang.getLocalDecimal(1);
        }
        if (hProduk.moveToNext()) {
            jumProduk[0] = hProduk.getLocalDecimal(0);
            jumProduk[1] = hProduk.getLocalDecimal(1);
        }
        if (hPerlengkapan.moveToNext()) {
            jumPerlengkapan[0] = hPerlengkapan.getLocalDecimal(0);
            jumPerlengkapan[1] = hPerlengkapan.getLocalDecimal(1);
        }
        // Opening depreciation comes from the same initial-equipment query as opening equipment;
        // this block must run before the next one, which adds that value in.
        if (hPeralatan.moveToNext()) {
            jumPeralatan[0] = hPeralatan.getLocalDecimal(0);
            jumPenyusutan[0] = hPeralatan.getLocalDecimal(1);
        }
        if (hPenyusutan.moveToNext()) {
            jumPeralatan[1] = hPenyusutan.getLocalDecimal(0);
            LocalDecimal ld = hPenyusutan.getLocalDecimal(1);
            LocalDecimal ld2 = hPenyusutan.getLocalDecimal(2);
            // Closing depreciation is total depreciation plus damage expense plus opening
            // depreciation, e.g. 200 + 50 + 300 = 550.
            jumPenyusutan[1] = ld.tambah(ld2).tambah(jumPenyusutan[0]);
        }
        if (hUtang.moveToNext()) {
            jumUtang[0] = hUtang.getLocalDecimal(0);
            jumUtang[1] = hUtang.getLocalDecimal(1);
        }

        // The change slot is derived here for seven components; capital is left out because
        // getPersediaan builds all three of its slots next.
        initJumlah(jumKas, jumPiutang, jumProduk, jumPerlengkapan, jumPeralatan, jumPenyusutan, jumUtang);
        jumModal = getPersediaan();
    }

    /**
     * For each slot: cash + receivables + products + supplies + equipment − depreciation −
     * payables, e.g. 1000 + 200 + 0 + 0 + 500 − 100 − 300 = 1300. Slot 2 of every input is already
     * a change, so slot 2 of the result is the combined change.
     */
    private LocalDecimal[] getPersediaan() {
        final int len = 3;
        LocalDecimal[] ldPersediaan = new LocalDecimal[len];
        for (int i = 0; i < ldPersediaan.length; i++) {
            ldPersediaan[i] = jumKas[i].tambah(jumPiutang[i])
                    .tambah(jumProduk[i])
                    .tambah(jumPerlengkapan[i])
                    .tambah(jumPeralatan[i])
                    .kurang(jumPenyusutan[i])
                    .kurang(jumUtang[i]);
        }
        return ldPersediaan;
    }

    /**
     * For each array, slot 2 = slot 1 − slot 0, e.g. opening 100 and closing 150 give 50, and a
     * fall gives a negative value; slots 0 and 1 must be non-null.
     */
    private void initJumlah(LocalDecimal[]... localDecimals) {
        for (LocalDecimal[] ldDecimals : localDecimals) {
            ldDecimals[2] = ldDecimals[1].kurang(ldDecimals[0]);
        }
    }

    /**
     * The locals shadow the caption fields, and initCap(String, String[]) expands each resource
     * string into the matching field array. Equipment rows use the fixed-asset caption and
     * depreciation rows the asset-expense caption.
     */
    private void initCap() {
        String capKas = getString(R.string.capKas);
        String capPiutang = getString(R.string.capPiutang);
        String capProduk = getString(R.string.capProduk);
        String capPerlengkapan = getString(R.string.capPerlengkapan);
        String capAsetTetap = getString(R.string.capAsetTetap);
        String capBebanAset = getString(R.string.capBebanAset);
        String capUtang = getString(R.string.capUtang);
        String capModal = getString(R.string.capModal);

        initCap(capKas, this.capKas);
        initCap(capPiutang, this.capPiutang);
        initCap(capProduk, this.capProduk);
        initCap(capPerlengkapan, this.capPerlengkapan);
        initCap(capAsetTetap, this.capPeralatan);
        initCap(capBebanAset, this.capPenyusutan);
        initCap(capUtang, this.capUtang);
        initCap(capModal, this.capModal);
    }

    /**
     * Opening slots point at the opening column and closing slots at the current column of the
     * same table. Equipment and depreciation are the exception: their opening values come from the
     * initial-equipment table and their closing values from the equipment data table.
     */
    private void initListener() {
        listenerKas[0] = getListener(tabKas, tabKas.awal);
        listenerKas[1] = getListener(tabKas, tabKas.jumlah);

        listenerPiutang[0] = getListener(tabDataCustomer, tabDataCustomer.periodelalu);
        listenerPiutang[1] = getListener(tabDataCustomer, tabDataCustomer.sisa);

        listenerProduk[0] = getListener(tabDataProduk, tabDataProduk.mawal);
        listenerProduk[1] = getListener(tabDataProduk, tabDataProduk.mstok);

        listenerPerlengkapan[0] = getListener(tabDataPerlengkapan, tabDataPerlengkapan.mawal);
        listenerPerlengkapan[1] = getListener(tabDataPerlengkapan, tabDataPerlengkapan.mstok);

        listenerPeralatan[0] = getListener(tabPeralatanAwal, tabPeralatanAwal.mawal);
        listenerPeralatan[1] = getListener(tabDataPeralatan, tabDataPeralatan.mstok);

        listenerPenyusutan[0] = getListener(tabPeralatanAwal, tabPeralatanAwal.penyusutanlalu);
        listenerPenyusutan[1] = getListener(tabDataPeralatan, tabDataPeralatan.totalpenyusutan);

        listenerUtang[0] = getListener(tabDataSupplier, tabDataSupplier.periodelalu);
        listenerUtang[1] = getListener(tabDataSupplier, tabDataSupplier.sisa);

        // Capital has no source column; a non-null no-op listener still gives its rows the bold,
        // underlined style in getList, and isiList later clears both listeners.
        Line2C.OnViewHolderClickListener klikKosong = new Line2C.OnViewHolderClickListener() {
            @Override
            public void onClick(int position, RecyclerView.ViewHolder viewHolder) {

            }
        };
        listenerModal[0] = klikKosong;
        listenerModal[1] = klikKosong;
    }

    private void isiList() {
        // doInBackground runs the steps in dependency order: sums and changes first, then
        // captions, then listeners, because getList reads all three. Its result reaches onFinish
        // through the line2CS field.
        BackgroundTask backgroundTask = new BackgroundTask(this) {
            @Override
            protected void doInBackground() {
                initJumlah();
                initCap();
                initListener();
                int marginTop = getResources().getDimensionPixelSize(R.dimen.pading);

                line2CS = new ArrayList<>();
                line2CS.addAll(getList(p, capKas, jumKas, listenerKas));
                line2CS.addAll(getList(p, capPiutang, jumPiutang, listenerPiutang));
                line2CS.addAll(getList(p, capProduk, jumProduk, listenerProduk));
                line2CS.addAll(getList(p, capPerlengkapan, jumPerlengkapan, listenerPerlengkapan));
                line2CS.addAll(getList(p, capPeralatan, jumPeralatan, listenerPeralatan));
                line2CS.addAll(getList(m, capPenyusutan, jumPenyusutan, listenerPenyusutan));
                line2CS.addAll(getList(m, capUtang, jumUtang, listenerUtang));
                line2CS.addAll(getList(p, capModal, jumModal, listenerModal));

                // Only the first row gets a top margin, spacing the list from the top of the view.
                line2CS.get(0).setMarginTop(marginTop);

                // With 24 rows the last index is 23, so l1 is row 21 (opening capital) and l2 is
                // row 22 (closing capital). The capital change row 23 keeps its getList styling.
                int ukListAkhir = line2CS.size() - 1;
                Line2C l1 = line2CS.get(ukListAkhir - 2);
                Line2C l2 = line2CS.get(ukListAkhir - 1);
                final Drawable background = ContextCompat.getDrawable(ActPerubahanPersediaan.this, R.color.emptyColor);
                final int MERAH = getResources().getColor(R.color.colorMaroon);
                final int HITAM = getResources().getColor(R.color.black);
                // Clearing the listeners and switching the background turns the two capital rows
                // from drill-down rows into plain totals.
                l1.setListener(null);
                l2.setListener(null);
                l1.setBackground(background);
                l2.setBackground(background);

                // Re-setting C1 and C2 through toString keeps only their characters, so styling
                // added in getList is not carried into these rows.
                l1.setC1(l1.getC1().toString());
                l1.setC2(l1.getC2().toString());
                l2.setC1(l2.getC1().toString());
                l2.setC2(l2.getC2().toString());

                // The colour is recomputed from the amount parsed back out of C2: a negative
                // capital shows in maroon, and zero or more in black.
                l1.setTextColor(LocalDecimal.valueOf(l1.getC2().toString()).doubleValue() < 0 ? MERAH : HITAM);
                l2.setTextColor((LocalDecimal.valueOf(l2.getC2().toString()).doubleValue() < 0 ? MERAH : HITAM));
                l1.setTextStyle(Typeface.BOLD);
                l2.setTextStyle(Typeface.BOLD);
            }

            @Override
            protected void onFinish() {
                // The adapter and layout manager are attached only here, once line2CS is complete.
                Adapter2C a2C = new Adapter2C(line2CS);
                rv.setAdapter(a2C);
                rv.setLayoutManager(new LinearLayoutManager(ActPerubahanPersediaan.this));
            }
        };
        backgroundTask.execute("APP");
    }

    /**
     * Turns one component's three slots into three rows. tanda only affects the colour, while the
     * change in slot 2 decides the change caption and the arrow on the closing row.
     */
    private ArrayList<Line2C> getList(String tanda, String capKomp[], LocalDecimal[] jumKomp, Line2C.OnViewHolderClickListener[] onViewHolderClickListeners) {
        ArrayList<Line2C> line2CS = new ArrayList<>();
        LocalDecimal ldSelisih = jumKomp[2];
        // The change caption becomes the increase string for a positive change and the decrease
        // string for a negative one. At exactly zero it keeps the initCap text.
        capKomp[2] = (ldSelisih.doubleValue() > 0) ? getString(R.string.capBertambah) : ((ldSelisih.doubleValue() < 0) ? getString(R.string.capBerkurang) : capKomp[2]);

        for (int i = 0; i < jumKomp.length; i++) {
            // pad is half the base padding, so the start padding of pad * 2 equals the base
            // padding when that is even.
            int pad = getResources().getDimensionPixelSize(R.dimen.pading) / 2;
            Drawable background = null;
            Drawable drawableEnd = null;
            Line2C l2C = new Line2C(capKomp[i], null);
            l2C.setC2(jumKomp[i].getFormatUangAkt());
            l2C.setListener(onViewHolderClickListeners[i]);
            l2C.setPaddingStart(pad * 2);
            l2C.setC1(capKomp[i]);

            // Only the closing row gets an arrow: up when the change is positive, down when it is
            // negative, and none at zero.
            if (i == 1) {
                drawableEnd = (ldSelisih.doubleValue() > 0) ? ContextCompat.getDrawable(this, R.drawable.ic_panah_up)
                        : ((ldSelisih.doubleValue() < 0) ? ContextCompat.getDrawable(this, R.drawable.ic_panah_down) : drawableEnd);

                capKomp[i] = (ldSelisih.doubleValue() > 0) ? getString(R.string.capBertambah)
                        : ((ldSelisih.doubleValue() < 0) ? getString(R.string.capBerkurang) : capKomp[i]);
                l2C.setDrawableEnd(drawableEnd);
            }

            // Rows with a listener (opening and closing) are bold and underlined and use the
            // clickable background. Change rows have no listener, so they are italic and get a
            // bottom margin that separates one component group from the next.
            if (onViewHolderClickListeners[i] != null) {
                MetVal.setUnderline(l2C.getC1());
                MetVal.setUnderline(l2C.getC2());
                l2C.setTextStyle(Typeface.BOLD);
                background = ContextCompat.getDrawable(this, R.drawable.bg_list2);
            } else {
                l2C.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.pading2));
                background = ContextCompat.getDrawable(this, R.color.listColor1);
                l2C.setTextStyle(Typeface.ITALIC);
            }
            // Padding End
            int padEnd = getResources().getDimensionPixelSize(R.dimen.iconTv) + getResources().getDimensionPixelSize(R.dimen.pading) + pad;
            // Rows without an arrow reserve the icon width plus base padding at the end, so their
            // amounts line up with a closing row that shows an arrow.
            padEnd = l2C.getDrawableEnd() == null ? padEnd : pad;
            l2C.setPaddingEnd(padEnd);

            // tanda is compared against the m prefix; any other prefix counts as plus.
            String tandaAngka = tanda.equals("-  ") ? "-" : "+";
            // Integer.valueOf accepts "+1" and "-1". The product is negative, giving maroon, when
            // a plus component is below zero or a minus component is above zero; e.g. payables of
            // 500 give −1 × 1 = −1 and show in maroon.
            l2C.setTextColor((Integer.valueOf(tandaAngka + "1") * ((jumKomp[i].doubleValue() < 0) ? -1 : 1)) < 0 ? getResources().getColor(R.color.colorMaroon) : getResources().getColor(R.color.black));
            l2C.setBackground(background);

            line2CS.add(l2C);
        }
        return line2CS;
    }

    /**
     * Fills slots 0 and 1 with the component name plus the opening or closing label in
     * parentheses, and slot 2 with the generic change caption that getList may replace.
     */
    private void initCap(String awal, String[] caps) {
        String sAwal = getString(R.string.capAwal);
        String sAkhir = getString(R.string.capAkhir);
        caps[0] = awal + " (" + sAwal + ")";
        caps[1] = awal + " (" + sAkhir + ")";
        caps[2] = getString(R.string.capPerubahanPersediaan);
    }

    /**
     * Each listener captures its table and column and ignores the clicked position.
     */
    private Line2C.OnViewHolderClickListener getListener(TabInfo tabInfo, String kolomVal1) {
        return new Line2C.OnViewHolderClickListener() {
            @Override
            public void onClick(int position, RecyclerView.ViewHolder viewHolder) {
                tampilActTab(tabInfo, kolomVal1);
            }
        };
    }

    /**
     * Resolves the column metadata to its column name and passes that to the string overload.
     */
    private Line2C.OnViewHolderClickListener getListener(TabInfo tabInfo, KolomInfo kolomInfo) {
        return getListener(tabInfo, kolomInfo.getTabKolom());
    }

    /**
     * ActivityTab receives the table name and the column through the namaTab and kolomVal1 extras
     * and is started with request code 3.
     */
    private void tampilActTab(TabInfo tab, String kolomVal1) {
        Intent intent = new Intent(this, ActivityTab.class);
        intent.putExtra("namaTab", tab.namaTab());
        intent.putExtra("kolomVal1", kolomVal1);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // rv must be looked up before isiList, whose onFinish sets its adapter, and initVariable
        // must run before isiList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        progress = findViewById(R.id.progress);
        rv = findViewById(R.id.rv);
        initToolbar_lama();
        setSubtitle(R.string.capLaporanPersediaan);
        initVariable();
        isiList();
    }
}
