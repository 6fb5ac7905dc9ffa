/*
 * Builds price suggestions for one item in a return. The first entry is the item's own price
 * column times the quantity; then comes one entry per earlier transaction row, taking its total
 * divided by its quantity times the quantity, narrowed to one counterparty when a people table and
 * id are set. Each entry also carries its source table's title and either the price column's
 * caption or the transaction date. The setters have to be called before getList, because the
 * queries read itemId, peopleId and both transaction columns.
 */
package com.ralnovia.zetaccounting.akuntool.retur;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.autocomplete.AdapterAutoComplete.BarisAutoTextView;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class ListHargaRetur {

    private final TabInfo tabItem;
    private final TabInfo tabOldTrx;
    private TabInfo tabPeople;
    /**
     * The quantity that every price is multiplied by; when it is null, getQ supplies a new
     * LocalDecimal instead.
     */
    private LocalDecimal q;
    private String peopleId;
    private String itemId;
    private KolomInfo kolomJumTrx;
    private KolomInfo kolomQTrx;

    public ListHargaRetur(TabInfo tabItem, TabInfo tabOldTrx) {
        this.tabItem = tabItem;
        this.tabOldTrx = tabOldTrx;
    }

    public void setTabPeople(TabInfo tabPeople) {
        this.tabPeople = tabPeople;
    }

    public void setQ(LocalDecimal q) {
        this.q = q;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKolomJumTrx(KolomInfo kolomJumTrx) {
        this.kolomJumTrx = kolomJumTrx;
    }

    public void setKolomQTrx(KolomInfo kolomQTrx) {
        this.kolomQTrx = kolomQTrx;
    }

    public LocalDecimal getQ() {
        return LocalDecimal.getNewIfNull(q);
    }


    /**
     * Reads kolomHarga from the item row matching itemId; when no row matches, v1 stays a new
     * LocalDecimal. A price of 2000 with a quantity of 3 gives 6000 in edit format.
     */
    public BarisAutoTextView getHargaTabItem(KolomInfo kolomHarga) {
        String query = GetQuery.selectLike(
                tabItem,
                kolomHarga,
                tabItem.pk(),
                itemId);

        Hasil r = DbResult.rawQuery(query);
        Tos.cekError("listHargaReturTabItem : " + query);
        LocalDecimal v1 = new LocalDecimal();
        if (r.moveToNext()) {
            v1 = r.getLocalDecimal(0);
            Tos.cekError("listHargaReturTabItem.hasil : " + v1.getFormatUangAkt() + " > " + getQ());
        }
        v1 = v1.kali(getQ());
        String hsl = v1.getFormatUangEdt();

        BarisAutoTextView bo = new BarisAutoTextView(hsl);
        bo.setKet2(tabItem.getTitle());
        bo.setKet4(kolomHarga.getCap());
        return bo;
    }

    public ArrayList<BarisAutoTextView> getListHargaTabTrx() {
        String pk1 = tabItem.pk().getKolom();
        // The unit price is computed in SQL as the row total divided by the row quantity, and the
        // second column is the date. A total of 30000 over a quantity of 3 gives 10000, and with a
        // quantity of 2 this becomes 20000.
        String kol = "(" + kolomJumTrx.getKolom() + "/" + kolomQTrx.getKolom() + "), tgl";
        String query;
        // The query is narrowed by counterparty only when peopleId is non-empty and tabPeople is
        // set; peopleId must not be null here.
        if (!peopleId.isEmpty() && tabPeople != null) {
            String pk2 = tabPeople.pk().getKolom();
            query = GetQuery.selectLike(
                    tabOldTrx,
                    kol,
                    pk1,
                    itemId,
                    pk2,
                    peopleId);
        } else {
            query = GetQuery.selectLike(
                    tabOldTrx,
                    kol,
                    pk1,
                    itemId);
        }
        LocalDecimal q = getQ();

        ArrayList<BarisAutoTextView> bo = new ArrayList<>();

        Hasil r = DbResult.rawQuery(query);
        Tos.cekError("listHargaReturTabTrx : " + query);
        while (r.moveToNext()) {
            LocalDecimal v1 = r.getLocalDecimal(0);
            String hsl = v1.kali(q).getFormatUangEdt();
            // Column 1 holds the transaction date, which is shown as the entry's second caption.
            String tgl = MetStr.getTglBiasa(r.getDate(1));
            Tos.cekError("listHargaReturTabTrx.hasil : " + v1.getFormatUangAkt() + " > " + q + " > " + tgl);

            BarisAutoTextView bo1 = new BarisAutoTextView(hsl);
            bo1.setKet2(tabOldTrx.getTitle());
            bo1.setKet4(tgl);
            bo.add(bo1);
        }
        return bo;
    }


    /**
     * The item-table price always comes first, followed by one entry for each matching earlier
     * transaction row.
     */
    public ArrayList<BarisAutoTextView> getList(KolomInfo kolomHarga) {
        ArrayList<BarisAutoTextView> bo = new ArrayList<>();
        bo.add(getHargaTabItem(kolomHarga));
        bo.addAll(getListHargaTabTrx());

        return bo;
    }
}
