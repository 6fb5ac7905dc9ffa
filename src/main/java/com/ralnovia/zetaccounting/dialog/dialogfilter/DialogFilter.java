/*
 * Lets the user edit a working set of filters for one table: a value range, date ranges and
 * foreign-key filters, and reports whether the combined filter changed. Callers pass in the
 * current filters through the setters before showing the dialog. The dialog edits fresh objects
 * built from them and keeps the passed objects only to build a baseline query string. When shown,
 * it records that baseline, binds the working filters to their views and wires the buttons. Each
 * value change recomputes the query; if it differs, a background query counts and sums the
 * matching groups for the OK caption and subtitle.
 */
package com.ralnovia.zetaccounting.dialog.dialogfilter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.rvmenu.FilterMenu;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkView;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.tool.BackgroundTask;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Receives change callbacks from both the range/date filter views and the foreign-key views, and
 * sends both into the private onValueChange.
 */
public class DialogFilter extends Dialog implements FilterView.OnValueChangeListener, FkView.OnValueChangeListener {
    private final TabInfo tabInfo;
    private Button btnOk, btnCancel;
    private TextView tvReset;
    /**
     * filterHarga is the working object bound to the view; oldHarga is the caller's instance, read
     * only when the baseline query is built.
     */
    private FilterHarga filterHarga, oldHarga;
    /**
     * Query string of the caller's filters, captured when the dialog is shown; isFilterChange
     * compares the current query against it.
     */
    private String filterAwal;
    private ArrayList<FilterTgl> filterTgl, oldTgl;
    private final Context context;
    private LinearLayout layout;
    private KolomInfo kolomVal;
    private TextView tvSubtitle;
    private OnOkClickListener onOkClickListener;
    /**
     * fkViews are rebuilt in initFk each time the dialog is shown; oldFk, when set, supplies their
     * starting item filters.
     */
    private ArrayList<FkView> fkViews, oldFk;
    /**
     * Extra WHERE fragments added to the count query and handed to each FkView; null or empty
     * entries are skipped when the count query is built.
     */
    private String[] additionalFilterForCount;

