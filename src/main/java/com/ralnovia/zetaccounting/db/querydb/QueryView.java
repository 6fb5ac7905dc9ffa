/*
 * Builds the SQL text of the database's CREATE VIEW statements and hands it out as a list of
 * strings. Each private method returns one complete statement as a constant string, and getQuery
 * gathers them in a fixed order. None of the statements carries IF NOT EXISTS, so running one
 * against a schema that already holds a view of that name fails. Two views read another view:
 * v_lap_bulanan reads v_lap_harian. The list therefore places the source view first, and a caller
 * that runs the statements in list order creates v_lap_harian before the view that sums it.
 */
package com.ralnovia.zetaccounting.db.querydb;

import java.util.ArrayList;

/**
 * Holds only static methods and no state, so the statements are rebuilt from literals on each call
 * and nothing is shared between calls.
 */
public class QueryView {

    /**
     * Returns a new list on every call, so a caller may add to or reorder it without affecting
     * later calls. It always holds sixteen statements, one per private builder.
     */
    public static ArrayList<String> getQuery(){
        ArrayList<String> dt = new ArrayList<>();
        dt.add(v_bbuj());
        dt.add(v_bbuResetterPeralatanRusak());
        dt.add(bebanPeralatanRusak_v());
        dt.add(v_data1());
        dt.add(v_dataCustomer());
        dt.add(v_dataCustomerPaket());
        dt.add(v_dataPeralatan());
        dt.add(v_jualProduk());
        dt.add(v_lapHarian());
        dt.add(v_stokProduk());
        dt.add(v_lap_bulanan());
        dt.add(bebanPerlengkapan_v());
        dt.add(bebanProduk_v());
        dt.add(beliPerlengkapan_v());
        dt.add(beliProduk_v());
        dt.add(jualProduk_v());
        return dt;
    }

    /**
     * Lists each bebanperalatanrusak row with its rusakid detail and peralatan name. Both joins
     * are LEFT joins, so a row with no match in dataperalatanrusak or dataperalatan still appears,
     * with jumlah, namaperalatan and mrusak left NULL.
     */
    private static String bebanPeralatanRusak_v() {
        // The fragment after USING (`rusakid`) has no newline, but the next fragment begins with
        // spaces, which keep the two joins apart in the joined text. Removing those spaces would
        // glue the closing parenthesis to LEFT.
        return "CREATE VIEW `bebanperalatanrusak_v`  AS  SELECT \n" +
                "       `bebanperalatanrusak`.`rusakid` AS `rusakid`, \n" +
                "       `bebanperalatanrusak`.`tgl` AS `tgl`, \n" +
                "       `bebanperalatanrusak`.`peralatanid` AS `peralatanid`, \n" +
                "       `dataperalatan`.`namaperalatan` AS `namaperalatan`, \n" +
                "       `bebanperalatanrusak`.`ket1` AS `ket1`, \n" +
                "       `bebanperalatanrusak`.`ket2` AS `ket2`, \n" +
                "       `bebanperalatanrusak`.`qrusak` AS `qrusak`, \n" +
                "       `bebanperalatanrusak`.`idkas` AS `idkas`, \n" +
                "       `bebanperalatanrusak`.`asuransi` AS `asuransi`, \n" +
                "       `dataperalatanrusak`.`jumlah` AS `jumlah`, \n" +
                "       `dataperalatan`.`mrusak` AS `mrusak` \n" +
                "FROM   ((`bebanperalatanrusak`\n" +
                "        LEFT JOIN `dataperalatanrusak` USING (`rusakid`)" +
                "        LEFT JOIN `dataperalatan` ON (`bebanperalatanrusak`.`peralatanid` = `dataperalatan`.`peralatanid`)))";
    }

