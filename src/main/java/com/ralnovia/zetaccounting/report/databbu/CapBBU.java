/*
 * Maps integer codes to strings. namaAkun turns a code from 1 to 22 into a localized string
 * resource. akunSumber turns a wider set of codes into a localized label. namaTab turns a code
 * into a literal table name, and kolomVal1 turns it into the getTabKolom value of one KolomInfo
 * field of a freshly built Tab helper. For many codes the last three agree: code 31 yields
 * R.string.capBeliProduk, "beliproduk" and the jumproduk field of TabBeliProduk. Unmatched codes
 * come back as "" from namaAkun and akunSumber, null from namaTab, and an exception from
 * kolomVal1.
 */
package com.ralnovia.zetaccounting.report.databbu;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

/**
 * Declares no fields, so there is no state shared between calls; every method is static and
 * rebuilds its answer each time from its arguments.
 */
public class CapBBU {
    /**
     * Each of x = 1 through 22 selects exactly one string resource through context.getString, so
     * the text follows the device locale; for example namaAkun(context, 7) returns the text of
     * R.string.capUtang.
     */
    public static String namaAkun(Context context, int x){
        String rtr;
        // A switch on distinct constants gives each value one resource with no ordering concerns,
        // unlike the if/else chain in akunSumber.
        switch (x){
            case 1:rtr=context.getString(R.string.capKas);break;
            case 2:rtr=context.getString(R.string.capPiutang);break;
            case 3:rtr=context.getString(R.string.capProduk);break;
            case 4:rtr=context.getString(R.string.capPerlengkapan);break;
            case 5:rtr=context.getString(R.string.capAsetTetap);break;
            case 6:rtr=context.getString(R.string.capAkpyAsetTetap);break;
            case 7:rtr=context.getString(R.string.capUtang);break;
            case 8:rtr=context.getString(R.string.capModal);break;
            case 9:rtr=context.getString(R.string.capPrive);break;
            case 10:rtr=context.getString(R.string.capSelKas);break;
            case 11:rtr=context.getString(R.string.capPend);break;
            case 12:rtr=context.getString(R.string.capJual);break;
            case 13:rtr=context.getString(R.string.capDisCustomer);break;
            case 14:rtr=context.getString(R.string.capPembelian);break;
            case 15:rtr=context.getString(R.string.capDisBeli);break;
            case 16:rtr=context.getString(R.string.capBebanKas);break;
            case 17:rtr=context.getString(R.string.capBebanProduk);break;
            case 18:rtr=context.getString(R.string.capBebanLengkap);break;
            case 19:rtr=context.getString(R.string.capBebanAset);break;
            case 20:rtr=context.getString(R.string.capIkhtisarLr);break;
            case 21:rtr=context.getString(R.string.capReturJual);break;
            case 22:rtr=context.getString(R.string.capReturBeliProduk);break;
            // Zero, negative and any value above 22 land here and give an empty string rather than
            // null, so callers can use the result directly without a null check.
            default:rtr="";
        }
        return rtr;
    }

