/*
 * Builds select and aggregate SQL for transaction tabs, where rows are grouped by a column picked
 * in the menu and can be narrowed to one month or one day. init copies the date column, menu,
 * amount column and time-filter state from the fragment and its activity, and the public setters
 * can change the time filter afterwards. tab reads the group menu first and hands its column to
 * setKolomGroup before kolomSelect is called, so a subclass can build its column list from the
 * chosen group. sumTab wraps columns in sum and applies the same kinds of filters, without
 * grouping or order.
 */
package com.ralnovia.zetaccounting.query;

import android.content.Context;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.rvtool.rvmenu.RvMenu;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public abstract class QuerySelectTabTrx {
    private TabInfo[] tabLeftJoin;
    private String[] queryUsingJoin;
    private final TabInfo tabInfo;
    private final Context context;
    /**
     * Amount column used by the sv0 and sv1 sorts, taken from the fragment's getKolomVal1.
     */
    private KolomInfo kolomJumTrxForOrder;  //num (v0, v1)
    private KolomInfo kolomTgl;
    private boolean isFilterBulan;
    private boolean isFilterHari;
    /**
     * Value compared with the month or day form of kolomTgl when isFilterBulan or isFilterHari is
     * set. The month filter takes priority when both flags are true.
     */
    private String isiFilterWaktu;
    private RvMenu rvMenu;
    private FragTab fragTab;

    protected abstract KolomInfo kolomNamaForOrder();    //kolomData untuk order A to Z

    protected abstract ArrayList<KolomInfo> kolomSelect();   //wajib ada

    protected abstract void setKolomGroup(KolomInfo kolomGroup);


    public QuerySelectTabTrx(FragTab fragTab) {
        this.tabInfo = fragTab.tabInfo();
        this.context = tabInfo.context;
        init(fragTab);
    }

    public QuerySelectTabTrx(FragTab fragTab, TabInfo... tabLeftJoin) {
        this.tabInfo = fragTab.tabInfo();
        this.context = this.tabInfo.context;

        //check tabLeftJoin
        if (tabLeftJoin.length > 0) {
            if (tabLeftJoin[0] != null) {
                this.tabLeftJoin = tabLeftJoin;
            }
        }
        init(fragTab);
    }

    public QuerySelectTabTrx(FragTab fragTab, String... queryUsingJoin) {
        this.tabInfo = fragTab.tabInfo();
        this.context = this.tabInfo.context;
        this.queryUsingJoin = queryUsingJoin;
        init(fragTab);
    }

    /**
     * Every constructor calls this after tabInfo is set. It reads the activity's time-filter state
     * once, so later changes in the activity only take effect through the setters.
     */
    private void init(FragTab fragTab){
        final TabInfo tabInfo = fragTab.tabInfo();
        this.fragTab = fragTab;
        kolomTgl = tabInfo.kolomTgl();
        rvMenu = fragTab.actTab.getRvMenu();
        kolomJumTrxForOrder = fragTab.getKolomVal1();

        setFilterBulan(fragTab.actTab.isFilterBulan);
        setFilterHari(fragTab.actTab.isFilterHari);
        setIsiFilterWaktu(fragTab.actTab.isiFilter);
    }

    //---------------SET FILTER----------------------
    public void setFilterBulan(boolean filterBulan) {
        isFilterBulan = filterBulan;
    }

    public void setFilterHari(boolean filterHari) {
        isFilterHari = filterHari;
    }

    public void setIsiFilterWaktu(String isiFilterWaktu) {
        this.isiFilterWaktu = isiFilterWaktu;
    }

    //--------------MAIN QUERY---------------
    public String tab(String queryKeyword, int... limit) {
        // The group menu must be present here. Its group-by text goes after the where clause, and
        // its column reaches setKolomGroup before kolomSelect runs.
        String queryGroupBy = rvMenu.getGroupMenu().getQueryGroupBy();
        KolomInfo kolomGroup = rvMenu.getGroupMenu().getKolomGroup();
        setKolomGroup(kolomGroup);

        //KOLOM
        StringBuilder sb = new StringBuilder();
        ArrayList<KolomInfo> kolomList = this.kolomSelect();   //WAJIB DIISI
        // Joins the column expressions with commas, for example a, b, c.
        for (int i = 0; i < kolomList.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(kolomList.get(i).getTabKolom());
        }
        String kolomSelectAfterGroupBy = sb.toString();

        //ORDER
        String id = rvMenu != null ? rvMenu.getSortMenu().getSortChecked().getId() : "sd";
        String orderSort;
        switch (id){
            default: {  //descending order by kolom group
                orderSort = " order by "+ kolomGroup +" desc";
                break;
            }
            case "sno":{    //tanggal terbaru diatas
                orderSort = " order by "+ kolomTgl +" desc";
                break;
            }
            case "son":{    //tanggal terlama diatas
                orderSort = " order by "+ kolomTgl +" asc";
                break;
            }
            case "saz": {   //sortbyNamaAsc
                orderSort = " order by "+ kolomNamaForOrder() +" asc";
                break;
            }
            case "sza": {   //sortbyNamaDesc
                orderSort = " order by "+ kolomNamaForOrder() +" desc";
                break;
            }
            case "sv0": {   //sortbyTotalKecil
                orderSort = " order by "+ kolomJumTrxForOrder +" asc";
                break;
            }
            case "sv1": {   //sortbyTotalBesar
                orderSort = " order by "+ kolomJumTrxForOrder +" desc";
                break;
            }
        }

        //QUERY
        String s1 = "select " + kolomSelectAfterGroupBy + " from " + namaTab();
        // The parts follow in this order: where filters, the menu's group-by, the sort, then the
        // limit.
        s1 += queryFilter(queryKeyword) +queryGroupBy+ orderSort;
        s1 += GetQuery.limit(limit);

        return s1;
    }

    /**
     * Each column passes through getKolomSum. For example, passing col1 and sum(col2) gives col1
     * wrapped by KolomInfo.sum followed by sum(col2) unchanged, separated by a comma.
     */
    public String sumTab(String queryKeyword, KolomInfo... kolomSum) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kolomSum.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(getKolomSum(kolomSum[i]).getTabKolom());
        }

        String kolomSelect = sb.toString();
        return querySumTab(queryKeyword, kolomSelect);
    }

    /**
     * The indexes are positions in kolomSelect. For example, {0, 2} sums its first and third
     * columns, and an index past the end of the list throws IndexOutOfBoundsException.
     */
    public String sumTab(String queryKeyword, int... indexKolomSelect) {
        ArrayList<KolomInfo> listKolomSelect = this.kolomSelect();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indexKolomSelect.length; i++) {
            if (i > 0){
                sb.append(", ");
            }
            sb.append( getKolomSum(listKolomSelect.get(indexKolomSelect[i])).getTabKolom() );
        }

        String kolomSelect = sb.toString();
        return querySumTab(queryKeyword, kolomSelect);
    }

    //-----------SUPPORT QUERY------------
    protected String namaTab() {
        if (tabLeftJoin == null){
            tabLeftJoin = new TabInfo[0];
        }
        if (queryUsingJoin == null){
            queryUsingJoin = new String[0];
        }

        if (tabLeftJoin.length > 0){
            return GetQuery.namaTabLeftJoinTrx(tabInfo,tabLeftJoin);
        }else{
            return GetQuery.namaTabLeftJoin(tabInfo,queryUsingJoin);
        }
    }

    /**
     * Aggregate query with no group by or order. The filters go in order: company, then month or
     * day, then the menu filter, then the keyword search, all joined by whereAnd.
     */
    protected String querySumTab(String queryKeyword, String kolomSelect) {
        KolomInfo kolomHari = MetStr.kolomHari(kolomTgl);
        KolomInfo kolomBulan = MetStr.kolomBulan(kolomTgl);
        String s1 = GetQuery.selectOnly(tabInfo,kolomSelect);
        ArrayList<String> listFilter = new ArrayList<>();
        listFilter.add(GetQuery.filterPerusahaanid(""));
        if (isFilterBulan){
            listFilter.add(kolomBulan+" = '"+isiFilterWaktu+"'");
        }else if (isFilterHari){
            listFilter.add(kolomHari+" = '"+isiFilterWaktu+"'");
        }

        String groupMenuQueryFilter = getFilterRvMenu();
        if (!groupMenuQueryFilter.isEmpty()){
            listFilter.add(groupMenuQueryFilter);
        }

        if (queryKeyword != null){
            if (!queryKeyword.isEmpty()){
                listFilter.add(GetQuery.filterLikeSearch(tabInfo,queryKeyword));
            }
        }

        String queryFilter = GetQuery.whereAnd(listFilter);
        return s1 + queryFilter;
    }

    private String getFilterRvMenu() {
        // A null menu or null filter text yields an empty string, so callers only need to test
        // isEmpty.
        String rvFilter = rvMenu != null ? rvMenu.getFilterMenu().getQueryFilter() : null;
        return rvFilter==null ? "" : rvFilter;
    }

    /**
     * The month filter wins when both flags are set. With neither flag set, the empty result keeps
     * queryFilter from adding a condition.
     */
    private String filterByGroup() {
        if (isFilterBulan){
            return MetStr.kolomBulan(kolomTgl) +" = '"+isiFilterWaktu+"'";
        }else if (isFilterHari){
            return MetStr.kolomHari(kolomTgl) +" = '"+isiFilterWaktu+"'";
        }else {
            return "";
        }
    }

    /**
     * Where clause for tab. The company filter is always added, while the keyword, menu and time
     * filters are added only when non-empty.
     */
    private String queryFilter(String queryKeyword) {
        ArrayList<String> listFilter = new ArrayList<>();
        listFilter.add(GetQuery.filterPerusahaanid(tabInfo));
        if (queryKeyword != null){
            if (!queryKeyword.isEmpty()){
                listFilter.add(GetQuery.filterLikeSearch(tabInfo,queryKeyword));
            }
        }

        if (!getFilterRvMenu().isEmpty()){listFilter.add(getFilterRvMenu());}
        if (!filterByGroup().isEmpty()){listFilter.add(filterByGroup());}

        return GetQuery.whereAnd(listFilter);
    }

    //==========================SETTING==============================
    public static String kolomUsingJoin(String namaTabelLeftJoin, String namaKolomTab, String namaKolomTabUnique){
        namaKolomTab = (" left join " + namaTabelLeftJoin + " " + "on " + "(" + namaKolomTab + " = " + (namaKolomTabUnique) + ")");
        return namaKolomTab;
    }
    protected static KolomInfo getKolomSum(KolomInfo kolomInfo){
        // Detects an existing aggregate from the column text, so a column already written as
        // sum(x) or sum (x) is not wrapped twice. Any other column goes through KolomInfo.sum.
        boolean isKolomSum = kolomInfo.getTabKolom().contains("sum(") || kolomInfo.getTabKolom().contains("sum (");
        return isKolomSum ? kolomInfo : KolomInfo.sum(kolomInfo);
    }
}
