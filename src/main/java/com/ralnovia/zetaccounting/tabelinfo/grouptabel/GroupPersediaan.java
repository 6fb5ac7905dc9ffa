/*
 * Groups the kas table and the five master-data tables under the capPersediaan caption. It is the
 * same set of tables that ForeignKey's factories point into, apart from TabPendapatanJenis.
 */
package com.ralnovia.zetaccounting.tabelinfo.grouptabel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

import java.util.ArrayList;

public class GroupPersediaan extends GroupTabel{

    public GroupPersediaan(Context context) {
        super(context);
    }
    @Override
    public ArrayList<TabInfo> daftarTabel() {
        ArrayList<TabInfo> tables =  new ArrayList<>();
        // The kas table goes first, set apart from the five data tables that follow it.
        tables.add(new TabKas(context));

        tables.add(new TabDataProduk(context));
        tables.add(new TabDataPerlengkapan(context));
        tables.add(new TabDataPeralatan(context));
        tables.add(new TabDataCustomer(context));
        tables.add(new TabDataSupplier(context));
        return tables;
    }

    @Override
    public String title() {
        return context.getString(R.string.capPersediaan);
    }


    @Override
    public Drawable drawableIcon() {
        // This is the same drawable that GroupPersediaanAwal uses.
        return ContextCompat.getDrawable(context, R.drawable.ic_modal_awal);
    }
}
