/*
 * Groups the two return tables, TabReturJual and TabReturBeliProduk, under the capRetur caption
 * with the ic_retur_jual icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

import java.util.ArrayList;

public class GroupRetur extends GroupTabel{
    public GroupRetur(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> list = new ArrayList<>();
        list.add(new TabReturJual(context));
        list.add(new TabReturBeliProduk(context));
        return list;
    }

    @Override
    public String title() {
        // The caption is read from string resources with the context held by the GroupTabel base.
        return context.getString(R.string.capRetur);
    }

    @Override
    public Drawable drawableIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_retur_jual);
    }
}
