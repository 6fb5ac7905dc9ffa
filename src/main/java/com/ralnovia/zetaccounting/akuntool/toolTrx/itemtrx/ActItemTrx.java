/*
 * Shows the details of one transaction as a scrollable list and lets it be printed as a bill. The
 * nested ItemHolder is told which columns exist, builds the SQL, reads the result rows, and turns
 * them into list rows. While reading, it fills the activity's fields with the party, date, notes,
 * running totals and print lines. onCreate reads the transaction id into ket2 and calls isiList,
 * which fills the RecyclerView through the subclass's getHolders. The print button then builds a
 * DataPrint from those fields, so printing relies on the list having been built first.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.itemtrx;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.adapter.adapterItem.AdapterItem;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder1TvCenter;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder2Tv;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder3Tv;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderBaris;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderImageProfil;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogTagihan;
import com.ralnovia.zetaccounting.print.ActBluetooth;
import com.ralnovia.zetaccounting.print.DataPrint;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

import java.util.ArrayList;
import java.util.Date;

/**
 * Subclasses supply the item table, the party table and the list rows; this class handles layout,
 * the print flow and the Bluetooth callbacks.
 */
public abstract class ActItemTrx extends ActItem{
    
    /**
     * These fields are written by ItemHolder while it reads the first result row and are read back
     * by getDataPrint; ket2 is set in onCreate from the "id" extra.
     */
    private String peopleId, tgl, ket1,ket2;
    /**
     * Running sums are reset to zero at the start of each getHolderRv and increased once per
     * result row.
     */
    private LocalDecimal
            totalDis,
            totalTrx,
            totalBayar,
            sisa;
    private RecyclerView rv;
    private Button btnPrint;
    private int jumBaris;
    private Date date;

    /**
     * Built only from state that getHolderRv has already set, so calling it before the list is
     * filled passes nulls and zeros to the print data.
     */
    private DataPrint getDataPrint(){
        DataPrint dataPrint = new DataPrint(tabInfo(), barisPrints);
        dataPrint.setPeopleName(MetStr.removeIdPerusahaan(peopleId));
        dataPrint.setDis(totalDis);
        dataPrint.setBiayaTambahan(jumBeban, ketBeban);


        dataPrint.setJumBayar(totalBayar);
        dataPrint.setKet(ket1);
        dataPrint.setInfoPerusahaan(getInfo());

        // longer ids carry the full date-time format, shorter ones the short format
        Date trxid ;
        // Ids longer than 19 characters are parsed with Values.dateTime and shorter ones with
        // Values.dateTimeShort. The parsed result is used as the transaction id on the printout,
        // while date, taken from the tgl column, is used as the transaction time.
        if (ket2.length() > 19){
            trxid = MetDate.stringToDate(ket2, Values.dateTime);
        }else {
            trxid = MetDate.stringToDate(ket2, Values.dateTimeShort);
        }
        Tos.cekError("tglKet2 : "+trxid);


        dataPrint.setTimeTrx(date);
        dataPrint.setTrxid(trxid);

        // Both captions are only set inside getHolderRv, and capPaymentPrint only when a bayar
        // column is configured.
        dataPrint.setCapSisa(capSisaPrint);
        dataPrint.setCapPayment(capPaymentPrint);

        return dataPrint;
    }


    /**
     * ketBeban starts as null and becomes a comma-joined list of cost descriptions; jumBeban is
     * their summed amount.
     */
    private String ketBeban;
    private LocalDecimal jumBeban;
    private String capPaymentPrint, capSisaPrint;
    /**
     * The dialog shows the bill; its print action creates the Bluetooth helper and keeps it in
     * actBt so that onActivityResult and onDestroy can forward to it.
     */
    private void print() {
        DataPrint dataPrint = getDataPrint();
        new DialogTagihan(this, tabInfo(), dataPrint) {
            @Override
            protected void print() {
                actBt = new ActBluetooth(ActItemTrx.this, dataPrint);
                actBt.cekBtAktif();
            }
        }.show();
    }

    /**
     * One entry per item row, appended by getHolderTrx and replaced with a fresh list whenever a
     * new ItemHolder is constructed.
     */
    private ArrayList<DataPrint.BarisPrint> barisPrints;

    public abstract TabInfo tabItem();

    public abstract TabInfo tabPeople();

