/*
 * Serves as the base for a filter panel with a title, two text inputs and a close button per
 * input. Subclasses supply the hints, the focus rule, the text watchers and the SQL condition.
 * setView must be given a non-null view before initialize, which looks up the child views, hides
 * both close buttons and wires up the watchers and click handlers. Subclasses call onValueChange
 * after an edit to tell the registered listener.
 */
package com.ralnovia.zetaccounting.dialog.dialogfilter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;

public abstract class FilterView {
    private View view;
    private TextInputEditText edt0, edt1;
    private Button btnClose0, btnClose1;
    private final Context context;

    /**
     * Optional; onValueChange does nothing while it is null.
     */
    private OnValueChangeListener onValueChangeListener;

    /**
     * The filtered column. Its caption is the default title and its column expression is used in
     * the SQL conditions.
     */
    private KolomInfo kolomVal;


    public FilterView(Context context) {
        this.context = context;
    }


    /**
     * Returns null when no column is set; the subclasses shown then use their own caption.
     */
    protected String title() {
        return kolomVal == null ? null : kolomVal.getCap();
    }

    protected abstract String hint0();

    protected abstract String hint1();

    /**
     * Returning false makes both fields click-only; a subclass returns true to allow typing.
     */
    protected boolean isFocusable() {
        return false;
    }

    protected abstract TextWatcher afterText0Change();

    protected abstract TextWatcher afterText1Change();

    /**
     * The subclasses shown return null for no restriction, or a condition wrapped in parentheses.
     */
    public abstract String getQueryFilter();


    /**
     * Each call adds new text watchers without removing earlier ones, so calling it twice makes
     * every edit notify twice.
     */
    public void initialize() {
        TextView tvTitle = view.findViewById(R.id.tvTitleFilter);
        TextInputLayout til0 = view.findViewById(R.id.tilFilter0);
        TextInputLayout til1 = view.findViewById(R.id.tilFilter1);
        edt0 = view.findViewById(R.id.edtFilter0);
        edt1 = view.findViewById(R.id.edtFilter1);
        btnClose0 = view.findViewById(R.id.btnCloseFilter0);
        btnClose1 = view.findViewById(R.id.btnCloseFilter1);

        // Both buttons start hidden; the subclasses' watchers decide later whether to show them.
        btnClose0.setVisibility(View.GONE);
        btnClose1.setVisibility(View.GONE);
        edt0.setFocusable(isFocusable());
        edt1.setFocusable(isFocusable());

        tvTitle.setText(title());
        til0.setHint(hint0());
        til1.setHint(hint1());
        getEdt0().addTextChangedListener(afterText0Change());
        getEdt1().addTextChangedListener(afterText1Change());
        btnClose0.setOnClickListener(v -> onBtnClose0Click());
        btnClose1.setOnClickListener(v -> onBtnClose1Click());
    }

    public TextInputEditText getEdt0() {
        return edt0;
    }

    public TextInputEditText getEdt1() {
        return edt1;
    }

    public Button getBtnClose0() {
        return btnClose0;
    }

    public Button getBtnClose1() {
        return btnClose1;
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Clearing the text fires the field's watcher, so subclass state and the listener update as if
     * the user had erased it.
     */
    public void onBtnClose0Click() {
        edt0.setText(null);
        btnClose0.setVisibility(View.GONE);
    }

    public void onBtnClose1Click() {
        edt1.setText(null);
        btnClose1.setVisibility(View.GONE);
    }

    /**
     * A non-null view is also made visible.
     */
    public void setView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        this.view = view;
    }

    public void setKolomVal(KolomInfo kolomVal) {
        this.kolomVal = kolomVal;
    }

    public KolomInfo getKolomVal() {
        return kolomVal;
    }

    /**
     * Needs setView to have been called with a non-null view.
     */
    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * Passes this filter to the listener, so one listener can serve several panels and call
     * getQueryFilter on whichever one changed.
     */
    protected void onValueChange() {
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(FilterView filterView);
    }
}