    /**
     * Adds namaperlengkapan to each bebanperlengkapan row. USING merges the two perlengkapanid
     * columns into one. The LEFT JOIN keeps rows whose perlengkapanid has no dataperlengkapan
     * entry, with a NULL name.
     */
    private static String bebanPerlengkapan_v() {
        return "CREATE VIEW [bebanperlengkapan_v]\n" +
                "AS\n" +
                "SELECT \n" +
                "       [bebanperlengkapan].[tgl], \n" +
                "       [bebanperlengkapan].[trxid], \n" +
                "       [bebanperlengkapan].[customerid], \n" +
                "       [bebanperlengkapan].[perlengkapanid], \n" +
                "       [dataperlengkapan].[namaperlengkapan], \n" +
                "       [bebanperlengkapan].[ket1], \n" +
                "       [bebanperlengkapan].[ket2], \n" +
                "       [bebanperlengkapan].[qperlengkapan], \n" +
                "       [bebanperlengkapan].[jumperlengkapan]\n" +
                "FROM   [bebanperlengkapan]\n" +
                "       LEFT JOIN [dataperlengkapan] USING([perlengkapanid])";
    }

    /**
     * Has the same shape as bebanperlengkapan_v, but over bebanproduk and dataproduk joined on
     * produkid. Unmatched products keep their row and get a NULL namaproduk.
     */
    private static String bebanProduk_v() {
        return "CREATE VIEW [bebanproduk_v]\n" +
                "AS\n" +
                "SELECT \n" +
                "[bebanproduk].[tgl], \n" +
                "[bebanproduk].[trxid], \n" +
                "[bebanproduk].[customerid], \n" +
                "[bebanproduk].[produkid], \n" +
                "[dataproduk].[namaproduk], \n" +
                "[bebanproduk].[ket1], \n" +
                "[bebanproduk].[ket2], \n" +
                "[bebanproduk].[qproduk], \n" +
                "[bebanproduk].[jumproduk]\n" +
                "FROM   [bebanproduk]\n" +
                "LEFT JOIN [dataproduk] USING([produkid])";
    }

    /**
     * Mirrors bebanperlengkapan_v for beliperlengkapan. It also carries supplierid, dis, idkas and
     * pembayaran instead of customerid.
     */
    private static String beliPerlengkapan_v() {
        return "CREATE VIEW [beliperlengkapan_v]\n" +
                "AS\n" +
                "SELECT \n" +
                "       [beliperlengkapan].[tgl], \n" +
                "       [beliperlengkapan].[trxid], \n" +
                "       [beliperlengkapan].[supplierid], \n" +
                "       [beliperlengkapan].[perlengkapanid], \n" +
                "       [dataperlengkapan].[namaperlengkapan], \n" +
                "       [beliperlengkapan].[ket1], \n" +
                "       [beliperlengkapan].[ket2], \n" +
                "       [beliperlengkapan].[qperlengkapan], \n" +
                "       [beliperlengkapan].[dis], \n" +
                "       [beliperlengkapan].[jumperlengkapan], \n" +
                "       [beliperlengkapan].[idkas], \n" +
                "       [beliperlengkapan].[pembayaran]\n" +
                "FROM   [beliperlengkapan]\n" +
                "       LEFT JOIN [dataperlengkapan] USING([perlengkapanid])";
    }

    /**
     * Product counterpart of beliperlengkapan_v. It joins beliproduk to dataproduk through the
     * shared produkid column and keeps unmatched rows.
     */
    private static String beliProduk_v() {
        return "CREATE VIEW [beliproduk_v]\n" +
                "AS\n" +
                "SELECT \n" +
                "       [beliproduk].[tgl], \n" +
                "       [beliproduk].[trxid], \n" +
                "       [beliproduk].[supplierid], \n" +
                "       [beliproduk].[produkid], \n" +
                "       [dataproduk].[namaproduk], \n" +
                "       [beliproduk].[ket1], \n" +
                "       [beliproduk].[ket2], \n" +
                "       [beliproduk].[qproduk], \n" +
                "       [beliproduk].[dis], \n" +
                "       [beliproduk].[jumproduk], \n" +
                "       [beliproduk].[idkas],\n" +
                "       [beliproduk].[pembayaran]\n" +
                "FROM   [beliproduk]\n" +
                "       LEFT JOIN [dataproduk] USING([produkid])";
    }

