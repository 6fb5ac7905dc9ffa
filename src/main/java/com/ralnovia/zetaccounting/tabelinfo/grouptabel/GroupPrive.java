/*
 * Groups TabPriveKas and TabPriveProduk under the capPrive caption with the ic_prive_kas icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;

import java.util.ArrayList;

public class GroupPrive extends GroupTabel {
    public GroupPrive(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> list = new ArrayList<>();
        list.add(new TabPriveKas(context));
        list.add(new TabPriveProduk(context));
        return list;
    }

    @Override
    public String title() {
        return context.getString(R.string.capPrive);
    }

    @Override
    public Drawable drawableIcon() {
        // The icon is looked up through ContextCompat on every call instead of being cached.
        return ContextCompat.getDrawable(context, R.drawable.ic_prive_kas);
    }
}
