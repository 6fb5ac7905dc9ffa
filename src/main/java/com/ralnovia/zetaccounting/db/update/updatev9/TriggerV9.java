/*
 * Builds the SQL text of CREATE TRIGGER statements that keep summary tables in step with
 * transaction tables. Each method returns one statement, and queryTab gathers all 96 of them in a
 * fixed order for a caller to run. The triggers post amounts into bbu rows chosen by lineid
 * (columns d and k), into per-date totals in data1, into per-idkas totals in jeniskas, and into
 * running columns of datasupplier, datacustomer, dataproduk, dataperlengkapan and dataperalatan.
 * Most tables follow one pattern: the delete trigger subtracts the old row's amounts and the
 * insert trigger adds the new row's. An update pairs a BEFORE trigger that repeats the delete
 * logic with an AFTER trigger that repeats the insert logic, so an edit nets new minus old. A few
 * triggers instead rebuild a total from scratch with sum(), and those run AFTER the row change so
 * the sum sees the final table contents.
 */
package com.ralnovia.zetaccounting.db.update.updatev9;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields. Each call builds a fresh String, so the methods can be
 * called in any order and any number of times.
 */
public class TriggerV9 {

    /**
     * Returns a new list with one CREATE TRIGGER statement per element, 96 in all, grouped table
     * by table. None of them uses IF NOT EXISTS, so running the list against a database that
     * already has a trigger with one of these names fails at that element. Each element is a
     * single complete statement and is meant to be executed on its own.
     */
    public static ArrayList<String> queryTab(){

        ArrayList<String> x = new ArrayList<String>();
        // Within each group, the order in which the triggers fire is fixed by the BEFORE or AFTER
        // in their SQL, not by their position in this list.
        x.add(TriggerV9.bebanKasDelete());
        x.add(TriggerV9.bebanKasInsert());
        x.add(TriggerV9.bebanKasUpdate1());
        x.add(TriggerV9.bebanKasUpdate2());

        x.add(TriggerV9.bebanPerlengkapanDelete());
        x.add(TriggerV9.bebanPerlengkapanInsert());
        x.add(TriggerV9.bebanPerlengkapanUpdate1());
        x.add(TriggerV9.bebanPerlengkapanUpdate2());

        x.add(TriggerV9.bebanProdukDelete());
        x.add(TriggerV9.bebanProdukInsert());
        x.add(TriggerV9.bebanProdukUpdate1());
        x.add(TriggerV9.bebanProdukUpdate2());

        // beliperalatan gets five statements: the usual four plus an AFTER DELETE trigger that
        // recomputes depreciation sums once the dataperalatan row removed by the BEFORE trigger is
        // gone.
        x.add(TriggerV9.beliPeralatanDelete1());
        x.add(TriggerV9.beliPeralatanDelete2());
        x.add(TriggerV9.beliPeralatanInsert());
        x.add(TriggerV9.beliPeralatanUpdate1());
        x.add(TriggerV9.beliPeralatanUpdate2());

        x.add(TriggerV9.beliPerlengkapanDelete());
        x.add(TriggerV9.beliPerlengkapanInsert());
        x.add(TriggerV9.beliPerlengkapanupdate1());
        x.add(TriggerV9.beliPerlengkapanUpdate2());

        x.add(TriggerV9.beliProdukDelete());
        x.add(TriggerV9.beliProdukInsert());
        x.add(TriggerV9.beliProdukUpdate1());
        x.add(TriggerV9.beliProdukUpdate2());

        x.add(TriggerV9.dataCustomerDelete());
        x.add(TriggerV9.dataCustomerInsert());
        x.add(TriggerV9.dataCustomerUpdate1());
        x.add(TriggerV9.dataCustomerUpdate2());

        x.add(TriggerV9.dataPerlengkapanDelete());
        x.add(TriggerV9.dataPerlengkapanInsert());
        x.add(TriggerV9.dataPerlengkapanUpdate1());
        x.add(TriggerV9.dataPerlengkapanUpdate2());

        // dataproduk also has a fifth, AFTER DELETE trigger, because its sum(mstok) must be taken
        // after the deleted row has left the table.
        x.add(TriggerV9.dataprodukDelete());
        x.add(TriggerV9.dataprodukDelete2());
        x.add(TriggerV9.dataprodukInsert());
        x.add(TriggerV9.dataprodukUpdate1());
        x.add(TriggerV9.dataprodukUpdate2());

        x.add(TriggerV9.dataSupplierDelete());
        x.add(TriggerV9.dataSupplierInsert());
        x.add(TriggerV9.dataSupplierUpdate1());
        x.add(TriggerV9.dataSupplierUpdate2());

        x.add(TriggerV9.jualProdukDelete());
        x.add(TriggerV9.jualProdukInsert());
        x.add(TriggerV9.jualProdukUpdate1());
        x.add(TriggerV9.jualProdukUpdate2());

        // kasawal has only three triggers, because one AFTER UPDATE trigger handles both the old
        // and the new side of an edit.
        x.add(TriggerV9.kasAwalDelete());
        x.add(TriggerV9.kasAwalInsert());
        x.add(TriggerV9.kasAwalUpdate());

        x.add(TriggerV9.pendapatanDelete());
        x.add(TriggerV9.pendapatanInsert());
        x.add(TriggerV9.pendapatanUpdate1());
        x.add(TriggerV9.pendapatanUpdate2());

        // As with beliperalatan, peralatanawal has a second delete trigger that runs after the row
        // is gone, to rebuild the totalpenyusutan sums.
        x.add(TriggerV9.peralatanAwalDelete());
        x.add(TriggerV9.peralatanAwalDelete2());
        x.add(TriggerV9.peralatanAwalInsert());
        x.add(TriggerV9.peralatanAwalUpdate1());
        x.add(TriggerV9.peralatanAwalUpdate2());

        x.add(TriggerV9.priveKasDelete());
        x.add(TriggerV9.priveKasInsert());
        x.add(TriggerV9.priveKasUpdate1());
        x.add(TriggerV9.priveKasUpdate2());

        x.add(TriggerV9.priveProdukDelete());
        x.add(TriggerV9.priveProdukInsert());
        x.add(TriggerV9.priveProdukUpdate1());
        x.add(TriggerV9.priveProdukUpdate2());

        x.add(TriggerV9.selisihKasDelete());
        x.add(TriggerV9.selisihKasInsert());
        x.add(TriggerV9.selisihKasUpdate1());
        x.add(TriggerV9.selisihKasUpdate2());

        x.add(TriggerV9.utangKasDelete());
        x.add(TriggerV9.utangKasInsert());
        x.add(TriggerV9.utangKasUpdate1());
        x.add(TriggerV9.utangKasUpdate2());

        x.add(TriggerV9.bayarUtangDelete());
        x.add(TriggerV9.bayarUtangInsert());
        x.add(TriggerV9.bayarUtangUpdate1());
        x.add(TriggerV9.bayarUtangUpdate2());

        x.add(TriggerV9.piutangKasDelete());
        x.add(TriggerV9.piutangKasInsert());
        x.add(TriggerV9.piutangKasUpdate1());
        x.add(TriggerV9.piutangKasUpdate2());

        x.add(TriggerV9.terimaPiutangDelete());
        x.add(TriggerV9.terimaPiutangInsert());
        x.add(TriggerV9.terimaPiutangUpdate1());
        x.add(TriggerV9.terimaPiutangUpdate2());

        // bebanperalatanrusak has six triggers, listed out of delete/insert/update order. The two
        // extra AFTER triggers only overwrite bbu 68 and 75 from a sum, so their place in the list
        // does not matter.
        x.add(TriggerV9.bebanPeralatanRusakDelete1());
        x.add(TriggerV9.bebanPeralatanRusakInsert1());
        x.add(TriggerV9.bebanPeralatanRusakUpdate1());
        x.add(TriggerV9.bebanPeralatanRusakUpdate2());
        x.add(TriggerV9.bebanPeralatanRusakDelete2());
        x.add(TriggerV9.bebanPeralatanRusakInsert2());

        x.add(TriggerV9.transferKasDelete());
        x.add(TriggerV9.transferKasInsert());
        x.add(TriggerV9.transferKasUpdate1());
        x.add(TriggerV9.transferKasUpdate2());

        return x;
    }

