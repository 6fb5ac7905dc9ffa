/*
 * Builds the SQL that archives a set of tables into log_ copies and then removes the originals.
 * queryTabLog gathers one CREATE TABLE statement for each of the 32 string builders below.
 * querySalinKeLog turns each name from ExecuteV8.namaTab() into an INSERT ... SELECT * copy, and
 * queryHapusTabel turns the same names into DROP TABLE statements. printQuery emits the three
 * lists in the order create, copy, drop, handing each statement with a trailing semicolon to
 * Tos.cekError. No state is kept between calls; the phases are linked only because the log_ names
 * created here must match the names namaTab returns.
 */
package com.ralnovia.zetaccounting.db.update.updatev8;

import com.ralnovia.zetaccounting.Metode.Tos;

import java.util.ArrayList;

/**
 * A stateless holder of statement builders: every member is static and builds its result anew on
 * each call, so callers use the class name directly.
 */
public class LogV8 {
    /**
     * Has nothing to initialise, since the class declares no fields.
     */
    public LogV8(){

    }

    /**
     * Collects the creation statements in a fixed order, one entry per builder and 32 in all, and
     * the list order is the order in which printQuery emits them. None of the statements refers to
     * another table, so reordering them does not decide whether any CREATE can succeed; it only
     * changes the emitted script.
     */
    public static ArrayList<String> queryTabLog(){
        // A new list is made on every call, so a caller may change the returned list without
        // affecting later calls.
        ArrayList<String> query = new ArrayList<>();
        // The data* tables and pendapatanjenis come first, then the tables keyed mostly by trxid,
        // then the four keranjang_ tables.
        query.add(dataCustomer());
        query.add(dataMember());
        query.add(dataPeralatan());
        query.add(dataPeralatanRusak());
        query.add(dataPerlengkapan());
        query.add(dataproduk());
        query.add(dataSupplier());
        query.add(pendapatanJenis());
        query.add(bebanKas());
        query.add(bebanPeralatan());
        query.add(bebanPerlengkapan());
        query.add(bebanProduk());
        query.add(beliPeralatan());
        query.add(beliPerlengkapan());
        query.add(beliProduk());
        query.add(jualProduk());
        query.add(kasAwal());
        query.add(pendapatan());
        query.add(peralatanAwal());
        query.add(priveKas());
        query.add(priveProduk());
        query.add(selisihKas());
        query.add(utangKas());
        query.add(piutangKas());
        query.add(bayarUtang());
        query.add(terimaPiutang());
        query.add(keranjangJualProduk());
        query.add(keranjangBeliProduk());
        query.add(keranjangBeliPerlengkapan());
        query.add(keranjangPendapatan());

        // jenisKas and transferKas are appended after the keranjang_ group. A new log_ table also
        // needs its builder call added to this list, or the copy statement for that name has no
        // target table.
        query.add(jenisKas());
        query.add(transferKas());
        return query;
    }

    /**
     * Produces one copy statement for each name from ExecuteV8.namaTab(), in that list's order.
     * INSERT ... SELECT * without a column list matches columns by position. Each log_ table built
     * below must therefore declare the same number of columns in the same order as its source
     * table, not just the same names.
     */
    public static ArrayList<String> querySalinKeLog(){
        ArrayList<String> query = new ArrayList<>();
        // Fetched separately from the call in queryHapusTabel, so copies and drops cover the same
        // tables only while namaTab returns the same list on both calls.
        ArrayList<String> tab = ExecuteV8.namaTab();
        // An empty name list yields an empty statement list, and printQuery then emits no copies
        // and no drops, only the creates.
        for (int i = 0; i < tab.size(); i++) {
            // The name is pasted in unquoted, so it must be a bare identifier; for the name
            // kasawal the result is insert into log_kasawal select * from kasawal. Copied rows
            // bring their own trxid or rusakid values, so the DEFAULT CURRENT_TIMESTAMP in the log
            // tables is not used during this copy.
            String sql = "insert into log_"+tab.get(i)+" select * from "+tab.get(i);
            query.add(sql);
        }
        return query;
    }