    /**
     * Carries every listed jualproduk column plus namaproduk from dataproduk. v_jualProduk covers
     * similar ground but exposes the name as nama and a smaller column set, so callers of each
     * view expect different column names.
     */
    private static String jualProduk_v() {
        return "CREATE VIEW [jualproduk_v]\n" +
                "AS\n" +
                "SELECT \n" +
                "       [jualproduk].[tgl], \n" +
                "       [jualproduk].[trxid], \n" +
                "       [jualproduk].[customerid], \n" +
                "       [jualproduk].[produkid], \n" +
                "       [dataproduk].[namaproduk], \n" +
                "       [jualproduk].[ket1], \n" +
                "       [jualproduk].[ket2], \n" +
                "       [jualproduk].[jenis], \n" +
                "       [jualproduk].[qproduk], \n" +
                "       [jualproduk].[mjualproduk], \n" +
                "       [jualproduk].[dis], \n" +
                "       [jualproduk].[jumproduk], \n" +
                "       [jualproduk].[ketbeban], \n" +
                "       [jualproduk].[jumbeban], \n" +
                "       [jualproduk].[idkas], \n" +
                "       [jualproduk].[penerimaan] \n" +
                "FROM   [jualproduk]\n" +
                "       LEFT JOIN [dataproduk] USING([produkid])";
    }

    /**
     * Uses inner joins, unlike the other peralatan view. A bebanperalatanrusak row appears only
     * when its peralatanid exists in both peralatanawal and dataperalatan. It appears once for
     * each matching pair, so two peralatanawal rows for one id yield two output rows.
     */
    private static String v_bbuResetterPeralatanRusak(){
        return "CREATE VIEW [v_bburesetterperalatanrusak] AS SELECT\n" +
                "       `bebanperalatanrusak`.`peralatanid` AS `peralatanid`, \n" +
                "       `peralatanawal`.`mawal` AS `mawal`, \n" +
                "       `peralatanawal`.`estimasi` AS `estimasi`, \n" +
                "       `dataperalatan`.`totalpenyusutan` AS `totalpenyusutan`\n" +
                "FROM   ((`bebanperalatanrusak`\n" +
                "        JOIN `peralatanawal` ON ((`bebanperalatanrusak`.`peralatanid` = `peralatanawal`.`peralatanid`)))\n" +
                "        JOIN `dataperalatan` ON ((`bebanperalatanrusak`.`peralatanid` = `dataperalatan`.`peralatanid`)))";
    }

    /**
     * Folds bbu into one row per nomor. Each side is the net balance, multiplied by the row's dk
     * or kd column, which is not aggregated.
     */
    private static String v_bbuj() {
        // Example for one nomor with rows (d 100, k 0) and (d 0, k 30), where dk is 1 and kd is 0
        // throughout. SUM(d - k) is 70, so d is 70. SUM(k - d) is -70, times 0, so k is 0.
        return "CREATE VIEW `v_bbuj`  AS SELECT \n" +
                "       `bbu`.`nomor` AS `nomor`, \n" +
                "       `bbu`.`akun` AS `akun`, \n" +
                "       (SUM ((`bbu`.`d` - `bbu`.`k`)) * `bbu`.`dk`) AS `d`, \n" +
                "       (SUM ((`bbu`.`k` - `bbu`.`d`)) * `bbu`.`kd`) AS `k`\n" +
                "FROM   `bbu`\n" +
                "GROUP  BY `bbu`.`nomor`";
    }

