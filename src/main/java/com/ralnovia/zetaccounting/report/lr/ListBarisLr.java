/*
 * Builds the rows of a profit-and-loss and capital-change report for a user-chosen date range.
 * getBarisLr asks querySelectLr for twenty SUM queries, runs them together through
 * DbResult.rawQuery, and copies each single result row into the aggregate fields by position.
 * Period transactions are limited to the date range, while opening balances are summed without a
 * date filter. setJumlah then derives the subtotals from those fields, and isiBaris lays out
 * caption rows, source-linked amount rows and total rows in a fixed order. The fields are shared
 * state between these steps, so the call order inside getBarisLr matters.
 */
package com.ralnovia.zetaccounting.report.lr;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

import java.util.ArrayList;
import java.util.Date;

public class ListBarisLr {
    //data result baris lr

    private LocalDecimal jumJual;
    /**
     * Cost-of-goods sum over jualproduk.mjualproduk; it is read from the same result row as
     * jumJual and disJual.
     */
    private LocalDecimal hpp;
    private LocalDecimal disJual;
    private LocalDecimal jumpend;
    private LocalDecimal disPend;
    private LocalDecimal disBeliProduk;
    private LocalDecimal disBeliLengkap;
    private LocalDecimal disBeliAset;
    private LocalDecimal bebanKas;
    private LocalDecimal bebanProduk;
    private LocalDecimal bebanPerlengkapan;
    /**
     * Sum of jualproduk.jumbeban, charges billed to customers; setJumlah subtracts it from
     * expenses rather than adding it.
     */
    private LocalDecimal bebanCustomer;
    private LocalDecimal priveKas;
    private LocalDecimal priveProduk;
    private LocalDecimal piutangLalu;
    /**
     * The fields from here to kasAwal, plus utangLalu and penyusutanLalu, are opening balances
     * from master tables and are summed without the date filter.
     */
    private LocalDecimal produkAwal;
    private LocalDecimal perlengkapanAwal;
    /**
     * Filled from the second column of the penyusutanLalu query, not from a query of its own.
     */
    private LocalDecimal peralatanAwal;
    private LocalDecimal kasAwal;
    private LocalDecimal utangLalu;
    private LocalDecimal penyusutanLalu;
    private LocalDecimal bebanPenyusutan;
    private LocalDecimal bebanAsetRusak;
    /**
     * jumReturJual is the returned sales amount and mReturJual the product cost of those returns;
     * both come from one returjual row.
     */
    private LocalDecimal jumReturJual;
    private LocalDecimal mReturJual;

    //variabel pendukung
    private final AppCompatActivity act;
    /**
     * Stays null until getBarisLr runs; isiBaris() replaces it with a new list on every call, so
     * each report call returns a fresh list.
     */
    private ArrayList<BarisLr> barisLrs;
    /**
     * Both bounds are inclusive: filterTgl compares with >= and <=.
     */
    private final Date tglAwalUser, tglAkhirUser;

    //jumlah jumlah baris
    private LocalDecimal jualBersih, hppBersih, labaJual, labaPend;
    private LocalDecimal disBeli, labaKotor;
    private LocalDecimal bebanOps, bebanAset, beban, labaRugi;
    private LocalDecimal jumPrive, perubahanModal, modalAwal, modalAkhir;

    /**
     * Only stores the activity and dates; no query runs until getBarisLr is called.
     */
    public ListBarisLr(AppCompatActivity act1, Date awal, Date akhir) {
        act= act1;
        tglAwalUser= awal;
        tglAkhirUser= akhir;
    }

