/*
 * Builds, as SQL text, the CREATE TRIGGER statements that keep derived totals in bbu, kas, data1,
 * datasupplier, datacustomer, dataproduk, dataperlengkapan, dataperalatan and dataperalatanrusak
 * in step with rows written to bayarutang, bebankas, bebanperalatanrusak, beliperalatan,
 * beliperlengkapan, beliproduk, jualproduk, kas, pendapatan, piutangkas, privekas, selisihkas,
 * terimapiutang, transferkas and utangkas. getQuery gathers one string from each private builder,
 * and each builder only concatenates fixed text, so nothing here touches a database; the caller
 * decides when the list runs. Source tables mostly get an insert trigger, a delete trigger and an
 * update pair: the BEFORE UPDATE half subtracts the old row's amounts and the AFTER UPDATE half
 * adds the new row's, so an edit nets to the difference. The julianday calls are SQLite's, and
 * SQLite reads the backtick and square-bracket identifier quoting that the strings mix as the same
 * names.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.updatekas;

import java.util.ArrayList;

/**
 * Holds only static, side-effect-free builders; every call returns freshly built strings, so there
 * is no shared state between calls and no required call order among the builders.
 */
public class Trigger11Kas {
    /**
     * Returns a new list ordered as all insert triggers, then all delete triggers, then the BEFORE
     * UPDATE halves, then the AFTER UPDATE halves. Each string is a plain CREATE TRIGGER without
     * IF NOT EXISTS, so in SQLite executing the list against a database that already holds a
     * trigger of one of these names stops with an error at that statement. List order does not
     * change firing order at run time, which SQLite decides by BEFORE or AFTER.
     */
    static ArrayList<String> getQuery() {
        ArrayList<String> res = new ArrayList<>();
        res.add(selisihKasInsert());
        res.add(bebanKasInsert());
        res.add(piutangKasInsert());
        res.add(priveKasInsert());
        // bebanperalatanrusak has two insert triggers: the first, BEFORE INSERT, does all the
        // per-item bookkeeping, and the second, AFTER INSERT, recomputes the depreciation sums on
        // bbu rows 68 and 75 once the row is in place.
        res.add(bebanPeralatanRusakInsert1());
        res.add(bebanPeralatanRusakInsert2());
        res.add(beliPeralatanInsert());
        res.add(beliPerlengkapanInsert());
        res.add(beliProdukInsert());
        res.add(bayarUtangInsert());
        res.add(jualProdukInsert());
        res.add(pendapatanInsert());
        res.add(terimaPiutangInsert());
        res.add(utangKasInsert());
        res.add(transferKasInsert());
        res.add(kasInsert());
        res.add(selisihKasDelete());
        res.add(bebanKasDelete());
        res.add(piutangKasDelete());
        res.add(priveKasDelete());
        // The delete side of bebanperalatanrusak is likewise split: the BEFORE DELETE half undoes
        // the damage entry and the AFTER DELETE half recomputes rows 68 and 75 from the corrected
        // dataperalatan.
        res.add(bebanPeralatanRusakDelete1());
        res.add(bebanPeralatanRusakDelete2());
        // beliperalatan also has a split delete, because its BEFORE half removes the dataperalatan
        // row and the sums on rows 68 and 75 must be taken after that removal.
        res.add(beliPeralatanDelete1());
        res.add(beliPeralatanDelete2());
        res.add(beliPerlengkapanDelete());
        res.add(beliProdukDelete());
        res.add(bayarUtangDelete());
        res.add(jualProdukDelete());
        res.add(pendapatanDelete());
        res.add(terimaPiutangDelete());
        res.add(utangKasDelete());
        res.add(transferKasDelete());
        res.add(kasDelete());
        // From here on the BEFORE UPDATE halves; each one undoes its table's old row with the same
        // statements as that table's delete trigger, for tables that have one.
        res.add(selisihKasUpdate1());
        res.add(bebanKasUpdate1());
        res.add(piutangKasUpdate1());
        res.add(priveKasUpdate1());
        res.add(bebanPeralatanRusakUpdate1());
        res.add(beliPeralatanUpdate1());
        res.add(beliPerlengkapanupdate1());
        res.add(beliProdukUpdate1());
        res.add(bayarUtangUpdate1());
        res.add(jualProdukUpdate1());
        res.add(pendapatanUpdate1());
        res.add(terimaPiutangUpdate1());
        res.add(utangKasUpdate1());
        res.add(transferKasUpdate1());
        res.add(kasUpdate1());
        // From here on the AFTER UPDATE halves; each one books the edited row with the same
        // statements as that table's insert trigger, so an edit behaves like a delete followed by
        // an insert.
        res.add(selisihKasUpdate2());
        res.add(bebanKasUpdate2());
        res.add(piutangKasUpdate2());
        res.add(priveKasUpdate2());
        res.add(bebanPeralatanRusakUpdate2());
        res.add(beliPeralatanUpdate2());
        res.add(beliPerlengkapanUpdate2());
        res.add(beliProdukUpdate2());
        res.add(bayarUtangUpdate2());
        res.add(jualProdukUpdate2());
        res.add(pendapatanUpdate2());
        res.add(terimaPiutangUpdate2());
        res.add(utangKasUpdate2());
        res.add(transferKasUpdate2());
        res.add(kasUpdate2());
        return res;
    }

