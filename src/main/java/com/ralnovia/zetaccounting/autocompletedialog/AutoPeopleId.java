/*
 * Connects the people-id autocomplete widgets to the dialog-backed autocomplete base class: a text
 * input layout, the autocomplete field, two caption text views and their container. It finds them
 * either inside a given view or directly in an activity's layout. The overriding getters hand
 * these views to the base class. initialize then pre-fills the field with the default customer or
 * supplier id, but only when that id exists in the table.
 */
package com.ralnovia.zetaccounting.autocompletedialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public class AutoPeopleId extends AutoCompleteForDialog {

    private final TextInputLayout tilPeopleId;
    private final AutoCompleteTextView actPeopleId;
    private final TextView tvKet1, tvKet2;
    private final LinearLayout layout;

    /**
     * Use this constructor when the widgets sit inside an inflated view rather than the activity's
     * own content, such as a fragment layout.
     */
    public AutoPeopleId(FragUtama fragUtama, View v, TabInfo tabInfo) {
        super(fragUtama, tabInfo);

        actPeopleId = v.findViewById(R.id.actIdAutoPeople);
        layout = v.findViewById(R.id.llAutoPeople);
        tilPeopleId = v.findViewById(R.id.tilIdAutoPeople);
        tvKet1 = v.findViewById(R.id.tvKet1AutoPeople);
        tvKet2 = v.findViewById(R.id.tvKet2AutoPeople);

    }

    /**
     * Activity variant: the same five widget ids are looked up in the activity's content view
     * instead of a passed view.
     */
    public AutoPeopleId(AppCompatActivity activity, TabInfo tabInfo) {
        super(activity, tabInfo);

        actPeopleId = activity.findViewById(R.id.actIdAutoPeople);
        layout = activity.findViewById(R.id.llAutoPeople);
        tilPeopleId = activity.findViewById(R.id.tilIdAutoPeople);
        tvKet1 = activity.findViewById(R.id.tvKet1AutoPeople);
        tvKet2 = activity.findViewById(R.id.tvKet2AutoPeople);

    }

    @Override
    public TextInputLayout tilItemId() {
        return tilPeopleId;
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
        return actPeopleId;
    }

    @Override
    public LinearLayout layout() {
        return layout;
    }

    @Override
    public void initialize() {
        super.initialize();
        // The table named "datacustomer" gets the " Default Customer" label; every other table
        // falls back to " Default Supplier". GetId.item turns that label into the id being looked
        // up.
        String defaultCustomer = GetId.item(tabInfo.namaTab().equals("datacustomer") ? " Default Customer" : " Default Supplier");
        // Matches the table's primary key column against the default id, so the default is offered
        // only when such a record exists.
        String qry = GetQuery.selectLike(tabInfo, tabInfo.pk(), tabInfo.pk(), defaultCustomer);
        Hasil hasil = DbResult.rawQuery(qry);
        // When the query returns no row, the field is left as the base initialization set it.
        if (hasil.moveToNext()) {
            setText(defaultCustomer);
        }
    }
}
