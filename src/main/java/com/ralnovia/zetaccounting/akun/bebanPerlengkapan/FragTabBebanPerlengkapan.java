/*
 * Configures the shared expenses tab for supplies. The first value column is the expense total,
 * the first caption is the supply name, and the second caption is the entry's ket1 note. Tapping a
 * supply name opens that supply's own tab through tampilActTab.
 */
package com.ralnovia.zetaccounting.akun.bebanPerlengkapan;

import com.ralnovia.zetaccounting.akuntool.toolbeban.FragTabExpenses;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;

public class FragTabBebanPerlengkapan extends FragTabExpenses
{
    @Override
    public TabDataPerlengkapan tabItem()
    {
        return new TabDataPerlengkapan(context);
    }

    @Override
    public KolomInfo getKolomVal1()
    {
        return new TabBebanPerlengkapan(getContext()).jumperlengkapan;
    }

    @Override
    public KolomSelect kolomCaption1()
    {
        final TabDataPerlengkapan data = new TabDataPerlengkapan(getContext());
        KolomInfo kolom = data.namaperlengkapan;
        // The listener receives the tapped row's id and opens the supplies data tab at that id.
        return new KolomSelect(kolom, new KolomSelect.KolomSelectListener()
		{
			@Override
			public void onClick(String id)
			{
				tampilActTab(data, id);
			}
		});
    }

    @Override
    public KolomSelect kolomCaption2()
    {
        KolomInfo kolom = new TabBebanPerlengkapan(getContext()).ket1;
        // The note caption is given no listener.
        return new KolomSelect(kolom , null);
    }

    @Override
    public TabBebanPerlengkapan tabInfo()
    {
        return new TabBebanPerlengkapan(context);
    }
}