    public DialogFilter(Context context, TabInfo tabInfo) {
        // Wraps the context in a light theme with no action bar; the dialog is cancelable and has
        // no cancel listener. The unwrapped context is kept for resources and for building
        // filters.
        super(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar), true, (DialogInterface.OnCancelListener) null);
        this.context = context;
        this.tabInfo = tabInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        tvReset = findViewById(R.id.tvReset);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        layout = findViewById(R.id.ll);
        layout.setVisibility(View.GONE);
        tvSubtitle.setText(tabInfo == null ? "" : tabInfo.getTitle());
        // Setup waits until the dialog is shown, so setters called after construction but before
        // show are already applied; the layout stays hidden until init finishes.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                init();
            }
        });
    }

    private void init() {
        // The baseline comes from the caller's objects rather than the working ones, so any edit
        // to the working filters registers as a change.
        filterAwal = FilterMenu.getQueryFilter(oldTgl, oldHarga, oldFk);
        initFilter01();
        initFk();
        customView();
        setListener();
        layout.setVisibility(View.VISIBLE);
    }

    private void customView() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(Objects.requireNonNull(getWindow()).getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.blackTransparan));
    }

    private void setListener() {
        btnCancel.setOnClickListener(view -> dismiss());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog dismisses in every case, but the listener runs only if the query
                // string differs from the baseline.
                boolean okClick = isFilterChange();
                if (okClick && onOkClickListener != null) onOkClickListener.onOkClick(DialogFilter.this);
                dismiss();
            }
        });
        // Reset clears both bounds of the value filter and of each date filter, and calls the
        // no-argument setItemFilter on every foreign-key view.
        tvReset.setOnClickListener(view -> {
            filterHarga.onBtnClose0Click();
            filterHarga.onBtnClose1Click();
            for (FilterTgl ft : filterTgl) {
                ft.onBtnClose0Click();
                ft.onBtnClose1Click();
            }
            for (FkView fkView : fkViews) fkView.setItemFilter();
        });
    }

    private void initFilter01() {
        filterHarga.setView(findViewById(R.id.filterHarga));
        filterHarga.setKolomVal(kolomVal);
        filterHarga.initialize();
        // The layout has three date slots; list entries after the third get no view and are not
        // initialized.
        View[] views = new View[]{findViewById(R.id.filterTgl1), findViewById(R.id.filterTgl2), findViewById(R.id.filterTgl3)};
        for (int i = 0; i < filterTgl.size(); i++) {
            final int max = 3;
            if (max > i) {
                filterTgl.get(i).setView(views[i]);
                filterTgl.get(i).initialize();
            }
        }
    }

    private void initFk() {
        View v1 = findViewById(R.id.filterFk1);
        View v2 = findViewById(R.id.filterFk2);
        View v3 = findViewById(R.id.filterFk3);
        View[] views = new View[]{v1, v2, v3};
        // Without caller views, one FkView is made per foreign key of the table (none when tabInfo
        // is null). Otherwise each caller view seeds a new FkView and its item filter is carried
        // over. Views fill the three layout slots by position.
        if (oldFk == null) {
            ArrayList<ForeignKey> fkList = tabInfo == null ? new ArrayList<>() : tabInfo.fk();
            fkViews = new ArrayList<>();
            for (int i = 0; i < fkList.size(); i++) {
                ForeignKey fk = fkList.get(i);
                FkView fkView = new FkView(fk);
                fkView.setView(views[i], this);
                fkView.setOnValueChangeListener(this);
                fkView.setAdditionalFilterForCount(additionalFilterForCount);
                fkViews.add(fkView);
            }
        } else {
            fkViews = new ArrayList<>();
            for (int i = 0; i < oldFk.size(); i++) {
                FkView od = oldFk.get(i);
                FkView fkView = new FkView(od);
                fkView.setView(views[i], this);
                fkView.setOnValueChangeListener(this);
                fkView.setAdditionalFilterForCount(additionalFilterForCount);
                fkView.setItemFilter(od.getItemFilter());
                fkViews.add(fkView);
            }
        }
    }

    /**
     * Must be called before show. Each entry is copied field by field into a new FilterTgl that
     * reports changes to this dialog, while the list passed in becomes the baseline source.
     */
    public void setFilterTgl(ArrayList<FilterTgl> filterTgl) {
        this.oldTgl = filterTgl;
        this.filterTgl = new ArrayList<>();
        for (FilterTgl v : filterTgl) {
            FilterTgl ft = new FilterTgl(context);
            ft.setTglAwalUser(v.getTglAwalUser());
            ft.setTglAkhirUser(v.getTglAkhirUser());
            ft.setKolomVal(v.getKolomVal());
            ft.setOnValueChangeListener(this);
            this.filterTgl.add(ft);
        }
    }

    /**
     * Must also be called before show, since initFilter01 uses the working object without a null
     * check; only the low and high bounds are copied.
     */
    public void setFilterHarga(FilterHarga filterHarga) {
        this.oldHarga = filterHarga;
        this.filterHarga = new FilterHarga(context);
        this.filterHarga.setHargaRendah(filterHarga.getHargaRendah());
        this.filterHarga.setHargaTinggi(filterHarga.getHargaTinggi());
        this.filterHarga.setOnValueChangeListener(this);
    }

    public void setAdditionalFilterForCount(String[] additionalFilterForCount) {
        this.additionalFilterForCount = additionalFilterForCount;
    }

    /**
     * Optional; when left null, initFk builds the views from the table's foreign keys instead.
     */
    public void setFkViews(ArrayList<FkView> fkViews) {
        this.oldFk = fkViews;
    }

    public void setKolomVal(KolomInfo kolomVal) {
        this.kolomVal = kolomVal;
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * Compares query strings as text, so two filters that produce the same text count as
     * unchanged.
     */
    private boolean isFilterChange() {
        return !getQueryFilter().equals(filterAwal);
    }

    public String getQueryFilter() {
        return FilterMenu.getQueryFilter(filterTgl, filterHarga, fkViews);
    }

    public ArrayList<FilterTgl> getFilterTgl() {
        return filterTgl;
    }

    public FilterHarga getFilterHarga() {
        return filterHarga;
    }

    public ArrayList<FkView> getFkViews() {
        return fkViews;
    }

    public TabInfo getTabInfo() {
        return tabInfo;
    }

    public KolomInfo getKolomVal() {
        return kolomVal;
    }

    /**
     * Runs on every filter edit from either kind of view. A new background count task is started
     * on each call that differs from the baseline.
     */
    private void onValueChange() {
        if (isFilterChange()) {
            btnOk.setVisibility(View.VISIBLE);
            BackgroundTask task = new BackgroundTask(context) {
                private String s;
                LocalDecimal jumlah;

                @Override
                protected void doInBackground() {
                    jumlah = new LocalDecimal();
                    ArrayList<String> listFilter = new ArrayList<>();
                    // The company filter always comes first; the current filter and any non-empty
                    // extra fragments are then ANDed onto it.
                    listFilter.add(GetQuery.filterPerusahaanid(tabInfo));
                    String queryFilter = getQueryFilter();
                    if (!queryFilter.isEmpty()) {
                        listFilter.add(queryFilter);
                    }
                    if (additionalFilterForCount != null && additionalFilterForCount.length > 0)
                        for (String filterAdditional : additionalFilterForCount)
                            if (filterAdditional != null && !filterAdditional.isEmpty())
                                listFilter.add(filterAdditional);
                    String where = GetQuery.whereAnd(listFilter);
                    // Grouping makes each result row one group, so getCount gives the number of
                    // groups, and column 0 holds kolomVal for that group. For example, groups with
                    // 100, 50 and 25 give jumlah 175 and a caption ending in (3).
                    String group = " group by " + tabInfo.getKolomGroupForCount().getTabKolom();
                    String q = "select " + kolomVal + " from " + tabInfo.namaTab() + where + group;
                    Hasil hasil = DbResult.rawQuery(q);
                    while (hasil.moveToNext()) jumlah = jumlah.tambah(hasil.getLocalDecimal(0));
                    s = context.getString(R.string.capTampilkan) + "   (" + hasil.getCount() + ")";
                }

                @Override
                protected void onFinish() {
                    btnOk.setText(s);
                    // The subtitle shows the formatted sum only when it is positive; a zero or
                    // negative total falls back to the table title.
                    tvSubtitle.setText(jumlah.doubleValue() > 0 ? jumlah.getFormatUangAkt() : tabInfo.getTitle());
                }
            };
            task.setUseDialog(false);
            task.execute("DF");
        } else {
            // Reached when edits bring the query text back to the baseline; no count query runs in
            // this case.
            tvSubtitle.setText(tabInfo.getTitle());
            btnOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValueChange(FilterView view) {
        onValueChange();
    }

    @Override
    public void onValueChange(ForeignKey foreignKey) {
        onValueChange();
    }

    /**
     * Called from the OK button only when the filter changed; the listener can read the edited
     * filters through the dialog's getters.
     */
    public interface OnOkClickListener {
        void onOkClick(DialogFilter dialogFilter);
    }
}
