/*
 * A general picker for any table the caller passes as TabInfo, bound to the item views in a
 * fragment layout. Apart from view lookup, it only adds a price column, kolomHarga, which is
 * public and set through setKolomHarga.
 */
package com.ralnovia.zetaccounting.autocompletedialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public class AutoItemId extends AutoCompleteForDialog {
    private final AutoCompleteTextView actItemId;
    private final TextInputLayout tilItemId;
    private final TextView tvKet1;
    private final TextView tvKet2;
    private final LinearLayout layout;
    public KolomInfo kolomHarga;

    /**
     * Unlike AutoIdKas, the table is chosen by the caller, so the hint, lookups and default id all
     * follow that tabInfo.
     */
    public AutoItemId(FragUtama frag,View view, TabInfo tabInfo) {
        super(frag, tabInfo);
        actItemId = view.findViewById(R.id.actIdAutoItem);
        layout = view.findViewById(R.id.llAutoItem);
        tilItemId = view.findViewById(R.id.tilIdAutoItem);
        tvKet1 = view.findViewById(R.id.tvKet1AutoItem);
        tvKet2 = view.findViewById(R.id.tvKet2AutoItem);
    }

    @Override
    public TextInputLayout tilItemId() {
        return tilItemId;
    }

    @Override
    public TextView tvKetStr() {
        return tvKet1;
    }

    @Override
    public TextView tvKetNumber() {
        return tvKet2;
    }

    @Override
    public AutoCompleteTextView actId() {
        return actItemId;
    }

    @Override
    public LinearLayout layout() {
        return layout;
    }

    public void setKolomHarga(KolomInfo kolomHarga) {
        this.kolomHarga = kolomHarga;
    }
}