    public abstract ArrayList<HolderRv> getHolders();

    /**
     * The RecyclerView gets its adapter and layout manager here, after the subclass's getHolders
     * has produced every row.
     */
    protected void isiList() {
        ArrayList<HolderRv> holders = getHolders();

        AdapterItem itemAdapter = new AdapterItem(this, holders);
        rv.setAdapter(itemAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns a click handler that opens the given table's item activity for a result, passing the
     * clicked id.
     */
    protected View.OnClickListener tampilActItem(final TabInfo tabInfo, final String id){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tampil.actForResult(ActItemTrx.this, tabInfo.activityItem(), id);
            }
        };
    }

    private void setListener() {
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                print();
            }
        });
    }

    /**
     * Each column slot is optional: a null slot is left out of the SELECT and skips its part of
     * the display, except nama, which querySelect always uses for ordering.
     */
    public static class ItemHolder{
        private KolomInfo
                tgl,peopleId,idKas,ket1,
                itemId,nama,qty,jumlah,
                bayar, ket2, dis,
                ketBeban, jumBeban;

        private final ActItemTrx act;
        private final boolean isPend;
        private Hasil hasil;

        public ItemHolder(ActItemTrx act) {
            // Clearing the shared print list here keeps a rebuilt list from duplicating print
            // lines from an earlier build.
            act.barisPrints = new ArrayList<>();
            this.act = act;
            // Rows in the "pendapatan" table have the company id stripped from item names in
            // getHolderTrx.
            isPend = act.tabInfo().namaTab().equals("pendapatan");
        }

        /**
         * The order of the select list does not matter, because values are later looked up by
         * column name through getIndex.
         */
        private String kolomSelect() {
            ArrayList<KolomInfo> kolomSelect = new ArrayList<>();
            add(kolomSelect, tgl);
            add(kolomSelect, peopleId);
            add(kolomSelect, idKas);
            add(kolomSelect, ket1);
            add(kolomSelect, itemId);
            add(kolomSelect, nama);
            add(kolomSelect, qty);
            add(kolomSelect, jumlah);
            add(kolomSelect, bayar);
            add(kolomSelect, ket2);
            add(kolomSelect, dis);
            add(kolomSelect, ketBeban);
            add(kolomSelect, jumBeban);
            return GetQuery.kolomSelect(kolomSelect);
        }

        /**
         * Valid only while hasil is the cursor opened in getHolderRv.
         */
        private int getIndex(KolomInfo kolomInfo) {
            return hasil.getColumnIndex(kolomInfo.getKolom());
        }


        private void add(ArrayList<KolomInfo> k, KolomInfo kol){
            if (kol != null) k.add(kol);
        }

        /**
         * The query matches rows whose ket2 column is like the activity's item id and that belong
         * to the current company. It groups by the table's primary key and orders by item name, so
         * each result row is one item line.
         */
        public String querySelect() {

            TabInfo tabInfo = act.tabInfo();
            String kolomSelect = kolomSelect();
            String filter = GetQuery.whereAnd(
                    GetQuery.filterLike(ket2, act.getItemId()),
                    GetQuery.filterPerusahaanid(act.tabInfo()));
            String groupByTrxid = " group by " + tabInfo.pk().getTabKolom();
            String orderByNama = " order by " + nama.getTabKolom();
            return "select " + kolomSelect +
                    " from " + tabInfo.namaTabJoin() + filter +
                    groupByTrxid + orderByNama;
        }

        /**
         * Items are read in a single pass over the cursor. The header and item rows come first,
         * then a separator, and then the summary rows for total, extra cost, discount, payment and
         * remaining balance.
         */
        public ArrayList<HolderRv> getHolderRv(){

            int px10dp = act.getResources().getDimensionPixelSize(R.dimen.pading);

            LinearLayout.LayoutParams lp10dp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px10dp);

            // The same separator instance is added twice, once after the header and once after the
            // item rows.
            HolderBaris holderBaris = new HolderBaris(act);
            holderBaris.setBackground(R.color.emptyColor);
            holderBaris.setParams(lp10dp);


            String querySelect = querySelect();

            // Totals are zeroed before the query, so calling this again recomputes them instead of
            // adding to the earlier values.
            act.totalBayar = new LocalDecimal();
            act.totalDis = new LocalDecimal();
            act.totalTrx = new LocalDecimal();
            act.jumBeban = new LocalDecimal();
            hasil = DbResult.rawQuery(querySelect);


            // jumBaris is the raw row count of the result, taken before any row is read.
            act.jumBaris = hasil.getCount();
            ArrayList<HolderRv> holders = new ArrayList<>();

            // the header rows are built from the first result row only
            boolean headerTrx = true;
            // If the query returns no rows, no header or item rows are added, but the total,
            // payment and balance rows still appear with zero amounts.
            while (hasil.moveToNext()) {
                if (headerTrx){
                    headerTrx = false;
                    // The party id is written into the column object so that getHolderPeople can
                    // read it back with getValueDb.
                    if (peopleId != null) {
                        act.peopleId = hasil.getString(getIndex(peopleId));
                        peopleId.setValueDb(act.peopleId);

                        HolderImageProfil holderImageProfil =
                                HolderRv.get(act.peopleId, act);
                        Holder1TvCenter holderKeterangan = getHolderPeople(peopleId);

                        holders.add(holderImageProfil);
                        holders.add(holderKeterangan);
                    }

                    if (tgl != null) {

                        // act.date keeps the full Date for printing, and act.tgl keeps its display
                        // text for the list.
                        act.date = hasil.getDate(getIndex(tgl));
                        act.tgl = MetStr.getTglBiasa(act.date);

                        tgl.setValueDb(act.tgl);
                        holders.add(getKetAndCap(tgl));
                    }

                    // The transaction id row is always shown, even when no optional header column
                    // is configured.
                    holders.add(getHolderKet2());

                    if (ket1 != null) {
                        act.ket1 = hasil.getString(getIndex(ket1));
                        ket1.setValueDb(act.ket1);
                        holders.add(getKet(ket1));
                    }

                    if (idKas != null) {
                        String kas = hasil.getString(getIndex(idKas));
                        idKas.setValueDb(kas);
                        holders.add(getHolderIdKas(idKas));
                    }

                    holders.add(holderBaris);
                }

                // Without every one of the five item columns, the loop stops after the header, so
                // only the first row is ever read and the item totals stay at zero.
                if (itemId == null ||
                        nama == null ||
                        qty == null ||
                        bayar == null ||
                        jumlah == null) break;

                String itemId = hasil.getString(getIndex(this.itemId));
                String nama = hasil.getString(getIndex(this.nama));
                LocalDecimal qty = hasil.getLocalDecimal(getIndex(this.qty));
                LocalDecimal jumlah = hasil.getLocalDecimal(getIndex(this.jumlah));
                LocalDecimal jumlahBayar = hasil.getLocalDecimal(getIndex(bayar));


                // Discounts and extra costs are summed across all rows. Their rows appear in the
                // summary only when the resulting total is above zero.
                if (dis != null) {
                    LocalDecimal jumlahDiscount = hasil.getLocalDecimal(getIndex(dis));
                    act.totalDis = act.totalDis.tambah(jumlahDiscount);
                }

                if (ketBeban != null) {
                    String ketItemBeban = hasil.getString(getIndex(ketBeban));
                    // The first non-empty description starts the text and later ones are appended.
                    // For example, "ongkir" then "packing" gives "ongkir, packing"; null or empty
                    // values are skipped.
                    if (act.ketBeban == null && ketItemBeban != null && !ketItemBeban.isEmpty()) {
                        act.ketBeban = ketItemBeban;
                    } else if (ketItemBeban != null && !ketItemBeban.isEmpty()) {
                        act.ketBeban += (", " + ketItemBeban);
                    }
                }

                if (jumBeban != null) {
                    LocalDecimal jumlahBeban = hasil.getLocalDecimal(getIndex(jumBeban));
                    act.jumBeban = act.jumBeban.tambah(jumlahBeban);
                }



                // Both totals accumulate for every item row that passes the column check above.
                act.totalBayar = act.totalBayar.tambah(jumlahBayar);
                act.totalTrx = act.totalTrx.tambah(jumlah);


                // When the quantity equals the line amount, it is treated as 1. For example, qty
                // 5000 with amount 5000 becomes qty 1, which makes the unit price 5000.
                if (qty.floatValue() == jumlah.doubleValue()){
                    qty = new LocalDecimal(1);
                }

                // Also appends the matching print line to act.barisPrints.
                holders.add(getHolderTrx(itemId, qty, nama, jumlah));
            }

            holders.add(holderBaris);

            // The summed total is stored in the jumlah column object so that getH2 shows it under
            // that column's caption.
            if (this.jumlah != null){
                this.jumlah.setValueDb(act.totalTrx);
                holders.add(getH2(this.jumlah));
            }

            // The extra-cost row is built from a new KolomInfo made from the cost column's table
            // and column, together with the joined descriptions in act.ketBeban.
            if (this.jumBeban != null && act.jumBeban.doubleValue() > 0){
                KolomInfo jumlahBt = new KolomInfo(
                        this.jumBeban.getNamaTab(),
                        this.jumBeban.getKolom(),
                        act.ketBeban,
                        "DOUBLE");
                jumlahBt.setValueDb(act.jumBeban);
                holders.add(getH2(jumlahBt));
            }

            if (dis != null && act.totalDis.doubleValue() > 0) {
                dis.setValueDb(act.totalDis);
                holders.add(getH2(dis));
            }

            // The payment caption is saved for the printout as well as shown here.
            if (bayar != null) {
                this.bayar.setValueDb(act.totalBayar);
                holders.add(getH2(this.bayar));
                act.capPaymentPrint = bayar.getCap();
            }

            // The remaining balance is total minus payment minus discount plus extra cost. For
            // example, 100000 − 60000 − 5000 + 10000 = 45000. A negative result means more was
            // paid than owed.
            act.sisa = act.totalTrx
                    .kurang(act.totalBayar)
                    .kurang(act.totalDis)
                    .tambah(act.jumBeban);

            act.capSisaPrint = act.getString(R.string.capSisa);
            holders.add(getSisa(act.sisa));

            return holders;
        }


        /**
         * The party row is bold and clickable, and opens the party's own item screen through
         * tabPeople.
         */
        protected Holder1TvCenter getHolderPeople(KolomInfo peopleId) {

            String peopleIdText = peopleId.getValueDb();

            Holder1TvCenter h1 = HolderRv.get(act, peopleIdText);

            h1.setTextColor(R.color.black);
            h1.setTypeFace(Typeface.BOLD);
            h1.setListener(act.tampilActItem(act.tabPeople(), peopleIdText));
            h1.setBackground(R.drawable.btn_empty);
            return h1;
        }

        /**
         * Tapping the cash id opens its record in the cash table.
         */
        protected Holder1TvCenter getHolderIdKas(KolomInfo kolomInfo) {
            String idKas = kolomInfo.getValueDb();
            Holder1TvCenter h1 = new Holder1TvCenter(act);
            h1.setText(idKas);

            final TabKas TABKAS = new TabKas(act);
            h1.setListener(act.tampilActItem(TABKAS, idKas));
            h1.setBackground(R.drawable.btn_empty);
            return h1;
        }

        /**
         * Shows the transaction id formatted as a date-time, or the raw id when formatting yields
         * nothing.
         */
        protected Holder1TvCenter getHolderKet2(){
            Holder1TvCenter h1 = new Holder1TvCenter(act);
            String tgl = MetStr.getTampilanDateTime(act.getItemId());
            if (tgl == null || tgl.isEmpty()){
                tgl = act.getItemId();
            }
            String teks = act.getString(R.string.capTrxid)+" : "+ tgl;
            h1.setText(teks);

            return h1;
        }

        /**
         * Shows the value as "caption : value".
         */
        protected Holder1TvCenter getKetAndCap(KolomInfo kolomInfo){
            String teks = kolomInfo.getValueDb();
            String ket = kolomInfo.getCap();
            Holder1TvCenter h1 = new Holder1TvCenter(act);
            h1.setText(ket+" : "+teks);

            return h1;
        }

        protected Holder1TvCenter getKet(KolomInfo kolomInfo){
            Holder1TvCenter h1 = new Holder1TvCenter(act);
            h1.setText(kolomInfo.getValueDb());

            return h1;
        }

        /**
         * The amount is parsed back from the column's stored value, so the caller must first call
         * setValueDb with a numeric value.
         */
        protected Holder2Tv getH2(KolomInfo kolomInfo){
            LocalDecimal amount = new LocalDecimal(kolomInfo.getValueDb());

            Holder2Tv h2 = new Holder2Tv(act);
            h2.setText1(kolomInfo.getCap());
            h2.setText2(amount.getFormatUangAkt());

            h2.setTypeFace(Typeface.BOLD);
            h2.setTextColor(R.color.black);

            return h2;
        }

        /**
         * The remaining balance always uses the fixed balance caption instead of a column caption,
         * shown in maroon to set it apart from the black totals.
         */
        protected Holder2Tv getSisa(LocalDecimal sisa){
            Holder2Tv holderSisa = new Holder2Tv(act);
            String formatUangAkt = sisa.getFormatUangAkt();
            holderSisa.setText1(act.getString(R.string.capSisa));

            holderSisa.setTypeFace(Typeface.BOLD);
            holderSisa.setTextColor(R.color.colorMaroon);
            holderSisa.setText2(formatUangAkt);
            return holderSisa;
        }

        /**
         * Adds one entry to the printout and returns one clickable list row: quantity, name and
         * amount.
         */
        protected Holder3Tv getHolderTrx(String idItem, LocalDecimal qty, String nama, LocalDecimal jumlah){
            if (isPend) nama = MetStr.removeIdPerusahaan(nama);

            DataPrint.BarisPrint barisPrint = new DataPrint.BarisPrint(nama);

            // The unit price is the line amount divided by the quantity. For example, an amount of
            // 45000 over qty 3 gives 15000 per unit.
            LocalDecimal satPriceAmount = jumlah.bagi(qty);
            barisPrint.setJumlah(qty, satPriceAmount);
            act.barisPrints.add(barisPrint);

            Holder3Tv h3 = new Holder3Tv(act);
            h3.setText1(qty.floatToPlainString());
            h3.setText2(nama);
            h3.setText3(jumlah.getFormatUangAkt());
            // Tapping an item row opens that item in the subclass's item table.
            h3.setListener(act.tampilActItem(act.tabItem(), idItem));
            h3.setBackground(R.drawable.bg_click);
            return h3;
        }

        /**
         * The setters must be called before getHolderRv or querySelect, because both read the
         * slots as they are at call time.
         */
        public void setTgl(KolomInfo tgl) {
            this.tgl = tgl;
        }

        public void setPeopleId(KolomInfo peopleId) {
            this.peopleId = peopleId;
        }

        public void setIdKas(KolomInfo idKas) {
            this.idKas = idKas;
        }

        public void setKet1(KolomInfo ket1) {
            this.ket1 = ket1;
        }

        public void setItemId(KolomInfo itemId) {
            this.itemId = itemId;
        }

        public void setNama(KolomInfo nama) {
            this.nama = nama;
        }

        public void setQty(KolomInfo qty) {
            this.qty = qty;
        }

        public void setJumlah(KolomInfo jumlah) {
            this.jumlah = jumlah;
        }

        public void setBayar(KolomInfo bayar) {
            this.bayar = bayar;
        }

        public void setKet2(KolomInfo ket2) {
            this.ket2 = ket2;
        }

        public void setDis(KolomInfo dis) {
            this.dis = dis;
        }

        public void setKetBeban(KolomInfo ketBeban) {
            this.ketBeban = ketBeban;
        }

        public void setJumBeban(KolomInfo jumBeban) {
            this.jumBeban = jumBeban;
        }
    }

    /**
     * Created only when printing starts, so it stays null until then and both lifecycle forwards
     * check for that.
     */
    private ActBluetooth actBt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_retur);

        btnPrint = findViewById(R.id.btnBill);
        rv = findViewById(R.id.rv);

        // The activity closes immediately when it is opened without extras or without an "id"
        // extra, since every query depends on that id.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            // ket2 holds the transaction id, which getDataPrint later parses as a date-time.
            ket2 = bundle.getString("id");
            if (ket2 == null) {
                finish();
            } else {
                isiList();
                setListener();

                Aplikasi.tampilIaOnCreate();
                Metode.logAnalytics(this);

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever result the child screen returned is passed on to this screen's caller.
        setResult(resultCode);
        // The result is also forwarded to the Bluetooth helper so that it can react to its own
        // requests.
        if (resultCode == RESULT_OK && requestCode == 6) finish();
        if (actBt != null) actBt.onActResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The helper is shut down before the activity itself is destroyed.
        if (actBt != null) actBt.onDestroy();
        super.onDestroy();
    }
}
