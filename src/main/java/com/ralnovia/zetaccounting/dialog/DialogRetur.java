/*
 * A return-entry dialog for one transaction line, where the user edits the returned quantity and
 * picks or types an amount; OK reports quantity, unit price and amount to a listener. Views are
 * built in onCreate but filled in onShow, and setLineAdapter reads tabOldTrx, tabPeople, peopleId,
 * the KolomInfo columns and the extra item columns there. Those setters must therefore run before
 * the dialog is shown. Suggested amounts come from ListHargaRetur; each is divided into a per-unit
 * price in listHarsat and multiplied again whenever the quantity changes. The field harsat is
 * shared state, seeded from trx2, rewritten whenever the amount text changes, and used to rebuild
 * the amount when the quantity changes.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.retur.ListHargaRetur;
import com.ralnovia.zetaccounting.autocomplete.AdapterAutoComplete;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

import java.util.ArrayList;
import java.util.Objects;

public class DialogRetur extends Dialog {
    private final Context context;
    private final DataTrx2 trx2;
    private ArrayList<AdapterAutoComplete.BarisAutoTextView> lineAdapter;
    private ArrayList<LocalDecimal> listHarsat;
    private TabInfo tabPeople;
    private TabInfo tabOldTrx;
    private String peopleId;
    private OnOkClickListener onOkClickListener;
    private LocalDecimal harsat;
    private KolomInfo[] listHargaTabItem;
    private Button btnOk, btnCancel, btnPlus, btnMin, btnCal;
    private EditText edtQty;
    private AutoCompleteTextView edtJum;
    private TextView tvId, tvNama, tvPesan;
    private KolomInfo jumTrx;
    private KolomInfo qTrx;

    /**
     * Only stores references; views, listeners and values are set up in onCreate and onShow.
     */
    public DialogRetur(Context context, DataTrx2 trx2) {
        super(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar), true, (DialogInterface.OnCancelListener) null);
        this.context = context;
        this.trx2 = trx2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_retur);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        edtQty = findViewById(R.id.edtQtyDR);
        edtJum = findViewById(R.id.edtJumDR);
        tvId = findViewById(R.id.tvItemIdDR);
        tvNama = findViewById(R.id.tvNamaItemDR);
        tvPesan = findViewById(R.id.tvPesanDR);
        btnPlus = findViewById(R.id.btnPlusDR);
        btnMin = findViewById(R.id.btnMinDR);
        btnCal = findViewById(R.id.btnCalDR);

        // Quantity is fixed before the unit price because setHarsatAwal divides by it. For
        // example, jumTrx 5000 with qTrx 0 becomes qTrx 1, giving harsat 5000 instead of a
        // division by zero.
        setQAwal();
        setHarsatAwal();

        setlistener();
        customView();

    }

    /**
     * Builds the suggestion rows: first one per extra item-table column, then rows from earlier
     * transactions. If there are no earlier-transaction rows, a not-found message names the item
     * and the customer.
     */
    protected void setLineAdapter() {
        TabDataProduk tabItem = new TabDataProduk(context);
        String itemId = trx2.getItemId();
        lineAdapter = new ArrayList<>();
        ListHargaRetur listHargaTabItem = new ListHargaRetur(tabItem, tabOldTrx);
        listHargaTabItem.setTabPeople(tabPeople);
        listHargaTabItem.setQ(getQ());
        listHargaTabItem.setItemId(itemId);
        listHargaTabItem.setPeopleId(peopleId);
        listHargaTabItem.setKolomJumTrx(jumTrx);
        listHargaTabItem.setKolomQTrx(qTrx);

        if(this.listHargaTabItem != null){
            for(KolomInfo k : this.listHargaTabItem){
                lineAdapter.add(listHargaTabItem.getHargaTabItem(k));
            }
        }

        ArrayList<AdapterAutoComplete.BarisAutoTextView> la = listHargaTabItem.getListHargaTabTrx();
        if(la.size() > 0) lineAdapter.addAll(la);
        else {
            String people;
            // Uses the old transaction table's title when no people id was set; a null peopleId
            // would fail here.
            if (peopleId.isEmpty()) people = tabOldTrx.getTitle();
            else people = peopleId;

            String pesan = "'" + trx2.getNama() + "'"
                    + context.getString(R.string.msgTidakDitemukanPadaTransaksi1)
                    + "'" + people + "'" + context.getString(R.string.msgTidakDitemukanPadaTransaksi2);

            tvPesan.setText(pesan);
        }

        listHarsat = new ArrayList<>();
        // listHarsat stays index-aligned with lineAdapter, which isiListJumlah depends on. For
        // example, a row amount of 30000 at quantity 3 stores 10000 per unit.
        for (AdapterAutoComplete.BarisAutoTextView bal : lineAdapter){
            LocalDecimal ld = LocalDecimal.valueOf(bal.getDataUtama());
            ld = ld.bagi(getQ());
            listHarsat.add(ld);
        }

        Tos.cekError("lineAdapter.size : " + lineAdapter.size());
    }

    /**
     * Rewrites every row as its unit price times the current quantity and installs a new adapter.
     * Before setLineAdapter has run, lineAdapter is null and nothing happens.
     */
    protected void isiListJumlah(){
        if(lineAdapter != null) {
            for (int i = 0; i < lineAdapter.size(); i++) {
                String jb = listHarsat.get(i).kali(getQ()).getFormatUangAkt();
                lineAdapter.get(i).setDataUtama(jb);
            }

            AdapterAutoComplete adapter = new AdapterAutoComplete(context, lineAdapter);
            edtJum.setAdapter(adapter);

            // When no unit price is known yet, takes it from the first suggestion. For example,
            // 12000 at quantity 4 gives 3000; with quantity 0, a positive amount is used as is.
            if (LocalDecimal.getNewIfNull(harsat).doubleValue() == 0 && lineAdapter.size() > 0){
                LocalDecimal q = getQ();
                LocalDecimal jumlah = LocalDecimal.valueOf(edtJum.getAdapter().getItem(0).toString());

                if (q.floatValue() > 0) harsat = jumlah.bagi(q);
                else if (jumlah.doubleValue() > 0) harsat = jumlah;
            }
        }
    }

    private void customView(){
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(Objects.requireNonNull(this.getWindow()).getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike DialogQty, fills the full screen height.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.blackTransparan));
    }

    private void setlistener() {
        // Filling the fields is deferred to onShow, after onCreate has found the views.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                DialogRetur.this.onShow();
            }
        });

        edtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A quantity change refreshes the suggestions, then writes quantity times harsat
                // into the amount field. That fires the amount watcher, which derives harsat again
                // from the new amount.
                isiListJumlah();
                edtJum.setText(getJumlah().getFormatUangEdt());
            }
        });

        edtJum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Opening the suggestion list on focus and on click lets the user pick a row
                // without typing.
                if(hasFocus) showDropDown();
            }
        });

        edtJum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });

        edtJum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sets the unit price from amount divided by quantity. For example, 15000 at
                // quantity 3 gives 5000. With quantity 0, a positive amount becomes the price,
                // otherwise harsat is left unchanged.
                LocalDecimal q = getQ();
                LocalDecimal jumlah = LocalDecimal.valueOf(edtJum);

                if (q.doubleValue() > 0) harsat = jumlah.bagi(q);
                else if (jumlah.doubleValue() > 0) harsat = jumlah;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOkClickListener != null){
                    // The amount is parsed from the field again, so it may differ from quantity
                    // times harsat after rounding.
                    onOkClickListener.onClick(getQ(), harsat, LocalDecimal.valueOf(edtJum));
                }

                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is the same no-limit value DialogQty passes when no positive limit is set.
                Metode.setPlus(edtQty, -1);
            }
        });

        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMin();
            }
        });

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens DialogKalkulator bound to the amount field.
                new DialogKalkulator(context, edtJum);
            }
        });
    }

    /**
     * Steps down by 1 only when the quantity is at least 1, so the button never goes negative. For
     * example, 0.5 stays 0.5.
     */
    private void setMin(){
        LocalDecimal q = getQ();
        if (q.floatValue() >= 1){
            q = q.kurang(LocalDecimal.valueOf(1L));
        }
        String t = q.floatToPlainString();
        edtQty.setText(t);
    }

    /**
     * The quantity text is set before the suggestion rows exist, so that first watcher call only
     * sets the amount. setLineAdapter then builds the rows, and isiListJumlah fills their amounts.
     */
    private void onShow(){
        tvNama.setText(trx2.getNama());
        tvId.setText(trx2.getItemId());
        edtQty.setText(trx2.getqTrx().floatToPlainString());
        edtJum.setText(getJumlah().getFormatUangEdt());
        setLineAdapter();
        isiListJumlah();
    }

    /**
     * Shows the list only when the adapter has rows and the popup is not already open, so repeated
     * focus and click do not reopen it.
     */
    private void showDropDown(){
        if (edtJum.getAdapter()!= null && edtJum.getAdapter().getCount() > 0 && !edtJum.isPopupShowing())
            edtJum.showDropDown();
    }

    /**
     * Prefers the stored price when it is positive; otherwise derives it as total divided by
     * quantity, which setQAwal has already made nonzero.
     */
    private void setHarsatAwal(){
        if (trx2.getHarga().doubleValue() > 0) harsat = trx2.getHarga();
        else harsat = trx2.getJumTrx().bagi(trx2.getqTrx());
    }

    /**
     * Writes into the caller's trx2 object, so a zero quantity becomes 1 outside this dialog too.
     */
    private void setQAwal(){
        if (trx2.getqTrx().floatValue() == 0) trx2.setqTrx(new LocalDecimal(1));
    }

    public void setJumTrx(KolomInfo jumTrx) {
        this.jumTrx = jumTrx;
    }

    public void setqTrx(KolomInfo qTrx) {
        this.qTrx = qTrx;
    }

    public void setTabPeople(TabInfo tabPeople) {
        this.tabPeople = tabPeople;
    }

    public void setTabOldTrx(TabInfo tabOldTrx) {
        this.tabOldTrx = tabOldTrx;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public void setListHargaTabItem(KolomInfo... listHargaTabItem) {
        this.listHargaTabItem = listHargaTabItem;
    }

    private LocalDecimal getJumlah(){
        // A null harsat is treated through getNewIfNull, so the amount can be computed before any
        // price is known.
        return getQ().kali(LocalDecimal.getNewIfNull(harsat));
    }

    private LocalDecimal getQ(){
        return LocalDecimal.valueOf(edtQty);
    }

    /**
     * Receives the final quantity, the unit price derived from the last amount edit, and the
     * amount parsed from the field.
     */
    public interface OnOkClickListener {
        void onClick(LocalDecimal qty, LocalDecimal harsat, LocalDecimal jumlah);
    }
}