    public ArrayList<BarisLr> getBarisLr() {
        String[] sql= querySelectLr();
        Hasil hasilJual, hasilPend, hasilBeliProduk, hasilBeliLengkap, hasilBeliAset,
                hasilBebanKas, hasilBebanProduk, hasilBebanPerlengkapan, hasilBebanCustomer,
                hasilPriveKas, hasilPriveProduk, hasilPiutangLalu, hasilProdukAwal,
                hasilPerlengkapanAwal, hasilKasAwal, hasilUtangLalu, hasilPenyusutanLalu,
                hasilBebanPenyusutan, hasilBebanAsetRusak, hasilReturJual;
        // Results are read by position, so index i here must match element i of the array built in
        // querySelectLr(); adding or reordering a query means changing both places.
        Hasil[] hasil = DbResult.rawQuery(sql);
        //jualProduk
        hasilJual = hasil[0];
        hasilPend = hasil[1];
        hasilBeliProduk = hasil[2];
        hasilBeliLengkap = hasil[3];
        hasilBeliAset = hasil[4];
        hasilBebanKas = hasil[5];
        hasilBebanProduk = hasil[6];
        hasilBebanPerlengkapan = hasil[7];
        hasilBebanCustomer = hasil[8];
        hasilPriveKas = hasil[9];
        hasilPriveProduk = hasil[10];
        // Indices 11 to 16 are the opening-balance queries without a date filter; index 16 carries
        // two columns.
        hasilPiutangLalu = hasil[11];
        hasilProdukAwal = hasil[12];
        hasilPerlengkapanAwal = hasil[13];
        hasilKasAwal = hasil[14];
        hasilUtangLalu = hasil[15];
        hasilPenyusutanLalu = hasil[16];
        hasilBebanPenyusutan = hasil[17];
        hasilBebanAsetRusak = hasil[18];
        hasilReturJual = hasil[19];
        //passing result ke variabel dan tabel
        if (hasilJual.moveToNext()) {
            // Each query is a SUM with no GROUP BY, so it returns a single row and one moveToNext
            // is enough.
            jumJual = hasilJual.getLocalDecimal(0);
            hpp = hasilJual.getLocalDecimal(1);
            disJual = hasilJual.getLocalDecimal(2);
        }
        if (hasilPend.moveToNext()) {
            jumpend = hasilPend.getLocalDecimal(0);
            disPend = hasilPend.getLocalDecimal(1);
        }
        if (hasilBeliProduk.moveToNext()) {
            disBeliProduk = hasilBeliProduk.getLocalDecimal(0);
        }
        if (hasilBeliLengkap.moveToNext()) {
            disBeliLengkap = hasilBeliLengkap.getLocalDecimal(0);
        }
        if (hasilBeliAset.moveToNext()) {
            disBeliAset = hasilBeliAset.getLocalDecimal(0);
        }
        if (hasilBebanKas.moveToNext()) {
            bebanKas = hasilBebanKas.getLocalDecimal(0);
        }
        if (hasilBebanProduk.moveToNext()) {
            bebanProduk = hasilBebanProduk.getLocalDecimal(0);
        }
        if (hasilBebanPerlengkapan.moveToNext()) {
            bebanPerlengkapan = hasilBebanPerlengkapan.getLocalDecimal(0);
        }
        if (hasilBebanCustomer.moveToNext()) {
            bebanCustomer = hasilBebanCustomer.getLocalDecimal(0);
        }
        if (hasilPriveKas.moveToNext()) {
            priveKas = hasilPriveKas.getLocalDecimal(0);
        }
        if (hasilPriveProduk.moveToNext()) {
            priveProduk = hasilPriveProduk.getLocalDecimal(0);
        }
        if (hasilPiutangLalu.moveToNext()) {
            piutangLalu = hasilPiutangLalu.getLocalDecimal(0);
        }
        if (hasilProdukAwal.moveToNext()) {
            produkAwal = hasilProdukAwal.getLocalDecimal(0);
        }
        if (hasilPerlengkapanAwal.moveToNext()) {
            perlengkapanAwal = hasilPerlengkapanAwal.getLocalDecimal(0);
        }
        if (hasilKasAwal.moveToNext()) {
            kasAwal = hasilKasAwal.getLocalDecimal(0);
        }
        if (hasilUtangLalu.moveToNext()) {
            utangLalu = hasilUtangLalu.getLocalDecimal(0);
        }
        if (hasilPenyusutanLalu.moveToNext()) {
            // Column order follows the query built from tabAwalAset.penyusutanlalu then
            // tabAwalAset.mawal, so column 0 is prior depreciation and column 1 opening equipment
            // value.
            penyusutanLalu = hasilPenyusutanLalu.getLocalDecimal(0);
            peralatanAwal = hasilPenyusutanLalu.getLocalDecimal(1);
        }
        if (hasilBebanPenyusutan.moveToNext()) {
            bebanPenyusutan = hasilBebanPenyusutan.getLocalDecimal(0);
        }
        if (hasilBebanAsetRusak.moveToNext()) {
            bebanAsetRusak = hasilBebanAsetRusak.getLocalDecimal(0);
        }
        if (hasilReturJual.moveToNext()) {
            // Column 0 is returjual.jumlah and column 1 is returjual.mproduk, matching the order
            // passed in querySelectLr().
            jumReturJual = hasilReturJual.getLocalDecimal(0);
            mReturJual = hasilReturJual.getLocalDecimal(1);
        }
        //mengisi jumlah
        setJumlah();
        //menginsi baris lr
        isiBaris();
        // setJumlah has to run before isiBaris because the rows read the derived totals; in the
        // other order those totals would still be null when the rows are built.
        return barisLrs;
    }

