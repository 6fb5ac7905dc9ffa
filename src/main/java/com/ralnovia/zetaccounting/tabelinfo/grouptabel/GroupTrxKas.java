/*
 * Groups the five cash-movement tables (TabPiutangKas, TabTerimaPiutang, TabUtangKas,
 * TabBayarUtang and TabTransferKas) under the capArusKas caption with the ic_payment_method icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

import java.util.ArrayList;

public class GroupTrxKas extends GroupTabel {

    public GroupTrxKas(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> list = new ArrayList<>();
        list.add(new TabPiutangKas(context));
        list.add(new TabTerimaPiutang(context));
        list.add(new TabUtangKas(context));
        list.add(new TabBayarUtang(context));
        list.add(new TabTransferKas(context));
        return list;
    }

    @Override
    public String title() {
        // The caption is resolved on each call, so it follows the locale of the held context.
        return context.getString(R.string.capArusKas);
    }

    @Override
    public Drawable drawableIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_payment_method);
    }
}
