/*
 * Full-screen search dialog for an AutoCompleteForDialog. It builds a select over the
 * autocomplete's search columns, filtered by company, by the typed text and by an optional
 * secondary filter field. Each result row becomes a LineSearch shown through AdapterSearch. Views
 * exist only after onCreate. isiList runs the query in an RvTask background step and attaches a
 * fresh adapter when it finishes; this happens on create, on every text change and on
 * swipe-refresh. The switch-table link appears only when both a listener and non-empty text are
 * set. jumEdit and itemIdEdit are only stored here for callers to set and read.
 */
package com.ralnovia.zetaccounting.autocompletedialog.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Scanner.DialogScanner;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;
import java.util.Objects;

public class DialogSearch extends Dialog implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The owning autocomplete: its table, caption view, search columns, filter field and click
     * listener are all read from here.
     */
    public AutoCompleteForDialog auto;
    public TextView tvKet2;
    /**
     * Which selected columns fill a row's id, description, quantity and amount, and which column
     * orders the list.
     */
    public TabInfo.KolomSearch kolomSearch;

    public Context context;

    private EditText edtCari;
    private FloatingActionButton fabAdd;
    private Button btnBack, btnScan, btnClose;
    private RecyclerView rv;
    private SwipeRefreshLayout swipeLayout;
    public TextView tvSwich;

    private TabInfo tabInfo;
    public AdapterSearch adapter;
    private ArrayList<AdapterSearch.LineSearch> lineSearches;

    private LocalDecimal jumEdit;
    private String itemIdEdit;
    /**
     * Underlined link text, rebuilt by setSwichText.
     */
    private SpannableString swichText;
    private AutoCompleteForDialog.OnSwichTableClickListener onSwichTableClickListener;

    public DialogSearch(AutoCompleteForDialog auto) {
        // Uses a light, no-action-bar device theme and is cancelable, with no cancel listener.
        super(new ContextThemeWrapper(auto.context, android.R.style.Theme_DeviceDefault_Light_NoActionBar), true, (DialogInterface.OnCancelListener) null);
        this.auto = auto;
        this.context = auto.context;
        this.tvKet2 = auto.tvKetNumber();
        this.kolomSearch = auto.kolomSearch();

        setTabInfo(auto.tabInfo);
    }

    //region CUSTOM VIEW
    private void customView() {
        WindowManager.LayoutParams windowManager = new WindowManager.LayoutParams();
        Window window = getWindow();
        windowManager.copyFrom(Objects.requireNonNull(window).getAttributes());
        windowManager.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        windowManager.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        windowManager.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowManager);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.blackTransparan));
    }
    //endregion

    // SETTER GETTER
    public LocalDecimal getJumEdit() {
        return jumEdit;
    }

    public String getItemIdEdit() {
        return itemIdEdit;
    }

    public TabInfo getTabInfo() {
        return tabInfo;
    }

    public AdapterSearch getAdapter() {
        return adapter;
    }

    /**
     * The background step rebuilds lineSearches and creates a new adapter. The finish step
     * attaches that adapter and a layout manager, then focuses the search box; the focus listener
     * then shows the keyboard. Each run replaces the previous adapter rather than updating it.
     */
    private void isiList() {
        RvTask rvTask = new RvTask(swipeLayout);
        rvTask.setInBackgroundListener(() -> {

            /* SET LINE LINE SEARCH */
            setLineSearches(tabInfo);

            adapter = new AdapterSearch(this, lineSearches);
        });
        rvTask.setOnFinishListener(() -> {
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            edtCari.requestFocus();
        });
        rvTask.execute("DS");
    }

    public void setTabInfo(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    /**
     * Must run after the views are found in onCreate, since every listener here is attached to
     * those views.
     */
    private void setListener() {
        edtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                isiList();
                if (edtCari.getText().toString().isEmpty()) {
                    btnClose.setVisibility(View.GONE);
                } else {
                    btnClose.setVisibility(View.VISIBLE);
                }
            }
        });

        edtCari.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    showKeyBoard();
                } else {
                    hideKeyBoard(view);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard(btnBack);
                dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which reloads the unfiltered list and
                // hides this button again.
                edtCari.setText(null);
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner is handed the search field itself.
                DialogScanner scanner = new DialogScanner(context, edtCari);
                scanner.show();
            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tampil.actAddData(tabInfo, context);
            }
        });

        // The switch click handler is attached only here, during onCreate. A listener set after
        // the dialog is created changes the link's visibility but gets no click handler.
        if (onSwichTableClickListener != null) {
            tvSwich.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSwichTableClickListener.onClick(auto, view);
                }
            });
        }

    }

    private void showKeyBoard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void hideKeyBoard(View v) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Columns are selected in kolomSearch.getAll() order, so result column i matches
     * allKolom.get(i). The company filter is always applied. The text search is added only for
     * non-empty input. A contains filter on the autocomplete's filter column is added only when
     * its filter field has text. Results are ordered by the description column when one is
     * defined.
     */
    private void setLineSearches(TabInfo tabInfo) {
        lineSearches = new ArrayList<>();
        ArrayList<KolomInfo> allKolom = kolomSearch.getAll();
        AdapterSearch.LineSearch ls;

        String search = edtCari.getText().toString();
        String[] selects = TabInfo.getItemKolomInfo(KolomInfo.TABKOLOM, allKolom);

        KolomInfo orderId = kolomSearch.getKet();
        String orderBy = orderId != null ? " order by " + orderId : "";

        String selectFrom = "select " + GetQuery.kolomSelect(selects) + " from " + tabInfo.namaTabJoin();
        String filterPerusahaanid = GetQuery.filterPerusahaanid(tabInfo.namaTab());

        ArrayList<String> where = new ArrayList<>();
        where.add(filterPerusahaanid);
        if (!search.isEmpty()) {
            where.add(GetQuery.filterLikeSearch(tabInfo, search));
        }
        if (auto.getAutoFilter() != null && !auto.getAutoFilter().getText().toString().isEmpty()) {
            where.add(GetQuery.filterContain(auto.getKolomFilter().getTabKolom(), auto.getAutoFilter().getText().toString()));
        }

        String qry = selectFrom + GetQuery.whereAnd(where) + orderBy;
        // Passes the final query text to Tos.cekError.
        Tos.cekError("queryAutoComplete : " + qry);

        Hasil hasil = DbResult.rawQuery(qry);
        while (hasil.moveToNext()) {
            ls = new AdapterSearch.LineSearch(null);
            for (int i = 0; i < selects.length; i++) {
                String type = allKolom.get(i).getType();
                LocalDecimal Val = new LocalDecimal();
                String suffixName;
                // FLOAT and DOUBLE columns are read as numbers and leave the text null. DATE and
                // DATETIME values are reformatted for display. Any other type is taken as its raw
                // string.
                switch (type) {
                    case "FLOAT":
                    case "DOUBLE":
                        Val = hasil.getLocalDecimal(i);
                        suffixName = null; break;
                    case "DATE":
                        suffixName = MetStr.getTglBiasa(hasil.getString(i)); break;
                    case "DATETIME":
                        suffixName = MetStr.getTampilanDateTime(hasil.getString(i)); break;
                    default:
                        suffixName = hasil.getString(i); break;
                }

                String colName = allKolom.get(i).getTabKolom();

                // Each column goes to the first matching role, in the order id, description,
                // quantity, amount; a column matching none is ignored. A numeric column mapped to
                // id or description sets null, and a text column mapped to quantity or amount sets
                // an empty new LocalDecimal. For example, a TEXT id "A01" and a DOUBLE amount 1500
                // give a row with id "A01" and amount 1500. If no description column is selected,
                // the description stays null and its view is hidden.
                if (kolomSearch.getId() != null && colName.equals(kolomSearch.getId().getTabKolom())) {
                    ls.setId(suffixName);

                } else if (kolomSearch.getKet() != null && colName.equals(kolomSearch.getKet().getTabKolom())) {
                    ls.setKet(suffixName);

                } else if (kolomSearch.getQty() != null && colName.equals(kolomSearch.getQty().getTabKolom())) {
                    ls.setQty(Val);

                } else if (kolomSearch.getJum() != null && colName.equals(kolomSearch.getJum().getTabKolom())) {
                    ls.setJum(Val);

                }
            }
            lineSearches.add(ls);
        }
    }

    public void setJumEdit(LocalDecimal jumEdit) {
        this.jumEdit = jumEdit;
    }

    /**
     * Visibility is refreshed only once tvSwich exists; before onCreate, onCreate applies it
     * instead.
     */
    public void setOnSwichTableClickListener(AutoCompleteForDialog.OnSwichTableClickListener onSwichTableClickListener) {
        this.onSwichTableClickListener = onSwichTableClickListener;
        if (onSwichTableClickListener != null && tvSwich != null) tvSwich.setVisibility(swichVisibility());
    }

    public void setSwichText(String swichText) {
        // Null text is stored as empty, which hides the link.
        swichText = swichText == null ? "" : swichText;
        this.swichText = SpannableString.valueOf(swichText);
        MetVal.setUnderline(this.swichText);
        if (tvSwich != null) {
            tvSwich.setVisibility(swichVisibility());
            tvSwich.setText(this.swichText);
        }
    }

    /**
     * Hidden when no listener is set or the link text is empty.
     */
    private int swichVisibility() {
        return onSwichTableClickListener == null || swichText.toString().isEmpty() ? View.GONE : View.VISIBLE;
    }

    public void setItemIdEdit(String itemIdEdit) {
        this.itemIdEdit = itemIdEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the lookups below; the views are null until this
        // runs.
        setContentView(R.layout.dialog_search);

        btnBack = findViewById(R.id.btnBackDS);
        btnScan = findViewById(R.id.btnScanDS);
        btnClose = findViewById(R.id.btnCloseDS);

        edtCari = findViewById(R.id.edtCariDS);
        rv = findViewById(R.id.rv);
        fabAdd = findViewById(R.id.fabAddDS);
        tvSwich = findViewById(R.id.tvSwichTableDS);

        swipeLayout = findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);

        tvSwich.setVisibility(swichVisibility());
        tvSwich.setText(swichText);

        // The add button is hidden for the equipment table.
        if (tabInfo.namaTab().equals("dataperalatan")) fabAdd.setVisibility(View.GONE);

        String title = context.getString(R.string.capCari_) + tabInfo.getTitle();
        // The search box starts empty, so the clear button starts hidden.
        btnClose.setVisibility(View.GONE);
        edtCari.setHint(title);

        setListener();
        // Loads the first list with an empty search, so only the company filter and the optional
        // secondary filter apply.
        isiList();
        customView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-runs the query with the current search text and filter.
        isiList();
    }

}
