/*
 * Builds SQL statement text as plain strings for update, delete, insert and select, using TabInfo,
 * KolomInfo and ForeignKey metadata. Most statement builders combine a column or key condition
 * with filterPerusahaanid. That filter reads the company list from Aplikasi. The pieces then go to
 * whereAnd, which wraps each piece in parentheses and prefixes " where ". Literal values pass
 * through escapeLiteral, which doubles single quotes, while table and column names are added as
 * given. Joins are built by queryUsingJoin and nested in parentheses by namaTabLeftJoin.
 */
package com.ralnovia.zetaccounting.query;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class GetQuery {
    public static final String and=" and ";

    /**
     * In each kolomValue entry, index 0 is the column name and index 1 is the new value; values
     * are quoted and escaped, names are not. The row is picked by kolomKunci equal to isiKunci
     * together with the company filter. For example, pair {nama, X} with key kode = K1 gives
     * "update t set nama = 'X' where (company filter) and (kode = 'K1')".
     */
    public static String update(TabInfo tabInfo, ArrayList<String[]> kolomValue, String kolomKunci, String isiKunci){
        String namaTab = tabInfo.namaTab();
        StringBuilder sb = new StringBuilder();
        sb.append("update ").append(namaTab).append(" set ");
        for (int i = 0; i < kolomValue.size(); i++) {
            if(i>0){
                sb.append(", \n");
            }
            sb.append(kolomValue.get(i)[0])
                    .append(" = '")
                    .append(escapeLiteral(kolomValue.get(i)[1]))
                    .append("'");
        }
        // The company filter comes first, so the update is limited to the companies from
        // Aplikasi.getListPerusahaan as well as to the key match.
        String wheres = whereAnd(filterPerusahaanid(tabInfo),
                kolomKunci+" = '"+escapeLiteral(isiKunci)+"'");
        sb.append(wheres);
        return sb.toString();
    }

    /**
     * Builds the same SET list as the single-key update, but the row is chosen by several key
     * pairs, each [column, value], all ANDed with the company filter.
     */
    public static String update(TabInfo tabInfo, ArrayList<String[]> kolomValue, ArrayList<String[]> kolomKunci){
        String namaTab = tabInfo.namaTab();
        StringBuilder sb = new StringBuilder();
        sb.append("update ").append(namaTab).append(" set ");
        for (int i = 0; i < kolomValue.size(); i++) {
            if(i>0){
                sb.append(", \n");
            }
            sb.append(kolomValue.get(i)[0])
                    .append(" = '")
                    .append(escapeLiteral(kolomValue.get(i)[1]))
                    .append("'");
        }
        ArrayList<String> listKondisi = new ArrayList<>();
        listKondisi.add(filterPerusahaanid(tabInfo));
        for (String[] kolomDanKey:kolomKunci){
            listKondisi.add(kolomDanKey[0]+" = '"+escapeLiteral(kolomDanKey[1])+"'");
        }
        String wheres = whereAnd(listKondisi);
        sb.append(wheres);

        return sb.toString();
    }

    /**
     * Deletes by primary key through filterEqualPk, which compares with like, so % or _ inside
     * keyPk act as pattern characters rather than literal text.
     */
    public static String delete(TabInfo tabInfo, String keyPk){
        String konPrs = filterPerusahaanid(tabInfo);
        String konPk  = filterEqualPk(tabInfo, keyPk);
        String where=whereAnd(konPrs, konPk);
        return "delete from "+tabInfo.namaTab()+where;
    }

    /**
     * Deletes every row whose kolomDb equals key exactly, within the current companies.
     */
    public static String delete(TabInfo tabInfo, String key, String kolomDb){
        String filterKolomKey  = filterEqual(kolomDb, key);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where  = whereAnd(filterKolomKey, filterPerusahaan);
        return "delete from "+ tabInfo.namaTab()+where;
    }
    public static String delete(TabInfo tabInfo, String key, KolomInfo kolomInfo){
        return delete(tabInfo, key, kolomInfo.getTabKolom());
    }

    /**
     * Builds an insert for table data1. The tgl column gets the date re-formatted by Values.tglDb,
     * and Bulan gets MetInt.getBulan of that date. The remaining 29 columns are set to 0. tanggal
     * must be parseable by MetDate.stringToDateDb. The groups of zeros line up with the groups of
     * column names, so a new column needs a matching 0 in the same position.
     */
    public static String inputData1(String tanggal){
        SimpleDateFormat tglDb=Values.tglDb;
        Date tanggalDate=MetDate.stringToDateDb(tanggal);

        String ret="insert into data1 " +
                "(tgl, Bulan, " +
                "privekas, priveproduk, privesaldo, " +
                "sellebih, selkurang, bonussaldo, pendapatan, " +
                "jualproduk, jualsaldo, disJual, disPendapatan, " +
                "mjualproduk, mjualsaldo, disbeliProduk, " +
                "disBeliLengkap, disBeliAlat,    " +
                "returjual, returbeliproduk, returbeliperlengkapan, mreturjual,  " +
                "bebankas, bebanproduk, bebansaldo, bebanperlengkapan, bebanperalatan, bebanjasa, " +
                "bebanckas, bebancproduk, bebancperlengkapan) " +
                "values " +
                "('"+tglDb.format(tanggalDate)+"', "+ MetInt.getBulan(tanggalDate)+", " +
                "0, 0, 0," +
                " 0, 0, 0, 0," +
                " 0, 0, 0, 0, " +
                "0, 0, 0, "+
                "0, 0, " +
                "0, 0, 0, 0, " +
                "0, 0, 0, 0, 0, 0, " +
                "0, 0, 0" +
                ");";
        return ret;
    }

    /**
     * Joins the column expressions with ", " and skips null entries, so the separator appears only
     * between kept items; ("a", null, "b") gives "a, b", and all nulls give "".
     */
    public static String kolomSelect(String... kolom){
        StringBuilder kolomTab=new StringBuilder();
        int jml=0;
        for (String str:kolom){
            if (str!=null){
                if(jml>0){
                    kolomTab.append(", ");
                }
                kolomTab.append(str);
                jml++;
            }
        }
        return kolomTab.toString();
    }

    /**
     * Copies the varargs into a list so the list overload can turn each KolomInfo into its
     * getTabKolom name.
     */
    public static String kolomSelect(KolomInfo... kolom){
        return kolomSelect(new ArrayList<KolomInfo>(Arrays.asList(kolom)));
    }

    public static String kolomSelect(ArrayList<KolomInfo> arrayKolom){
        StringBuilder kolomTab=new StringBuilder();
        int jml=0;
        for (KolomInfo k:arrayKolom){
            if (k!=null) {
                if (jml > 0) {
                    kolomTab.append(", ");
                }
                kolomTab.append(k.getTabKolom());
                jml++;
            }
        }
        return kolomTab.toString();
    }

    /**
     * Works like the other kolomSelect overloads, but each column text comes from k.get(idTab)
     * instead of getTabKolom.
     */
    public static String kolomSelect(int idTab, KolomInfo... kolom){
        StringBuilder kolomTab=new StringBuilder();
        int jml=0;
        for (KolomInfo k:kolom){
            if (k!=null) {
                if (jml > 0) {
                    kolomTab.append(", ");
                }
                kolomTab.append(k.get(idTab));
                jml++;
            }
        }
        return kolomTab.toString();
    }
    /**
     * Wraps each column's getTabKolom in sum(...) and reuses kolomSelect for the separators;
     * columns a and b give "sum(a), sum(b)".
     */
    public static String kolomSum(KolomInfo... kolom){
        String[] kolomBaru=new String[kolom.length];
        for (int i = 0; i < kolom.length; i++) {
            kolomBaru[i]="sum("+kolom[i].getTabKolom()+")";
        }
        return kolomSelect(kolomBaru);
    }
    /**
     * Returns a left join fragment with a leading space so it can follow a table name directly;
     * (b, a.x, b.id) gives " left join b on (a.x = b.id)".
     */
    public static String queryUsingJoin(String namaTabFk, String kolomInfoFk, String kolomInfoPk) {
        return " left join " + namaTabFk + " on (" + kolomInfoFk + " = " + kolomInfoPk + ")";
    }
    public static String queryUsingJoin(String namaTabFk, KolomInfo kolomInfoFk, KolomInfo kolomInfoPk) {
        return " left join " + namaTabFk + " on (" + kolomInfoFk.getTabKolom() + " = " + kolomInfoPk.getTabKolom() + ")";
    }
    /**
     * Joins the foreign key's data table, matching the transaction's FK column to the data table's
     * primary key column.
     */
    public static String queryUsingJoin(ForeignKey foreignKey){
        String namaTab=foreignKey.getTabData().namaTab();
        String kolomFk=foreignKey.getKolomFkTrx().getTabKolom();
        String kolomPk=foreignKey.getPkData().getTabKolom();
        return queryUsingJoin(namaTab, kolomFk, kolomPk);
    }
    /**
     * Produces one join fragment per foreign key, in list order, ready to pass to namaTabLeftJoin.
     */
    public static String[] queryUsingJoin(ArrayList<ForeignKey> foreignKeyArray){
        String[] namaJoin=new String[foreignKeyArray.size()];
        ForeignKey foreignKey;
        for (int i = 0; i < foreignKeyArray.size(); i++) {
            foreignKey=foreignKeyArray.get(i);
            namaJoin[i]= queryUsingJoin(foreignKey.getTabData().namaTab(), foreignKey.getKolomFkTrx().getTabKolom(), foreignKey.getPkData().getTabKolom());
        }
        return namaJoin;
    }


    public static String namaTabLeftJoin(TabInfo tabInfo, String... tabLeftJoin){
        return namaTabLeftJoin(tabInfo.namaTab(), tabLeftJoin);
    }

    /**
     * Nests each join inside one more pair of parentheses: all the opening brackets go before the
     * table name, and each join is followed by its closing bracket. With table a and joins J1, J2
     * the result is "((a J1) J2)"; with no joins it is just "a".
     */
    public static String namaTabLeftJoin(String namaTabInfo, String... nTabLeftJoin) {
        StringBuilder nTab = new StringBuilder();
        StringBuilder nLJoin = new StringBuilder();
        if(nTabLeftJoin!=null&&nTabLeftJoin.length>0) {
            for (String s : nTabLeftJoin) {
                nTab.append("(");
                nLJoin.append(s);
                nLJoin.append(")");
            }
        }
        nTab.append(namaTabInfo);
        nTab.append(nLJoin);
        return nTab.toString();
    }
    /**
     * For each table to join, searches tabUtama's foreign keys for one whose referenced PK column
     * name equals that table's PK column, then joins on that FK column. When none matches, the
     * join uses tabUtama's own PK column instead. A null entry leaves an empty fragment, which
     * still gets its brackets, for example "(a)".
     */
    public static String namaTabLeftJoinTrx(TabInfo tabUtama, TabInfo... rekomendasiTab){
        String kolomFk, namaTabJoin, kolomPk;
        ArrayList<ForeignKey> foreignKeyArrayList;
        String[] temp=new String[rekomendasiTab.length];
        for (int i = 0; i < rekomendasiTab.length; i++) {
            if(rekomendasiTab[i]!=null) {
                namaTabJoin=rekomendasiTab[i].namaTab();
                kolomPk=rekomendasiTab[i].pk().getTabKolom();
                kolomFk=null;
                foreignKeyArrayList=tabUtama.fk();

                //Mencari FK (kolom yang menjadi foreign key)
                if(foreignKeyArrayList!=null) {
                    for (ForeignKey fk : foreignKeyArrayList) {
                        // Matching compares column text only, so the first FK whose getPkData name
                        // equals kolomPk is used.
                        if (fk.getPkData().getTabKolom().equals(kolomPk)) {
                            kolomFk = fk.getKolomFkTrx().getTabKolom();
                            break;
                        }
                    }
                }

                if(kolomFk!=null) {
                    temp[i] =
                            queryUsingJoin(namaTabJoin,
                                    kolomFk,
                                    kolomPk);
                }else{
                    temp[i] =
                            queryUsingJoin(namaTabJoin,
                                    tabUtama    .pk().getTabKolom(),
                                    kolomPk);
                }
            }else{
                temp[i]="";
            }
        }
        return namaTabLeftJoin(tabUtama, temp);
    }

    /**
     * Finds rows where any column from getKolomDb(true) contains filterLikePk, limited to the
     * current companies; kolom is used as the raw select list.
     */
    public static String selectFilter(TabInfo tabInfo, String filterLikePk, String kolom) {
        String filter=filterLikeSearch(tabInfo, filterLikePk);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(filter,filterPerusahaan);

        String query="select "+kolom+" from "+tabInfo.namaTab()+where;
        return query;
    }

    public static String selectFilter(TabInfo tabInfo, String filterLikePk, KolomInfo kolom) {
        String filter=filterLikeSearch(tabInfo, filterLikePk);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(filter,filterPerusahaan);

        String query="select "+kolom.getTabKolom()+" from "+tabInfo.namaTab()+where;
        return query;
    }

    /**
     * Applies only the company filter; selectOnly below applies no filter at all.
     */
    public static String select(TabInfo tabInfo, String kolom){
        String allFilter=filterPerusahaanid(tabInfo);
        String where=whereAnd(allFilter);
        return "select "+kolom+" from "+tabInfo.namaTab()+where;
    }
    public static String select(TabInfo tabInfo, KolomInfo kolom){
        String allFilter=filterPerusahaanid(tabInfo);
        String where=whereAnd(allFilter);
        return "select "+kolom.getTabKolom()+" from "+tabInfo.namaTab()+where;
    }

    public static String selectOnly(TabInfo tabInfo, String kolom) {
        return "select "+kolom+" from "+tabInfo.namaTab();
    }

    /**
     * Matches rows whose kolomSearch contains the value anywhere, because filterContain wraps it
     * in % on both sides.
     */
    public static String selectContain(TabInfo tabInfo, String kolom, String kolomSearch, String valueKolomSearch) {
        String likeKeyword = filterContain(kolomSearch, valueKolomSearch);
        String permisiPrs=filterPerusahaanid(tabInfo);
        String where=whereAnd(likeKeyword, permisiPrs);
        return "select "+kolom+" from "+tabInfo.namaTab()+where;
    }
    /**
     * Applies a contains-match on the primary key column through filterLikePk.
     */
    public static String selectLike(TabInfo tabInfo, String kolom, String filterLikePk) {
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(filterLikePk(tabInfo, filterLikePk), filterPerusahaan);

        return "select "+kolom+" from "+tabInfo.namaTab()+where;
    }
    /**
     * Uses the value as the like pattern without adding %, so it matches exactly unless the caller
     * includes wildcards. The from clause carries the joins built by namaTabLeftJoinTrx.
     */
    public static String selectLike(TabInfo tabInfo, String kolom, String filterLikePk, TabInfo... rekomendasiTab) {
        String likeKeyword = tabInfo.pk().getTabKolom()+" like '"+escapeLiteral(filterLikePk)+"'";
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(likeKeyword, filterPerusahaan);

        return "select "+kolom+" from "+namaTabLeftJoinTrx(tabInfo, rekomendasiTab)+where;
    }
    /**
     * filterLike adds no wildcards, so the caller's value is the whole pattern.
     */
    public static String selectLike(TabInfo tabInfo, String kolom, String kolomKondi, String filterLikePk) {
        String likeKeyword = filterLike(kolomKondi, filterLikePk);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(likeKeyword, filterPerusahaan);

        String query="select "+kolom+" from "+tabInfo.namaTab()+where;
        return query;
    }

    public static String selectLike(TabInfo tabInfo, String kolom, KolomInfo kolomKondi, String valueKondi) {
        String likeKeyword = filterLike(kolomKondi, valueKondi);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(likeKeyword, filterPerusahaan);

        String query="select "+kolom+" from "+tabInfo.namaTab()+where;
        return query;
    }

    public static String selectLike(TabInfo tabInfo, KolomInfo kolomInfo, KolomInfo kolomKondi, String valueKondi) {
        String likeKeyword = filterLike(kolomKondi, valueKondi);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(likeKeyword, filterPerusahaan);

        String query="select "+kolomInfo.getTabKolom()+" from "+tabInfo.namaTab()+where;
        return query;
    }
    /**
     * Builds the select list with kolomSelect, so null entries in kolomInfo are skipped.
     */
    public static String selectLike(TabInfo tabInfo, KolomInfo[] kolomInfo, KolomInfo kolomKondi, String valueKondi) {
        String likeKeyword = filterLike(kolomKondi, valueKondi);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(likeKeyword, filterPerusahaan);
        String selectKolom=kolomSelect(kolomInfo);

        String query="select "+selectKolom+" from "+tabInfo.namaTab()+where;
        return query;
    }
    /**
     * Both like conditions and the company filter must hold together.
     */
    public static String selectLike(TabInfo tabInfo, String kolom, String kolomKondi1, String valueKondi1, String kolomKondi2, String valueKondi2) {
        String likeKeyword1 = filterLike(kolomKondi1, valueKondi1);
        String likeKeyword2 = filterLike(kolomKondi2, valueKondi2);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(likeKeyword1, likeKeyword2, filterPerusahaan);

        String query="select "+kolom+" from "+tabInfo.namaTab()+where;
        return query;
    }
    public static String selectSum(TabInfo tabInfo, String kolom) {
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(filterPerusahaan);

        return "select sum("+kolom+") from "+tabInfo.namaTab()+where;
    }


    /**
     * Replaces each name in kolom in place with sum(name), so a caller that passes an array sees
     * its entries changed afterwards. The query sums the rows where kolomSearch is like
     * filterLikePk within the current companies.
     */
    public static String selectSum(String kolomSearch, String filterLikePk, TabInfo tabInfo, String... kolom) {
        //Nama kolom akan ditambah sum(kolomnya) secara otomatis
        for (int i = 0; i < kolom.length; i++) {
            kolom[i]="sum("+kolom[i]+")";
        }
        String selectStr=kolomSelect(kolom);

        String filter=filterLike(kolomSearch, filterLikePk);
        String filterPerusahaan=filterPerusahaanid(tabInfo);
        String where=whereAnd(filter,filterPerusahaan);

        String query="select "+selectStr+" from "+tabInfo.namaTab()+where;
        return query;
    }



    /**
     * For example, whereAnd("a = 1", "b = 2") gives " where (a = 1) and (b = 2)".
     */
    public static String whereAnd(String... konFilter){
        ArrayList<String> daftarKon = new ArrayList<>();
        Collections.addAll(daftarKon, konFilter);
        return whereAnd(daftarKon);
    }
    public static String whereAnd(final ArrayList<String> daftarKon){
        return where("and", daftarKon);
    }
    /**
     * Returns "" for an empty list so callers can append the result without checking. Each
     * condition is bracketed so that an or inside one condition cannot merge with the operator
     * that joins them.
     */
    public static String where(String operasi, final ArrayList<String> daftarKon){
        if(daftarKon.size()>0) {
            String pakaiOperasi = " "+operasi+" ";
            StringBuilder sb = new StringBuilder();
            sb.append(" where ");
            for (int i = 0; i < daftarKon.size(); i++) {
                if (i > 0) {
                    sb.append(pakaiOperasi);
                }
                sb.append("(");
                sb.append(daftarKon.get(i));
                sb.append(")");
            }
            return sb.toString();
        }else{
            return "";
        }
    }
    public static String whereOr(String... konFilter){
        ArrayList<String> daftarKon = new ArrayList<>();
        Collections.addAll(daftarKon, konFilter);
        return whereOr(daftarKon);
    }
    public static String whereOr(final ArrayList<String> daftarKon){
        return where("or", daftarKon);
    }

    /**
     * Uses the same bracketing as where but no " where " prefix, so the result can be nested as
     * one condition inside another list.
     */
    public static String filterOr(String... konFilter){
        ArrayList<String> daftarKon = new ArrayList<>();
        Collections.addAll(daftarKon, konFilter);
        return filterOr(daftarKon);
    }
    public static String filterOr(final ArrayList<String> daftarKon){
        if(daftarKon.size()>0) {
            final String or=" or ";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < daftarKon.size(); i++) {
                if (i > 0) {
                    sb.append(or);
                }
                sb.append("(");
                sb.append(daftarKon.get(i));
                sb.append(")");
            }
            return sb.toString();
        }else{
            return "";
        }
    }
    public static String filterPerusahaanid(String namaTab){
        return filterPerusahaanid(namaTab, Aplikasi.getListPerusahaan());
    }
    public static String filterPerusahaanid(TabInfo tabInfo){
        return filterPerusahaanid(tabInfo.namaTab());
    }
    /**
     * Menghasilkan query untuk menyaring
     * idperusahaan. Contoh hasil: "(idperusahaan = 'ades') or (idperusahaan = 'asda') or (idperusahaan = 'adsa')"
     */
     public static String filterPerusahaanid(String namaTab, final ArrayList<TabDataPerusahaan.InfoPerusahaan> infoPerusahaanArrayList) {
        StringBuilder sb = new StringBuilder();
        //Untuk menandai apakah pakai kurung
        String pakaiKurung = (infoPerusahaanArrayList.size()>1)?"1":null;
        String kolomPk;

        for (int i = 0; i < infoPerusahaanArrayList.size(); i++) {
            if(i>0){
                sb.append(" or ");
            }
            // A null or empty table name leaves the column unqualified; otherwise the table prefix
            // keeps it unambiguous when joined tables also have idperusahaan.
            if(namaTab!=null&&!namaTab.isEmpty()){
                kolomPk = namaTab+".idperusahaan";
            }else{
                kolomPk = "idperusahaan";
            }

            // Passes the id through String.valueOf and escapeLiteral, so it is always compared as
            // a quoted literal.
            String idPerusahaan = escapeLiteral(String.valueOf(infoPerusahaanArrayList.get(i).getId()));
            sb.append((pakaiKurung!=null)?
                    "("
                            +kolomPk
                            +" = '"+idPerusahaan+"')"
                    :kolomPk+" = '"+idPerusahaan+"'");
        }
        return sb.toString();
    }

    /**
     * Menghasilkan query untuk menyaring
     * idperusahaan. Contoh hasil: "(idperusahaan = 'ades') or (idperusahaan = 'asda') or (idperusahaan = 'adsa')"
     */
    public static String filterPerusahaanid(String namaTab, TabDataPerusahaan.InfoPerusahaan... infoPerusahaanArrayList) {
        ArrayList<TabDataPerusahaan.InfoPerusahaan> tmpArray=new ArrayList<>();
        Collections.addAll(tmpArray, infoPerusahaanArrayList);
        return filterPerusahaanid(namaTab, tmpArray);
    }

    /**
     * The result carries its own brackets, and where adds another pair around it.
     */
    public static String filterEqualPk(TabInfo tabInfo, String keyPk){
        return "("+tabInfo.pk().getTabKolom()+" like '"+escapeLiteral(keyPk)+"')";
    }
    public static String filterLike(KolomInfo kolomInfo, String keyPk){
        return filterLike(kolomInfo.getTabKolom(), keyPk);
    }
    public static String filterLike(String namaKolom, String keyPk){
        return "("+namaKolom+" like '"+escapeLiteral(keyPk)+"')";
    }
    public static String filterEqual(KolomInfo kolomInfo, String keyPk){
        return filterEqual(kolomInfo.getTabKolom(), keyPk);
    }
    public static String filterEqual(String namaKolom, String keyPk){
        return "("+namaKolom+" = '"+escapeLiteral(keyPk)+"')";
    }
    /**
     * Returns a contains test; column c with value x gives "(c like '%x%')".
     */
    public static String filterContain(String kolomKondi, String filterLikePk) {
        return "("+kolomKondi + " like '%" + escapeLiteral(filterLikePk) + "%')";
    }

    /**
     * Bukan untuk select*
     */
    public static String filterLikePk(TabInfo tabInfo, String filterLikePk) {
        // Applies the same contains pattern as filterContain, fixed to the table's primary key
        // column.
        return "("+tabInfo.pk().getTabKolom() + " like '%" + escapeLiteral(filterLikePk) + "%')";
    }

    //Fokus pencarian adalah data yang mirip
    public static String filterLikeSearch(TabInfo tabInfo, String filterLikePk){
        // getKolomDb(true) supplies the column names, and each one is tested against the same
        // contains pattern.
        String[] kolomDb=tabInfo.getKolomDb(true);
        ArrayList<String> namaKolom=new ArrayList<>();
        Collections.addAll(namaKolom, kolomDb);
        return filterLikeSearch(namaKolom, filterLikePk);
    }
    /**
     * Joins the tests with or inside one bracket, so any column may match; columns a, b and value
     * x give " (a like '%x%' or b like '%x%') ".
     */
    public static String filterLikeSearch(ArrayList<String> daftarKolom, String filterLikePk){
        StringBuilder sb= new StringBuilder();
        sb.append(" (");
        for (int i = 0; i < daftarKolom.size(); i++) {
            if(i>0){
                sb.append(" or ");
            }
            sb.append(daftarKolom.get(i));
            sb.append(" like ");
            sb.append("'%");
            sb.append(escapeLiteral(filterLikePk));
            sb.append("%'");
        }
        sb.append(") ");
        return sb.toString();
    }

    /**
     * Quotes and escapes each value and joins them with ", " for an insert VALUES list; ("a",
     * "b'c") gives "'a', 'b''c'".
     */
    public static String valueInsert(final ArrayList<String> valueValue){
        StringBuilder value=new StringBuilder();
        for (int i = 0; i < valueValue.size(); i++) {
            if(i>0){
                value.append(", ");
            }
            value
                    .append("'")
                    .append(escapeLiteral(valueValue.get(i)))
                    .append("'");
        }
        return value.toString();
    }
    public static String valueInsert(String... valueValue){
        ArrayList<String> dafValue = new ArrayList<>();
        Collections.addAll(dafValue, valueValue);
        return valueInsert(dafValue);
    }

    public static String limit(int... angka){
        String limit="";
        return limit;
    }

    /**
     * Doubles each single quote so the value stays inside its quoted SQL literal, so it's becomes
     * it''s. A null value is returned as null.
     */
    private static String escapeLiteral(String nilai){
        if (nilai == null) {
            return null;
        }
        return nilai.replace("'", "''");
    }
}