    /**
     * Passes data1 through column for column. The mixed-case source columns (disJual,
     * disbeliProduk and the like) are exposed as all-lowercase aliases, which readers of this view
     * must use.
     */
    private static String v_data1() {
        return "CREATE VIEW [v_data1] AS SELECT \n" +
                "       `data1`.`tgl` AS `tgl`, \n" +
                "       `data1`.`privekas` AS `privekas`, \n" +
                "       `data1`.`priveproduk` AS `priveproduk`, \n" +
                "       `data1`.`sellebih` AS `sellebih`, \n" +
                "       `data1`.`selkurang` AS `selkurang`, \n" +
                "       `data1`.`pendapatan` AS `pendapatan`, \n" +
                "       `data1`.`jualproduk` AS `jualproduk`, \n" +
                "       `data1`.`disJual` AS `disjual`, \n" +
                "       `data1`.`disPendapatan` AS `dispendapatan`, \n" +
                "       `data1`.`mjualproduk` AS `mjualproduk`, \n" +
                "       `data1`.`disbeliProduk` AS `disbeliproduk`, \n" +
                "       `data1`.`disBeliLengkap` AS `disbelilengkap`, \n" +
                "       `data1`.`disBeliAlat` AS `disbelialat`, \n" +
                "       `data1`.`bebankas` AS `bebankas`, \n" +
                "       `data1`.`bebanproduk` AS `bebanproduk`, \n" +
                "       `data1`.`bebanperlengkapan` AS `bebanperlengkapan`, \n" +
                "       `data1`.`bebanperalatan` AS `bebanperalatan`\n" +
                "FROM   `data1`";
    }

    /**
     * Builds one row per customer with totals from pendapatan, piutangkas and jualproduk. Each
     * table is summed per customerid in its own subquery before joining.
     */
    private static String v_dataCustomer(){
        // Pre-aggregating matters here. If the raw tables were joined, a customer with 2
        // pendapatan rows and 3 jualproduk rows would give 6 joined rows, tripling pend and
        // doubling produk. Because of the LEFT joins, a customer with no rows in a table gets
        // NULL, not 0, for that table's sums.
        return "CREATE VIEW [v_dataCustomer] AS SELECT \n" +
                "`datacustomer`.`customerid` AS `customerid`,\n" +
                "`datacustomer`.`ket1` AS `ket1`,\n" +
                "`datacustomer`.`ket2` AS `ket2`,\n" +
                "`datacustomer`.`paket` AS `paket`,\n" +
                "`datacustomer`.`periodelalu` AS `periodelalu`,\n" +
                "sum(`pendapatan`.`jumpendapatan`) AS `pend`,\n" +
                "sum(`piutangkas`.`jum`) AS `piutangkas`,\n" +
                "sum(`jualproduk`.`jumproduk`) AS `produk`,\n" +
                "sum(`pendapatan`.`dis`) AS `disPend`,\n" +
                "sum(`jualproduk`.`dis`) AS `disJual` \n" +
                "from (((`datacustomer` left join (select `customerid`, sum(`jumpendapatan`) AS `jumpendapatan`, sum(`dis`) AS `dis` from `pendapatan` group by `customerid`) AS `pendapatan` on((`pendapatan`.`customerid` = `datacustomer`.`customerid`))) " +
                "left join (select `customerid`, sum(`jum`) AS `jum` from `piutangkas` group by `customerid`) AS `piutangkas` on((`piutangkas`.`customerid` = `datacustomer`.`customerid`))) " +
                "left join (select `customerid`, sum(`jumproduk`) AS `jumproduk`, sum(`dis`) AS `dis` from `jualproduk` group by `customerid`) AS `jualproduk` on((`jualproduk`.`customerid` = `datacustomer`.`customerid`))) " +
                "group by `datacustomer`.`customerid` ";
    }

