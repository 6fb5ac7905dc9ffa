/*
 * A group holding only TabPeralatanAwal, with the capPersediaanAwal caption and the ic_modal_awal
 * icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;

import java.util.ArrayList;

public class GroupPersediaanAwal extends GroupTabel{

    public GroupPersediaanAwal(Context context) {
        super(context);
    }
    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> tables =  new ArrayList<>();
        tables.add(new TabPeralatanAwal(context));
        return tables;
    }

    @Override
    public String title() {
        return context.getString(R.string.capPersediaanAwal);
    }


    @Override
    public Drawable drawableIcon() {
        // This is the same drawable that GroupPersediaan uses, so only the caption tells the two
        // groups apart.
        return ContextCompat.getDrawable(context, R.drawable.ic_modal_awal);
    }
}
