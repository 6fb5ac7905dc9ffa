/*
 * An abstract base that links an id field to the table described by TabInfo. Tapping the field
 * opens a DialogSearch instead of taking typed input. A picked id goes through setText, which
 * queries that table for the row's description and amount and shows them in two labels. Subclasses
 * supply the five views through abstract accessors. initialize must run once those views exist,
 * since it creates the dialog, disables focus, sets the hint and click listener and installs the
 * default pick handler. setVisibility animates the container and fills a default id when the field
 * is empty, and getError checks for an empty visible field.
 */
package com.ralnovia.zetaccounting.autocompletedialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.autocompletedialog.search.AdapterSearch;
import com.ralnovia.zetaccounting.autocompletedialog.search.DialogSearch;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public abstract class AutoCompleteForDialog {
    public DialogSearch dialog;
    public Context context;
    public TabInfo tabInfo;
    /**
     * A second picker paired with kolomFilter by setAutoFilter, kept here only for getAutoFilter
     * and getKolomFilter to hand back.
     */
    private AutoCompleteForDialog autoFilter;
    private OnActTextChangeListener onActTextChangeListener;
    private OnAdapterSearchClickListener onAdapterSearchClickListener;
    public OnSwichTableClickListener onSwichTableClickListener;
    private String ketStr;
    private String ketNumber;
    private KolomInfo kolomFilter;
    private String swichText;
    /**
     * When the selected id equals itemIdEdit, updateKet adds jumEdit back to the amount read from
     * the database.
     */
    private String itemIdEdit;
    protected LocalDecimal jumEdit;
    /**
     * Animation length in milliseconds for showLayout and hideLayout.
     */
    private final int durasi = 200;
    /**
     * Only one of thisAct or thisFrag is set, depending on which constructor ran.
     */
    private AppCompatActivity thisAct;
    private FragUtama thisFrag;

    public AutoCompleteForDialog(AppCompatActivity act, TabInfo tabInfo) {
        this.context = act;
        this.tabInfo = tabInfo;
        thisAct = act;
    }

    public AutoCompleteForDialog(FragUtama frag, TabInfo tabInfo) {
        this.thisFrag = frag;
        this.tabInfo = tabInfo;
        this.context = frag.getContext();
    }

    public void initialize() {
        // A dialog left from an earlier initialize is dismissed before it is replaced.
        if (dialog != null) dialog.dismiss();
        dialog = new DialogSearch(this);
        // Not focusable, so a tap does not open the keyboard and instead reaches the click
        // listener that opens the search dialog.
        actId().setFocusable(false);
        tvKetStr().setText(null);
        tvKetNumber().setText(null);
        setHint();
        setListener();
        // This replaces any pick handler set earlier, so a custom handler must be set after
        // initialize.
        setOnAdapterSearchClickListener(new OnAdapterSearchClickListener() {
            @Override
            public void onClick(View view, AutoCompleteForDialog autoDialog, AdapterSearch.LineSearch lineSearch) {
                autoDialog.setText(lineSearch.getId());
            }
        });
    }

    /**
     * The number label uses the table's quantity column when it has one, else its amount column.
     */
    public KolomInfo kolomKetNumber() {
        TabInfo.KolomSearch kolomSearch = kolomSearch();
        if (kolomSearch.getQty() != null) return kolomSearch.getQty();
        else return kolomSearch.getJum();
    }

    private void hideLayout() {
        // Shrinks vertically and fades out, and only sets GONE once the animation ends so the
        // motion stays visible.
        layout().animate().scaleX(1f).scaleY(0f).alpha(0f).setDuration(durasi).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layout().setVisibility(View.GONE);
            }
        });
    }

    public void onItemIdClick() {
        // A new dialog is built on every tap and carries the current edit id, edit amount and
        // switch settings.
        dialog = new DialogSearch(this);
        dialog.setJumEdit(jumEdit);
        dialog.setItemIdEdit(itemIdEdit);
        dialog.setOnSwichTableClickListener(onSwichTableClickListener);
        dialog.setSwichText(swichText);
        dialog.show();
    }

    protected void onActTextChange() {
        if (onActTextChangeListener != null) onActTextChangeListener.onTextChange(actId());
    }

    /**
     * Example: if the row holds 100 and jumEdit is 50, updateKet shows 150 while the selected id
     * equals idEdit.
     */
    public void setEdit(String idEdit, LocalDecimal jumEdit) {
        this.jumEdit = jumEdit;
        itemIdEdit = idEdit;
    }

    public void setKet1(CharSequence ket1) {
        tvKetStr().setVisibility(View.VISIBLE);
        tvKetStr().setText(ket1);
    }

    public void setKet2(String ket2) {
        tvKetNumber().setVisibility(View.VISIBLE);
        tvKetNumber().setText(ket2);
    }

    /**
     * Reads the description and amount columns for the current id, filtered by company. If the
     * field is empty, nothing changes. If no row matches, ketStr and ketNumber keep their previous
     * values and are still shown.
     */
    public void updateKet() {
        KolomInfo[] kolom = new KolomInfo[2];
        kolom[0] = kolomSearch().getKet();
        kolom[1] = kolomKetNumber();
        String field = GetQuery.kolomSelect(kolom);
        String id = actId().getText().toString();
        if (!id.isEmpty()) {
            // Single quotes in the id are doubled, so O'Neil becomes 'O''Neil' inside the SQL
            // literal.
            String filter = GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabInfo.namaTab()), (tabInfo.pk() + " = '" + id.replace("'", "''") + "'"));
            Hasil hasil = DbResult.rawQuery(("select " + field + " from " + tabInfo.namaTabJoin() + filter));
            if (hasil.moveToNext()) {
                ketStr = hasil.getString(0);
                LocalDecimal jum = hasil.getLocalDecimal(1);
                if (itemIdEdit != null && itemIdEdit.equals(id)) jum = jum.tambah(jumEdit);
                // FLOAT columns show the plain decimal text, and other types use the accounting
                // money format.
                if (kolomKetNumber().getType().equals("FLOAT")) ketNumber = jum.toString();
                else ketNumber = jum.getFormatUangAkt();
            }
            tvKetStr().setVisibility(View.VISIBLE);
            tvKetStr().setText(ketStr);
            tvKetNumber().setVisibility(View.VISIBLE);
            tvKetNumber().setText(ketNumber);
        }
    }

    private void setHint() {
        tilItemId().setHint(tabInfo.getTitle());
    }

    public void setHint(String hint) {
        tilItemId().setHint(hint);
    }

    private void setListener() {
        actId().setOnClickListener(onItemIdClickListener());
    }

    /**
     * Example: a value of "0" hides the container, and any other value shows it. In either case an
     * empty id is then filled with the table's default id.
     */
    public void setVisibility(EditText etValue) {
        if (etValue == null || layout() == null) return;
        Double aDouble = LocalDecimal.valueOf(etValue.getText().toString()).doubleValue();
        setVisibility(aDouble == 0d ? View.GONE : View.VISIBLE);
        if (actId().getText().toString().isEmpty()) setText(defaultId());
    }

    public void setVisibility(int visibility) {
        if (visibility == View.GONE) hideLayout();
        else showLayout();
    }

    public void setError(String error) {
        // A non-null message replaces the description label in maroon and hides the number label,
        // while null restores the grey colour and the number label.
        actId().setError(error);
        if (error != null) tvKetStr().setText(error);
        int warnaMasalah = ContextCompat.getColor(context, R.color.colorMaroon);
        int warnaNormal = ContextCompat.getColor(context, R.color.colorLightGrey);
        tvKetStr().setTextColor(error == null ? warnaNormal : warnaMasalah);
        if (error != null) tvKetNumber().setVisibility(View.GONE);
        else tvKetNumber().setVisibility(View.VISIBLE);
    }

    public void setText(String text) {
        // A null text only clears the field. Any other text clears the error, sets the padding,
        // refreshes the labels and then notifies the text-change listener.
        actId().setText(text);
        if (text != null) {
            int px = context.getResources().getDimensionPixelSize(R.dimen.pading3);
            int px2 = context.getResources().getDimensionPixelSize(R.dimen.halfPading);
            setError(null);
            actId().setPadding(px2, px2, px, px2);
            // updateKet runs after setError(null), so the lookup's description overwrites the
            // label that setError had reset.
            updateKet();
            onActTextChange();
        }
    }

    public void setOnActTextChangeListener(OnActTextChangeListener onActTextChangeListener) {
        this.onActTextChangeListener = onActTextChangeListener;
    }

    public void setOnAdapterSearchClickListener(OnAdapterSearchClickListener onAdapterSearchClickListener) {
        this.onAdapterSearchClickListener = onAdapterSearchClickListener;
    }

    public void setOnSwichTableClickListener(OnSwichTableClickListener onSwichTableClickListener) {
        this.onSwichTableClickListener = onSwichTableClickListener;
    }

    public void setSwichText(String swichText) {
        this.swichText = swichText;
    }

    public void setTabInfo(TabInfo tabInfo) {
        // Only the hint is refreshed, and the id and labels keep their current values until the
        // next setText or updateKet.
        this.tabInfo = tabInfo;
        setHint();
    }

    private void showLayout() {
        // Sets VISIBLE as the animation starts, so the container is on screen while it grows back
        // and fades in.
        layout().animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(durasi).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                layout().setVisibility(View.VISIBLE);
            }
        });
    }

    private boolean cekNamaTab(String namaTab) {
        return tabInfo.namaTab().equals(namaTab);
    }

    public int getVisibility() {
        return layout().getVisibility();
    }

    //Method Abstract
    public abstract TextInputLayout tilItemId();

    public abstract TextView tvKetStr();

    public abstract TextView tvKetNumber();

    public abstract AutoCompleteTextView actId();

    public abstract ViewGroup layout();

    public void setAutoFilter(KolomInfo kolomFilter, AutoCompleteForDialog autoFilter) {
        this.kolomFilter = kolomFilter;
        this.autoFilter = autoFilter;
    }

    public TabInfo.KolomSearch kolomSearch() {
        return tabInfo.kolomSearch();
    }

    public Editable getText() {
        return actId().getText();
    }


    //Method untuk mereturn nilai default, seperti default kas(cash on hand), default customer, default supplier, dan default category
    private String defaultId() {
        // Only these four tables have a named default row; for any other table the method returns
        // null and setText just clears the field.
        String kolomPk = tabInfo.pk().getKolom();
        String namaTab = tabInfo.namaTab();
        String nilaiPrimary = null;
        String hasilId = null;
        if (cekNamaTab("datacustomer")) nilaiPrimary = " Default Customer";
        else if (cekNamaTab("datasupplier")) nilaiPrimary = " Default Supplier";
        else if (cekNamaTab("kas")) nilaiPrimary = " cash on hand";
        else if (cekNamaTab("pendapatanjenis")) nilaiPrimary = " Default Category";
        if (nilaiPrimary != null) {
            String filter = GetQuery.filterPerusahaanid(namaTab);
            filter = GetQuery.whereAnd(filter, kolomPk + " = '" + nilaiPrimary + "'");
            String defaultIdTitle = " select " + kolomPk + " from " + namaTab;
            String defaultId = defaultIdTitle + filter;
            String topId = defaultIdTitle + GetQuery.whereAnd(GetQuery.filterPerusahaanid(namaTab));
            // Runs two queries: the first looks for the named default row, and the second for any
            // row of the company. The named row is preferred, then the first row found.
            Hasil[] hasils = DbResult.rawQuery(defaultId, topId);
            if (hasils[0].moveToNext()) hasilId = hasils[0].getString(0);
            else if (hasils[1].moveToNext()) hasilId = hasils[1].getString(0);
            else {
                // When the company has no rows at all, the matching Metode helper is called and
                // then the any-row query is run again; if that still finds nothing, null is
                // returned.
                switch (nilaiPrimary) {
                    case " Default Customer":
                        Metode.defaultCustomerid(context);
                        break;
                    case " Default Supplier":
                        Metode.defaultSupplierid(context);
                        break;
                    case " cash on hand":
                        Metode.defaultKas(context);
                        break;
                    case " Default Category":
                        Metode.defaultCategory(context);
                        break;
                }
                Hasil hasil = DbResult.rawQuery(topId);
                if (hasil.moveToNext()) hasilId = hasil.getString(0);
            }
        }
        return hasilId;
    }

    //Mereturn msg kosong dalam bentuk String ketika kolom itemId kosong atau tidak di isi
    private String msgKosong() {
        String hint = "\"" + tilItemId().getHint().toString() + "\"";
        return hint + context.getString(R.string.msgTidakBolehKosong);
    }

    public AutoCompleteForDialog getAutoFilter() {
        return autoFilter;
    }

    public TextView getTvKet1() {
        return tvKetStr();
    }

    public TextView getTvKet2() {
        return tvKetNumber();
    }

    public CharSequence getKetStr() {
        return tvKetStr().getText();
    }

    public CharSequence getKetNumber() {
        return tvKetNumber().getText();
    }

    public CharSequence getHint() {
        return tilItemId().getHint();
    }

    //Method ini mereturn nilai error, jika item id kosong, akan mereturn msgKosong, baca msgKosong method diatas
    public CharSequence getError() {
        // Besides returning the message, this sets or clears the error on the views, so calling it
        // also updates the labels. A hidden picker is never reported empty.
        if (getVisibility() == View.VISIBLE && getText().toString().isEmpty()) setError(msgKosong());
        else setError(null);
        return actId().getError();
    }

    public KolomInfo getKolomFilter() {
        return kolomFilter;
    }

    public OnAdapterSearchClickListener getOnAdapterSearchClickListener() {
        // Hands back a no-op listener when none is set, so callers can invoke onClick without
        // checking for null.
        if (onAdapterSearchClickListener == null) {
            return new OnAdapterSearchClickListener() {
                @Override
                public void onClick(View view, AutoCompleteForDialog autoCompleteForDialog, AdapterSearch.LineSearch lineSearch) {
                }
            };
        } else return onAdapterSearchClickListener;
    }

    private View.OnClickListener onItemIdClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIdClick();
            }
        };
    }

    private View.OnClickListener onBtnAddClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisAct == null) Tampil.actAddData(tabInfo, thisFrag, 11);
                else Tampil.actAddData(tabInfo, thisAct, 11);
            }
        };
    }

    /**
     * Called when a row in the search dialog is picked.
     */
    public interface OnAdapterSearchClickListener {
        void onClick(View view, AutoCompleteForDialog autoDialog, AdapterSearch.LineSearch lineSearch);
    }

    /**
     * Passed into each DialogSearch by onItemIdClick.
     */
    public interface OnSwichTableClickListener {
        void onClick(AutoCompleteForDialog autoDialog, View view);
    }

    /**
     * Fired by setText after a non-null id has been looked up.
     */
    public interface OnActTextChangeListener {
        void onTextChange(View view);
    }
}
