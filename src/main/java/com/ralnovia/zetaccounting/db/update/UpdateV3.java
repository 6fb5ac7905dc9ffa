/*
 * Builds, as SQL strings, the triggers that keep equipment damage bookkeeping in step with the
 * bebanperalatanrusak table. Inserting a damage row moves units from stock into the damaged totals
 * on dataperalatan, records the charge in dataperalatanrusak, and posts amounts to data1, bbu and
 * jeniskas; deleting a row reverses those postings. An update is handled in two steps: a BEFORE
 * UPDATE trigger reverses the old row, then an AFTER UPDATE trigger posts the new row, and their
 * bodies repeat the delete and insert bodies. Each reversal only undoes what the matching posting
 * did while the two stay arithmetically symmetric, so a change to one body has to be mirrored in
 * its counterpart.
 */
package com.ralnovia.zetaccounting.db.update;

public class UpdateV3 {
    /**
     * Returns the BEFORE DELETE trigger that undoes one damage record. Amounts are read from the
     * linked dataperalatanrusak row, so that row is deleted only after every statement that
     * selects its jumlah. The per-unit share penyusutanrusak/qrusak is taken before qrusak is
     * lowered, which is why penyusutanrusak is updated ahead of qrusak. For example,
     * penyusutanrusak 6 and qrusak 3 give 2 per unit; removing a 1-unit record takes 2 off
     * penyusutanrusak and then sets qrusak to 2.
     */
    public static String bebanPeralatanRusakDelete1() {
        // stok rises by old.qrusak while qrusak falls by the same count, so stok+qrusak keeps its
        // value and the rate penyusutan/(stok+qrusak) used for penyusutanakhir is unaffected by
        // running after those updates. The remaining-days term, days from old.tgl to
        // tglpenyusutanakhir times the record's share, is subtracted from estimasi and added to
        // totalpenyusutan only when tglpenyusutanakhir is later than old.tgl. The bbu rows with
        // lineid 68 and 75 are then rebuilt from the summed totalpenyusutan.
        return "CREATE TRIGGER `bebanperalatanrusak_delete1` BEFORE DELETE ON `bebanperalatanrusak` FOR EACH ROW\n" +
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
                "update jeniskas set d = d - old.asuransi where idkas = old.idkas;\n" +
                "delete from dataperalatanrusak where rusakid = old.rusakid;\n" +
                "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n" +
                "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n" +
                "end";
    }

    /**
     * Returns the BEFORE INSERT trigger that posts one damage record of new.qrusak units for
     * new.peralatanid. The charge starts as the units' share of estimasi less the insurance
     * amount. When tglpenyusutanakhir is later than new.tgl, it grows by the per-unit rate
     * penyusutan/(stok+qrusak) times new.qrusak times the day count. For example, estimasi 1000,
     * stok 4, asuransi 50 and one unit give 250 minus 50, so 200; with penyusutan 8, stok+qrusak 4
     * and 10 days left, 2 times 1 times 10 adds 20, giving 220.
     */
    public static String bebanPeralatanRusakInsert1() {
        // Every statement that reads estimasi, stok or tglpenyusutanakhir runs before those
        // columns change near the end, so each uses pre-insert values. estimasi is lowered only
        // after bebanrusak has used it. tglpenyusutanakhir moves to new.tgl when the units empty
        // the stock, and this happens before stok is decremented, so stok - new.qrusak = 0 still
        // tests the old stock. The dataperalatan updates that divide by stok, and the first data1
        // update, only touch rows with stok > 0. jeniskas receives the insurance amount for
        // new.idkas.
        return "CREATE TRIGGER `bebanperalatanrusak_insert1` BEFORE INSERT ON `bebanperalatanrusak` FOR EACH ROW\n" +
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
                "            (tgl, rusakid, peralatanid, jumlah) values\n" +
                "            (new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n" +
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
                "update jeniskas set d = d + new.asuransi where idkas = new.idkas;\n" +
                "end";
    }

    /**
     * Returns the BEFORE UPDATE trigger that reverses the row's old values with the same
     * statements as the delete trigger, keyed on old.*. Being a BEFORE trigger, it runs ahead of
     * the AFTER UPDATE trigger from bebanPeralatanRusakUpdate2. That trigger then re-posts the
     * row, so stok, estimasi, qrusak and the linked charge are back at their pre-record state when
     * the new values are read. An edit therefore nets out only when both triggers exist.
     */
    public static String bebanPeralatanRusakUpdate1() {
        // Deleting the dataperalatanrusak row for old.rusakid here means the later insert for
        // new.rusakid meets no leftover row even when the key is unchanged. The follow-up update
        // of jumlah by rusakid then touches only the freshly inserted row. data1 is adjusted over
        // two ranges. The single row dated old.tgl loses the stored charge. Rows after old.tgl up
        // to tglpenyusutanakhir get back penyusutanrusak/qrusak times old.qrusak.
        return "CREATE TRIGGER `bebanperalatanrusak_update1` BEFORE UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n" +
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
                "update bbu           set d                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 68;\n" +
                "update bbu           set k                 = (select sum(totalpenyusutan) from dataperalatan)      \t\twhere lineid= 75;\n" +
                "end";
    }

    /**
     * Returns the AFTER UPDATE trigger that posts the row's new values with the same statements as
     * the insert trigger, keyed on new.*. Paired with bebanPeralatanRusakUpdate1, it turns an edit
     * into a reversal plus a fresh posting. A changed qrusak, asuransi, tgl, peralatanid or idkas
     * is thus carried to every table the original posting touched.
     */
    public static String bebanPeralatanRusakUpdate2() {
        // The bbu row with lineid 78 gets three adjustments. First, the units' share of mawal
        // minus estimasi over qawal from peralatanawal. Second, plus rate times new.qrusak over
        // the days from the equipment row's own tgl through tglpenyusutanakhir inclusive, the +1.
        // Third, minus the part of that span after new.tgl. For example, rate 2, one unit, 30 days
        // from tgl to tglpenyusutanakhir and 10 of them after new.tgl add 2 times 31 and take away
        // 2 times 10, a net 42. The bbu row with lineid 76 receives the same total written to
        // jumlah.
        return "CREATE TRIGGER `bebanperalatanrusak_update2` AFTER UPDATE ON `bebanperalatanrusak` FOR EACH ROW\n" +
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
                "            (tgl, rusakid, peralatanid, jumlah) values\n" +
                "            (new.tgl,new.rusakid,new.peralatanid,(select (((estimasi/stok)*new.qrusak) - new.asuransi) from dataperalatan where peralatanid = new.peralatanid));\n" +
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
                "update jeniskas set d = d + new.asuransi where idkas = new.idkas;\n" +
                "end";
    }

}
