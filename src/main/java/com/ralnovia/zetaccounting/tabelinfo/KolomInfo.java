/*
 * Describes one database column for building SQL text: its raw name, caption, SQL type and owning
 * table, plus a value to write and a filter value. The table name comes from an attached TabInfo
 * when one is set, otherwise from a plain string, and getTabKolom uses it to qualify the column
 * unless the column is an expression. getValueDb supplies a type-based default when no value was
 * stored, and the setValueDb overloads turn numbers and dates into strings according to the column
 * type. Static helpers wrap a column in sum( ) or strip that wrapper and the table prefix.
 */
package com.ralnovia.zetaccounting.tabelinfo;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.Date;

public class KolomInfo {
    public static final String DOUBLE = "DOUBLE";
    public static final String DATETIME = "DATETIME";
    public static final String VARCHAR = "VARCHAR";
    public static final String DATE = "DATE";
    public static final String FLOAT = "FLOAT";
    public static final String INT = "INT";
    /**
     * Index constants for get(int); INFO and any unknown index both fall through to getInfo.
     */
    public static final int TABKOLOM = 0;
    public static final int CAP = 1;
    public static final int TYPE = 2;
    public static final int INFO = 3;
    public static final int KOLOM = 4;
    private String kolom;
    private final String cap;
    private final String type;
    private String namaTab;
    private String filterValue;
    private String valueDb;
    private String info;
    /**
     * When set, tabInfo takes priority over namaTab in getNamaTab.
     */
    private TabInfo tabInfo;

    public KolomInfo(String namaTab, String kolom, String cap, String type) {
        this.namaTab = namaTab;
        this.kolom = kolom;
        this.cap = cap;
        this.type = type;
    }
    public KolomInfo(TabInfo tabInfo, String kolom, String cap, String type) {
        this.tabInfo = tabInfo;
        this.kolom = kolom;
        this.cap = cap;
        this.type = type;
    }
    public KolomInfo(String kolom, String cap, String type) {
        this.namaTab = null;
        this.kolom = kolom;
        this.cap = cap;
        this.type = type;
    }
    /**
     * Type stays null here, so getValueDb without a stored value and the String, LocalDecimal and
     * Date setValueDb overloads throw NullPointerException for such a column.
     */
    public KolomInfo(String namaTab, String kolom) {
        this.namaTab = namaTab;
        this.kolom = kolom;
        this.cap = null;
        this.type = null;
    }

    /**
     * For table "jurnal", "debet" becomes "jurnal.debet", while "sum(debet)" or "debet-kredit"
     * stays as is because parentheses or arithmetic signs mark an expression.
     */
    public String getTabKolom() { return (getNamaTab()!=null && !kolom.contains("(") && !kolom.contains(")") && !kolomKalkulasi()) ? getNamaTab()+"."+kolom : kolom;  }

    public String getKolom() { return kolom; }

    public String getType() { return type; }

    public String getCap() { return cap; }

    public String getNamaTab() { return (tabInfo!=null) ? tabInfo.namaTab() : namaTab; }

    /**
     * A stored value wins; otherwise an idperusahaan column (any case) gets the current company
     * id, date types get the current date or time, numeric types "0" and the rest an empty string.
     */
    public String getValueDb() {
        if(valueDb!=null) return valueDb;
        if(kolom.toLowerCase().equals("idperusahaan")) return Aplikasi.getPerusahaan().getId();
        if(getType().equals(DATETIME)) return MetStr.dateTime();
        if(getType().equals(DATE)) return MetStr.getDateForDb();
        if(getType().equals(DOUBLE) || getType().equals(FLOAT) || getType().equals(INT)) return "0";
        return "";
    }

    public String getFilterValue() {
        return filterValue;
    }
    public boolean isValueDbNull(){ return valueDb==null; }

