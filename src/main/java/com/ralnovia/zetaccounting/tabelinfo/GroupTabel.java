/*
 * Base for a named group of tables with an icon, where subclasses list the tables. It counts the
 * groups in each one through one raw query per table. getCount() returns the counts in daftarTabel
 * order.
 */
package com.ralnovia.zetaccounting.tabelinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;

import java.util.ArrayList;

public abstract class GroupTabel {
    public Context context;

    public GroupTabel(Context context){
        this.context = context;
    }
    public abstract String title();
    public abstract Drawable drawableIcon();
    public abstract ArrayList<TabInfo> daftarTabel();

    //================== public method ===========================
    public ArrayList<Integer> getCount(){
        ArrayList<Integer> list = new ArrayList<>();
        for (TabInfo info : daftarTabel()){
            list.add(getCount(info));
        }
        return list;
    }

    /**
     * Selects the key grouped by the table's count column, restricted to the current company, so
     * the row count equals the number of distinct group values; rows with group values A, A, B, C,
     * C give 3.
     */
    public static int getCount(TabInfo tabInfo){
        String where = GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabInfo.namaTab()));
        String group = " group by "+tabInfo.getKolomGroupForCount().getTabKolom() ;

        String query = "select "+tabInfo.pk().getTabKolom()+
                " from "+tabInfo.namaTab()+where+group;

        Hasil hasil = DbResult.rawQuery(query);
        return hasil.getCount();
    }
}