    /**
     * Only customers with paket above zero are listed. For each of them, piutangPaket is paket
     * plus periodelalu minus penerimaan.
     */
    private static String v_dataCustomerPaket() {
        // Example: paket 500, periodelalu 100 and penerimaan 250 give piutangPaket 350. A NULL in
        // any of the three makes piutangPaket NULL.
        return "CREATE VIEW [v_datacustomerpaket] AS SELECT \n" +
                "       `datacustomer`.`customerid` AS `customerid`, \n" +
                "       `datacustomer`.`paket` AS `paket`, \n" +
                "       `datacustomer`.`periodelalu` AS `periodelalu`, \n" +
                "       `datacustomer`.`penerimaan` AS `penerimaan`, \n" +
                "       ((`datacustomer`.`paket` + `datacustomer`.`periodelalu`) - `datacustomer`.`penerimaan`) AS `piutangPaket`\n" +
                "FROM   `datacustomer`\n" +
                "WHERE  (`datacustomer`.`paket` > 0)";
    }

    /**
     * Passes selected dataperalatan columns through under the same names, with no join and no
     * filter. It has one row per dataperalatan row.
     */
    private static String v_dataPeralatan(){
        return "CREATE VIEW [v_dataperalatan] AS SELECT \n" +
                "       `dataperalatan`.`tgl` AS `tgl`, \n" +
                "       `dataperalatan`.`peralatanid` AS `peralatanid`, \n" +
                "       `dataperalatan`.`kode` AS `kode`, \n" +
                "       `dataperalatan`.`namaperalatan` AS `namaperalatan`, \n" +
                "       `dataperalatan`.`harsat` AS `harsat`, \n" +
                "       `dataperalatan`.`stok` AS `stok`, \n" +
                "       `dataperalatan`.`mstok` AS `mstok`, \n" +
                "       `dataperalatan`.`estimasi` AS `estimasi`, \n" +
                "       `dataperalatan`.`totalpenyusutan` AS `totalpenyusutan`, \n" +
                "       `dataperalatan`.`qrusak` AS `qrusak`, \n" +
                "       `dataperalatan`.`bebanrusak` AS `bebanrusak`, \n" +
                "       `dataperalatan`.`tglpenyusutanakhir` AS `tglpenyusutanakhir`\n" +
                "FROM   `dataperalatan`";
    }

    /**
     * Joins each jualproduk row to its product name, exposed as nama. The LEFT JOIN keeps sales
     * whose produkid is missing from dataproduk.
     */
    private static String v_jualProduk() {
        return "CREATE VIEW [v_jualproduk] AS SELECT \n" +
                "       `jualproduk`.`trxid` AS `trxid`, \n" +
                "       `jualproduk`.`tgl` AS `tgl`, \n" +
                "       `jualproduk`.`customerid` AS `customerid`, \n" +
                "       `jualproduk`.`produkid` AS `produkid`, \n" +
                "       `dataproduk`.`namaproduk` AS `nama`, \n" +
                "       `jualproduk`.`jenis` AS `jenis`, \n" +
                "       `jualproduk`.`ket1` AS `ket1`, \n" +
                "       `jualproduk`.`ket2` AS `ket2`, \n" +
                "       `jualproduk`.`qproduk` AS `qproduk`, \n" +
                "       `jualproduk`.`jumproduk` AS `jumproduk`, \n" +
                "       `jualproduk`.`dis` AS `dis`, \n" +
                "       `jualproduk`.`idkas` AS `idkas`, \n" +
                "       `jualproduk`.`penerimaan` AS `penerimaan` \n" +
                "FROM   (`jualproduk`\n" +
                " LEFT JOIN `dataproduk` ON ((`jualproduk`.`produkid` = `dataproduk`.`produkid`)))";
    }