    /**
     * Any of * / + - counts, so a plain name containing a hyphen is also treated as a calculation.
     */
    public boolean kolomKalkulasi(){ return kolom.contains("*") || kolom.contains("/") || kolom.contains("+") || kolom.contains("-"); }

    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        if(kolom==null) return "";
        return getTabKolom();
    }

    public String get(int index) {
        if(index==TABKOLOM) return getTabKolom();
        if(index==CAP) return getCap();
        if(index==TYPE) return getType();
        if(index==KOLOM) return getKolom();
        return getInfo();
    }

    public void setInfo(String info) { this.info = info; }
    /**
     * FLOAT and DOUBLE text is parsed through LocalDecimal so the stored string is normalised;
     * other types are stored unchanged.
     */
    public void setValueDb(String valueDb){
        if(getType().equals(FLOAT)||getType().equals(DOUBLE))
            setValueDb(new LocalDecimal(valueDb));
        else
            this.valueDb = valueDb;
    }
    public void setValueDb(LocalDecimal valueDb){
        // A null becomes a new LocalDecimal; FLOAT uses the plain float form, every other type the
        // double text, e.g. 1.5 gives "1.5".
        valueDb = LocalDecimal.getNewIfNull(valueDb);
        if(getType().equals(FLOAT))
            this.valueDb = valueDb.floatToPlainString();
        else
            this.valueDb = "" + valueDb.doubleValue();
    }
    public void setValueDb(double valueDb){
        this.valueDb = "" + valueDb;
    }
    public void setValueDb(float valueDb){
        this.valueDb = "" + valueDb;
    }
    public void setValueDb(Date valueDate){
        if(getType().equals(DATETIME)) this.valueDb = MetStr.dateTime(valueDate);
        else this.valueDb = MetStr.getDateForDb(valueDate);
    }

    public void setFilterValue(String filterValue) { this.filterValue = filterValue; }

    public void setNamaTab(String namaTab) { this.namaTab = namaTab; }
    public void setKolom(String kolom) { this.kolom = kolom; }
    public void setTabInfo(TabInfo tabInfo){ this.tabInfo = tabInfo; }

    /**
     * For "sum(jurnal.debet)" on table jurnal, substring(4) leaves "jurnal.debet)", dropping the
     * last character gives "jurnal.debet", then the prefix is cut to "debet". If the prefix is
     * absent or the column is an expression, Tos.cekError is called instead.
     */
    public static KolomInfo removeSum(KolomInfo kolomInfo){
        String kol = kolomInfo.getKolom();
        if(kol.contains("sum(")) {
            kol = kol.substring(4);
            kol = kol.substring(0,kol.length()-1);
        }
        if(kolomInfo.getNamaTab()!=null){
            String prefixTab = kolomInfo.getNamaTab() + ".";
            int textLen = prefixTab.length();
            if(kol.length()>textLen && kol.substring(0, textLen).equals(prefixTab) && !kolomInfo.kolomKalkulasi()) kol = kol.substring(textLen);
            else Tos.cekError("textLen : " + textLen + " : " + kol);
        }
        return new KolomInfo(kolomInfo.getNamaTab(), kol, kolomInfo.getCap(), kolomInfo.getType());
    }
    /**
     * An already summed column is returned as the same instance; otherwise the result holds
     * "sum(jurnal.debet)", which getTabKolom then leaves unqualified.
     */
    public static KolomInfo sum(KolomInfo kolomInfo){
        if(kolomInfo.getKolom().contains("sum(")) return kolomInfo;
        String kol = "sum(" + kolomInfo.getTabKolom() + ")";
        return new KolomInfo(kolomInfo.getNamaTab(), kol, kolomInfo.getCap(), kolomInfo.getType());
    }
    public String sumKolom(){
        if(getKolom().contains("sum("))return getKolom();
        return "sum(" + getKolom() + ")";
    }
    /**
     * Unlike sumKolom, wraps the table-qualified name.
     */
    public String sumTabKolom(){
        if(getTabKolom().contains("sum("))return getTabKolom();
        return "sum(" + getTabKolom() + ")";
    }


    /**
     * Returns the varargs array itself.
     */
    public static KolomInfo[] getKolomInfos(KolomInfo... kolomInfo) {
        return kolomInfo;
    }
}
