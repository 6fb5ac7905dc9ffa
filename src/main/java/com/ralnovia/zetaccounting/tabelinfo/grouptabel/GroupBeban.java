/*
 * Groups the five expense transaction tables under the capBebanOperasional caption and the
 * ic_beban icon. The context held by the GroupTabel base is used for every table, string and
 * drawable.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;

import java.util.ArrayList;

public class GroupBeban extends GroupTabel{


    public GroupBeban(Context context) {
        super(context);
    }


    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> tables = new ArrayList<>();
        tables.add(new TabBebanKas(context));
        tables.add(new TabBebanProduk(context));
        tables.add(new TabBebanPerlengkapan(context));
        tables.add(new TabBebanPeralatanRusak(context));
        tables.add(new TabPenyusutanPeralatan(context));
        return tables;
    }

    @Override
    public String title() {
        // The caption comes from string resources, so it follows the context's locale.
        return context.getString(R.string.capBebanOperasional);
    }

    @Override
    public Drawable drawableIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_beban);
    }
}