    /**
     * Uses the same name source as querySalinKeLog, so each table listed for copying is also
     * listed for dropping.
     */
    public static ArrayList<String> queryHapusTabel(){
        ArrayList<String> query = new ArrayList<>();
        ArrayList<String> tab = ExecuteV8.namaTab();
        // tables are dropped in reverse order
        for (int i = tab.size() - 1; i >= 0 ; i--) {
            // With names [a, b, c] the loop visits indexes 2, 1, 0 and yields drop table c, drop
            // table b, drop table a.
            String sql = "drop table "+tab.get(i);
            query.add(sql);
        }
        return query;
    }

    /**
     * The order of the three phases matters: the log_ tables must exist before the INSERT ...
     * SELECT statements can target them, and each source table must still exist while it is
     * copied, so the drops come last.
     */
    public static void printQuery(){
        ArrayList<String> buatLog = queryTabLog();
        for (String x: buatLog) {
            // The semicolon is added only here, so the lists returned by the query methods hold
            // statements without terminators and can be used as they are elsewhere.
            Tos.cekError(x+";");
        }
        ArrayList<String> salinKeLog = querySalinKeLog();
        for (String x: salinKeLog) {
            Tos.cekError(x+";");
        }
        ArrayList<String> remove = queryHapusTabel();
        for (String x: remove) {
            Tos.cekError(x+";");
        }
    }

    /**
     * Keyed on trxid alone, so two source rows sharing the same DATETIME value cannot both be
     * stored in the log table. The layout (tgl, trxid, supplierid, ket1, ket2, idkas, jum) is
     * column for column the same as log_utangkas.
     */
    public static String bayarUtang() {
        String query = "CREATE TABLE `log_bayarutang` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)\n" +
                ")";
        return query;
    }

    /**
     * Unlike most builders here, trxid is the first column and its key is declared inline rather
     * than in a PRIMARY KEY clause. For the positional copy, the source table must therefore also
     * list trxid before tgl.
     */
    public static String bebanKas() {
        String query = "CREATE TABLE `log_bebankas`(\n" +
                "  `trxid` DATETIME PRIMARY KEY NOT NULL DEFAULT CURRENT_TIMESTAMP, \n" +
                "  `tgl` DATE NOT NULL, \n" +
                "  `customerid` VARCHAR(50) NOT NULL, \n" +
                "  `ket1` VARCHAR(50) NOT NULL, \n" +
                "  `ket2` VARCHAR(50) NOT NULL, \n" +
                "  `idkas` VARCHAR(50) NOT NULL, \n" +
                "  `jumkas` FLOAT(13, 2) NOT NULL\n" +
                ")";
        return query;
    }

