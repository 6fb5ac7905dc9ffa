/*
 * Describes one accounting database table and turns that description into SQL text. Subclasses
 * supply the columns, primary key, foreign keys, screens and category, and this base class builds
 * CREATE TABLE, INSERT and UPDATE statements from them. The table-type prefix set through
 * setTableType feeds namaTab(), which every statement and constraint name uses, so set the type
 * before building queries. INSERT and UPDATE read each KolomInfo's database value and filter
 * value, so callers must fill those in first. Static helpers build the list of known tables and
 * find one by name, and KolomSearch groups the columns used for searching.
 */
package com.ralnovia.zetaccounting.tabelinfo;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn2;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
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
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public abstract class TabInfo {
    /**
     * Prefixes put in front of tableName() by namaTab(): the default table has no prefix, while
     * the cart and edit variants get "keranjang_" or "edit_" in front of the same base name.
     */
    public static final String DEFAULT_TABLE = "";
    public static final String CART_TABLE = "keranjang_";
    public static final String EDIT_TABLE = "edit_";
    public final Context context;
    private String tableType;
    /**
     * Start and end of a transaction date range; they are only stored here, stay null until set,
     * and no code in this class reads them.
     */
    private Date tglAwalTrx, tglAkhirTrx;

    /**
     * Category captions read from string resources once, at construction; they are protected and
     * final, so subclasses can use them, including from init().
     */
    protected final String katIncome, katBeli, katPrive, katBeban, katAruskas, katPersediaan, katPersediaanAwal, katLainnya, katUtang, katPiutang, katRetur;
    /**
     * The captions and the default table type are set before init() is called, so init() can use
     * them. Because init() runs inside this constructor, it executes before any subclass field
     * initializers or subclass constructor body.
     */
    public TabInfo(Context context) {
        this.context = context;
        katIncome = context.getString(R.string.capPenghasilan);
        katBeli = context.getString(R.string.capPembelian);
        katPrive = context.getString(R.string.capPrive);
        katBeban = context.getString(R.string.capBeban);
        katAruskas = context.getString(R.string.capArusKas);
        katPersediaan = context.getString(R.string.capPersediaan);
        katPersediaanAwal = context.getString(R.string.capPersediaanAwal);
        katLainnya = context.getString(R.string.capLainnya);
        katUtang = context.getString(R.string.capUtang);
        katPiutang = context.getString(R.string.capPiutang);
        katRetur = context.getString(R.string.capRetur);
        setTableType(DEFAULT_TABLE);
        init();
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }
    /**
     * Changes the prefix that namaTab(), getTitle() and every generated query use; calling it
     * later renames the table seen by this object.
     */
    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public abstract KolomInfo pk();
    public abstract ArrayList<KolomInfo> allKolom();
    public abstract ArrayList<KolomInfo> kolomDb();
    public abstract ArrayList<KolomInfo> kolomExport();
    public abstract ArrayList<KolomInfo> kolomDetailHapus();
    public abstract ArrayList<KolomInfo> kolomJumlahCustom();
    public abstract ArrayList<KolomInfo> kolomCombineId();

    public abstract String info();
    public abstract String tableName();
    public abstract KolomSearch kolomSearch();
    public abstract FragTab fragTab();
    public abstract FragIn1 fragIn();
    public abstract String kategori();
    public abstract int iconRes();
    public abstract int indexTglDb();
    public abstract void init();
    protected abstract String title();
    public FragIn2 fragIn2() {
        return null;
    }
    public ArrayList<ForeignKey> fk() {
        return new ArrayList<>();
    }

    /**
     * Finds the table a foreign-key column points to by comparing column names without regard to
     * case, so "idProduk" and "idproduk" match the same key; returns null when no key matches or
     * fk() returns null.
     */
    public TabInfo getTabFk(String namaKolomFk) {
        ArrayList<ForeignKey> foreignKeys = fk();
        if (foreignKeys == null) return null;

        for (ForeignKey fk : foreignKeys) {
            if (fk.getKolomFkTrx().getKolom().toLowerCase().equals(namaKolomFk.toLowerCase())) {
                return fk.getTabData();
            }
        }

        return null;
    }

    /**
     * By default rows are grouped by the primary key when counting; subclasses can return another
     * column.
     */
    public KolomInfo getKolomGroupForCount() {
        return pk();
    }

    /**
     * Picks the date column: a column named exactly "tgl" wins at once. Otherwise the last
     * DATE-typed column seen is kept, and null is returned if neither exists. DATETIME columns are
     * not picked here.
     */
    public KolomInfo kolomTgl() {
        KolomInfo kolom = null;
        for (KolomInfo k : kolomDb()) {
            if (k.getKolom().equals("tgl")) {
                kolom = k;
                break;
            } else if (k.getType().equals("DATE")) {
                kolom = k;
            }
        }
        return kolom;
    }

    /**
     * kolomDb() is called again on every pass, so it must return the same columns in the same
     * order each time. withTable selects the qualified name from getTabKolom() instead of the bare
     * column name.
     */
    public String[] getKolomDb(boolean withTable) {
        String[] itemKolom = new String[kolomDb().size()];
        for (int i = 0; i < kolomDb().size(); i++) {
            if (!withTable) itemKolom[i] = kolomDb().get(i).getKolom();
            else itemKolom[i] = kolomDb().get(i).getTabKolom();
        }
        return itemKolom;
    }

    /**
     * Gives the SQL type names of the export columns, in export order, matching
     * getCapKolomExport().
     */
    public String[] getTypeKolomExport() {
        String[] itemKolom = new String[kolomExport().size()];
        for (int i = 0; i < kolomExport().size(); i++) {
            itemKolom[i] = kolomExport().get(i).getType();
        }
        return itemKolom;
    }

    /**
     * For example, if tableName() returns "x", the cart variant is "keranjang_x", the edit variant
     * is "edit_x", and the default is just "x".
     */
    public String namaTab() {
        return tableType + tableName();
    }

    /**
     * The default type hits the switch's default branch, so the plain title() is returned; the
     * cart type gives "title (cart caption)" and the edit type gives "title (edit)".
     */
    public String getTitle() {
        String label;
        switch (tableType) {
            case CART_TABLE: label = context.getString(R.string.capKeranjangBelanja); break;
            case EDIT_TABLE: label = "edit"; break;
            default: label = "";
        }
        return label.isEmpty() ? title() : title() + " (" + label + ")";
    }

    /**
     * Only a null fk() skips the join; the default fk() returns an empty list, which is not null,
     * so GetQuery is still called.
     */
    public String namaTabJoin() {
        String label = namaTab();
        if (fk() == null) return label;

        label = GetQuery.namaTabLeftJoin(this, GetQuery.queryUsingJoin(fk()));
        return label;
    }

    public String getCapKolomExport(String delimiter) {
        return getKolomExport(KolomInfo.CAP, delimiter);
    }

    /**
     * Joins one attribute of every export column, chosen by a KolomInfo constant, with the
     * delimiter between items and none at the ends.
     */
    private String getKolomExport(int attribute, String delimeter) {
        // TABKOLOM is always joined with ", ", whatever delimiter is passed in.
        if (attribute==KolomInfo.TABKOLOM) delimeter = ", ";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < kolomExport().size(); i++) {
            if (i>0) builder.append(delimeter);
            builder.append(kolomExport().get(i).get(attribute));
        }
        return builder.toString();
    }

    public String getKolomExportForQuery() {
        return getKolomExport(KolomInfo.TABKOLOM, ", ");
    }

    /**
     * Each column is written as NOT NULL with a fixed size by type: VARCHAR(50), INT(11),
     * FLOAT(10, 2), DOUBLE(16, 2). Other types, such as DATE or DATETIME, get no size.
     */
    public String getQueryCreateTable() {
        ArrayList<KolomInfo> kolomInfos = kolomDb();
        StringBuilder builder = new StringBuilder();
        int length, i;

        builder.append("CREATE TABLE `");
        builder.append(namaTab());
        builder.append("`");
        builder.append("(\n");
        for (KolomInfo kolomInfo : kolomInfos) {
            String kolom = kolomInfo.getKolom();
            String type = kolomInfo.getType();

            builder.append("`");
            builder.append(kolom);
            builder.append("` ");
            builder.append(type);
            switch (type) {
                case "VARCHAR":
                    length = 50; builder.append("(").append(length).append(")"); break;
                case "INT":
                    length = 11; builder.append("(").append(length).append(")");break;
                case "FLOAT":
                    length = 10; i = 2; builder.append("(").append(length).append(", ").append(i).append(")"); break;
                case "DOUBLE":
                    length = 16; i = 2; builder.append("(").append(length).append(", ").append(i).append(")"); break;
            }
            builder.append(" NOT NULL");
            // DATETIME columns default to the insert time, so an insert can leave them out.
            if (type.equals("DATETIME")) {
                builder.append(" DEFAULT CURRENT_TIMESTAMP");
            }
            builder.append(",");
            builder.append("\n");
        }
        builder.append("PRIMARY KEY (`");
        builder.append(pk().getKolom());
        builder.append("`");
        // A DATETIME primary key is made composite with idperusahaan, so the same timestamp can
        // exist once per company.
        if (pk().getType().equals("DATETIME")) {
            builder.append(", ");
            builder.append("`");
            builder.append("idperusahaan");
            builder.append("`");
        }
        builder.append(")");
        builder.append(",");
        builder.append("\n");

        // Every table references dataperusahaan through idperusahaan, so kolomDb() must contain an
        // idperusahaan column or the statement fails.
        builder.append("CONSTRAINT `FK_" + namaTab() + "_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE");

        ArrayList<ForeignKey> foreignKeys = fk();
        if (foreignKeys != null) {
            // Each foreign key adds a constraint named FK_<this table>_<referenced table> that
            // links its column to the referenced table's primary key; table names include the type
            // prefix, so a cart table references prefixed names.
            for (int j = 0; j < foreignKeys.size(); j++) {
                ForeignKey foreignKey = foreignKeys.get(j);
                TabInfo tabData = foreignKey.getTabData();

                builder.append(",");
                builder.append("\n");
                builder.append("CONSTRAINT `FK_");
                builder.append(namaTab());
                builder.append("_");
                builder.append(tabData.namaTab());
                builder.append("` FOREIGN KEY (`");
                builder.append(foreignKey.getKolomFkTrx().getKolom());
                builder.append("`) REFERENCES `");
                builder.append(tabData.namaTab());
                builder.append("` (`");
                builder.append(tabData.pk().getKolom());
                builder.append("`) ON DELETE RESTRICT ON UPDATE CASCADE");
            }
        }

        builder.append("\n");
        builder.append(")");
        return builder.toString();
    }

    /**
     * The column list and values are built separately and joined with a newline. For columns a and
     * b holding 1 and 2, the result is "insert into t (a, b" then a new line with ") values ('1',
     * '2')". Every value is quoted as text, even numbers.
     */
    public String queryInsert() {
        String tab_transaksi = namaTab();
        StringBuilder builder = new StringBuilder();
        StringBuilder builderValue = new StringBuilder();
        String query = "", value = "";

        builder.append("insert into ");
        builder.append(tab_transaksi);
        builder.append(" ");
        builder.append("(");

        builderValue.append(")");
        builderValue.append(" ");
        builderValue.append("values");
        builderValue.append(" ");
        builderValue.append("(");
        builderValue.append("'");

        ArrayList<KolomInfo> kolomInfos = kolomDb();
        for (int i = 0; i < kolomInfos.size(); i++) {
            if (i > 0) {
                builder.append(", ");
                builderValue.append("'");
                builderValue.append(", ");
                builderValue.append("'");
            }
            builder.append(kolomInfos.get(i).getKolom());

            KolomInfo kolomInfo = kolomInfos.get(i);
            // A null value makes escapeLiteral return null, which StringBuilder appends as the
            // text "null", so the column receives the string 'null'.
            builderValue.append(escapeLiteral(kolomInfo.getValueDb()));
        }

        builderValue.append("'");
        builderValue.append(")");

        query = builder.toString();
        value = builderValue.toString();
        return query + "\n" + value;
    }

    /**
     * Only columns whose database value is not null are set, separated by ", " and a newline, so
     * leaving a value null keeps that column unchanged. The WHERE part from where() is appended
     * directly after the last assignment, with no separator added here.
     */
    public String queryUpdate() {
        String tab_transaksi = namaTab();
        StringBuilder builder = new StringBuilder();

        builder.append("update ");
        builder.append(tab_transaksi);
        builder.append(" ");
        builder.append("set");
        builder.append(" ");


        ArrayList<KolomInfo> kolomInfos = kolomDb();
        int komaIteration = 0;
        for (KolomInfo kolomInfo : kolomInfos) {
            if (!kolomInfo.isValueDbNull()) {

                if (komaIteration>0) {
                    builder.append(", \n");
                }


                builder.append(kolomInfo.getKolom());
                builder.append(" = '");
                builder.append(escapeLiteral(kolomInfo.getValueDb()));
                builder.append("'");

                komaIteration++;
            }
        }

        return builder.append(where(kolomInfos)).toString();
    }

    /**
     * The filter is stored on the KolomInfo returned by pk(); where() only sees it if that same
     * object is in kolomDb(). The filter stays on that object after this call.
     */
    public String queryUpdate(String where) {
        KolomInfo kolomInfo = pk();
        kolomInfo.setFilterValue(where);
        return queryUpdate();
    }

    public String getTableType() {
        return tableType;
    }

    /**
     * The company filter always comes first, then one condition per column with a filter value,
     * and GetQuery.whereAnd combines them. Text columns other than the primary key use LIKE, so %
     * and _ in the filter act as SQL wildcards. All other columns, the primary key included, use
     * =.
     */
    private String where(ArrayList<KolomInfo> kolomInfos) {
        ArrayList<String> querys = new ArrayList<>();
        String query = GetQuery.filterPerusahaanid(namaTab());
        querys.add(query);

        for (KolomInfo kolomInfo : kolomInfos) {
            if (kolomInfo.getFilterValue() != null) {
                if (kolomInfo.getType().equals("VARCHAR") && !kolomInfo.getKolom().equals(pk().getKolom())) {
                    String q = kolomInfo.getTabKolom() + " like '" + escapeLiteral(kolomInfo.getFilterValue()) + "'";
                    querys.add(q);
                } else {
                    String q = kolomInfo.getTabKolom() + " = '" + escapeLiteral(kolomInfo.getFilterValue()) + "'";
                    querys.add(q);
                }
            }
        }
        return GetQuery.whereAnd(querys);
    }

    /**
     * Doubles single quotes so a value stays inside its quoted literal: "it's" becomes "it''s".
     * Any object is turned into text first with String.valueOf.
     */
    private static String escapeLiteral(Object value) {
        if (value == null) return null;
        return String.valueOf(value).replace("'", "''");
    }

    public Date getTglAwalTrx() {
        return tglAwalTrx;
    }

    public Date getTglAkhirTrx() {
        return tglAkhirTrx;
    }

    /**
     * Does nothing by default; subclasses can override it.
     */
    public void calculate() {}

    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean isFree() {
        return true;
    }

    public void setTglAwalTrx(Date tglAwalTrx) {
        this.tglAwalTrx = tglAwalTrx;
    }

    public void setTglAkhirTrx(Date tglAkhirTrx) {
        this.tglAkhirTrx = tglAkhirTrx;
    }

    /**
     * A table counts as a transaction table when any database column is DATE or DATETIME.
     */
    public boolean isTrx() {
        for (KolomInfo kolomInfo : kolomDb()) {
            String type = kolomInfo.getType();
            if (type.equals("DATETIME") || type.equals("DATE")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any non-null list counts, even an empty one.
     */
    public boolean isCombineId() {
         if (kolomCombineId() == null) return false;
         return true;
    }

    /**
     * Compares names without regard to case, so it returns false for every name when
     * kolomCombineId() is null.
     */
    public boolean isItemCombine(String namaKolom) {
        if (isCombineId()) {
            for (KolomInfo kolomInfo : kolomCombineId()) {
                if (kolomInfo.getKolom().toLowerCase().equals(namaKolom.toLowerCase()))
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike getTabFk, this comparison is case-sensitive, so "IdProduk" does not match a key
     * column named "idproduk".
     */
    public boolean isFk(String namaKolomFk) {
        ArrayList<ForeignKey> foreignKeys = fk();
        if (foreignKeys != null) {
            for (ForeignKey fk : foreignKeys) {
                if (fk.getKolomFkTrx().getKolom().equals(namaKolomFk))
                    return true;
            }
        }
        return false;
    }

    /**
     * Compares full prefixed names, so the cart variant of a table does not match its default
     * variant.
     */
    public boolean isFk(TabInfo fkTab) {
        ArrayList<ForeignKey> foreignKeys = fk();
        if (foreignKeys != null) {
            for (ForeignKey fk : foreignKeys) {
                if (fk.getTabData().namaTab().equals(fkTab.namaTab()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Copies the varargs into a new ArrayList, which is resizable, unlike the list from
     * Arrays.asList.
     */
    public static ArrayList<ForeignKey> getFk(ForeignKey... foreignKeys) {
        return new ArrayList<>(Arrays.asList(foreignKeys));
    }

    public static ArrayList<KolomInfo> getKolomInfo(KolomInfo... kolomInfo) {
        return new ArrayList<>(Arrays.asList(kolomInfo));
    }

    /**
     * Makes new instances on every call, all with the default table type. This list also holds the
     * depreciation and broken-equipment tables, which getTabInput leaves out, and its order
     * differs slightly from getTabInput.
     */
    public static ArrayList<TabInfo> tabInfos(Context context) {
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        tabInfos.add(new TabPendapatan(context));
        tabInfos.add(new TabJualProduk(context));

        tabInfos.add(new TabBeliProduk(context));
        tabInfos.add(new TabReturJual(context));
        tabInfos.add(new TabReturBeliProduk(context));
        tabInfos.add(new TabBeliPerlengkapan(context));
        tabInfos.add(new TabBeliPeralatan(context));
        tabInfos.add(new TabPriveKas(context));
        tabInfos.add(new TabPriveProduk(context));
        tabInfos.add(new TabBebanKas(context));
        tabInfos.add(new TabBebanProduk(context));
        tabInfos.add(new TabBebanPerlengkapan(context));
        tabInfos.add(new TabBebanPeralatanRusak(context));
        tabInfos.add(new TabPiutangKas(context));
        tabInfos.add(new TabTerimaPiutang(context));
        tabInfos.add(new TabUtangKas(context));
        tabInfos.add(new TabBayarUtang(context));
        tabInfos.add(new TabTransferKas(context));
        tabInfos.add(new TabKas(context));

        tabInfos.add(new TabPeralatanAwal(context));

        tabInfos.add(new TabDataProduk(context));
        tabInfos.add(new TabDataPerlengkapan(context));
        tabInfos.add(new TabDataPeralatan(context));
        tabInfos.add(new TabDataCustomer(context));
        tabInfos.add(new TabDataSupplier(context));

        tabInfos.add(new TabPendapatanJenis(context));

        tabInfos.add(new TabPenyusutanPeralatan(context));

        tabInfos.add(new TabDataPeralatanRusak(context));

        return tabInfos;
    }

    /**
     * The tables offered for data entry, created fresh on each call with the default table type.
     */
    public static ArrayList<TabInfo> getTabInput(Context context) {
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        tabInfos.add(new TabPendapatan(context));
        tabInfos.add(new TabJualProduk(context));
        tabInfos.add(new TabReturJual(context));
        tabInfos.add(new TabBeliProduk(context));
        tabInfos.add(new TabReturBeliProduk(context));
        tabInfos.add(new TabBeliPerlengkapan(context));
        tabInfos.add(new TabBeliPeralatan(context));
        tabInfos.add(new TabPriveKas(context));
        tabInfos.add(new TabPriveProduk(context));
        tabInfos.add(new TabBebanKas(context));
        tabInfos.add(new TabBebanProduk(context));
        tabInfos.add(new TabBebanPerlengkapan(context));
        tabInfos.add(new TabBebanPeralatanRusak(context));
        tabInfos.add(new TabPiutangKas(context));
        tabInfos.add(new TabTerimaPiutang(context));
        tabInfos.add(new TabUtangKas(context));
        tabInfos.add(new TabBayarUtang(context));
        tabInfos.add(new TabTransferKas(context));
        tabInfos.add(new TabPeralatanAwal(context));
        tabInfos.add(new TabKas(context));

        tabInfos.add(new TabDataProduk(context));
        tabInfos.add(new TabDataPerlengkapan(context));
        tabInfos.add(new TabDataPeralatan(context));
        tabInfos.add(new TabDataCustomer(context));
        tabInfos.add(new TabDataSupplier(context));

        tabInfos.add(new TabPendapatanJenis(context));

        return tabInfos;
    }

    /**
     * Exact, case-sensitive match on namaTab(). The instances have the default type, so only an
     * unprefixed table name can match and cart or edit names return null.
     */
    public static TabInfo getTabInput(Context context, String namaTabel) {
        for (TabInfo tabInfo : getTabInput(context)) {
            if (tabInfo.namaTab().equals(namaTabel)) return tabInfo;
        }
        return null;
    }

    /**
     * Compares names without regard to case. The full list is built before the null check, so a
     * null name still creates every table object before returning null.
     */
    public static TabInfo tabInfo(Context context, String namaTab) {
        ArrayList<TabInfo> tabInfos = tabInfos(context);
        if (namaTab == null) return null;
        for (TabInfo info: tabInfos) {
            if (namaTab.toLowerCase().equals(info.namaTab().toLowerCase()))
                return info;
        }
        return null;
    }

    /**
     * Removes the "table." prefix from qualified column names: with table t, "t.tgl, t.qty"
     * becomes "tgl, qty".
     */
    public static String removeNamaTab(TabInfo tabInfo, String query) {
        if (tabInfo.namaTab() != null)
            return query.replace(tabInfo.namaTab() + ".", "");
        else return query;
    }

    /**
     * Reads the same attribute, chosen by a KolomInfo constant, from each column, keeping the list
     * order.
     */
    public static String[] getItemKolomInfo(int attribute, ArrayList<KolomInfo> kolomInfos) {
        String[] itemKolom = new String[kolomInfos.size()];
        for (int i = 0; i < kolomInfos.size(); i++) {
            itemKolom[i] = kolomInfos.get(i).get(attribute);
        }
        return itemKolom;
    }

    /**
     * The activity classes below return null by default; a subclass overrides them to name the
     * screen to open.
     */
    public Class<?> actCheckOut() {
        return null;
    }

    public Class<?> actTransit() {
        return null;
    }

    public Class<?> activityItem() {
        return null;
    }

    /**
     * Holds the columns used for searching a table: a required id plus optional description,
     * quantity and amount columns set after construction.
     */
    public static class KolomSearch {
        final KolomInfo id;
        KolomInfo ket, qty, jum;

        public KolomSearch(KolomInfo id) {
            this.id = id;
        }

        public void setKet(KolomInfo ket) {
            this.ket = ket;
        }

        public void setQty(KolomInfo qty) {
            this.qty = qty;
        }

        public void setJum(KolomInfo jum) {
            this.jum = jum;
        }

        public KolomInfo getId() {
            return id;
        }

        public KolomInfo getKet() {
            return ket;
        }

        public KolomInfo getQty() {
            return qty;
        }

        public KolomInfo getJum() {
            return jum;
        }

        /**
         * Returns the columns that are set, in the order id, description, quantity, amount, and
         * skips any that are null.
         */
        public ArrayList<KolomInfo> getAll() {
            ArrayList<KolomInfo> kolomSearches = new ArrayList<>();
            if (id != null) kolomSearches.add(id);
            if (ket != null) kolomSearches.add(ket);
            if (qty != null) kolomSearches.add(qty);
            if (jum != null) kolomSearches.add(jum);
            return kolomSearches;
        }
    }
}
