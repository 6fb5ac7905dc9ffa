/*
 * Opens the delete confirmation for the checked rows of a tab's list as soon as an instance is
 * constructed. It then updates the list once the deletes succeed. Each constructor copies the
 * fragment's table info, adapter and activity, then builds a DialogDelete with one query per
 * checked row, keyed by the chosen column and that row's id. On success it deletes each removed
 * row's image, drops the row from the adapter, unchecks every item, refreshes the list and finally
 * calls the subclass's onSuccsesMethod.
 */
package com.ralnovia.zetaccounting.hapus;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public abstract class DialogContextHapus {
    private String pesanSingleItem, pesanMultiItem;
    private KolomInfo kolomId;

    private final FragTab fragTab;
    private final AdapterTab adapter;
    private final TabInfo tabInfo;
    private final ActivityTab actTab;

    /**
     * Leaves both messages null. The dialog then names the first checked id for a single item and
     * adds no extra line when several items are checked.
     */
    public DialogContextHapus(FragTab fragTab) {
        this.fragTab = fragTab;
        this.tabInfo = fragTab.tabInfo();
        this.adapter = fragTab.getAdapter();
        this.actTab = fragTab.actTab;
        this.pesanSingleItem = null;
        contextMenuItemHapus(null);
    }

    public DialogContextHapus(FragTab fragTab, String pesanSingleItem) {
        this.fragTab = fragTab;
        this.tabInfo = fragTab.tabInfo();
        this.adapter = fragTab.getAdapter();
        this.actTab = fragTab.actTab;
        this.pesanSingleItem = pesanSingleItem;
        contextMenuItemHapus(null);
    }

    public DialogContextHapus(FragTab fragTab, String pesanSingleItem, String pesanMultiItem) {
        this.fragTab = fragTab;
        this.tabInfo = fragTab.tabInfo();
        this.adapter = fragTab.getAdapter();
        this.actTab = fragTab.actTab;
        this.pesanSingleItem = pesanSingleItem;
        this.pesanMultiItem = pesanMultiItem;
        contextMenuItemHapus(null);
    }

    /**
     * A null kolomId is replaced by the table's primary key column in setKolomId.
     */
    public DialogContextHapus(FragTab fragTab, String pesanSingleItem, String pesanMultiItem, KolomInfo kolomId) {
        this.fragTab = fragTab;
        this.tabInfo = fragTab.tabInfo();
        this.adapter = fragTab.getAdapter();
        this.actTab = fragTab.actTab;
        this.pesanSingleItem = pesanSingleItem;
        this.pesanMultiItem = pesanMultiItem;
        contextMenuItemHapus(kolomId);
    }

    private void contextMenuItemHapus(final KolomInfo kolomId) {
        setKolomId(kolomId);
        // Without an activity no query is queued and no dialog appears.
        if (actTab != null) {
            final DialogDelete dd = new DialogDelete(actTab, tabInfo);
            dd.setOnSuccesDelete(new DialogDelete.OnSuccesDelete() {
                @Override
                public void onSuccesDelete(ArrayList<Integer> successQueryPosition) {
                    // DialogDelete hands positions back highest first, for example 5 then 2.
                    // Removing by index in that order never shifts a row that is still waiting to
                    // be removed.
                    for (int i = 0; i < successQueryPosition.size(); i++) {
                        int position = successQueryPosition.get(i);
                        // The image is deleted using the id at this position before the row at
                        // that index leaves the list.
                        MetImage.delete(dd.context, adapter.getId(position));
                        adapter.getLineAdapters().remove(position);
                    }
                    actTab.fragTab.getAdapter().setAllItemChecked(false);
                    adapter.notifyDataSetChanged();
                    onSuccsesMethod();
                }
            });

            // Row index i is also the position returned on success, so the list must not change
            // between here and the callback.
            ArrayList<LineAdapter> lineAdapters = actTab.fragTab.getAdapter().getLineAdapters();
            for (int i = 0; i < lineAdapters.size(); i++) {
                LineAdapter la = lineAdapters.get(i);
                if (la.isCheck()) {
                    dd.addQuery(adapter.getId(i), this.kolomId, i);

                    // The first checked row's id becomes the single-item message, but only when no
                    // message was passed in.
                    if (pesanSingleItem == null)
                        pesanSingleItem = adapter.getId(i);
                }
            }

            dd.setFragForResult(fragTab);

            dd.setPesanSingleItem(pesanSingleItem);
            dd.setPesanMultiItem(pesanMultiItem);

            dd.show();
        }
    }

    /**
     * Runs last in the success callback, after the rows are removed and the adapter has been
     * notified.
     */
    protected abstract void onSuccsesMethod();

    private void setKolomId(KolomInfo kolomId){
        if (kolomId == null)
            this.kolomId = tabInfo.pk();
        else
            this.kolomId = kolomId;
    }
}
