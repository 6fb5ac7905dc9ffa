/*
 * Builds the SQL text of triggers that keep running totals in step with the rows of the tables
 * they watch. Each static method returns one CREATE TRIGGER statement and touches no database
 * itself, so a caller must execute the strings. Most watched tables get a delete trigger, an
 * insert trigger and an update pair. In the pair, the BEFORE UPDATE half subtracts the old row's
 * amounts and the AFTER UPDATE half adds the new row's amounts, so an edit nets to new minus old.
 * The shared targets are the d and k columns of bbu rows chosen by lineid, the d and k columns of
 * jeniskas keyed by idkas, per-date columns of data1 keyed by tgl, and per-entity rows of
 * datasupplier, datacustomer, dataproduk, dataperlengkapan and dataperalatan. Both halves of each
 * update pair must be installed, or an update would subtract without adding back.
 */
package com.ralnovia.zetaccounting.db.update.updatev8;

/**
 * Holds no state, and every method returns a constant string, so the methods can be called in any
 * order. Each CREATE TRIGGER fails if a trigger of that name already exists. The SQL uses
 * julianday and accepts both backtick and square-bracket quoting, as SQLite does. Each string
 * holds several semicolon-terminated statements between begin and end, so it must be executed as
 * one statement rather than split on semicolons.
 */
public class TriggerV8 {

