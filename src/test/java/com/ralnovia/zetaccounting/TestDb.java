package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

import java.util.Date;

/** The app's database in tests: values read back, and setup rows entered through the app's own Tab* classes. */
public final class TestDb {
    private TestDb() {
    }

    public static double num(String sql) {
        try (Cursor c = Aplikasi.getDb().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getDouble(0) : Double.NaN;
        }
    }

    public static String str(String sql) {
        try (Cursor c = Aplikasi.getDb().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Column {@code kolom} (d or k) of line {@code lineid} of the ledger. */
    public static double bbu(int lineid, String kolom) {
        return num("select " + kolom + " from bbu where lineid = " + lineid);
    }

    /** The balance of a cash account. */
    public static double saldo(String kodekas) {
        return num("select awal + d - k from kas where idkas = '" + GetId.item(kodekas) + "'");
    }

    public static void insert(TabInfo tab) {
        assertTrue(Metode.executeDb(tab.queryInsert()));
    }

    /** Equipment {@code nama} bought on {@code tgl}: {@code q} units for {@code jumlah}, {@code penyusutan} a day, {@code bayar} paid in cash. */
    public static void peralatan(String tgl, String nama, int q, double jumlah, double penyusutan, double bayar) {
        TabBeliPeralatan beli = new TabBeliPeralatan(Aplikasi.getInstance());
        beli.tgl.setValueDb(tgl);
        beli.peralatanid.setValueDb(GetId.item(nama));
        beli.kode.setValueDb(nama);
        beli.namaperalatan.setValueDb(nama);
        beli.supplierid.setValueDb(GetId.item(" Default Supplier"));
        beli.qperalatan.setValueDb("" + q);
        beli.harsatperalatan.setValueDb(jumlah / q);
        beli.jumperalatan.setValueDb(jumlah);
        beli.penyusutan.setValueDb(penyusutan);
        beli.idkas.setValueDb(GetId.item(" cash on hand"));
        beli.pembayaran.setValueDb(bayar);
        insert(beli);
    }

    /** One unit of equipment {@code nama} broken on {@code tgl}, with no insurance. */
    public static void rusak(String tgl, String nama) {
        TabBebanPeralatanRusak rusak = new TabBebanPeralatanRusak(Aplikasi.getInstance());
        rusak.rusakid.setValueDb(MetStr.dateTime());
        rusak.tgl.setValueDb(tgl);
        rusak.peralatanid.setValueDb(GetId.item(nama));
        rusak.ket1.setValueDb("rusak");
        rusak.ket2.setValueDb("-");
        rusak.qrusak.setValueDb("1");
        rusak.idkas.setValueDb(GetId.item(" cash on hand"));
        rusak.asuransi.setValueDb("0");
        insert(rusak);
    }

    /** A product of {@code stok} units at cost {@code modal}, as FragInProduk stores it; returns its id. */
    public static String produk(String kode, String nama, double modal, double eceran, double stok) {
        TabDataProduk p = new TabDataProduk(Aplikasi.getInstance());
        String id = GetId.item(kode, LocalDecimal.valueOf(modal));
        p.produkid.setValueDb(id);
        p.kode.setValueDb(kode);
        p.namaproduk.setValueDb(nama);
        p.modal.setValueDb(modal);
        p.grosir.setValueDb(eceran);
        p.eceran.setValueDb(eceran);
        p.qawal.setValueDb(stok);
        p.stok.setValueDb(stok);
        p.mawal.setValueDb(modal * stok);
        p.mstok.setValueDb(modal * stok);
        insert(p);
        return id;
    }

    /** A customer; returns its id. */
    public static String customer(String nama, String tlp) {
        TabDataCustomer c = new TabDataCustomer(Aplikasi.getInstance());
        c.customerid.setValueDb(GetId.item(nama));
        c.nama.setValueDb(nama);
        c.tlp.setValueDb(tlp);
        insert(c);
        return GetId.item(nama);
    }

    /** A supplier; returns its id. */
    public static String supplier(String nama, String tlp) {
        TabDataSupplier s = new TabDataSupplier(Aplikasi.getInstance());
        s.supplierid.setValueDb(GetId.item(nama));
        s.nama.setValueDb(nama);
        s.tlp.setValueDb(tlp);
        insert(s);
        return GetId.item(nama);
    }

    /** A sale (cost 1000 a unit) into the cash on hand, entered at 08:00 of {@code tgl}. */
    public static void jual(String tgl, String customer, String produkid, double q, double jumlah, double diterima) {
        TabJualProduk j = new TabJualProduk(Aplikasi.getInstance());
        j.tgl.setValueDb(tgl);
        j.trxid.setValueDb(tgl + " 08:00:00");
        j.customerid.setValueDb(GetId.item(customer));
        j.produkid.setValueDb(produkid);
        j.qproduk.setValueDb(q);
        j.mjualproduk.setValueDb(q * 1000);
        j.jumproduk.setValueDb(jumlah);
        j.idkas.setValueDb(GetId.item(" cash on hand"));
        j.penerimaan.setValueDb(diterima);
        Metode.insertData1(tgl);
        insert(j);
    }

    /** One unit back (cost 1000), worth 1500, 500 of it refunded from the cash on hand. */
    public static void returJual(String tgl, String customer, String produkid) {
        TabReturJual rj = new TabReturJual(Aplikasi.getInstance());
        rj.tgl.setValueDb(tgl);
        rj.trxid.setValueDb(tgl + " 08:00:00");
        rj.customerid.setValueDb(GetId.item(customer));
        rj.produkid.setValueDb(produkid);
        rj.idkas.setValueDb(GetId.item(" cash on hand"));
        rj.q.setValueDb(1.0);
        rj.mproduk.setValueDb(1000.0);
        rj.jumlah.setValueDb(1500.0);
        rj.refund.setValueDb(500.0);
        Metode.insertData1(tgl);
        insert(rj);
    }

    /** Company ids are made from the clock's second: a new one needs a second not yet used. */
    public static void detikBaru() throws InterruptedException {
        while (GetId.usaha(new Date()).equals(Aplikasi.getPerusahaan().getId())) Thread.sleep(50);
    }
}