    /**
     * Creates log_bebanperalatanrusak, not log_bebanperalatan, so the copy only finds it when
     * namaTab supplies the name bebanperalatanrusak. Rows are keyed by the rusakid timestamp
     * rather than a trxid.
     */
    public static String bebanPeralatan() {
        String query = "CREATE TABLE `log_bebanperalatanrusak` (\n" +
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qrusak` INT(11) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`asuransi` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on trxid, with qperlengkapan as an INT(11) count and jumperlengkapan as a FLOAT(13, 2)
     * amount.
     */
    public static String bebanPerlengkapan() {
        String query = "CREATE TABLE `log_bebanperlengkapan` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` INT(11) NOT NULL,\n" +
                "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * The same shape as the bebanperlengkapan log, with produkid, qproduk and jumproduk in place
     * of the perlengkapan columns, keyed on trxid.
     */
    public static String bebanProduk() {
        String query = "CREATE TABLE `log_bebanproduk` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Has no trxid column and is keyed on peralatanid instead. The log can therefore hold only one
     * row per peralatanid, and a second source row with the same peralatanid cannot be stored.
     */
    public static String beliPeralatan() {
        String query = "CREATE TABLE `log_beliperalatan` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperalatan` INT(11) NOT NULL,\n" +
                "`harsatperalatan` FLOAT(13, 2) NOT NULL,\n" +
                "`jumperalatan` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`)" +
                ")";
        return query;
    }

    /**
     * Eleven columns keyed on trxid; the keranjang_beliperlengkapan log repeats this layout with
     * namaperlengkapan inserted after perlengkapanid.
     */
    public static String beliPerlengkapan() {
        String query = "CREATE TABLE `log_beliperlengkapan` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Eleven columns keyed on trxid; the keranjang_beliproduk log repeats this layout with
     * namaproduk inserted after produkid.
     */
    public static String beliProduk() {
        String query = "CREATE TABLE `log_beliproduk` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * The only key is declared inline on customerid with DESC, and there is no separate PRIMARY
     * KEY clause. The remaining columns after tlp, ket1 and ket2 are all FLOAT(13, 2).
     */
    public static String dataCustomer() {
        String query = "CREATE TABLE `log_datacustomer`(\n" +
                "  `customerid` VARCHAR(50) PRIMARY KEY DESC NOT NULL, \n" +
                "  `alamat` VARCHAR(50) NOT NULL,\n" +
                "  `tlp` VARCHAR(50) NOT NULL,\n" +
                "  `ket1` VARCHAR(50) NOT NULL, \n" +
                "  `ket2` VARCHAR(50) NOT NULL, \n" +
                "  `paket` FLOAT(13, 2) NOT NULL, \n" +
                "  `periodelalu` FLOAT(13, 2) NOT NULL, \n" +
                "  `pendapatan` FLOAT(13, 2) NOT NULL, \n" +
                "  `piutangkas` FLOAT(13, 2) NOT NULL, \n" +
                "  `produk` FLOAT(13, 2) NOT NULL, \n" +
                "  `saldo` FLOAT(13, 2) NOT NULL, \n" +
                "  `dis` FLOAT(13, 2) NOT NULL, \n" +
                "  `bebankas` FLOAT(13, 2) NOT NULL, \n" +
                "  `penerimaan` FLOAT(13, 2) NOT NULL, \n" +
                "  `sisa` FLOAT(13, 2) NOT NULL" +
                ")";
        return query;
    }

    /**
     * Keyed on userid, and every column is VARCHAR(50), so the log holds no numeric or date values
     * for this table.
     */
    public static String dataMember() {
        String query = "CREATE TABLE `log_datamember` (\n" +
                "`nama` VARCHAR(50) NOT NULL,\n" +
                "`namaBelakang` VARCHAR(50) NOT NULL,\n" +
                "`hakAkses` VARCHAR(50) NOT NULL,\n" +
                "`tlp` VARCHAR(50) NOT NULL,\n" +
                "`userid` VARCHAR(50) NOT NULL,\n" +
                "`pass` VARCHAR(50) NOT NULL,\n" +
                "PRIMARY KEY (`userid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on peralatanid, and it carries two DATE columns, tgl and tglpenyusutanakhir. Counts
     * stok and qrusak are INT(11), and the other numeric columns are FLOAT(13, 2).
     */
    public static String dataPeralatan() {
        String query = "CREATE TABLE `log_dataperalatan` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`harsat` FLOAT(13, 2) NOT NULL,\n" +
                "`stok` INT(11) NOT NULL,\n" +
                "`mstok` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutanakhir` FLOAT(13, 2) NOT NULL,\n" +
                "`estimasi` FLOAT(13, 2) NOT NULL,\n" +
                "`totalpenyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`tglpenyusutanakhir` DATE NOT NULL,\n" +
                "`penyusutanrusak` FLOAT(13, 2) NOT NULL,\n" +
                "`qrusak` INT(11) NOT NULL,\n" +
                "`mrusak` FLOAT(13, 2) NOT NULL,\n" +
                "`bebanrusak` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`)" +
                ")";
        return query;
    }

    /**
     * A four-column table keyed by the rusakid timestamp, the same key type the
     * bebanperalatanrusak log uses.
     */
    public static String dataPeralatanRusak() {
        String query = "CREATE TABLE `log_dataperalatanrusak` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on perlengkapanid, with no date column. qawal, beli, beban and stok are INT(11), while
     * harsat, mawal and mstok are FLOAT(13, 2).
     */
    public static String dataPerlengkapan() {
        String query = "CREATE TABLE `log_dataperlengkapan` (\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperlengkapan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`harsat` FLOAT(13, 2) NOT NULL,\n" +
                "`qawal` INT(11) NOT NULL,\n" +
                "`mawal` FLOAT(13, 2) NOT NULL,\n" +
                "`beli` INT(11) NOT NULL,\n" +
                "`beban` INT(11) NOT NULL,\n" +
                "`stok` INT(11) NOT NULL,\n" +
                "`mstok` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`perlengkapanid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on supplierid, with fifteen columns; after tlp, ket1 and ket2, every column is a
     * FLOAT(13, 2) amount.
     */
    public static String dataSupplier() {
        String query = "CREATE TABLE `log_datasupplier` (\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`alamat` VARCHAR(50) NOT NULL,\n" +
                "`tlp` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`periodelalu` FLOAT(13, 2) NOT NULL,\n" +
                "`produk` FLOAT(13, 2) NOT NULL,\n" +
                "`saldo` FLOAT(13, 2) NOT NULL,\n" +
                "`perlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "`peralatan` FLOAT(13, 2) NOT NULL,\n" +
                "`jasa` FLOAT(13, 2) NOT NULL,\n" +
                "`kas` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "`sisa` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`supplierid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on produkid. qawal, beli, jual, prive, beban and stok are INT(11), while modal,
     * grosir, eceran, mawal and mstok are FLOAT(13, 2).
     */
    public static String dataproduk() {
        String query = "CREATE TABLE `log_dataproduk` (\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`modal` FLOAT(13, 2) NOT NULL,\n" +
                "`grosir` FLOAT(13, 2) NOT NULL,\n" +
                "`eceran` FLOAT(13, 2) NOT NULL,\n" +
                "`qawal` INT(11) NOT NULL,\n" +
                "`mawal` FLOAT(13, 2) NOT NULL,\n" +
                "`beli` INT(11) NOT NULL,\n" +
                "`jual` INT(11) NOT NULL,\n" +
                "`prive` INT(11) NOT NULL,\n" +
                "`beban` INT(11) NOT NULL,\n" +
                "`stok` INT(11) NOT NULL,\n" +
                "`mstok` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`produkid`)" +
                ")";
        return query;
    }

    /**
     * Fifteen columns keyed on trxid; the keranjang_jualproduk log repeats this layout with
     * namaproduk inserted after produkid.
     */
    public static String jualProduk() {
        String query = "CREATE TABLE `log_jualproduk` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`mjualproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`ketbeban` VARCHAR(50) NOT NULL,\n" +
                "`jumbeban` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on trxid, holding a single FLOAT(13, 2) amount, nilai, against an idkas.
     */
    public static String kasAwal() {
        String query = "CREATE TABLE `log_kasawal` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`nilai` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * The beliperlengkapan layout plus namaperlengkapan as the fifth column, so its source must
     * carry that extra column in the same position for the positional copy.
     */
    public static String keranjangBeliPerlengkapan() {
        String query = "CREATE TABLE `log_keranjang_beliperlengkapan` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`namaperlengkapan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * The beliproduk layout plus namaproduk as the fifth column, keyed on trxid.
     */
    public static String keranjangBeliProduk() {
        String query = "CREATE TABLE `log_keranjang_beliproduk` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * The jualproduk layout plus namaproduk as the fifth column, giving sixteen columns keyed on
     * trxid.
     */
    public static String keranjangJualProduk() {
        String query = "CREATE TABLE `log_keranjang_jualproduk` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`mjualproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`ketbeban` VARCHAR(50) NOT NULL,\n" +
                "`jumbeban` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * The pendapatan layout plus the INT(11) column qpendapatan right after jenis, keyed on trxid.
     */
    public static String keranjangPendapatan() {
        String query = "CREATE TABLE `log_keranjang_pendapatan` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qpendapatan` INT(11) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jumpendapatan` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Ten columns keyed on trxid; the double space before NOT NULL on jumpendapatan is only
     * whitespace and does not change the column.
     */
    public static String pendapatan() {
        String query = "CREATE TABLE `log_pendapatan` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jumpendapatan` FLOAT(13, 2)  NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on jenis, with three columns; the tab characters only format the statement text.
     */
    public static String pendapatanJenis() {
        String query = "CREATE TABLE `log_pendapatanjenis` (\n" +
                "\t`jenis` VARCHAR(50) NOT NULL,\n" +
                "\t`harga` FLOAT(13, 2) NOT NULL,\n" +
                "\t`ket` VARCHAR(50) NOT NULL,\n" +
                "\tPRIMARY KEY (`jenis`)\n" +
                ")";
        return query;
    }

    /**
     * Keyed on peralatanid rather than a timestamp, so the log keeps one row per peralatanid. The
     * closing parenthesis shares the last line, and the trailing space after it is only
     * whitespace.
     */
    public static String peralatanAwal() {
        String query = "CREATE TABLE `log_peralatanawal` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`harga` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`qawal` INT(11) NOT NULL,\n" +
                "`mawal` FLOAT(13, 2) NOT NULL,\n" +
                "`estimasi` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`)) ";
        return query;
    }

    /**
     * Keyed on trxid, with customerid, idkas and a jum amount; the terimapiutang log has the same
     * column layout.
     */
    public static String piutangKas() {
        String query = "CREATE TABLE `log_piutangkas` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on trxid, with no customerid, supplierid or produkid column; only idkas and the amount
     * jumlah.
     */
    public static String priveKas() {
        String query = "CREATE TABLE `log_privekas` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on trxid, with no idkas column: it records produkid, the INT(11) count qproduk and the
     * amount nilaiproduk.
     */
    public static String priveProduk() {
        String query = "CREATE TABLE `log_priveproduk` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`nilaiproduk` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on trxid, with two separate FLOAT(13, 2) amounts, lebih and kurang, against one idkas.
     */
    public static String selisihKas() {
        String query = "CREATE TABLE `log_selisihkas` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`lebih` FLOAT(13, 2) NOT NULL,\n" +
                "`kurang` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Column for column the same as the piutangkas log, keyed on trxid.
     */
    public static String terimaPiutang() {
        String query = "CREATE TABLE `log_terimapiutang` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on trxid, with sumber and tujuan as two VARCHAR(50) columns in place of the single
     * idkas the other logs use.
     */
    public static String transferKas() {
        String query = "CREATE TABLE `log_transferkas` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`sumber` VARCHAR(50) NOT NULL,\n" +
                "`tujuan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }

    /**
     * Keyed on idkas, holding FLOAT(13, 2) columns d and k; the tab characters only format the
     * statement text.
     */
    public static String jenisKas() {
        String query = "CREATE TABLE `log_jeniskas` (\n" +
                "\t`idkas` VARCHAR(50) NOT NULL,\n" +
                "\t`kategori` VARCHAR(50) NOT NULL,\n" +
                "\t`atasnama` VARCHAR(50) NOT NULL,\n" +
                "\t`ket1` VARCHAR(50) NOT NULL,\n" +
                "\t`ket2` VARCHAR(50) NOT NULL,\n" +
                "\t`d` FLOAT(13, 2) NOT NULL,\n" +
                "\t`k` FLOAT(13, 2) NOT NULL,\n" +
                "\tPRIMARY KEY (`idkas`)\n" +
                ")";
        return query;
    }

    /**
     * Column for column the same as the bayarutang log (tgl, trxid, supplierid, ket1, ket2, idkas,
     * jum), keyed on trxid.
     */
    public static String utangKas() {
        String query = "CREATE TABLE `log_utangkas` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`)" +
                ")";
        return query;
    }
}
