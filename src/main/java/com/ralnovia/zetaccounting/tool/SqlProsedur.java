/*
 * Static helpers that write to the app database. They seed the properti table, run the daily
 * equipment depreciation either through a stored procedure or through an in-app loop over
 * dataperalatan, delete all-zero rows from data1, and reset an equipment item's last-depreciation
 * date. Most writes go through executeDb, which passes false to Metode.executeDb. The in-app
 * depreciation ends by rewriting fixed bbu lines and then calling p_data1HapusBarisKosong, so it
 * depends on the other helpers here.
 */
package com.ralnovia.zetaccounting.tool;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;

import java.util.Date;

public class SqlProsedur {
    private static final boolean MySql = MetBol.dbMySQL();

    //========================================Whier======================================
    public static boolean executeDb(String query) {
        return Metode.executeDb(query, false);
    }


    //=======================================Procedure====================================
    //region procedure
    public static void isiTabProperti() {
        // Inserts six properti rows with fixed lineid values 1 to 6 and default texts.
        String query = "insert into properti (lineid, ket, isiString) values " +
                "(1, 'Nama Perusahaan','ZET Accounting')," +
                "(2, 'Alamat','Alamat Perusahaan')," +
                "(3, 'Tlp','Tlp Perusahaan')," +
                "(4, 'Customerid Default',' Default Customer')," +
                "(5, 'Supplierid Default','Default Supplier')," +
                "(6, 'Kategori Default','Default Category')";
        executeDb(query);
    }

    /**
     * When useProc is true the work is left to the stored procedure p_AlatHarian; otherwise it is
     * done step by step below.
     */
    public static void p_alatHarianBackup(boolean useProc) {
        if (useProc) {
            executeDb("call p_AlatHarian");
        } else {
            try {
                // The minimum is queried again on every pass because each pass moves those rows
                // one day forward. Example: if the earliest date is three days before today, the
                // loop runs three times and stops once that date equals today. Rows whose estimasi
                // falls to zero drop out of the query.
                while (MetDate.dataDbDate("select min(tglpenyusutanakhir) from dataperalatan where estimasi > 0", false).before(MetDate.tglSkrg())) {
                    Date tgl = MetDate.dataDbDate("select min(tglpenyusutanakhir) from dataperalatan where estimasi > 0", false);
                    String tglLama = MetStr.dateToString(tgl);
                    // Each day's charge is booked on the day after the row's last depreciation
                    // date.
                    String tglBaru = MetStr.dateToString(MetDate.tglSesudah(tgl));

                    // Caps the daily charge at what is left, e.g. estimasi 50 with penyusutanakhir
                    // 80 becomes a charge of 50, so estimasi reaches 0 rather than going negative.
                    executeDb("update dataperalatan set penyusutanakhir = estimasi where estimasi <= penyusutanakhir and estimasi > 0");
                    // Sums only rows still on the earliest date, which are the same rows the later
                    // update advances.
                    LocalDecimal sumPeny = LocalDecimal.dataDb("select sum(penyusutanakhir) from dataperalatan where tglpenyusutanakhir= '" + tglLama + "' and estimasi>0");

                    //cek apakah ada entri tgl yg sama di ms data1
                    executeDb(GetQuery.inputData1(tglBaru));

                    //update data ke ms data1
                    executeDb("update data1         set bebanperalatan  = bebanperalatan+" + sumPeny + GetQuery.whereAnd("tgl = '" + tglBaru + "'"));

                    //update dataperalatan
                    executeDb("update dataperalatan set tglpenyusutanakhir = '" + tglBaru + "'" +
                            ", estimasi = estimasi-penyusutanakhir" +
                            ", totalpenyusutan = totalpenyusutan+penyusutanakhir" +
                            " where tglpenyusutanakhir= '" + tglLama + "' and estimasi>0");

                }

                //update alat ke Ms BBU
                String[] queryUpdAlat = new String[]{"update bbu set d= (select sum(mawal) from peralatanawal) where lineid=28;"
                        , "update bbu set k= (select sum(mawal) from peralatanawal) where lineid=40;"
                        , "update bbu set d= (select sum(mawal-estimasi) from peralatanawal) where lineid=80;"
                        , "update bbu set k= (select sum(mawal-estimasi) from peralatanawal) where lineid=65;"
                        , "update bbu set d= (select sum(totalpenyusutan) from dataperalatan) where lineid=68;"
                        , "update bbu set k= (select sum(totalpenyusutan) from dataperalatan) where lineid=75;"
                        , "update bbu set d= (select sum(jumperalatan) from beliperalatan) where lineid=63;"
                        , "update bbu set k= (select sum(jumperalatan) from beliperalatan) where lineid=64;"
                        , "update bbu set d= (select sum(dis) from beliperalatan) where lineid=7010;"
                        , "update bbu set k= (select sum(dis) from beliperalatan) where lineid=15010;"
                        , "update bbu set d= (select sum(pembayaran) from beliperalatan) where lineid=7001;"
                        , "update bbu set k= (select sum(pembayaran) from beliperalatan) where lineid=1001;"};
                // Runs after the loop so the bbu totals include every depreciation day just
                // booked.
                for (String q : queryUpdAlat) executeDb(q);
                p_data1HapusBarisKosong();
            } catch (Exception e) {
                // Any exception stops the remaining days and the bbu updates; only its message is
                // reported.
                Tos.error("p_AlatHarian : " + e.getMessage());
            }
        }
    }

