/*
 * Holds the localized column captions used across the accounting tables as public string fields,
 * all read from string resources when the object is built. Both constructors only record a Context
 * and call setString, so captions reflect the Context's configuration at that moment. A language
 * or configuration change needs a new instance. Callers read the fields directly; nothing is
 * recomputed afterwards.
 */
package com.ralnovia.zetaccounting.tabelinfo;

import android.content.Context;

import com.ralnovia.zetaccounting.R;

public class CaptionTabel {
    /**
     * Kept only so setString can resolve resources; it is taken from the TabInfo or supplied
     * directly.
     */
    private final Context context;
    /**
     * Every field in this group and the next is assigned in setString, so none is null once
     * construction finishes.
     */
    public String alamat,asetId,asuransi,autoExport,beban,bebanAsetRusak,bebanPenyusutan,beliProduk,beliAset,beliLengkap,
            customerid,dari,tglPenyusutanAkhir,
            namaCustomer,dis,estimasi,hargaEceran,hargaGrosir,harsat,hpp,idJenis,jenisPend,k,jenisHarga,
            jumlah,ket1,ket2,ke,kodeItem,labaPenjualan, kodeKas,
            namaItem,paket,pend,perlengkapanid,produkid,namaSupplier,tlp,piutangKas,utangKas,
            idkas,idperusahaan,d,namaUsaha,capBebanKas, kategoriAkun,atasNama,
            mAwal, mRusak, mStok,
            penerimaan,penjualan,penyusutanAsetRusak,pembayaran,pembelian,penyusutanAkhir,penyusutanHarian,
            piutangLalu,prive,qAwal,qRusak,qStok,qty,saldo,jasa,
            sisaPiutang,sisaUtang,supplierid
            ,tgl,utangLalu,waktuInput,
            email;

    /**
     * Captions for return, subtotal and accumulated-amount columns, filled in the same setString
     * pass as the fields above.
     */
    public String sisaRetur,sisaReturProduk,sisaReturPerlengkapan,
             jumBebanCustomer,
             subTotal, jumPrive, jumbeli, jumBeban, jumHpp,
             persediaanAwal, refund, returJual,returBeli,returBeliProduk,sisa, ketBebanCustomer,
            estimasiAwal,
            penyusutanLalu;
    /**
     * Uses the Context held by the TabInfo, so captions follow whatever Context that table was
     * built with.
     */
    public CaptionTabel(TabInfo tabInfo) {
        this.context = tabInfo.context;
        setString();
    }
    /**
     * For callers that need captions without a TabInfo; the result is identical for the same
     * Context.
     */
    public CaptionTabel(Context context) {
        this.context = context;
        setString();
    }