    /**
     * Before a bayarutang row is deleted, takes its jum back out of the supplier's pembayaran and
     * adds it back to sisa. It then lowers bbu d at lineid 7004, bbu k at lineid 1004 and jeniskas
     * k for the row's idkas by the same jum. Example: deleting a row with jum 200 for a supplier
     * at pembayaran 500 and sisa 300 leaves 300 and 500.
     */
    public static String bayarUtangDelete() {
        return "CREATE TRIGGER `bayarutang_delete` BEFORE DELETE ON `bayarutang` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "pembayaran=pembayaran-old.jum,\n"
                + "sisa=sisa+old.jum\n"
                + "where supplierid=old.supplierid;\n"
                + "update bbu set d=d-old.jum where lineid=7004;\n"
                + "update bbu set k=k-old.jum where lineid=1004;\n"
                + "update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Mirror image of the delete trigger: new.jum raises pembayaran and lowers sisa on the
     * matching supplier, and raises the same bbu and jeniskas columns, so inserting and then
     * deleting one row leaves every total where it started. It runs BEFORE INSERT but reads only
     * new.* values, so the amounts match what an AFTER trigger would apply. If no datasupplier row
     * has that supplierid, that update changes zero rows while the bbu and jeniskas updates still
     * run.
     */
    public static String bayarUtangInsert() {
        return "CREATE TRIGGER `bayarutang_insert` BEFORE INSERT ON `bayarutang` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "pembayaran=pembayaran+new.jum,\n"
                + "sisa=sisa-new.jum\n"
                + "where supplierid=new.supplierid;\n"
                + "update bbu set d=d + new.jum where lineid=7004;\n"
                + "update bbu set k=k+new.jum where lineid=1004;\n"
                + "update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * First half of the update pair: it runs before the change and removes the old jum using
     * old.supplierid and old.idkas, so a row moved to another supplier or cash row is taken off
     * the one it was on. Its statements match bayarUtangDelete.
     */
    public static String bayarUtangUpdate1() {
        return "CREATE TRIGGER `bayarutang_update1` BEFORE UPDATE ON `bayarutang` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "pembayaran=pembayaran-old.jum,\n"
                + "sisa=sisa+old.jum\n"
                + "where supplierid=old.supplierid;\n"
                + "update bbu set d=d-old.jum where lineid=7004;\n"
                + "update bbu set k=k-old.jum where lineid=1004;\n"
                + "update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Second half: after the change, adds new.jum using new.supplierid and new.idkas. Example:
     * editing jum from 100 to 150 lowers bbu d at lineid 7004 by 100 in update1 and raises it by
     * 150 here, a net change of 50.
     */
    public static String bayarUtangUpdate2() {
        return "CREATE TRIGGER `bayarutang_update2` AFTER UPDATE ON `bayarutang` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "pembayaran=pembayaran+new.jum,\n"
                + "sisa=sisa-new.jum\n"
                + "where supplierid=new.supplierid;\n"
                + "update bbu set d=d + new.jum where lineid=7004;\n"
                + "update bbu set k=k+new.jum where lineid=1004;\n"
                + "update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a bebankas row is deleted, removes its jumkas from four places: bbu d at lineid 57,
     * bbu k at lineid 6, jeniskas k for its idkas, and the bebankas column of the data1 row whose
     * tgl equals the row's tgl. When no data1 row has that date, the last update touches nothing
     * and only the other three totals move.
     */
    public static String bebanKasDelete() {
        return "CREATE TRIGGER [bebankas_delete] BEFORE DELETE ON [bebankas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n"
                + "  update jeniskas set k = k - old.jumkas where idkas = old.idkas;\n"
                + "  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n"
                + "END";
    }

    /**
     * Adds new.jumkas to the same four places the delete trigger subtracts from. It runs AFTER
     * INSERT, and because it reads only new.* the timing does not change the sums.
     */
    public static String bebanKasInsert() {
        return "CREATE TRIGGER [bebankas_insert] AFTER INSERT ON [bebankas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n"
                + "  update jeniskas set k = k + new.jumkas where idkas = new.idkas;\n"
                + "  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n"
                + "END";
    }

    /**
     * Takes out old.jumkas at old.idkas and old.tgl before the update, so changing the date of an
     * entry moves its amount off the old data1 row. bebanKasUpdate2 then puts new.jumkas on the
     * new date.
     */
    public static String bebanKasUpdate1() {
        return "CREATE TRIGGER [bebankas_update1] BEFORE UPDATE ON [bebankas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;\n"
                + "  update jeniskas set k = k - old.jumkas where idkas = old.idkas;\n"
                + "  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];\n"
                + "END";
    }

    /**
     * Adds new.jumkas after the update. Example: moving a 75 entry to another tgl with the same
     * amount leaves bbu lineid 57 and 6 unchanged (minus 75, plus 75), while data1.bebankas drops
     * 75 on the old date and rises 75 on the new one.
     */
    public static String bebanKasUpdate2() {
        return "CREATE TRIGGER [bebankas_update2] AFTER UPDATE ON [bebankas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n"
                + "  update jeniskas set k = k + new.jumkas where idkas = new.idkas;\n"
                + "  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n"
                + "END";
    }

    /**
     * Undoes what bebanPeralatanRusakInsert1 recorded for one bebanperalatanrusak row, working
     * from the dataperalatanrusak row with the same rusakid and the dataperalatan row with the
     * same peralatanid. It lowers data1.bebanperalatan on old.tgl by the stored jumlah, and adds
     * back (penyusutanrusak/qrusak)*old.qrusak on each later data1 date up to tglpenyusutanakhir.
     * It then lowers bbu k at lineid 77 by harsat*old.qrusak, bbu d at 79 by old.asuransi, bbu d
     * at 78 by (harsat*old.qrusak - old.asuransi) - jumlah, and bbu d at 76 by jumlah.
     */
    public static String bebanPeralatanRusakDelete1() {
        // Order inside the body matters. Every statement that reads jumlah runs before the final
        // delete of the dataperalatanrusak row, since after it the subquery would find nothing.
        // The estimasi and totalpenyusutan steps use penyusutanrusak/qrusak before penyusutanrusak
        // and qrusak are reduced. The penyusutanakhir step runs after stok rose and qrusak fell by
        // old.qrusak, which leaves stok+qrusak unchanged: with stok 8 and qrusak 2, removing an
        // entry of 2 gives stok 10 and qrusak 0, still dividing by 10. The jeniskas step takes
        // old.asuransi back off d.
        return "CREATE TRIGGER `bebanperalatanrusak_delete1` BEFORE DELETE ON `bebanperalatanrusak` FOR EACH ROW\n"
                + "begin\n"
                + "update data1 set bebanperalatan = bebanperalatan - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)"
                + "where tgl = old.tgl;\n"
                + "update data1 set bebanperalatan = bebanperalatan + (select ((penyusutanrusak/qrusak)*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)"
                + " where tgl>old.tgl and tgl<= (select tglpenyusutanakhir from dataperalatan where peralatanid = old.peralatanid);\n"
                + "update bbu set k = k - (select (harsat*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)"
                + "where lineid = 77;\n"
                + "update bbu set d = d - old.asuransi where lineid = 79;\n"
                + "update bbu set d = d - ((select ((harsat*old.qrusak)-old.asuransi) from dataperalatan where peralatanid = old.peralatanid)"
                + " - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)) where lineid = 78;\n"
                + "update bbu set d = d - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where lineid = 76;\n"
                + "update dataperalatan set estimasi          = estimasi + (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set estimasi          = estimasi + old.asuransi  where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set estimasi          = estimasi -        ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n"
                + "update dataperalatan set totalpenyusutan   = totalpenyusutan + ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n"
                + "update dataperalatan set penyusutanrusak   = penyusutanrusak - ((penyusutanrusak/qrusak)*old.qrusak)"
                + "where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set qrusak            = qrusak - old.qrusak where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set mrusak            = mrusak - (harsat*old.qrusak) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set bebanrusak        = bebanrusak - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set stok              = stok + old.qrusak where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set mstok             = mstok + (harsat*old.qrusak) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set penyusutanakhir   = penyusutanakhir + ( (penyusutan / (stok+qrusak) )*old.qrusak) where peralatanid = old.peralatanid;\n"
                + "update jeniskas set d = d - old.asuransi where idkas = old.idkas;\n"
                + "delete from dataperalatanrusak where rusakid = old.rusakid;\n"
                + "end";
    }

    /**
     * Runs after the delete, once the BEFORE trigger has adjusted dataperalatan. It resets bbu d
     * at lineid 68 and bbu k at lineid 75 to the fresh sum of totalpenyusutan over all
     * dataperalatan rows instead of applying a delta. With no dataperalatan rows, sum() yields
     * NULL and both columns become NULL.
     */
    public static String bebanPeralatanRusakDelete2() {
        return "CREATE TRIGGER `bebanperalatanrusak_delete2` AFTER DELETE ON `bebanperalatanrusak` FOR EACH ROW\n"
                + "begin\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "end";
    }

    /**
     * Records one bebanperalatanrusak row: new.qrusak units of new.peralatanid on new.tgl, offset
     * by new.asuransi. Most amounts come from the share penyusutan/(stok+qrusak) and the day count
     * julianday(tglpenyusutanakhir) - julianday(new.tgl). Example: penyusutan 100, stok 4 and
     * qrusak 1 give a share of 20. With new.qrusak 2 and tglpenyusutanakhir 10 days after new.tgl,
     * the remaining amount is 20*2*10 = 400. That 400 is added to data1.bebanperalatan on new.tgl,
     * to dataperalatanrusak.jumlah, to bebanrusak and to bbu lineid 76, and taken from
     * totalpenyusutan. Then 40 is subtracted from each later data1 date up to tglpenyusutanakhir.
     */
    public static String bebanPeralatanRusakInsert1() {
        // Each statement that reads stok, qrusak, estimasi or tglpenyusutanakhir runs before the
        // statement that changes that column, so all of them see the values from before the entry.
        // estimasi/stok feeds the data1, bbu, dataperalatanrusak and bebanrusak steps before
        // estimasi is cut by (estimasi/stok)*new.qrusak. The check stok - new.qrusak = 0, which
        // moves tglpenyusutanakhir to new.tgl, runs before stok drops. stok and qrusak change
        // last. Dataperalatan steps guarded by stok > 0 change nothing when stok is zero. Bbu
        // lineid 68 and 75 are then reset to sum(totalpenyusutan), and jeniskas d on new.idkas
        // rises by new.asuransi.
        return "CREATE TRIGGER `bebanperalatanrusak_insert1` BEFORE INSERT ON `bebanperalatanrusak` FOR EACH ROW\n"
                + "begin\n"
                + "\n"
                + "update data1         set bebanperalatan    = bebanperalatan +(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n"
                + "update data1         set bebanperalatan    = bebanperalatan +(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid) where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n"
                + "update data1         set bebanperalatan    = bebanperalatan - (select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid) where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n"
                + "update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n"
                + "update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n"
                + "update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n"
                + "update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n"
                + "update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78;\n"
                + "update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n"
                + "update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76;\n"
                + "insert into dataperalatanrusak\n"
                + "            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n"
                + "            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n"
                + "update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n"
                + "update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n"
                + "update dataperalatan set bebanrusak        = bebanrusak    + (((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n"
                + "update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          \t\twhere peralatanid= new.peralatanid and stok >0;\n"
                + "update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n"
                + "update dataperalatan set tglpenyusutanakhir= new.tgl                                               \t\twhere peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n"
                + "update dataperalatan set stok              = stok          - new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set qrusak            = qrusak        + new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n"
                + "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n"
                + "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n"
                + "update jeniskas set d = d + new.asuransi where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Resets bbu d at lineid 68 and bbu k at lineid 75 to sum(totalpenyusutan) once the insert has
     * finished. The same reset already ends bebanperalatanrusak_insert1, so both give the same sum
     * when dataperalatan has not changed in between.
     */
    public static String bebanPeralatanRusakInsert2() {
        return "CREATE TRIGGER `bebanperalatanrusak_insert2` AFTER INSERT ON `bebanperalatanrusak` FOR EACH ROW\n"
                + "begin\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "end";
    }

    /**
     * Runs the same statements as bebanPeralatanRusakDelete1 before an update, so the old entry's
     * effects are reversed and its dataperalatanrusak row is deleted. Both halves must run
     * together: update2 inserts a fresh dataperalatanrusak row and applies new deltas, which only
     * balance after this trigger has removed the old row and reversed its deltas.
     */
    public static String bebanPeralatanRusakUpdate1() {
        return "CREATE TRIGGER `bebanperalatanrusak_update1` BEFORE UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n"
                + "begin\n"
                + "update data1 set bebanperalatan = bebanperalatan - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)"
                + "where tgl = old.tgl;\n"
                + "update data1 set bebanperalatan = bebanperalatan + (select ((penyusutanrusak/qrusak)*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)"
                + "where tgl>old.tgl and tgl<= (select tglpenyusutanakhir from dataperalatan where peralatanid = old.peralatanid);\n"
                + "update bbu set k = k - (select (harsat*old.qrusak) from dataperalatan where peralatanid = old.peralatanid)"
                + "where lineid = 77;\n"
                + "update bbu set d = d - old.asuransi where lineid = 79;\n"
                + "update bbu set d = d - ((select ((harsat*old.qrusak)-old.asuransi) from dataperalatan where peralatanid = old.peralatanid)"
                + " - (select jumlah from dataperalatanrusak where rusakid = old.rusakid)) where lineid = 78;\n"
                + "update bbu set d = d - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where lineid = 76;\n"
                + "update dataperalatan set estimasi          = estimasi + (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set estimasi          = estimasi + old.asuransi  where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set estimasi          = estimasi -        ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n"
                + "update dataperalatan set totalpenyusutan   = totalpenyusutan + ((julianday(tglpenyusutanakhir) - julianday(old.tgl)) * ((penyusutanrusak/qrusak)*old.qrusak)) where peralatanid = old.peralatanid and tglpenyusutanakhir > old.tgl;\n"
                + "update dataperalatan set penyusutanrusak   = penyusutanrusak - ((penyusutanrusak/qrusak)*old.qrusak)"
                + "where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set qrusak            = qrusak - old.qrusak where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set mrusak            = mrusak - (harsat*old.qrusak) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set bebanrusak        = bebanrusak - (select jumlah from dataperalatanrusak where rusakid = old.rusakid) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set stok              = stok + old.qrusak where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set mstok             = mstok + (harsat*old.qrusak) where peralatanid = old.peralatanid;\n"
                + "update dataperalatan set penyusutanakhir   = penyusutanakhir + ( (penyusutan / (stok+qrusak) )*old.qrusak) where peralatanid = old.peralatanid;\n"
                + "update jeniskas set d = d - old.asuransi where idkas = old.idkas;\n"
                + "delete from dataperalatanrusak where rusakid = old.rusakid;\n"
                + "end";
    }

    /**
     * Applies the steps of bebanPeralatanRusakInsert1 from new.* after the update, against the
     * dataperalatan values that bebanPeralatanRusakUpdate1 has just restored. Its lineid 78 steps
     * first add share*new.qrusak*(days from dataperalatan.tgl to tglpenyusutanakhir, plus one).
     * They then subtract share*new.qrusak*(days from new.tgl to tglpenyusutanakhir) when that date
     * is later. Inside the first subquery the unqualified tgl resolves to the dataperalatan
     * column. Example: share 20, new.qrusak 1, tgl 30 days and new.tgl 10 days before
     * tglpenyusutanakhir give +620, then -200.
     */
    public static String bebanPeralatanRusakUpdate2() {
        return "CREATE TRIGGER `bebanperalatanrusak_update2` AFTER UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n"
                + "begin\n"
                + "\n"
                + "update data1         set bebanperalatan    = bebanperalatan +(select (((estimasi/stok)*new.qrusak)-new.asuransi) from dataperalatan where peralatanid = new.peralatanid and stok > 0) where tgl = new.tgl;\n"
                + "update data1         set bebanperalatan    = bebanperalatan +(select (penyusutan/(stok+qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl)) from dataperalatan where peralatanid = new.peralatanid) where tgl = new.tgl AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n"
                + "update data1         set bebanperalatan    = bebanperalatan - (select ((penyusutan/(stok+qrusak))*new.qrusak) from dataperalatan where peralatanid = new.peralatanid) where tgl>new.tgl and tgl<= (select tglpenyusutanakhir  from dataperalatan where peralatanid= new.peralatanid);\n"
                + "update bbu           set k                 = k + ((select harsat from dataperalatan where peralatanid = new.peralatanid)*new.qrusak)   where lineid= 77;\n"
                + "update bbu           set d                 = d + new.asuransi                                                                          where lineid= 79;\n"
                + "update bbu           set d                 = d + (select (((mawal-estimasi)/qawal)*new.qrusak)                                                from peralatanawal where peralatanid = new.peralatanid)                                          where lineid = 78;\n"
                + "update bbu           set d                 = d + (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(tgl)+1))   from dataperalatan where peralatanid = new.peralatanid)                                 where lineid = 78;\n"
                + "update bbu           set d                 = d - (select ((penyusutan/(stok+qrusak))* new.qrusak * (julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid)  where lineid = 78;\n"
                + "update bbu set d = d + (select (((estimasi/stok)*new.qrusak)  - new.asuransi) from dataperalatan where peralatanid = new.peralatanid) where lineid= 76;\n"
                + "update bbu set d = d + (select (((penyusutan/(stok + qrusak))*new.qrusak)*(julianday(tglpenyusutanakhir) - julianday(new.tgl))) from dataperalatan where tglpenyusutanakhir>new.tgl AND peralatanid = new.peralatanid) where lineid= 76;\n"
                + "insert into dataperalatanrusak\n"
                + "            (idperusahaan, tgl, rusakid, peralatanid, jumlah) values\n"
                + "            (new.idperusahaan, new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n"
                + "update dataperalatanrusak set jumlah = jumlah + (select ((penyusutan/(stok + qrusak))*new.qrusak*(julianday(tglpenyusutanakhir)-julianday(new.tgl))) from dataperalatan where peralatanid = new.peralatanid) where rusakid = new.rusakid AND (select tglpenyusutanakhir from dataperalatan where peralatanid = new.peralatanid)>new.tgl;\n"
                + "update dataperalatan set penyusutanrusak   = penyusutanrusak + ((penyusutan/(stok+qrusak))*new.qrusak)\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set penyusutanakhir   = (penyusutan/(stok+qrusak))*(stok - new.qrusak)        \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set mstok             = mstok         - (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set mrusak            = mrusak        + (harsat*new.qrusak)                   \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set bebanrusak        = bebanrusak    + ((estimasi/stok)*new.qrusak) - new.asuransi   where peralatanid = new.peralatanid and stok >0;\n"
                + "update dataperalatan set bebanrusak        = bebanrusak    + (((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir) - julianday(new.tgl)) ) where peralatanid= new.peralatanid AND tglpenyusutanakhir>new.tgl;\n"
                + "update dataperalatan set estimasi          = estimasi      - ((estimasi/stok)*new.qrusak)          \t\twhere peralatanid= new.peralatanid and stok >0;\n"
                + "update dataperalatan set totalpenyusutan   = totalpenyusutan - ( ((penyusutan/(stok+qrusak))*new.qrusak) * (julianday(tglpenyusutanakhir)-julianday(new.tgl)) ) where peralatanid = new.peralatanid AND tglpenyusutanakhir>new.tgl;\n"
                + "update dataperalatan set tglpenyusutanakhir= new.tgl                                               \t\twhere peralatanid= new.peralatanid and (stok - new.qrusak = 0);\n"
                + "update dataperalatan set stok              = stok          - new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n"
                + "update dataperalatan set qrusak            = qrusak        + new.qrusak                            \t\twhere peralatanid= new.peralatanid;\n"
                + "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n"
                + "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n"
                + "update jeniskas set d = d + new.asuransi where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a bebanperlengkapan row is deleted, removes jumperlengkapan from
     * data1.bebanperlengkapan on old.tgl. On the matching dataperlengkapan row it lowers beban by
     * qperlengkapan and returns that quantity to stok and jumperlengkapan to mstok. Bbu d at
     * lineid 67 and k at lineid 74 drop by jumperlengkapan. The dataperlengkapan change fires this
     * class's dataperlengkapan update pair when installed; the pair subtracts and re-adds the
     * unchanged mawal, so lineid 26 and 39 end where they were.
     */
    public static String bebanPerlengkapanDelete() {
        return "CREATE TRIGGER `bebanperlengkapan_delete` BEFORE DELETE ON `bebanperlengkapan` FOR EACH ROW begin\n"
                + "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n"
                + "update dataperlengkapan set\n"
                + "beban=beban-old.qperlengkapan,\n"
                + "stok=stok+old.qperlengkapan,\n"
                + "mstok=mstok+old.jumperlengkapan\n"
                + "where perlengkapanid=old.perlengkapanid;\n"
                + "update bbu set d=d-old.jumperlengkapan where lineid=67;\n"
                + "update bbu set k=k-old.jumperlengkapan where lineid=74;\n"
                + "end";
    }

    /**
     * Applies the opposite of the delete after an insert: bbu lineid 67 d and 74 k rise by
     * new.jumperlengkapan, beban rises and stok falls by qperlengkapan, mstok falls by
     * jumperlengkapan, and data1 on new.tgl gains jumperlengkapan. Example: 3 units worth 45 taken
     * from stok 10 and mstok 150 leave stok 7 and mstok 105, with beban up 3.
     */
    public static String bebanPerlengkapanInsert() {
        return "CREATE TRIGGER `bebanperlengkapan_insert` AFTER INSERT ON `bebanperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.jumperlengkapan where lineid=67;\n"
                + "update bbu set k=k+new.jumperlengkapan where lineid=74;\n"
                + "update dataperlengkapan set\n"
                + "beban=beban+new.qperlengkapan,\n"
                + "stok=stok-new.qperlengkapan,\n"
                + "mstok=mstok-new.jumperlengkapan\n"
                + "where perlengkapanid=new.perlengkapanid;\n"
                + "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n"
                + "end";
    }

    /**
     * Reverses the old row against old.perlengkapanid and old.tgl before the change, so moving an
     * entry to another item or date takes it off the original one.
     */
    public static String bebanPerlengkapanUpdate1() {
        return "CREATE TRIGGER `bebanperlengkapan_update1` BEFORE UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n"
                + "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n"
                + "update dataperlengkapan set\n"
                + "beban=beban-old.qperlengkapan,\n"
                + "stok=stok+old.qperlengkapan,\n"
                + "mstok=mstok+old.jumperlengkapan\n"
                + "where perlengkapanid=old.perlengkapanid;\n"
                + "update bbu set d=d-old.jumperlengkapan where lineid=67;\n"
                + "update bbu set k=k-old.jumperlengkapan where lineid=74;\n"
                + "end";
    }

    /**
     * Re-applies the row from new.* after the change; with update1 this nets to new minus old. For
     * example, qperlengkapan edited from 3 to 5 on the same item lowers stok by a further 2.
     */
    public static String bebanPerlengkapanUpdate2() {
        return "CREATE TRIGGER `bebanperlengkapan_update2` AFTER UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.jumperlengkapan where lineid=67;\n"
                + "update bbu set k=k+new.jumperlengkapan where lineid=74;\n"
                + "update dataperlengkapan set\n"
                + "beban=beban+new.qperlengkapan,\n"
                + "stok=stok-new.qperlengkapan,\n"
                + "mstok=mstok-new.jumperlengkapan\n"
                + "where perlengkapanid=new.perlengkapanid;\n"
                + "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n"
                + "end";
    }

    /**
     * Before a bebanproduk row is deleted, lowers bbu d at lineid 58, bbu k at lineid 24 and
     * data1.bebanproduk on old.tgl by jumproduk. On the dataproduk row it lowers beban by qproduk
     * and adds qproduk back to stok and jumproduk back to mstok. Once installed, this class's
     * dataproduk update triggers fire on that change and reset bbu lineid 70 and 69 to the new
     * sum(mstok).
     */
    public static String bebanProdukDelete() {
        return "CREATE TRIGGER `bebanproduk_delete` BEFORE DELETE ON `bebanproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.jumproduk where lineid=58;\n"
                + "update bbu set k=k-old.jumproduk where lineid=24;\n"
                + "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n"
                + "update dataproduk set\n"
                + "beban=beban-old.qproduk,\n"
                + "stok=stok+old.qproduk,\n"
                + "mstok=mstok+old.jumproduk\n"
                + "where produkid=old.produkid;\n"
                + "end";
    }

    /**
     * Mirror of the delete after an insert. Example: recording 4 units worth 80 on a product with
     * stok 20 and mstok 400 leaves stok 16 and mstok 320, with beban up 4. Through the dataproduk
     * update triggers, bbu lineid 70 and 69 follow the reduced sum(mstok).
     */
    public static String bebanProdukInsert() {
        return "CREATE TRIGGER `bebanproduk_insert` AFTER INSERT ON `bebanproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.jumproduk where lineid=58;\n"
                + "update bbu set k=k+new.jumproduk where lineid=24;\n"
                + "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n"
                + "update dataproduk set\n"
                + "beban=beban+new.qproduk,\n"
                + "stok=stok-new.qproduk,\n"
                + "mstok=mstok-new.jumproduk\n"
                + "where produkid=new.produkid;\n"
                + "end";
    }

    /**
     * Takes the old row off old.produkid and old.tgl before the update; it holds the same
     * statements as bebanProdukDelete.
     */
    public static String bebanProdukUpdate1() {
        return "CREATE TRIGGER `bebanproduk_update1` BEFORE UPDATE ON `bebanproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.jumproduk where lineid=58;\n"
                + "update bbu set k=k-old.jumproduk where lineid=24;\n"
                + "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n"
                + "update dataproduk set\n"
                + "beban=beban-old.qproduk,\n"
                + "stok=stok+old.qproduk,\n"
                + "mstok=mstok+old.jumproduk\n"
                + "where produkid=old.produkid;\n"
                + "end";
    }

    /**
     * Puts the edited row on new.produkid and new.tgl after the update, completing the
     * subtract-then-add pair.
     */
    public static String bebanProdukUpdate2() {
        return "CREATE TRIGGER `bebanproduk_update2` AFTER UPDATE ON `bebanproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.jumproduk where lineid=58;\n"
                + "update bbu set k=k+new.jumproduk where lineid=24;\n"
                + "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n"
                + "update dataproduk set\n"
                + "beban=beban+new.qproduk,\n"
                + "stok=stok-new.qproduk,\n"
                + "mstok=mstok-new.jumproduk\n"
                + "where produkid=new.produkid;\n"
                + "end";
    }

    /**
     * Before a beliperalatan row is deleted, reverses its supplier totals: peralatan, dis and
     * pembayaran each drop by their own amount, and sisa drops by jumperalatan - dis - pembayaran
     * (written as -jumperalatan + dis + pembayaran). It reverses the three bbu pairs at lineid
     * 63/64, 7010/15010 and 7001/1001. It also takes dis off data1.disbelialat on old.tgl and
     * pembayaran off jeniskas k.
     */
    public static String beliPeralatanDelete1() {
        // The two data1.bebanperalatan steps read penyusutanakhir, penyusutan, tgl and
        // tglpenyusutanakhir from the dataperalatan row, so they must run before the final delete
        // of that row. They subtract penyusutanakhir on the tglpenyusutanakhir date, and
        // penyusutan on each date from the row's tgl up to but not including tglpenyusutanakhir.
        // Example: penyusutan 5, penyusutanakhir 3, tgl on day 1 and tglpenyusutanakhir on day 4
        // subtract 5 from days 1 to 3 and 3 from day 4.
        return "CREATE TRIGGER `beliperalatan_delete1` BEFORE DELETE ON `beliperalatan` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "peralatan=peralatan-old.jumperalatan,\n"
                + "dis=dis-old.dis,\n"
                + "pembayaran=pembayaran-old.pembayaran,\n"
                + "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n"
                + "where supplierid=old.supplierid;\n"
                + "update bbu set d=d-old.jumperalatan where lineid=63;\n"
                + "update bbu set k=k-old.jumperalatan where lineid=64;\n"
                + "update bbu set d=d-old.dis where lineid=7010;\n"
                + "update bbu set k=k-old.dis where lineid=15010;\n"
                + "update bbu set d=d-old.pembayaran where lineid=7001;\n"
                + "update bbu set k=k-old.pembayaran where lineid=1001;\n"
                + "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
                + "delete from dataperalatan where peralatanid=old.peralatanid;\n"
                + "end";
    }

    /**
     * Runs after the beliperalatan row is gone, by which time beliperalatan_delete1 has removed
     * the dataperalatan row. The recomputed sum(totalpenyusutan) for bbu d at lineid 68 and k at
     * lineid 75 therefore no longer counts it.
     */
    public static String beliPeralatanDelete2() {
        return "CREATE TRIGGER `beliperalatan_delete2` AFTER DELETE ON `beliperalatan` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "end";
    }

    /**
     * After a beliperalatan row is inserted, raises the supplier's totals, with sisa growing by
     * jumperalatan - dis - pembayaran (650 for 1000, 50 and 300). It creates the dataperalatan row
     * for new.peralatanid, starting with harsat = jumperalatan/qperalatan (1000 over 5 gives 200)
     * and stok qperalatan. mstok and estimasi both start at jumperalatan, penyusutan is copied
     * into penyusutanakhir, tglpenyusutanakhir equals tgl, and totalpenyusutan and the damage
     * counters start at zero. The bbu pairs and jeniskas k move by jumperalatan, dis and
     * pembayaran, and lineid 68 and 75 are reset to sum(totalpenyusutan).
     */
    public static String beliPeralatanInsert() {
        return "CREATE TRIGGER `beliperalatan_insert` AFTER INSERT ON `beliperalatan` FOR EACH ROW begin\n"
                + "update datasupplier set peralatan= peralatan+new.jumperalatan,\n"
                + "                        dis  = dis+new.dis,\n"
                + "                        pembayaran= pembayaran+new.pembayaran,\n"
                + "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n"
                + "where supplierid=new.supplierid;\n"
                + "insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                + "(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n"
                + "update bbu set d=d + new.jumperalatan where lineid=63;\n"
                + "update bbu set k=k+new.jumperalatan where lineid=64;\n"
                + "update bbu set d=d + new.dis where lineid=7010;\n"
                + "update bbu set k=k+new.dis where lineid=15010;\n"
                + "update bbu set d=d + new.pembayaran where lineid=7001;\n"
                + "update bbu set k=k+new.pembayaran where lineid=1001;\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n"
                + "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Same statements as beliPeralatanDelete1, run before an update. The old row's totals are
     * reversed and its dataperalatan row is deleted, so beliPeralatanUpdate2 builds a fresh one
     * from the new values.
     */
    public static String beliPeralatanUpdate1() {
        return "CREATE TRIGGER `beliperalatan_update1` BEFORE UPDATE ON `beliperalatan` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "peralatan=peralatan-old.jumperalatan,\n"
                + "dis=dis-old.dis,\n"
                + "pembayaran=pembayaran-old.pembayaran,\n"
                + "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n"
                + "where supplierid=old.supplierid;\n"
                + "update bbu set d=d-old.jumperalatan where lineid=63;\n"
                + "update bbu set k=k-old.jumperalatan where lineid=64;\n"
                + "update bbu set d=d-old.dis where lineid=7010;\n"
                + "update bbu set k=k-old.dis where lineid=15010;\n"
                + "update bbu set d=d-old.pembayaran where lineid=7001;\n"
                + "update bbu set k=k-old.pembayaran where lineid=1001;\n"
                + "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
                + "delete from dataperalatan where peralatanid=old.peralatanid;\n"
                + "end";
    }

    /**
     * Same statements as beliPeralatanInsert, run after the update. Because update1 deleted the
     * dataperalatan row, any totalpenyusutan, qrusak or other damage figures it held are replaced
     * by zeros in the newly inserted row. Lineid 68 and 75 are then recomputed with that row
     * included.
     */
    public static String beliPeralatanUpdate2() {
        return "CREATE TRIGGER `beliperalatan_update2` AFTER UPDATE ON `beliperalatan` FOR EACH ROW begin\n"
                + "update datasupplier set peralatan= peralatan+new.jumperalatan,\n"
                + "                        dis  = dis+new.dis,\n"
                + "                        pembayaran= pembayaran+new.pembayaran,\n"
                + "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n"
                + "where supplierid=new.supplierid;\n"
                + "insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                + "(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n"
                + "update bbu set d=d + new.jumperalatan where lineid=63;\n"
                + "update bbu set k=k+new.jumperalatan where lineid=64;\n"
                + "update bbu set d=d + new.dis where lineid=7010;\n"
                + "update bbu set k=k+new.dis where lineid=15010;\n"
                + "update bbu set d=d + new.pembayaran where lineid=7001;\n"
                + "update bbu set k=k+new.pembayaran where lineid=1001;\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n"
                + "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a beliperlengkapan row is deleted, reverses it on the supplier (perlengkapan, dis,
     * pembayaran, and sisa by -jumperlengkapan + dis + pembayaran). It also reverses it on the
     * item (beli and stok by qperlengkapan, mstok by jumperlengkapan), on bbu pairs 27/32, 35/56
     * and 7002/1002, on data1.disBeliLengkap for old.tgl and on jeniskas k. The datasupplier and
     * dataperlengkapan changes fire those tables' update triggers from this class when installed;
     * these re-add the unchanged periodelalu and mawal, so their bbu rows stay as they were.
     */
    public static String beliPerlengkapanDelete() {
        return "CREATE TRIGGER `beliperlengkapan_delete` BEFORE DELETE ON `beliperlengkapan` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "perlengkapan=perlengkapan-old.jumperlengkapan,\n"
                + "dis=dis-old.dis,\n"
                + "pembayaran=pembayaran-old.pembayaran,\n"
                + "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n"
                + "where supplierid=old.supplierid;\n"
                + "update dataperlengkapan set\n"
                + "beli=beli-old.qperlengkapan,\n"
                + "stok=stok-old.qperlengkapan,\n"
                + "mstok=mstok-old.jumperlengkapan\n"
                + "where perlengkapanid=old.perlengkapanid;\n"
                + "update bbu set d=d-old.jumperlengkapan where lineid=27;\n"
                + "update bbu set k=k-old.jumperlengkapan where lineid=32;\n"
                + "update bbu set d=d-old.dis where lineid=35;\n"
                + "update bbu set k=k-old.dis where lineid=56;\n"
                + "update bbu set d=d-old.pembayaran where lineid=7002;\n"
                + "update bbu set k=k-old.pembayaran where lineid=1002;\n"
                + "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\n"
                + "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Mirror of the delete after an insert. Example: 10 units for 500 with dis 20 and pembayaran
     * 300 raise the item's stok by 10 and mstok by 500, the supplier's sisa by 180, and jeniskas k
     * on new.idkas by 300.
     */
    public static String beliPerlengkapanInsert() {
        return "CREATE TRIGGER `beliperlengkapan_insert` AFTER INSERT ON `beliperlengkapan` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "perlengkapan=perlengkapan+new.jumperlengkapan,\n"
                + "dis=dis+new.dis,\n"
                + "pembayaran=pembayaran+new.pembayaran,\n"
                + "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n"
                + "where supplierid=new.supplierid;\n"
                + "update dataperlengkapan set\n"
                + "beli=beli+new.qperlengkapan,\n"
                + "stok=stok+new.qperlengkapan,\n"
                + "mstok=mstok+new.jumperlengkapan\n"
                + "where perlengkapanid=new.perlengkapanid;\n"
                + "update bbu set d=d + new.jumperlengkapan where lineid=27;\n"
                + "update bbu set k=k+new.jumperlengkapan where lineid=32;\n"
                + "update bbu set d=d + new.dis where lineid=35;\n"
                + "update bbu set k=k+new.dis where lineid=56;\n"
                + "update bbu set d=d + new.pembayaran where lineid=7002;\n"
                + "update bbu set k=k+new.pembayaran where lineid=1002;\n"
                + "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n"
                + "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Second half of the beliperlengkapan update pair. It adds the new row's figures under
     * new.supplierid, new.perlengkapanid, new.tgl and new.idkas after beliPerlengkapanupdate1 has
     * removed the old ones.
     */
    public static String beliPerlengkapanUpdate2() {
        return "CREATE TRIGGER `beliperlengkapan_update2` AFTER UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "perlengkapan=perlengkapan+new.jumperlengkapan,\n"
                + "dis=dis+new.dis,\n"
                + "pembayaran=pembayaran+new.pembayaran,\n"
                + "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n"
                + "where supplierid=new.supplierid;\n"
                + "update dataperlengkapan set\n"
                + "beli=beli+new.qperlengkapan,\n"
                + "stok=stok+new.qperlengkapan,\n"
                + "mstok=mstok+new.jumperlengkapan\n"
                + "where perlengkapanid=new.perlengkapanid;\n"
                + "update bbu set d=d + new.jumperlengkapan where lineid=27;\n"
                + "update bbu set k=k+new.jumperlengkapan where lineid=32;\n"
                + "update bbu set d=d + new.dis where lineid=35;\n"
                + "update bbu set k=k+new.dis where lineid=56;\n"
                + "update bbu set d=d + new.pembayaran where lineid=7002;\n"
                + "update bbu set k=k+new.pembayaran where lineid=1002;\n"
                + "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n"
                + "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * First half of the pair, run before the update with the same statements as
     * beliPerlengkapanDelete, so the old amounts come off whichever supplier, item, date and cash
     * row they were on.
     */
    public static String beliPerlengkapanupdate1() {
        return "CREATE TRIGGER `beliperlengkapan_update1` BEFORE UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "perlengkapan=perlengkapan-old.jumperlengkapan,\n"
                + "dis=dis-old.dis,\n"
                + "pembayaran=pembayaran-old.pembayaran,\n"
                + "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n"
                + "where supplierid=old.supplierid;\n"
                + "update dataperlengkapan set\n"
                + "beli=beli-old.qperlengkapan,\n"
                + "stok=stok-old.qperlengkapan,\n"
                + "mstok=mstok-old.jumperlengkapan\n"
                + "where perlengkapanid=old.perlengkapanid;\n"
                + "update bbu set d=d-old.jumperlengkapan where lineid=27;\n"
                + "update bbu set k=k-old.jumperlengkapan where lineid=32;\n"
                + "update bbu set d=d-old.dis where lineid=35;\n"
                + "update bbu set k=k-old.dis where lineid=56;\n"
                + "update bbu set d=d-old.pembayaran where lineid=7002;\n"
                + "update bbu set k=k-old.pembayaran where lineid=1002;\n"
                + "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\n"
                + "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Before a beliproduk row is deleted, takes qproduk off dataproduk.beli and stok, jumproduk
     * off mstok, and reverses the supplier's produk, dis, pembayaran and sisa. It lowers bbu pairs
     * 54/31 by jumproduk, 7011/15011 by dis and 7003/1003 by pembayaran. It also removes dis from
     * data1.disBeliProduk and pembayaran from jeniskas k. With the dataproduk update triggers
     * installed, lineid 70 and 69 then hold the reduced sum(mstok).
     */
    public static String beliProdukDelete() {
        return "CREATE TRIGGER `beliproduk_delete` BEFORE DELETE ON `beliproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "beli=beli-old.qproduk,\n"
                + "stok=stok-old.qproduk,\n"
                + "mstok=mstok-old.jumproduk\n"
                + "where produkid=old.produkid;\n"
                + "update datasupplier set\n"
                + "produk=produk-old.jumproduk,\n"
                + "dis=dis-old.dis,\n"
                + "pembayaran=pembayaran-old.pembayaran,\n"
                + "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n"
                + "where supplierid=old.supplierid;\n"
                + "Update bbu set d=d-old.jumproduk where lineid=54;\n"
                + "update bbu set k=k-old.jumproduk where lineid=31;\n"
                + "update bbu set d=d-old.dis where lineid=7011;\n"
                + "update bbu set k=k-old.dis where lineid=15011;\n"
                + "update bbu set d=d-old.pembayaran where lineid=7003;\n"
                + "update bbu set k=k-old.pembayaran where lineid=1003;\n"
                + "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\n"
                + "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Adds the same figures after an insert. Example: 8 units for 240 with dis 10 and pembayaran
     * 200 raise stok by 8 and mstok by 240, sisa by 30, bbu d at 54 and k at 31 by 240, and
     * jeniskas k by 200.
     */
    public static String beliProdukInsert() {
        return "CREATE TRIGGER `beliproduk_insert` AFTER INSERT ON `beliproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "beli=beli+new.qproduk,\n"
                + "stok=stok+new.qproduk,\n"
                + "mstok=mstok+new.jumproduk\n"
                + "where produkid=new.produkid;\n"
                + "update datasupplier set\n"
                + "produk=produk+new.jumproduk,\n"
                + "dis=dis+new.dis,\n"
                + "pembayaran=pembayaran+new.pembayaran,\n"
                + "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n"
                + "where supplierid=new.supplierid;\n"
                + "Update bbu set d=d + new.jumproduk where lineid=54;\n"
                + "update bbu set k=k+new.jumproduk where lineid=31;\n"
                + "update bbu set d=d + new.dis where lineid=7011;\n"
                + "update bbu set k=k+new.dis where lineid=15011;\n"
                + "update bbu set d=d + new.pembayaran where lineid=7003;\n"
                + "update bbu set k=k+new.pembayaran where lineid=1003;\n"
                + "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n"
                + "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Removes the old row before the update using old.produkid, old.supplierid, old.tgl and
     * old.idkas; identical in effect to beliProdukDelete.
     */
    public static String beliProdukUpdate1() {
        return "CREATE TRIGGER `beliproduk_update1` BEFORE UPDATE ON `beliproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "beli=beli-old.qproduk,\n"
                + "stok=stok-old.qproduk,\n"
                + "mstok=mstok-old.jumproduk\n"
                + "where produkid=old.produkid;\n"
                + "update datasupplier set\n"
                + "produk=produk-old.jumproduk,\n"
                + "dis=dis-old.dis,\n"
                + "pembayaran=pembayaran-old.pembayaran,\n"
                + "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n"
                + "where supplierid=old.supplierid;\n"
                + "Update bbu set d=d-old.jumproduk where lineid=54;\n"
                + "update bbu set k=k-old.jumproduk where lineid=31;\n"
                + "update bbu set d=d-old.dis where lineid=7011;\n"
                + "update bbu set k=k-old.dis where lineid=15011;\n"
                + "update bbu set d=d-old.pembayaran where lineid=7003;\n"
                + "update bbu set k=k-old.pembayaran where lineid=1003;\n"
                + "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\n"
                + "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Adds the new row after the update. Editing qproduk from 8 to 6 with the same jumproduk
     * lowers dataproduk.stok by 2 overall, while mstok and the bbu rows return to their earlier
     * values.
     */
    public static String beliProdukUpdate2() {
        return "CREATE TRIGGER `beliproduk_update2` AFTER UPDATE ON `beliproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "beli=beli+new.qproduk,\n"
                + "stok=stok+new.qproduk,\n"
                + "mstok=mstok+new.jumproduk\n"
                + "where produkid=new.produkid;\n"
                + "update datasupplier set\n"
                + "produk=produk+new.jumproduk,\n"
                + "dis=dis+new.dis,\n"
                + "pembayaran=pembayaran+new.pembayaran,\n"
                + "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n"
                + "where supplierid=new.supplierid;\n"
                + "Update bbu set d=d + new.jumproduk where lineid=54;\n"
                + "update bbu set k=k+new.jumproduk where lineid=31;\n"
                + "update bbu set d=d + new.dis where lineid=7011;\n"
                + "update bbu set k=k+new.dis where lineid=15011;\n"
                + "update bbu set d=d + new.pembayaran where lineid=7003;\n"
                + "update bbu set k=k+new.pembayaran where lineid=1003;\n"
                + "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n"
                + "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a datacustomer row is deleted, takes its periodelalu off bbu d at lineid 11 and k at
     * lineid 37.
     */
    public static String dataCustomerDelete() {
        return "CREATE TRIGGER [datacustomer_delete] BEFORE DELETE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Adds new.periodelalu to the same two bbu rows after a row is inserted.
     */
    public static String dataCustomerInsert() {
        return "CREATE TRIGGER [datacustomer_insert] AFTER INSERT ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Subtracts old.periodelalu before any update of the row. The triggers here that change other
     * datacustomer columns also fire this pair, but with periodelalu unchanged the subtraction and
     * re-addition cancel.
     */
    public static String dataCustomerUpdate1() {
        return "CREATE TRIGGER [datacustomer_update1] BEFORE UPDATE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Adds new.periodelalu after the update; a change from 100 to 130 leaves both bbu rows 30
     * higher.
     */
    public static String dataCustomerUpdate2() {
        return "CREATE TRIGGER [datacustomer_update2] AFTER UPDATE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Before a dataperlengkapan row is deleted, lowers bbu d at lineid 26 and k at lineid 39 by
     * its mawal.
     */
    public static String dataPerlengkapanDelete() {
        return "CREATE TRIGGER `dataperlengkapan_delete` BEFORE DELETE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=26;\n"
                + "update bbu set k=k-old.mawal where lineid=39;\n"
                + "end";
    }

    /**
     * Raises the same two bbu columns by new.mawal after a row is inserted.
     */
    public static String dataPerlengkapanInsert() {
        return "CREATE TRIGGER `dataperlengkapan_insert` AFTER INSERT ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=26;\n"
                + "update bbu set k=k+new.mawal where lineid=39;\n"
                + "end";
    }

    /**
     * Subtracts old.mawal before each update of a dataperlengkapan row, including the updates made
     * by the beliperlengkapan and bebanperlengkapan triggers here.
     */
    public static String dataPerlengkapanUpdate1() {
        return "CREATE TRIGGER `dataperlengkapan_update1` BEFORE UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=26;\n"
                + "update bbu set k=k-old.mawal where lineid=39;\n"
                + "end";
    }

    /**
     * Adds new.mawal after the update, so only a real change of mawal moves lineid 26 and 39.
     */
    public static String dataPerlengkapanUpdate2() {
        return "CREATE TRIGGER `dataperlengkapan_update2` AFTER UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=26;\n"
                + "update bbu set k=k+new.mawal where lineid=39;\n"
                + "end";
    }

    /**
     * Before a datasupplier row is deleted, lowers bbu d at lineid 43 and k at lineid 29 by its
     * periodelalu.
     */
    public static String dataSupplierDelete() {
        return "CREATE TRIGGER `datasupplier_delete` BEFORE DELETE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.periodelalu where lineid=43;\n"
                + "update bbu set k=k-old.periodelalu where lineid=29;\n"
                + "end";
    }

    /**
     * Raises the same bbu rows by new.periodelalu. It is declared BEFORE INSERT but reads only new
     * values, so the sums match an AFTER trigger.
     */
    public static String dataSupplierInsert() {
        return "CREATE TRIGGER `datasupplier_insert` BEFORE INSERT ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.periodelalu where lineid=43;\n"
                + "update bbu set k=k+new.periodelalu where lineid=29;\n"
                + "end";
    }

    /**
     * Subtracts old.periodelalu before each update, which also happens whenever the payment and
     * purchase triggers here change a supplier's totals.
     */
    public static String dataSupplierUpdate1() {
        return "CREATE TRIGGER `datasupplier_update1` BEFORE UPDATE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.periodelalu where lineid=43;\n"
                + "update bbu set k=k-old.periodelalu where lineid=29;\n"
                + "end";
    }

    /**
     * Re-adds new.periodelalu after the update; when periodelalu is unchanged, the pair cancels.
     */
    public static String dataSupplierUpdate2() {
        return "CREATE TRIGGER `datasupplier_update2` AFTER UPDATE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.periodelalu where lineid=43;\n"
                + "update bbu set k=k+new.periodelalu where lineid=29;\n"
                + "end";
    }

    /**
     * Before a dataproduk row is deleted, lowers bbu d at lineid 18 and k at lineid 38 by its
     * mawal; dataprodukDelete2 handles the sum-based rows.
     */
    public static String dataprodukDelete() {
        return "CREATE TRIGGER `dataproduk_delete` BEFORE DELETE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=18;\n"
                + "update bbu set k=k-old.mawal where lineid=38;\n"
                + "end";
    }

    /**
     * After the dataproduk row is gone, resets bbu d at lineid 70 and k at lineid 69 to sum(mstok)
     * over the remaining rows. With none left, sum() returns NULL and both become NULL.
     */
    public static String dataprodukDelete2() {
        return "CREATE TRIGGER `dataproduk_delete2` AFTER DELETE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    /**
     * Adds new.mawal to lineid 18 and 38 and resets lineid 70 and 69 to sum(mstok). The sum
     * includes the new row because the trigger runs after the insert.
     */
    public static String dataprodukInsert() {
        return "CREATE TRIGGER `dataproduk_insert` AFTER INSERT ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=18;\n"
                + "update bbu set k=k+new.mawal where lineid=38;\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    /**
     * Subtracts old.mawal from lineid 18 and 38 before an update. It leaves lineid 70 and 69 alone
     * because dataprodukUpdate2 recomputes those from scratch.
     */
    public static String dataprodukUpdate1() {
        return "CREATE TRIGGER `dataproduk_update1` BEFORE UPDATE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=18;\n"
                + "update bbu set k=k-old.mawal where lineid=38;\n"
                + "end";
    }

    /**
     * Re-adds new.mawal and recomputes sum(mstok) after the update. This keeps lineid 70 and 69
     * current whenever the jualproduk, beliproduk, bebanproduk and priveproduk triggers here
     * change dataproduk.mstok. Example: two rows with mstok 300 and 200, where one jualproduk
     * lowers the first by 50, leave both bbu rows at 450.
     */
    public static String dataprodukUpdate2() {
        return "CREATE TRIGGER `dataproduk_update2` AFTER UPDATE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=18;\n"
                + "update bbu set k=k+new.mawal where lineid=38;\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    /**
     * Before a jualproduk row is deleted, returns qproduk to dataproduk.stok, lowers jual and adds
     * mjualproduk back to mstok. It reverses four bbu pairs: 12/51 by jumproduk, 53/16 by dis,
     * 1005/2005 by penerimaan and 212/1612 by jumbeban. It also lowers jeniskas d by penerimaan.
     */
    public static String jualProdukDelete() {
        // On data1 for old.tgl, a single statement lowers jualproduk, disJual, mjualproduk and
        // bebanckas. On the customer it lowers produk, dis, bebankas and penerimaan, and takes
        // jumproduk + jumbeban - dis - penerimaan off sisa. Example: jumproduk 1000, jumbeban 50,
        // dis 100 and penerimaan 600 reduce sisa by 350.
        return "CREATE TRIGGER `jualproduk_delete` BEFORE DELETE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "jual = jual - old.qproduk,\n"
                + "stok = stok + old.qproduk,\n"
                + "mstok = mstok + old.mjualproduk\n"
                + "where produkid = old.produkid;\n"
                + "  UPDATE bbu set d = d - old.jumproduk where lineid=12;\n"
                + "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n"
                + "  UPDATE bbu set d = d - old.dis where lineid = 53;\n"
                + "  UPDATE bbu set k = k - old.dis where lineid = 16;\n"
                + "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n"
                + "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n"
                + "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n"
                + "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n"
                + "where tgl = old.tgl;\n"
                + "update datacustomer set\n"
                + "produk = produk - old.jumproduk,\n"
                + "dis = dis - old.dis,\n"
                + "bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n"
                + "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n"
                + "where customerid = old.customerid;\n"
                + "end";
    }

    /**
     * Applies each figure with the opposite sign after a row is inserted. mstok drops by
     * mjualproduk while the bbu and data1 jualproduk columns use jumproduk, so the two amounts of
     * one row land in different places. With the dataproduk update triggers installed, lineid 70
     * and 69 follow the lowered sum(mstok).
     */
    public static String jualProdukInsert() {
        return "CREATE TRIGGER `jualproduk_insert` AFTER INSERT ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "  jual=jual+new.qproduk,\n"
                + "  stok=stok-new.qproduk,\n"
                + "  mstok=mstok-new.mjualproduk\n"
                + "where produkid=new.produkid;\n"
                + "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n"
                + "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n"
                + "UPDATE bbu set d = d + new.dis where lineid = 53;\n"
                + "UPDATE bbu set k = k + new.dis where lineid = 16;\n"
                + "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n"
                + "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n"
                + "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n"
                + "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n"
                + "where tgl=new.tgl;\n"
                + "update datacustomer set\n"
                + "  produk = produk + new.jumproduk,\n"
                + "  dis = dis + new.dis,\n"
                + "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n"
                + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                + "where customerid = new.customerid;\n"
                + "end";
    }

    /**
     * Reverses the old row before the update against old.produkid, old.idkas, old.tgl and
     * old.customerid, with the same statements as jualProdukDelete.
     */
    public static String jualProdukUpdate1() {
        return "CREATE TRIGGER `jualproduk_update1` BEFORE UPDATE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "jual = jual - old.qproduk,\n"
                + "stok = stok + old.qproduk,\n"
                + "mstok = mstok + old.mjualproduk\n"
                + "where produkid = old.produkid;\n"
                + "  UPDATE bbu set d = d-old.jumproduk where lineid=12;\n"
                + "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n"
                + "  UPDATE bbu set d = d - old.dis where lineid = 53;\n"
                + "  UPDATE bbu set k = k - old.dis where lineid = 16;\n"
                + "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n"
                + "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n"
                + "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n"
                + "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n"
                + "where tgl = old.tgl;\n"
                + "update datacustomer set\n"
                + "produk = produk - old.jumproduk,\n"
                + "dis = dis - old.dis,\n"
                + "bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n"
                + "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n"
                + "where customerid = old.customerid;\n"
                + "end";
    }

    /**
     * Re-applies the row from new.* after the update. Raising penerimaan from 600 to 800 with
     * everything else unchanged nets +200 on jeniskas d and on bbu lineid 1005 and 2005, and -200
     * on the customer's sisa.
     */
    public static String jualProdukUpdate2() {
        return "CREATE TRIGGER `jualproduk_update2` AFTER UPDATE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "  jual=jual+new.qproduk,\n"
                + "  stok=stok-new.qproduk,\n"
                + "  mstok=mstok-new.mjualproduk\n"
                + "where produkid=new.produkid;\n"
                + "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n"
                + "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n"
                + "UPDATE bbu set d = d + new.dis where lineid = 53;\n"
                + "UPDATE bbu set k = k + new.dis where lineid = 16;\n"
                + "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n"
                + "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n"
                + "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n"
                + "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n"
                + "where tgl=new.tgl;\n"
                + "update datacustomer set\n"
                + "  produk = produk + new.jumproduk,\n"
                + "  dis = dis + new.dis,\n"
                + "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n"
                + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                + "where customerid = new.customerid;\n"
                + "end";
    }

    /**
     * After a kasawal row is deleted, resets bbu d at lineid 1 and k at lineid 41 to sum(nilai)
     * over the rows that remain, and lowers jeniskas d on old.idkas by old.nilai. Deleting the
     * last row makes sum() NULL, so both bbu columns become NULL.
     */
    public static String kasAwalDelete() {
        return "CREATE TRIGGER `kasawal_delete` AFTER DELETE ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d - old.nilai where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * After an insert, recomputes the same sum, now including the new row, and raises jeniskas d
     * on new.idkas by new.nilai.
     */
    public static String kasAwalInsert() {
        return "CREATE TRIGGER `kasawal_insert` AFTER INSERT ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d + new.nilai where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * A single AFTER UPDATE trigger covers edits. The bbu rows are recomputed from the table, so
     * they need no BEFORE half, while jeniskas gets old.nilai removed from old.idkas and new.nilai
     * added to new.idkas. Example: moving a 500 row to another idkas with nilai raised to 600
     * lowers the first row's d by 500 and raises the second's by 600.
     */
    public static String kasAwalUpdate() {
        return "CREATE TRIGGER `kasawal_update` AFTER UPDATE ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d - old.nilai where idkas = old.idkas;\n"
                + "update jeniskas set d = d + new.nilai where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a pendapatan row is deleted, reverses it on the customer (pendapatan, dis,
     * penerimaan, and sisa by jumpendapatan - dis - penerimaan). It also reverses it on bbu pairs
     * 14/49, 13009/2009 and 1006/2006, on data1.pendapatan and disPendapatan for old.tgl, and on
     * jeniskas d for old.idkas.
     */
    public static String pendapatanDelete() {
        return "CREATE TRIGGER `pendapatan_delete` BEFORE DELETE ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "dis=dis-old.dis,\n"
                + "penerimaan=penerimaan-old.penerimaan,\n"
                + "sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k-old.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d-old.dis where lineid=13009;\n"
                + "update bbu set k=k-old.dis where lineid=2009;\n"
                + "update bbu set d=d-old.penerimaan where lineid=1006;\n"
                + "update bbu set k=k-old.penerimaan where lineid=2006;\n"
                + "update data1 set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "disPendapatan=disPendapatan-old.dis\n"
                + "where tgl=old.tgl;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Adds the same amounts after an insert; for jumpendapatan 400, dis 40 and penerimaan 300, the
     * customer's sisa grows by 60.
     */
    public static String pendapatanInsert() {
        return "CREATE TRIGGER `pendapatan_insert` AFTER INSERT ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan+new.jumpendapatan,\n"
                + "dis=dis+new.dis,\n"
                + "penerimaan=penerimaan+new.penerimaan,\n"
                + "sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k+new.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d + new.dis where lineid=13009;\n"
                + "update bbu set k=k+new.dis where lineid=2009;\n"
                + "update bbu set d=d + new.penerimaan where lineid=1006;\n"
                + "update bbu set k=k+new.penerimaan where lineid=2006;\n"
                + "update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * First half of the update pair, with the statements of pendapatanDelete. Running it before
     * the change lets an entry moved to another customer or date be removed from the original.
     */
    public static String pendapatanUpdate1() {
        return "CREATE TRIGGER `pendapatan_update1` BEFORE UPDATE ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "dis=dis-old.dis,\n"
                + "penerimaan=penerimaan-old.penerimaan,\n"
                + "sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k-old.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d-old.dis where lineid=13009;\n"
                + "update bbu set k=k-old.dis where lineid=2009;\n"
                + "update bbu set d=d-old.penerimaan where lineid=1006;\n"
                + "update bbu set k=k-old.penerimaan where lineid=2006;\n"
                + "update data1 set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "disPendapatan=disPendapatan-old.dis\n"
                + "where tgl=old.tgl;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Second half, adding new.* after the change. The datacustomer update also fires the
     * datacustomer triggers here, which cancel because periodelalu is left alone.
     */
    public static String pendapatanUpdate2() {
        return "CREATE TRIGGER `pendapatan_update2` AFTER UPDATE ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan+new.jumpendapatan,\n"
                + "dis=dis+new.dis,\n"
                + "penerimaan=penerimaan+new.penerimaan,\n"
                + "sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k+new.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d + new.dis where lineid=13009;\n"
                + "update bbu set k=k+new.dis where lineid=2009;\n"
                + "update bbu set d=d + new.penerimaan where lineid=1006;\n"
                + "update bbu set k=k+new.penerimaan where lineid=2006;\n"
                + "update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a peralatanawal row is deleted, removes its penyusutan amounts from
     * data1.bebanperalatan using the dataperalatan row with the same peralatanid: penyusutanakhir
     * on tglpenyusutanakhir, and penyusutan on each date from tgl up to that date. It then deletes
     * that dataperalatan row; the data1 steps must come first because they read it. It lowers bbu
     * lineid 28 d and 40 k by mawal, and 80 d and 65 k by mawal - estimasi (written -mawal +
     * estimasi): 400 for mawal 1000 and estimasi 600.
     */
    public static String peralatanAwalDelete() {
        return "CREATE TRIGGER `peralatanawal_delete` BEFORE DELETE ON `peralatanawal` FOR EACH ROW begin\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n"
                + "delete from dataperalatan where peralatanid=old.peralatanid;\n"
                + "update bbu set d=d-old.mawal where lineid=28;\n"
                + "update bbu set k=k-old.mawal where lineid=40;\n"
                + "update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n"
                + "update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n"
                + "end";
    }

    /**
     * After the delete, resets bbu lineid 68 and 75 to sum(totalpenyusutan), which no longer
     * includes the dataperalatan row removed by the BEFORE trigger.
     */
    public static String peralatanAwalDelete2() {
        return "CREATE TRIGGER `peralatanawal_delete2` AFTER DELETE ON `peralatanawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "end";
    }

    /**
     * After a peralatanawal row is inserted, creates its dataperalatan row: harsat from harga,
     * mstok from mawal, stok from qawal, penyusutan also in penyusutanakhir, estimasi,
     * tglpenyusutanakhir set to tgl, and every accumulated column at zero. It then raises the bbu
     * pairs at 28/40 by mawal and 80/65 by mawal - estimasi. Finally it resets 68/75 to
     * sum(totalpenyusutan), to which the new row adds zero.
     */
    public static String peralatanAwalInsert() {
        return "CREATE TRIGGER `peralatanawal_insert` AFTER INSERT ON `peralatanawal` FOR EACH ROW begin\n"
                + "insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                + "(new.idperusahaan, new.tgl, new.peralatanid, new.kode, new.namaperalatan, new.harga, new.mawal, new.qawal, new.penyusutan, new.penyusutan, new.estimasi, new.tgl, 0, 0, 0, 0, 0);\n"
                + "update bbu set d=d + new.mawal where lineid=28;\n"
                + "update bbu set k=k+new.mawal where lineid=40;\n"
                + "update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n"
                + "update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "end";
    }

    /**
     * Runs the statements of peralatanAwalDelete before an update, so peralatanAwalUpdate2
     * rebuilds the dataperalatan row instead of editing it. Any damage or totalpenyusutan figures
     * recorded on that row are replaced by zeros in the rebuild.
     */
    public static String peralatanAwalUpdate1() {
        return "CREATE TRIGGER `peralatanawal_update1` BEFORE UPDATE ON `peralatanawal` FOR EACH ROW begin\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                + "update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n"
                + "delete from dataperalatan where peralatanid=old.peralatanid;\n"
                + "update bbu set d=d-old.mawal where lineid=28;\n"
                + "update bbu set k=k-old.mawal where lineid=40;\n"
                + "update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n"
                + "update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n"
                + "end";
    }

    /**
     * Same as peralatanAwalInsert but run after an update: it recreates the dataperalatan row from
     * the new values and re-adds mawal and mawal - estimasi to the bbu pairs.
     */
    public static String peralatanAwalUpdate2() {
        return "CREATE TRIGGER `peralatanawal_update2` AFTER UPDATE ON `peralatanawal` FOR EACH ROW begin\n"
                + "insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                + "          (new.idperusahaan, new.tgl,new.peralatanid,new.kode, new.namaperalatan, new.harga,new.mawal,new.qawal,new.penyusutan,new.penyusutan,new.estimasi,new.tgl,0,0,0,0,0);\n"
                + "update bbu set d=d + new.mawal where lineid=28;\n"
                + "update bbu set k=k+new.mawal where lineid=40;\n"
                + "update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n"
                + "update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n"
                + "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                + "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                + "end";
    }

    /**
     * Before a piutangkas row is deleted, lowers three things by jum: the customer's piutangkas
     * and sisa, bbu d at lineid 15 and k at lineid 8, and jeniskas k on old.idkas.
     */
    public static String piutangKasDelete() {
        return "CREATE TRIGGER `piutangkas_delete` BEFORE DELETE ON `piutangkas` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "piutangkas=piutangkas-old.jum,\n"
                + "sisa=sisa-old.jum\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jum where lineid=15;\n"
                + "update bbu set k=k-old.jum where lineid=8;\n"
                + "update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * BEFORE INSERT counterpart: raises the customer's piutangkas and sisa together by new.jum, so
     * sisa rises here while terimapiutang lowers it. The same bbu and jeniskas columns also rise.
     */
    public static String piutangKasInsert() {
        return "CREATE TRIGGER `piutangkas_insert` BEFORE INSERT ON `piutangkas` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "piutangkas=piutangkas+new.jum,\n"
                + "sisa=sisa+new.jum\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jum where lineid=15;\n"
                + "update bbu set k=k+new.jum where lineid=8;\n"
                + "update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Removes old.jum from old.customerid and old.idkas before the update.
     */
    public static String piutangKasUpdate1() {
        return "CREATE TRIGGER `piutangkas_update1` BEFORE UPDATE ON `piutangkas` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "piutangkas=piutangkas-old.jum,\n"
                + "sisa=sisa-old.jum\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jum where lineid=15;\n"
                + "update bbu set k=k-old.jum where lineid=8;\n"
                + "update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Adds new.jum to new.customerid and new.idkas after the update; jum edited from 250 to 200
     * nets -50 on every column touched.
     */
    public static String piutangKasUpdate2() {
        return "CREATE TRIGGER `piutangkas_update2` AFTER UPDATE ON `piutangkas` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "piutangkas=piutangkas+new.jum,\n"
                + "sisa=sisa+new.jum\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jum where lineid=15;\n"
                + "update bbu set k=k+new.jum where lineid=8;\n"
                + "update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a privekas row is deleted, lowers four totals by jumlah: data1.privekas for old.tgl,
     * bbu d at lineid 44, bbu k at lineid 9, and jeniskas k on old.idkas.
     */
    public static String priveKasDelete() {
        return "CREATE TRIGGER `privekas_delete` BEFORE DELETE ON `privekas` FOR EACH ROW begin\n"
                + "update data1 set\n"
                + "privekas=privekas-old.jumlah where tgl=old.tgl;\n"
                + "update bbu set d=d-old.jumlah where lineid=44;\n"
                + "update bbu set k=k-old.jumlah where lineid=9;\n"
                + "update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * After an insert, raises the same four totals by new.jumlah, updating bbu before data1; the
     * order does not change the result.
     */
    public static String priveKasInsert() {
        return "CREATE TRIGGER `privekas_insert` AFTER INSERT ON `privekas` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.jumlah where lineid=44;\n"
                + "update bbu set k=k+new.jumlah where lineid=9;\n"
                + "update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n"
                + "update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * First half of the update pair, identical to priveKasDelete.
     */
    public static String priveKasUpdate1() {
        return "CREATE TRIGGER `privekas_update1` BEFORE UPDATE ON `privekas` FOR EACH ROW begin\n"
                + "update data1 set\n"
                + "privekas=privekas-old.jumlah where tgl=old.tgl;\n"
                + "update bbu set d=d-old.jumlah where lineid=44;\n"
                + "update bbu set k=k-old.jumlah where lineid=9;\n"
                + "update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Second half, identical to priveKasInsert, so moving an entry to another date or cash row
     * shifts its jumlah across.
     */
    public static String priveKasUpdate2() {
        return "CREATE TRIGGER `privekas_update2` AFTER UPDATE ON `privekas` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.jumlah where lineid=44;\n"
                + "update bbu set k=k+new.jumlah where lineid=9;\n"
                + "update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n"
                + "update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a priveproduk row is deleted, lowers data1.priveproduk on old.tgl, bbu d at lineid 45
     * and bbu k at lineid 21 by nilaiproduk. On the dataproduk row it lowers prive by qproduk and
     * adds qproduk back to stok and nilaiproduk back to mstok.
     */
    public static String priveProdukDelete() {
        return "CREATE TRIGGER `priveproduk_delete` BEFORE DELETE ON `priveproduk` FOR EACH ROW begin\n"
                + "update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n"
                + "update bbu set d=d-old.nilaiproduk where lineid=45;\n"
                + "update bbu set k=k-old.nilaiproduk where lineid=21;\n"
                + "update dataproduk set\n"
                + "prive=prive-old.qproduk,\n"
                + "stok=stok+old.qproduk,\n"
                + "mstok=mstok+old.nilaiproduk\n"
                + "where produkid=old.produkid;\n"
                + "end";
    }

    /**
     * Applies the reverse after an insert: 2 units valued 60 taken from stok 10 and mstok 300
     * leave 8 and 240. The dataproduk update triggers then carry the new sum(mstok) to lineid 70
     * and 69.
     */
    public static String priveProdukInsert() {
        return "CREATE TRIGGER `priveproduk_insert` AFTER INSERT ON `priveproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.nilaiproduk where lineid=45;\n"
                + "update bbu set k=k+new.nilaiproduk where lineid=21;\n"
                + "update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n"
                + "update dataproduk set\n"
                + "prive=prive+new.qproduk,\n"
                + "stok=stok-new.qproduk,\n"
                + "mstok=mstok-new.nilaiproduk\n"
                + "where produkid=new.produkid;\n"
                + "end";
    }

    /**
     * Reverses the old row before an update, with the same statements as priveProdukDelete.
     */
    public static String priveProdukUpdate1() {
        return "CREATE TRIGGER `priveproduk_update1` BEFORE UPDATE ON `priveproduk` FOR EACH ROW begin\n"
                + "update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n"
                + "update bbu set d=d-old.nilaiproduk where lineid=45;\n"
                + "update bbu set k=k-old.nilaiproduk where lineid=21;\n"
                + "update dataproduk set\n"
                + "prive=prive-old.qproduk,\n"
                + "stok=stok+old.qproduk,\n"
                + "mstok=mstok+old.nilaiproduk\n"
                + "where produkid=old.produkid;\n"
                + "end";
    }

    /**
     * Applies the new row after the update, with the same statements as priveProdukInsert.
     */
    public static String priveProdukUpdate2() {
        return "CREATE TRIGGER `priveproduk_update2` AFTER UPDATE ON `priveproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.nilaiproduk where lineid=45;\n"
                + "update bbu set k=k+new.nilaiproduk where lineid=21;\n"
                + "update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n"
                + "update dataproduk set\n"
                + "prive=prive+new.qproduk,\n"
                + "stok=stok-new.qproduk,\n"
                + "mstok=mstok-new.nilaiproduk\n"
                + "where produkid=new.produkid;\n"
                + "end";
    }

    /**
     * After a selisihkas row is deleted, reverses both of its figures. lebih comes off bbu d at
     * lineid 3 and k at lineid 47, and kurang comes off bbu d at lineid 48 and k at lineid 5. Both
     * also come off the data1 sellebih and selkurang columns on old.tgl, and off jeniskas, where
     * one statement takes kurang off k and lebih off d. It reads only old.*, so firing after the
     * delete gives the same totals as firing before.
     */
    public static String selisihKasDelete() {
        return "CREATE TRIGGER `selisihkas_delete` AFTER DELETE ON `selisihkas` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.lebih where lineid=3;\n"
                + "update bbu set k=k-old.lebih where lineid=47;\n"
                + "update bbu set d=d-old.kurang where lineid=48;\n"
                + "update bbu set k=k-old.kurang where lineid=5;\n"
                + "update data1 set\n"
                + "sellebih=sellebih-old.lebih,\n"
                + "selkurang=selkurang-old.kurang\n"
                + "where tgl=old.tgl;\n"
                + "update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Adds new.lebih and new.kurang to the same places; a row with lebih 15 and kurang 0 raises
     * jeniskas d by 15 and leaves k unchanged.
     */
    public static String selisihKasInsert() {
        return "CREATE TRIGGER `selisihkas_insert` AFTER INSERT ON `selisihkas` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.lebih where lineid=3;\n"
                + "update bbu set k=k+new.lebih where lineid=47;\n"
                + "update bbu set d=d + new.kurang where lineid=48;\n"
                + "update bbu set k=k+new.kurang where lineid=5;\n"
                + "update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n"
                + "update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Subtracts the old lebih and kurang before an update, as selisihKasDelete does.
     */
    public static String selisihKasUpdate1() {
        return "CREATE TRIGGER `selisihkas_update1` BEFORE UPDATE ON `selisihkas` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.lebih where lineid=3;\n"
                + "update bbu set k=k-old.lebih where lineid=47;\n"
                + "update bbu set d=d-old.kurang where lineid=48;\n"
                + "update bbu set k=k-old.kurang where lineid=5;\n"
                + "update data1 set\n"
                + "sellebih=sellebih-old.lebih,\n"
                + "selkurang=selkurang-old.kurang\n"
                + "where tgl=old.tgl;\n"
                + "update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Adds the new lebih and kurang after the update; editing lebih from 15 to 10 nets -5 on
     * lineid 3, lineid 47, sellebih and jeniskas d.
     */
    public static String selisihKasUpdate2() {
        return "CREATE TRIGGER `selisihkas_update2` AFTER UPDATE ON `selisihkas` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.lebih where lineid=3;\n"
                + "update bbu set k=k+new.lebih where lineid=47;\n"
                + "update bbu set d=d + new.kurang where lineid=48;\n"
                + "update bbu set k=k+new.kurang where lineid=5;\n"
                + "update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n"
                + "update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a terimapiutang row is deleted, lowers the customer's penerimaan by jum and raises
     * sisa by jum. It also lowers bbu d at lineid 1007, bbu k at 2007 and jeniskas d on old.idkas.
     */
    public static String terimaPiutangDelete() {
        return "CREATE TRIGGER `terimapiutang_delete` BEFORE DELETE ON `terimapiutang` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "penerimaan=penerimaan-old.jum,\n"
                + "sisa=sisa+old.jum\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jum where lineid=1007;\n"
                + "update bbu set k=k-old.jum where lineid=2007;\n"
                + "update jeniskas set d = d - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * BEFORE INSERT: raises penerimaan and lowers sisa by new.jum. Example: a customer at sisa 350
     * with a jum of 200 is left at 150, while jeniskas d on new.idkas and bbu lineid 1007 and 2007
     * rise by 200.
     */
    public static String terimaPiutangInsert() {
        return "CREATE TRIGGER `terimapiutang_insert` BEFORE INSERT ON `terimapiutang` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "penerimaan=penerimaan+new.jum,\n"
                + "sisa =sisa-new.jum\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jum where lineid=1007;\n"
                + "update bbu set k=k+new.jum where lineid=2007;\n"
                + "update jeniskas set d = d + new.jum where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * First half of the update pair, reversing old.jum on old.customerid and old.idkas.
     */
    public static String terimaPiutangUpdate1() {
        return "CREATE TRIGGER `terimapiutang_update1` BEFORE UPDATE ON `terimapiutang` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "penerimaan=penerimaan-old.jum,\n"
                + "sisa=sisa+old.jum\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jum where lineid=1007;\n"
                + "update bbu set k=k-old.jum where lineid=2007;\n"
                + "update jeniskas set d = d - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Second half, applying new.jum on new.customerid and new.idkas after the update.
     */
    public static String terimaPiutangUpdate2() {
        return "CREATE TRIGGER `terimapiutang_update2` AFTER UPDATE ON `terimapiutang` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "penerimaan=penerimaan+new.jum,\n"
                + "sisa =sisa-new.jum\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jum where lineid=1007;\n"
                + "update bbu set k=k+new.jum where lineid=2007;\n"
                + "update jeniskas set d = d + new.jum where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Before a transferkas row is deleted, lowers by jum the k of the jeniskas row whose idkas is
     * sumber and the d of the row whose idkas is tujuan; no bbu row is touched. If sumber and
     * tujuan are the same idkas, both columns of that one row move.
     */
    public static String transferKasDelete() {
        return "CREATE TRIGGER [transferkas_delete] BEFORE DELETE ON [transferkas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  update jeniskas set k = k - old.jum where idkas = old.sumber;\n"
                + "  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n"
                + "END";
    }

    /**
     * After an insert, raises k on sumber and d on tujuan by jum; a jum of 100 raises each by 100.
     */
    public static String transferKasInsert() {
        return "CREATE TRIGGER [transferkas_insert] AFTER INSERT ON [transferkas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  update jeniskas set k = k + new.jum where idkas = new.sumber;\n"
                + "  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n"
                + "END";
    }

    /**
     * Reverses the old row against old.sumber and old.tujuan before an update.
     */
    public static String transferKasUpdate1() {
        return "CREATE TRIGGER [transferkas_update1] BEFORE UPDATE ON [transferkas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  update jeniskas set k = k - old.jum where idkas = old.sumber;\n"
                + "  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n"
                + "END";
    }

    /**
     * Applies the new row after the update, so pointing it at another tujuan moves its d amount
     * from the old jeniskas row to the new one.
     */
    public static String transferKasUpdate2() {
        return "CREATE TRIGGER [transferkas_update2] AFTER UPDATE ON [transferkas] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  update jeniskas set k = k + new.jum where idkas = new.sumber;\n"
                + "  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n"
                + "END";
    }

    /**
     * Before a utangkas row is deleted, lowers by jum the supplier's kas and sisa, bbu d at lineid
     * 1008, bbu k at 7008, and jeniskas d on old.idkas.
     */
    public static String utangKasDelete() {
        return "CREATE TRIGGER `utangkas_delete` BEFORE DELETE ON `utangkas` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "kas=kas-old.jum,\n"
                + "sisa=sisa-old.jum\n"
                + "where supplierid=old.supplierid;\n"
                + "update bbu set d=d-old.jum where lineid=1008;\n"
                + "update bbu set k=k-old.jum where lineid=7008;\n"
                + "update jeniskas set d = d - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * BEFORE INSERT: raises kas and sisa together by new.jum, and raises jeniskas d, where
     * bayarutang raises k instead. A jum of 300 raises sisa and jeniskas d by 300 each.
     */
    public static String utangKasInsert() {
        return "CREATE TRIGGER `utangkas_insert` BEFORE INSERT ON `utangkas` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "kas=kas+new.jum,\n"
                + "sisa=sisa+new.jum\n"
                + "where supplierid=new.supplierid;\n"
                + "update bbu set d=d + new.jum where lineid=1008;\n"
                + "update bbu set k=k+new.jum where lineid=7008;\n"
                + "update jeniskas set d = d + new.jum where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Reverses old.jum before an update, as utangKasDelete does.
     */
    public static String utangKasUpdate1() {
        return "CREATE TRIGGER `utangkas_update1` BEFORE UPDATE ON `utangkas` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "kas=kas-old.jum,\n"
                + "sisa=sisa-old.jum\n"
                + "where supplierid=old.supplierid;\n"
                + "update bbu set d=d-old.jum where lineid=1008;\n"
                + "update bbu set k=k-old.jum where lineid=7008;\n"
                + "update jeniskas set d = d - old.jum where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Adds new.jum after the update; together with update1, a change from 300 to 350 nets +50 on
     * kas, sisa, both bbu rows and jeniskas d.
     */
    public static String utangKasUpdate2() {
        return "CREATE TRIGGER `utangkas_update2` AFTER UPDATE ON `utangkas` FOR EACH ROW begin\n"
                + "update datasupplier set\n"
                + "kas=kas+new.jum,\n"
                + "sisa=sisa+new.jum\n"
                + "where supplierid=new.supplierid;\n"
                + "update bbu set d=d + new.jum where lineid=1008;\n"
                + "update bbu set k=k+new.jum where lineid=7008;\n"
                + "update jeniskas set d = d + new.jum where idkas = new.idkas;\n"
                + "end";
    }
}
