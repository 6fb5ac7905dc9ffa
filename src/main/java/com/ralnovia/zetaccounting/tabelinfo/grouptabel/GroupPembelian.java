/*
 * Groups the three purchase tables, TabBeliProduk, TabBeliPerlengkapan and TabBeliPeralatan, under
 * the capPembelian caption with the ic_supplier icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;

import java.util.ArrayList;

public class GroupPembelian extends GroupTabel {


    public GroupPembelian(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> list = new ArrayList<>();
        list.add(new TabBeliProduk(context));
        list.add(new TabBeliPerlengkapan(context));
        list.add(new TabBeliPeralatan(context));
        return list;
    }

    @Override
    public String title() {
        return context.getString(R.string.capPembelian);
    }

    @Override
    public Drawable drawableIcon() {
        // The icon is fetched from resources on each call rather than stored in a field.
        return ContextCompat.getDrawable(context, R.drawable.ic_supplier);
    }
}