    //isi baris
    private void isiBaris(String capLeft, LocalDecimal value, int jenis, String namaTab, KolomInfo refKolom) {
        // Resolves the table metadata by its name string, so the name must match a table that
        // TabInfo knows; the row then carries that table and the given column, which may be null.
        TabInfo info = TabInfo.tabInfo(act, namaTab);
        barisLrs.add(new BarisLr(capLeft, value, jenis, act, info, refKolom));
    }

    /**
     * Used for total rows, which have no single source table or column to link to.
     */
    private void isiBaris(String capLeft, LocalDecimal value, int jenis) {
        barisLrs.add(new BarisLr(capLeft, value, jenis, act, null, null));
    }

    /**
     * Caption rows carry a zero value, kind TITLE, and no table or column link.
     */
    private void isiBaris(String capLeft) {
        barisLrs.add(new BarisLr(capLeft, LocalDecimal.valueOf(0L), BarisLr.TITLE, act, null, null));
    }

    /**
     * Builds every report row in a fixed top-to-bottom order: sales, other income, purchase
     * discounts, gross profit, operating expenses, fixed-asset expenses, profit or loss,
     * withdrawals, capital change, opening capital and closing capital. The kind constant passed
     * with each row does not feed any arithmetic; every total was already computed by setJumlah.
     */
    private void isiBaris() {
        String capDis = act.getString(R.string.capDis);
        String capJual = act.getString(R.string.capJual);
        String capJumJual = act.getString(R.string.capJumJual);
        String capHpp = act.getString(R.string.capHpp);
        String capLabaJual = act.getString(R.string.capLabaJual);
        String capPend = act.getString(R.string.capPend);
        String capJumPend = act.getString(R.string.capJumPend);
        String capLabaPend = act.getString(R.string.capLabaPend);
        String capDisBeli = act.getString(R.string.capDisBeli);
        String capDisBeliProduk = act.getString(R.string.capDisBeliProduk);
        String capDisBeliLengkap = act.getString(R.string.capDisBeliLengkap);
        String capDisAsetTetap = act.getString(R.string.capDisAsetTetap);
        String capTotalDisBeli = act.getString(R.string.capTotalDisBeli);
        String capLabaKotor = act.getString(R.string.capLabaKotor);
        String capBebanOperasional = act.getString(R.string.capBebanOperasional);
        String capBebanKas = act.getString(R.string.capBebanKas);
        String capBebanProduk = act.getString(R.string.capBebanProduk);
        String capBebanLengkap = act.getString(R.string.capBebanLengkap);
        String capBebanAset = act.getString(R.string.capBebanAset);
        String capBebanPenyusutan = act.getString(R.string.capBebanPenyusutan);
        String capBebanRusakAsetTetap = act.getString(R.string.capBebanRusakAsetTetap);
        String capBiayaTambahanUntukCustomer = act.getString(R.string.capBiayaTambahanUntukCustomer);
        String capTotalBebanOperasional = act.getString(R.string.capTotalBebanOperasional);
        String capLR = act.getString(R.string.capLR);
        String capPrive = act.getString(R.string.capPrive);
        String capPriveKas = act.getString(R.string.capPriveKas);
        String capPriveProduk = act.getString(R.string.capPriveProduk);
        String capMPrive = act.getString(R.string.capMPrive);
        String capPerubahanModal = act.getString(R.string.capPerubahanModal);
        String capModalAwal = act.getString(R.string.capModalAwal);
        String capPiutangPeriodeLalu = act.getString(R.string.capPiutangPeriodeLalu1);
        String capProdukAwal = act.getString(R.string.capProdukAwal);
        String capPerlengkapanAwal = act.getString(R.string.capPerlengkapanAwal);
        String capAsetAwal = act.getString(R.string.capAsetAwal);
        String capKasAwal = act.getString(R.string.capKasAwal);
        String capUtangPeriodeLalu = act.getString(R.string.capUtangPeriodeLalu1);
        String capPenyusutanLalu = act.getString(R.string.capPenyusutanLalu);
        String capModalAkhir = act.getString(R.string.capModalAkhir);
        String capReturJual = act.getString(R.string.capReturJual);
        String capJualBersih = act.getString(R.string.capJualBersih);
        String capHppReturJual = act.getString(R.string.capHppReturJual);
        String capHppBersih = act.getString(R.string.capHppBersih);
        // A new list is created here, so the rows from an earlier call are not added to.
        barisLrs= new ArrayList<>();
        //penjualan---------------------------------------------
        TabJualProduk jualproduk = new TabJualProduk(act);
        TabReturJual returJual = new TabReturJual(act);
        isiBaris(capJual);
        //jumlah jual
        isiBaris(capJumJual, jumJual, BarisLr.PLUS2, "jualproduk", jualproduk.jumproduk);
        //jumlah returJual
        isiBaris(capReturJual, jumReturJual, BarisLr.MIN2, "returjual", returJual.jumlah);
        //jual bersih
        isiBaris(capJualBersih, jualBersih, BarisLr.JUMLAHPLUS2);
        //hpp
        isiBaris(capHpp, hpp, BarisLr.MIN2, "jualproduk", jualproduk.mjualproduk);
        //hpp retur jual
        isiBaris(capHppReturJual, mReturJual, BarisLr.PLUS2, "returjual", returJual.mproduk);
        //hpp bersih
        isiBaris(capHppBersih, hppBersih, BarisLr.JUMLAHMIN2);
        //diskon jual
        isiBaris(capDis, disJual, BarisLr.MIN, "jualproduk", jualproduk.dis);
        //laba jual
        isiBaris(capLabaJual, labaJual, BarisLr.JUMLAH);
        //pendapatan----------------------------------------------
        TabPendapatan pendapatan = new TabPendapatan(act);
        isiBaris(capPend);
        //jumlah pendapatan
        isiBaris(capJumPend, jumpend, BarisLr.PLUS, "pendapatan", pendapatan.jumpendapatan);
        //diskon pendapatan
        isiBaris(capDis, disPend, BarisLr.MIN, "pendapatan", pendapatan.dis);
        //laba pend
        isiBaris(capLabaPend, labaPend, BarisLr.JUMLAH);
        //beli-----------------------------------------------------
        isiBaris(capDisBeli);
        //diskon beli produk
        TabBeliProduk beliProduk = new TabBeliProduk(act);
        // Purchase discounts are listed as additions because setJumlah adds disBeli to gross
        // profit.
        isiBaris(capDisBeliProduk, disBeliProduk, BarisLr.PLUS, "beliproduk", beliProduk.dis);
        //diskon beli perlengkapan
        TabBeliPerlengkapan beliPerlengkapan = new TabBeliPerlengkapan(act);
        isiBaris(capDisBeliLengkap, disBeliLengkap, BarisLr.PLUS, "beliperlengkapan", beliPerlengkapan.dis);
        //diskon beli peralatan
        TabBeliPeralatan beliPeralatan = new TabBeliPeralatan(act);
        isiBaris(capDisAsetTetap, disBeliAset, BarisLr.PLUS, "beliperalatan", beliPeralatan.dis);
        //sum diskon beli
        isiBaris(capTotalDisBeli, disBeli, BarisLr.JUMLAH);
        //laba kotor
        isiBaris(capLabaKotor, labaKotor, BarisLr.BIG_TITLE);
        //beban operasional-----------------------------------------
        isiBaris(capBebanOperasional);
        //beban customer
        isiBaris(capBiayaTambahanUntukCustomer, bebanCustomer, BarisLr.PLUS, "jualproduk", jualproduk.jumbeban);
        //beban kas
        TabBebanKas bebanKas = new TabBebanKas(act);
        // The local TabBebanKas has the same name as the field, so the summed amount has to be
        // read through this.bebanKas; the same pattern repeats for bebanProduk and
        // bebanPerlengkapan.
        isiBaris(capBebanKas, this.bebanKas, BarisLr.MIN, "bebankas", bebanKas.jumkas);
        //beban produk
        TabBebanProduk bebanProduk = new TabBebanProduk(act);
        isiBaris(capBebanProduk, this.bebanProduk, BarisLr.MIN, "bebanproduk", bebanProduk.jumproduk);
        //beban perlengkapan
        TabBebanPerlengkapan bebanPerlengkapan = new TabBebanPerlengkapan(act);
        isiBaris(capBebanLengkap, this.bebanPerlengkapan, BarisLr.MIN, "bebanperlengkapan", bebanPerlengkapan.jumperlengkapan);
        //sum total beban operasional
        isiBaris(capTotalBebanOperasional, bebanOps, BarisLr.JUMLAH);
        //beban aset tetap------------------------------------------
        isiBaris(capBebanAset);
        //penyusutan
        isiBaris(capBebanPenyusutan, bebanPenyusutan, BarisLr.MIN, "penyusutanperalatan", null);
        //beban rusak
        TabBebanPeralatanRusak bebanPeralatanRusak = new TabBebanPeralatanRusak(act);
        isiBaris(capBebanRusakAsetTetap, bebanAsetRusak, BarisLr.MIN, "bebanperalatanrusak", bebanPeralatanRusak.jumlah);
        //sum beban aset tetap
        isiBaris(capBebanAset, bebanAset, BarisLr.JUMLAH);
        //total L/R
        isiBaris(capLR, labaRugi, BarisLr.BIG_TITLE);
        //prive-----------------------------------------------------
        isiBaris(capPrive);
        //prive kas
        isiBaris(capPriveKas, priveKas, BarisLr.MIN, "privekas", null);
        //priveProduk
        isiBaris(capPriveProduk, priveProduk, BarisLr.MIN, "priveproduk", null);
        //totalPrive
        isiBaris(capMPrive, jumPrive, BarisLr.JUMLAH);
        //perubahan modal-------------------------------------------
        isiBaris(capPerubahanModal, perubahanModal, BarisLr.BIG_TITLE);
        //modal awal--------------------------------------
        isiBaris(capModalAwal);
        //piutang lalu
        TabDataCustomer periodeLalu = new TabDataCustomer(act);
        // The opening-capital rows list receivables, stock, supplies, equipment and cash as
        // additions and supplier debt and prior depreciation as subtractions, matching the formula
        // for modalAwal in setJumlah.
        isiBaris(capPiutangPeriodeLalu, piutangLalu, BarisLr.PLUS, "datacustomer", periodeLalu.periodelalu);
        //produkawal
        TabDataProduk dataProduk = new TabDataProduk(act);
        isiBaris(capProdukAwal, produkAwal, BarisLr.PLUS, "dataproduk", dataProduk.mawal);
        //perlengkapan awal
        TabDataPerlengkapan tabPerlengkapan = new TabDataPerlengkapan(act);
        isiBaris(capPerlengkapanAwal, perlengkapanAwal, BarisLr.PLUS, "dataperlengkapan", tabPerlengkapan.mawal);
        //aset awal
        TabPeralatanAwal asetAwal = new TabPeralatanAwal(act);
        isiBaris(capAsetAwal, peralatanAwal, BarisLr.PLUS, "peralatanawal", asetAwal.mawal);
        //kas Awal
        TabKas tabKas = new TabKas(act);
        isiBaris(capKasAwal, kasAwal, BarisLr.PLUS, "kas", tabKas.awal);
        //utang lalu
        TabDataSupplier periodeLalu1 = new TabDataSupplier(act);
        isiBaris(capUtangPeriodeLalu, utangLalu, BarisLr.MIN, "datasupplier", periodeLalu1.periodelalu);
        //penyusutan lalu
        TabPeralatanAwal peralatanAwal = new TabPeralatanAwal(act);
        // A second TabPeralatanAwal supplies the prior-depreciation column, while asetAwal above
        // supplies the opening-value column of the same table.
        isiBaris(capPenyusutanLalu, penyusutanLalu, BarisLr.MIN, "peralatanawal", peralatanAwal.penyusutanlalu);
        //sum modal awal
        isiBaris(capModalAwal, modalAwal, BarisLr.JUMLAH);
        //modal akhir
        isiBaris(capModalAkhir, modalAkhir, BarisLr.BIG_TITLE);
    }

