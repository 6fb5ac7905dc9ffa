/*
 * Abstract Android screen that finishes a transaction whose rows sit in a transit table, either
 * the cart or an edit copy, before they are copied into the subclass's main table. onCreate reads
 * header totals and item rows from the transit table. Watchers then keep discount percent,
 * discount amount, payment and remaining balance in step. On finish, the discount and payment are
 * split across the item rows and each row is updated with a query built by the subclass. The
 * transit rows are then inserted into the main table and deleted, and the activity returns its
 * first ket2. Subclasses supply the tables, columns and update query.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.trx2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.autocompletedialog.AutoPeopleId;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogTagihan;
import com.ralnovia.zetaccounting.print.ActBluetooth;
import com.ralnovia.zetaccounting.print.DataPrint;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.toolview.InBebanCustomer;
import com.ralnovia.zetaccounting.toolview.TglCustom;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Date;

public abstract class ActFinishTrx2 extends ActUtama {
    /**
     * Protected so subclasses can reach the correction-cost area of the layout.
     */
    protected LinearLayout llKoreksi;
    /**
     * Running totals filled by isiArray. jumMTrxItem sums the mjualproduk column and stays zero
     * unless the table is the sales table, which switches off the check in cekDisRp for other
     * tables.
     */
    private LocalDecimal jumTrxItem = new LocalDecimal(), jumMTrxItem = new LocalDecimal();
    private String tableType;
    private boolean isJual;
    /**
     * Created lazily by getTimeTrx and cleared inside finishTrx, so repeated prints share one
     * timestamp until a finish attempt.
     */
    private Date timeTrx;
    private TglCustom tglCustom;
    private CheckBox chLunas;
    private Button btnFinish, btnPrint;
    private AutoCompleteForDialog autoPeopleId, autoIdKas;
    private EditText edtDisPersen, edtDisRp, edtJumBayar, edtKet1;
    private LinearLayout llSisa;
    private TextView tvJumTrx, tvSisa, capJumTrx, tvKetBeban, tvJumBeban;
    private TextInputLayout tilJumBayar;
    private TextWatcher twDisPersen, twDisRp;
    private ActBluetooth actBt;
    /**
     * Parallel arrays sized by isiArray to the transit row count. Index i refers to the same row
     * in every array.
     */
    private LocalDecimal[] jumTrx, disItem, harsatItem, qTrx, bayar;
    private String[] trxid, namaItem;
    private KolomInfo kolomTrxId, kolomPeopleId;

    //==============
    public static boolean isNotError(AutoCompleteForDialog... aut) {
        // Null entries are skipped. The first non-null field that shows an error is logged and
        // makes the whole check false. An empty argument list yields true.
        for (AutoCompleteForDialog ac : aut) {
            if (ac != null) {
                if (ac.getError() != null) {
                    Tos.cekError("isNotErrorAuto : " + ac.getHint() + "\nV : " + ac.getVisibility());
                    return false;
                }
            }
        }
        return true;
    }

    private LocalDecimal jum() {
        // The transaction total is parsed back from the formatted text view, so it reflects
        // whatever setKondisiAwal last displayed.
        return LocalDecimal.valueOf(tvJumTrx);
    }

    private LocalDecimal biayaTambahan() {
        // tvJumBeban is assigned in onCreate only for the sales table, so this guard also keeps
        // other tables from touching an unassigned view.
        return isJual ? LocalDecimal.valueOf(tvJumBeban) : new LocalDecimal(0);
    }

    /**
     * Builds the receipt from the current screen values plus the item arrays from isiArray. Each
     * line gets the item name with the company id removed, its quantity and its unit price.
     */
    private DataPrint getDataPrint() {
        String peopleName = autoPeopleId.getText().toString();
        LocalDecimal dis = LocalDecimal.valueOf(edtDisRp);
        LocalDecimal jumBayar = LocalDecimal.valueOf(edtJumBayar);
        String ket = edtKet1.getText().toString();
        ArrayList<DataPrint.BarisPrint> barisPrints = new ArrayList<>();

        for (int i = 0; i < namaItem.length; i++) {
            DataPrint.BarisPrint barisPrint = new DataPrint.BarisPrint(MetStr.removeIdPerusahaan(namaItem[i]));
            barisPrint.setJumlah(qTrx[i], harsatItem[i]);
            barisPrints.add(barisPrint);
        }

        DataPrint dataPrint = new DataPrint(tabTrx(), barisPrints);
        dataPrint.setPeopleName(MetStr.removeIdPerusahaan(peopleName));
        dataPrint.setDis(dis);
        dataPrint.setJumBayar(jumBayar);
        dataPrint.setKet(ket);
        dataPrint.setTimeTrx(tglCustom.getDate());
        // The cached transaction time is passed as the receipt's trxid.
        dataPrint.setTrxid(getTimeTrx());

        if (isJual) {
            dataPrint.setBiayaTambahan(LocalDecimal.valueOf(tvJumBeban), tvKetBeban.getText().toString());
        }

        return dataPrint;
    }

    //=============

    protected TabInfo tabTransit() {
        // Uses the same table name as tabTrx but a different table type, so the transit table
        // mirrors the main table's layout. A missing intent value falls back to the cart type
        // "keranjang_".
        TabInfo t = TabInfo.tabInfo(this, tabTrx().namaTab());
        t.setTableType(tableType == null ? "keranjang_" : tableType);
        return t;
    }

    /**
     * Produces an insert-select that copies this company's transit rows into the main table. The
     * column list from getKolomDb(false) is used for both sides, so the two tables must share that
     * column order.
     */
    public String queryInsertTabTrx() {
        TabInfo itemtab = tabTrx();
        TabInfo transitTab = tabTransit();

        String kolomno = GetQuery.kolomSelect(itemtab.getKolomDb(false));

        String insertSelect = "insert into " + itemtab.namaTab() + " select \n" + kolomno + " from " + transitTab.namaTab()
                + GetQuery.whereAnd(GetQuery.filterPerusahaanid(transitTab));
        Tos.cekError("insertSelect : " + insertSelect);

        return insertSelect;
    }

    public Date getTimeTrx() {
        // Returns the cached time, creating and caching a new Date first when none exists yet.
        return timeTrx == null ? (timeTrx = new Date()) : timeTrx;
    }

    private boolean wajibLunas() {
        return MetBol.wajibLunas(chLunas, autoPeopleId, edtJumBayar);
    }

    private boolean isNoError() {
        return isNotError(autoIdKas, autoPeopleId);
    }

    private boolean isEdit() {
        // Edit mode is recognised purely by the "edit_" suffix of the table type from the intent.
        // A null type counts as not editing.
        return tableType != null && tableType.endsWith("edit_");
    }

    private void cekDisRp(View v) {
        // Flags a discount that pushes the bill below the sales total in jumMTrxItem. The warning
        // appears as a snackbar and the amount turns maroon; otherwise the text colour is reset to
        // black.
        LocalDecimal tagihan = LocalDecimal.tagihan(jum(), edtDisRp);
        if (jumMTrxItem.doubleValue() > 0) {
            if (tagihan.doubleValue() < jumMTrxItem.doubleValue()) {
                Metode.snackBar(v, "Discount " + getString(R.string.msgTerlaluBesar)
                        + "\n" + getString(R.string.capHpp) + " = " + getString(R.string.capRp) + " " + jumMTrxItem.getFormatUangTv());
                edtDisRp.setTextColor(getResources().getColor(R.color.colorMaroon));
                return;
            }
        }

        edtDisRp.setTextColor(getResources().getColor(R.color.black));
    }

    private void PesanWajibLunas(View view) {
        if (wajibLunas()) {
            Metode.snackBar(view, MetStr.pesanWajibLunas(this, autoPeopleId));
        }
    }

    /**
     * Finish runs in a fixed order: validate the lookup fields, split discount and payment across
     * rows, update each row, write the extra charge, and stop on any failure. In edit mode it then
     * deletes the original rows, copies the transit rows into the main table, reads ket2, clears
     * the transit rows and closes.
     */
    private void finishTrx() {
        if (isNoError()) {
            // The timestamp string is taken before timeTrx is cleared. A multi-row finish then
            // shares one value, while later prints get a fresh time.
            String timeTrxStr = MetStr.dateTime(getTimeTrx());
            String tgl = tglCustom.getDateForDb();
            String ket1 = edtKet1.getText().toString();
            String peopleId = autoPeopleId.getText().toString();
            String idKas = autoIdKas.getText().toString();
            LocalDecimal persenDis = LocalDecimal.valueOf(edtDisPersen);
            LocalDecimal disRp = LocalDecimal.valueOf(edtDisRp);
            LocalDecimal jumBayar = LocalDecimal.valueOf(edtJumBayar);
            timeTrx = null;

            //disItem bayar
            if (persenDis.floatValue() < 0) {
                persenDis = new LocalDecimal();
            }

            // The discount amount is split in proportion to each row's total, capped by what is
            // left, and the last row takes the remainder. For example, totals 100, 200 and 300 at
            // 10% with a discount of 60 give shares of 10 and 20, and the last row gets the
            // remaining 30. Rows only get a share when the percent is positive.
            for (int i = 0; i < jumTrx.length; i++) {
                LocalDecimal d = new LocalDecimal();
                if (persenDis.floatValue() > 0) {
                    d = jumTrx[i].kali(persenDis).bagi(LocalDecimal.valueOf(100L));
                    if (d.doubleValue() > disRp.doubleValue() || i == jumTrx.length - 1) {
                        d = disRp;
                    }
                }
                disItem[i] = d;
                disRp = disRp.kurang(d);
            }

            // Payment fills rows in order up to each row's net amount, and the last row takes
            // whatever is left. For example, nets of 90, 180 and 270 with a payment of 400 give
            // 90, 180 and then 130 for the last row. A payment of 50 gives 50, 0 and 0.
            for (int i = 0; i < jumTrx.length; i++) {
                LocalDecimal b = jumTrx[i].kurang(disItem[i]);
                if (b.doubleValue() > jumBayar.doubleValue() || i == jumTrx.length - 1) {
                    b = jumBayar;
                }
                bayar[i] = b;
                jumBayar = jumBayar.kurang(b);
            }

            int gagal = 0;
            // Each row gets its own LastUpdateTrx2, and the subclass turns it into SQL. Every
            // failed statement is counted rather than stopping the loop.
            for (int i = 0; i < trxid.length; i++) {
                LastUpdateTrx2 lu = new LastUpdateTrx2(trxid[i], peopleId);
                lu.setTgl(tgl);
                lu.setKet1(ket1);
                lu.setJumBayar(bayar[i]);
                lu.setIdKas(idKas);
                if (kolomDisTrx() != null) {
                    lu.setDis(disItem[i]);
                }
                // For sales the per-row charge fields are blanked. The whole extra charge is
                // written once below, filtered to the last row's trxid.
                if (isJual) {
                    lu.setKetBeban("");
                    lu.setJumBeban(new LocalDecimal());
                }
                if (!isEdit()) {
                    //jika ada 2 headtrx, isi dg timeTrx
                    if (trxid.length == 1) {
                        lu.setKet2(trxid[i]);
                    } else {
                        lu.setKet2(timeTrxStr);
                    }
                }

                if (!Metode.executeDb(queryLastUpdate(lu))) {
                    gagal++;
                }
            }

            //jumlah biayaTambahan UPDATE_JUALPRODUK
            TabInfo itemtab = tabTransit();
            // Only the sales table is a TabJualProduk, so this cast is reached only when isJual
            // holds.
            if (isJual) {
                String ketB = tvKetBeban.getText().toString();
                LocalDecimal jumB = biayaTambahan();
                TabJualProduk jualProduk = (TabJualProduk) itemtab;

                jualProduk.ketbeban.setValueDb(ketB);
                jualProduk.jumbeban.setValueDb(jumB);

                jualProduk.trxid.setFilterValue(trxid[trxid.length - 1]);

                if (!Metode.executeDb(jualProduk.queryUpdate())) {
                    gagal++;
                }
            }

            // Returning here skips the insert and the transit cleanup, so the transit rows remain
            // for another try.
            if (gagal > 0) {
                Tos.Long(this, getString(R.string.msgGagalSimpan) + " " + gagal + " item");
                return;
            }

            //delete edit
            boolean isDelete = true;
            // When editing, the group key is read from the transit table and matching rows in the
            // main table are deleted before the edited copy is inserted. A failed delete blocks
            // the insert.
            if (isEdit()) {
                TabInfo tabTrx = tabTrx();
                String dataid = MetStr.dataDb(GetQuery.select(itemtab, itemtab.getKolomGroupForCount()));
                String qDelete = GetQuery.delete(tabTrx, dataid, tabTrx.getKolomGroupForCount());
                Tos.cekError("queryDelete > " + dataid + " : " + qDelete);
                isDelete = Metode.executeDb(qDelete);
            }

            if (isDelete) {
                Metode.insertData1(tgl);
                String qInsert = queryInsertTabTrx();
                if (Metode.executeDb(qInsert)) {
                    Tos.berhasilSimpan(this);
                    String ket2 = null;
                    // ket2 is read from the transit table before that table is cleared on the next
                    // statement. Only the first row's value is kept and returned to the caller
                    // under "ket2" with result code 1.
                    String qK2 = "select ket2 from " + itemtab.namaTab()
                            + GetQuery.whereAnd(GetQuery.filterPerusahaanid(itemtab.namaTab()));
                    Hasil hasil = DbResult.rawQuery(qK2);
                    if (hasil.moveToNext()) {
                        ket2 = hasil.getString(0);
                    }
                    Metode.executeDb("delete from " + itemtab.namaTab() + GetQuery.whereAnd(GetQuery.filterPerusahaanid(itemtab.namaTab())));

                    Intent intRes = new Intent();
                    intRes.putExtra("ket2", ket2);
                    setResult(1, intRes);
                    finish();
                } else {
                    Tos.gagalSimpan(this);
                }
            } else {
                Tos.gagalSimpan(this);
            }
        } else {
            Tos.dataTidakValid(this);
        }
    }

    private void print() {
        DataPrint dp = getDataPrint();
        // The bill dialog's print action starts Bluetooth printing. actBt is kept in a field so
        // onActivityResult and onDestroy can forward to it.
        new DialogTagihan(this, tabTrx(), dp) {
            @Override
            protected void print() {
                actBt = new ActBluetooth(ActFinishTrx2.this, dp);
                actBt.cekBtAktif();
            }
        }.show();
    }

    /**
     * Main table that receives the finished rows. Its name also decides isJual and the transit
     * table name.
     */
    protected abstract TabInfo tabTrx();

    /**
     * Column holding each row's total. Used both for the header sum and the per-row totals.
     */
    protected abstract KolomInfo kolomJumTrx();

    protected abstract TabInfo tabPeople();

    /**
     * Payment column summed for the initial amount paid. Null leaves that amount at zero.
     */
    protected abstract KolomInfo kolomBayarTrx();

    /**
     * Loads the per-row data used by finishTrx and getDataPrint from the transit table. Column
     * order is id, total, name and quantity, plus mjualproduk for sales. Unit price is computed as
     * total divided by quantity.
     */
    private void isiArray() {
        TabInfo itemtab = tabTransit();

        KolomInfo kolomJum = kolomJumTrx();
        KolomInfo kolomNama = kolomNama();
        KolomInfo kolomQ = kolomQ();
        // A fresh KolomInfo copy of the primary key is used, so setTabInfo below points the copy
        // at the transit table without changing kolomTrxId.
        KolomInfo kolomId = new KolomInfo(kolomTrxId.getNamaTab(), kolomTrxId.getKolom());

        kolomJum.setTabInfo(itemtab);
        kolomQ.setTabInfo(itemtab);
        kolomId.setTabInfo(itemtab);

        String kolomSelect = GetQuery.kolomSelect(new KolomInfo[]{kolomId, kolomJum, kolomNama, kolomQ});
        if (isJual) {
            kolomSelect += ", " + ((TabJualProduk) itemtab).mjualproduk;
        }
        String qData = "select " + kolomSelect + " from " + itemtab.namaTabJoin()
                + GetQuery.whereAnd(GetQuery.filterPerusahaanid(itemtab));
        Hasil hasil = DbResult.rawQuery(qData);

        int jmlRows = hasil.getCount();
        trxid = new String[jmlRows];
        namaItem = new String[jmlRows];
        disItem = new LocalDecimal[jmlRows];
        bayar = new LocalDecimal[jmlRows];
        jumTrx = new LocalDecimal[jmlRows];
        qTrx = new LocalDecimal[jmlRows];
        harsatItem = new LocalDecimal[jmlRows];
        LocalDecimal[] mJual = new LocalDecimal[jmlRows];

        int i = 0;
        while (hasil.moveToNext()) {
            trxid[i] = hasil.getString(0);
            jumTrx[i] = hasil.getLocalDecimal(1);
            namaItem[i] = hasil.getString(2);
            qTrx[i] = hasil.getLocalDecimal(3);
            if (isJual) {
                mJual[i] = hasil.getLocalDecimal(4);
                jumMTrxItem = jumMTrxItem.tambah(mJual[i]);
            }
            harsatItem[i] = jumTrx[i].bagi(qTrx[i]);
            jumTrxItem = jumTrxItem.tambah(jumTrx[i]);
            i++;
        }
    }

    /**
     * Fills the header from summed transit columns. Index 0 is always the people id, so each
     * optional sum gets an index of 1 or more, and -1 marks an absent column. For example, with
     * the total and discount columns but no payment column, the select is people, sum(total),
     * sum(discount), giving ijum 1, idis 2 and ibayar -1.
     */
    private void setKondisiAwal() {
        LocalDecimal jumJual = new LocalDecimal(),
                disRp = new LocalDecimal(), jumBayar = new LocalDecimal();

        ArrayList<String> kolomData = new ArrayList<>();
        int ijum, ibayar, idis;
        ijum = ibayar = idis = -1;

        kolomData.add(kolomPeopleId.getKolom());
        if (kolomJumTrx() != null) {
            ijum = kolomData.size();
            kolomData.add(sum(kolomJumTrx()));
        }
        if (kolomBayarTrx() != null) {
            ibayar = kolomData.size();
            kolomData.add(sum(kolomBayarTrx()));
        }
        if (kolomDisTrx() != null) {
            idis = kolomData.size();
            kolomData.add(sum(kolomDisTrx()));
        }

        String[] kolom = new String[kolomData.size()];
        for (int i = 0; i < kolomData.size(); i++) {
            kolom[i] = kolomData.get(i);
        }

        String kolomSelect = GetQuery.kolomSelect(kolom);

        TabInfo trx = tabTransit();
        String qData = GetQuery.select(trx, kolomSelect);
        Hasil hasil = DbResult.rawQuery(qData);
        if (hasil.moveToNext()) {
            String peopleId = hasil.getString(0);
            if (ijum > 0) {
                jumJual = hasil.getLocalDecimal(ijum);
            }
            if (idis > 0) {
                disRp = hasil.getLocalDecimal(idis);
            }
            if (ibayar > 0) {
                jumBayar = hasil.getLocalDecimal(ibayar);
            }

            autoPeopleId.setText(peopleId);
        }

        // The texts are set here before setListener attaches the payment watcher in onCreate. The
        // discount percent is derived from the amount just loaded.
        tvJumTrx.setText(jumJual.getFormatUangTv());
        edtDisRp.setText(disRp.getFormatUangEdt());
        setDisPersen();
        edtJumBayar.setText(jumBayar.getFormatUangEdt());
        setSisa();
    }

    private String sum(KolomInfo k) {
        return "sum(" + k.getKolom() + ")";
    }

    //seting disRp
    private void setDisRp() {
        Metode.setDisRp(jum(), edtDisPersen, edtDisRp);
    }

    private void setDisPersen() {
        Metode.setDisPersen(this, jum(), edtDisRp, edtDisPersen);
    }

    protected void setCaption(int hint, int title) {
        capJumTrx.setText(title);
        tilJumBayar.setHint(hint);
    }

    //seting disPersen > disRp
    private void setTwDisPersen(View v, boolean isFocus) {
        // The watcher exists only while the field has focus and is removed when focus leaves. As a
        // result, setDisRp writing the amount field does not fire the amount watcher back into
        // this one. Each focus gain installs a new watcher.
        if (isFocus) {
            twDisPersen = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setDisRp();
                    setTagihan();
                    setSisa();
                    cekDisRp(v);
                }
            };
            edtDisPersen.addTextChangedListener(twDisPersen);
        } else {
            try {
                edtDisPersen.removeTextChangedListener(twDisPersen);
            } catch (Exception e) {
                Tos.error("setTwDisPersen : " + e.getLocalizedMessage());
            }
        }
    }

    //seting disRp > disPersen
    private void setTwDisRp(View v, boolean isFocus) {
        // Mirror of the percent watcher. While the amount field has focus, edits recompute the
        // percent, bill, balance and margin check. Because it is attached only on focus,
        // programmatic writes from the percent watcher do not trigger it.
        if (isFocus) {
            twDisRp = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setDisPersen();
                    setTagihan();
                    setSisa();
                    cekDisRp(v);
                }
            };
            edtDisRp.addTextChangedListener(twDisRp);
        } else {
            try {
                edtDisRp.removeTextChangedListener(twDisRp);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Unlike the discount watchers, this one is attached once and stays. Any change to the amount
     * paid refreshes the cash-account field visibility, the paid-in-full box and the remaining
     * balance.
     */
    private void setTwTerima() {
        TextWatcher twJumBayar = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                autoIdKas.setVisibility(edtJumBayar);
                wajibLunas();
                Metode.setLunas(chLunas, jum(), biayaTambahan(), edtDisRp, edtJumBayar);
                setSisa();
            }
        };

        edtJumBayar.addTextChangedListener(twJumBayar);
    }

    //seting sisa piutang
    private void setSisa() {
        // The remaining balance comes from the total, extra charge, discount and payment. A
        // positive amount is shown in maroon on a yellow background.
        LocalDecimal sisa = LocalDecimal.sisa(jum(), biayaTambahan(), edtDisRp, edtJumBayar);
        tvSisa.setText(sisa.getFormatUangTv());

        if (sisa.doubleValue() > 0) {
            tvSisa.setTextColor(getResources().getColor(R.color.colorMaroon));
            llSisa.setBackgroundColor(getResources().getColor(R.color.lightYellow));
        } else {
            tvSisa.setTextColor(getResources().getColor(R.color.black));
            llSisa.setBackgroundColor(getResources().getColor(R.color.lightColor));
        }
    }

    private void setTagihan() {
        Metode.setTagihan(jum(), biayaTambahan(), edtDisRp, edtJumBayar, chLunas);
    }

    protected abstract KolomInfo kolomNama();

    protected abstract KolomInfo kolomQ();

    protected abstract KolomInfo kolomDisTrx();

    /**
     * Wires every input. The discount watchers are attached lazily through focus listeners, while
     * the payment watcher and the sales-only charge watcher are attached immediately.
     */
    private void setListener() {
        setTwTerima();

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                print();
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishTrx();
            }
        });

        chLunas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PesanWajibLunas(view);
                setTagihan();
                setSisa();
            }
        });

        edtDisPersen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setTwDisPersen(v, hasFocus);
            }
        });

        edtDisRp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The number is formatted before the watcher is added or removed, so formatting on
                // focus gain does not trigger a recalculation.
                Metode.formatBilangan(edtDisRp, hasFocus);
                setTwDisRp(v, hasFocus);
            }
        });

        edtJumBayar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                autoIdKas.setVisibility(edtJumBayar);
                wajibLunas();
                Metode.formatBilangan(edtJumBayar, hasFocus);
            }
        });

        autoIdKas.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View parent) {
                isNoError();
            }
        });

        autoPeopleId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View parent) {
                wajibLunas();
                setTagihan();
                setSisa();
                isNoError();
            }
        });

        if (isJual) {
            tvJumBeban.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    setTagihan();
                    setSisa();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out_jual2);

        btnFinish = findViewById(R.id.btnSelesaiCoTrx);
        chLunas = findViewById(R.id.chLunasCoTrx);
        edtDisPersen = findViewById(R.id.edtDisPersenCoTrx);
        edtDisRp = findViewById(R.id.edtDisRpCoTrx);
        edtJumBayar = findViewById(R.id.edtJumTerimaCoTrx);
        edtKet1 = findViewById(R.id.edtKet1CoTrx);
        llSisa = findViewById(R.id.llSisaCoTrx);
        capJumTrx = findViewById(R.id.capJumTrxCO);
        tilJumBayar = findViewById(R.id.tilJumBayarCO);
        tvJumTrx = findViewById(R.id.tvJumJualCoTrx);
        tvSisa = findViewById(R.id.tvSisaPiutangCoTrx);
        btnPrint = findViewById(R.id.btnPrintCoTrx);
        llKoreksi = findViewById(R.id.llKoreksiBiayaCoTrx);
        // getExtras() is called directly on the launching intent, and a missing "tableType" string
        // leaves tableType null, which selects the cart table.
        tableType = getIntent().getExtras().getString("tableType");

        isJual = tabTrx().namaTab().equals("jualproduk");

        kolomTrxId = tabTrx().pk();
        kolomPeopleId = tabPeople().pk();
        tglCustom = new TglCustom(this);

        autoIdKas = new AutoIdKas(this);
        autoIdKas.initialize();
        autoPeopleId = new AutoPeopleId(this, tabPeople());
        autoPeopleId.initialize();

        if (isJual) {
            // The extra-charge views exist only for the sales table. biayaTambahan and the other
            // isJual checks depend on that.
            InBebanCustomer inBeban = new InBebanCustomer(this);
            tvJumBeban = inBeban.getTvJum();
            tvKetBeban = inBeban.getTvKet();
        }

        initToolbar_lama();
        setSubtitle(tabTrx().getTitle());
        String title = isEdit() ? getString(R.string.capSelesai) + " (" + getString(R.string.capEdit) + ")" : getString(R.string.capSelesai);
        setTitle(title);

        // Header values are loaded before the listeners are attached. isiArray runs last and fills
        // the arrays needed by finish and print.
        setKondisiAwal();
        setListener();
        wajibLunas();
        setTagihan();
        setSisa();
        isiArray();

        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 reloads only the header totals. The item arrays from isiArray are not
        // rebuilt.
        if (requestCode == 2) {
            setKondisiAwal();
        }

        if (actBt != null) {
            actBt.onActResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (actBt != null) {
            actBt.onDestroy();
        }
    }

    /**
     * Given one row's update values, returns the SQL that finishTrx executes. A false result from
     * executeDb counts as a failed row.
     */
    protected abstract String queryLastUpdate(LastUpdateTrx2 last);

    /**
     * Per-row value holder passed to queryLastUpdate. Only trxidFilter and peopleId are fixed at
     * construction. The other fields remain null unless set: dis when there is no discount column,
     * the charge fields outside sales, and ket2 in edit mode.
     */
    public static class LastUpdateTrx2 {
        private final String peopleId, trxidFilter;
        private String tgl, ket2, ket1, ketBeban, idKas;
        private LocalDecimal dis, jumBayar, jumBeban;

        public LastUpdateTrx2(String trxidFilter, String peopleId) {
            this.trxidFilter = trxidFilter;
            this.peopleId = peopleId;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public void setKet1(String ket1) {
            this.ket1 = ket1;
        }

        public void setKet2(String ket2) {
            this.ket2 = ket2;
        }

        public void setKetBeban(String ketBeban) {
            this.ketBeban = ketBeban;
        }

        public void setIdKas(String idKas) {
            this.idKas = idKas;
        }

        public void setDis(LocalDecimal dis) {
            this.dis = dis;
        }

        public void setJumBayar(LocalDecimal jumBayar) {
            this.jumBayar = jumBayar;
        }

        public void setJumBeban(LocalDecimal jumBeban) {
            this.jumBeban = jumBeban;
        }

        public String getTrxidFilter() {
            return trxidFilter;
        }

        public String getKet2() {
            return ket2;
        }

        public String getTgl() {
            return tgl;
        }

        public String getPeopleId() {
            return peopleId;
        }

        public String getKet1() {
            return ket1;
        }

        public String getKetBeban() {
            return ketBeban;
        }

        public String getIdKas() {
            return idKas;
        }

        public LocalDecimal getDis() {
            return dis;
        }

        public LocalDecimal getJumBayar() {
            return jumBayar;
        }

        public LocalDecimal getJumBeban() {
            return jumBeban;
        }
    }

}