    /**
     * Checks for MySQL at call time; otherwise it deletes data1 rows whose listed columns add up
     * to zero, which also matches rows where values cancel, e.g. 100 and -100.
     */
    public static void p_data1HapusBarisKosong() {
        if (MetBol.dbMySQL()) {
            executeDb("call p_data1HapusBarisKosong");
        } else {
            //Hapus entri kosong dari ms data1
            String query = "delete from data1 where" +
                    "(privekas + priveproduk + privesaldo + sellebih + selkurang + bonussaldo + " +
                    "pendapatan + jualproduk + jualsaldo + " +
                    "disJual + disPendapatan + " +
                    "mjualproduk + mjualsaldo + " +
                    "disbeliProduk + disBeliLengkap + disBeliAlat + " +
                    "bebankas + bebanproduk + bebansaldo + bebanperlengkapan + bebanperalatan + bebanjasa + " +
                    "bebanckas + bebancproduk + bebancperlengkapan" +
                    ") = 0";
            // Goes directly to the local database's execSQL rather than through executeDb.
            Aplikasi.getDb().execSQL(query);
        }
    }

    /**
     * Does nothing when procedure is true.
     */
    public static void updateTglAkhirPeralatan(boolean procedure, String peraId) {
        if (!procedure) {
            // quotes doubled so the id cannot break out of the SQL literal
            String safeId = String.valueOf(peraId).replace("'", "''");
            String query = "select tgl from dataperalatan where peralatanid = '" + safeId + "'";
            try {
                Hasil hasil = DbResult.rawQuery(query);
                // Only the first matching row is used; if there is none, nothing is updated.
                if (hasil.moveToNext()) {
                    // Sets the last date one day before tgl, so the next depreciation pass books
                    // its first charge on tgl itself.
                    Date tgl = MetDate.tglSebelum(MetDate.stringToDateDb(hasil.getString(0)));
                    executeDb("update dataperalatan set tglpenyusutanakhir = '" + Values.tglDb.format(tgl) + "' WHERE peralatanid = '" + safeId + "'");
                    // Tos.error is used here to report success as well.
                    Tos.error("sp.updateTglAkhirPeralatan1 : berhasil");
                }
            } catch (Exception e) {
                Tos.error("sp.updateTglAkhirPeralatan :\n" + e.getMessage());
            }
        }
    }
    //endregion
}
