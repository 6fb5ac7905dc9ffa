/*
 * Wraps a foreign key in a filter control. setView binds a layout with a title and an item
 * TextView and opens a DialogFk on click. setItemFilter stores the chosen items, shows their
 * titles joined by commas and notifies the listener. getQueryFilter turns the same items into an
 * OR'ed SQL condition on the transaction column. The stored itemFilter is the state shared by the
 * display, the dialog (which receives this object) and the query. A listener set before setView is
 * called once by setView itself, because setView replays the stored filter.
 */
package com.ralnovia.zetaccounting.tabelinfo.foreignkey;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.dialog.dialogfilter.DialogFilter;
import com.ralnovia.zetaccounting.dialog.dialogfilter.DialogFk;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

public class FkView extends ForeignKey{
    private final Context context;
    private final ForeignKey foreignKey;
    private OnValueChangeListener onValueChangeListener;
    private AdapterCheck.ItemCheck[] itemFilter;
    /**
     * Passed to each DialogFk a click opens; it is read at click time, so a value set after
     * setView still takes effect.
     */
    private String[] additionalFilterForCount;
    private View view;
    private TextView tvItem;

    public interface OnValueChangeListener {
        void onValueChange(ForeignKey fk);
    }


    public FkView(TabInfo tabData, KolomInfo kolomFkTrx, KolomInfo kolomNamaData) {
        super(tabData, kolomFkTrx, kolomNamaData);
        context = tabData.context;
        foreignKey = null;
    }

    /**
     * Copies the wrapped key's table and columns, and keeps the key itself so getTitle can defer
     * to that key's own title.
     */
    public FkView(ForeignKey foreignKey) {
        super(foreignKey.getTabData(), foreignKey.getKolomFkTrx(), foreignKey.getKolomNamaData());
        this.foreignKey = foreignKey;
        this.context = foreignKey.getTabData().context;
    }

    public void setView(View view, DialogFilter df) {
        this.view = view;
        if (view != null) {
            tvItem = view.findViewById(R.id.tvFkItem);
            TextView tvFkTitle = view.findViewById(R.id.tvFkTitle);
            Tos.cekError("title : " + getTitle());
            tvFkTitle.setText(getTitle());
            view.setVisibility(View.VISIBLE);
            setListener(df);
            // Replays the stored filter so the item text shows a filter set before the view
            // existed; this also fires the value listener.
            setItemFilter(itemFilter);
        }
    }

    private void setListener(DialogFilter dialogFilter) {
        if(view != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every click, and it receives this object and the
                    // DialogFilter that was given to setView.
                    DialogFk df = new DialogFk(context, FkView.this);
                    df.setDialogFilter(dialogFilter);
                    df.setAdditionalFilterForCount(additionalFilterForCount);
                    df.show();
                }
            });
        }
    }

    public void setVisibility(int visibility) {
        if (view != null)
            view.setVisibility(visibility);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * With a null array or no items, the text turns grey and shows the no-filter caption in
     * brackets; otherwise it shows the item titles, so A and B give "A, B". The text only changes
     * once setView has found tvItem, but the filter is stored either way.
     */
    public void setItemFilter(AdapterCheck.ItemCheck... itemFilter) {
        this.itemFilter = itemFilter;
        StringBuilder item = new StringBuilder();
        if(itemFilter != null && itemFilter.length > 0){
            for (int i = 0; i < itemFilter.length; i++) {
                if(i > 0)
                    item.append(", ");
                item.append(itemFilter[i].getTitle());
            }
        }
        if(tvItem != null){
            String text;
            int color;
            if (!item.toString().isEmpty()) {
                color = R.color.darkText;
                text = item.toString();
            } else {
                color = R.color.colorLightGrey;
                text = "(" + context.getString(R.string.capTidakAdaFilter) + ")";
            }
            tvItem.setTextColor(ContextCompat.getColor(context, color));
            tvItem.setText(text);
        }
        // Fires on every call, even when the items are the same as before and even when no view is
        // bound.
        if(onValueChangeListener != null)
            onValueChangeListener.onValueChange(this);
    }


    public void setAdditionalFilterForCount(String... additionalFilterForCount) {
        this.additionalFilterForCount = additionalFilterForCount;
    }

    @Override
    public String getTitle() {
        if(foreignKey == null)
            return super.getTitle();
        else
            return foreignKey.getTitle();
    }


    /**
     * Returns an empty string when nothing is selected. Otherwise it builds one equality per item,
     * joins them with or and wraps them in brackets: for column c and ids 3 and 7 it yields (c =
     * '3' or c = '7').
     */
    public String getQueryFilter(){
        if(itemFilter == null || itemFilter.length == 0 )
            return "";
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < itemFilter.length; i++) {
            if(i > 0)
                query.append(" or ");
            // single quotes are doubled so the id stays inside the SQL literal
            query.append(getKolomFkTrx().getTabKolom())
                    .append(" = '").append(String.valueOf(itemFilter[i].getId()).replace("'", "''")).append("'");
        }
        return "(" + query.toString() + ")";
    }

    public AdapterCheck.ItemCheck[] getItemFilter() {
        return itemFilter;
    }
}