    /**
     * Reverses a bayarutang row before it is removed. The supplier's pembayaran drops by old.jum
     * and its sisa rises by the same amount. bbu 7004 (d) and 1004 (k) shrink, and k of the
     * jeniskas row for old.idkas loses old.jum. Every statement reads only old.*, so it would give
     * the same result as an AFTER trigger.
     */
    public  static String bayarUtangDelete(){
        String x ="CREATE TRIGGER `bayarutang_delete` BEFORE DELETE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=7004;\n" +
                "update bbu set k=k-old.jum where lineid=1004;\n" +
                "update jeniskas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Runs BEFORE INSERT. For jum = 250 against a supplier with sisa 1000 and pembayaran 0, the
     * supplier ends at sisa 750 and pembayaran 250. bbu 7004 and 1004, and jeniskas k for
     * new.idkas, each grow by 250.
     */
    public  static String bayarUtangInsert(){
        String x ="CREATE TRIGGER `bayarutang_insert` BEFORE INSERT ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran+new.jum,\n" +
                "sisa=sisa-new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=7004;\n" +
                "update bbu set k=k+new.jum where lineid=1004;\n" +
                "update jeniskas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Body is identical to bayarUtangDelete. It pairs with bayarUtangUpdate2 so that an edit first
     * takes the old amount off the old supplier and the old idkas. A change to any one of the four
     * bayarutang triggers must be mirrored in its twin, or an edit and a delete-plus-insert would
     * leave different balances.
     */
    public  static String bayarUtangUpdate1(){
        String x ="CREATE TRIGGER `bayarutang_update1` BEFORE UPDATE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=7004;\n" +
                "update bbu set k=k-old.jum where lineid=1004;\n" +
                "update jeniskas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Re-applies the row from new.* after the update. With old.jum 250 and new.jum 300 on the same
     * supplier, update1 raises sisa by 250 and this trigger lowers it by 300, a net change of -50.
     * If supplierid or idkas changed, the 250 goes back to the old rows and the 300 lands on the
     * new ones.
     */
    public  static String bayarUtangUpdate2(){
        String x ="CREATE TRIGGER `bayarutang_update2` AFTER UPDATE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran+new.jum,\n" +
                "sisa=sisa-new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=7004;\n" +
                "update bbu set k=k+new.jum where lineid=1004;\n" +
                "update jeniskas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Uses bracket quoting, which SQLite accepts alongside the backticks used elsewhere;
     * [old].[jumkas] is the same value as old.jumkas. The data1 row is matched on old.tgl. If no
     * data1 row exists for that date, that one statement changes nothing, while the bbu and
     * jeniskas updates still apply.
     */
    public  static String bebanKasDelete(){
        String x="CREATE TRIGGER [bebankas_delete] BEFORE DELETE ON [bebankas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n" +
                "  update jeniskas set k = k - old.jumkas where idkas = old.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n" +
                "END";
        return x;
    }

    /**
     * Adds jumkas to bbu 57 (d), bbu 6 (k), k of the jeniskas row for new.idkas, and bebankas of
     * the data1 row dated new.tgl. Example: jumkas 75 on a date whose data1 bebankas is 200 leaves
     * it at 275.
     */
    public static String bebanKasInsert(){
        String x="CREATE TRIGGER [bebankas_insert] AFTER INSERT ON [bebankas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n" +
                "  update jeniskas set k = k + new.jumkas where idkas = new.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n" +
                "END";
        return x;
    }

    /**
     * Same statements as bebanKasDelete, fired before the edit. Both tgl and idkas come from old,
     * so a change of date takes the amount out of the old date's data1 row.
     */
    public static String bebanKasUpdate1(){
        String x="CREATE TRIGGER [bebankas_update1] BEFORE UPDATE ON [bebankas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n" +
                "  update jeniskas set k = k - old.jumkas where idkas = old.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n" +
                "END";
        return x;
    }

    /**
     * Same statements as bebanKasInsert, using new values. Changing only tgl with jumkas 75 leaves
     * bbu and jeniskas where they were (minus 75, then plus 75) and shifts 75 of data1.bebankas
     * from the old date to the new one.
     */
    public static String bebanKasUpdate2(){
        String x="CREATE TRIGGER [bebankas_update2] AFTER UPDATE ON [bebankas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n" +
                "  update jeniskas set k = k + new.jumkas where idkas = new.idkas;\n" +
                "  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n" +
                "END";
        return x;
    }

    /**
     * Undoes a bebanperalatanrusak row before it is deleted. It reads the matching
     * dataperalatanrusak row (same rusakid) and the current dataperalatan counters. The
     * dataperalatanrusak row is deleted last because the data1, bbu 78 and 76, estimasi and
     * bebanrusak statements all read its jumlah; moving that delete earlier would make those
     * subqueries come back NULL.
     */
    public static String bebanPeralatanRusakDelete1(){
        // The per-unit rate is taken as penyusutanrusak/qrusak, so penyusutanrusak is lowered
        // before qrusak changes. With penyusutanrusak 6, qrusak 2 and old.qrusak 2, the rate is 3
        // and both columns fall to 0. The julianday difference counts days. Over 10 days,
        // totalpenyusutan rises by 10 * 3 * 2 = 60 and estimasi falls by 60, but only when
        // tglpenyusutanakhir is later than old.tgl. stok and mstok regain old.qrusak and
        // harsat*old.qrusak.
        String x="CREATE TRIGGER `bebanperalatanrusak_delete1` BEFORE DELETE ON `bebanperalatanrusak` FOR EACH ROW\n" +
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
                "update jeniskas set d = d - old.asuransi where idkas = old.idkas;\n"+
                "delete from dataperalatanrusak where rusakid = old.rusakid;\n" +
                "end";
        // The returned text matches bebanPeralatanRusakUpdate1 apart from trigger name and event,
        // so a change to either belongs in both. When penyusutanakhir is updated, stok has risen
        // and qrusak has fallen by old.qrusak, so stok+qrusak still gives the per-unit divisor the
        // insert used.
        return x;
    }

    /**
     * Runs AFTER DELETE, once delete1 has restored totalpenyusutan on the dataperalatan row. It
     * overwrites bbu 68 (d) and 75 (k) with a fresh sum over all dataperalatan rows rather than
     * adjusting them. If dataperalatan is empty, sum() yields NULL and both cells become NULL.
     */
    public static String bebanPeralatanRusakDelete2(){
        String x = "CREATE TRIGGER `bebanperalatanrusak_delete2` AFTER DELETE ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return x;
    }

    /**
     * Posts a damage event BEFORE the row is stored, reading the dataperalatan row for
     * new.peralatanid while its stok, qrusak, estimasi and penyusutan still hold their pre-event
     * values. penyusutan/(stok+qrusak) is a per-unit rate that stays fixed throughout the event,
     * because stok falls and qrusak rises by the same new.qrusak. With penyusutan 30, stok 10 and
     * qrusak 0, the rate is 3 both before and after.
     */
    public static String bebanPeralatanRusakInsert1(){
        // Worked example with estimasi 1000, stok 10, new.qrusak 2, new.asuransi 50, rate 3, and
        // 10 days from new.tgl to tglpenyusutanakhir. The dataperalatanrusak row gets jumlah
        // (1000/10)*2 - 50 = 150, then +3*2*10 = 60, for 210. bebanrusak grows by 210, estimasi
        // drops by 200 to 800, totalpenyusutan drops by 60, and penyusutanrusak grows by 6.
        // penyusutanakhir becomes 3*(10-2) = 24, stok 8 and qrusak 2. estimasi is lowered before
        // stok, so both divisions use stok 10.
        String x = "CREATE TRIGGER `bebanperalatanrusak_insert1` BEFORE INSERT ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid) where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan - (select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid) where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n" +
                "update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n" +
                "update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n" +
                "update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n" +
                "update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n" +
                "update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78;\n" +
                "update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n" +
                "update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76;\n" +
                "insert into dataperalatanrusak\n" +
                "            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n" +
                "            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n" +
                "update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)	where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + (((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          		where peralatanid= new.peralatanid and stok >0;\n" +
                "update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set tglpenyusutanakhir= new.tgl                                               		where peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n" +
                "update dataperalatan set stok              = stok          - new.qrusak                            		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set qrusak            = qrusak        + new.qrusak                            		where peralatanid= new.peralatanid;\n" +
                "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      		where lineid= 68;\n" +
                "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      		where lineid= 75;\n" +
                "update jeniskas set d = d + new.asuransi where idkas = new.idkas;\n" +
                "end";
        // bbu 77 (k) gains harsat*new.qrusak, 79 (d) gains new.asuransi, and 76 (d) gains the same
        // two parts that make up jumlah. bbu 78 (d) gets three parts: a share of
        // (mawal-estimasi)/qawal read from peralatanawal; the rate times qrusak times the days
        // from the dataperalatan row's own tgl to tglpenyusutanakhir, plus one; and minus the days
        // still left after new.tgl. The stok > 0 filters keep the estimasi/stok updates from
        // matching an item with no stock.
        return x;
    }

    /**
     * AFTER INSERT refresh of bbu 68 and 75 from sum(totalpenyusutan). insert1 already sets the
     * same two cells at its end; this repeats it once the new bebanperalatanrusak row is in place.
     */
    public static String bebanPeralatanRusakInsert2(){
        String x = "CREATE TRIGGER `bebanperalatanrusak_insert2` AFTER INSERT ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return x;
    }

    /**
     * Text identical to bebanPeralatanRusakDelete1 apart from name and event. Before an edit it
     * fully reverses the old event: bbu 77 (k) loses harsat*old.qrusak, 79 (d) loses old.asuransi,
     * 76 (d) loses jumlah, and 78 (d) loses (harsat*old.qrusak - old.asuransi) - jumlah. It also
     * deletes the dataperalatanrusak row keyed by old.rusakid, leaving room for update2 to insert
     * one keyed by new.rusakid.
     */
    public static String bebanPeralatanRusakUpdate1(){
        String x = "CREATE TRIGGER `bebanperalatanrusak_update1` BEFORE UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n" +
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
                "update jeniskas set d = d - old.asuransi where idkas = old.idkas;\n" +
                "delete from dataperalatanrusak where rusakid = old.rusakid;\n" +
                "end";
        return x;
    }

    /**
     * Same text as insert1, but AFTER UPDATE, so it reads the dataperalatan row after update1
     * restored it. With insert1's numbers, data1 gains 150 and 60 on new.tgl and loses 6 on each
     * later date up to tglpenyusutanakhir. When the event takes the last units (stok - new.qrusak
     * = 0, tested before stok is lowered), tglpenyusutanakhir moves to new.tgl. No third trigger
     * exists for updates, so bbu 68 and 75 come only from the closing sums here.
     */
    public static String bebanPeralatanRusakUpdate2(){
        String x = "CREATE TRIGGER `bebanperalatanrusak_update2` AFTER UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n" +
                "begin\n" +
                "\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan +(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid) where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update data1         set bebanperalatan    = bebanperalatan - (select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid) where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n" +
                "update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n" +
                "update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n" +
                "update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n" +
                "update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n" +
                "update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78;\n" +
                "update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n" +
                "update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76;\n" +
                "insert into dataperalatanrusak\n" +
                "            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n" +
                "            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n" +
                "update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n" +
                "update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)	where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n" +
                "update dataperalatan set bebanrusak        = bebanrusak    + (((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          		where peralatanid= new.peralatanid and stok >0;\n" +
                "update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n" +
                "update dataperalatan set tglpenyusutanakhir= new.tgl                                               		where peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n" +
                "update dataperalatan set stok              = stok          - new.qrusak                            		where peralatanid= new.peralatanid;\n" +
                "update dataperalatan set qrusak            = qrusak        + new.qrusak                            		where peralatanid= new.peralatanid;\n" +
                "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      		where lineid= 68;\n" +
                "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      		where lineid= 75;\n" +
                "update jeniskas set d = d + new.asuransi where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Returns used supplies to stock: beban falls by old.qperlengkapan, stok rises by it, and
     * mstok rises by old.jumperlengkapan. data1 and bbu 67 (d) and 74 (k) lose
     * old.jumperlengkapan. The dataperlengkapan update also fires dataperlengkapan_update1 and
     * update2, which cancel out on bbu 26 and 39 while mawal is unchanged.
     */
    public static String bebanPerlengkapanDelete(){
        String x = "CREATE TRIGGER `bebanperlengkapan_delete` BEFORE DELETE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban-old.qperlengkapan,\n" +
                "stok=stok+old.qperlengkapan,\n" +
                "mstok=mstok+old.jumperlengkapan\n" +
                "where perlengkapanid=old.perlengkapanid;\n" +
                "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
                "end";
        return x;
    }

    /**
     * Example: using 4 units worth 40 turns stok 10 and mstok 100 into stok 6 and mstok 60, and
     * raises beban by 4. The 40 is also added to bbu 67, bbu 74 and data1.bebanperlengkapan for
     * new.tgl. Quantity and value move independently; nothing here recomputes one from the other.
     */
    public static String bebanPerlengkapanInsert(){
        String x = "CREATE TRIGGER `bebanperlengkapan_insert` AFTER INSERT ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban+new.qperlengkapan,\n" +
                "stok=stok-new.qperlengkapan,\n" +
                "mstok=mstok-new.jumperlengkapan\n" +
                "where perlengkapanid=new.perlengkapanid;\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
                "end";
        return x;
    }

    /**
     * Same body as bebanPerlengkapanDelete. It is keyed on old.perlengkapanid and old.tgl, so
     * changing the item or the date takes the old amounts off the old item and the old date.
     */
    public static String bebanPerlengkapanUpdate1(){
        String x = "CREATE TRIGGER `bebanperlengkapan_update1` BEFORE UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban-old.qperlengkapan,\n" +
                "stok=stok+old.qperlengkapan,\n" +
                "mstok=mstok+old.jumperlengkapan\n" +
                "where perlengkapanid=old.perlengkapanid;\n" +
                "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
                "end";
        return x;
    }

    /**
     * Same body as bebanPerlengkapanInsert with new values. Together with update1, an edit from
     * qperlengkapan 4 to 5 on the same item nets stok -1 and beban +1.
     */
    public static String bebanPerlengkapanUpdate2(){
        String x = "CREATE TRIGGER `bebanperlengkapan_update2` AFTER UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
                "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
                "update dataperlengkapan set\n" +
                "beban=beban+new.qperlengkapan,\n" +
                "stok=stok-new.qperlengkapan,\n" +
                "mstok=mstok-new.jumperlengkapan\n" +
                "where perlengkapanid=new.perlengkapanid;\n" +
                "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
                "end";
        return x;
    }

    /**
     * Product counterpart of bebanPerlengkapanDelete. bbu 58 (d) and 24 (k), data1.bebanproduk,
     * and dataproduk beban, stok and mstok are moved back by old.qproduk and old.jumproduk. Its
     * dataproduk update fires the dataproduk update triggers, which rebuild bbu 70 and 69 from
     * sum(mstok) after the change.
     */
    public static String bebanProdukDelete(){
        String x = "CREATE TRIGGER `bebanproduk_delete` BEFORE DELETE ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.jumproduk where lineid=58;\n" +
                "update bbu set k=k-old.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.jumproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return x;
    }

    /**
     * Example: qproduk 3 and jumproduk 90 lower dataproduk stok by 3 and mstok by 90, raise beban
     * by 3, and add 90 to bbu 58, bbu 24 and data1.bebanproduk for new.tgl. bbu 70 and 69 then
     * follow through dataproduk_update2.
     */
    public static String bebanProdukInsert(){
        String x = "CREATE TRIGGER `bebanproduk_insert` AFTER INSERT ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumproduk where lineid=58;\n" +
                "update bbu set k=k+new.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.jumproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return x;
    }
    /**
     * Same statements as bebanProdukDelete, run before the edit with old.produkid and old.tgl.
     */
    public static String bebanProdukUpdate1(){
        String x = "CREATE TRIGGER `bebanproduk_update1` BEFORE UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.jumproduk where lineid=58;\n" +
                "update bbu set k=k-old.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.jumproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return x;
    }
    /**
     * Same statements as bebanProdukInsert, run after the edit. With update1, changing jumproduk
     * from 90 to 100 puts an extra 10 on bbu 58 and 24 and leaves mstok 10 lower.
     */
    public static String bebanProdukUpdate2(){
        String x = "CREATE TRIGGER `bebanproduk_update2` AFTER UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumproduk where lineid=58;\n" +
                "update bbu set k=k+new.jumproduk where lineid=24;\n" +
                "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "beban=beban+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.jumproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return x;
    }


    /**
     * Reverses an equipment purchase BEFORE the row goes, because the two data1 statements need
     * the dataperalatan row with the same peralatanid. penyusutan comes off each data1 row dated
     * from that row's tgl up to, but not including, tglpenyusutanakhir. penyusutanakhir comes off
     * the data1 row dated tglpenyusutanakhir. The dataperalatan row is deleted only as the last
     * step, after those reads.
     */
    public static String beliPeralatanDelete1(){
        // The supplier's sisa moves by -jumperalatan + dis + pembayaran, which undoes the insert's
        // +jumperalatan - dis - pembayaran. For 1000, dis 100 and pembayaran 400, the insert added
        // 500 and this removes 500. bbu pairs 63/64, 7010/15010 and 7001/1001, data1.disbelialat
        // and jeniskas k for old.idkas are all reduced by the matching amounts.
        String x = "CREATE TRIGGER `beliperalatan_delete1` BEFORE DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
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
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "end";
        // Deleting dataperalatan here also removes the totalpenyusutan it held;
        // beliPeralatanDelete2 rebuilds bbu 68 and 75 afterwards.
        return x;
    }

    /**
     * Runs AFTER DELETE, so the sum no longer includes the dataperalatan row removed by
     * beliPeralatanDelete1. An empty dataperalatan table leaves both cells NULL, because sum()
     * over no rows is NULL.
     */
    public static String beliPeralatanDelete2(){
        String x = "CREATE TRIGGER `beliperalatan_delete2` AFTER DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return x;
    }

    /**
     * Creates the dataperalatan row for the purchase: harsat = jumperalatan/qperalatan, stok =
     * qperalatan, mstok and estimasi = jumperalatan, penyusutanakhir = penyusutan,
     * tglpenyusutanakhir = tgl, and every running counter at 0. Values are matched to the column
     * list by position, so the two lists must change together.
     */
    public static String beliPeralatanInsert(){
        // harsat uses SQLite division: two integer operands give a truncated quotient (1000/3
        // gives 333), and a qperalatan of 0 gives NULL. The new row's totalpenyusutan is 0, so the
        // sums written to bbu 68 and 75 after the insert equal those before it.
        String x = "CREATE TRIGGER `beliperalatan_insert` AFTER INSERT ON `beliperalatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Identical to beliPeralatanDelete1. Editing a purchase therefore deletes its dataperalatan
     * row, and update2 inserts a new one from new.*. Counters built up on that row later, such as
     * totalpenyusutan, qrusak or bebanrusak, start again at 0 after any edit.
     */
    public static String beliPeralatanUpdate1(){
        String x = "CREATE TRIGGER `beliperalatan_update1` BEFORE UPDATE ON `beliperalatan` FOR EACH ROW begin\n" +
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
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "end";
        return x;
    }

    /**
     * Same as beliPeralatanInsert, run after the edit. Its closing sums over dataperalatan give
     * bbu 68 and 75 the value that beliPeralatanDelete2 provides on a delete.
     */
    public static String beliPeralatanUpdate2(){
        String x = "CREATE TRIGGER `beliperalatan_update2` AFTER UPDATE ON `beliperalatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Undoes a supply purchase. dataperlengkapan beli and stok fall by old.qperlengkapan and mstok
     * by old.jumperlengkapan. The supplier's perlengkapan, dis and pembayaran fall, and sisa moves
     * by -jumperlengkapan + dis + pembayaran. bbu pairs 27/32, 35/56 and 7002/1002 take the
     * purchase, dis and pembayaran amounts back out.
     */
    public static String beliPerlengkapanDelete(){
        String x = "CREATE TRIGGER `beliperlengkapan_delete` BEFORE DELETE ON `beliperlengkapan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Example: 5 units for 500 with dis 50 and pembayaran 200 raise stok by 5, mstok by 500, and
     * the supplier's sisa by 500 - 50 - 200 = 250. data1.disBeliLengkap for new.tgl grows by 50
     * and jeniskas k for new.idkas by 200.
     */
    public static String beliPerlengkapanInsert(){
        String x = "CREATE TRIGGER `beliperlengkapan_insert` AFTER INSERT ON `beliperlengkapan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as beliPerlengkapanDelete, fired before an edit, so both the supplier and the item
     * are found through old.supplierid and old.perlengkapanid.
     */
    public static String beliPerlengkapanupdate1(){
        String x = "CREATE TRIGGER `beliperlengkapan_update1` BEFORE UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as beliPerlengkapanInsert, fired after the edit. Moving a purchase of 500 from one
     * supplier to another lowers the first supplier's perlengkapan by 500 and raises the second's
     * by 500.
     */
    public static String beliPerlengkapanUpdate2(){
        String x = "CREATE TRIGGER `beliperlengkapan_update2` AFTER UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return x;
    }


    /**
     * Undoes a product purchase on dataproduk (beli, stok, mstok), on datasupplier (produk, dis,
     * pembayaran, sisa), on bbu pairs 54/31, 7011/15011 and 7003/1003, on data1.disBeliProduk and
     * on jeniskas k. The dataproduk update also fires the dataproduk update triggers, which reset
     * bbu 70 and 69 to the new sum(mstok).
     */
    public static String beliProdukDelete(){
        String x = "CREATE TRIGGER `beliproduk_delete` BEFORE DELETE ON `beliproduk` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Example: 10 units costing 300 with dis 30 and pembayaran 100 add 10 to stok and beli, 300 to
     * mstok, and 300 - 30 - 100 = 170 to the supplier's sisa. The datasupplier change also fires
     * datasupplier_update1 and update2, which cancel out on bbu 43 and 29 while periodelalu is
     * unchanged.
     */
    public static String beliProdukInsert(){
        String x = "CREATE TRIGGER `beliproduk_insert` AFTER INSERT ON `beliproduk` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same statements as beliProdukDelete, run before the edit against old.produkid,
     * old.supplierid, old.tgl and old.idkas.
     */
    public static String beliProdukUpdate1(){
        String x = "CREATE TRIGGER `beliproduk_update1` BEFORE UPDATE ON `beliproduk` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same statements as beliProdukInsert, run after the edit. With update1, raising qproduk from
     * 10 to 12 nets stok +2 on the product.
     */
    public static String beliProdukUpdate2(){
        String x = "CREATE TRIGGER `beliproduk_update2` AFTER UPDATE ON `beliproduk` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
                "end";
        return x;
    }


    public static String dataCustomerDelete(){
        String x ="CREATE TRIGGER [datacustomer_delete] BEFORE DELETE ON [datacustomer] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return x;
    }
    /**
     * Adds a new customer's periodelalu to bbu 11 and 37; a customer with periodelalu 0 leaves
     * both unchanged.
     */
    public static String dataCustomerInsert(){
        String x ="CREATE TRIGGER [datacustomer_insert] AFTER INSERT ON [datacustomer] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return x;
    }
    /**
     * Takes old.periodelalu off before any edit of a datacustomer row, including edits made by the
     * jualproduk, pendapatan, piutangkas and terimapiutang triggers.
     */
    public static String dataCustomerUpdate1(){
        String x ="CREATE TRIGGER [datacustomer_update1] BEFORE UPDATE ON [datacustomer] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return x;
    }
    /**
     * Adds new.periodelalu back. Changing it from 400 to 450 nets +50 on both bbu lines.
     */
    public static String dataCustomerUpdate2(){
        String x ="CREATE TRIGGER [datacustomer_update2] AFTER UPDATE ON [datacustomer] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
        return x;
    }


    /**
     * bbu 26 (d) and 39 (k) follow mawal of dataperlengkapan rows by adding on insert and
     * subtracting on delete, not by recomputing a sum.
     */
    public static String dataPerlengkapanDelete(){
        String x = "CREATE TRIGGER `dataperlengkapan_delete` BEFORE DELETE ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=26;\n" +
                "update bbu set k=k-old.mawal where lineid=39;\n" +
                "end";
        return x;
    }

    /**
     * AFTER INSERT adds new.mawal to both lines; an item with mawal 120 raises each by 120.
     */
    public static String dataPerlengkapanInsert(){
        String x = "CREATE TRIGGER `dataperlengkapan_insert` AFTER INSERT ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=26;\n" +
                "update bbu set k=k+new.mawal where lineid=39;\n" +
                "end";
        return x;
    }

    /**
     * Runs before every update of a dataperlengkapan row, including those made by the
     * bebanperlengkapan and beliperlengkapan triggers.
     */
    public static String dataPerlengkapanUpdate1(){
        String x = "CREATE TRIGGER `dataperlengkapan_update1` BEFORE UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=26;\n" +
                "update bbu set k=k-old.mawal where lineid=39;\n" +
                "end";
        return x;
    }

    /**
     * Adds new.mawal back. When only stok, mstok, beli or beban changed, this cancels update1
     * exactly.
     */
    public static String dataPerlengkapanUpdate2(){
        String x = "CREATE TRIGGER `dataperlengkapan_update2` AFTER UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=26;\n" +
                "update bbu set k=k+new.mawal where lineid=39;\n" +
                "end";
        return x;
    }

    /**
     * bbu 43 (d) and 29 (k) follow periodelalu of datasupplier rows. The bayarutang,
     * beliperalatan, beliperlengkapan, beliproduk and utangkas triggers update datasupplier, and
     * each such update also fires the two update triggers here, with no net effect while
     * periodelalu stays the same.
     */
    public static String dataSupplierDelete(){
        String x = "CREATE TRIGGER `datasupplier_delete` BEFORE DELETE ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.periodelalu where lineid=43;\n" +
                "update bbu set k=k-old.periodelalu where lineid=29;\n" +
                "end";
        return x;
    }

    /**
     * Runs BEFORE INSERT, unlike the datacustomer insert trigger, which runs AFTER. Only
     * new.periodelalu is read, so the result is the same either way.
     */
    public static String dataSupplierInsert(){
        String x = "CREATE TRIGGER `datasupplier_insert` BEFORE INSERT ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.periodelalu where lineid=43;\n" +
                "update bbu set k=k+new.periodelalu where lineid=29;\n" +
                "end";
        return x;
    }

    /**
     * Same body as dataSupplierDelete, subtracting old.periodelalu before the edit.
     */
    public static String dataSupplierUpdate1(){
        String x = "CREATE TRIGGER `datasupplier_update1` BEFORE UPDATE ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.periodelalu where lineid=43;\n" +
                "update bbu set k=k-old.periodelalu where lineid=29;\n" +
                "end";
        return x;
    }

    /**
     * Adds new.periodelalu back; changing it from 1000 to 800 nets -200 on both lines.
     */
    public static String dataSupplierUpdate2(){
        String x = "CREATE TRIGGER `datasupplier_update2` AFTER UPDATE ON `datasupplier` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.periodelalu where lineid=43;\n" +
                "update bbu set k=k+new.periodelalu where lineid=29;\n" +
                "end";
        return x;
    }

    public static String dataprodukDelete(){
        String x = "CREATE TRIGGER `dataproduk_delete` BEFORE DELETE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=18;\n" +
                "update bbu set k=k-old.mawal where lineid=38;\n" +
                "end";
        return x;
    }

    /**
     * Overwrites bbu 70 (d) and 69 (k) with sum(mstok) over the remaining rows. Deleting the last
     * product leaves them NULL, because sum() over no rows is NULL.
     */
    public static String dataprodukDelete2(){
        String x = "CREATE TRIGGER `dataproduk_delete2` AFTER DELETE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
        return x;
    }

    public static String dataprodukInsert(){
        String x = "CREATE TRIGGER `dataproduk_insert` AFTER INSERT ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=18;\n" +
                "update bbu set k=k+new.mawal where lineid=38;\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
        return x;
    }

    /**
     * Only takes old.mawal off bbu 18 and 38. No sum is taken here because the row still holds its
     * old mstok.
     */
    public static String dataprodukUpdate1(){
        String x = "CREATE TRIGGER `dataproduk_update1` BEFORE UPDATE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=18;\n" +
                "update bbu set k=k-old.mawal where lineid=38;\n" +
                "end";
        return x;
    }

    public static String dataprodukUpdate2(){
        String x = "CREATE TRIGGER `dataproduk_update2` AFTER UPDATE ON `dataproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=18;\n" +
                "update bbu set k=k+new.mawal where lineid=38;\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
        return x;
    }


    /**
     * Undoes a sale. dataproduk gets old.qproduk back in stok and old.mjualproduk back in mstok.
     * bbu pairs 12/51, 53/16, 1005/2005 and 212/1612 lose jumproduk, dis, penerimaan and jumbeban.
     * jeniskas d for old.idkas loses penerimaan, and data1 for old.tgl loses its four totals.
     * Stock value moves by mjualproduk, while the bbu lines use jumproduk.
     */
    public static String jualProdukDelete(){
        // The customer's sisa moves by -jumproduk - jumbeban + dis + penerimaan, which exactly
        // reverses the insert. The datacustomer column bebankas is fed from jumbeban, the same
        // amount data1 keeps as bebanckas.
        String x = "CREATE TRIGGER `jualproduk_delete` BEFORE DELETE ON `jualproduk` FOR EACH ROW begin\n" +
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
                "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n" +
                "where tgl = old.tgl;\n" +
                "update datacustomer set\n" +
                "produk = produk - old.jumproduk,\n" +
                "dis = dis - old.dis,\n" +
                "bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n" +
                "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n" +
                "where customerid = old.customerid;\n" +
                "end";
        return x;
    }

    /**
     * Example: jumproduk 1000, jumbeban 50, dis 100 and penerimaan 600 raise the customer's sisa
     * by 1000 + 50 - 100 - 600 = 350, and jeniskas d by 600. With qproduk 4 and mjualproduk 700,
     * stok drops by 4 and mstok by 700, which through dataproduk_update2 also lowers bbu 70 and 69
     * by 700.
     */
    public static String jualProdukInsert(){
        String x = "CREATE TRIGGER `jualproduk_insert` AFTER INSERT ON `jualproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "  jual=jual+new.qproduk,\n" +
                "  stok=stok-new.qproduk,\n" +
                "  mstok=mstok-new.mjualproduk\n" +
                "where produkid=new.produkid;\n" +
                "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n" +
                "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n" +
                "UPDATE bbu set d = d + new.dis where lineid = 53;\n" +
                "UPDATE bbu set k = k + new.dis where lineid = 16;\n" +
                "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n" +
                "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n" +
                "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n" +
                "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n" +
                "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n" +
                "where tgl=new.tgl;\n" +
                "update datacustomer set\n" +
                "  produk = produk + new.jumproduk,\n" +
                "  dis = dis + new.dis,\n" +
                "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n" +
                "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n" +
                "where customerid = new.customerid;\n" +
                "end";
        return x;
    }

    /**
     * Same statements as jualProdukDelete, run before the edit. Product, customer, date and idkas
     * are all taken from old.
     */
    public static String jualProdukUpdate1(){
        String x = "CREATE TRIGGER `jualproduk_update1` BEFORE UPDATE ON `jualproduk` FOR EACH ROW begin\n" +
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
                "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n" +
                "where tgl = old.tgl;\n" +
                "update datacustomer set\n" +
                "produk = produk - old.jumproduk,\n" +
                "dis = dis - old.dis,\n" +
                "bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n" +
                "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n" +
                "where customerid = old.customerid;\n" +
                "end";
        return x;
    }

    /**
     * Same statements as jualProdukInsert, run after the edit. With update1, a penerimaan changed
     * from 600 to 650 on the same customer lowers sisa by a further 50 and adds 50 to jeniskas d.
     */
    public static String jualProdukUpdate2(){
        String x = "CREATE TRIGGER `jualproduk_update2` AFTER UPDATE ON `jualproduk` FOR EACH ROW begin\n" +
                "update dataproduk set\n" +
                "  jual=jual+new.qproduk,\n" +
                "  stok=stok-new.qproduk,\n" +
                "  mstok=mstok-new.mjualproduk\n" +
                "where produkid=new.produkid;\n" +
                "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n" +
                "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n" +
                "UPDATE bbu set d = d + new.dis where lineid = 53;\n" +
                "UPDATE bbu set k = k + new.dis where lineid = 16;\n" +
                "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n" +
                "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n" +
                "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n" +
                "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n" +
                "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n" +
                "where tgl=new.tgl;\n" +
                "update datacustomer set\n" +
                "  produk = produk + new.jumproduk,\n" +
                "  dis = dis + new.dis,\n" +
                "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n" +
                "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n" +
                "where customerid = new.customerid;\n" +
                "end";
        return x;
    }


    /**
     * Runs AFTER DELETE, so sum(nilai) no longer counts the deleted row. bbu 1 and 41 are
     * overwritten with that sum, while jeniskas d is adjusted by old.nilai. Removing the last
     * kasawal row sets both bbu cells to NULL, because sum() over no rows is NULL.
     */
    public static String kasAwalDelete(){
        String x = "CREATE TRIGGER `kasawal_delete` AFTER DELETE ON `kasawal` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n" +
                "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n" +
                "update jeniskas set d = d - old.nilai where idkas = old.idkas;\n" +
                "end";
        return  x;
    }

    /**
     * Example: existing nilai 300 and 200 plus a new row of 500 set bbu 1 (d) and 41 (k) to 1000,
     * and add 500 to jeniskas d for new.idkas.
     */
    public static String kasAwalInsert(){
        String x = "CREATE TRIGGER `kasawal_insert` AFTER INSERT ON `kasawal` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n" +
                "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n" +
                "update jeniskas set d = d + new.nilai where idkas = new.idkas;\n" +
                "end";
        return  x;
    }

    /**
     * A single AFTER UPDATE trigger. bbu is rebuilt from sum(nilai), and jeniskas column d moves
     * by new.nilai - old.nilai (500 to 800 adds 300). When idkas changes, old.idkas gives back
     * old.nilai and new.idkas takes new.nilai.
     */
    public static String kasAwalUpdate(){
        // The sums read kasawal and the jeniskas statements read only old and new, so the order of
        // the four statements does not change the result.
        String x = "CREATE TRIGGER `kasawal_update` AFTER UPDATE ON `kasawal` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n" +
                "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n" +
                "update jeniskas set d = d - old.nilai where idkas = old.idkas;\n" +
                "update jeniskas set d = d + new.nilai where idkas = new.idkas;\n" +
                "end";
        return x;
    }


    /**
     * Undoes a pendapatan row. datacustomer pendapatan, dis and penerimaan fall, and sisa moves by
     * -jumpendapatan + dis + penerimaan. bbu pairs 14/49, 13009/2009 and 1006/2006, and data1
     * pendapatan and disPendapatan for old.tgl, are reduced. jeniskas d for old.idkas loses
     * old.penerimaan.
     */
    public static String pendapatanDelete(){
        String x = "CREATE TRIGGER `pendapatan_delete` BEFORE DELETE ON `pendapatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Example: jumpendapatan 800, dis 50 and penerimaan 500 add 250 to the customer's sisa and 500
     * to jeniskas d, to bbu 1006 and to bbu 2006. data1 for new.tgl gains 800 on pendapatan and 50
     * on disPendapatan.
     */
    public static String pendapatanInsert(){
        String x = "CREATE TRIGGER `pendapatan_insert` AFTER INSERT ON `pendapatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same statements as pendapatanDelete, fired before the edit with old.customerid, old.tgl and
     * old.idkas.
     */
    public static String pendapatanUpdate1(){
        String x = "CREATE TRIGGER `pendapatan_update1` BEFORE UPDATE ON `pendapatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n" +
                "end";
        return x;
    }
    /**
     * Same statements as pendapatanInsert, fired after the edit. With update1, moving a row to
     * another customer shifts its whole sisa effect from the old customer to the new one.
     */
    public static String pendapatanUpdate2(){
        String x = "CREATE TRIGGER `pendapatan_update2` AFTER UPDATE ON `pendapatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n" +
                "end";
        return x;
    }


    /**
     * Before the row goes, the depreciation spread into data1 is taken back using the matching
     * dataperalatan row. penyusutan comes off dates from its tgl up to, but not including,
     * tglpenyusutanakhir, and penyusutanakhir comes off tglpenyusutanakhir. Only then is that
     * dataperalatan row deleted. bbu 28 and 40 lose old.mawal, and 80 and 65 lose old.mawal -
     * old.estimasi.
     */
    public static String peralatanAwalDelete(){
        String x = "CREATE TRIGGER `peralatanawal_delete` BEFORE DELETE ON `peralatanawal` FOR EACH ROW begin\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "update bbu set d=d-old.mawal where lineid=28;\n" +
                "update bbu set k=k-old.mawal where lineid=40;\n" +
                "update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n" +
                "update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n" +
                "end";
        return x;
    }

    /**
     * Same refresh as beliPeralatanDelete2, run after the peralatanawal row is deleted. By then
     * peralatanAwalDelete has removed the dataperalatan row, so its totalpenyusutan is out of the
     * sum.
     */
    public static String peralatanAwalDelete2(){
        String x = "CREATE TRIGGER `peralatanawal_delete2` AFTER DELETE ON `peralatanawal` FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return x;
    }

    /**
     * This column list puts mstok before stok, the opposite of beliPeralatanInsert, and the values
     * follow it: harsat = harga, mstok = mawal, stok = qawal, estimasi = estimasi, with
     * tglpenyusutanakhir starting at tgl and all counters at 0. The peralatanawal row itself stays
     * readable: bebanPeralatanRusakInsert1 reads (mawal-estimasi)/qawal from it.
     */
    public static String peralatanAwalInsert(){
        String x = "CREATE TRIGGER `peralatanawal_insert` AFTER INSERT ON `peralatanawal` FOR EACH ROW begin\n" +
                "insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
                "(new.idperusahaan, new.tgl, new.peralatanid, new.kode, new.namaperalatan, new.harga, new.mawal, new.qawal, new.penyusutan, new.penyusutan, new.estimasi, new.tgl, 0, 0, 0, 0, 0);\n" +
                "update bbu set d=d + new.mawal where lineid=28;\n" +
                "update bbu set k=k+new.mawal where lineid=40;\n" +
                "update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n" +
                "update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return x;
    }

    /**
     * Same as peralatanAwalDelete. An edit removes the dataperalatan row, and peralatanAwalUpdate2
     * creates it again from new.*, so any totalpenyusutan, qrusak or bebanrusak built up on it
     * starts over at 0.
     */
    public static String peralatanAwalUpdate1(){
        String x = "CREATE TRIGGER `peralatanawal_update1` BEFORE UPDATE ON `peralatanawal` FOR EACH ROW begin\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
                "update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "update bbu set d=d-old.mawal where lineid=28;\n" +
                "update bbu set k=k-old.mawal where lineid=40;\n" +
                "update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n" +
                "update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n" +
                "end";
        return x;
    }

    /**
     * Same as peralatanAwalInsert, run after the edit. Its closing sums stand in for the AFTER
     * DELETE refresh, since no separate sum trigger exists for updates of peralatanawal.
     */
    public static String peralatanAwalUpdate2(){
        String x = "CREATE TRIGGER `peralatanawal_update2` AFTER UPDATE ON `peralatanawal` FOR EACH ROW begin\n" +
                "insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
                "          (new.idperusahaan, new.tgl,new.peralatanid,new.kode, new.namaperalatan, new.harga,new.mawal,new.qawal,new.penyusutan,new.penyusutan,new.estimasi,new.tgl,0,0,0,0,0);\n" +
                "update bbu set d=d + new.mawal where lineid=28;\n" +
                "update bbu set k=k+new.mawal where lineid=40;\n" +
                "update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n" +
                "update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n" +
                "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
                "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
                "end";
        return x;
    }

    /**
     * Undoes a piutangkas row. datacustomer piutangkas and sisa both fall by old.jum, bbu 15 (d)
     * and 8 (k) shrink, and jeniskas k for old.idkas drops by old.jum.
     */
    public static String piutangKasDelete(){
        String x = "CREATE TRIGGER `piutangkas_delete` BEFORE DELETE ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=15;\n" +
                "update bbu set k=k-old.jum where lineid=8;\n" +
                "update jeniskas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Runs BEFORE INSERT. jum 400 raises the customer's piutangkas and sisa by 400 each and adds
     * 400 to jeniskas k. Here sisa and jeniskas move together, unlike terimapiutang, where sisa
     * falls while jeniskas d rises.
     */
    public static String piutangKasInsert(){
        String x="CREATE TRIGGER `piutangkas_insert` BEFORE INSERT ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=15;\n" +
                "update bbu set k=k+new.jum where lineid=8;\n" +
                "update jeniskas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as piutangKasDelete, fired before the edit with old.customerid and old.idkas.
     */
    public static String piutangKasUpdate1(){
        String x="CREATE TRIGGER `piutangkas_update1` BEFORE UPDATE ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=15;\n" +
                "update bbu set k=k-old.jum where lineid=8;\n" +
                "update jeniskas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as piutangKasInsert, fired after the edit. Changing jum from 400 to 350 nets -50
     * on piutangkas, sisa, bbu 15, bbu 8 and jeniskas k.
     */
    public static String piutangKasUpdate2(){
        String x="CREATE TRIGGER `piutangkas_update2` AFTER UPDATE ON `piutangkas` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "piutangkas=piutangkas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=15;\n" +
                "update bbu set k=k+new.jum where lineid=8;\n" +
                "update jeniskas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Reverses a privekas row on data1.privekas for old.tgl, on bbu 44 (d) and 9 (k), and on
     * jeniskas k for old.idkas, each by old.jumlah.
     */
    public static String priveKasDelete(){
        String x = "CREATE TRIGGER `privekas_delete` BEFORE DELETE ON `privekas` FOR EACH ROW begin\n" +
                "update data1 set\n" +
                "privekas=privekas-old.jumlah where tgl=old.tgl;\n" +
                "update bbu set d=d-old.jumlah where lineid=44;\n" +
                "update bbu set k=k-old.jumlah where lineid=9;\n" +
                "update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Adds new.jumlah to the same four places. jumlah 150 dated on a data1 row with privekas 0
     * leaves that row at 150.
     */
    public static String priveKasInsert(){
        String x= "CREATE TRIGGER `privekas_insert` AFTER INSERT ON `privekas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumlah where lineid=44;\n" +
                "update bbu set k=k+new.jumlah where lineid=9;\n" +
                "update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n" +
                "update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as priveKasDelete, run before the edit against old.tgl and old.idkas.
     */
    public static String priveKasUpdate1(){
        String x= "CREATE TRIGGER `privekas_update1` BEFORE UPDATE ON `privekas` FOR EACH ROW begin\n" +
                "update data1 set\n" +
                "privekas=privekas-old.jumlah where tgl=old.tgl;\n" +
                "update bbu set d=d-old.jumlah where lineid=44;\n" +
                "update bbu set k=k-old.jumlah where lineid=9;\n" +
                "update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as priveKasInsert, run after the edit. Changing only idkas moves jumlah of
     * jeniskas k from the old row to the new row.
     */
    public static String priveKasUpdate2(){
        String x= "CREATE TRIGGER `privekas_update2` AFTER UPDATE ON `privekas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.jumlah where lineid=44;\n" +
                "update bbu set k=k+new.jumlah where lineid=9;\n" +
                "update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n" +
                "update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Puts products back: dataproduk prive falls and stok rises by old.qproduk, and mstok rises by
     * old.nilaiproduk. data1.priveproduk and bbu 45 and 21 drop by old.nilaiproduk. The dataproduk
     * update also refreshes bbu 70 and 69 through dataproduk_update2.
     */
    public static String priveProdukDelete(){
        String x = "CREATE TRIGGER `priveproduk_delete` BEFORE DELETE ON `priveproduk` FOR EACH ROW begin\n" +
                "update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n" +
                "update bbu set d=d-old.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k-old.nilaiproduk where lineid=21;\n" +
                "update dataproduk set\n" +
                "prive=prive-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.nilaiproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return x;
    }

    /**
     * Example: qproduk 2 and nilaiproduk 60 take 2 off stok and 60 off mstok, raise prive by 2,
     * and add 60 to bbu 45, bbu 21 and data1.priveproduk for new.tgl.
     */
    public static String priveProdukInsert(){
        String x = "CREATE TRIGGER `priveproduk_insert` AFTER INSERT ON `priveproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k+new.nilaiproduk where lineid=21;\n" +
                "update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "prive=prive+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.nilaiproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return x;
    }

    /**
     * Same body as priveProdukDelete, fired before the edit with old.produkid and old.tgl.
     */
    public static String priveProdukUpdate1(){
        String x = "CREATE TRIGGER `priveproduk_update1` BEFORE UPDATE ON `priveproduk` FOR EACH ROW begin\n" +
                "update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n" +
                "update bbu set d=d-old.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k-old.nilaiproduk where lineid=21;\n" +
                "update dataproduk set\n" +
                "prive=prive-old.qproduk,\n" +
                "stok=stok+old.qproduk,\n" +
                "mstok=mstok+old.nilaiproduk\n" +
                "where produkid=old.produkid;\n" +
                "end";
        return x;
    }

    /**
     * Same body as priveProdukInsert, fired after the edit; changing nilaiproduk from 60 to 80
     * nets mstok -20 and bbu 45 and 21 +20.
     */
    public static String priveProdukUpdate2(){
        String x = "CREATE TRIGGER `priveproduk_update2` AFTER UPDATE ON `priveproduk` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.nilaiproduk where lineid=45;\n" +
                "update bbu set k=k+new.nilaiproduk where lineid=21;\n" +
                "update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n" +
                "update dataproduk set\n" +
                "prive=prive+new.qproduk,\n" +
                "stok=stok-new.qproduk,\n" +
                "mstok=mstok-new.nilaiproduk\n" +
                "where produkid=new.produkid;\n" +
                "end";
        return x;
    }

    /**
     * Runs AFTER DELETE, unlike most delete triggers here. It reads only old.* and writes only
     * other tables, so the result matches a BEFORE trigger. lebih and kurang are handled
     * separately: lebih on bbu 3/47 and jeniskas d, kurang on bbu 48/5 and jeniskas k.
     */
    public static String selisihKasDelete(){
        String x = "CREATE TRIGGER `selisihkas_delete` AFTER DELETE ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.lebih where lineid=3;\n" +
                "update bbu set k=k-old.lebih where lineid=47;\n" +
                "update bbu set d=d-old.kurang where lineid=48;\n" +
                "update bbu set k=k-old.kurang where lineid=5;\n" +
                "update data1 set\n" +
                "sellebih=sellebih-old.lebih,\n" +
                "selkurang=selkurang-old.kurang\n" +
                "where tgl=old.tgl;\n" +
                "update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * A row may carry both values. lebih 20 with kurang 0 adds 20 to bbu 3, bbu 47, data1.sellebih
     * and jeniskas d, while the kurang statements add 0.
     */
    public static String selisihKasInsert() {
        String x = "CREATE TRIGGER `selisihkas_insert` AFTER INSERT ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.lebih where lineid=3;\n" +
                "update bbu set k=k+new.lebih where lineid=47;\n" +
                "update bbu set d=d + new.kurang where lineid=48;\n" +
                "update bbu set k=k+new.kurang where lineid=5;\n" +
                "update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n" +
                "update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as selisihKasDelete, fired before the edit with old.tgl and old.idkas.
     */
    public static String selisihKasUpdate1(){
        String x ="CREATE TRIGGER `selisihkas_update1` BEFORE UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d-old.lebih where lineid=3;\n" +
                "update bbu set k=k-old.lebih where lineid=47;\n" +
                "update bbu set d=d-old.kurang where lineid=48;\n" +
                "update bbu set k=k-old.kurang where lineid=5;\n" +
                "update data1 set\n" +
                "sellebih=sellebih-old.lebih,\n" +
                "selkurang=selkurang-old.kurang\n" +
                "where tgl=old.tgl;\n" +
                "update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n" +
                "end";
        return x;
    }
    /**
     * Same body as selisihKasInsert, fired after the edit. Turning lebih 20 into kurang 20 removes
     * 20 from the lebih side and adds 20 to the kurang side.
     */
    public static String selisihKasUpdate2(){
        String x="CREATE TRIGGER `selisihkas_update2` AFTER UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
                "update bbu set d=d + new.lebih where lineid=3;\n" +
                "update bbu set k=k+new.lebih where lineid=47;\n" +
                "update bbu set d=d + new.kurang where lineid=48;\n" +
                "update bbu set k=k+new.kurang where lineid=5;\n" +
                "update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n" +
                "update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Undoes a terimapiutang row: the customer's penerimaan drops and sisa rises by old.jum, bbu
     * 1007 and 2007 shrink, and jeniskas d for old.idkas falls.
     */
    public static String terimaPiutangDelete(){
        String x="CREATE TRIGGER `terimapiutang_delete` BEFORE DELETE ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=1007;\n" +
                "update bbu set k=k-old.jum where lineid=2007;\n" +
                "update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Runs BEFORE INSERT. Collecting jum 300 from a customer with sisa 350 leaves sisa 50 and
     * raises penerimaan by 300. It is the same penerimaan column that the jualproduk and
     * pendapatan triggers also raise.
     */
    public static String terimaPiutangInsert(){
        String x="CREATE TRIGGER `terimapiutang_insert` BEFORE INSERT ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan+new.jum,\n" +
                "sisa =sisa-new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=1007;\n" +
                "update bbu set k=k+new.jum where lineid=2007;\n" +
                "update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as terimaPiutangDelete, fired before the edit against old.customerid and
     * old.idkas.
     */
    public static String terimaPiutangUpdate1(){
        String x = "CREATE TRIGGER `terimapiutang_update1` BEFORE UPDATE ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where customerid=old.customerid;\n" +
                "update bbu set d=d-old.jum where lineid=1007;\n" +
                "update bbu set k=k-old.jum where lineid=2007;\n" +
                "update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }

    /**
     * Same body as terimaPiutangInsert, fired after the edit. With update1, raising jum from 300
     * to 320 lowers sisa by a further 20.
     */
    public static String terimaPiutangUpdate2(){
        String x = "CREATE TRIGGER `terimapiutang_update2` AFTER UPDATE ON `terimapiutang` FOR EACH ROW begin\n" +
                "update datacustomer set\n" +
                "penerimaan=penerimaan+new.jum,\n" +
                "sisa =sisa-new.jum\n" +
                "where customerid=new.customerid;\n" +
                "update bbu set d=d + new.jum where lineid=1007;\n" +
                "update bbu set k=k+new.jum where lineid=2007;\n" +
                "update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }

    /**
     * A transfer touches only jeniskas: old.jum comes off k of the row whose idkas equals sumber
     * and off d of the row whose idkas equals tujuan. If sumber equals tujuan, that one row loses
     * old.jum on both columns.
     */
    public static String transferKasDelete() {
        String x ="CREATE TRIGGER [transferkas_delete] BEFORE DELETE ON [transferkas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update jeniskas set k = k - old.jum where idkas = old.sumber;\n" +
                "  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n" +
                "END";
        return x;
    }
    /**
     * Example: moving 250 from idkas 1 to idkas 2 adds 250 to k of row 1 and 250 to d of row 2. d
     * and k stay separate running totals and are never netted here.
     */
    public static String transferKasInsert() {
        String x ="CREATE TRIGGER [transferkas_insert] AFTER INSERT ON [transferkas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update jeniskas set k = k + new.jum where idkas = new.sumber;\n" +
                "  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n" +
                "END";
        return x;
    }
    /**
     * Same body as transferKasDelete, fired before the edit using old.sumber and old.tujuan.
     */
    public static String transferKasUpdate1() {
        String x ="CREATE TRIGGER [transferkas_update1] BEFORE UPDATE ON [transferkas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update jeniskas set k = k - old.jum where idkas = old.sumber;\n" +
                "  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n" +
                "END";
        return x;
    }
    /**
     * Same body as transferKasInsert, fired after the edit. Changing sumber from 1 to 3 with jum
     * unchanged moves the 250 on k from row 1 to row 3 and leaves tujuan's d as it was.
     */
    public static String transferKasUpdate2() {
        String x ="CREATE TRIGGER [transferkas_update2] AFTER UPDATE ON [transferkas] FOR EACH ROW\n" +
                "BEGIN\n" +
                "  update jeniskas set k = k + new.jum where idkas = new.sumber;\n" +
                "  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n" +
                "END";
        return x;
    }

    /**
     * Undoes a utangkas row: datasupplier kas and sisa fall by old.jum, bbu 1008 (d) and 7008 (k)
     * shrink, and jeniskas d for old.idkas falls.
     */
    public static String utangKasDelete(){
        String x="CREATE TRIGGER `utangkas_delete` BEFORE DELETE ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=1008;\n" +
                "update bbu set k=k-old.jum where lineid=7008;\n" +
                "update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }
    /**
     * Runs BEFORE INSERT. jum 1000 raises the supplier's kas and sisa by 1000 each, while
     * bayarutang lowers the same sisa, so the two tables move it in opposite directions.
     */
    public static String utangKasInsert(){
        String x="CREATE TRIGGER `utangkas_insert` BEFORE INSERT ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=1008;\n" +
                "update bbu set k=k+new.jum where lineid=7008;\n" +
                "update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }
    /**
     * Same body as utangKasDelete, fired before the edit with old.supplierid and old.idkas.
     */
    public static String utangKasUpdate1(){
        String x="CREATE TRIGGER `utangkas_update1` BEFORE UPDATE ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas-old.jum,\n" +
                "sisa=sisa-old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=1008;\n" +
                "update bbu set k=k-old.jum where lineid=7008;\n" +
                "update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
                "end";
        return x;
    }
    /**
     * Same body as utangKasInsert, fired after the edit. With update1, changing jum from 1000 to
     * 900 nets -100 on kas, sisa, bbu 1008, bbu 7008 and jeniskas d.
     */
    public static String utangKasUpdate2(){
        String x="CREATE TRIGGER `utangkas_update2` AFTER UPDATE ON `utangkas` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "kas=kas+new.jum,\n" +
                "sisa=sisa+new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=1008;\n" +
                "update bbu set k=k+new.jum where lineid=7008;\n" +
                "update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
                "end";
        return x;
    }
}
