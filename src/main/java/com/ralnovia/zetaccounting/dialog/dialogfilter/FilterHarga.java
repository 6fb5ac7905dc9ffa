/*
 * Implements a price-range filter with two typed amounts, a lowest and a highest price, each kept
 * as a LocalDecimal. The inherited initialize binds the fields; this class then adds focus
 * formatting and restores any preset values. Each text change re-parses its own field, flags a
 * lowest above the highest and shows that field's close button only for a non-zero amount.
 * getQueryFilter turns the two bounds into a SQL fragment, treating a zero amount as no bound.
 */
package com.ralnovia.zetaccounting.dialog.dialogfilter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;

public class FilterHarga extends FilterView {

    private final Context context;

    /**
     * Null until the user types or a setter runs; readers go through getHargaRendah/getHargaTinggi
     * or invalid, which replace null with a new LocalDecimal.
     */
    private LocalDecimal hargaRendah;
    private LocalDecimal hargaTinggi;

    public FilterHarga(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Unlike the base default, the price fields accept typing directly, because no picker dialog
     * fills them.
     */
    @Override
    protected boolean isFocusable() {
        return true;
    }

    @Override
    protected String title() {
        // Prefers the column caption from the base class and falls back to the generic price
        // caption when no column is set.
        return super.title() != null ? super.title() : getContext().getString(R.string.capHarga);
    }

    @Override
    protected String hint0() {
        return getContext().getString(R.string.capHargaTerendah);
    }

    @Override
    protected String hint1() {
        return getContext().getString(R.string.capHargaTertinggi);
    }

    /**
     * Returns null when no column is set or both bounds are zero. Otherwise it returns one or two
     * comparisons in parentheses: lowest 1000 and highest 0 gives "(kolom >= 1000)", and both set
     * gives "(kolom >= 1000 and kolom <= 5000)".
     */
    @Override
    public String getQueryFilter() {
        String query0 = null, query1 = null, queryFinal = null;
        if (getKolomVal() != null) {
            String kolom = null;
            // A column expression containing a sum( aggregate goes through KolomInfo.removeSum, so
            // the comparison is written against the column taken from its result.
            if (getKolomVal().getTabKolom().contains("sum(") || getKolomVal().getTabKolom().contains("sum (")) {
                kolom = KolomInfo.removeSum(getKolomVal()).getTabKolom();
            } else {
                kolom = getKolomVal().getTabKolom();
            }
            // A zero amount means no bound on that side. The number is written by concatenating
            // the LocalDecimal into the string.
            query0 = getHargaRendah().doubleValue() == 0 ? null : kolom + " >= " + getHargaRendah();
            query1 = getHargaTinggi().doubleValue() == 0 ? null : kolom + " <= " + getHargaTinggi();
        }

        if (query0 != null && query1 != null) {
            queryFinal = query0 + " and " + query1;
        } else if (query0 != null) {
            queryFinal = query0;
        } else if (query1 != null) {
            queryFinal = query1;
        }

        if (queryFinal != null) {
            queryFinal = "(" + queryFinal + ")";
        }

        return queryFinal;
    }

    @Override
    public void initialize() {
        // super.initialize must run first: it looks up the edit texts and attaches the text
        // watchers that the lines below rely on.
        super.initialize();
        getEdt0().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Passes the focus state to Metode.formatBilangan, so the field's number
                // formatting can change as it gains or loses focus.
                Metode.formatBilangan(getEdt0(), b);
            }
        });
        getEdt1().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Metode.formatBilangan(getEdt1(), b);
            }
        });
        // setText fires the watcher attached by super.initialize, which re-parses the field, sets
        // close-button visibility and notifies the listener.
        getEdt0().setText(hargaRendah == null ? null : hargaRendah.getFormatUangEdt());
        getEdt1().setText(hargaTinggi == null ? null : hargaTinggi.getFormatUangEdt());
    }

    /**
     * Replaces null bounds with new LocalDecimals, then reports a conflict only when both bounds
     * are positive and the lowest exceeds the highest: 500 and 200 conflict, but 500 and 0 do not,
     * since 0 is an open bound.
     */
    private boolean invalid() {
        hargaRendah = LocalDecimal.getNewIfNull(hargaRendah);
        hargaTinggi = LocalDecimal.getNewIfNull(hargaTinggi);

        if (hargaRendah.doubleValue() > hargaTinggi.doubleValue() && hargaTinggi.doubleValue() > 0 && hargaRendah.doubleValue() > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected TextWatcher afterText0Change() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hargaRendah = LocalDecimal.valueOf(getEdt0());
                if (invalid()) {
                    // The error goes on the field the user just edited, the lowest price here.
                    String error = context.getString(R.string.msgHargaRendahTerlaluTinggi);
                    getEdt0().setError(error);
                } else {
                    // Once the range is consistent, both fields are cleared, so an error left on
                    // the other field by an earlier edit also goes away.
                    if (getEdt0().getError() != null) {
                        getEdt0().setError(null);
                    }
                    if (getEdt1().getError() != null) {
                        getEdt1().setError(null);
                    }
                }
                // The close button, which clears the field in the base class, appears only while
                // the amount is non-zero.
                if (hargaRendah.doubleValue() == 0) {
                    getBtnClose0().setVisibility(View.GONE);
                } else {
                    getBtnClose0().setVisibility(View.VISIBLE);
                }
                onValueChange();
            }
        };
    }

    @Override
    protected TextWatcher afterText1Change() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hargaTinggi = LocalDecimal.valueOf(getEdt1());
                if (invalid()) {
                    // Mirrors the lowest-price watcher, but puts its error on the highest-price
                    // field.
                    String error = context.getString(R.string.msgHargaTinggiTerlaluRendah);
                    getEdt1().setError(error);
                } else {
                    if (getEdt0().getError() != null) {
                        getEdt0().setError(null);
                    }
                    if (getEdt1().getError() != null) {
                        getEdt1().setError(null);
                    }
                }

                if (hargaTinggi.doubleValue() == 0) {
                    getBtnClose1().setVisibility(View.GONE);
                } else {
                    getBtnClose1().setVisibility(View.VISIBLE);
                }
                onValueChange();
            }
        };
    }

    /**
     * Never returns null, so getQueryFilter can call doubleValue without a check.
     */
    public LocalDecimal getHargaRendah() {
        return LocalDecimal.getNewIfNull(hargaRendah);
    }

    public LocalDecimal getHargaTinggi() {
        return LocalDecimal.getNewIfNull(hargaTinggi);
    }

    /**
     * A value set here reaches the edit text only when initialize later runs.
     */
    public void setHargaRendah(LocalDecimal hargaRendah) {
        this.hargaRendah = hargaRendah;
    }

    public void setHargaTinggi(LocalDecimal hargaTinggi) {
        this.hargaTinggi = hargaTinggi;
    }
}