    /**
     * Several field names differ from the resource they read: jumlah reads capTotal, paket reads
     * capJumPaket1, penyusutanAkhir reads capPenyusutanHarianDisesuaikan and ketBebanCustomer
     * reads capBiayaTambahan. Check the resource, not the field name, when changing a caption.
     */
    private void setString(){
        alamat = context.getString(R.string.capAlamat);
        asetId = context.getString(R.string.capAsetTetapId);
        asuransi = context.getString(R.string.capAsuransi);
        beban = context.getString(R.string.capBebanOperasional);
        bebanAsetRusak = context.getString(R.string.capBebanRusakAsetTetap);
        bebanPenyusutan = context.getString(R.string.capBebanPenyusutan);
        beliAset = context.getString(R.string.capBeliAset);
        beliLengkap = context.getString(R.string.capBeliLengkap);
        beliProduk = context.getString(R.string.capBeliProduk);
        // Unlike its neighbours, this resource name has no cap prefix.
        customerid = context.getString(R.string.customerId);
        namaCustomer = context.getString(R.string.capNamaCustomer);
        dis = context.getString(R.string.capDis);
        estimasi = context.getString(R.string.capEstimasi);
        hargaEceran = context.getString(R.string.capHargaEceran);
        hargaGrosir = context.getString(R.string.capHargaGrosir);
        harsat = context.getString(R.string.capHarsat);
        hpp = context.getString(R.string.capHpp);
        jenisHarga = context.getString(R.string.capJenisHarga);
        jenisPend = context.getString(R.string.capJenisPend);
        idJenis = context.getString(R.string.capIdJenisPend);
        jumlah = context.getString(R.string.capTotal);
        ket1 = context.getString(R.string.capKet1);
        ket2 = context.getString(R.string.capKet2);
        kodeItem = context.getString(R.string.capKodeItem);
        mAwal = context.getString(R.string.capMStokAwal);
        mRusak = context.getString(R.string.capMRusak);
        mStok = context.getString(R.string.capMStok);
        namaItem = context.getString(R.string.capNamaItem);
        // The resource name ends in 1, as piutangLalu and utangLalu below also do.
        paket = context.getString(R.string.capJumPaket1);
        pembayaran = context.getString(R.string.capBayar);
        pembelian = context.getString(R.string.capPembelian);
        pend = context.getString(R.string.capPend);
        penerimaan = context.getString(R.string.capTerima);
        penjualan = context.getString(R.string.capJual);
        penyusutanAkhir = context.getString(R.string.capPenyusutanHarianDisesuaikan);
        penyusutanAsetRusak = context.getString(R.string.capPenyusutanAsetRusak);
        penyusutanHarian = context.getString(R.string.capPenyusutanHarian);
        perlengkapanid = context.getString(R.string.capPerlengkapanid);
        piutangKas = context.getString(R.string.capPiutangKas);
        piutangLalu = context.getString(R.string.capPiutangPeriodeLalu1);
        prive = context.getString(R.string.capPrive);
        produkid = context.getString(R.string.capProdukid);
        qAwal = context.getString(R.string.capQStokAwal);
        qRusak = context.getString(R.string.capQRusak);
        qStok = context.getString(R.string.capStokQ);
        qty = context.getString(R.string.capQty);
        sisaPiutang = context.getString(R.string.capSisaPiutang);
        sisaUtang = context.getString(R.string.capSisaUtang);
        supplierid = context.getString(R.string.capSupplierId);
        namaSupplier = context.getString(R.string.capNamaSupplier);
        tgl = context.getString(R.string.capTgl);
        tglPenyusutanAkhir = context.getString(R.string.capTglPenyusutanAkhir);
        tlp = context.getString(R.string.capNoTlp);
        utangKas = context.getString(R.string.capUtangKas);
        utangLalu = context.getString(R.string.capUtangPeriodeLalu1);
        // The resource text gets the literal suffix " (ID)" appended here instead of in the
        // resource, so translations of capTrxid must not include it.
        waktuInput = context.getString(R.string.capTrxid)+" (ID)";
        // saldo and jasa use a fixed underscore instead of a resource, so they show the same text
        // in every language.
        saldo = "_";
        jasa = "_";

            idkas = context.getString(R.string.capIdKas);
            kodeKas = context.getString(R.string.capKodeKas);
            capBebanKas = context.getString(R.string.capBebanKas);
            kategoriAkun = context.getString(R.string.capKategoriAkun);

            atasNama = context.getString(R.string.capAtasNama);
            d = context.getString(R.string.capD);
            k = context.getString(R.string.capK);
            dari = context.getString(R.string.capDari);
            ke = context.getString(R.string.capKe);
            // The customer-cost note field reads the additional-cost caption, while
            // jumBebanCustomer on the next line has its own resource.
            ketBebanCustomer = context.getString(R.string.capBiayaTambahan);
            jumBebanCustomer = context.getString(R.string.capJumBebanCustomer);
            penyusutanLalu = context.getString(R.string.capPenyusutanLalu);
            subTotal = context.getString(R.string.capSubTotal);
            jumbeli = context.getString(R.string.capJumBeli);
            jumBeban = context.getString(R.string.capJumBeban);
            // jumPrive reads capMPrive, not capPrive; prive above uses capPrive.
            jumPrive = context.getString(R.string.capMPrive);
            estimasiAwal = context.getString(R.string.capEstimasiAwal);
            jumHpp = context.getString(R.string.capJumHpp);
            labaPenjualan = context.getString(R.string.capLabaJual);
            idperusahaan = context.getString(R.string.capIdPerusahaan);
            persediaanAwal = context.getString(R.string.capPersediaanAwal);
            refund = context.getString(R.string.capRefund);
            sisa = context.getString(R.string.capSisa);
            returJual = context.getString(R.string.capReturJual);
            returBeli = context.getString(R.string.capReturBeli);
            returBeliProduk = context.getString(R.string.capReturBeliProduk);

            // The three remaining-return captions are separate resources, so each return kind can
            // be worded independently.
            sisaRetur = context.getString(R.string.capSisaRetur);
            sisaReturProduk = context.getString(R.string.capSisaReturProduk);
            sisaReturPerlengkapan = context.getString(R.string.capSisaReturPerlengkapan);

            // The last group covers company profile and export settings captions.
            namaUsaha = context.getString(R.string.capNamaUsaha);
            autoExport = context.getString(R.string.capAutoExport);
            email = context.getString(R.string.capEmail);
    }

}
