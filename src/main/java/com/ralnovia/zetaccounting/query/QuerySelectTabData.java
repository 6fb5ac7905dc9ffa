/*
 * Ties the generic list query to a tab fragment. The main table comes from the fragment, the
 * search text is read from it on every call, and the sort and filter menu comes from the
 * fragment's activity, so each tab call reflects the screen's current state.
 */
package com.ralnovia.zetaccounting.query;

import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.rvtool.rvmenu.RvMenu;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

public abstract class QuerySelectTabData extends QuerySelectData {
    private final FragTab fragTab;

    public QuerySelectTabData(FragTab fragTab) {
        super(fragTab.tabInfo());
        this.fragTab = fragTab;
    }

    public QuerySelectTabData(FragTab fragTab, TabInfo... infos) {
        super(fragTab.tabInfo(),infos);
        this.fragTab = fragTab;
    }

    public QuerySelectTabData(FragTab fragTab, String... queryUsingJoin) {
        super(fragTab.tabInfo(),queryUsingJoin);
        this.fragTab = fragTab;
    }


    @Override
    protected String queryNewText() {
        return fragTab.getQueryNewText();
    }

    @Override
    protected RvMenu rvMenu() {
        return fragTab.actTab.getRvMenu();
    }
}
