/*
 * Builds the SQL text of SQLite CREATE TRIGGER statements that keep running totals in step with
 * the transaction and master tables. getQuery calls every builder once and returns their strings
 * in a fixed order; the builders only join string literals and share no state. Each trigger adds a
 * row's amounts on insert and takes them away on delete, so the bbu rows picked by lineid, the d
 * and k columns of kas rows, the per-date columns of data1 and the figures in the customer,
 * supplier, product and equipment tables match the sum of the live rows. Some triggers cascade,
 * because their updates to datacustomer, datasupplier, dataproduk, dataperlengkapan and kas fire
 * those tables' own update triggers.
 */
package com.ralnovia.zetaccounting.db.querydb;

import java.util.ArrayList;

/**
 * SQLite trigger definitions that keep the ledger (bbu), cash (kas) and summary tables in sync.
 * For each table, "update1" reverses the old row before an update and "update2" applies the new row.
 */
public class QueryTrigger {
    /**
     * Returns a new ArrayList on every call, so a caller may change it freely. The statements have
     * no IF NOT EXISTS clause, so SQLite rejects any whose trigger name already exists in the
     * target database. The table named after ON in each statement must exist when that statement
     * runs.
     */
    public static ArrayList<String> getQuery(){
        // Each add appends one complete CREATE TRIGGER statement. A caller that runs the list from
        // front to back creates the triggers in this order.
        ArrayList<String> list = new ArrayList<>();
        // BEBANKAS
        list.add(bebanKasDelete());
        list.add(bebanKasInsert());
        list.add(bebanKasUpdate1());
        list.add(bebanKasUpdate2());
        // BEBAN PERLENGKAPAN
        list.add(bebanPerlengkapanDelete());
        list.add(bebanPerlengkapanInsert());
        list.add(bebanPerlengkapanUpdate1());
        list.add(bebanPerlengkapanUpdate2());
        // BEBAN PRODUK
        list.add(bebanProdukDelete());
        list.add(bebanProdukInsert());
        list.add(bebanProdukUpdate1());
        list.add(bebanProdukUpdate2());
        // BELI PERALATAN
        list.add(beliPeralatanDelete1());
        list.add(beliPeralatanDelete2());
        list.add(beliPeralatanInsert());
        list.add(beliPeralatanUpdate1());
        list.add(beliPeralatanUpdate2());
        // BELI PERLENGKAPAN
        list.add(beliPerlengkapanDelete());
        list.add(beliPerlengkapanInsert());
        list.add(beliPerlengkapanupdate1());
        list.add(beliPerlengkapanUpdate2());
        // BELI PRODUK
        list.add(beliProdukDelete());
        list.add(beliProdukInsert());
        list.add(beliProdukUpdate1());
        list.add(beliProdukUpdate2());
        // DATA CUSTOMER
        list.add(dataCustomerDelete());
        list.add(dataCustomerInsert());
        list.add(dataCustomerUpdate1());
        list.add(dataCustomerUpdate2());
        // DATA PERLENGKAPAN
        list.add(dataPerlengkapanDelete());
        list.add(dataPerlengkapanInsert());
        list.add(dataPerlengkapanUpdate1());
        list.add(dataPerlengkapanUpdate2());
        // DATA PRODUK
        list.add(dataprodukDelete());
        list.add(dataprodukDelete2());
        list.add(dataprodukInsert());
        list.add(dataprodukUpdate1());
        list.add(dataprodukUpdate2());
        // DATA SUPPLIER
        list.add(dataSupplierDelete());
        list.add(dataSupplierInsert());
        list.add(dataSupplierUpdate1());
        list.add(dataSupplierUpdate2());
        // JUALPRODUK
        list.add(jualProdukDelete());
        list.add(jualProdukInsert());
        list.add(jualProdukUpdate1());
        list.add(jualProdukUpdate2());
        // PENDAPATAN
        list.add(pendapatanDelete());
        list.add(pendapatanInsert());
        list.add(pendapatanUpdate1());
        list.add(pendapatanUpdate2());
        // PERALATANAWAL
        list.add(peralatanAwalDelete());
        list.add(peralatanAwalDelete2());
        list.add(peralatanAwalInsert());
        list.add(peralatanAwalUpdate1());
        list.add(peralatanAwalUpdate2());
        // PRIVEKAS
        list.add(priveKasDelete());
        list.add(priveKasInsert());
        list.add(priveKasUpdate1());
        list.add(priveKasUpdate2());
        // PRIVEPRODUK
        list.add(priveProdukDelete());
        list.add(priveProdukInsert());
        list.add(priveProdukUpdate1());
        list.add(priveProdukUpdate2());
        // SELISIHKAS
        list.add(selisihKasDelete());
        list.add(selisihKasInsert());
        list.add(selisihKasUpdate1());
        list.add(selisihKasUpdate2());
        // UTANGKAS
        list.add(utangKasDelete());
        list.add(utangKasInsert());
        list.add(utangKasUpdate1());
        list.add(utangKasUpdate2());
        // BAYAR UTANG
        list.add(bayarUtangDelete());
        list.add(bayarUtangInsert());
        list.add(bayarUtangUpdate1());
        list.add(bayarUtangUpdate2());
        // PIUTANG KAS
        list.add(piutangKasDelete());
        list.add(piutangKasInsert());
        list.add(piutangKasUpdate1());
        list.add(piutangKasUpdate2());
        // TERIMA PIUTANG
        list.add(terimaPiutangDelete());
        list.add(terimaPiutangInsert());
        list.add(terimaPiutangUpdate1());
        list.add(terimaPiutangUpdate2());
        // BEBAN PERALATAN RUSAK
        list.add(bebanPeralatanRusakDelete1());
        list.add(bebanPeralatanRusakInsert1());
        list.add(bebanPeralatanRusakUpdate1());
        list.add(bebanPeralatanRusakUpdate2());
        list.add(bebanPeralatanRusakDelete2());
        list.add(bebanPeralatanRusakInsert2());
        // TRANSFER KAS
        list.add(transferKasDelete());
        list.add(transferKasInsert());
        list.add(transferKasUpdate1());
        list.add(transferKasUpdate2());
        // KAS
        list.add(kasDelete());
        list.add(kasInsert());
        list.add(kasUpdate1());
        list.add(kasUpdate2());
        // PENYUSUTAN PERALATAN
        list.add(penyusutanPeralatanDelete());
        list.add(penyusutanPeralatanUpdate1());
        list.add(penyusutanPeralatanUpdate2());
        list.add(penyusutanPeralatanInsert());
        // RETUR JUAL
        list.add(returJualDelete());
        list.add(returJualUpdate1());
        list.add(returJualUpdate2());
        list.add(returJualInsert());

        //RETUR PRODUK
        list.add(returBeliProdukInsert());
        list.add(returBeliProdukDelete());
        list.add(returBeliProdukUpdate1());
        list.add(returBeliProdukUpdate2());
        // Every add above is unconditional, so the returned list holds exactly one statement per
        // builder.
        return list;
    }
    //================================= BAYAR UTANG ============================================
    // bayarutang_delete
    private static String bayarUtangDelete(){
        // Before a bayarutang row is removed, its jum is taken back out of each total that
        // bayarutang_insert raised. The supplier's pembayaran drops and its sisa grows back by the
        // same amount. The d of row 7004, the k of row 1004 and the k of the kas row old.idkas all
        // shrink. Because it mirrors the insert term for term, inserting and then deleting the
        // same row leaves every touched total as it was.
        String query = "CREATE TRIGGER `bayarutang_delete` BEFORE DELETE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=7004;\n" +
                "update bbu set k=k-old.jum where lineid=1004;\n" +
                "update kas set k = k - old.jum where idkas = old.idkas;\n"+
                "end";
        return query;
    }
    // bayarutang_insert
    private static String bayarUtangInsert(){
        // This runs as BEFORE INSERT, so new.* is readable although the row is not yet stored; if
        // the insert then fails, SQLite undoes these changes with the rest of the statement.
        // Example: a jum of 250 for a supplier with sisa 1000 raises pembayaran by 250 and lowers
        // sisa to 750. It also adds 250 to the d of row 7004, the k of row 1004 and the k of kas
        // row new.idkas. A supplierid or idkas that matches no row makes that update change
        // nothing.
        String query = "CREATE TRIGGER `bayarutang_insert` BEFORE INSERT ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran+new.jum,\n" +
                "sisa=sisa-new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=7004;\n" +
                "update bbu set k=k+new.jum where lineid=1004;\n" +
                "update kas set k = k + new.jum where idkas = new.idkas;\n"+
                "end";
        return query;
    }
    // bayarutang_update1
    private static String bayarUtangUpdate1(){
        // The body is the same as the delete trigger, fired before an edit so the old amount is
        // withdrawn while old.* still holds it. With bayarutang_update2 the net effect is the
        // difference: editing jum from 250 to 300 subtracts 250 here and adds 300 afterwards, a
        // net of +50. If the edit changes supplierid or idkas, the old supplier and kas row lose
        // the old amount and the new ones gain the new amount.
        String query = "CREATE TRIGGER `bayarutang_update1` BEFORE UPDATE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=7004;\n" +
                "update bbu set k=k-old.jum where lineid=1004;\n" +
                "update kas set k = k - old.jum where idkas = old.idkas;\n"+
                "end";
        return query;
    }
    // bayarutang_update2
    private static String bayarUtangUpdate2(){
        // This applies new.* once the edit is stored. It depends on bayarutang_update1 having run
        // first; adding the new amount without removing the old one would count the payment twice.
        String query = "CREATE TRIGGER `bayarutang_update2` AFTER UPDATE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran+new.jum,\n" +
                "sisa=sisa-new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=7004;\n" +
                "update bbu set k=k+new.jum where lineid=1004;\n" +
                "update kas set k = k + new.jum where idkas = new.idkas;\n"+
                "end";
        return query;
    }

//===============================[ BEBANKAS ]===========================================================
    // BK_DELETE
    private static String bebanKasDelete(){
        // Bracket-quoted names are SQLite's other quoting style and refer to the same tables and
        // columns as backticks. The row's jumkas is removed from four totals: the d of row 57, the
        // k of row 6, the k of its kas row, and the bebankas column of the data1 row whose tgl
        // equals old.tgl. The data1 match is an exact equality on tgl, so a tgl value that matches
        // no data1 row leaves the summary unchanged without an error.
        String query = "CREATE TRIGGER [bebankas_delete]" +
                " BEFORE DELETE ON [bebankas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n" +
                "  update kas set k = k - old.jumkas where idkas = old.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n" +
                "END";
        return query;
    }
    // BK_INSERT
    private static String bebanKasInsert(){
        // This runs AFTER INSERT, unlike bayarutang's BEFORE INSERT; it reads only new.*, so the
        // timing does not change the amounts. Example: a jumkas of 75 adds 75 to the d of row 57,
        // the k of row 6, the k of kas row new.idkas, and bebankas of the data1 row for new.tgl.
        // If data1 has no row for that tgl, the other three totals still change.
        String query = "CREATE TRIGGER [bebankas_insert]" +
                " AFTER INSERT ON [bebankas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n" +
                "  update kas set k = k + new.jumkas where idkas = new.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n" +
                "END";
        return query;
    }
    // BK_UPDATE1
    private static String bebanKasUpdate1(){
        // This withdraws the old jumkas from the same four totals before an edit. Changing only
        // tgl moves the amount from one data1 row to another, because this step matches old.tgl
        // and the later step matches new.tgl.
        String query = "CREATE TRIGGER [bebankas_update1]" +
                " BEFORE UPDATE ON [bebankas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n" +
                "  update kas set k = k - old.jumkas where idkas = old.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n" +
                "END";
        return query;
    }
    // BK_UPDATE2
    private static String bebanKasUpdate2(){
        // This re-adds the edited row. With bebankas_update1, an edit from 75 to 60 nets to a drop
        // of 15 in each of the four totals.
        String query = "CREATE TRIGGER [bebankas_update2]" +
                " AFTER UPDATE ON [bebankas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n" +
                "  update kas set k = k + new.jumkas where idkas = new.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n" +
                "END";
        return query;
    }
//===============================[ BEBANPERALATANRUSAK ]===========================================================
    // BPR_DELETE1
    private static String bebanPeralatanRusakDelete1(){
        // This undoes a damage record. It reads the stored dataperalatanrusak row, matched by
        // rusakid, through each subquery on jumlah, and deletes that row only in its last
        // statement; removing it earlier would leave those subqueries with no row. The written-off
        // jumlah goes back into estimasi and leaves bebanrusak. harsat*old.qrusak moves from
        // mrusak back to mstok, and old.qrusak units move from qrusak back to stok. old.asuransi
        // is added back to estimasi and taken off the d of row 79 and the kas row's d.
        String query = "CREATE TRIGGER `bebanperalatanrusak_delete1`" +
                " BEFORE DELETE ON `bebanperalatanrusak`" +
                " FOR EACH ROW\n" +
                "begin\n" +
                "update data1 set bebanperalatan = bebanperalatan - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)where tgl = old.tgl;\n" +
                "update data1 set bebanperalatan = bebanperalatan + (select ((penyusutanrusak/qrusak)*old.qrusak) from dataperalatan where peralatanid = old.peralatanid) where tgl>old.tgl and tgl<= (select tglpenyusutanakhir from dataperalatan where peralatanid = old.peralatanid);\n" +
                "update bbu set k = k - (select (harsat*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)where lineid = 77;\n" +
                "update bbu set d = d - old.asuransi where lineid = 79;\n" +
                "update bbu set d = d - ((select ((harsat*old.qrusak)-old.asuransi) from dataperalatan where peralatanid = old.peralatanid) - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)) where lineid = 78;\n" +
                "update bbu set d = d - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where lineid = 76;\n" +
                "update dataperalatan set estimasi          = estimasi + (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set estimasi          = estimasi + old.asuransi  where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set estimasi          = estimasi -        ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n" +
                "update dataperalatan set totalpenyusutan   = totalpenyusutan + ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n" +
                "update dataperalatan set penyusutanrusak   = penyusutanrusak - ((penyusutanrusak/qrusak)*old.qrusak)where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set qrusak            = qrusak - old.qrusak where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set mrusak            = mrusak - (harsat*old.qrusak) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set stok              = stok + old.qrusak where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set mstok             = mstok + (harsat*old.qrusak) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set penyusutanakhir   = penyusutanakhir + ( (penyusutan / (stok+qrusak) )*old.qrusak) where peralatanid = old.peralatanid;\n" +
                "update kas set d = d - old.asuransi where idkas = old.idkas;\n" +
                "delete from dataperalatanrusak where rusakid = old.rusakid;\n" +
                "end";
        // The depreciation steps rely on stok+qrusak staying the same: stok gains old.qrusak and
        // qrusak loses it, so the per-unit rate penyusutan/(stok+qrusak) does not change. With
        // penyusutan 30, stok 2 and qrusak 1, the rate is 10 and one restored unit adds 10 to
        // penyusutanakhir. Days from old.tgl to tglpenyusutanakhir, taken with julianday, times
        // the share (penyusutanrusak/qrusak)*old.qrusak, go back into totalpenyusutan and out of
        // estimasi. These steps read penyusutanrusak and qrusak before the statements that lower
        // them.
        return query;
    }
    // BPR_DELETE2
    private static String bebanPeralatanRusakDelete2(){
        // This runs after the row is gone and overwrites the d of row 68 and the k of row 75 with
        // the sum of totalpenyusutan over dataperalatan. It replaces the cells rather than
        // adjusting them, so the result does not depend on how many earlier triggers touched them.
        // If dataperalatan has no rows, SQLite's sum returns NULL and both cells become NULL.
        String query = "CREATE TRIGGER `bebanperalatanrusak_delete2`" +
                " AFTER DELETE ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return query;
    }
    // BPR_INSERT1
    private static String bebanPeralatanRusakInsert1(){
        // This records damaged equipment before the row is stored. It reads dataperalatan's stok,
        // qrusak, estimasi and tglpenyusutanakhir while they still hold their pre-damage values,
        // which is why the statements that change those columns come last. Example: estimasi 600,
        // stok 3, asuransi 50 and one unit damaged give 600/3*1-50 = 150. That amount goes to
        // data1 for new.tgl, the d of row 76, bebanrusak, and the jumlah of a new
        // dataperalatanrusak row under new.rusakid. The stok > 0 filters matter because SQLite
        // turns division by zero into NULL.
        String query = "CREATE TRIGGER `bebanperalatanrusak_insert1`" +
                " BEFORE INSERT ON `bebanperalatanrusak`" +
                " FOR EACH ROW\n" +
                "begin\n" +
                "\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid) where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan - (select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid) where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n" +
                "update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n" +
                "update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n" +
                "update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n" +
                "update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n" +
                "update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n" +
                "update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "insert into dataperalatanrusak\n" +
                "            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n" +
                "            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n" +
                "update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + (((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          \t\twhere peralatanid= new.peralatanid and stok >0;\n" +
                "update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set tglpenyusutanakhir= new.tgl                                               \t\twhere peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n" +
                "update dataperalatan set stok              = stok          - new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set qrusak            = qrusak        + new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n" +
                "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n" +
                "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n" +
                "update kas set d = d + new.asuransi where idkas = new.idkas;\n" +
                "end";
        // Future daily depreciation of the lost units becomes part of the damage cost. With
        // penyusutan 30 and stok 3 the rate per unit is 10; if tglpenyusutanakhir is 4 days after
        // new.tgl, 40 is added to data1 for new.tgl, jumlah, bebanrusak and row 76, and taken from
        // totalpenyusutan. Each later data1 row up to tglpenyusutanakhir loses 10. These steps run
        // only when tglpenyusutanakhir is after new.tgl. stok falls and qrusak rises by
        // new.qrusak, so their sum and the rate stay fixed; when stock reaches 0,
        // tglpenyusutanakhir becomes new.tgl.
        return query;
    }
    // BPR_INSERT2
    private static String bebanPeralatanRusakInsert2(){
        // This repeats the final two recomputations of bebanperalatanrusak_insert1 once the row is
        // stored. Both cells are overwritten with sum(totalpenyusutan), so running the step twice
        // gives the same result.
        String query = "CREATE TRIGGER `bebanperalatanrusak_insert2`" +
                " AFTER INSERT ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return query;
    }
    // BPR_UPDATE1
    private static String bebanPeralatanRusakUpdate1(){
        // The body is the same as bebanperalatanrusak_delete1, fired before an edit. It restores
        // the equipment to its pre-damage state from old.* and deletes the dataperalatanrusak row
        // under old.rusakid, so bebanperalatanrusak_update2 can rebuild everything from new.*. An
        // edit matches a delete followed by an insert only while this body and the delete body
        // stay the same.
        String query = "CREATE TRIGGER `bebanperalatanrusak_update1`" +
                " BEFORE UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "update data1 set bebanperalatan = bebanperalatan - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)where tgl = old.tgl;\n" +
                "update data1 set bebanperalatan = bebanperalatan + (select ((penyusutanrusak/qrusak)*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)where tgl>old.tgl and tgl<= (select tglpenyusutanakhir from dataperalatan where peralatanid = old.peralatanid);\n" +
                "update bbu set k = k - (select (harsat*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)where lineid = 77;\n" +
                "update bbu set d = d - old.asuransi where lineid = 79;\n" +
                "update bbu set d = d - ((select ((harsat*old.qrusak)-old.asuransi) from dataperalatan where peralatanid = old.peralatanid) - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)) where lineid = 78;\n" +
                "update bbu set d = d - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where lineid = 76;\n" +
                "update dataperalatan set estimasi          = estimasi + (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set estimasi          = estimasi + old.asuransi  where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set estimasi          = estimasi -        ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n" +
                "update dataperalatan set totalpenyusutan   = totalpenyusutan + ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n" +
                "update dataperalatan set penyusutanrusak   = penyusutanrusak - ((penyusutanrusak/qrusak)*old.qrusak)where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set qrusak            = qrusak - old.qrusak where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set mrusak            = mrusak - (harsat*old.qrusak) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set stok              = stok + old.qrusak where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set mstok             = mstok + (harsat*old.qrusak) where peralatanid = old.peralatanid;\n" +
                "update dataperalatan set penyusutanakhir   = penyusutanakhir + ( (penyusutan / (stok+qrusak) )*old.qrusak) where peralatanid = old.peralatanid;\n" +
                "update kas set d = d - old.asuransi where idkas = old.idkas;\n" +
                "delete from dataperalatanrusak where rusakid = old.rusakid;\n" +
                "end";
        return query;
    }
    // BPR_UPDATE2
    private static String bebanPeralatanRusakUpdate2(){
        // The body is the same as bebanperalatanrusak_insert1 but runs AFTER UPDATE. It therefore
        // reads dataperalatan after bebanperalatanrusak_update1 has restored stok, qrusak and
        // estimasi. It inserts a new dataperalatanrusak row under new.rusakid, and update1 removed
        // the row under old.rusakid, so changing rusakid leaves one damage row, not two.
        String query = "CREATE TRIGGER `bebanperalatanrusak_update2`" +
                " AFTER UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid) where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan - (select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid) where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n" +
                "update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n" +
                "update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n" +
                "update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n" +
                "update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n" +
                "update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n" +
                "update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "insert into dataperalatanrusak\n" +
                "            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n" +
                "            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n" +
                "update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + (((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          \t\twhere peralatanid= new.peralatanid and stok >0;\n" +
                "update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set tglpenyusutanakhir= new.tgl                                               \t\twhere peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n" +
                "update dataperalatan set stok              = stok          - new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n" +
                "update dataperalatan set qrusak            = qrusak        + new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n" +
                "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n" +
                "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n" +
                "update kas set d = d + new.asuransi where idkas = new.idkas;\n" +
                "end";
        return query;
    }
    //================================== BEBAN PERLENGKAPAN =======================================
    // bebanperlengkapan_delete
    public static String bebanPerlengkapanDelete(){
        // This reverses a supplies usage. jumperlengkapan comes off the data1 row for old.tgl and
        // off the d of row 67 and the k of row 74. The supplies item gets qperlengkapan units back
        // in stok and out of beban, and jumperlengkapan back in mstok.
        String query = "CREATE TRIGGER `bebanperlengkapan_delete`" +
                " BEFORE DELETE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban-old.qperlengkapan,\n" +
                "stok=stok+old.qperlengkapan,\n" +
                "mstok=mstok+old.jumperlengkapan\n" +
                "where perlengkapanid=old.perlengkapanid;\n" +
                "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
                "end";
        return query;
    }
    // bebanperlengkapan_insert
    public static String bebanPerlengkapanInsert(){
        // Example: using 4 units worth 40 adds 40 to the d of row 67, the k of row 74 and
        // bebanperlengkapan of the data1 row for new.tgl. It also raises beban by 4, lowers stok
        // by 4 and lowers mstok by 40. If perlengkapanid matches no dataperlengkapan row, only the
        // ledger and summary move.
        String query = "CREATE TRIGGER `bebanperlengkapan_insert`" +
                " AFTER INSERT ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban+new.qperlengkapan,\n" +
                "stok=stok-new.qperlengkapan,\n" +
                "mstok=mstok-new.jumperlengkapan\n" +
                "where perlengkapanid=new.perlengkapanid;\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
                "end";
        return query;
    }
    // bebanperlengkapan_update1
    public static String bebanPerlengkapanUpdate1(){
        // This withdraws the old usage before an edit. Changing perlengkapanid returns the units
        // to the old item, and update2 then takes them from the new one.
        String query = "CREATE TRIGGER `bebanperlengkapan_update1`" +
                " BEFORE UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban-old.qperlengkapan,\n" +
                "stok=stok+old.qperlengkapan,\n" +
                "mstok=mstok+old.jumperlengkapan\n" +
                "where perlengkapanid=old.perlengkapanid;\n" +
                "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
                "end";
        return query;
    }
    // bebanperlengkapan_update2
    public static String bebanPerlengkapanUpdate2(){
        // This applies the edited usage. With update1, changing qperlengkapan from 4 to 6 lowers
        // stok by a net of 2.
        String query = "CREATE TRIGGER `bebanperlengkapan_update2`" +
                " AFTER UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban+new.qperlengkapan,\n" +
                "stok=stok-new.qperlengkapan,\n" +
                "mstok=mstok-new.jumperlengkapan\n" +
                "where perlengkapanid=new.perlengkapanid;\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
                "end";
        return query;
    }