    /**
     * Returns the twenty query strings in the exact order getBarisLr reads them back.
     */
    private String[] querySelectLr() {
        TabDataCustomer tabCus = new TabDataCustomer(act);
        TabDataProduk tabProduk = new TabDataProduk(act);
        TabDataPerlengkapan tab3 = new TabDataPerlengkapan(act);
        TabKas tab4 = new TabKas(act);
        TabDataSupplier tab5 = new TabDataSupplier(act);
        TabPeralatanAwal tabAwalAset = new TabPeralatanAwal(act);
        TabReturJual tabReturJual = new TabReturJual(act);
        //query
        String sJualProduk = querySelectLr("jualproduk", "jumproduk", "mjualproduk", "dis") + filterTgl();
        String sPendapatan = querySelectLr("pendapatan", "jumpendapatan", "dis") + filterTgl();
        String sBeliProduk = querySelectLr("beliproduk", "dis") + filterTgl();
        String sBeliPerlengkapan = querySelectLr("beliperlengkapan", "dis") + filterTgl();
        String sBeliPeralatan = querySelectLr("beliperalatan", "dis") + filterTgl();
        String sBebanKas = querySelectLr("bebankas", "jumkas") + filterTgl();
        String sBebanProduk = querySelectLr("bebanproduk", "jumproduk") + filterTgl();
        String sBebanPerlengkapan = querySelectLr("bebanperlengkapan", "jumperlengkapan") + filterTgl();
        String sBiayaCustomer = querySelectLr("jualproduk", "jumbeban") + filterTgl();
        String sPriveKas = querySelectLr("privekas", "jumlah") + filterTgl();
        String sPriveProduk = querySelectLr("priveproduk", "nilaiproduk") + filterTgl();
        // Opening balances come from master-data tables and get no filterTgl, so they are summed
        // over all rows that pass the company filter, whatever the report dates.
        String sPiutangAwal = querySelectLr(tabCus, tabCus.periodelalu);
        String sProdukAwal = querySelectLr(tabProduk, tabProduk.mawal);
        String sPerlengkapanAwal = querySelectLr(tab3, tab3.mawal);
        String sKasAwal = querySelectLr(tab4, tab4.awal);
        String sSupplierAwal = querySelectLr(tab5, tab5.periodelalu);
        String sPenyLalu = querySelectLr(tabAwalAset, tabAwalAset.penyusutanlalu, tabAwalAset.mawal);
        String sBebanPenyusutan = querySelectLr("penyusutanperalatan", "jumlah") + filterTgl();
        String sBebanPeralatanRusak = querySelectLr("dataperalatanrusak", "jumlah") + filterTgl();
        String sReturJual = querySelectLr(tabReturJual, tabReturJual.jumlah, tabReturJual.mproduk) + filterTgl();
        return new String[]{sJualProduk, sPendapatan, sBeliProduk, sBeliPerlengkapan, sBeliPeralatan,
            sBebanKas, sBebanProduk, sBebanPerlengkapan, sBiayaCustomer, sPriveKas, sPriveProduk, sPiutangAwal,
            sProdukAwal, sPerlengkapanAwal, sKasAwal, sSupplierAwal, sPenyLalu, sBebanPenyusutan, sBebanPeralatanRusak, sReturJual};
    }

