/*
 * A group holding only TabPendapatanJenis, with the capLainnya caption and the grey
 * ic_add_list_grey icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

import java.util.ArrayList;

public class GroupLainnya extends GroupTabel {
    public GroupLainnya(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> list = new ArrayList<>();
        list.add(new TabPendapatanJenis(context));
        return list;
    }

    @Override
    public String title() {
        return context.getString(R.string.capLainnya);
    }

    @Override
    public Drawable drawableIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_add_list_grey);
    }
}
