/*
 * Builds ready-made row holders for an item screen: centred captions, caption and amount pairs,
 * and three-column transaction rows. Each is filled from a KolomInfo, a LocalDecimal or the
 * ActItem itself. Clickable rows get a listener from tampilActItem, which passes actItem, the
 * activityItem of a given TabInfo and the row's id to Tampil.actForResult. tabPeople and tabItem
 * decide what a person row and a transaction row open; if either is null, those rows get no
 * listener.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem;

import android.graphics.Typeface;
import android.view.View;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder1TvCenter;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder2Tv;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder3Tv;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

public class DefaultHolder {
    private final ActItem actItem;
    private final TabInfo tabPeople;
    private final TabInfo tabItem;

    public DefaultHolder(ActItem actItem, TabInfo tabPeople, TabInfo tabItem) {
        this.actItem = actItem;
        this.tabPeople = tabPeople;
        this.tabItem = tabItem;
    }


    /**
     * The text comes from HolderRv.get(actItem, id) rather than being set here, and a click opens
     * tabPeople for the same id.
     */
    public Holder1TvCenter getHolderPeople(KolomInfo k) {
        String id = k.getValueDb();
        Holder1TvCenter h1 = HolderRv.get(actItem, id);
        h1.setTextColor(R.color.black);
        h1.setTypeFace(Typeface.BOLD);
        h1.setListener(tampilActItem(tabPeople, id));
        h1.setBackground(R.drawable.btn_empty);
        return h1;
    }

    /**
     * Shows the raw id, and a click opens the item activity of a new TabKas for that id.
     */
    public Holder1TvCenter getHolderIdKas(KolomInfo kolomInfo) {
        String id = kolomInfo.getValueDb();
        Holder1TvCenter holder = new Holder1TvCenter(actItem);
        holder.setText(id);
        holder.setListener(tampilActItem(new TabKas(actItem), id));
        holder.setBackground(R.drawable.btn_empty);
        return holder;
    }

    /**
     * Prefers the item id as formatted by MetStr.getTampilanDateTime; if that gives null or an
     * empty string, the raw item id is shown after the capTrxid caption instead.
     */
    public Holder1TvCenter getHolderKet2() {
        Holder1TvCenter holder = new Holder1TvCenter(actItem);
        String id = MetStr.getTampilanDateTime(actItem.getItemId());
        if (id == null || id.isEmpty()) {
            id = actItem.getItemId();
        }
        holder.setText(actItem.getString(R.string.capTrxid) + " : " + id);
        return holder;
    }

    /**
     * If the value or the caption is null, it prints as the text "null" through string
     * concatenation.
     */
    public Holder1TvCenter getKetAndCap(KolomInfo kolomInfo) {
        String tes = kolomInfo.getValueDb() ;
        String cap = kolomInfo.getCap();
        Holder1TvCenter holder = new Holder1TvCenter(actItem);
        holder.setText(cap + " : " + tes);
        return holder;
    }

    public Holder1TvCenter getKet(KolomInfo d) {
        Holder1TvCenter holder = new Holder1TvCenter(actItem);
        holder.setText(d.getValueDb());
        return holder;
    }

    /**
     * Parses the stored value into a LocalDecimal and shows it money-formatted beside the caption.
     */
    public Holder2Tv getH2(KolomInfo kolomInfo) {
        LocalDecimal jumlah = new LocalDecimal(kolomInfo.getValueDb());
        Holder2Tv holder = new Holder2Tv(actItem);
        holder.setText1(kolomInfo.getCap());
        holder.setText2(jumlah.getFormatUangAkt());
        holder.setTypeFace(Typeface.BOLD);
        holder.setTextColor(R.color.black);
        return holder;
    }

    /**
     * Same layout as getH2, but labelled with R.string.capSisa and coloured colorMaroon.
     */
    public Holder2Tv getSisa(LocalDecimal jumlah) {
        Holder2Tv holder = new Holder2Tv(actItem);
        String fUang = jumlah.getFormatUangAkt();
        holder.setText1(actItem.getString(R.string.capSisa));
        holder.setTypeFace(Typeface.BOLD);
        holder.setTextColor(R.color.colorMaroon);
        holder.setText2(fUang);
        return holder;
    }
    /**
     * The columns are jumlah as a plain number, the jenis text, and select money-formatted. A
     * click opens tabItem for id.
     */
    public Holder3Tv getHolderTrx(String id, LocalDecimal jumlah, String jenis, LocalDecimal select) {
        Holder3Tv holder = new Holder3Tv(actItem);
        holder.setText1(jumlah.floatToPlainString());
        holder.setText2(jenis);
        holder.setText3(select.getFormatUangAkt());
        holder.setListener(tampilActItem(tabItem, id));
        holder.setBackground(R.drawable.bg_click);
        return holder;
    }

    /**
     * Returns null when tabInfo is null, so that row gets no listener. Otherwise tabInfo and id
     * are captured, and each click starts the activity again.
     */
    protected View.OnClickListener tampilActItem(final TabInfo tabInfo, final String id) {
        return tabInfo == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.actForResult(actItem, tabInfo.activityItem(), id);
            }
        };
    }
}