    /**
     * Produces one SUM per column in the given order, then appends the company filter for that
     * table. Example: ("pendapatan", "jumpendapatan", "dis") gives "select sum(jumpendapatan),
     * sum(dis) from pendapatan" followed by the whereAnd clause. Result column i is therefore the
     * sum of argument i.
     */
    private String querySelectLr(String namatab, String... namasumKolom) {
        StringBuilder sbf= new StringBuilder();
        sbf.append("select ");
        for (int i= 0; i< namasumKolom.length; i++) {
            if (i> 0) {
                sbf.append(", ");
            }
            sbf.append("sum(").append(namasumKolom[i]).append(")");
        }
        sbf.append(" from ").append(namatab);
        String filterkolomperusahaanid = GetQuery.filterPerusahaanid(namatab);

        // filterTgl output is appended after this clause by callers and begins with " and", so it
        // joins the conditions that whereAnd returns.
        sbf.append(GetQuery.whereAnd(filterkolomperusahaanid));
        return sbf.toString();
    }

    /**
     * Turns each KolomInfo into its column name through getTabKolom and the TabInfo into its table
     * name, then delegates to the string overload, keeping the column order.
     */
    private String querySelectLr(TabInfo info, KolomInfo... kolomInfos) {
        int leng= kolomInfos.length;
        String[] hasil= new String[leng];
        for (int i = 0; i < leng; i++) {
            hasil[i] = kolomInfos[i].getTabKolom();
        }
        return querySelectLr(info.namaTab(), hasil);
    }