    /**
     * The codes are tested top-down in an if/else chain and the first matching branch wins. Many
     * labels are reached by two or more codes: 1 and 41 both give capKasAwal, and 31, 54, 1003 and
     * 7003 all give capBeliProduk. Codes 3 and 47 reach capSelKasLebih through two separate
     * branches.
     */
    public static String akunSumber(Context context, int y){
        // The starting "-" is always overwritten, because the chain ends in a bare else; a code
        // that matches no branch therefore returns "" rather than "-".
        String rtr="-";
        if (y==1 || y==41)   //awal ke kas
            rtr = context.getString(R.string.capKasAwal);
        else if (y==3)  //selisih kas lebih
            rtr = context.getString(R.string.capSelKasLebih);
        else if (y==5 || y==48)  //selisih kas kurang
            rtr = context.getString(R.string.capSelKasKurang);
        else if (y==6 || y==57) //beban kas / biaya lain-lain
            rtr = context.getString(R.string.capBebanKas);
        else if (y==8 || y==15) //piutangkas
            rtr = context.getString(R.string.capPiutangKas);
        else if (y==9 || y==44)    //prive kas
            rtr = context.getString(R.string.capPriveKas);
        else if (y==11 || y==37)    //piutang periode lalu
            rtr = context.getString(R.string.capPiutangPeriodeLalu1);
        else if (y==12 || y==51 || y==1005)   //jual produk / penjualan produk
            rtr = context.getString(R.string.capJual);
        else if (y==21 || y==45)   //prive produk
            rtr = context.getString(R.string.capPriveProduk);
        else if (y==31 || y==1003 || y==54 || y==7003)    //beli produk
            rtr = context.getString(R.string.capBeliProduk);
        else if (y==32 || y==1002 || y==27 || y==7002)   //beli perlengkapan
            rtr = context.getString(R.string.capBeliLengkap);
        else if (y==64|| y==1001 || y == 63 || y==7001)   //beli aset/peralatan
            rtr = context.getString(R.string.capBeliAset);
        else if (y==70 || y ==69)   //produk akhir
            rtr = context.getString(R.string.capProdukAkhir);
        else if (y==74 || y==67)    //beban perlengkapan
            rtr = context.getString(R.string.capBebanLengkap);
        else if (y==80 || y==65)   //penyusutan periode lalu
            rtr = context.getString(R.string.capPenyusutanLalu);
        else if (y==43 || y==29)    //utang periode lalu
            rtr = context.getString(R.string.capUtangPeriodeLalu1);
        else if (y==53 || y==16)    //diskon penjualan
            rtr = context.getString(R.string.capDisJual);
        else if (y==35)     //diskon pembelian
            rtr = context.getString(R.string.capDisBeli);
        else if (y==56)     //diskon perlengkapan
            rtr = context.getString(R.string.capDisLengkap);
        else if (y==2009 || y==13009)     //diskon pendapatan
            rtr = context.getString(R.string.capDisPend);
        else if (y==14 || y==49)    //pendapatan
            rtr = context.getString(R.string.capPend);
        else if (y==18 || y==38) //nilaiawal produk
            rtr = context.getString(R.string.capProdukAwal);
        else if (y==24 || y==58) //beban produk
            rtr = context.getString(R.string.capBebanProduk);
        else if (y==26 || y==39) //nilai awal perlengkapan
            rtr = context.getString(R.string.capPerlengkapanAwal);
        else if (y==28 || y==40) //nilai awal peralatan
            rtr = context.getString(R.string.capAsetAwal);
        else if (y==47) //selisih kas lebih
            rtr = context.getString(R.string.capSelKasLebih);
        else if (y==1004 || y==7004) //bayar hutang
            rtr = context.getString(R.string.capBayarUtang);
        else if (y==1006 || y==2006) //terima pendapatan
            rtr = context.getString(R.string.capTerimaPend);
        else if (y==1007 || y==2007) //terima piutang
            rtr = context.getString(R.string.capTerimaPiutang);
        else if (y==2005) //terima jual
            rtr = context.getString(R.string.capTerimaJual);
        else if (y==1008 || y==7008 || y==7009) //utang kas
            rtr = context.getString(R.string.capUtangKas);
        else if (y==1612 || y==212) //beban tambahan dari customer
            rtr = context.getString(R.string.capBiayaTambahanUntukCustomer);

        else if (y==76)    //beban peralatan rusak
            rtr = context.getString(R.string.capBebanRusakAsetTetap);
        else if (y==77)    //beban peralatan rusak
            rtr = context.getString(R.string.capNilaiAsetRusak);
        else if (y==78)    //beban peralatan rusak
            rtr = context.getString(R.string.capPenyusutanAsetRusak);
        else if (y==79)    //beban peralatan rusak
            rtr = context.getString(R.string.capAsuransi);

        else if (y==68 || y==75)    //beban penyusutan
            rtr = context.getString(R.string.capBebanPenyusutan);
        else if (y==7010 || y==15010)    //diskon aset tetap
            rtr = context.getString(R.string.capDisAsetTetap);
        else if (y==7011 || y==15011)    //diskon produk
            rtr = context.getString(R.string.capDisProduk);

        else if (y==221 || y==2101)    //retur
            rtr = context.getString(R.string.capReturJual);
        else if (y==722 || y==2207)    //returbeliproduk
            rtr = context.getString(R.string.capReturBeliProduk);
        else if (y==102 || y==202)    //refund retur
            rtr = context.getString(R.string.capRefundReturJual);
        else if (y==107 || y==701)    //refund returbeliproduk
            rtr = context.getString(R.string.capRefundReturBeliProduk);
        else if (y==19 || y==20 || y==42 || y==50 || y==71 || y==72)    //tanpa akun sumber
            rtr = "-";
        else
            rtr = "";
        // Two empty-looking results mean different things. "-" comes only from the branch for 19,
        // 20, 42, 50, 71 and 72, codes the method accepts as having no source label, while ""
        // means the code is not handled at all.
        return rtr;
    }