    /**
     * Reverses bayarutang_insert before a bayarutang row goes: the supplier's pembayaran drops and
     * sisa rises by old.jum, bbu row 7004 loses old.jum from d and row 1004 loses it from k, and
     * the kas row named by old.idkas loses it from k. With old.jum 200, a supplier at pembayaran
     * 500 and sisa 300 ends at 300 and 500.
     */
    private static String bayarUtangDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bayarutang_delete` BEFORE DELETE ON `bayarutang` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("pembayaran=pembayaran-old.jum,\n");
        x.append("sisa=sisa+old.jum\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("update bbu set d=d-old.jum where lineid=7004;\n");
        x.append("update bbu set k=k-old.jum where lineid=1004;\n");
        x.append("update kas set k = k - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Fires BEFORE INSERT, so it reads only new.* values and changes other tables before the
     * bayarutang row itself is written. It raises the supplier's pembayaran and lowers sisa by
     * new.jum, adds new.jum to d of bbu row 7004 and k of row 1004, and to k of the kas row. If
     * supplierid or idkas matches no row, that one UPDATE changes nothing while the others still
     * apply.
     */
    private static String bayarUtangInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bayarutang_insert` BEFORE INSERT ON `bayarutang` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("pembayaran=pembayaran+new.jum,\n");
        x.append("sisa=sisa-new.jum\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("update bbu set d=d + new.jum where lineid=7004;\n");
        x.append("update bbu set k=k+new.jum where lineid=1004;\n");
        // Writing to kas also fires the kas update pair built by kasUpdate1 and kasUpdate2; since
        // this statement leaves awal unchanged, those triggers take awal off bbu rows 1 and 41 and
        // put the same awal back, a net change of zero.
        x.append("update kas set k = k + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * First half of a bayarutang edit: before the row changes it takes the old amounts back out
     * with the delete trigger's statements, leaving bayarutang_update2 to add the new ones.
     * Editing jum from 200 to 250 makes kas k fall by 200 and then rise by 250, a net +50, and the
     * supplier's sisa ends 50 lower.
     */
    private static String bayarUtangUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bayarutang_update1` BEFORE UPDATE ON `bayarutang` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("pembayaran=pembayaran-old.jum,\n");
        x.append("sisa=sisa+old.jum\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("update bbu set d=d-old.jum where lineid=7004;\n");
        x.append("update bbu set k=k-old.jum where lineid=1004;\n");
        x.append("update kas set k = k - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Second half of a bayarutang edit, running AFTER UPDATE with the insert trigger's statements
     * on new.*. Because old and new rows are handled separately, changing supplierid or idkas
     * moves the whole amount: old.jum leaves the first supplier and kas row, and new.jum lands on
     * the second.
     */
    private static String bayarUtangUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bayarutang_update2` AFTER UPDATE ON `bayarutang` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("pembayaran=pembayaran+new.jum,\n");
        x.append("sisa=sisa-new.jum\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("update bbu set d=d + new.jum where lineid=7004;\n");
        x.append("update bbu set k=k+new.jum where lineid=1004;\n");
        x.append("update kas set k = k + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Undoes bebankas_insert before a bebankas row goes: old.jumkas leaves d of bbu row 57, k of
     * row 6, k of the kas row and the bebankas total of the data1 row whose tgl equals old.tgl.
     * The bracketed names resolve to the same tables and columns as the unquoted kas statement
     * beside them.
     */
    private static String bebanKasDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [bebankas_delete] BEFORE DELETE ON [bebankas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n");
        x.append("  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n");
        x.append("  update kas set k = k - old.jumkas where idkas = old.idkas;\n");
        // If data1 has no row for old.tgl, no per-date total is reduced, while the bbu and kas
        // changes above still apply; the same holds for every data1 update keyed on tgl in this
        // class.
        x.append("  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * Runs AFTER INSERT and books new.jumkas in four places: d of bbu row 57, k of bbu row 6, k of
     * the kas row named by new.idkas, and the bebankas column of the data1 row for new.tgl. An
     * entry of 75 raises each of those four values by 75.
     */
    private static String bebanKasInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [bebankas_insert] AFTER INSERT ON [bebankas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n");
        x.append("  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n");
        x.append("  update kas set k = k + new.jumkas where idkas = new.idkas;\n");
        x.append("  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * Takes the old row's jumkas out of the same four places before an edit. Paired with
     * bebankas_update2, moving an entry's tgl from one date to another shifts its whole amount
     * from the first date's data1 row to the second's.
     */
    private static String bebanKasUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [bebankas_update1] BEFORE UPDATE ON [bebankas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n");
        x.append("  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n");
        x.append("  update kas set k = k - old.jumkas where idkas = old.idkas;\n");
        x.append("  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * Adds the edited row's jumkas back after the update; with jumkas changed from 75 to 60, the
     * data1 total for the date, bbu rows 57 and 6 and the kas row's k each end 15 lower than
     * before the edit.
     */
    private static String bebanKasUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [bebankas_update2] AFTER UPDATE ON [bebankas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n");
        x.append("  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n");
        x.append("  update kas set k = k + new.jumkas where idkas = new.idkas;\n");
        x.append("  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * Reverses bebanperalatanrusak_insert1 before a damage row is removed, reading the stored
     * amount from dataperalatanrusak by old.rusakid, which is why the delete of that row comes
     * last. With the numbers traced at bebanPeralatanRusakInsert1 (stok 10, qrusak 0, penyusutan
     * 20, estimasi 1000, harsat 100, qrusak entered 2, asuransi 50, 30 days left, jumlah 270) it
     * returns estimasi to 1000, stok to 10, mstok to 1000, qrusak to 0 and penyusutanakhir to 20.
     */
    private static String bebanPeralatanRusakDelete1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bebanperalatanrusak_delete1` BEFORE DELETE ON `bebanperalatanrusak` FOR EACH ROW\n");
        x.append("begin\n");
        // Removes the whole stored jumlah, 270 in the example, from the damage date's data1 total;
        // the next statement hands back the per-day amount to each later date.
        x.append("update data1 set bebanperalatan = bebanperalatan - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)where tgl = old.tgl;\n");
        // (penyusutanrusak/qrusak)*old.qrusak rebuilds the per-day figure the insert took off each
        // later date: 4/2*2 = 4 in the example, added to each data1 row after old.tgl up to
        // tglpenyusutanakhir. It must run before penyusutanrusak and qrusak are reduced further
        // down.
        x.append("update data1 set bebanperalatan = bebanperalatan + (select ((penyusutanrusak/qrusak)*old.qrusak) from dataperalatan where peralatanid = old.peralatanid) where tgl>old.tgl and tgl<= (select tglpenyusutanakhir from dataperalatan where peralatanid = old.peralatanid);\n");
        x.append("update bbu set k = k - (select (harsat*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)where lineid = 77;\n");
        x.append("update bbu set d = d - old.asuransi where lineid = 79;\n");
        // Backs out bbu row 78 by the purchase value of the damaged units less asuransi less the
        // stored jumlah; with harsat 100, old.qrusak 2, asuransi 50 and jumlah 270, d falls by
        // (200 - 50) - 270 = -120, so it rises by 120.
        x.append("update bbu set d = d - ((select ((harsat*old.qrusak)-old.asuransi) from dataperalatan where peralatanid = old.peralatanid) - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)) where lineid = 78;\n");
        x.append("update bbu set d = d - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where lineid = 76;\n");
        // The three estimasi statements restore the remaining estimate: in the example 800 + 270 +
        // 50 - 30 * 4 = 1000. The day-count step is limited to items whose tglpenyusutanakhir is
        // after the damage date, matching the insert, which only added that part in the same case.
        x.append("update dataperalatan set estimasi          = estimasi + (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set estimasi          = estimasi + old.asuransi  where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set estimasi          = estimasi -        ");
        x.append("((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n");
        // Adds back the remaining-days depreciation the insert subtracted, 30 * 4 = 120 in the
        // example; it reads penyusutanrusak and qrusak before the two statements below reduce
        // them.
        x.append("update dataperalatan set totalpenyusutan   = totalpenyusutan + ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n");
        // Takes this entry's share out of penyusutanrusak before qrusak is lowered, because the
        // share is computed from the current ratio penyusutanrusak/qrusak; in the example 4 -
        // (4/2)*2 = 0.
        x.append("update dataperalatan set penyusutanrusak   = penyusutanrusak - ((penyusutanrusak/qrusak)*old.qrusak)where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set qrusak            = qrusak - old.qrusak where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set mrusak            = mrusak - (harsat*old.qrusak) where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set bebanrusak        = bebanrusak - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n");
        // stok rises by the amount qrusak fell by just above, so stok+qrusak keeps the value it
        // had at insert time and the per-unit rate penyusutan/(stok+qrusak) used below stays 20/10
        // = 2.
        x.append("update dataperalatan set stok              = stok + old.qrusak where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set mstok             = mstok + (harsat*old.qrusak) where peralatanid = old.peralatanid;\n");
        // Adds the damaged units' share back to penyusutanakhir using that unchanged rate: 16 +
        // 2*2 = 20 in the example, the value before the damage entry.
        x.append("update dataperalatan set penyusutanakhir   = penyusutanakhir + ( (penyusutan / (stok+qrusak) )*old.qrusak) where peralatanid = old.peralatanid;\n");
        x.append("update kas set d = d - old.asuransi where idkas = old.idkas;\n");
        // Deleting the stored dataperalatanrusak row must stay last, since every earlier statement
        // that uses jumlah selects it from this row by rusakid.
        x.append("delete from dataperalatanrusak where rusakid = old.rusakid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After the damage row is gone, sets d of bbu row 68 and k of row 75 from sum(totalpenyusutan)
     * over dataperalatan, which now includes the amount delete1 added back, 120 in the example.
     */
    private static String bebanPeralatanRusakDelete2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bebanperalatanrusak_delete2` AFTER DELETE ON `bebanperalatanrusak` FOR EACH ROW\n");
        x.append("begin\n");
        x.append("update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n");
        x.append("update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Books a damage entry for an item before the bebanperalatanrusak row is written. Worked
     * through with dataperalatan stok 10, qrusak 0, penyusutan 20, estimasi 1000, harsat 100,
     * tglpenyusutanakhir 30 days after new.tgl, and new.qrusak 2, new.asuransi 50: the base loss
     * is (1000/10)*2 - 50 = 150, the per-unit rate is 20/(10+0) = 2, the entry's per-day share is
     * 2*2 = 4, and the remaining-days part is 4*30 = 120, giving a total loss of 270. Statements
     * read stok, qrusak, estimasi and tglpenyusutanakhir before later ones change them, so their
     * order carries the arithmetic.
     */
    private static String bebanPeralatanRusakInsert1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bebanperalatanrusak_insert1` BEFORE INSERT ON `bebanperalatanrusak` FOR EACH ROW\n");
        x.append("begin\n");
        x.append("\n");
        x.append("update data1         set bebanperalatan    = bebanperalatan +");
        // The stok > 0 filter keeps the estimasi/stok division off items with no stock; in the
        // example this adds 150 to the data1 row for new.tgl.
        x.append("(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n");
        x.append("update data1         set bebanperalatan    = bebanperalatan +");
        // Adds the remaining-days part, 120 in the example, on the damage date, but only when the
        // item's tglpenyusutanakhir lies after new.tgl, since otherwise there are no later days to
        // gather.
        x.append("(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid)");
        x.append(" where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        x.append("update data1         set bebanperalatan    = bebanperalatan - ");
        // Takes the entry's per-day share, 4 in the example, off each data1 row dated after
        // new.tgl up to tglpenyusutanakhir, the same 120 that was just added on the damage date.
        x.append("(select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid)");
        x.append(" where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n");
        x.append("update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n");
        x.append("update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n");
        // Row 78 first gets a share of peralatanawal's mawal minus estimasi per unit of qawal for
        // each damaged unit, read from peralatanawal rather than dataperalatan.
        x.append("update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n");
        // Inside this subquery the bare tgl is dataperalatan's own tgl, not new.tgl, so the day
        // count runs from the item's date to tglpenyusutanakhir inclusive; the +1 counts both
        // ends, e.g. 30 days apart gives 31.
        x.append("update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n");
        // The outer WHERE repeats the end-date test so row 78 is only touched when the subquery's
        // own filter finds the item; in the example it subtracts 4*30 = 120.
        x.append("update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        // Row 76 gets the base loss, 150 in the example, and the next statement adds the
        // remaining-days part, 120, under the same end-date test as above.
        x.append("update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n");
        x.append("update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        x.append("insert into dataperalatanrusak\n");
        x.append("            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n");
        // Stores the base loss as jumlah under new.rusakid; the delete and update triggers later
        // read this row back to know exactly what to reverse.
        x.append("            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n");
        // Completes the stored jumlah with the remaining-days part, giving 150 + 120 = 270 in the
        // example, again only when tglpenyusutanakhir is after new.tgl.
        x.append("update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        // penyusutanrusak collects the per-day share of every damaged unit, 0 + 2*2 = 4 in the
        // example; the reversal divides it by qrusak to get one entry's part back.
        x.append("update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)\twhere peralatanid= new.peralatanid;\n");
        // penyusutanakhir is reset, not adjusted, to the per-unit rate times the units left: 2 *
        // (10 - 2) = 16 in the example.
        x.append("update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n");
        // bebanrusak takes the base loss here and the remaining-days part on the next statement,
        // ending at 150 + 120 = 270 in the example, the same as jumlah.
        x.append("update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n");
        x.append("update dataperalatan set bebanrusak        = bebanrusak    + (");
        x.append("((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n");
        // Reduces estimasi by the damaged units' share of it, 1000 - 100*2 = 800; it runs after
        // every statement that divides estimasi by stok and before stok is lowered.
        x.append("update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          \t\twhere peralatanid= new.peralatanid and stok >0;\n");
        x.append("update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ");
        // Lowers totalpenyusutan by the depreciation that will no longer accrue for the damaged
        // units, 120 in the example, using tglpenyusutanakhir before the next statement can move
        // it.
        x.append("((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n");
        // When the damage uses up all stock, e.g. stok 2 and new.qrusak 2, the end date is pulled
        // back to the damage date; the test reads stok before the statement below lowers it.
        x.append("update dataperalatan set tglpenyusutanakhir= new.tgl                                               \t\twhere peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n");
        // stok falls and qrusak rises by the same new.qrusak, so stok+qrusak, and the rate
        // penyusutan/(stok+qrusak) used by the earlier statements and by the reversal, stay
        // unchanged.
        x.append("update dataperalatan set stok              = stok          - new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update dataperalatan set qrusak            = qrusak        + new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n");
        // Rows 68 and 75 are set, not added to, from the sum over all dataperalatan rows, which
        // already includes the totalpenyusutan change made a few statements earlier.
        x.append("update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n");
        x.append("update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n");
        // Adds asuransi to d of the kas row named by new.idkas, the 50 that the reversal takes off
        // again.
        x.append("update kas set d = d + new.asuransi where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Runs AFTER INSERT and sets d of bbu row 68 and k of row 75 to sum(totalpenyusutan) again,
     * the same values insert1 writes; as absolute assignments they only differ if dataperalatan
     * changed in between. On an empty dataperalatan, SQLite's sum gives NULL, and that is what
     * both columns receive.
     */
    private static String bebanPeralatanRusakInsert2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bebanperalatanrusak_insert2` AFTER INSERT ON `bebanperalatanrusak` FOR EACH ROW\n");
        x.append("begin\n");
        x.append("update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n");
        x.append("update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Carries the same statements as bebanPeralatanRusakDelete1, so an edit first undoes the old
     * damage entry completely, including deleting its dataperalatanrusak row, and
     * bebanPeralatanRusakUpdate2 can rebuild it from new.* under the new rusakid.
     */
    private static String bebanPeralatanRusakUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bebanperalatanrusak_update1` BEFORE UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n");
        x.append("begin\n");
        x.append("update data1 set bebanperalatan = bebanperalatan - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)where tgl = old.tgl;\n");
        x.append("update data1 set bebanperalatan = bebanperalatan + (select ((penyusutanrusak/qrusak)*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)");
        x.append("where tgl>old.tgl and tgl<= (select tglpenyusutanakhir from dataperalatan where peralatanid = old.peralatanid);\n");
        x.append("update bbu set k = k - (select (harsat*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)where lineid = 77;\n");
        x.append("update bbu set d = d - old.asuransi where lineid = 79;\n");
        x.append("update bbu set d = d - ((select ((harsat*old.qrusak)-old.asuransi) from dataperalatan where peralatanid = old.peralatanid) - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)) where lineid = 78;\n");
        x.append("update bbu set d = d - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where lineid = 76;\n");
        x.append("update dataperalatan set estimasi          = estimasi + (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set estimasi          = estimasi + old.asuransi  where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set estimasi          = estimasi -        ");
        x.append("((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n");
        x.append("update dataperalatan set totalpenyusutan   = totalpenyusutan + ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n");
        x.append("update dataperalatan set penyusutanrusak   = penyusutanrusak - ((penyusutanrusak/qrusak)*old.qrusak)where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set qrusak            = qrusak - old.qrusak where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set mrusak            = mrusak - (harsat*old.qrusak) where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set bebanrusak        = bebanrusak - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set stok              = stok + old.qrusak where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set mstok             = mstok + (harsat*old.qrusak) where peralatanid = old.peralatanid;\n");
        x.append("update dataperalatan set penyusutanakhir   = penyusutanakhir + ( (penyusutan / (stok+qrusak) )*old.qrusak) where peralatanid = old.peralatanid;\n");
        x.append("update kas set d = d - old.asuransi where idkas = old.idkas;\n");
        x.append("delete from dataperalatanrusak where rusakid = old.rusakid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Repeats bebanPeralatanRusakInsert1's statements on new.* after the edit, so the outcome
     * matches removing the old damage entry and entering the new one. Its closing statements
     * recompute bbu rows 68 and 75, which matters because no separate AFTER step handles that for
     * updates.
     */
    private static String bebanPeralatanRusakUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `bebanperalatanrusak_update2` AFTER UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n");
        x.append("begin\n");
        x.append("\n");
        x.append("update data1         set bebanperalatan    = bebanperalatan +");
        x.append("(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n");
        x.append("update data1         set bebanperalatan    = bebanperalatan +");
        x.append("(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid)");
        x.append(" where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        x.append("update data1         set bebanperalatan    = bebanperalatan - ");
        x.append("(select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid)");
        x.append(" where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n");
        x.append("update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n");
        x.append("update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n");
        x.append("update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n");
        // As in the insert trigger, the bare tgl here is dataperalatan's tgl, so this day count
        // starts at the item's own date and counts both ends.
        x.append("update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n");
        x.append("update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        x.append("update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n");
        x.append("update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76 AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        x.append("insert into dataperalatanrusak\n");
        x.append("            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n");
        x.append("            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n");
        x.append("update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n");
        x.append("update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)\twhere peralatanid= new.peralatanid;\n");
        // Uses the same unchanged rate as the insert; editing qrusak from 2 to 3 in the example
        // leaves penyusutanakhir at 2 * (10 - 3) = 14 once the old entry has been undone.
        x.append("update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n");
        x.append("update dataperalatan set bebanrusak        = bebanrusak    + (");
        x.append("((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n");
        x.append("update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          \t\twhere peralatanid= new.peralatanid and stok >0;\n");
        x.append("update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ");
        x.append("((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n");
        // The end date is pulled back to new.tgl only when the edited quantity equals all stock
        // still held after the old entry was undone.
        x.append("update dataperalatan set tglpenyusutanakhir= new.tgl                                               \t\twhere peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n");
        x.append("update dataperalatan set stok              = stok          - new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update dataperalatan set qrusak            = qrusak        + new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n");
        x.append("update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n");
        x.append("update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n");
        x.append("update kas set d = d + new.asuransi where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Before a beliperalatan row is removed, takes its amounts out of the supplier, out of bbu
     * pairs 63/64, 7010/15010 and 7001/1001, out of data1's disbelialat for the date and out of
     * the kas row, then deletes the dataperalatan row built for it. The supplier's sisa moves by
     * -jumperalatan + dis + pembayaran, e.g. -1000 + 50 + 300 = -650.
     */
    private static String beliPeralatanDelete1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperalatan_delete1` BEFORE DELETE ON `beliperalatan` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("peralatan=peralatan-old.jumperalatan,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("pembayaran=pembayaran-old.pembayaran,\n");
        x.append("sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("update bbu set d=d-old.jumperalatan where lineid=63;\n");
        x.append("update bbu set k=k-old.jumperalatan where lineid=64;\n");
        x.append("update bbu set d=d-old.dis where lineid=7010;\n");
        x.append("update bbu set k=k-old.dis where lineid=15010;\n");
        x.append("update bbu set d=d-old.pembayaran where lineid=7001;\n");
        x.append("update bbu set k=k-old.pembayaran where lineid=1001;\n");
        x.append("update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n");
        x.append("update kas set k = k - old.pembayaran where idkas = old.idkas;\n");
        // Removing the dataperalatan row also drops its totalpenyusutan and any damage counters;
        // beliperalatan_delete2 then recomputes rows 68 and 75 without it.
        x.append("delete from dataperalatan where peralatanid=old.peralatanid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Runs AFTER DELETE so that sum(totalpenyusutan) is taken once delete1 has removed the item's
     * dataperalatan row, leaving that row's depreciation out of rows 68 and 75.
     */
    private static String beliPeralatanDelete2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperalatan_delete2` AFTER DELETE ON `beliperalatan` FOR EACH ROW begin\n");
        x.append("update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n");
        x.append("update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After a purchase row is stored, adds it to the supplier's totals, creates the matching
     * dataperalatan row and books its amounts on bbu, data1 and kas. For jumperalatan 1000,
     * qperalatan 10, dis 50 and pembayaran 300: harsat is 100, stok 10, mstok and estimasi 1000,
     * the supplier's sisa rises by 650 and the kas row's k by 300.
     */
    private static String beliPeralatanInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperalatan_insert` AFTER INSERT ON `beliperalatan` FOR EACH ROW begin\n");
        x.append("update datasupplier set peralatan= peralatan+new.jumperalatan,\n");
        x.append("                        dis  = dis+new.dis,\n");
        x.append("                        pembayaran= pembayaran+new.pembayaran,\n");
        x.append("                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n");
        x.append("where supplierid=new.supplierid;\n");
        // tglpenyusutanakhir starts at the purchase date, penyusutan fills both penyusutan and
        // penyusutanakhir, and totalpenyusutan, penyusutanrusak, qrusak, mrusak and bebanrusak
        // start at 0; in SQLite a qperalatan of 0 makes the harsat division yield NULL.
        x.append("insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n");
        x.append("(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n");
        x.append("update bbu set d=d + new.jumperalatan where lineid=63;\n");
        x.append("update bbu set k=k+new.jumperalatan where lineid=64;\n");
        x.append("update bbu set d=d + new.dis where lineid=7010;\n");
        x.append("update bbu set k=k+new.dis where lineid=15010;\n");
        x.append("update bbu set d=d + new.pembayaran where lineid=7001;\n");
        x.append("update bbu set k=k+new.pembayaran where lineid=1001;\n");
        // Rows 68 and 75 are set from the sum over all dataperalatan rows; the new row's
        // totalpenyusutan of 0 leaves that sum as it was.
        x.append("update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n");
        x.append("update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n");
        x.append("update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n");
        x.append("update kas set k = k + new.pembayaran where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Before an edit, removes the old purchase everywhere delete1 does, including its
     * dataperalatan row; it has no recompute of rows 68 and 75 of its own, which
     * beliperalatan_update2 performs after rebuilding the row.
     */
    private static String beliPeralatanUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperalatan_update1` BEFORE UPDATE ON `beliperalatan` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("peralatan=peralatan-old.jumperalatan,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("pembayaran=pembayaran-old.pembayaran,\n");
        x.append("sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("update bbu set d=d-old.jumperalatan where lineid=63;\n");
        x.append("update bbu set k=k-old.jumperalatan where lineid=64;\n");
        x.append("update bbu set d=d-old.dis where lineid=7010;\n");
        x.append("update bbu set k=k-old.dis where lineid=15010;\n");
        x.append("update bbu set d=d-old.pembayaran where lineid=7001;\n");
        x.append("update bbu set k=k-old.pembayaran where lineid=1001;\n");
        x.append("update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n");
        x.append("update kas set k = k - old.pembayaran where idkas = old.idkas;\n");
        x.append("delete from dataperalatan where peralatanid=old.peralatanid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Re-books the edited purchase and inserts a fresh dataperalatan row from new.*, so that row's
     * damage and depreciation counters start again at 0 and harsat is recomputed, e.g.
     * jumperalatan 1200 over qperalatan 10 gives 120. A changed peralatanid simply yields a row
     * under the new id.
     */
    private static String beliPeralatanUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperalatan_update2` AFTER UPDATE ON `beliperalatan` FOR EACH ROW begin\n");
        x.append("update datasupplier set peralatan= peralatan+new.jumperalatan,\n");
        x.append("                        dis  = dis+new.dis,\n");
        x.append("                        pembayaran= pembayaran+new.pembayaran,\n");
        x.append("                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n");
        x.append("(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n");
        x.append("update bbu set d=d + new.jumperalatan where lineid=63;\n");
        x.append("update bbu set k=k+new.jumperalatan where lineid=64;\n");
        x.append("update bbu set d=d + new.dis where lineid=7010;\n");
        x.append("update bbu set k=k+new.dis where lineid=15010;\n");
        x.append("update bbu set d=d + new.pembayaran where lineid=7001;\n");
        x.append("update bbu set k=k+new.pembayaran where lineid=1001;\n");
        x.append("update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n");
        x.append("update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n");
        x.append("update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n");
        x.append("update kas set k = k + new.pembayaran where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Takes a removed beliperlengkapan row's amounts back out of the supplier's perlengkapan, dis,
     * pembayaran and sisa, out of dataperlengkapan's beli, stok and mstok, out of bbu pairs 27/32,
     * 35/56 and 7002/1002, out of data1's disBeliLengkap for the date and out of the kas row's k.
     */
    private static String beliPerlengkapanDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperlengkapan_delete` BEFORE DELETE ON `beliperlengkapan` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("perlengkapan=perlengkapan-old.jumperlengkapan,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("pembayaran=pembayaran-old.pembayaran,\n");
        x.append("sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n");
        x.append("where supplierid=old.supplierid;\n");
        // The dataperlengkapan row is adjusted by this purchase's quantity and amount, not
        // deleted; a removed purchase of 5 units worth 250 lowers beli and stok by 5 and mstok by
        // 250.
        x.append("update dataperlengkapan set\n");
        x.append("beli=beli-old.qperlengkapan,\n");
        x.append("stok=stok-old.qperlengkapan,\n");
        x.append("mstok=mstok-old.jumperlengkapan\n");
        x.append("where perlengkapanid=old.perlengkapanid;\n");
        x.append("update bbu set d=d-old.jumperlengkapan where lineid=27;\n");
        x.append("update bbu set k=k-old.jumperlengkapan where lineid=32;\n");
        x.append("update bbu set d=d-old.dis where lineid=35;\n");
        x.append("update bbu set k=k-old.dis where lineid=56;\n");
        x.append("update bbu set d=d-old.pembayaran where lineid=7002;\n");
        x.append("update bbu set k=k-old.pembayaran where lineid=1002;\n");
        x.append("update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\n");
        x.append("update kas set k = k - old.pembayaran where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After a supplies purchase is stored, raises dataperlengkapan beli and stok by qperlengkapan
     * and mstok by jumperlengkapan for that perlengkapanid, and the supplier's sisa by
     * jumperlengkapan - dis - pembayaran, e.g. 500 - 20 - 100 = 380. It creates no
     * dataperlengkapan row, so an id with no row leaves stock untouched while the supplier, bbu,
     * data1 and kas updates still run.
     */
    private static String beliPerlengkapanInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperlengkapan_insert` AFTER INSERT ON `beliperlengkapan` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("perlengkapan=perlengkapan+new.jumperlengkapan,\n");
        x.append("dis=dis+new.dis,\n");
        x.append("pembayaran=pembayaran+new.pembayaran,\n");
        x.append("sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("update dataperlengkapan set\n");
        x.append("beli=beli+new.qperlengkapan,\n");
        x.append("stok=stok+new.qperlengkapan,\n");
        x.append("mstok=mstok+new.jumperlengkapan\n");
        x.append("where perlengkapanid=new.perlengkapanid;\n");
        x.append("update bbu set d=d + new.jumperlengkapan where lineid=27;\n");
        x.append("update bbu set k=k+new.jumperlengkapan where lineid=32;\n");
        x.append("update bbu set d=d + new.dis where lineid=35;\n");
        x.append("update bbu set k=k+new.dis where lineid=56;\n");
        x.append("update bbu set d=d + new.pembayaran where lineid=7002;\n");
        x.append("update bbu set k=k+new.pembayaran where lineid=1002;\n");
        x.append("update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n");
        x.append("update kas set k = k + new.pembayaran where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for beliperlengkapan: applies the edited row's quantity and amounts with
     * the insert statements; with beliperlengkapan_update1 having removed the old ones, changing
     * qperlengkapan from 5 to 8 leaves stok 3 higher.
     */
    private static String beliPerlengkapanUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperlengkapan_update2` AFTER UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("perlengkapan=perlengkapan+new.jumperlengkapan,\n");
        x.append("dis=dis+new.dis,\n");
        x.append("pembayaran=pembayaran+new.pembayaran,\n");
        x.append("sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("update dataperlengkapan set\n");
        x.append("beli=beli+new.qperlengkapan,\n");
        x.append("stok=stok+new.qperlengkapan,\n");
        x.append("mstok=mstok+new.jumperlengkapan\n");
        x.append("where perlengkapanid=new.perlengkapanid;\n");
        x.append("update bbu set d=d + new.jumperlengkapan where lineid=27;\n");
        x.append("update bbu set k=k+new.jumperlengkapan where lineid=32;\n");
        x.append("update bbu set d=d + new.dis where lineid=35;\n");
        x.append("update bbu set k=k+new.dis where lineid=56;\n");
        x.append("update bbu set d=d + new.pembayaran where lineid=7002;\n");
        x.append("update bbu set k=k+new.pembayaran where lineid=1002;\n");
        x.append("update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n");
        x.append("update kas set k = k + new.pembayaran where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for beliperlengkapan: removes the old row's quantity and amounts with the
     * delete statements, so a changed perlengkapanid or supplierid takes the whole purchase off
     * the old item or supplier before update2 adds it to the new one.
     */
    private static String beliPerlengkapanupdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliperlengkapan_update1` BEFORE UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("perlengkapan=perlengkapan-old.jumperlengkapan,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("pembayaran=pembayaran-old.pembayaran,\n");
        x.append("sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("update dataperlengkapan set\n");
        x.append("beli=beli-old.qperlengkapan,\n");
        x.append("stok=stok-old.qperlengkapan,\n");
        x.append("mstok=mstok-old.jumperlengkapan\n");
        x.append("where perlengkapanid=old.perlengkapanid;\n");
        x.append("update bbu set d=d-old.jumperlengkapan where lineid=27;\n");
        x.append("update bbu set k=k-old.jumperlengkapan where lineid=32;\n");
        x.append("update bbu set d=d-old.dis where lineid=35;\n");
        x.append("update bbu set k=k-old.dis where lineid=56;\n");
        x.append("update bbu set d=d-old.pembayaran where lineid=7002;\n");
        x.append("update bbu set k=k-old.pembayaran where lineid=1002;\n");
        x.append("update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\n");
        x.append("update kas set k = k - old.pembayaran where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed beliproduk row: dataproduk's beli and stok fall by qproduk and mstok by
     * jumproduk, the supplier's produk, dis, pembayaran and sisa are backed out, bbu pairs 54/31,
     * 7011/15011 and 7003/1003 are reduced, and data1's disBeliProduk and the kas row's k lose
     * their parts.
     */
    private static String beliProdukDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliproduk_delete` BEFORE DELETE ON `beliproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("beli=beli-old.qproduk,\n");
        x.append("stok=stok-old.qproduk,\n");
        x.append("mstok=mstok-old.jumproduk\n");
        x.append("where produkid=old.produkid;\n");
        x.append("update datasupplier set\n");
        x.append("produk=produk-old.jumproduk,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("pembayaran=pembayaran-old.pembayaran,\n");
        // sisa is restored by -jumproduk + dis + pembayaran; for a purchase of 800 with dis 40 and
        // pembayaran 500 it falls by 260, the amount the insert added.
        x.append("sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("Update bbu set d=d-old.jumproduk where lineid=54;\n");
        x.append("update bbu set k=k-old.jumproduk where lineid=31;\n");
        x.append("update bbu set d=d-old.dis where lineid=7011;\n");
        x.append("update bbu set k=k-old.dis where lineid=15011;\n");
        x.append("update bbu set d=d-old.pembayaran where lineid=7003;\n");
        x.append("update bbu set k=k-old.pembayaran where lineid=1003;\n");
        x.append("update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\n");
        x.append("update kas set k = k - old.pembayaran where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After a product purchase is stored, adds qproduk to dataproduk beli and stok and jumproduk
     * to mstok, grows the supplier's sisa by jumproduk - dis - pembayaran (800 - 40 - 500 = 260),
     * and books jumproduk, dis and pembayaran on their bbu pairs, data1 and the kas row.
     */
    private static String beliProdukInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliproduk_insert` AFTER INSERT ON `beliproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("beli=beli+new.qproduk,\n");
        x.append("stok=stok+new.qproduk,\n");
        x.append("mstok=mstok+new.jumproduk\n");
        x.append("where produkid=new.produkid;\n");
        x.append("update datasupplier set\n");
        x.append("produk=produk+new.jumproduk,\n");
        x.append("dis=dis+new.dis,\n");
        x.append("pembayaran=pembayaran+new.pembayaran,\n");
        x.append("sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("Update bbu set d=d + new.jumproduk where lineid=54;\n");
        x.append("update bbu set k=k+new.jumproduk where lineid=31;\n");
        x.append("update bbu set d=d + new.dis where lineid=7011;\n");
        x.append("update bbu set k=k+new.dis where lineid=15011;\n");
        x.append("update bbu set d=d + new.pembayaran where lineid=7003;\n");
        x.append("update bbu set k=k+new.pembayaran where lineid=1003;\n");
        x.append("update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n");
        x.append("update kas set k = k + new.pembayaran where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for beliproduk, using the delete statements on old.*; editing qproduk
     * from 10 to 12 first takes 10 off stok, and beliproduk_update2 then adds 12, a net +2.
     */
    private static String beliProdukUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliproduk_update1` BEFORE UPDATE ON `beliproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("beli=beli-old.qproduk,\n");
        x.append("stok=stok-old.qproduk,\n");
        x.append("mstok=mstok-old.jumproduk\n");
        x.append("where produkid=old.produkid;\n");
        x.append("update datasupplier set\n");
        x.append("produk=produk-old.jumproduk,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("pembayaran=pembayaran-old.pembayaran,\n");
        x.append("sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("Update bbu set d=d-old.jumproduk where lineid=54;\n");
        x.append("update bbu set k=k-old.jumproduk where lineid=31;\n");
        x.append("update bbu set d=d-old.dis where lineid=7011;\n");
        x.append("update bbu set k=k-old.dis where lineid=15011;\n");
        x.append("update bbu set d=d-old.pembayaran where lineid=7003;\n");
        x.append("update bbu set k=k-old.pembayaran where lineid=1003;\n");
        x.append("update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\n");
        x.append("update kas set k = k - old.pembayaran where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for beliproduk, using the insert statements on new.*; a changed produkid
     * moves the full quantity and value from the old product's stock to the new one.
     */
    private static String beliProdukUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `beliproduk_update2` AFTER UPDATE ON `beliproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("beli=beli+new.qproduk,\n");
        x.append("stok=stok+new.qproduk,\n");
        x.append("mstok=mstok+new.jumproduk\n");
        x.append("where produkid=new.produkid;\n");
        x.append("update datasupplier set\n");
        x.append("produk=produk+new.jumproduk,\n");
        x.append("dis=dis+new.dis,\n");
        x.append("pembayaran=pembayaran+new.pembayaran,\n");
        x.append("sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("Update bbu set d=d + new.jumproduk where lineid=54;\n");
        x.append("update bbu set k=k+new.jumproduk where lineid=31;\n");
        x.append("update bbu set d=d + new.dis where lineid=7011;\n");
        x.append("update bbu set k=k+new.dis where lineid=15011;\n");
        x.append("update bbu set d=d + new.pembayaran where lineid=7003;\n");
        x.append("update bbu set k=k+new.pembayaran where lineid=1003;\n");
        x.append("update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n");
        x.append("update kas set k = k + new.pembayaran where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed jualproduk row: dataproduk gets old.qproduk back in stok and
     * old.mjualproduk back in mstok, the bbu pairs 12/51, 53/16, 1005/2005 and 212/1612 are
     * reduced, and the kas row, the four data1 columns for the date and the customer's totals lose
     * the sale's amounts.
     */
    private static String jualProdukDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `jualproduk_delete` BEFORE DELETE ON `jualproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("jual = jual - old.qproduk,\n");
        x.append("stok = stok + old.qproduk,\n");
        x.append("mstok = mstok + old.mjualproduk\n");
        x.append("where produkid = old.produkid;\n");
        x.append("  UPDATE bbu set d = d - old.jumproduk where lineid=12;\n");
        x.append("  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n");
        x.append("  UPDATE bbu set d = d - old.dis where lineid = 53;\n");
        x.append("  UPDATE bbu set k = k - old.dis where lineid = 16;\n");
        x.append("  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n");
        x.append("  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n");
        x.append("  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n");
        x.append("  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n");
        x.append("update kas set d = d - old.penerimaan where idkas = old.idkas;\n");
        x.append("update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n");
        x.append("where tgl = old.tgl;\n");
        x.append("update datacustomer set\n");
        x.append("produk = produk - old.jumproduk,\n");
        x.append("dis = dis - old.dis,\n");
        x.append("bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n");
        // sisa moves by -jumproduk - jumbeban + dis + penerimaan, the inverse of the insert; with
        // the figures traced at jualProdukInsert it falls by 90.
        x.append("sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n");
        x.append("where customerid = old.customerid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After a sale row is stored, lowers stock by qproduk units and mstok by mjualproduk, books
     * jumproduk, dis, penerimaan and jumbeban on their bbu pairs, adds penerimaan to the kas row's
     * d and updates data1 and the customer. For jumproduk 400, dis 20, penerimaan 300, jumbeban
     * 10, qproduk 4 and mjualproduk 240: stok falls 4, mstok 240, and the customer's sisa rises by
     * 400 + 10 - 20 - 300 = 90.
     */
    private static String jualProdukInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `jualproduk_insert` AFTER INSERT ON `jualproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("  jual=jual+new.qproduk,\n");
        x.append("  stok=stok-new.qproduk,\n");
        x.append("  mstok=mstok-new.mjualproduk\n");
        x.append("where produkid=new.produkid;\n");
        x.append("UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n");
        x.append("UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n");
        x.append("UPDATE bbu set d = d + new.dis where lineid = 53;\n");
        x.append("UPDATE bbu set k = k + new.dis where lineid = 16;\n");
        x.append("UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n");
        x.append("UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n");
        x.append("UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n");
        x.append("UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n");
        x.append("update kas set d = d + new.penerimaan where idkas = new.idkas;\n");
        // All four per-date sale totals change in one statement on the data1 row whose tgl equals
        // new.tgl; jumbeban goes to the column named bebanckas here.
        x.append("update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n");
        x.append("where tgl=new.tgl;\n");
        x.append("update datacustomer set\n");
        x.append("  produk = produk + new.jumproduk,\n");
        x.append("  dis = dis + new.dis,\n");
        x.append("  bebankas = bebankas + new.jumbeban,");
        x.append("   penerimaan = penerimaan + new.penerimaan,\n");
        x.append("  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n");
        x.append("where customerid = new.customerid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for jualproduk, using the delete statements on old.*, so stock, bbu, kas,
     * data1 and the customer return to their pre-sale state before the edited sale is applied.
     */
    private static String jualProdukUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `jualproduk_update1` BEFORE UPDATE ON `jualproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("jual = jual - old.qproduk,\n");
        x.append("stok = stok + old.qproduk,\n");
        x.append("mstok = mstok + old.mjualproduk\n");
        x.append("where produkid = old.produkid;\n");
        x.append("  UPDATE bbu set d = d-old.jumproduk where lineid=12;\n");
        x.append("  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n");
        x.append("  UPDATE bbu set d = d - old.dis where lineid = 53;\n");
        x.append("  UPDATE bbu set k = k - old.dis where lineid = 16;\n");
        x.append("  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n");
        x.append("  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n");
        x.append("  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n");
        x.append("  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n");
        x.append("update kas set d = d - old.penerimaan where idkas = old.idkas;\n");
        x.append("update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n");
        x.append("where tgl = old.tgl;\n");
        x.append("update datacustomer set\n");
        x.append("produk = produk - old.jumproduk,\n");
        x.append("dis = dis - old.dis,\n");
        x.append("bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n");
        x.append("sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n");
        x.append("where customerid = old.customerid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for jualproduk, using the insert statements on new.*; editing penerimaan
     * from 300 to 350 leaves the kas row's d 50 higher and the customer's sisa 50 lower.
     */
    private static String jualProdukUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `jualproduk_update2` AFTER UPDATE ON `jualproduk` FOR EACH ROW begin\n");
        x.append("update dataproduk set\n");
        x.append("  jual=jual+new.qproduk,\n");
        x.append("  stok=stok-new.qproduk,\n");
        x.append("  mstok=mstok-new.mjualproduk\n");
        x.append("where produkid=new.produkid;\n");
        x.append("UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n");
        x.append("UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n");
        x.append("UPDATE bbu set d = d + new.dis where lineid = 53;\n");
        x.append("UPDATE bbu set k = k + new.dis where lineid = 16;\n");
        x.append("UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n");
        x.append("UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n");
        x.append("UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n");
        x.append("UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n");
        x.append("update kas set d = d + new.penerimaan where idkas = new.idkas;\n");
        x.append("update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n");
        x.append("where tgl=new.tgl;\n");
        x.append("update datacustomer set\n");
        x.append("  produk = produk + new.jumproduk,\n");
        x.append("  dis = dis + new.dis,\n");
        x.append("  bebankas = bebankas + new.jumbeban,");
        x.append("   penerimaan = penerimaan + new.penerimaan,\n");
        x.append("  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n");
        x.append("where customerid = new.customerid;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * When a kas row is deleted, takes its opening balance awal off d of bbu row 1 and k of row
     * 41; the d and k that other triggers accumulated on that kas row are not moved anywhere else
     * here.
     */
    private static String kasDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `kas_delete` AFTER DELETE ON `kas` FOR EACH ROW begin\n");
        x.append("update bbu set d = d - old.awal where lineid=1;\n");
        x.append("update bbu set k = k - old.awal where lineid=41;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * When a kas row is added, books its awal on d of bbu row 1 and k of row 41; a new account
     * opened with awal 500 raises both by 500.
     */
    private static String kasInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `kas_insert` AFTER INSERT ON `kas` FOR EACH ROW begin\n");
        x.append("update bbu set d = d + new.awal where lineid=1;\n");
        x.append("update bbu set k = k + new.awal where lineid=41;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Fires on every UPDATE of a kas row, including the d and k changes made by the other triggers
     * in this class, and takes old.awal off rows 1 and 41. With kas_update2 adding new.awal back,
     * only a change to awal moves those rows: awal 500 to 800 nets +300, while a d or k change
     * nets 0.
     */
    private static String kasUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `kas_update1` BEFORE UPDATE ON `kas` FOR EACH ROW begin\n");
        x.append("update bbu set d = d - old.awal where lineid=1;\n");
        x.append("update bbu set k = k - old.awal where lineid=41;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for kas: adds new.awal back to d of bbu row 1 and k of row 41, completing
     * the net-difference behaviour described for kasUpdate1.
     */
    private static String kasUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `kas_update2` AFTER UPDATE ON `kas` FOR EACH ROW begin\n");
        x.append("update bbu set d = d + new.awal where lineid=1;\n");
        x.append("update bbu set k = k + new.awal where lineid=41;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed pendapatan row: the customer's pendapatan, dis and penerimaan are backed
     * out and sisa moves by -jumpendapatan + dis + penerimaan, the bbu pairs 14/49, 13009/2009 and
     * 1006/2006 are reduced, data1's pendapatan and disPendapatan for the date fall, and the kas
     * row's d loses penerimaan.
     */
    private static String pendapatanDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `pendapatan_delete` BEFORE DELETE ON `pendapatan` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("pendapatan=pendapatan-old.jumpendapatan,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("penerimaan=penerimaan-old.penerimaan,\n");
        x.append("sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n");
        x.append("where customerid=old.customerid;\n");
        x.append("update bbu set d=d-old.jumpendapatan where lineid=14;\n");
        x.append("update bbu set k=k-old.jumpendapatan where lineid=49;\n");
        x.append("update bbu set d=d-old.dis where lineid=13009;\n");
        x.append("update bbu set k=k-old.dis where lineid=2009;\n");
        x.append("update bbu set d=d-old.penerimaan where lineid=1006;\n");
        x.append("update bbu set k=k-old.penerimaan where lineid=2006;\n");
        x.append("update data1 set\n");
        x.append("pendapatan=pendapatan-old.jumpendapatan,\n");
        x.append("disPendapatan=disPendapatan-old.dis\n");
        x.append("where tgl=old.tgl;\n");
        x.append("update kas set d = d - old.penerimaan where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After a pendapatan row is stored, books it on the customer, bbu, data1 and kas. For
     * jumpendapatan 600, dis 30 and penerimaan 400 the customer's sisa rises by 600 - 30 - 400 =
     * 170 and the kas row's d by 400.
     */
    private static String pendapatanInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `pendapatan_insert` AFTER INSERT ON `pendapatan` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("pendapatan=pendapatan+new.jumpendapatan,\n");
        x.append("dis=dis+new.dis,\n");
        x.append("penerimaan=penerimaan+new.penerimaan,\n");
        x.append("sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n");
        x.append("where customerid=new.customerid;\n");
        x.append("update bbu set d=d + new.jumpendapatan where lineid=14;\n");
        x.append("update bbu set k=k+new.jumpendapatan where lineid=49;\n");
        x.append("update bbu set d=d + new.dis where lineid=13009;\n");
        x.append("update bbu set k=k+new.dis where lineid=2009;\n");
        x.append("update bbu set d=d + new.penerimaan where lineid=1006;\n");
        x.append("update bbu set k=k+new.penerimaan where lineid=2006;\n");
        x.append("update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n");
        x.append("update kas set d = d + new.penerimaan where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for pendapatan, using the delete statements on old.*; moving an entry to
     * another tgl takes its pendapatan and disPendapatan off the old date's data1 row.
     */
    private static String pendapatanUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `pendapatan_update1` BEFORE UPDATE ON `pendapatan` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("pendapatan=pendapatan-old.jumpendapatan,\n");
        x.append("dis=dis-old.dis,\n");
        x.append("penerimaan=penerimaan-old.penerimaan,\n");
        x.append("sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n");
        x.append("where customerid=old.customerid;\n");
        x.append("update bbu set d=d-old.jumpendapatan where lineid=14;\n");
        x.append("update bbu set k=k-old.jumpendapatan where lineid=49;\n");
        x.append("update bbu set d=d-old.dis where lineid=13009;\n");
        x.append("update bbu set k=k-old.dis where lineid=2009;\n");
        x.append("update bbu set d=d-old.penerimaan where lineid=1006;\n");
        x.append("update bbu set k=k-old.penerimaan where lineid=2006;\n");
        x.append("update data1 set\n");
        x.append("pendapatan=pendapatan-old.jumpendapatan,\n");
        x.append("disPendapatan=disPendapatan-old.dis\n");
        x.append("where tgl=old.tgl;\n");
        x.append("update kas set d = d - old.penerimaan where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for pendapatan, using the insert statements on new.*, which put the
     * amounts on the new date's data1 row and on the new customer if customerid changed.
     */
    private static String pendapatanUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `pendapatan_update2` AFTER UPDATE ON `pendapatan` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("pendapatan=pendapatan+new.jumpendapatan,\n");
        x.append("dis=dis+new.dis,\n");
        x.append("penerimaan=penerimaan+new.penerimaan,\n");
        x.append("sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n");
        x.append("where customerid=new.customerid;\n");
        x.append("update bbu set d=d + new.jumpendapatan where lineid=14;\n");
        x.append("update bbu set k=k+new.jumpendapatan where lineid=49;\n");
        x.append("update bbu set d=d + new.dis where lineid=13009;\n");
        x.append("update bbu set k=k+new.dis where lineid=2009;\n");
        x.append("update bbu set d=d + new.penerimaan where lineid=1006;\n");
        x.append("update bbu set k=k+new.penerimaan where lineid=2006;\n");
        x.append("update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n");
        x.append("update kas set d = d + new.penerimaan where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed piutangkas row: the customer's piutangkas and sisa both fall by old.jum,
     * bbu row 15 loses it from d and row 8 from k, and the kas row's k loses it.
     */
    private static String piutangKasDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `piutangkas_delete` BEFORE DELETE ON `piutangkas` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("piutangkas=piutangkas-old.jum,\n");
        x.append("sisa=sisa-old.jum\n");
        x.append("where customerid=old.customerid;\n");
        x.append("update bbu set d=d-old.jum where lineid=15;\n");
        x.append("update bbu set k=k-old.jum where lineid=8;\n");
        x.append("update kas set k = k - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Fires BEFORE INSERT and raises the customer's piutangkas and sisa together by new.jum, books
     * it on d of bbu row 15 and k of row 8, and on k of the kas row; an entry of 250 raises each
     * by 250.
     */
    private static String piutangKasInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `piutangkas_insert` BEFORE INSERT ON `piutangkas` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("piutangkas=piutangkas+new.jum,\n");
        x.append("sisa=sisa+new.jum\n");
        x.append("where customerid=new.customerid;\n");
        x.append("update bbu set d=d + new.jum where lineid=15;\n");
        x.append("update bbu set k=k+new.jum where lineid=8;\n");
        x.append("update kas set k = k + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for piutangkas, using the delete statements on old.*; editing jum from
     * 250 to 200 first takes 250 off the customer's sisa, and piutangkas_update2 then adds 200.
     */
    private static String piutangKasUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `piutangkas_update1` BEFORE UPDATE ON `piutangkas` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("piutangkas=piutangkas-old.jum,\n");
        x.append("sisa=sisa-old.jum\n");
        x.append("where customerid=old.customerid;\n");
        x.append("update bbu set d=d-old.jum where lineid=15;\n");
        x.append("update bbu set k=k-old.jum where lineid=8;\n");
        x.append("update kas set k = k - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for piutangkas, adding new.jum back with the insert statements; a changed
     * idkas moves the amount's k from the old kas row to the new one.
     */
    private static String piutangKasUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `piutangkas_update2` AFTER UPDATE ON `piutangkas` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("piutangkas=piutangkas+new.jum,\n");
        x.append("sisa=sisa+new.jum\n");
        x.append("where customerid=new.customerid;\n");
        x.append("update bbu set d=d + new.jum where lineid=15;\n");
        x.append("update bbu set k=k+new.jum where lineid=8;\n");
        x.append("update kas set k = k + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed privekas row: data1's privekas for old.tgl, d of bbu row 44, k of row 9
     * and the kas row's k each fall by old.jumlah.
     */
    private static String priveKasDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `privekas_delete` BEFORE DELETE ON `privekas` FOR EACH ROW begin\n");
        x.append("update data1 set\n");
        x.append("privekas=privekas-old.jumlah where tgl=old.tgl;\n");
        x.append("update bbu set d=d-old.jumlah where lineid=44;\n");
        x.append("update bbu set k=k-old.jumlah where lineid=9;\n");
        x.append("update kas set k = k - old.jumlah where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After a privekas row is stored, adds new.jumlah to d of bbu row 44, k of row 9, data1's
     * privekas for new.tgl and the kas row's k; no customer or supplier total is involved.
     */
    private static String priveKasInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `privekas_insert` AFTER INSERT ON `privekas` FOR EACH ROW begin\n");
        x.append("update bbu set d=d + new.jumlah where lineid=44;\n");
        x.append("update bbu set k=k+new.jumlah where lineid=9;\n");
        x.append("update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n");
        x.append("update kas set k = k + new.jumlah where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for privekas, using the delete statements on old.*, so a changed tgl or
     * idkas takes the old amount off the old date and kas row.
     */
    private static String priveKasUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `privekas_update1` BEFORE UPDATE ON `privekas` FOR EACH ROW begin\n");
        x.append("update data1 set\n");
        x.append("privekas=privekas-old.jumlah where tgl=old.tgl;\n");
        x.append("update bbu set d=d-old.jumlah where lineid=44;\n");
        x.append("update bbu set k=k-old.jumlah where lineid=9;\n");
        x.append("update kas set k = k - old.jumlah where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for privekas, adding new.jumlah with the insert statements; editing jumlah
     * from 100 to 120 leaves each affected total 20 higher.
     */
    private static String priveKasUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `privekas_update2` AFTER UPDATE ON `privekas` FOR EACH ROW begin\n");
        x.append("update bbu set d=d + new.jumlah where lineid=44;\n");
        x.append("update bbu set k=k+new.jumlah where lineid=9;\n");
        x.append("update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n");
        x.append("update kas set k = k + new.jumlah where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Runs AFTER DELETE and reverses both parts of a selisihkas row: lebih leaves bbu rows 3 and
     * 47, data1's sellebih and the kas row's d, while kurang leaves bbu rows 48 and 5, data1's
     * selkurang and the kas row's k.
     */
    private static String selisihKasDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `selisihkas_delete` AFTER DELETE ON `selisihkas` FOR EACH ROW begin\n");
        x.append("update bbu set d=d-old.lebih where lineid=3;\n");
        x.append("update bbu set k=k-old.lebih where lineid=47;\n");
        x.append("update bbu set d=d-old.kurang where lineid=48;\n");
        x.append("update bbu set k=k-old.kurang where lineid=5;\n");
        x.append("update data1 set\n");
        x.append("sellebih=sellebih-old.lebih,\n");
        x.append("selkurang=selkurang-old.kurang\n");
        x.append("where tgl=old.tgl;\n");
        // Both kas columns change in one statement, so a row carrying both lebih and kurang is
        // reversed in a single update of the kas row.
        x.append("update kas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * After a selisihkas row is stored, books lebih on d of bbu row 3, k of row 47, data1's
     * sellebih and the kas row's d, and kurang on d of row 48, k of row 5, data1's selkurang and
     * the kas row's k. A row with lebih 20 and kurang 0 raises the kas row's d by 20 and leaves k
     * as it was.
     */
    private static String selisihKasInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `selisihkas_insert` AFTER INSERT ON `selisihkas` FOR EACH ROW begin\n");
        x.append("update bbu set d=d + new.lebih where lineid=3;\n");
        x.append("update bbu set k=k+new.lebih where lineid=47;\n");
        x.append("update bbu set d=d + new.kurang where lineid=48;\n");
        x.append("update bbu set k=k+new.kurang where lineid=5;\n");
        x.append("update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n");
        x.append("update kas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for selisihkas, using the delete statements on old.*; switching a row
     * from lebih 20 to kurang 20 first removes the 20 from every lebih total.
     */
    private static String selisihKasUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `selisihkas_update1` BEFORE UPDATE ON `selisihkas` FOR EACH ROW begin\n");
        x.append("update bbu set d=d-old.lebih where lineid=3;\n");
        x.append("update bbu set k=k-old.lebih where lineid=47;\n");
        x.append("update bbu set d=d-old.kurang where lineid=48;\n");
        x.append("update bbu set k=k-old.kurang where lineid=5;\n");
        x.append("update data1 set\n");
        x.append("sellebih=sellebih-old.lebih,\n");
        x.append("selkurang=selkurang-old.kurang\n");
        x.append("where tgl=old.tgl;\n");
        x.append("update kas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for selisihkas, using the insert statements on new.*; in the example above
     * the 20 then lands on every kurang total instead.
     */
    private static String selisihKasUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `selisihkas_update2` AFTER UPDATE ON `selisihkas` FOR EACH ROW begin\n");
        x.append("update bbu set d=d + new.lebih where lineid=3;\n");
        x.append("update bbu set k=k+new.lebih where lineid=47;\n");
        x.append("update bbu set d=d + new.kurang where lineid=48;\n");
        x.append("update bbu set k=k+new.kurang where lineid=5;\n");
        x.append("update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n");
        x.append("update kas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed terimapiutang row: the customer's penerimaan falls and sisa rises by
     * old.jum, bbu row 1007 loses it from d and row 2007 from k, and the kas row's d loses it.
     */
    private static String terimaPiutangDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `terimapiutang_delete` BEFORE DELETE ON `terimapiutang` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("penerimaan=penerimaan-old.jum,\n");
        x.append("sisa=sisa+old.jum\n");
        x.append("where customerid=old.customerid;\n");
        x.append("update bbu set d=d-old.jum where lineid=1007;\n");
        x.append("update bbu set k=k-old.jum where lineid=2007;\n");
        x.append("update kas set d = d - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Fires BEFORE INSERT and records a receipt: the customer's penerimaan rises and sisa falls by
     * new.jum, and it is added to d of bbu row 1007, k of row 2007 and d of the kas row. Receiving
     * 150 against a sisa of 400 leaves 250.
     */
    private static String terimaPiutangInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `terimapiutang_insert` BEFORE INSERT ON `terimapiutang` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("penerimaan=penerimaan+new.jum,\n");
        x.append("sisa =sisa-new.jum\n");
        x.append("where customerid=new.customerid;\n");
        x.append("update bbu set d=d + new.jum where lineid=1007;\n");
        x.append("update bbu set k=k+new.jum where lineid=2007;\n");
        x.append("update kas set d = d + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for terimapiutang, using the delete statements on old.*, so the old
     * receipt is fully restored to the customer's sisa before the edited amount is taken off.
     */
    private static String terimaPiutangUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `terimapiutang_update1` BEFORE UPDATE ON `terimapiutang` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("penerimaan=penerimaan-old.jum,\n");
        x.append("sisa=sisa+old.jum\n");
        x.append("where customerid=old.customerid;\n");
        x.append("update bbu set d=d-old.jum where lineid=1007;\n");
        x.append("update bbu set k=k-old.jum where lineid=2007;\n");
        x.append("update kas set d = d - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for terimapiutang; editing jum from 150 to 180 leaves the customer's sisa
     * 30 lower and the kas row's d 30 higher.
     */
    private static String terimaPiutangUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `terimapiutang_update2` AFTER UPDATE ON `terimapiutang` FOR EACH ROW begin\n");
        x.append("update datacustomer set\n");
        x.append("penerimaan=penerimaan+new.jum,\n");
        x.append("sisa =sisa-new.jum\n");
        x.append("where customerid=new.customerid;\n");
        x.append("update bbu set d=d + new.jum where lineid=1007;\n");
        x.append("update bbu set k=k+new.jum where lineid=2007;\n");
        x.append("update kas set d = d + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed transferkas row by taking old.jum off k of the sumber kas row and off d
     * of the tujuan kas row; no bbu, data1 or customer total is touched by transfers.
     */
    private static String transferKasDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [transferkas_delete] BEFORE DELETE ON [transferkas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  update kas set k = k - old.jum where idkas = old.sumber;\n");
        x.append("  update kas set d = d - old.jum where idkas = old.tujuan;\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * After a transfer row is stored, adds new.jum to k of the kas row named by sumber and to d of
     * the row named by tujuan. Moving 300 raises the source's k and the destination's d by 300; if
     * sumber equals tujuan, the one row gets both, +300 on d and +300 on k.
     */
    private static String transferKasInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [transferkas_insert] AFTER INSERT ON [transferkas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  update kas set k = k + new.jum where idkas = new.sumber;\n");
        x.append("  update kas set d = d + new.jum where idkas = new.tujuan;\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for transferkas: takes old.jum off the old source's k and old
     * destination's d, so changing tujuan in an edit moves the incoming amount from one kas row to
     * another.
     */
    private static String transferKasUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [transferkas_update1] BEFORE UPDATE ON [transferkas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  update kas set k = k - old.jum where idkas = old.sumber;\n");
        x.append("  update kas set d = d - old.jum where idkas = old.tujuan;\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for transferkas, adding new.jum to the source and destination named by the
     * edited row.
     */
    private static String transferKasUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER [transferkas_update2] AFTER UPDATE ON [transferkas] FOR EACH ROW\n");
        x.append("BEGIN\n");
        x.append("  update kas set k = k + new.jum where idkas = new.sumber;\n");
        x.append("  update kas set d = d + new.jum where idkas = new.tujuan;\n");
        x.append("END");
        res = x.toString();
        return res;
    }

    /**
     * Reverses a removed utangkas row: the supplier's kas and sisa both fall by old.jum, bbu row
     * 1008 loses it from d and row 7008 from k, and the kas row's d loses it.
     */
    private static String utangKasDelete() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `utangkas_delete` BEFORE DELETE ON `utangkas` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("kas=kas-old.jum,\n");
        x.append("sisa=sisa-old.jum\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("update bbu set d=d-old.jum where lineid=1008;\n");
        x.append("update bbu set k=k-old.jum where lineid=7008;\n");
        x.append("update kas set d = d - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * Fires BEFORE INSERT and raises the supplier's kas and sisa together by new.jum, adds it to d
     * of bbu row 1008 and k of row 7008, and to d of the kas row; an entry of 500 raises each of
     * these by 500.
     */
    private static String utangKasInsert() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `utangkas_insert` BEFORE INSERT ON `utangkas` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("kas=kas+new.jum,\n");
        x.append("sisa=sisa+new.jum\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("update bbu set d=d + new.jum where lineid=1008;\n");
        x.append("update bbu set k=k+new.jum where lineid=7008;\n");
        x.append("update kas set d = d + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * BEFORE UPDATE half for utangkas, using the delete statements on old.*; a changed supplierid
     * takes the full old amount off the first supplier's kas and sisa.
     */
    private static String utangKasUpdate1() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `utangkas_update1` BEFORE UPDATE ON `utangkas` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("kas=kas-old.jum,\n");
        x.append("sisa=sisa-old.jum\n");
        x.append("where supplierid=old.supplierid;\n");
        x.append("update bbu set d=d-old.jum where lineid=1008;\n");
        x.append("update bbu set k=k-old.jum where lineid=7008;\n");
        x.append("update kas set d = d - old.jum where idkas = old.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }

    /**
     * AFTER UPDATE half for utangkas, adding new.jum with the insert statements; editing jum from
     * 500 to 450 leaves the supplier's sisa and the kas row's d 50 lower.
     */
    private static String utangKasUpdate2() {
        String res;
        StringBuilder x = new StringBuilder();
        x.append("CREATE TRIGGER `utangkas_update2` AFTER UPDATE ON `utangkas` FOR EACH ROW begin\n");
        x.append("update datasupplier set\n");
        x.append("kas=kas+new.jum,\n");
        x.append("sisa=sisa+new.jum\n");
        x.append("where supplierid=new.supplierid;\n");
        x.append("update bbu set d=d + new.jum where lineid=1008;\n");
        x.append("update bbu set k=k+new.jum where lineid=7008;\n");
        x.append("update kas set d = d + new.jum where idkas = new.idkas;\n");
        x.append("end");
        res = x.toString();
        return res;
    }
}
