/*
 * Groups fixed string keys as static constants in a final class with no state or methods; each
 * value matches its field name except idKas, whose value is all lowercase.
 */
package com.ralnovia.zetaccounting.tool;

public final class ExtraKey {
    public static final String id = "id";
    public static final String subtitle = "subtitle";
    public static final String tableType = "tableType";
    public static final String idKas = "idkas";
    public static final String isiFilter = "isiFilter";
    public static final String queryNewText = "queryNewText";
    public static final String kolomVal1 = "kolomVal1";
    public static final String kolomVal2 = "kolomVal2";
    public static final String foreignKeyValue = "foreignKeyValue";
    public static final String namaTab= "namaTab";
    public static final String kolomPkTabData="kolomPkTabData";

}