    /**
     * Builds a new Tab helper for the given code, picks one of its KolomInfo fields and returns
     * that field's getTabKolom(). For example y = 1004 constructs TabBayarUtang, takes jum, and
     * returns jum.getTabKolom(). Codes that share a label in akunSumber usually read the same
     * field here, such as 12 and 51 both reading TabJualProduk.jumproduk.
     */
    public static String kolomVal1(Context context, int y){
        // Stays null when y matches no case. Codes such as 3, 5, 19, 20, 42, 47, 48, 50, 71 and
        // 72, which namaTab maps to "selisihkas", have no case here, and neither do the return and
        // refund codes like 221 or 102 that akunSumber labels. Passing any of them makes the
        // return statement throw a NullPointerException.
        KolomInfo rtr=null;
        switch (y){
            // Every case constructs a fresh helper from the context just to read one field, so
            // nothing is cached between calls; 1 and 41 read the same TabKas.awal field.
            case 1: rtr = new TabKas(context).awal; break;
            case 6: rtr = new TabBebanKas(context).jumkas; break;
            case 8: rtr = new TabPiutangKas(context).jum; break;
            case 9: rtr = new TabPriveKas(context).jumlah; break;
            case 11: rtr = new TabDataCustomer(context).periodelalu; break;
            case 12: rtr = new TabJualProduk(context).jumproduk; break;
            case 14: rtr = new TabPendapatan(context).jumpendapatan; break;
            case 15: rtr = new TabPiutangKas(context).jum; break;
            case 16: rtr = new TabJualProduk(context).dis; break;
            case 18: rtr = new TabDataProduk(context).mawal; break;
            case 21: rtr = new TabPriveProduk(context).nilaiproduk; break;
            case 24: rtr = new TabBebanProduk(context).jumproduk; break;
            case 26: rtr = new TabDataPerlengkapan(context).mawal; break;
            case 27: rtr = new TabBeliPerlengkapan(context).jumperlengkapan; break;
            case 28: rtr = new TabPeralatanAwal(context).mawal; break;
            case 29: rtr = new TabDataSupplier(context).periodelalu; break;
            case 31: rtr = new TabBeliProduk(context).jumproduk; break;
            case 32: rtr = new TabBeliPerlengkapan(context).jumperlengkapan; break;
            case 35: rtr = new TabBeliPerlengkapan(context).dis; break;
            case 37: rtr = new TabDataCustomer(context).periodelalu; break;
            case 38: rtr = new TabDataProduk(context).mawal; break;
            case 39: rtr = new TabDataPerlengkapan(context).mawal; break;
            case 40: rtr = new TabPeralatanAwal(context).mawal; break;
            case 41: rtr= new TabKas(context).awal; break;
            case 43: rtr = new TabDataSupplier(context).periodelalu; break;
            case 44: rtr = new TabPriveKas(context).jumlah; break;
            case 45: rtr = new TabPriveProduk(context).nilaiproduk; break;
            case 49: rtr= new TabPendapatan(context).jumpendapatan; break;
            case 51: rtr= new TabJualProduk(context).jumproduk; break;
            case 53: rtr= new TabJualProduk(context).dis; break;
            case 54: rtr= new TabBeliProduk(context).jumproduk; break;
            case 56: rtr= new TabBeliPerlengkapan(context).dis; break;
            case 57: rtr= new TabBebanKas(context).jumkas; break;
            case 58: rtr= new TabBebanProduk(context).jumproduk; break;
            case 63: rtr= new TabBeliPeralatan(context).jumperalatan; break;
            case 64: rtr= new TabBeliPeralatan(context).jumperalatan; break;
            case 65: rtr= new TabPeralatanAwal(context).penyusutanlalu; break;
            case 67: rtr= new TabBebanPerlengkapan(context).jumperlengkapan; break;
            // Codes 68 and 75 both take totalpenyusutan from TabDataPeralatan, and both get the
            // capBebanPenyusutan label in akunSumber.
            case 68: rtr= new TabDataPeralatan(context).totalpenyusutan; break;
            case 69: rtr= new TabDataProduk(context).mstok; break;
            case 70: rtr= new TabDataProduk(context).mstok; break;
            case 74: rtr= new TabBebanPerlengkapan(context).jumperlengkapan; break;
            case 75: rtr= new TabDataPeralatan(context).totalpenyusutan; break;
            // Codes 76 to 79 read four different fields of the same TabBebanPeralatanRusak helper,
            // matching namaTab, which sends all four to "bebanperalatanrusak", while akunSumber
            // gives each its own label.
            case 76: rtr= new TabBebanPeralatanRusak(context).jumlah; break;
            case 77: rtr= new TabBebanPeralatanRusak(context).mrusak; break;
            case 78: rtr= new TabBebanPeralatanRusak(context).penyusutanasetrusak; break;
            case 79: rtr= new TabBebanPeralatanRusak(context).asuransi; break;

            // 80 reads the same penyusutanlalu field as 65, and namaTab maps both to
            // "peralatanawal".
            case 80: rtr= new TabPeralatanAwal(context).penyusutanlalu; break;
            // 212 and its counterpart 1612 both read TabJualProduk.jumbeban, and akunSumber gives
            // both capBiayaTambahanUntukCustomer.
            case 212: rtr= new TabJualProduk(context).jumbeban; break;

            // The 1000-range codes mostly read payment or receipt fields. 1001 to 1003 read
            // pembayaran of the purchase helpers and 1005 and 1006 read penerimaan. Each one has a
            // twin in the 2000 or 7000 block that reads the identical field.
            case 1001: rtr= new TabBeliPeralatan(context).pembayaran; break;
            case 1002: rtr= new TabBeliPerlengkapan(context).pembayaran; break;
            case 1003: rtr= new TabBeliProduk(context).pembayaran; break;
            case 1004: rtr= new TabBayarUtang(context).jum; break;
            case 1005: rtr= new TabJualProduk(context).penerimaan; break;
            case 1006: rtr= new TabPendapatan(context).penerimaan; break;
            case 1007: rtr= new TabTerimaPiutang(context).jum; break;
            case 1008: rtr= new TabUtangKas(context).jum; break;
            case 1612: rtr= new TabJualProduk(context).jumbeban; break;

            // 2005 to 2007 repeat 1005 to 1007 field for field. 2009 reads the dis field of
            // TabPendapatan, as 13009 does further down.
            case 2005: rtr= new TabJualProduk(context).penerimaan; break;
            case 2006: rtr= new TabPendapatan(context).penerimaan; break;
            case 2007: rtr= new TabTerimaPiutang(context).jum; break;
            case 2009: rtr= new TabPendapatan(context).dis; break;

            // 7001 to 7004 and 7008 mirror 1001 to 1004 and 1008, and 7009 also reads
            // TabUtangKas.jum. 7010 and 7011 switch to the dis fields of the equipment and product
            // purchase helpers.
            case 7001: rtr= new TabBeliPeralatan(context).pembayaran; break;
            case 7002: rtr= new TabBeliPerlengkapan(context).pembayaran; break;
            case 7003: rtr= new TabBeliProduk(context).pembayaran; break;
            case 7004: rtr= new TabBayarUtang(context).jum; break;
            case 7008: rtr= new TabUtangKas(context).jum; break;
            case 7009: rtr= new TabUtangKas(context).jum; break;
            case 7010: rtr= new TabBeliPeralatan(context).dis; break;
            case 7011: rtr= new TabBeliProduk(context).dis; break;

            // These three repeat 2009, 7010 and 7011 exactly, so each discount column can be
            // reached through two codes.
            case 13009: rtr= new TabPendapatan(context).dis; break;
            case 15010: rtr= new TabBeliPeralatan(context).dis; break;
            case 15011: rtr= new TabBeliProduk(context).dis; break;
        }
        // If no case assigned rtr, the call on null throws here, so callers must pass only codes
        // listed in this switch.
        return rtr.getTabKolom();
    }