//======================================== BEBANPRODUK ====================================
    // bebanproduk_delete
    public static String bebanProdukDelete(){
        // This reverses a product usage. jumproduk comes off the d of row 58, the k of row 24 and
        // bebanproduk of the data1 row for old.tgl. The product regains qproduk in stok, loses it
        // from beban, and regains jumproduk in mstok.
        String query = "CREATE TRIGGER `bebanproduk_delete`" +
                " BEFORE DELETE ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.jumproduk where lineid=58;\n" +
                "update bbu set k=k-old.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.jumproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return query;
    }
    // bebanproduk_insert
    public static String bebanProdukInsert(){
        // Example: 3 units worth 90 add 90 to rows 58 and 24 and to the data1 row for new.tgl, and
        // take 3 from stok and 90 from mstok. The change to dataproduk also fires
        // dataproduk_update1 and dataproduk_update2, which recompute the stock-value rows 70 and
        // 69.
        String query = "CREATE TRIGGER `bebanproduk_insert`" +
                " AFTER INSERT ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumproduk where lineid=58;\n" +
                "update bbu set k=k+new.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.jumproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return query;
    }
    // bebanproduk_update1
    public static String bebanProdukUpdate1(){
        // This reverses the old usage before an edit so update2 can apply the new one against
        // totals that no longer contain it.
        String query = "CREATE TRIGGER `bebanproduk_update1`" +
                " BEFORE UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.jumproduk where lineid=58;\n" +
                "update bbu set k=k-old.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.jumproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return query;
    }
    // bebanproduk_update2
    public static String bebanProdukUpdate2(){
        // This applies new.* after an edit. The net change equals the new amount minus the old
        // one; for example, jumproduk from 90 to 60 lowers row 58 by 30.
        String query = "CREATE TRIGGER `bebanproduk_update2`" +
                " AFTER UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumproduk where lineid=58;\n" +
                "update bbu set k=k+new.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.jumproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return query;
    }
    //============================================= BELI PERALATAN ============================================

    // beliperalatan delete1
    private static String beliPeralatanDelete1(){
        // This undoes an equipment purchase. The supplier's peralatan, dis and pembayaran drop,
        // and sisa falls by jumperalatan - dis - pembayaran; for 1000, 50 and 300 that is 650, the
        // amount the insert added. Rows 63/64, 7010/15010 and 7001/1001 lose their amounts, and
        // data1 loses the discount. The kas row's k loses pembayaran. The dataperalatan row for
        // peralatanid is then deleted together with any damage or depreciation counters it held.
        String query = "CREATE TRIGGER `beliperalatan_delete1`" +
                " BEFORE DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "peralatan=peralatan-old.jumperalatan,\n" +
                "dis=dis-old.dis,\n" +
                "pembayaran=pembayaran-old.pembayaran,\n" +
                "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jumperalatan where lineid=63;\n" +
                "update bbu set k=k-old.jumperalatan where lineid=64;\n" +
                "update bbu set d=d-old.dis where lineid=7010;\n" +
                "update bbu set k=k-old.dis where lineid=15010;\n" +
                "update bbu set d=d-old.pembayaran where lineid=7001;\n" +
                "update bbu set k=k-old.pembayaran where lineid=1001;\n" +
                "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n" +
                "update kas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "end";
        return query;
    }
    // beliperalatan delete2
    private static String beliPeralatanDelete2(){
        // Once the purchase row is gone, rows 68 and 75 are set again from the totalpenyusutan
        // still present in dataperalatan. The equipment deleted by beliperalatan_delete1 no longer
        // counts toward that sum.
        String query = "CREATE TRIGGER `beliperalatan_delete2`" +
                " AFTER DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return query;
    }

    // beliperalatan insert
    private static String beliPeralatanInsert(){
        // This creates the dataperalatan row for the purchase. harsat is jumperalatan/qperalatan,
        // for example 1200/4 = 300, and SQLite truncates this when both values are integers. stok
        // is qperalatan, while mstok and estimasi start at jumperalatan. penyusutanakhir starts
        // equal to penyusutan, tglpenyusutanakhir starts at tgl, and the total and damage counters
        // start at 0. The supplier's sisa grows by jumperalatan - dis - pembayaran. The
        // recomputation of rows 68 and 75 runs after the insert, so the new row is counted, adding
        // 0.
        String query = "CREATE TRIGGER `beliperalatan_insert`" +
                " AFTER INSERT ON `beliperalatan` FOR EACH ROW begin\n" +
                "update datasupplier set peralatan= peralatan+new.jumperalatan,\n" +
                "                        dis  = dis+new.dis,\n" +
                "                        pembayaran= pembayaran+new.pembayaran,\n" +
                "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n" +
                "where supplierid=new.supplierid;\n" +
                "insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
                "(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n" +
                "update bbu set d=d + new.jumperalatan where lineid=63;\n" +
                "update bbu set k=k+new.jumperalatan where lineid=64;\n" +
                "update bbu set d=d + new.dis where lineid=7010;\n" +
                "update bbu set k=k+new.dis where lineid=15010;\n" +
                "update bbu set d=d + new.pembayaran where lineid=7001;\n" +
                "update bbu set k=k+new.pembayaran where lineid=1001;\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n" +
                "update kas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // beliperalatan update1
    private static String beliPeralatanUpdate1(){
        // This reverses the purchase before an edit and deletes its dataperalatan row, so
        // beliperalatan_update2 can insert a fresh one from new.*. Damage and depreciation already
        // held in that row, such as totalpenyusutan or qrusak, are not carried over; the rebuilt
        // row starts those counters at 0.
        String query = "CREATE TRIGGER `beliperalatan_update1`" +
                " BEFORE UPDATE ON `beliperalatan` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "peralatan=peralatan-old.jumperalatan,\n" +
                "dis=dis-old.dis,\n" +
                "pembayaran=pembayaran-old.pembayaran,\n" +
                "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jumperalatan where lineid=63;\n" +
                "update bbu set k=k-old.jumperalatan where lineid=64;\n" +
                "update bbu set d=d-old.dis where lineid=7010;\n" +
                "update bbu set k=k-old.dis where lineid=15010;\n" +
                "update bbu set d=d-old.pembayaran where lineid=7001;\n" +
                "update bbu set k=k-old.pembayaran where lineid=1001;\n" +
                "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n" +
                "update kas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "end";
        return query;
    }

    // beliperalatan update2
    private static String beliPeralatanUpdate2(){
        // This re-applies the purchase after an edit in the same way beliperalatan_insert does.
        // update1 has already removed the old row, so the equipment ends up with one dataperalatan
        // row under new.peralatanid, even if peralatanid changed.
        String query = "CREATE TRIGGER `beliperalatan_update2`" +
                " AFTER UPDATE ON `beliperalatan` FOR EACH ROW begin\n" +
                "update datasupplier set peralatan= peralatan+new.jumperalatan,\n" +
                "                        dis  = dis+new.dis,\n" +
                "                        pembayaran= pembayaran+new.pembayaran,\n" +
                "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n" +
                "where supplierid=new.supplierid;\n" +
                "insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
                "(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n" +
                "update bbu set d=d + new.jumperalatan where lineid=63;\n" +
                "update bbu set k=k+new.jumperalatan where lineid=64;\n" +
                "update bbu set d=d + new.dis where lineid=7010;\n" +
                "update bbu set k=k+new.dis where lineid=15010;\n" +
                "update bbu set d=d + new.pembayaran where lineid=7001;\n" +
                "update bbu set k=k+new.pembayaran where lineid=1001;\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n" +
                "update kas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    //================================= BELI PERLENGKAPAN ==================================================
    // beliperlengkapan_delete
    private static String beliPerlengkapanDelete(){
        // This reverses a supplies purchase. The supplier's perlengkapan, dis and pembayaran drop,
        // and sisa falls by jumperlengkapan - dis - pembayaran. The supplies item loses
        // qperlengkapan from beli and stok, and jumperlengkapan from mstok. Rows 27/32, 35/56 and
        // 7002/1002 lose the amount, discount and payment, disBeliLengkap loses the discount, and
        // the kas row's k loses the payment. The existing dataperlengkapan row is adjusted, not
        // deleted.
        String query = "CREATE TRIGGER `beliperlengkapan_delete` BEFORE DELETE ON `beliperlengkapan` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "perlengkapan=perlengkapan-old.jumperlengkapan,\n" +
                "dis=dis-old.dis,\n" +
                "pembayaran=pembayaran-old.pembayaran,\n" +
                "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n" +
                "where supplierid=old.supplierid;\n" +
                "update dataperlengkapan set\n" +
                "beli=beli-old.qperlengkapan,\n" +
                "stok=stok-old.qperlengkapan,\n" +
                "mstok=mstok-old.jumperlengkapan\n" +
                "where perlengkapanid=old.perlengkapanid;\n" +
                "update bbu set d=d-old.jumperlengkapan where lineid=27;\n" +
                "update bbu set k=k-old.jumperlengkapan where lineid=32;\n" +
                "update bbu set d=d-old.dis where lineid=35;\n" +
                "update bbu set k=k-old.dis where lineid=56;\n" +
                "update bbu set d=d-old.pembayaran where lineid=7002;\n" +
                "update bbu set k=k-old.pembayaran where lineid=1002;\n" +
                "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\n" +
                "update kas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // beliperlengkapan_insert
    private static String beliPerlengkapanInsert(){
        // Example: 10 units for 200 with discount 20 and payment 100 add 10 to beli and stok, 200
        // to mstok, and 200-20-100 = 80 to the supplier's sisa. mstok takes the amount before
        // discount. If perlengkapanid matches no dataperlengkapan row, the stock side changes
        // nothing while the ledger, supplier and kas sides still move.
        String query = "CREATE TRIGGER `beliperlengkapan_insert` AFTER INSERT ON `beliperlengkapan` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "perlengkapan=perlengkapan+new.jumperlengkapan,\n" +
                "dis=dis+new.dis,\n" +
                "pembayaran=pembayaran+new.pembayaran,\n" +
                "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n" +
                "where supplierid=new.supplierid;\n" +
                "update dataperlengkapan set\n" +
                "beli=beli+new.qperlengkapan,\n" +
                "stok=stok+new.qperlengkapan,\n" +
                "mstok=mstok+new.jumperlengkapan\n" +
                "where perlengkapanid=new.perlengkapanid;\n" +
                "update bbu set d=d + new.jumperlengkapan where lineid=27;\n" +
                "update bbu set k=k+new.jumperlengkapan where lineid=32;\n" +
                "update bbu set d=d + new.dis where lineid=35;\n" +
                "update bbu set k=k+new.dis where lineid=56;\n" +
                "update bbu set d=d + new.pembayaran where lineid=7002;\n" +
                "update bbu set k=k+new.pembayaran where lineid=1002;\n" +
                "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n" +
                "update kas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // beliperlengkapan_update2
    private static String beliPerlengkapanUpdate2(){
        // This applies new.* after an edit. Its builder sits above beliPerlengkapanupdate1 in the
        // class, but getQuery adds update1 first; where a builder sits in the class has no effect.
        String query = "CREATE TRIGGER `beliperlengkapan_update2`" +
                " AFTER UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "perlengkapan=perlengkapan+new.jumperlengkapan,\n" +
                "dis=dis+new.dis,\n" +
                "pembayaran=pembayaran+new.pembayaran,\n" +
                "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n" +
                "where supplierid=new.supplierid;\n" +
                "update dataperlengkapan set\n" +
                "beli=beli+new.qperlengkapan,\n" +
                "stok=stok+new.qperlengkapan,\n" +
                "mstok=mstok+new.jumperlengkapan\n" +
                "where perlengkapanid=new.perlengkapanid;\n" +
                "update bbu set d=d + new.jumperlengkapan where lineid=27;\n" +
                "update bbu set k=k+new.jumperlengkapan where lineid=32;\n" +
                "update bbu set d=d + new.dis where lineid=35;\n" +
                "update bbu set k=k+new.dis where lineid=56;\n" +
                "update bbu set d=d + new.pembayaran where lineid=7002;\n" +
                "update bbu set k=k+new.pembayaran where lineid=1002;\n" +
                "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n" +
                "update kas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // beliperlengkapan_update1
    private static String beliPerlengkapanupdate1(){
        // This removes old.* before an edit. Changing qperlengkapan from 10 to 12 takes 10 off
        // stok here and adds 12 in update2, a net of +2.
        String query = "CREATE TRIGGER `beliperlengkapan_update1`" +
                " BEFORE UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "perlengkapan=perlengkapan-old.jumperlengkapan,\n" +
                "dis=dis-old.dis,\n" +
                "pembayaran=pembayaran-old.pembayaran,\n" +
                "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n" +
                "where supplierid=old.supplierid;\n" +
                "update dataperlengkapan set\n" +
                "beli=beli-old.qperlengkapan,\n" +
                "stok=stok-old.qperlengkapan,\n" +
                "mstok=mstok-old.jumperlengkapan\n" +
                "where perlengkapanid=old.perlengkapanid;\n" +
                "update bbu set d=d-old.jumperlengkapan where lineid=27;\n" +
                "update bbu set k=k-old.jumperlengkapan where lineid=32;\n" +
                "update bbu set d=d-old.dis where lineid=35;\n" +
                "update bbu set k=k-old.dis where lineid=56;\n" +
                "update bbu set d=d-old.pembayaran where lineid=7002;\n" +
                "update bbu set k=k-old.pembayaran where lineid=1002;\n" +
                "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\n" +
                "update kas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    //=============================== BELI PRODUK =========================================================
    // beliproduk delete
    private static String beliProdukDelete(){
        // This reverses a product purchase. dataproduk loses qproduk from beli and stok and
        // jumproduk from mstok. The supplier's produk, dis and pembayaran drop, and sisa falls by
        // jumproduk - dis - pembayaran. Rows 54/31, 7011/15011 and 7003/1003 are reduced,
        // disBeliProduk for old.tgl loses the discount, and the kas row's k loses the payment.
        // SQLite ignores keyword case, so the capitalised Update is the same statement.
        String query = "CREATE TRIGGER `beliproduk_delete` BEFORE DELETE ON `beliproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "beli=beli-old.qproduk,\n" +
                "stok=stok-old.qproduk,\n" +
                "mstok=mstok-old.jumproduk\n" +
                "where produkid=old.produkid;\n" +
                "update datasupplier set\n" +
                "produk=produk-old.jumproduk,\n" +
                "dis=dis-old.dis,\n" +
                "pembayaran=pembayaran-old.pembayaran,\n" +
                "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n" +
                "where supplierid=old.supplierid;\n" +
                "Update bbu set d=d-old.jumproduk where lineid=54;\n" +
                "update bbu set k=k-old.jumproduk where lineid=31;\n" +
                "update bbu set d=d-old.dis where lineid=7011;\n" +
                "update bbu set k=k-old.dis where lineid=15011;\n" +
                "update bbu set d=d-old.pembayaran where lineid=7003;\n" +
                "update bbu set k=k-old.pembayaran where lineid=1003;\n" +
                "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\n" +
                "update kas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // beliproduk insert
    private static String beliProdukInsert(){
        // Example: 5 units for 500 with discount 25 and payment 200 give stok +5, mstok +500,
        // supplier sisa +275 and kas k +200. The d of row 54 and the k of row 31 grow by 500. No
        // statement reads a value another one writes, so their order does not change the result.
        String query = "CREATE TRIGGER `beliproduk_insert` AFTER INSERT ON `beliproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "beli=beli+new.qproduk,\n" +
                "stok=stok+new.qproduk,\n" +
                "mstok=mstok+new.jumproduk\n" +
                "where produkid=new.produkid;\n" +
                "update datasupplier set\n" +
                "produk=produk+new.jumproduk,\n" +
                "dis=dis+new.dis,\n" +
                "pembayaran=pembayaran+new.pembayaran,\n" +
                "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n" +
                "where supplierid=new.supplierid;\n" +
                "Update bbu set d=d + new.jumproduk where lineid=54;\n" +
                "update bbu set k=k+new.jumproduk where lineid=31;\n" +
                "update bbu set d=d + new.dis where lineid=7011;\n" +
                "update bbu set k=k+new.dis where lineid=15011;\n" +
                "update bbu set d=d + new.pembayaran where lineid=7003;\n" +
                "update bbu set k=k+new.pembayaran where lineid=1003;\n" +
                "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n" +
                "update kas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // beliproduk update1
    private static String beliProdukUpdate1(){
        // This withdraws the old purchase before an edit. If produkid or supplierid changes, the
        // old product and supplier lose the old amounts.
        String query = "CREATE TRIGGER `beliproduk_update1`" +
                " BEFORE UPDATE ON `beliproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "beli=beli-old.qproduk,\n" +
                "stok=stok-old.qproduk,\n" +
                "mstok=mstok-old.jumproduk\n" +
                "where produkid=old.produkid;\n" +
                "update datasupplier set\n" +
                "produk=produk-old.jumproduk,\n" +
                "dis=dis-old.dis,\n" +
                "pembayaran=pembayaran-old.pembayaran,\n" +
                "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n" +
                "where supplierid=old.supplierid;\n" +
                "Update bbu set d=d-old.jumproduk where lineid=54;\n" +
                "update bbu set k=k-old.jumproduk where lineid=31;\n" +
                "update bbu set d=d-old.dis where lineid=7011;\n" +
                "update bbu set k=k-old.dis where lineid=15011;\n" +
                "update bbu set d=d-old.pembayaran where lineid=7003;\n" +
                "update bbu set k=k-old.pembayaran where lineid=1003;\n" +
                "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\n" +
                "update kas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // beliproduk update2
    private static String beliProdukUpdate2(){
        // This adds the edited purchase back. Editing jumproduk from 500 to 450 leaves mstok and
        // row 54 lower by 50 in total.
        String query = "CREATE TRIGGER `beliproduk_update2`" +
                " AFTER UPDATE ON `beliproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "beli=beli+new.qproduk,\n" +
                "stok=stok+new.qproduk,\n" +
                "mstok=mstok+new.jumproduk\n" +
                "where produkid=new.produkid;\n" +
                "update datasupplier set\n" +
                "produk=produk+new.jumproduk,\n" +
                "dis=dis+new.dis,\n" +
                "pembayaran=pembayaran+new.pembayaran,\n" +
                "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n" +
                "where supplierid=new.supplierid;\n" +
                "Update bbu set d=d + new.jumproduk where lineid=54;\n" +
                "update bbu set k=k+new.jumproduk where lineid=31;\n" +
                "update bbu set d=d + new.dis where lineid=7011;\n" +
                "update bbu set k=k+new.dis where lineid=15011;\n" +
                "update bbu set d=d + new.pembayaran where lineid=7003;\n" +
                "update bbu set k=k+new.pembayaran where lineid=1003;\n" +
                "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n" +
                "update kas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // DATA CUSTOMER DELETE
    private static String dataCustomerDelete(){
        // Only periodelalu from a customer row reaches the ledger: deleting the customer takes it
        // off the d of row 11 and the k of row 37. The other datacustomer columns kept by sale,
        // revenue and receivable triggers do not feed these rows.
        String query = "CREATE TRIGGER [datacustomer_delete]" +
                " BEFORE DELETE ON [datacustomer]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return query;
    }
    // DATA CUSTOMER INSERT
    private static String dataCustomerInsert(){
        // A new customer with periodelalu 300 adds 300 to the d of row 11 and the k of row 37. In
        // SQL, adding NULL yields NULL, so a NULL periodelalu makes both cells NULL.
        String query = "CREATE TRIGGER [datacustomer_insert]" +
                " AFTER INSERT ON [datacustomer]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return query;
    }
    // DATA CUSTOMER UPDATE1
    private static String dataCustomerUpdate1(){
        // This also fires when sale, return or receivable triggers update datacustomer. update2
        // adds back new.periodelalu, so those edits leave rows 11 and 37 unchanged unless
        // periodelalu itself changes.
        String query = "CREATE TRIGGER [datacustomer_update1]" +
                " BEFORE UPDATE ON [datacustomer]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return query;
    }
    // DATA CUSTOMER UPDATE2
    private static String dataCustomerUpdate2(){
        // This adds new.periodelalu after any customer edit and completes the pair with update1.
        String query = "CREATE TRIGGER [datacustomer_update2]" +
                " AFTER UPDATE ON [datacustomer]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return query;
    }
    //-------------------------------------- DATAPERLENGKAPAN ----------------------------------------------
    // dataperlengkapan_delete
    public static String dataPerlengkapanDelete(){
        // This keeps each supplies item's opening value mawal in the d of row 26 and the k of row
        // 39. Deleting the item takes mawal out of both.
        String query = "CREATE TRIGGER `dataperlengkapan_delete`" +
                " BEFORE DELETE ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=26;\n" +
                "update bbu set k=k-old.mawal where lineid=39;\n" +
                "end";
        return query;
    }
    // dataperlengkapan_insert
    public static String dataPerlengkapanInsert(){
        // This adds mawal for a new supplies item. Purchase and usage triggers later change only
        // beli, stok, beban or mstok, which leaves this sum alone.
        String query = "CREATE TRIGGER `dataperlengkapan_insert`" +
                " AFTER INSERT ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=26;\n" +
                "update bbu set k=k+new.mawal where lineid=39;\n" +
                "end";
        return query;
    }
    // dataperlengkapan_update1
    public static String dataPerlengkapanUpdate1(){
        // This fires whenever purchase or usage triggers update dataperlengkapan. With update2 it
        // nets to zero unless mawal changes.
        String query = "CREATE TRIGGER `dataperlengkapan_update1`" +
                " BEFORE UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=26;\n" +
                "update bbu set k=k-old.mawal where lineid=39;\n" +
                "end";
        return query;
    }
    // dataperlengkapan_update2
    public static String dataPerlengkapanUpdate2(){
        // This re-adds new.mawal after the edit, completing the pair.
        String query = "CREATE TRIGGER `dataperlengkapan_update2`" +
                " AFTER UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=26;\n" +
                "update bbu set k=k+new.mawal where lineid=39;\n" +
                "end";
        return query;
    }
    //==================================== DATA SUPPLIER ========================================
    // datasupplier delete
    private static String dataSupplierDelete(){
        // Supplier periodelalu feeds the d of row 43 and the k of row 29, and deleting a supplier
        // takes it off both.
        String query = "CREATE TRIGGER `datasupplier_delete` BEFORE DELETE ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.periodelalu where lineid=43;\n" +
                "update bbu set k=k-old.periodelalu where lineid=29;\n" +
                "end";
        return query;
    }

    // datasupplier insert
    private static String dataSupplierInsert(){
        // This runs as BEFORE INSERT, so a failed insert rolls these changes back with the
        // statement. A periodelalu of 400 adds 400 to rows 43 and 29.
        String query = "CREATE TRIGGER `datasupplier_insert` BEFORE INSERT ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.periodelalu where lineid=43;\n" +
                "update bbu set k=k+new.periodelalu where lineid=29;\n" +
                "end";
        return query;
    }

    // datasupplier update1
    private static String dataSupplierUpdate1(){
        // This fires on every datasupplier update, including those made by purchase, payment and
        // return triggers. With update2 it cancels out unless periodelalu changes.
        String query = "CREATE TRIGGER `datasupplier_update1` BEFORE UPDATE ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.periodelalu where lineid=43;\n" +
                "update bbu set k=k-old.periodelalu where lineid=29;\n" +
                "end";
        return query;
    }

    // datasupplier update2
    private static String dataSupplierUpdate2(){
        // This adds new.periodelalu back after the edit.
        String query = "CREATE TRIGGER `datasupplier_update2` AFTER UPDATE ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.periodelalu where lineid=43;\n" +
                "update bbu set k=k+new.periodelalu where lineid=29;\n" +
                "end";
        return query;
    }
    //-------------------------------------- DATA PRODUK ----------------------------------------------
    // dataproduk_delete
    private static String dataprodukDelete(){
        // This removes the product's opening value mawal from rows 18 and 38 before the row goes.
        // Rows 70 and 69 are left to dataproduk_delete2, which runs after the delete so the
        // removed product's mstok is no longer in the sum.
        String query = "CREATE TRIGGER `dataproduk_delete`" +
                " BEFORE DELETE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=18;\n" +
                "update bbu set k=k-old.mawal where lineid=38;\n" +
                "end";
        return query;
    }
    // dataproduk_delete2
    private static String dataprodukDelete2(){
        // This overwrites the d of row 70 and the k of row 69 with the total mstok left in
        // dataproduk. SQLite's sum returns NULL when no product rows are left.
        String query = "CREATE TRIGGER `dataproduk_delete2`" +
                " AFTER DELETE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
        return query;
    }
    // dataproduk_insert
    private static String dataprodukInsert(){
        // This adds mawal to rows 18 and 38, then recomputes rows 70 and 69 from every mstok,
        // including the new row's.
        String query = "CREATE TRIGGER `dataproduk_insert`" +
                " AFTER INSERT ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=18;\n" +
                "update bbu set k=k+new.mawal where lineid=38;\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
        return query;
    }
    // dataproduk_update1
    private static String dataprodukUpdate1(){
        // This only withdraws mawal. Rows 70 and 69 are recomputed only in update2, since a sum
        // taken before the change would be overwritten anyway.
        String query = "CREATE TRIGGER `dataproduk_update1`" +
                " BEFORE UPDATE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=18;\n" +
                "update bbu set k=k-old.mawal where lineid=38;\n" +
                "end";
        return query;
    }
    // dataproduk_update2
    private static String dataprodukUpdate2(){
        // This runs after every dataproduk update, including those from sale, purchase, usage,
        // prive and return triggers. Rows 70 and 69 therefore follow each change to mstok, while
        // rows 18 and 38 net to zero unless mawal changes.
        String query = "CREATE TRIGGER `dataproduk_update2`" +
                " AFTER UPDATE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=18;\n" +
                "update bbu set k=k+new.mawal where lineid=38;\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
        return query;
    }

    //===================================== JUALPRODUK ===========================================
    // jualproduk delete
    private static String jualProdukDelete(){
        // This reverses a sale. stok regains qproduk, but mstok regains mjualproduk, while the
        // ledger, data1 and customer totals use jumproduk, so the stock and sales figures can move
        // by different amounts. Rows 12/51, 53/16, 1005/2005 and 212/1612 lose jumproduk, dis,
        // penerimaan and jumbeban, and the kas row's d loses penerimaan. Customer sisa falls by
        // jumproduk + jumbeban - dis - penerimaan.
        String query = "CREATE TRIGGER `jualproduk_delete` BEFORE DELETE ON `jualproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "jual = jual - old.qproduk,\n" +
                "stok = stok + old.qproduk,\n" +
                "mstok = mstok + old.mjualproduk\n" +
                "where produkid = old.produkid;\n" +
                "  UPDATE bbu set d = d - old.jumproduk where lineid=12;\n" +
                "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n" +
                "  UPDATE bbu set d = d - old.dis where lineid = 53;\n" +
                "  UPDATE bbu set k = k - old.dis where lineid = 16;\n" +
                "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n" +
                "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n" +
                "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n" +
                "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n" +
                "update kas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n" +
                "where tgl = old.tgl;\n" +
                "update datacustomer set\n" +
                "produk = produk - old.jumproduk,\n" +
                "dis = dis - old.dis,\n" +
                "bebankas = bebankas - old.jumbeban," +
                " penerimaan = penerimaan - old.penerimaan,\n" +
                "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n" +
                "where customerid = old.customerid;\n" +
                "end";
        return query;
    }
    // jualproduk insert
    private static String jualProdukInsert(){
        // Example: jumproduk 500, dis 30, jumbeban 20 and penerimaan 400 raise customer sisa by
        // 500+20-30-400 = 90 and kas d by 400. Rows 12/51 grow by 500, 53/16 by 30, 1005/2005 by
        // 400 and 212/1612 by 20. data1 for new.tgl gains jualproduk 500, disJual 30, bebanckas 20
        // and the mjualproduk amount. The loose " " pieces only add spaces.
        String query = "CREATE TRIGGER `jualproduk_insert` AFTER INSERT ON `jualproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                " " +
                " jual=jual+new.qproduk,\n" +
                " " +
                " stok=stok-new.qproduk,\n" +
                " " +
                " mstok=mstok-new.mjualproduk\n" +
                "where produkid=new.produkid;\n" +
                "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n" +
                "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n" +
                "UPDATE bbu set d = d + new.dis where lineid = 53;\n" +
                "UPDATE bbu set k = k + new.dis where lineid = 16;\n" +
                "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n" +
                "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n" +
                "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n" +
                "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n" +
                "update kas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n" +
                "where tgl=new.tgl;\n" +
                "update datacustomer set\n" +
                "  produk = produk + new.jumproduk,\n" +
                "  dis = dis + new.dis,\n" +
                "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n" +
                "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n" +
                "where customerid = new.customerid;\n" +
                "end";
        return query;
    }
    //jualproduk update1
    private static String jualProdukUpdate1(){
        // This withdraws the old sale before an edit. Changing customerid or produkid moves the
        // amounts from the old customer or product to the new one through update2.
        String query = "CREATE TRIGGER `jualproduk_update1` BEFORE UPDATE ON `jualproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "jual = jual - old.qproduk,\n" +
                "stok = stok + old.qproduk,\n" +
                "mstok = mstok + old.mjualproduk\n" +
                "where produkid = old.produkid;\n" +
                "  UPDATE bbu set d = d-old.jumproduk where lineid=12;\n" +
                "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n" +
                "  UPDATE bbu set d = d - old.dis where lineid = 53;\n" +
                "  UPDATE bbu set k = k - old.dis where lineid = 16;\n" +
                "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n" +
                "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n" +
                "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n" +
                "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n" +
                "update kas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n" +
                "where tgl = old.tgl;\n" +
                "update datacustomer set\n" +
                "produk = produk - old.jumproduk,\n" +
                "dis = dis - old.dis,\n" +
                "bebankas = bebankas - old.jumbeban," +
                " penerimaan = penerimaan - old.penerimaan,\n" +
                "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n" +
                "where customerid = old.customerid;\n" +
                "end";
        return query;
    }
    //jualproduk update2
    private static String jualProdukUpdate2(){
        // This applies the edited sale. Editing penerimaan from 400 to 450 raises kas d by a net
        // 50 and lowers customer sisa by 50.
        String query = "CREATE TRIGGER `jualproduk_update2` AFTER UPDATE ON `jualproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                " " +
                " jual=jual+new.qproduk,\n" +
                " " +
                " stok=stok-new.qproduk,\n" +
                " " +
                " mstok=mstok-new.mjualproduk\n" +
                "where produkid=new.produkid;\n" +
                "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n" +
                "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n" +
                "UPDATE bbu set d = d + new.dis where lineid = 53;\n" +
                "UPDATE bbu set k = k + new.dis where lineid = 16;\n" +
                "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n" +
                "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n" +
                "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n" +
                "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n" +
                "update kas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n" +
                "where tgl=new.tgl;\n" +
                "update datacustomer set\n" +
                "  produk = produk + new.jumproduk,\n" +
                "  dis = dis + new.dis,\n" +
                "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n" +
                "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n" +
                "where customerid = new.customerid;\n" +
                "end";
        return query;
    }

    //========================================== KAS ==============================================
    // kas delete
    private static String kasDelete(){
        // The kas triggers track only awal: the d of row 1 and the k of row 41 hold the sum of
        // awal over all kas rows. This one runs AFTER DELETE, and SQLite still exposes old.*
        // there.
        String query = "CREATE TRIGGER `kas_delete` AFTER DELETE ON `kas` FOR EACH ROW begin\n" +
                "update bbu set d = d - old.awal where lineid=1;\n" +
                "update bbu set k = k - old.awal where lineid=41;\n" +
                "end";
        return query;
    }

    // kas insert
    private static String kasInsert(){
        // A new kas row with awal 1000 adds 1000 to the d of row 1 and the k of row 41.
        String query = "CREATE TRIGGER `kas_insert` AFTER INSERT ON `kas` FOR EACH ROW begin\n" +
                "update bbu set d = d + new.awal where lineid=1;\n" +
                "update bbu set k = k + new.awal where lineid=41;\n" +
                "end";
        return query;
    }

    // kas update 1
    private static String kasUpdate1(){
        // This fires on every kas update, including the d and k changes made by cash-moving
        // triggers. Those leave awal unchanged, so with update2 rows 1 and 41 end where they
        // started.
        String query = "CREATE TRIGGER `kas_update1` BEFORE UPDATE ON `kas` FOR EACH ROW begin\n" +
                "update bbu set d = d - old.awal where lineid=1;\n" +
                "update bbu set k = k - old.awal where lineid=41;\n" +
                "end";
        return query;
    }

    // kas update 2
    private static String kasUpdate2(){
        // This adds new.awal back. Editing awal from 1000 to 1200 nets to +200 on both rows.
        String query = "CREATE TRIGGER `kas_update2` AFTER UPDATE ON `kas` FOR EACH ROW begin\n" +
                "update bbu set d = d + new.awal where lineid=1;\n" +
                "update bbu set k = k + new.awal where lineid=41;\n" +
                "end";
        return query;
    }
    //======================================== PENDAPATAN ==============================================
    // pendapatan delete
    private static String pendapatanDelete(){
        // This reverses a revenue entry. The customer's pendapatan, dis and penerimaan drop, and
        // sisa falls by jumpendapatan - dis - penerimaan. Rows 14/49, 13009/2009 and 1006/2006
        // lose their amounts. data1 for old.tgl loses pendapatan and disPendapatan, and the kas
        // row's d loses penerimaan.
        String query = "CREATE TRIGGER `pendapatan_delete`" +
                " BEFORE DELETE ON `pendapatan` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "pendapatan=pendapatan-old.jumpendapatan,\n" +
                "dis=dis-old.dis,\n" +
                "penerimaan=penerimaan-old.penerimaan,\n" +
                "sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jumpendapatan where lineid=14;\n" +
                "update bbu set k=k-old.jumpendapatan where lineid=49;\n" +
                "update bbu set d=d-old.dis where lineid=13009;\n" +
                "update bbu set k=k-old.dis where lineid=2009;\n" +
                "update bbu set d=d-old.penerimaan where lineid=1006;\n" +
                "update bbu set k=k-old.penerimaan where lineid=2006;\n" +
                "update data1 set\n" +
                "pendapatan=pendapatan-old.jumpendapatan,\n" +
                "disPendapatan=disPendapatan-old.dis\n" +
                "where tgl=old.tgl;\n" +
                "update kas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "end";
        return query;
    }
    // pendapatan insert
    private static String pendapatanInsert(){
        // Example: revenue 800, discount 40 and 500 received raise customer sisa by 260 and kas d
        // by 500. data1 for new.tgl gains pendapatan 800 and disPendapatan 40. Rows 14/49 grow by
        // 800, 13009/2009 by 40 and 1006/2006 by 500.
        String query = "CREATE TRIGGER `pendapatan_insert` AFTER INSERT ON `pendapatan` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "pendapatan=pendapatan+new.jumpendapatan,\n" +
                "dis=dis+new.dis,\n" +
                "penerimaan=penerimaan+new.penerimaan,\n" +
                "sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jumpendapatan where lineid=14;\n" +
                "update bbu set k=k+new.jumpendapatan where lineid=49;\n" +
                "update bbu set d=d + new.dis where lineid=13009;\n" +
                "update bbu set k=k+new.dis where lineid=2009;\n" +
                "update bbu set d=d + new.penerimaan where lineid=1006;\n" +
                "update bbu set k=k+new.penerimaan where lineid=2006;\n" +
                "update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n" +
                "update kas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "end";
        return query;
    }
    //pendapatan update1
    private static String pendapatanUpdate1(){
        // This withdraws the old revenue before an edit. Changing tgl moves the data1 figures to
        // the row for the new date.
        String query = "CREATE TRIGGER `pendapatan_update1`" +
                " BEFORE UPDATE ON `pendapatan` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "pendapatan=pendapatan-old.jumpendapatan,\n" +
                "dis=dis-old.dis,\n" +
                "penerimaan=penerimaan-old.penerimaan,\n" +
                "sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jumpendapatan where lineid=14;\n" +
                "update bbu set k=k-old.jumpendapatan where lineid=49;\n" +
                "update bbu set d=d-old.dis where lineid=13009;\n" +
                "update bbu set k=k-old.dis where lineid=2009;\n" +
                "update bbu set d=d-old.penerimaan where lineid=1006;\n" +
                "update bbu set k=k-old.penerimaan where lineid=2006;\n" +
                "update data1 set\n" +
                "pendapatan=pendapatan-old.jumpendapatan,\n" +
                "disPendapatan=disPendapatan-old.dis\n" +
                "where tgl=old.tgl;\n" +
                "update kas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "end";
        return query;
    }
    //pendapatan update2
    private static String pendapatanUpdate2(){
        // This applies new.* after the edit and completes the pair with update1.
        String query = "CREATE TRIGGER `pendapatan_update2`" +
                " AFTER UPDATE ON `pendapatan` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "pendapatan=pendapatan+new.jumpendapatan,\n" +
                "dis=dis+new.dis,\n" +
                "penerimaan=penerimaan+new.penerimaan,\n" +
                "sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jumpendapatan where lineid=14;\n" +
                "update bbu set k=k+new.jumpendapatan where lineid=49;\n" +
                "update bbu set d=d + new.dis where lineid=13009;\n" +
                "update bbu set k=k+new.dis where lineid=2009;\n" +
                "update bbu set d=d + new.penerimaan where lineid=1006;\n" +
                "update bbu set k=k+new.penerimaan where lineid=2006;\n" +
                "update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n" +
                "update kas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    //======================================== PERALATANAWAL ==============================================
    // peralatanawal delete
    public static String peralatanAwalDelete(){
        // This reverses opening equipment. The data1 charges are undone first, while dataperalatan
        // still has the row to read. penyusutan comes off each data1 row from the equipment's tgl
        // up to, but not including, tglpenyusutanakhir, and penyusutanakhir comes off the row for
        // tglpenyusutanakhir. Example: penyusutan 10 and penyusutanakhir 10, from day 1 to day 4,
        // remove 10 from days 1–4. The row is then deleted; rows 28/40 lose mawal and rows 80/65
        // lose mawal - estimasi.
        String query = "CREATE TRIGGER `peralatanawal_delete` BEFORE DELETE ON `peralatanawal` FOR EACH ROW begin\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "update bbu set d=d-old.mawal where lineid=28;\n" +
                "update bbu set k=k-old.mawal where lineid=40;\n" +
                "update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n" +
                "update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n" +
                "end";
        return query;
    }
    // peralatanawal delete2
    public static String peralatanAwalDelete2(){
        // After the delete, rows 68 and 75 are reset to the totalpenyusutan of the equipment that
        // remains.
        String query = "CREATE TRIGGER `peralatanawal_delete2`" +
                " AFTER DELETE ON `peralatanawal` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return query;
    }
    // peralatanawal insert
    public static String peralatanAwalInsert(){
        // This creates the dataperalatan row from the opening record. harsat comes from harga,
        // mstok from mawal and stok from qawal; the column list names mstok before stok, the
        // opposite of the purchase triggers, and the values follow that order. Rows 28/40 gain
        // mawal and rows 80/65 gain mawal - estimasi, for example 5000-3000 = 2000. Rows 68 and 75
        // are then recomputed with the new row, which adds 0.
        String query = "CREATE TRIGGER `peralatanawal_insert` AFTER INSERT ON `peralatanawal` FOR EACH ROW begin\n" +
                "insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
                "(new.idperusahaan, new.tgl, new.peralatanid, new.kode, new.namaperalatan, new.harga, new.mawal, new.qawal, new.penyusutan, new.penyusutan, new.estimasi, new.tgl, 0, 0, 0, 0, 0);\n" +
                "update bbu set d=d + new.mawal where lineid=28;\n" +
                "update bbu set k=k+new.mawal where lineid=40;\n" +
                "update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n" +
                "update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return query;
    }
    // peralatanawal update1
    public static String peralatanAwalUpdate1(){
        // The body is the same as the delete trigger, so an edit removes the old data1 charges and
        // the dataperalatan row, and update2 rebuilds the row from new.*. Damage and depreciation
        // counters held in that row restart at 0. Rows 68 and 75 are recomputed in update2 once
        // the new row exists.
        String query = "CREATE TRIGGER `peralatanawal_update1`" +
                " BEFORE UPDATE ON `peralatanawal` FOR EACH ROW begin\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "update bbu set d=d-old.mawal where lineid=28;\n" +
                "update bbu set k=k-old.mawal where lineid=40;\n" +
                "update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n" +
                "update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n" +
                "end";
        return query;
    }
    // peralatanawal update2
    public static String peralatanAwalUpdate2(){
        // This rebuilds the equipment row and its ledger amounts from new.*, as
        // peralatanawal_insert does.
        String query = "CREATE TRIGGER `peralatanawal_update2` AFTER UPDATE ON `peralatanawal` FOR EACH ROW begin\n" +
                "insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
                "          (new.idperusahaan, new.tgl,new.peralatanid,new.kode, new.namaperalatan, new.harga,new.mawal,new.qawal,new.penyusutan,new.penyusutan,new.estimasi,new.tgl,0,0,0,0,0);\n" +
                "update bbu set d=d + new.mawal where lineid=28;\n" +
                "update bbu set k=k+new.mawal where lineid=40;\n" +
                "update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n" +
                "update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return query;
    }

    //==================================== PIUTANG KAS =========================================
    // piutangkas delete
    private static String piutangKasDelete(){
        // This reverses a piutangkas entry: the customer's piutangkas and sisa fall by jum, rows
        // 15 and 8 lose it, and the kas row's k loses it.
        String query = "CREATE TRIGGER `piutangkas_delete`" +
                " BEFORE DELETE ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=15;\n" +
                "update bbu set k=k-old.jum where lineid=8;\n" +
                "update kas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // piutangkas insert
    private static String piutangKasInsert(){
        // This runs as BEFORE INSERT. A jum of 120 raises the customer's piutangkas and sisa by
        // 120, the d of row 15, the k of row 8, and the k of kas row new.idkas. Here sisa rises,
        // while terimapiutang lowers it.
        String query = "CREATE TRIGGER `piutangkas_insert` BEFORE INSERT ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=15;\n" +
                "update bbu set k=k+new.jum where lineid=8;\n" +
                "update kas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // piutangkas update1
    private static String piutangKasUpdate1(){
        // This withdraws the old entry before an edit. Changing idkas moves the amount from the
        // old kas row's k to the new one.
        String query = "CREATE TRIGGER `piutangkas_update1` BEFORE UPDATE ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=15;\n" +
                "update bbu set k=k-old.jum where lineid=8;\n" +
                "update kas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // piutangkas update2
    private static String piutangKasUpdate2(){
        // This applies new.jum after the edit and completes the pair.
        String query = "CREATE TRIGGER `piutangkas_update2` AFTER UPDATE ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=15;\n" +
                "update bbu set k=k+new.jum where lineid=8;\n" +
                "update kas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    //================================= PRIVE KAS =====================================================
    // privekas delete
    private static String priveKasDelete(){
        // This reverses a privekas entry: jumlah comes off privekas of the data1 row for old.tgl,
        // off rows 44 and 9, and off the kas row's k.
        String query = "CREATE TRIGGER `privekas_delete` BEFORE DELETE ON `privekas` FOR EACH ROW begin\n" +
                "update data1 set\n" +
                "privekas=privekas-old.jumlah where tgl=old.tgl;\n" +
                "update bbu set d=d-old.jumlah where lineid=44;\n" +
                "update bbu set k=k-old.jumlah where lineid=9;\n" +
                "update kas set k = k - old.jumlah where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // privekas insert
    private static String priveKasInsert(){
        // Example: jumlah 200 adds 200 to the d of row 44, the k of row 9, data1 privekas for
        // new.tgl, and kas k.
        String query = "CREATE TRIGGER `privekas_insert` AFTER INSERT ON `privekas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumlah where lineid=44;\n" +
                "update bbu set k=k+new.jumlah where lineid=9;\n" +
                "update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n" +
                "update kas set k = k + new.jumlah where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // privekas update1
    private static String priveKasUpdate1(){
        // This withdraws the old amount before an edit. The kas update then fires kas_update1 and
        // kas_update2, which cancel out because awal is unchanged.
        String query = "CREATE TRIGGER `privekas_update1` BEFORE UPDATE ON `privekas` FOR EACH ROW begin\n" +
                "update data1 set\n" +
                "privekas=privekas-old.jumlah where tgl=old.tgl;\n" +
                "update bbu set d=d-old.jumlah where lineid=44;\n" +
                "update bbu set k=k-old.jumlah where lineid=9;\n" +
                "update kas set k = k - old.jumlah where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // privekas update2
    private static String priveKasUpdate2(){
        // This applies new.jumlah after the edit. Editing 200 to 150 lowers each of the four
        // totals by 50 in all.
        String query = "CREATE TRIGGER `privekas_update2` AFTER UPDATE ON `privekas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumlah where lineid=44;\n" +
                "update bbu set k=k+new.jumlah where lineid=9;\n" +
                "update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n" +
                "update kas set k = k + new.jumlah where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    //======================================= PRIVE PRODUK ===================================================
    // priveproduk delete
    public static String priveProdukDelete(){
        // This reverses a priveproduk entry. nilaiproduk is both the ledger amount and the mstok
        // change, while qproduk moves stok and prive.
        String query = "CREATE TRIGGER `priveproduk_delete` BEFORE DELETE ON `priveproduk` FOR EACH ROW begin\n" +
                "update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n" +
                "update bbu set d=d-old.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k-old.nilaiproduk where lineid=21;\n" +
                "update dataproduk set\n" +
                "prive=prive-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.nilaiproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return query;
    }

    // priveproduk insert
    public static String priveProdukInsert(){
        // Example: 2 units valued at 60 add 60 to rows 45 and 21 and to data1 priveproduk. They
        // also add 2 to prive and take 2 from stok and 60 from mstok.
        String query = "CREATE TRIGGER `priveproduk_insert`" +
                " AFTER INSERT ON `priveproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k+new.nilaiproduk where lineid=21;\n" +
                "update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "prive=prive+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.nilaiproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return query;
    }

    // priveproduk update1
    public static String priveProdukUpdate1(){
        // This withdraws the old entry before an edit. Changing produkid returns the units to the
        // old product.
        String query = "CREATE TRIGGER `priveproduk_update1`" +
                " BEFORE UPDATE ON `priveproduk` FOR EACH ROW begin\n" +
                "update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n" +
                "update bbu set d=d-old.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k-old.nilaiproduk where lineid=21;\n" +
                "update dataproduk set\n" +
                "prive=prive-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.nilaiproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return query;
    }

    // priveproduk update2
    public static String priveProdukUpdate2(){
        // This applies new.* after the edit and completes the pair.
        String query = "CREATE TRIGGER `priveproduk_update2`" +
                " AFTER UPDATE ON `priveproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k+new.nilaiproduk where lineid=21;\n" +
                "update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "prive=prive+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.nilaiproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return query;
    }

    //================================= SELISIH KAS ==============================================
    // selisihkas delete
    private static String selisihKasDelete(){
        // One row can hold both a lebih and a kurang amount. lebih runs through rows 3/47, data1
        // sellebih and kas d; kurang runs through rows 48/5, data1 selkurang and kas k. This runs
        // AFTER DELETE, which still exposes old.*.
        String query = "CREATE TRIGGER `selisihkas_delete` AFTER DELETE ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.lebih where lineid=3;\n" +
                "update bbu set k=k-old.lebih where lineid=47;\n" +
                "update bbu set d=d-old.kurang where lineid=48;\n" +
                "update bbu set k=k-old.kurang where lineid=5;\n" +
                "update data1 set\n" +
                "sellebih=sellebih-old.lebih,\n" +
                "selkurang=selkurang-old.kurang\n" +
                "where tgl=old.tgl;\n" +
                "update kas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // selisihkas insert
    private static String selisihKasInsert(){
        // Example: lebih 15 and kurang 0 add 15 to the d of row 3, the k of row 47, sellebih, and
        // kas d; the kurang terms add 0. One UPDATE changes both kas columns, so kas triggers fire
        // once.
        String query = "CREATE TRIGGER `selisihkas_insert` AFTER INSERT ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.lebih where lineid=3;\n" +
                "update bbu set k=k+new.lebih where lineid=47;\n" +
                "update bbu set d=d + new.kurang where lineid=48;\n" +
                "update bbu set k=k+new.kurang where lineid=5;\n" +
                "update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n" +
                "update kas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // selisihkas update1
    private static String selisihKasUpdate1(){
        // This withdraws the old amounts before an edit, and update2 adds the new ones.
        String query = "CREATE TRIGGER `selisihkas_update1` BEFORE UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.lebih where lineid=3;\n" +
                "update bbu set k=k-old.lebih where lineid=47;\n" +
                "update bbu set d=d-old.kurang where lineid=48;\n" +
                "update bbu set k=k-old.kurang where lineid=5;\n" +
                "update data1 set\n" +
                "sellebih=sellebih-old.lebih,\n" +
                "selkurang=selkurang-old.kurang\n" +
                "where tgl=old.tgl;\n" +
                "update kas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // selisihkas update2
    private static String selisihKasUpdate2(){
        // This applies new.lebih and new.kurang. Moving 15 from lebih to kurang lowers kas d and
        // raises kas k by 15.
        String query = "CREATE TRIGGER `selisihkas_update2` AFTER UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.lebih where lineid=3;\n" +
                "update bbu set k=k+new.lebih where lineid=47;\n" +
                "update bbu set d=d + new.kurang where lineid=48;\n" +
                "update bbu set k=k+new.kurang where lineid=5;\n" +
                "update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n" +
                "update kas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    //================================= TERIMA PIUTANG ==============================================
    // terimapiutang delete
    private static String terimaPiutangDelete(){
        // This reverses a terimapiutang entry: the customer's penerimaan falls and sisa rises by
        // jum, and rows 1007/2007 and the kas row's d lose it.
        String query = "CREATE TRIGGER `terimapiutang_delete` BEFORE DELETE ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=1007;\n" +
                "update bbu set k=k-old.jum where lineid=2007;\n" +
                "update kas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // terimapiutang insert
    private static String terimaPiutangInsert(){
        // This runs as BEFORE INSERT. Receiving 120 lowers customer sisa by 120 and raises
        // penerimaan, rows 1007 and 2007, and kas d by 120.
        String query = "CREATE TRIGGER `terimapiutang_insert` BEFORE INSERT ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan+new.jum,\n" +
                "sisa =sisa-new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=1007;\n" +
                "update bbu set k=k+new.jum where lineid=2007;\n" +
                "update kas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // terimapiutang update1
    private static String terimaPiutangUpdate1(){
        // This withdraws the old amount before an edit. A different customerid moves the receipt
        // to the new customer in update2.
        String query = "CREATE TRIGGER `terimapiutang_update1` BEFORE UPDATE ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=1007;\n" +
                "update bbu set k=k-old.jum where lineid=2007;\n" +
                "update kas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return query;
    }

    // terimapiutang update2
    private static String terimaPiutangUpdate2(){
        // This applies new.jum after the edit and completes the pair.
        String query = "CREATE TRIGGER `terimapiutang_update2` AFTER UPDATE ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan+new.jum,\n" +
                "sisa =sisa-new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=1007;\n" +
                "update bbu set k=k+new.jum where lineid=2007;\n" +
                "update kas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    //================================= UTANG KAS ==================================================
    // utangkas delete
    private static String utangKasDelete(){
        // This reverses a utangkas entry: the supplier's kas and sisa fall by jum, rows 1008/7008
        // lose it, and the kas row's d loses it.
        String query = "CREATE TRIGGER `utangkas_delete` BEFORE DELETE ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=1008;\n" +
                "update bbu set k=k-old.jum where lineid=7008;\n" +
                "update kas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return query;
    }
    // utangkas insert
    private static String utangKasInsert(){
        // This runs as BEFORE INSERT. A jum of 300 raises the supplier's kas and sisa by 300, the
        // d of row 1008, the k of row 7008, and the kas row's d. Here sisa rises, while bayarutang
        // lowers it.
        String query = "CREATE TRIGGER `utangkas_insert` BEFORE INSERT ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=1008;\n" +
                "update bbu set k=k+new.jum where lineid=7008;\n" +
                "update kas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return query;
    }
    // utangkas update1
    private static String utangKasUpdate1(){
        // This withdraws the old amount before an edit, and update2 adds the new one.
        String query = "CREATE TRIGGER `utangkas_update1` BEFORE UPDATE ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=1008;\n" +
                "update bbu set k=k-old.jum where lineid=7008;\n" +
                "update kas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return query;
    }
    // utangkas update2
    private static String utangKasUpdate2(){
        // This applies new.jum after the edit and completes the pair.
        String query = "CREATE TRIGGER `utangkas_update2` AFTER UPDATE ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=1008;\n" +
                "update bbu set k=k+new.jum where lineid=7008;\n" +
                "update kas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return query;
    }

    // penyusutanperalatan delete
    private static String penyusutanPeralatanDelete(){
        // This undoes a depreciation entry: estimasi regains jumlah, totalpenyusutan loses it, and
        // data1 for old.tgl loses it. If estimasi then exceeds penyusutan, penyusutanakhir is
        // reset to penyusutan. Example: estimasi 40 plus 100 gives 140, which is above penyusutan
        // 100, so penyusutanakhir becomes 100; at 90 it stays unchanged.
        String query = "CREATE TRIGGER `penyusutanperalatan_delete` BEFORE DELETE ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi + old.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan - old.jumlah\n" +
                "where peralatanid = old.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan - old.jumlah where tgl = old.tgl;\n" +
                "update dataperalatan set penyusutanakhir = penyusutan where\n" +
                "   estimasi > penyusutan\n" +
                "   and peralatanid = old.peralatanid;\n" +
                "end";
        return query;
    }
    // penyusutanperalatan insert
    private static String penyusutanPeralatanInsert(){
        // This applies a depreciation entry, then caps penyusutanakhir in a second statement that
        // sees the reduced estimasi. With penyusutanakhir 100 and estimasi falling to 40,
        // penyusutanakhir becomes 40; once estimasi is 0 or less, the cap is skipped. This trigger
        // does not touch rows 68 and 75, which the equipment and damage triggers recompute from
        // totalpenyusutan.
        String query = "CREATE TRIGGER `penyusutanperalatan_insert` AFTER INSERT ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi - new.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan + new.jumlah\n" +
                "where peralatanid = new.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan + new.jumlah where tgl = new.tgl;\n" +
                "update dataperalatan set penyusutanakhir = estimasi where\n" +
                "   estimasi < penyusutanakhir\n" +
                "   and estimasi > 0\n" +
                "   and peralatanid = new.peralatanid;\n" +
                "end";
        return query;
    }
    // penyusutanperalatan update1
    private static String penyusutanPeralatanUpdate1(){
        // This withdraws the old entry before an edit, with the same reset of penyusutanakhir as
        // the delete trigger.
        String query = "CREATE TRIGGER `penyusutanperalatan_update1` BEFORE UPDATE ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi + old.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan - old.jumlah\n" +
                "where peralatanid = old.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan - old.jumlah where tgl = old.tgl;\n" +
                "update dataperalatan set penyusutanakhir = penyusutan where\n" +
                "   estimasi > penyusutan\n" +
                "   and peralatanid = old.peralatanid;\n" +
                "end";
        return query;
    }
    // penyusutanperalatan update2
    private static String penyusutanPeralatanUpdate2(){
        // This applies new.jumlah after the edit, with the same cap on penyusutanakhir as the
        // insert trigger.
        String query = "CREATE TRIGGER `penyusutanperalatan_update2` AFTER UPDATE ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi - new.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan + new.jumlah\n" +
                "where peralatanid = new.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan + new.jumlah where tgl = new.tgl;\n" +
                "update dataperalatan set penyusutanakhir = estimasi where\n" +
                "   estimasi < penyusutanakhir\n" +
                "   and estimasi > 0\n" +
                "   and peralatanid = new.peralatanid;\n" +
                "end";
        return query;
    }

    // returjual delete
    private static String returJualDelete(){
        // This reverses a sales return. jumlah - refund moves back from the customer's sisaretur
        // into sisa. dataproduk loses q from returjual and stok and mproduk from mstok. data1 for
        // old.tgl loses jumlah and mproduk, rows 2101/221 and 202/102 lose jumlah and refund, and
        // the kas row's k loses refund.
        String query = "CREATE TRIGGER `returjual_delete` BEFORE DELETE ON `returjual` FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 2101;\n" +
                "update bbu set k = k - old.jumlah where lineid = 221;\n" +
                "update bbu set d = d - old.refund where lineid = 202;\n" +
                "update bbu set k = k - old.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual - old.jumlah,\n" +
                "\tmreturjual = mreturjual - old.mproduk\n" +
                "where tgl = old.tgl;\n" +
                "update kas set k = k - old.refund where idkas = old.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where customerid = old.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual - old.q,\n" +
                "\tstok = stok - old.q,\n" +
                "\tmstok = mstok - old.mproduk\n" +
                "where produkid = old.produkid;\n" +
                "end";
        return query;
    }
    // returjual insert
    private static String returJualInsert(){
        // This runs as BEFORE INSERT. Example: jumlah 200, refund 50, q 2 and mproduk 120 raise
        // sisaretur by 150 and lower sisa by 150. Kas k grows by 50, product stok and returjual
        // grow by 2, mstok grows by 120, and data1 gains 200 and 120.
        String query = "CREATE TRIGGER `returjual_insert` BEFORE INSERT ON `returjual` FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 2101;\n" +
                "update bbu set k = k + new.jumlah where lineid = 221;\n" +
                "update bbu set d = d + new.refund where lineid = 202;\n" +
                "update bbu set k = k + new.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual + new.jumlah,\n" +
                "\tmreturjual = mreturjual + new.mproduk\n" +
                "where tgl = new.tgl;\n" +
                "update kas set k = k + new.refund where idkas = new.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where customerid = new.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual + new.q,\n" +
                "\tstok = stok + new.q,\n" +
                "\tmstok = mstok + new.mproduk\n" +
                "where produkid = new.produkid;\n" +
                "end";
        return query;
    }
    // returjual update1
    private static String returJualUpdate1(){
        // This removes old.* on an edit. It is declared AFTER UPDATE, the same timing as
        // returjual_update2, and reads only old.*, which SQLite still exposes after the update.
        String query = "CREATE TRIGGER `returjual_update1` AFTER UPDATE ON `returjual` FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 2101;\n" +
                "update bbu set k = k - old.jumlah where lineid = 221;\n" +
                "update bbu set d = d - old.refund where lineid = 202;\n" +
                "update bbu set k = k - old.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual - old.jumlah,\n" +
                "\tmreturjual = mreturjual - old.mproduk\n" +
                "where tgl = old.tgl;\n" +
                "update kas set k = k - old.refund where idkas = old.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where customerid = old.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual - old.q,\n" +
                "\tstok = stok - old.q,\n" +
                "\tmstok = mstok - old.mproduk\n" +
                "where produkid = old.produkid;\n" +
                "end";
        return query;
    }
    // returjual update2
    private static String returJualUpdate2(){
        // This applies new.* after the edit. Together with update1, raising refund from 50 to 80
        // raises kas k by 30 and lowers sisaretur by 30.
        String query = "CREATE TRIGGER `returjual_update2` AFTER UPDATE ON `returjual` FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 2101;\n" +
                "update bbu set k = k + new.jumlah where lineid = 221;\n" +
                "update bbu set d = d + new.refund where lineid = 202;\n" +
                "update bbu set k = k + new.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual + new.jumlah,\n" +
                "\tmreturjual = mreturjual + new.mproduk\n" +
                "where tgl = new.tgl;\n" +
                "update kas set k = k + new.refund where idkas = new.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where customerid = new.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual + new.q,\n" +
                "\tstok = stok + new.q,\n" +
                "\tmstok = mstok + new.mproduk\n" +
                "where produkid = new.produkid;\n" +
                "end";
        return query;
    }
    //============================================ TRANSFERKAS ==================================================
    // transferkas_delete
    private static String transferKasDelete(){
        // This reverses a transfer between two kas rows by taking jum off the k of old.sumber and
        // the d of old.tujuan. When sumber and tujuan are the same row, both of that row's columns
        // fall.
        String query = "CREATE TRIGGER [transferkas_delete]" +
                " BEFORE DELETE ON [transferkas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update kas set k = k - old.jum where idkas = old.sumber;\n" +
                "  update kas set d = d - old.jum where idkas = old.tujuan;\n" +
                "END";
        return query;
    }
    // transferkas_insert
    private static String transferKasInsert(){
        // Example: moving 300 from kas row A to row B adds 300 to A's k and B's d. No bbu or data1
        // row changes. Both kas updates fire the kas update triggers, which net to zero.
        String query = "CREATE TRIGGER [transferkas_insert]" +
                " AFTER INSERT ON [transferkas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update kas set k = k + new.jum where idkas = new.sumber;\n" +
                "  update kas set d = d + new.jum where idkas = new.tujuan;\n" +
                "END";
        return query;
    }
    // transferkas_update1
    private static String transferKasUpdate1(){
        // This withdraws the old transfer. Changing sumber or tujuan moves the amount away from
        // the old rows, and update2 puts it on the new rows.
        String query = "CREATE TRIGGER [transferkas_update1]" +
                " BEFORE UPDATE ON [transferkas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update kas set k = k - old.jum where idkas = old.sumber;\n" +
                "  update kas set d = d - old.jum where idkas = old.tujuan;\n" +
                "END";
        return query;
    }
    // transferkas_update2
    private static String transferKasUpdate2(){
        // This applies the edited transfer to new.sumber and new.tujuan.
        String query = "CREATE TRIGGER [transferkas_update2]" +
                " AFTER UPDATE ON [transferkas]" +
                " FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update kas set k = k + new.jum where idkas = new.sumber;\n" +
                "  update kas set d = d + new.jum where idkas = new.tujuan;\n" +
                "END";
        return query;
    }
    //========================================== RETURBELIPRODUK =============================================
    public static String returBeliProdukDelete(){
        // This reverses a purchase return. The product gets q back in stok and jumlah back in
        // mstok, and loses q from returbeli. The supplier's sisareturproduk loses jumlah - refund
        // and sisa regains it. The kas row's d loses refund, and rows 722/2207 and 107/701 lose
        // jumlah and refund.
        String query = "CREATE TRIGGER `returbeliproduk_delete`" +
                " BEFORE DELETE ON `returbeliproduk` FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 722;\n" +
                "update bbu set k = k - old.jumlah where lineid = 2207;\n" +
                "update bbu set d = d - old.refund where lineid = 107;\n" +
                "update bbu set k = k - old.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk - old.jumlah where tgl = old.tgl;\n"+
                "update kas set d = d - old.refund where idkas = old.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where supplierid = old.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli - old.q,\n" +
                "\tstok = stok + old.q,\n" +
                "\tmstok = mstok + old.jumlah\n" +
                "where produkid = old.produkid;\n" +
                "end";
        return query;
    }
    /**
     * This runs as BEFORE INSERT. Example: 3 units worth 90 with refund 30 lower stok by 3 and
     * mstok by 90, and raise returbeli by 3. They raise supplier sisareturproduk by 60 and lower
     * sisa by 60, raise kas d by 30, and add 90 to data1 returbeliproduk. mstok moves by jumlah,
     * whereas returjual moves it by mproduk.
     */
    public static String returBeliProdukInsert(){
        String query = "CREATE TRIGGER `returbeliproduk_insert`" +
                " BEFORE INSERT ON `returbeliproduk` FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 722;\n" +
                "update bbu set k = k + new.jumlah where lineid = 2207;\n" +
                "update bbu set d = d + new.refund where lineid = 107;\n" +
                "update bbu set k = k + new.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk + new.jumlah where tgl = new.tgl;\n"+
                "update kas set d = d + new.refund where idkas = new.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where supplierid = new.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli + new.q,\n" +
                "\tstok = stok - new.q,\n" +
                "\tmstok = mstok - new.jumlah\n" +
                "where produkid = new.produkid;\n" +
                "end";
        return query;
    }
    /**
     * This withdraws the old return before an edit. Changing produkid puts the units back on the
     * old product, and update2 then takes them from the new one.
     */
    public static String returBeliProdukUpdate1(){
        String query = "CREATE TRIGGER `returbeliproduk_update1`" +
                " BEFORE UPDATE ON `returbeliproduk` FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 722;\n" +
                "update bbu set k = k - old.jumlah where lineid = 2207;\n" +
                "update bbu set d = d - old.refund where lineid = 107;\n" +
                "update bbu set k = k - old.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk - old.jumlah where tgl = old.tgl;\n"+
                "update kas set d = d - old.refund where idkas = old.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where supplierid = old.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli - old.q,\n" +
                "\tstok = stok + old.q,\n" +
                "\tmstok = mstok + old.jumlah\n" +
                "where produkid = old.produkid;\n" +
                "end";
        return query;
    }
    /**
     * This applies new.* after the edit. With update1, changing q from 3 to 5 lowers stok by a net
     * of 2.
     */
    public static String returBeliProdukUpdate2(){
        String query = "CREATE TRIGGER `returbeliproduk_update2`" +
                " AFTER UPDATE ON `returbeliproduk` FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 722;\n" +
                "update bbu set k = k + new.jumlah where lineid = 2207;\n" +
                "update bbu set d = d + new.refund where lineid = 107;\n" +
                "update bbu set k = k + new.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk + new.jumlah where tgl = new.tgl;\n"+
                "update kas set d = d + new.refund where idkas = new.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where supplierid = new.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli + new.q,\n" +
                "\tstok = stok - new.q,\n" +
                "\tmstok = mstok - new.jumlah\n" +
                "where produkid = new.produkid;\n" +
                "end";
        return query;
    }
}
