/*
 * Builds the SQL select string for a list screen. It starts from a main table, adds optional
 * joins, a company filter, a menu filter and a keyword search, then applies a sort chosen in the
 * menu and an optional limit. Subclasses supply the select columns, the sort columns and the
 * search text, and may supply a menu that gives the sort id and filter text. tab puts these
 * together through GetQuery helpers as select, from, where, group by, order by and limit. The
 * static sumTab overloads build aggregate queries over a single table.
 */
package com.ralnovia.zetaccounting.query;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.rvtool.rvmenu.RvMenu;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public abstract class QuerySelectData {
    /**
     * Main table. Its primary key is the group-by column and it feeds the company and keyword
     * filters, so it must not be null.
     */
    private final TabInfo tabInfo;
    /**
     * Set only when the first join table is non-null. Otherwise it stays null and namaTab uses
     * queryUsingJoin instead.
     */
    private TabInfo[] tabLeftJoin;
    private String[] queryUsingJoin;

    protected abstract KolomInfo kolomNamaForOrder();    //kolomData untuk order A to Z

    protected abstract KolomInfo kolomJumlahForOrder();  //v0 dan v1

    protected abstract KolomInfo[] kolomSelect();   //wajib ada

    protected abstract String queryNewText();   //wajib ada

    /**
     * The default has no menu, so tab falls back to the "sd" sort id and adds no menu filter.
     * Subclasses override this to supply one.
     */
    protected RvMenu rvMenu(){
        return null;
    }


    public QuerySelectData(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public QuerySelectData(TabInfo tabInfo, TabInfo... tabLeftJoin) {
        this.tabInfo = tabInfo;
        //check tabLeftJoin
        if (tabLeftJoin.length > 0) {
            if (tabLeftJoin[0] != null) {
                this.tabLeftJoin = tabLeftJoin;
            }
        }
    }

    public QuerySelectData(TabInfo tabInfo, String... queryUsingJoin) {
        this.tabInfo = tabInfo;
        this.queryUsingJoin = queryUsingJoin;
    }

    /**
     * Chooses the from-clause: the table-join form when join tables were given, otherwise the
     * join-string form, which gets a null array when only tabInfo was passed.
     */
    protected String namaTab() {
        if (tabLeftJoin != null){
            if (tabLeftJoin[0] != null){
                return GetQuery.namaTabLeftJoinTrx(tabInfo,tabLeftJoin);
            }else{
                return GetQuery.namaTabLeftJoin(tabInfo,queryUsingJoin);
            }
        }else{
            return GetQuery.namaTabLeftJoin(tabInfo,queryUsingJoin);
        }
    }

    public String tab(int... limit) {
        //KolomData untuk order
        String order = "";

        // Each menu level may be null, and any missing level falls back to "sd". For example, sort
        // id "saz" with a name column of "t.nama" gives " order by t.nama asc", while an unknown
        // id gives no order clause.
        String id = rvMenu() == null ? "sd" :
                rvMenu().getSortMenu() == null ? "sd" :
                        rvMenu().getSortMenu().getSortChecked().getId();

        switch (id) {
            default: {
                order = "";
                break;
            }
            case "sd": {
                order = " ";
                break;
            }
            case "saz": {
                order = " order by " + kolomNamaForOrder().getTabKolom() + " asc";
                break;
            }
            case "sza": {
                order = " order by " + kolomNamaForOrder().getTabKolom() + " desc";
                break;
            }
            case "sv0": {
                order = " order by " + kolomJumlahForOrder().getTabKolom() + " asc";
                break;
            }
            case "sv1": {
                order = " order by " + kolomJumlahForOrder().getTabKolom() + " desc";
                break;
            }
        }
        //-----------------------------------



        //Query
        String s1 = "select " + GetQuery.kolomSelect(kolomSelect()) + " from " + namaTab();
        // Grouping by the main table's key keeps one row per record of that table even when joins
        // are added.
        String s2 = " group by " + tabInfo.pk().getTabKolom();
        ArrayList<String> listWhere = new ArrayList<>();
        // The company filter always comes first. The menu and keyword filters are appended only
        // when non-empty, and whereAnd joins the list.
        listWhere.add(GetQuery.filterPerusahaanid(tabInfo));   //tabInfo tidak boleh null

        String filterFromRvMenu = rvMenu() != null ?
                rvMenu().getFilterMenu() != null ?
                        rvMenu().getFilterMenu().getQueryFilter() : null : null;
        if (filterFromRvMenu != null) {
            if (!filterFromRvMenu.isEmpty()) {
                listWhere.add(filterFromRvMenu);
            }
        }

        String queryNewText = queryNewText();
        if (queryNewText != null){
            if (!queryNewText.isEmpty()){
                listWhere.add(GetQuery.filterLikeSearch(tabInfo,queryNewText));
            }
        }

        if (s1 != null) {
            // The clauses must go in this order: where, group by, order by, then limit. The limit
            // comes from the varargs, which may be empty.
            s1 += GetQuery.whereAnd(listWhere)+s2+order+ GetQuery.limit(limit);
        }
        //-----------------------------------

        Tos.cekError("qsd : "+s1);
        return s1;
    }

    /**
     * Without search text this is a plain select of the given column. With text, the same select
     * also gets the keyword filter.
     */
    public static String sumTab(TabInfo tabInfo, String queryNewText, String columnSum){
        if (queryNewText == null || queryNewText.isEmpty()){
            return GetQuery.select(tabInfo,columnSum);
        }else{
            return GetQuery.selectFilter(tabInfo,queryNewText,columnSum);
        }
    }

    public static String sumTab(TabInfo tabInfo, String queryNewText, KolomInfo columnSum){
        if (queryNewText == null || queryNewText.isEmpty()){
            return GetQuery.select(tabInfo,columnSum);
        }else{
            return GetQuery.selectFilter(tabInfo,queryNewText,columnSum);
        }
    }
}
