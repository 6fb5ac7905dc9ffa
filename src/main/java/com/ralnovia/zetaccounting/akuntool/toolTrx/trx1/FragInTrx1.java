/*
 * Base fragment for entering one transaction line: an item, a quantity, a party (customer or
 * supplier), a cash account, a discount and a payment, saved to the table that a subclass
 * supplies. onCreateView runs init to find the views and set the isJual/isPend flags, builds the
 * date picker and the extra-cost views, then attaches listeners. Whenever a field changes, the
 * listeners re-run the same chain: line total, discount, bill, remaining balance and error state.
 * setDataItem fills the shared unit-price fields (grosir, eceran, harsat, mJual) from the item
 * table, and setJumJual multiplies them by quantity into tvJumTrx, which every later calculation
 * reads back through jum(). tambahDb either inserts or updates, print() shows a bill and hands
 * printing to ActBluetooth, and timeTrx is the id shared between print and save.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.trx1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.autocompletedialog.AutoItemId;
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
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.toolview.ButtonExpand;
import com.ralnovia.zetaccounting.toolview.InBebanCustomer;
import com.ralnovia.zetaccounting.toolview.TglCustom;

import java.util.Date;

// ada snackbar jika data berhasil disimpan
public abstract class FragInTrx1 extends FragIn1 {
    /**
     * Created in onCreateView after init; tgl(), getDataPrint, getDataInput, edit and tambahDb all
     * read it, so none of them may run before the view exists.
     */
    private TglCustom tglCustom;
    protected Context context;
    /**
     * Set lazily by getDataPrint so repeated prints of one bill share an id; getDataInput formats
     * it as the new trxid; tambahDb and reset clear it.
     */
    private Date timeTrx;
    protected TextInputEditText
            edtDisRp,
            edtDisPersen,
            edtQ,
            edtKet1,
            edtBayar;
    protected TextInputLayout tilBayar;
    protected Button btnMin, btnPlus, btnExpand;
    protected CheckBox chLunas, chGrosir;
    protected TextView tvBeban, capBeban, tvJumTrx, tvSisa, tvOldTrxid, capSisa;
    protected AutoIdKas actIdKas;
    protected AutoPeopleId actPeopleId;
    protected AutoItemId actItemId;
    /**
     * Unit prices loaded by setDataItem: for sales, grosir, eceran and mJual (the modal column),
     * otherwise harsat only; setJumJual multiplies the chosen one by quantity.
     */
    protected LocalDecimal grosir, eceran, harsat, mJual;
    protected LinearLayout llKoreksiBiaya;
    /**
     * Each watcher is attached only while its own field has focus, so when one discount field
     * rewrites the other, the other field's watcher is not attached and no feedback loop starts.
     */
    protected TextWatcher twDisRp, twDisPersen;
    protected ButtonExpand buttonExpand;
    /**
     * Derived from the table name in init: "jualproduk" turns on the wholesale/retail price, stock
     * cap and extra-cost handling; "pendapatan" changes the item text used for printing.
     */
    protected boolean isJual, isPend;
    protected String kolomItemId, kolomPeopleId, kolomTrxId, itemIdEdit;

    /**
     * Created only when the bill dialog's print action fires; kept so activity results and
     * onDestroy can be forwarded to it.
     */
    protected ActBluetooth actBt;

    //==================================================================================================================

    public abstract String trxidForSnackbar(TabInfo tabInfo);

    /**
     * Runs after every relevant edit, so the add button's enabled state always follows the latest
     * result.
     */
    @Override
    protected boolean isNoError(){
        LocalDecimal qty = LocalDecimal.valueOf(edtQ.getText().toString());
        // A zero quantity marks edtQ through MetBol.validEdt before the general checks run.
        if (qty.floatValue() == 0) MetBol.validEdt(context, edtQ);

        // Both checks are stored before combining them, so both run and mark their fields even
        // when the first already fails.
        boolean isDialogNoError = isNotError(new AutoCompleteForDialog[]{actPeopleId, actItemId, actIdKas});
        boolean isEdtNoError = isNotError(new EditText[]{edtQ});
        if (isDialogNoError && isEdtNoError){
            setEnableBtnAdd(true);
            return true;
        } else{
            setEnableBtnAdd(false);
            return false;
        }
    }


    // untuk inisialisasi program
    @Override
    protected void init(View v){
        // The parent init must run first, since tabInfo() and the tables used below come from it.
        super.init(v);
        context = getContext();
        isJual = tabInfo().namaTab().equals("jualproduk");
        isPend = tabInfo().namaTab().equals("pendapatan");

        kolomItemId = tabItem().pk().getKolom();
        kolomPeopleId = tabPeople().pk().getKolom();

        // The transaction key uses pk().toString() while the item and people keys use getKolom();
        // edit() passes it as the match column.
        kolomTrxId = tabInfo().pk().toString();

        btnMin = v.findViewById(R.id.btnMinTrx1);
        btnPlus = v.findViewById(R.id.btnPlusTrx1);
        chLunas = v.findViewById(R.id.chLunasTrx1);
        edtQ = v.findViewById(R.id.edtQTrx1);
        edtDisPersen = v.findViewById(R.id.edtDisPersenTrx1);
        edtDisRp = v.findViewById(R.id.edtDisRpTrx1);
        edtBayar = v.findViewById(R.id.edtBayarTerimaTrx1);
        edtKet1 = v.findViewById(R.id.edtKet1Trx1);
        capSisa = v.findViewById(R.id.capSisaTrx1);
        tilBayar = v.findViewById(R.id.tilBayarTrx1);

        tvJumTrx = v.findViewById(R.id.tvJumTrx1);
        tvOldTrxid = v.findViewById(R.id.tvOldIdTrx1);
        tvSisa = v.findViewById(R.id.tvSisaTrx1);
        btnExpand = v.findViewById(R.id.btnExpandTrx1);
        llKoreksiBiaya = v.findViewById(R.id.llKoreksiBiayaTrx1);

        actIdKas = new AutoIdKas(this, v);
        actIdKas.initialize();

        actPeopleId = new AutoPeopleId(this, v, tabPeople());
        actPeopleId.initialize();

        // For sales, the search columns are built from TabDataProduk: produkid as key, namaproduk
        // as description, stok as quantity, and kolomHarga as the amount, falling back to eceran
        // when it is null.
        actItemId = new AutoItemId(this, v, tabItem()){
            @Override
            public TabInfo.KolomSearch kolomSearch() {

                if (FragInTrx1.this.isJual) {
                    TabDataProduk tabItem = new TabDataProduk(context);

                    KolomInfo hargaJual = kolomHarga == null ? tabItem.eceran : kolomHarga;
                    TabInfo.KolomSearch result = new TabInfo.KolomSearch(tabItem.produkid);
                    result.setKet(tabItem.namaproduk);
                    result.setQty(tabItem.stok);
                    result.setJum(hargaJual);
                    return result;
                }else return super.kolomSearch();
            }

            @Override
            public KolomInfo kolomKetNumber() {
                // A subclass can supply its own number column by overriding kolomKetNumber; null
                // keeps AutoItemId's default.
                KolomInfo result = FragInTrx1.this.kolomKetNumber(); // dari class FragInTrx1
                return result == null ? super.kolomKetNumber() : result;
            }
        };
        // The price column is set before initialize so the first search already uses it.
        actItemId.setKolomHarga(getKolomHarsat());
        actItemId.initialize();
    }

    /**
     * Hook for subclasses; the default null means the item box keeps its own number column.
     */
    public KolomInfo kolomKetNumber(){
        return null;
    }
    public abstract KolomInfo getKolomHarsat();
    /**
     * Hooks for the extra cost (beban); the defaults give an empty label and a zero amount, and
     * getJumBeban is printed for sales.
     */
    public String getKetBeban(){
        return "";
    }

    public LocalDecimal getJumBeban(){
        return new LocalDecimal(0);
    }

    /**
     * Returns "Grosir" only when chGrosir exists and is checked; in every other case it returns
     * "Eceran".
     */
    private String jenis(){
        if (chGrosir != null) return chGrosir.isChecked() ? "Grosir" : "Eceran";
        else return "Eceran";
    }

    /**
     * The displayed total is parsed back from the TextView, so discount, bill and remaining
     * figures always follow whatever setJumJual or edit() last wrote there.
     */
    private LocalDecimal jum(){
        return LocalDecimal.valueOf(tvJumTrx.getText().toString());
    }
    // untuk mendapatkan data input
    public static class DataInputTrx{
        LocalDecimal dis, jumTrx, bayar, qty, mJual;
        String trxid, jenis, peopleId, idKas, itemId, ket1;
        private String tgl;


        /**
         * Only trxid and idKas are fixed at construction; every other field is filled through
         * setters.
         */
        public DataInputTrx(String trxid, String idKas){
            this.idKas = idKas;
            this.trxid =  trxid;
        }


        public String getPeopleId() {
            return peopleId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getKet1() {
            return ket1;
        }

        public String getIdKas() {
            return idKas;
        }

        public String getJenis() {
            return jenis;
        }

        public String getTrxid() {
            return trxid;
        }

        /**
         * Holds the date in the database format from tglCustom.getDateForDb.
         */
        public String getTgl() {
            return tgl;
        }

        public String getQty() {
            return qty.toString();
        }

        public String getmJual() {
            return mJual.toString();
        }

        public String getDis() {
            return dis.toString();
        }

        public String getJumTrx() {
            return jumTrx.toString();
        }

        public String getBayar() {
            return bayar.toString();
        }

        public void setPeopleId(String peopleId) {
            this.peopleId = peopleId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setKet1(String ket1) {
            this.ket1 = ket1;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public void setQty(LocalDecimal qty) {
            this.qty = qty;
        }

        public void setmJual(LocalDecimal mJual) {
            this.mJual = mJual;
        }

        public void setDis(LocalDecimal dis) {
            this.dis = dis;
        }

        public void setJumTrx(LocalDecimal jumTrx) {
            this.jumTrx = jumTrx;
        }

        public void setBayar(LocalDecimal bayar) {
            this.bayar = bayar;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }
    }

    /**
     * Builds the bill from the current screen: the unit price is total divided by quantity when
     * quantity is above zero, for example 30000 over 3 gives 10000, otherwise the whole total is
     * used as the price.
     */
    private DataPrint getDataPrint(){
        String people = actPeopleId.getText().toString();
        // For pendapatan the typed item text is printed; for other tables, the item's description
        // from getKetStr.
        String item = isPend ? actItemId.getText().toString() : actItemId.getKetStr().toString();
        LocalDecimal qty = new LocalDecimal(edtQ.getText().toString());
        LocalDecimal totLsg = LocalDecimal.valueOf(tvJumTrx.getText().toString());
        LocalDecimal lsg = qty.floatValue() > 0 ? totLsg.bagi(qty) : totLsg;

        LocalDecimal dis = LocalDecimal.valueOf(edtDisRp);
        LocalDecimal bayar = LocalDecimal.valueOf(edtBayar);
        String ket = edtKet1.getText().toString();
        // The first print fixes timeTrx so the same id is reused until a save or a reset clears
        // it.
        if (timeTrx == null) timeTrx = new Date();
        DataPrint.BarisPrint barisPrint = new DataPrint.BarisPrint(item);
        barisPrint.setJumlah(qty, lsg);

        DataPrint dp = new DataPrint(tabInfo(), barisPrint);
        dp.setPeopleName(MetStr.removeIdPerusahaan(people));
        dp.setDis(dis);
        dp.setJumBayar(bayar);
        dp.setKet(ket);
        dp.setTimeTrx(tglCustom.getDate());
        dp.setTrxid(timeTrx);
        // The extra cost and its caption appear on the bill only for sales, using getJumBeban and
        // capBeban.
        if (isJual) dp.setBiayaTambahan(getJumBeban(), capBeban.getText().toString());

        return dp;
    }
    /**
     * Collects the form into a DataInputTrx; in edit mode the id shown in tvOldTrxid replaces the
     * time-based trxid.
     */
    protected DataInputTrx getDataInput(){
        String trxid = MetStr.dateTime(timeTrx);
        LocalDecimal qty = new LocalDecimal(edtQ.getText().toString());
        LocalDecimal jumTrx = LocalDecimal.valueOf(tvJumTrx.getText().toString());
        String people = actPeopleId.getText().toString();
        String item = actItemId.getText().toString();
        String jenis = jenis();
        String oldTrxid = tvOldTrxid.getText().toString();
        String ket1 = edtKet1.getText().toString();
        // mJual passes through getNewIfNull and is then multiplied by quantity, for example 5000
        // times 3 gives 15000.
        LocalDecimal mj = LocalDecimal.getNewIfNull(mJual).kali(qty);
        LocalDecimal dis = LocalDecimal.valueOf(edtDisRp);
        LocalDecimal bayar = LocalDecimal.valueOf(edtBayar);
        String idKas = actIdKas.getText().toString();
        DataInputTrx data = new DataInputTrx(isEditMode() ? oldTrxid : trxid, idKas);
        data.setPeopleId(people);
        data.setItemId(item);
        data.setKet1(ket1);
        data.setTgl(tglCustom.getDateForDb());
        data.setQty(qty);
        data.setmJual(mj);
        data.setDis(dis);
        data.setJumTrx(jumTrx);
        data.setBayar(bayar);
        data.setJenis(jenis);
        return data;
    }

    public abstract TabInfo tabPeople();
    public abstract TabInfo tabItem();

    public abstract String getKolomJumTrx();
    public abstract String getKolomJumBayar();
    public abstract String getKolomQTrx();
    public abstract String getKolomNamaItem();

    //==================================================================================================================
    private void pesanWajibLunas(View v){
        if (wajibLunas()){
            Metode.snackBar(v, MetStr.pesanWajibLunas(context, actPeopleId));
        }
    }

    //==================================================================================================================
    // untuk menampilkan/setting jumlah trx
    private void setDisPersen(){
        Metode.setDisPersen(context, jum(), edtDisRp, edtDisPersen);
    }

    private void setDisRp(){
        Metode.setDisRp(jum(), edtDisPersen, edtDisRp);
    }

    /**
     * Sales use grosir when the wholesale box is checked, else eceran; other tables use harsat.
     * The price times quantity goes to tvJumTrx, for example 2500 times 4 shows 10000.
     */
    private void setJumJual(){
        LocalDecimal q = LocalDecimal.valueOf(edtQ);
        LocalDecimal harsat = isJual ? (chGrosir.isChecked() ? grosir : eceran) : this.harsat;

        LocalDecimal hasil = harsat.kali(q);

        tvJumTrx.setText(hasil.getFormatUangTv());
    }

    /**
     * The dialog shows the bill first; ActBluetooth is created and checks Bluetooth only when the
     * dialog's print action is chosen.
     */
    private void print(){

        DataPrint dp = getDataPrint();

        new DialogTagihan(context, tabInfo(), dp){
            @Override
            protected void print() {
                actBt = new ActBluetooth(FragInTrx1.this, dp);
                actBt.cekBtAktif();
            }
        }.show();

    }

    /**
     * LocalDecimal.sisa derives the remaining balance from total, extra cost, discount and
     * payment. Above zero is shown in bold maroon, below zero in bold italic dark text, and
     * exactly zero in plain black.
     */
    private void setSisa(){
        LocalDecimal sisa = LocalDecimal.sisa(jum(), biayaTambahan(), edtDisRp, edtBayar);
        tvSisa.setText(sisa.getFormatUangTv());
        if(sisa.doubleValue() > 0){
            tvSisa.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
            tvSisa.setTypeface(null, Typeface.BOLD);
        } else if(sisa.doubleValue() < 0){
            tvSisa.setTextColor(ContextCompat.getColor(context, R.color.darkText));
            tvSisa.setTypeface(null, Typeface.BOLD_ITALIC);
        } else{
            tvSisa.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvSisa.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * true attaches a fresh watcher that recomputes percent, bill and remaining after each edit of
     * the amount; false removes the last attached watcher.
     */
    private void setTwDisRp(boolean isFocus){
        if (isFocus){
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
                }
            };
            edtDisRp.addTextChangedListener(twDisRp);
        } else {
            // A failed removal is reported through Tos.error rather than thrown, so losing focus
            // never crashes the form.
            try {
                edtDisRp.removeTextChangedListener(twDisRp);
            }catch (Exception e){
                Tos.error("removeTwDisRp Gagal :\n" + e.getMessage());
            }
        }
    }

    private void setTwDisPersen(boolean isFocus){
        if (isFocus){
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
                }
            };
            edtDisPersen.addTextChangedListener(twDisPersen);
        } else {
            try {
                edtDisPersen.removeTextChangedListener(twDisPersen);
            }catch (Exception e){
                Tos.error("removeTwDisPersen Gagal :\n" + e.getMessage());
            }
        }
    }



    /**
     * Recomputes the bill from total, extra cost, discount and payment, and passes chLunas along
     * with them.
     */
    private void setTagihan(){
        Metode.setTagihan(jum(), biayaTambahan(), edtDisRp, edtBayar, chLunas);
    }

    /**
     * Must run after init and after the extra-cost views exist, because the sales branch uses
     * chGrosir and tvBeban.
     */
    private void setListener(){
        //  Grosir checked
        if (isJual){
            // Switching wholesale swaps the item's price column and refreshes its description,
            // then recomputes total, percent, bill and remaining in that order; each step reads
            // what the previous one wrote.
            chGrosir.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    TabDataProduk tabDataProduk = new TabDataProduk(context);
                    KolomInfo kolomHarga = isChecked ? tabDataProduk.grosir : tabDataProduk.eceran;
                    actItemId.setKolomHarga(kolomHarga);
                    actItemId.updateKet();

                    setJumJual();
                    setDisPersen();
                    setTagihan();
                    setSisa();
                }
            });
            // A change in the extra-cost amount only affects bill and remaining, so total and
            // discount are not recomputed.
            tvBeban.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setTagihan();
                    setSisa();
                }
            });
            // The bill button is wired only for sales.
            setBillListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    print();
                }
            });
        }

        // Button min clicked
        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Metode.setMin(edtQ);
            }
        });

        // Button plus clicked
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For sales the plus button is capped by the item's stock number; other tables
                // pass -1 to Metode.setPlus.
                if (isJual){
                    LocalDecimal stokInt = LocalDecimal.valueOf(actItemId.getKetNumber().toString());
                    Metode.setPlus(edtQ, stokInt);
                }else {
                    Metode.setPlus(edtQ, -1);
                }
            }
        });

        chLunas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pesanWajibLunas(v);
            }
        });

        // After each quantity edit the rupiah discount is kept and the percent is recomputed from
        // the new total, then bill, remaining and error state follow.
        edtQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validQ();
                setJumJual();
                setDisPersen();
                setTagihan();
                setSisa();
                isNoError();
            }
        });

        // Gaining focus attaches the watcher and losing it detaches it; formatBilangan gets the
        // same focus flag to change the number format.
        edtDisPersen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setTwDisPersen(hasFocus);
                Metode.formatBilangan(edtDisPersen, hasFocus);
            }
        });

        edtDisRp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setTwDisRp(hasFocus);
                Metode.formatBilangan(edtDisRp, hasFocus);
            }
        });

        edtBayar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Metode.formatBilangan(edtBayar, hasFocus);
            }
        });

        // Payment changes decide whether the cash-account box is visible, then refresh remaining
        // and the paid-in-full box.
        edtBayar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                actIdKas.setVisibility(edtBayar);
                setSisa();
                Metode.setLunas(chLunas, jum(), biayaTambahan(), edtDisRp, edtBayar);
            }
        });

        actIdKas.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                isNoError();
            }
        });

        // A new party may change whether full payment is required, so the rule is re-applied
        // before validation.
        actPeopleId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                wajibLunas();
                isNoError();
            }
        });

        // A new item reloads its prices before the discount, bill and remaining are recomputed.
        actItemId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                setDataItem();
                setDisPersen();
                setTagihan();
                setSisa();
                isNoError();
            }
        });

    }

    /**
     * Hook for an extra cost added to the bill; the default zero leaves bill, remaining and paid
     * status based on total, discount and payment only.
     */
    protected LocalDecimal biayaTambahan(){
        return new LocalDecimal(0);
    }

    /**
     * Supplier tables label the balance as debt and the payment as paid out; customer tables as
     * receivable and received; any other table keeps the layout's texts.
     */
    private void setTampilan(){
        boolean isSupplier = tabPeople().namaTab().equals("datasupplier");
        boolean isCustomer = tabPeople().namaTab().equals("datacustomer");
        if (isSupplier){
            capSisa.setText(context.getString(R.string.capUtang));
            tilBayar.setHint(context.getString(R.string.capJumBayar));
        } else if (isCustomer){
            capSisa.setText(context.getString(R.string.capPiutang));
            tilBayar.setHint(context.getString(R.string.capTerima));
        }
    }

    //==================================================================================================================
    // untuk menampilkan cap harga eceran-grosir dan validasi maxQ
    private void setDataItem(){
        String value = actItemId.getText().toString();

        if (!value.isEmpty()){

            String kolom = isJual ? "grosir, eceran, modal" : getKolomHarsat().getTabKolom();
            String query = GetQuery.selectLike(tabItem(), kolom, kolomItemId, value);
            Hasil hsl = DbResult.rawQuery(query);
            if (hsl.moveToNext()){
                if (isJual){
                    grosir = hsl.getLocalDecimal(0);
                    eceran = hsl.getLocalDecimal(1);
                    mJual = hsl.getLocalDecimal(2);
                } else{
                    harsat = hsl.getLocalDecimal(0);
                }

                setJumJual();
            }
        }else {
            grosir = new LocalDecimal(0);
            eceran = new LocalDecimal(0);
            harsat = new LocalDecimal(0);
        }
        validQ();
    }

    //==================================================================================================================
    // Untuk menyimpan dan mengatur data_item
    @Override
    public void tambahDb() {
        if (isNoError()){
            LocalDecimal q = LocalDecimal.valueOf(edtQ);
            LocalDecimal maxQ = LocalDecimal.valueOf(actItemId.getKetNumber().toString());
            LocalDecimal jum = LocalDecimal.valueOf(tvJumTrx);
            if (q.floatValue() <= 0){
                Tos.inputKosong(getAct(), context.getString(R.string.capQty));
            }else if (jum.doubleValue() == 0){
                Tos.inputKosong(getAct(), context.getString(R.string.capTotal));
            } else if (q.floatValue() > maxQ.floatValue() && isJual){
                String pesan = context.getString(R.string.capQty) + context.getString(R.string.msgTerlaluBesar);
                Tos.Long(context, pesan);
            }else {
                // Cleared before saving so that the next bill gets a new time-based id.
                timeTrx = null;
                Metode.insertData1(tglCustom.getDateForDb());
                boolean isInEdit = isEditMode();
                TabInfo tab = tabInsert();
                // Both the insert and the update query are built before the mode is checked; only
                // one of them is executed.
                String queryTambah = tab.queryInsert(); //tambah
                String queryEdit = tabUpdate().queryUpdate(getOldId());//edit

                // An edit ends the screen with RESULT_OK after the update. An insert keeps the
                // screen open and reloads the item data before reset, so the next entry starts
                // from fresh prices.
                if (isInEdit){
                    if (Metode.executeDb(queryEdit)){
                        Tos.berhasilSimpan(context);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish(); // finish karena edit mode selesai
                    }else {
                        Tos.gagalSimpan(this);
                    }
                }else {
                    if (Metode.executeDb(queryTambah)){
                        Tampil.snackBarBerhasilSimpan(this, tab, trxidForSnackbar(tab));
                        getActivity().setResult(Activity.RESULT_OK);
                        setDataItem();
                        reset();
                    }else {
                        Tos.gagalSimpan(this);
                    }
                }

            }
        }else {
            Tos.dataTidakValid(context);
        }

    }

    /**
     * Sales validate the quantity against the item's second description view; other tables pass
     * null.
     */
    private void validQ(){

        if (isJual){
            validQ(edtQ, actItemId.getTvKet2());
        }else {
            validQ(edtQ, null);
        }

    }

    /**
     * The rule's result comes from MetBol.wajibLunas; bill and remaining are refreshed on every
     * call, whatever the result.
     */
    private boolean wajibLunas(){
        boolean bool = MetBol.wajibLunas(chLunas, actPeopleId, edtBayar);
        setTagihan();
        setSisa();

        return bool;
    }

    // untuk Mengatur Edit_Mod / menampilkan data ketika modeEdit == true
    @Override
    public void edit() {
        LocalDecimal q = new LocalDecimal(0), dis = new LocalDecimal(0),
                jumTrx = new LocalDecimal(0), bayar = new LocalDecimal(0), beban = new LocalDecimal(0),
                persenDis = new LocalDecimal(0), sisa = new LocalDecimal(0);

        String jenis = "", idPeople = null, idKas = null, date = null, ketBeban = null, ket1 = "";

        String kolomEdit = GetQuery.kolomSelect(kolomPeopleId, kolomItemId, getKolomJumTrx(), getKolomJumBayar(),
                getKolomQTrx(), "dis, ket1, ket2, idkas, tgl");

        // untuk jualproduk
        if (isJual){
            kolomEdit += ", jenis, mjualproduk, ketbeban, jumbeban";
        }

        String query = GetQuery.selectContain(tabInfo(), kolomEdit, kolomTrxId, getOldId());

        Hasil hsl = DbResult.rawQuery(query);
        if (hsl.moveToNext()){
            idPeople = hsl.getString(0);
            itemIdEdit = hsl.getString(1);
            jumTrx = hsl.getLocalDecimal(2);
            bayar = hsl.getLocalDecimal(3);
            q = hsl.getLocalDecimal(4);
            dis = hsl.getLocalDecimal(5);
            ket1 = hsl.getString(6);

            hsl.getString(7);
            idKas = hsl.getString(8);
            date = hsl.getString(9);
            if (isJual){
                jenis = hsl.getString(10);
                hsl.getLocalDecimal(11);
                ketBeban = hsl.getString(12);
                beban = hsl.getLocalDecimal(13);
            }

            try{
                // Percent is 100 times discount over total, for example 5000 of 50000 gives 10;
                // any exception from the division falls back to 0.
                persenDis = LocalDecimal.valueOf(100L).kali(dis).bagi(jumTrx);
            }catch (Exception e){
                persenDis = new LocalDecimal(0);
            }

            // Remaining is total plus extra cost minus payment minus discount, for example 100000
            // + 5000 - 80000 - 10000 gives 15000.
            sisa = jumTrx.tambah(beban).kurang(bayar).kurang(dis);
        }


        String qStr = q.floatToPlainString();

        // For sales the item box is given the item and stored quantity before its text is set.
        if (isJual)actItemId.setEdit(itemIdEdit, q);

        // edt & tv untuk tanggal
        tglCustom.setDateFromDb(date);

        // untuk edt tv Ket
        edtQ.requestFocus();
        tvOldTrxid.setText(getOldId());
        tvOldTrxid.setVisibility(View.VISIBLE);
        actPeopleId.setText(idPeople);
        actItemId.setText(itemIdEdit);
        edtKet1.setText(ket1);
        actIdKas.setText(idKas);
        edtQ.setText(qStr);
        edtDisRp.setText(dis.getFormatUangEdt());
        edtDisPersen.setText(persenDis.getFormatUangEdt());
        tvJumTrx.setText(jumTrx.getFormatUangTv());
        tvSisa.setText(sisa.getFormatUangTv());
        actItemId.updateKet();
        if (isJual){
            tvBeban.setText(beban.getFormatUangAkt());
            capBeban.setText(ketBeban);
            chGrosir.setChecked(jenis.equals("Grosir") && !chGrosir.isChecked());
        }
        edtBayar.setText(bayar.getFormatUangEdt());
        // The paid-in-full box is checked only when the remaining balance is exactly zero.
        chLunas.setChecked(sisa.doubleValue() == 0);

        // The collapsible panel opens when there is a note, a discount or an extra cost to show.
        if (!ket1.isEmpty() || dis.doubleValue() > 0 || beban.doubleValue() > 0) buttonExpand.showLayout();

        // Runs last so the item prices match the loaded item.
        setDataItem();
    }

    // untuk mereset data yang telah diisi
    @Override
    public void reset() {
        if (!resetEditMode()){
            edtDisPersen.setText(null);
            edtDisRp.setText(null);
            edtQ.setText(null);
            edtBayar.setText(null);
            edtKet1.setText(null);
            actPeopleId.updateKet();
            actItemId.setText(null);
            actIdKas.updateKet();
            edtQ.setError(null);
            actPeopleId.setError(null);
            actItemId.setError(null);
            actIdKas.setError(null);
            timeTrx = null;
            if (isJual){
                tvBeban.setText(null);
                capBeban.setText(null);
            }
        }
    }

    /**
     * Subclasses may override this to inflate another layout, which must still contain the Trx1
     * view ids that init looks up.
     */
    protected int layout(){
        return R.layout.fragment_in_trx1;
    }

    @Override
    public Date tgl(){
        return tglCustom.getDate();
    }

    /**
     * Order matters: init sets context and isJual, the extra-cost views exist before setListener
     * uses them, and setDataItem runs last to load the starting prices.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layout = layout();
        View v = inflater.inflate(layout, container, false);

        init(v);

        // Extra-cost views exist only for sales; in other tables tvBeban and capBeban stay null.
        if (isJual){
            InBebanCustomer inBebanCustomer = new InBebanCustomer(context, v);
            tvBeban = inBebanCustomer.getTvJum();
            capBeban = inBebanCustomer.getTvKet();
        }

        buttonExpand = new ButtonExpand(context, btnExpand, llKoreksiBiaya);
        tglCustom = new TglCustom(context, v);

        wajibLunas();
        setListener();
        setTampilan();

        setDataItem();
        return v;
    }

    //==================================================================================================================
    // Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3 reloads the item data.
        if (requestCode == 3){
            setDataItem();
        }

        // Results are forwarded to the Bluetooth helper only once a print has created it.
        if (actBt != null){
            actBt.onActResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (actBt != null){
            actBt.onDestroy();
        }
    }
}
