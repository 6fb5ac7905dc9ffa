/*
 * Builds an input form for an expense-style transaction and writes it to the table given by
 * tabInfo(), in one of two modes chosen in onCreateView. In item mode the user picks an item from
 * tabItem() and a quantity, and the total shown in tvJum is the item's value read from
 * kolomModalItem() multiplied by that quantity. In the other mode the user types the amount
 * directly and picks an idkas entry. A customer field is shown only for four named tables. edit()
 * fills the form from an existing row, and tambahDb() validates it, then updates that row or
 * inserts a new one.
 */
package com.ralnovia.zetaccounting.akuntool.toolbeban;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.toolview.TglCustom;

import java.util.Date;

/**
 * Subclasses supply the item table and the column names for the item value, quantity and amount;
 * these are read while the view is built and on every save.
 */
public abstract class InExpenses extends FragIn1 {
    public TglCustom tglCustom;
    private Context context;
    /**
     * True only when tabItem() is "dataproduk" or "dataperlengkapan"; every branch between
     * quantity-based and typed-amount input tests this flag.
     */
    private boolean useItem;
    private boolean isProduk;
    private boolean isLengkap;
    /**
     * True only for the four table names checked in onCreateView; it adds the customerid column to
     * edit() and makes peopleId() return the field's text.
     */
    private boolean isBeban;
    private String kolomItemId;
    private String kolomTrxId;
    private LinearLayout llQTrx;
    private LinearLayout llJumTrx;
    private Button btnMin;
    private Button btnPlus;
    private EditText edtJum;
    protected EditText edtQ;
    protected EditText edtKet1;
    /**
     * Per-unit value of the selected item, set by setDataItem(); it is zero when no item is
     * chosen, so setJum() shows zero until an item is picked.
     */
    private LocalDecimal modal;
    private TextView tvJum;
    private TextView tvOldId;
    private TextView tvCalJum;
    private AutoCompleteForDialog actItemId;
    private AutoCompleteForDialog actPeopleId;
    protected AutoCompleteForDialog actIdKas;

    public abstract TabInfo tabItem();

    protected abstract String kolomModalItem();

    protected abstract String kolomQTrx();

    protected abstract String kolomJumTrx();

    @Override
    public void edit() {
        // Column order fixes the result indexes read below: tgl, amount and ket1 are always at 0
        // to 2, and the optional columns follow.
        String kolomEdit = "tgl, " + kolomJumTrx() + ", ket1";

        if (isBeban) kolomEdit += ", customerid";

        if (useItem) kolomEdit += ", " + kolomItemId + ", " + kolomQTrx();
        else kolomEdit += ", idkas";

        String query = GetQuery.selectContain(
                tabInfo(),
                kolomEdit,
                kolomTrxId,
                getOldId()
        );
        Hasil h = DbResult.rawQuery(query);

        if (h.moveToNext()) {
            // Index of the first optional column after the customer column. For example, with
            // isBeban and useItem the columns are tgl, amount, ket1, customerid, item id and
            // quantity, so i becomes 4 and the quantity is read at 5.
            int i = 3;
            String tgl = h.getString(0);
            LocalDecimal jum = h.getLocalDecimal(1);
            String ket1 = h.getString(2);

            if (isBeban) {
                String customerid = h.getString(3);
                actPeopleId.setText(customerid);
                i++;
            }

            if (useItem) {
                String itemId = h.getString(i);
                LocalDecimal q = h.getLocalDecimal(i + 1);
                actItemId.setEdit(itemId, q);
                actItemId.setText(itemId);
                edtQ.setText(q.floatToPlainString());
            } else {
                String idkas = h.getString(i);

                actIdKas.setText(idkas);
                // Only the typed-amount mode restores the stored amount; in item mode the total is
                // rebuilt from the item value and the loaded quantity by setDataItem() below.
                edtJum.setText(jum.getFormatUangTv());
            }
            tglCustom.setDateFromDb(tgl);
            tvOldId.setText(getOldId());
            tvOldId.setVisibility(View.VISIBLE);
            edtKet1.setText(ket1);

            setDataItem();
        }
    }

    @Override
    protected boolean isNoError() {
        // Quantity is checked first so its error state is current before the fields are evaluated.
        validQ();

        // Both groups are evaluated into separate variables, so the second check still runs when
        // the first fails.
        boolean b1 = isNotError(
                new AutoCompleteForDialog[]{actPeopleId, actItemId, actIdKas}
        );
        boolean b2 = isNotError(
                new EditText[]{edtQ, edtJum}
        );
        return b1 && b2;
    }

