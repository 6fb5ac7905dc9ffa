/*
 * Finds the sort, filter and group views of the table menu bar, either under a root view or in an
 * ActUtama. It then creates a SortMenu, GroupMenu and FilterMenu and sends clicks on each row
 * layout and on its button to the matching menu's onClick. The group row is shown only when isTrx
 * holds. The second constructor also accepts a null tabInfo and then hides the filter row.
 */
package com.ralnovia.zetaccounting.rvtool.rvmenu;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class RvMenu {
    private final LinearLayout sortLayout;
    private final LinearLayout filterLayout;
    private final LinearLayout groupLayout;
    private final LinearLayout layout;
    private final Button btnSort, btnFilter, btnGroup;
    private final TextView tvSort, tvGroup;
    private final Context context;
    private final TabInfo tabInfo;

    private SortMenu sortMenu;
    private GroupMenu groupMenu;
    private FilterMenu filterMenu;

    /**
     * Reads tabInfo.context, so this constructor needs a non-null tabInfo.
     */
    public RvMenu(TabInfo tabInfo, View rootView){
        sortLayout = rootView.findViewById(R.id.llUrut);
        filterLayout = rootView.findViewById(R.id.llFilter);
        groupLayout = rootView.findViewById(R.id.llGroup);
        layout = rootView.findViewById(R.id.layoutTabMenu);
        btnSort = rootView.findViewById(R.id.btnUrut);
        btnFilter = rootView.findViewById(R.id.btnFilter);
        btnGroup = rootView.findViewById(R.id.btnGroup);
        tvSort = rootView.findViewById(R.id.tvUrut);
        tvGroup = rootView.findViewById(R.id.tvGroup);

        this.context = tabInfo.context;
        this.tabInfo = tabInfo;

        init();
    }
    /**
     * A null tabInfo hides the filter row; GroupMenu and FilterMenu both accept null and then
     * build no group clause and no filters.
     */
    public RvMenu(ActUtama context, TabInfo tabInfo) {
        sortLayout = context.findViewById(R.id.llUrut);
        filterLayout = context.findViewById(R.id.llFilter);
        groupLayout = context.findViewById(R.id.llGroup);
        layout = context.findViewById(R.id.layoutTabMenu);
        btnSort = context.findViewById(R.id.btnUrut);
        btnFilter = context.findViewById(R.id.btnFilter);
        btnGroup = context.findViewById(R.id.btnGroup);
        tvSort = context.findViewById(R.id.tvUrut);
        tvGroup = context.findViewById(R.id.tvGroup);

        this.context = context;
        this.tabInfo = tabInfo;
        int visibility = View.VISIBLE;
        if (tabInfo == null) {
            visibility = View.GONE;
        }
        filterLayout.setVisibility(visibility);
        init();
    }
    /**
     * The listeners can be attached before the menus exist because each one reads its menu field
     * only when clicked.
     */
    private void init(){
        setListener();
        sortMenu = new SortMenu(context, tvSort);
        groupMenu = new GroupMenu(context, tabInfo, tvGroup);
        filterMenu = new FilterMenu(context, tabInfo, btnFilter);
        groupLayout.setVisibility(isTrx() ? View.VISIBLE : View.GONE);
    }
    public void setVisibility(int visibility) {
        layout.setVisibility(visibility);
    }
    public void setSortVisibility(int visibility) {
        sortLayout.setVisibility(visibility);
    }
    public void setGroupVisibility(int visibility) {
        groupLayout.setVisibility(visibility);
    }
    public void setFilterVisibility(int visibility) {
        filterLayout.setVisibility(visibility);
    }

    /**
     * The row and its button each get a separate listener instance with the same action, so a tap
     * on either opens the same menu.
     */
    private void setListener() {
        sortLayout.setOnClickListener(onSortClick());
        btnSort.setOnClickListener(onSortClick());
        btnFilter.setOnClickListener(onFilterClick());
        filterLayout.setOnClickListener(onFilterClick());
        groupLayout.setOnClickListener(onGroupClick());
        btnGroup.setOnClickListener(onGroupClick());
    }
    /**
     * A null tabInfo counts as true. Otherwise a table qualifies if any column is named "tgl" or
     * "trxid", ignoring case, so a column "TGL" shows the group row.
     */
    private boolean isTrx() {
        if(tabInfo == null){
            return true;
        } else {
            final String kolomTgl = "tgl";
            final String kolomTrxId = "trxid";
            for (KolomInfo kolomInfo : tabInfo.kolomDb()) {
                if (kolomInfo.getKolom().toLowerCase().equals(kolomTgl)
                        || kolomInfo.getKolom().toLowerCase().equals(kolomTrxId)) {
                    return true;
                }
            }
            return false;
        }
    }
    private View.OnClickListener onGroupClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupMenu.onClick();
            }
        };
    }
    private View.OnClickListener onSortClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortMenu.onClick();
            }
        };
    }
    private View.OnClickListener onFilterClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterMenu.onClick();
            }
        };
    }

    public SortMenu getSortMenu() {
        return sortMenu;
    }

    public GroupMenu getGroupMenu() {
        return groupMenu;
    }

    public FilterMenu getFilterMenu() {
        return filterMenu;
    }
}