    /**
     * Needs no Context because it returns plain lowercase literals. Any code without a case falls
     * through to return null, which differs from the "" returned by namaAkun and akunSumber for
     * unknown input.
     */
    public static String namaTab(int y){
        String rtr = null;
        switch (y){
            case 1: rtr= "kas"; break;
            // 3 has no statements and falls through to the case for 5, so both produce
            // "selisihkas".
            case 3:
            case 5: rtr="selisihkas"; break;
            case 6: rtr="bebankas"; break;
            case 8: rtr="piutangkas"; break;
            case 9: rtr="privekas"; break;
            case 11: rtr="datacustomer"; break;
            case 12: rtr="jualproduk"; break;
            case 14: rtr="pendapatan"; break;
            case 15: rtr="piutangkas"; break;
            case 16: rtr= "jualproduk"; break;
            case 18: rtr="dataproduk"; break;
            case 19: case 20: rtr="selisihkas"; break;
            case 21: rtr="priveproduk"; break;
            case 24: rtr="bebanproduk"; break;
            case 26: rtr="dataperlengkapan"; break;
            case 27: rtr="beliperlengkapan"; break;
            case 28: rtr="peralatanawal"; break;
            case 29: rtr="datasupplier"; break;
            case 31: rtr= "beliproduk"; break;
            case 32: rtr="beliperlengkapan"; break;
            case 35: rtr="beliperlengkapan"; break;
            case 37: rtr="datacustomer"; break;
            case 38: rtr= "dataproduk"; break;
            case 39: rtr="dataperlengkapan"; break;
            case 40: rtr="peralatanawal"; break;
            case 41: rtr= "kas"; break;
            case 42: rtr= "selisihkas"; break;
            case 43: rtr="datasupplier"; break;
            case 44: rtr="privekas"; break;
            case 45: rtr="priveproduk"; break;
            // 58 sits out of numeric order, which has no effect: Java case labels must be distinct
            // constants, so only one case can ever match.
            case 58: rtr="bebanproduk"; break;
            case 47: rtr="selisihkas"; break;
            case 48: rtr="selisihkas"; break;
            case 49: rtr= "pendapatan"; break;
            case 50: rtr= "selisihkas"; break;
            case 51: rtr= "jualproduk"; break;
            case 53: rtr= "jualproduk"; break;
            case 54: rtr= "beliproduk"; break;
            case 56: rtr= "beliperlengkapan"; break;
            case 57: rtr= "bebankas"; break;
            case 63: rtr= "beliperalatan"; break;
            case 64: rtr= "beliperalatan"; break;
            case 67: rtr= "bebanperlengkapan"; break;
            case 68: rtr= "penyusutanperalatan"; break;
            case 69: rtr= "dataproduk"; break;
            case 70: rtr= "dataproduk"; break;
            case 71: rtr= "selisihkas"; break;
            case 72: rtr= "selisihkas"; break;
            case 74: rtr= "bebanperlengkapan"; break;
            // 65 and 80 share a name, matching kolomVal1, where both read
            // TabPeralatanAwal.penyusutanlalu.
            case 65:case 80: rtr= "peralatanawal"; break;
            case 75: rtr= "penyusutanperalatan"; break;
            case 76:case 77: case 78: case 79: rtr= "bebanperalatanrusak"; break;
            // Four codes fall through to one table name. kolomVal1 reads different fields for
            // them: jumbeban for 212 and 1612, penerimaan for 1005 and 2005.
            case 212:case 1612:case 1005:
            case 2005: rtr= "jualproduk"; break;

            case 1004:case 7004: rtr= "bayarutang"; break;
            // The discount codes 2009 and 13009 share the "pendapatan" name with the receipt codes
            // 1006 and 2006, and kolomVal1 tells them apart by reading dis instead of penerimaan.
            case 2006: case 1006: case 2009:case 13009: rtr ="pendapatan"; break;
            case 2007: case 1007: rtr= "terimapiutang"; break;
            // 7010 and 15010 are discount codes that share "beliperalatan" with the payment codes
            // 1001 and 7001, the same way 7011 and 15011 share "beliproduk" on the next lines.
            case 1001: case 7001: case 7010:case 15010: rtr= "beliperalatan"; break;
            case 1002: case 7002: rtr= "beliperlengkapan"; break;
            case 1003: case 7003:case 7011:case 15011: rtr= "beliproduk"; break;

            // All three utang kas codes, 1008, 7008 and 7009, give the same name and read the same
            // TabUtangKas.jum field in kolomVal1.
            case 1008: case 7008: case 7009: rtr="utangkas";break;
        }
        // Returns null for any code without a case, including the return and refund codes that
        // akunSumber labels.
        return rtr;
    }
}
