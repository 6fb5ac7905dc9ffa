/*
 * Groups TabJualProduk and TabPendapatan under the capPenghasilan caption with the ic_pend icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;

import java.util.ArrayList;

public class GroupPenghasilan extends GroupTabel {

    public GroupPenghasilan(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> list = new ArrayList<>();
        list.add(new TabJualProduk(context));
        list.add(new TabPendapatan(context));
        return list;
    }

    @Override
    public String title() {
        // The caption is resolved from string resources on every call.
        return context.getString(R.string.capPenghasilan);
    }

    @Override
    public Drawable drawableIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_pend);
    }
}
