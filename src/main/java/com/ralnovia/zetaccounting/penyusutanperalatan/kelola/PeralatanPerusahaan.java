/*
 * Loads, for one company, the equipment items that still have a positive remaining value and whose
 * last depreciation date lies before the company's cut-off date, as ItemPeralatan objects. Loading
 * happens once, inside the constructor, so the item list reflects the database at creation time.
 * PenyusutanHarian reads the list through getItem and the cut-off through getBatasPenyusutan.
 */
package com.ralnovia.zetaccounting.penyusutanperalatan.kelola;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan.InfoPerusahaan;

import java.util.ArrayList;
import java.util.Date;

public class PeralatanPerusahaan {
    private final InfoPerusahaan infoPerusahaan;
    private final Date batas;

    private ArrayList<ItemPeralatan> itemPeralatans;

    public PeralatanPerusahaan(InfoPerusahaan infoPerusahaan, Date batas) {
        this.batas = batas;
        this.infoPerusahaan = infoPerusahaan;

        initItemPeralatan();


    }

    private void initItemPeralatan(){
        itemPeralatans = new ArrayList<>();

        // Before selecting, lowers the daily amount to the remaining value where it is larger,
        // e.g. estimasi 30 with penyusutanakhir 100 becomes 30; this statement has no company
        // filter, so it touches every company's rows.
        Metode.executeDb("update dataperalatan set penyusutanakhir = estimasi" +
                            " where estimasi <= penyusutanakhir and estimasi > 0");

        String from = "select peralatanid, "
                + "penyusutan, "
                + "penyusutanakhir, "
                + "estimasi, "
                + "totalpenyusutan, "
                + "tglpenyusutanakhir from dataperalatan";
        String where1 = GetQuery.filterPerusahaanid("dataperalatan", infoPerusahaan);
        String where2 = "estimasi > 0";
        // Strictly before the cut-off: items whose last date already equals the cut-off are left
        // out, and the date is compared as text in the database date format.
        String where3 = "tglpenyusutanakhir < '" + MetStr.getDateForDb(batas) + "'";
        String where = GetQuery.whereAnd(where1, where2, where3);

        Hasil querySet = DbResult.rawQuery(from + where);
        while (querySet.moveToNext()){
            String peralatanid = querySet.getString(0);
            LocalDecimal penyusutan = querySet.getLocalDecimal(1);
            LocalDecimal penyusutanAkhir = querySet.getLocalDecimal(2);
            LocalDecimal estimasi = querySet.getLocalDecimal(3);
            LocalDecimal totalPenyusutan = querySet.getLocalDecimal(4);
            Date tglPenyusutanAkhir = MetDate.stringToDateDb(querySet.getString(5));

            ItemPeralatan itemPeralatan = new ItemPeralatan(peralatanid, tglPenyusutanAkhir);
            itemPeralatan.setPenyusutan(penyusutan);
            itemPeralatan.setPenyusutanAkhir(penyusutanAkhir);
            itemPeralatan.setEstimasi(estimasi);
            itemPeralatan.setTotalPenyusutan(totalPenyusutan);

            itemPeralatans.add(itemPeralatan);
        }
    }

    public ItemPeralatan get(int index){
        return itemPeralatans.get(index);
    }

    /**
     * Returns the internal list itself, so changes made through it affect this object.
     */
    public ArrayList<ItemPeralatan> getItem(){
        return itemPeralatans;
    }

    public int size(){
        return itemPeralatans.size();
    }

    public InfoPerusahaan getInfoPerusahaan() {
        return infoPerusahaan;
    }

    public Date getBatasPenyusutan(){
        return batas;
    }
}
