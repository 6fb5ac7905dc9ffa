/*
 * A cash-account picker bound to the TabKas table. It finds the base class's views by fixed ids in
 * either a fragment's view or an activity. initialize first runs the base setup. When the field
 * text is null, it selects the cash-on-hand account if that account exists for the company, or
 * else the company's first account. It then refreshes the labels and starts with the container
 * hidden.
 */
package com.ralnovia.zetaccounting.autocompletedialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public class AutoIdKas extends AutoCompleteForDialog {
    private final AutoCompleteTextView act;
    private final TextInputLayout tilIdkas;
    private final TextView tvAtasNama;
    private final TextView tvJum;
    private final RelativeLayout layout;

    public AutoIdKas(FragUtama frag, View view) {
        super(frag, new TabKas(frag.getContext()));
        layout = view.findViewById(R.id.rlAuto);
        act = view.findViewById(R.id.actIdAuto);
        tvAtasNama = view.findViewById(R.id.tvKetAuto);
        tilIdkas = view.findViewById(R.id.tilIdAuto);
        tvJum = view.findViewById(R.id.tvJumAuto);
    }

    public AutoIdKas(AppCompatActivity act) {
        super(act, new TabKas(act));
        layout = act.findViewById(R.id.rlAuto);
        this.act = act.findViewById(R.id.actIdAuto);
        tvAtasNama = act.findViewById(R.id.tvKetAuto);
        tilIdkas = act.findViewById(R.id.tilIdAuto);
        tvJum = act.findViewById(R.id.tvJumAuto);
    }

    @Override
    public TextInputLayout tilItemId() {
        return tilIdkas;
    }

    @Override
    public TextView tvKetStr() {
        return tvAtasNama;
    }

    @Override
    public TextView tvKetNumber() {
        return tvJum;
    }

    @Override
    public AutoCompleteTextView actId() {
        return act;
    }

    @Override
    public RelativeLayout layout() {
        return layout;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Checked because findViewById returns null when the layout has no actIdAuto view.
        if (act != null) {
            if (getText() == null) {
                String cashOnHAnd = GetId.item(" cash on hand");
                String select = "select kodekas from " + tabInfo.namaTab();
                // Checks that the cash-on-hand id exists in the company's kas table before
                // selecting it.
                String filter = GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabInfo.namaTab()), "idkas = '" + cashOnHAnd + "'");
                Hasil hasil = DbResult.rawQuery(select + filter);
                if (hasil.moveToNext()) setText(cashOnHAnd);
                else {
                    // Falls back to the company's first account; if there is none, the field stays
                    // empty.
                    select = "select idkas from " + tabInfo.namaTab();
                    filter = GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabInfo.namaTab()));
                    hasil = DbResult.rawQuery(select + filter);
                    if (hasil.moveToNext()) setText(hasil.getString(0));
                }
            }
            updateKet();
            // Starts hidden, and the base setVisibility(EditText) shows it later once the linked
            // value is not zero.
            setVisibility(View.GONE);
        }
    }
}