    /**
     * Derives one report row per data1 row. Each later column is the earlier ones rebuilt in full,
     * since a SELECT cannot reuse its own aliases. labaKotor is pendapatan plus labajual,
     * laba_rugi is labaKotor minus beban_usaha and bebanAset, and lababersih is laba_rugi minus
     * prive.
     */
    private static String v_lapHarian(){
        // Example: pendapatan 200, labajual 300, beban_usaha 150, bebanAset 50 and prive 100 give
        // labaKotor 500, laba_rugi 300 and lababersih 200. A NULL in any data1 column feeding a
        // sum makes that result NULL. Editing one formula means editing every column that repeats
        // it.
        return "CREATE VIEW [v_lap_harian] AS SELECT \n" +
                "       [data1].[tgl] AS [tgl], \n" +
                "       [data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan] AS [pendapatan], \n" +
                "       [data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] AS [penjualan], \n" +
                "       [data1].[mjualproduk] + [data1].[mjualsaldo] AS [modalJual], \n" +
                "       [data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo] AS [labajual], \n" +
                "       ([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo]) AS [labaKotor], \n" +
                "       [data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan] AS [beban_usaha], \n" +
                "       [data1].[bebanperalatan] AS [bebanAset], \n" +
                "       (([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo])) - ([data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan]) - ([data1].[bebanperalatan]) AS [laba_rugi], \n" +
                "       [data1].[privekas] + [data1].[priveproduk] + [data1].[privesaldo] AS [prive], \n" +
                "       (([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo])) - ([data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan]) - ([data1].[bebanperalatan]) - ([data1].[privekas] + [data1].[priveproduk] + [data1].[privesaldo]) AS [lababersih], \n" +
                "       [data1].[Bulan] AS [Bulan]\n" +
                "FROM   [data1]";
    }

    /**
     * Sums v_lap_harian per Bulan, so it sees exactly the formulas defined there. modalJual and
     * bebanAset are not carried into this view.
     */
    private static String v_lap_bulanan(){
        // Several aliases change case. For example, labaKotor becomes labakotor, so callers must
        // read the lowercase name from this view.
        return "CREATE VIEW [v_lap_bulanan] AS SELECT \n" +
                "       [v_lap_harian].[Bulan] AS `Bulan`, \n" +
                "       SUM (`v_lap_harian`.`pendapatan`) AS `pendapatan`, \n" +
                "       SUM (`v_lap_harian`.`penjualan`) AS `penjualan`, \n" +
                "       SUM (`v_lap_harian`.`labajual`) AS `labajual`, \n" +
                "       SUM (`v_lap_harian`.`labaKotor`) AS `labakotor`, \n" +
                "       SUM (`v_lap_harian`.`beban_usaha`) AS `beban_usaha`, \n" +
                "       SUM (`v_lap_harian`.`laba_rugi`) AS `laba_rugi`, \n" +
                "       SUM (`v_lap_harian`.`prive`) AS `prive`, \n" +
                "       SUM (`v_lap_harian`.`lababersih`) AS `lababersih`\n" +
                "FROM   `v_lap_harian`\n" +
                "GROUP  BY [Bulan]";
    }

    /**
     * Exposes selected dataproduk columns as stored, one row per product. Any stock figure comes
     * directly from the stok and mstok columns; the view computes nothing from qawal, beli or
     * jual.
     */
    private static String v_stokProduk() {
        return "CREATE VIEW [v_stokproduk] AS SELECT \n" +
                "       `dataproduk`.`produkid` AS `produkid`, \n" +
                "       `dataproduk`.`kode` AS `kode`, \n" +
                "       `dataproduk`.`namaproduk` AS `namaproduk`, \n" +
                "       `dataproduk`.`qawal` AS `qawal`, \n" +
                "       `dataproduk`.`beli` AS `beli`, \n" +
                "       `dataproduk`.`jual` AS `jual`, \n" +
                "       `dataproduk`.`prive` AS `prive`, \n" +
                "       `dataproduk`.`beban` AS `beban`, \n" +
                "       `dataproduk`.`stok` AS `stok`, \n" +
                "       `dataproduk`.`mstok` AS `mstok`\n" +
                "FROM   `dataproduk`";
    }
}