    private void setJumlah() {
        // Opening capital is assets minus liabilities and accumulated depreciation. Example:
        // receivables 100, stock 300, supplies 50, equipment 500, cash 200, payables 150,
        // depreciation 80 gives 100+300+50+500+200-150-80 = 920.
        modalAwal= piutangLalu.tambah(produkAwal).tambah(perlengkapanAwal)
                .tambah(peralatanAwal).tambah(kasAwal).kurang(utangLalu).kurang(penyusutanLalu);
        jualBersih= jumJual.kurang(jumReturJual);
        hppBersih= hpp.kurang(mReturJual);
        // Example: jumJual 1000, returns 100, hpp 600, return cost 60, discount 20 gives
        // jualBersih 900, hppBersih 540 and labaJual 900-20-540 = 340.
        labaJual= jualBersih.kurang(disJual).kurang(hppBersih);
        labaPend= jumpend.kurang(disPend);
        disBeli= disBeliProduk.tambah(disBeliLengkap).tambah(disBeliAset);
        bebanOps= bebanKas.tambah(bebanProduk).tambah(bebanPerlengkapan);
        bebanAset= bebanPenyusutan.tambah(bebanAsetRusak);
        // Customer charges offset expenses: cash 50, product 30, supplies 20, depreciation 40,
        // damage 10 and customer charges 15 give 150-15 = 135.
        beban= bebanOps.tambah(bebanAset).kurang(bebanCustomer);
        jumPrive= priveKas.tambah(priveProduk);
        // Purchase discounts count as income here. With labaJual 340, labaPend 60 and disBeli 25,
        // labaKotor is 425.
        labaKotor= labaJual.tambah(labaPend).tambah(disBeli);
        // Continuing the example, labaRugi is 425-135 = 290; withdrawals of 40 give perubahanModal
        // 250, and with modalAwal 920 the closing capital is 1170.
        labaRugi= labaKotor.kurang(beban);
        perubahanModal= labaRugi.kurang(jumPrive);
        modalAkhir= modalAwal.tambah(perubahanModal);
    }

    /**
     * Chooses the date columns by argument count: none uses "tgl" for both bounds, one uses that
     * column for both, and two or more use the first for the lower bound and the second for the
     * upper. Every call in this class passes none. The result has the form " and (col >= 'start')
     * and (col <= 'end')", with both dates formatted by MetStr.dateToString.
     */
    private String filterTgl(KolomInfo... kolomInfos) {
        String awal = MetStr.dateToString(tglAwalUser);
        String akhir = MetStr.dateToString(tglAkhirUser);
        String awalkolom, akhirkolom;
        int leng= kolomInfos.length;
        if (leng== 0) {
            awalkolom = "tgl";
            akhirkolom = "tgl";
        } else if (leng== 1) {
            awalkolom = kolomInfos[0].getTabKolom();
            akhirkolom = kolomInfos[0].getTabKolom();
        } else {
            awalkolom = kolomInfos[0].getTabKolom();
            akhirkolom = kolomInfos[1].getTabKolom();
        }
        return " and (" + awalkolom + " >= '" + awal + "') and (" + akhirkolom + " <= '" + akhir +
                "')";
    }
}