    /**
     * Hook returning null by default; the AutoItemId built in onCreateView uses a non-null
     * override and otherwise falls back to its own column.
     */
    public KolomInfo kolomKetNumber() {
        return null;
    }

    /**
     * An empty string stands for "no item" when the form is not in item mode.
     */
    protected String itemId() {
        if (useItem) return actItemId.getText().toString();

        return "";
    }

    protected String peopleId() {
        if (isBeban) return actPeopleId.getText().toString();

        return "";
    }

    /**
     * Multiplies the item value by the quantity text, e.g. a value of 2500 and quantity 4 show
     * 10000 in tvJum; nothing happens in typed-amount mode.
     */
    private void setJum() {
        if (useItem) {
            LocalDecimal q = LocalDecimal.valueOf(edtQ.getText().toString());
            LocalDecimal jum = modal.kali(q);

            tvJum.setText(jum.getFormatUangTv());
        }
    }

    private void setListener() {
        if (useItem) {
            btnMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Metode.setMin(edtQ);
                }
            });

            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Metode.setPlus(edtQ,
                            LocalDecimal.valueOf(actItemId.getKetNumber().toString())
                    );
                }
            });

            edtQ.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every quantity edit rechecks the quantity and recomputes the displayed
                    // total.
                    validQ();

                    setJum();
                }
            });
        } else {
            edtJum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // In typed-amount mode, each change to the amount updates the idkas selector
                    // from the amount field and then revalidates the form.
                    actIdKas.setVisibility(edtJum);
                    valJum();
                }
            });
            edtJum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The amount text is reformatted whenever the field gains or loses focus.
                    Metode.formatBilangan(edtJum, hasFocus);
                }
            });
        }

        tvCalJum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogKalkulator(context, edtJum);
            }
        });

        // Text changes in any selector rerun the whole form check so error marks stay current.
        actIdKas.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                isNoError();
            }
        });

        actPeopleId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                isNoError();
            }
        });

        actItemId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                // Item changes matter only in item mode, where they reload the item value and
                // total before validating.
                if (useItem) {
                    setDataItem();

                    isNoError();
                }
            }
        });
    }

    private void setTampilan() {
        setUseItem();
    }

    /**
     * Shows either the quantity row or the amount row, never both, matching the input mode.
     */
    private void setUseItem() {
        if (useItem) {
            actItemId.setVisibility(View.VISIBLE);
            llQTrx.setVisibility(View.VISIBLE);
            llJumTrx.setVisibility(View.GONE);
        } else {
            actItemId.setVisibility(View.GONE);
            llQTrx.setVisibility(View.GONE);
            llJumTrx.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the item value with a query on tabItem() keyed by the item id, then redraws the total;
     * an empty id resets the value to zero instead of querying.
     */
    private void setDataItem() {
        if (useItem) {
            String itemId = itemId();

            if (!itemId.isEmpty()) {
                modal = LocalDecimal.dataDb(
                        GetQuery.selectContain(tabItem(), kolomModalItem(), kolomItemId, itemId)
                );
                setJum();
            } else {
                modal = new LocalDecimal(0);
            }
            validQ();
        }
    }

    private void validQ() {
        if (useItem) {
            // Delegates to the inherited check, which compares the quantity field with the item
            // selector's second info text.
            validQ(edtQ, actItemId.getTvKet2());
        }
    }

    private void valJum() {
        if (!useItem) {
            MetBol.validEdt(context, edtJum);

            isNoError();
        }
    }

    /**
     * Item mode reads the total back from the text of tvJum, so it depends on setJum() having run
     * after the last quantity or item change; the other mode parses edtJum.
     */
    protected LocalDecimal jumTrx() {
        LocalDecimal jum;

        if (useItem) {
            MetBol.validEdt(context, edtQ);

            jum = LocalDecimal.valueOf(tvJum.getText().toString());
        } else {
            MetBol.validEdt(context, edtJum);

            jum = LocalDecimal.valueOf(edtJum);
        }

        return jum;
    }

    @Override
    public void reset() {
        // Fields are cleared only when resetEditMode() returns false.
        if (!resetEditMode()) {
            edtQ.setText(null);
            edtKet1.setText(null);
            edtJum.setText(null);
            actItemId.setText(null);

            // The customer and idkas selectors keep their text; only their info is refreshed and
            // their errors cleared.
            actPeopleId.updateKet();
            actIdKas.updateKet();

            actPeopleId.setError(null);
            actItemId.setError(null);

            edtQ.setError(null);
            edtJum.setError(null);
            actIdKas.setError(null);
        }
    }

    @Override
    public void tambahDb() {
        LocalDecimal.valueOf(edtQ.getText().toString());

        if (isNoError()) {
            Metode.insertData1(MetStr.getDateForDb(tgl()));
            // An edit updates the row found by the old id and closes the screen on success. A new
            // entry is inserted, and the form stays open and is reset for the next entry.
            if (isEditMode()) {
                String query = tabUpdate().queryUpdate(getOldId());

                if (Metode.executeDb(query)) {
                    // Sets RESULT_OK before finishing so the calling screen receives a success
                    // result.
                    getActivity().setResult(Activity.RESULT_OK);
                    Tos.berhasilSimpan(context);
                    getActivity().finish();
                } else {
                    Tos.gagalSimpan(this);
                }
            } else {
                TabInfo tab = tabInsert();
                String query = tab.queryInsert();

                if (Metode.executeDb(query)) {
                    // RESULT_OK is set on each successful insert, even though the screen stays
                    // open.
                    getActivity().setResult(Activity.RESULT_OK);
                    Tampil.snackBarBerhasilSimpan(this, tab);
                    
                    // Item data is reloaded before the form is cleared.
                    setDataItem();
                    reset();
                } else {
                    Tos.gagalSimpan(this);
                }
            }
        } else {
            Tos.dataTidakValid(context);
        }
    }

    @Override
    public Date tgl() {
        return tglCustom.getDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_expenses, container, false);

        btnPlus = view.findViewById(R.id.btnPlusExpenses);
        btnMin = view.findViewById(R.id.btnMinExpenses);
        llQTrx = view.findViewById(R.id.llLineQExpenses);
        llJumTrx = view.findViewById(R.id.llJumExpenses);
        tvCalJum = view.findViewById(R.id.tvCalJumExpenses);
        tvJum = view.findViewById(R.id.tvJumExpenses);
        tvOldId = view.findViewById(R.id.tvOldIdExpenses);
        edtKet1 = view.findViewById(R.id.edtKet1Expenses);
        edtQ = view.findViewById(R.id.edtQExpenses);
        edtJum = view.findViewById(R.id.edtJumExpenses);

        context = getContext();

        // Only these four tables record a customer; for any other table the customer field is
        // hidden below.
        isBeban = tabInfo().namaTab().equals("bebankas") ||
                tabInfo().namaTab().equals("bebanperalatanrusak") ||
                tabInfo().namaTab().equals("bebanperlengkapan") ||
                tabInfo().namaTab().equals("bebanproduk");
        isProduk = tabItem().namaTab().equals("dataproduk");
        isLengkap = tabItem().namaTab().equals("dataperlengkapan");

        useItem = isProduk || isLengkap;

        // Primary key columns: the item key locates the item value in setDataItem(), and the
        // transaction key locates the row in edit().
        kolomItemId = tabItem().pk().getKolom();
        kolomTrxId = tabInfo().pk().getKolom();

        tglCustom = new TglCustom(context, view);
        actIdKas = new AutoIdKas(this, view);
        actIdKas.initialize();

        actPeopleId = new AutoPeopleId(this, view, new TabDataCustomer(context));
        actPeopleId.initialize();
        if (!isBeban) actPeopleId.setVisibility(View.GONE);

        // The anonymous subclass routes kolomKetNumber() to this fragment's hook, so subclasses
        // can change the column without subclassing AutoItemId.
        actItemId = new AutoItemId(
                this, view, tabItem()
        ) {
            @Override
            public KolomInfo kolomKetNumber() {
                if (InExpenses.this.kolomKetNumber() != null)
                    return InExpenses.this.kolomKetNumber();
                else
                    return super.kolomKetNumber();
            }
        };
        actItemId.initialize();

        // Runs after all selectors exist, so the inherited setup can reach them.
        init(view);

        // Visibility is set before listeners are attached, and setDataItem() runs last, so the
        // item value is set before any quantity edit calls setJum().
        setTampilan();
        setListener();

        setDataItem();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 3 reloads the item value and total whatever the resultCode.
        if (requestCode == 3) {
            setDataItem();

        }
    }
}
