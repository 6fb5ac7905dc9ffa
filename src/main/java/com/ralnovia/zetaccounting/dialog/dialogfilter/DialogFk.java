/*
 * Lists the values of one foreign key that occur in the transaction table under the other active
 * filters, each with its summed amount, and lets the user check which ones to filter by.
 * setDialogFilter must be called before show, because the list loads in onCreate and reads the
 * parent dialog's date, value and other foreign-key filters. isiList runs the query in the
 * background when the dialog opens and on every search edit, keeping checked items ahead of new
 * rows. OK writes the checked items back to the FkView, and cancel re-checks the remembered
 * selection.
 */
package com.ralnovia.zetaccounting.dialog.dialogfilter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.adapter.AdapterCheck.ItemCheck;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.rvmenu.FilterMenu;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkView;
import com.ralnovia.zetaccounting.tool.BackgroundTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class DialogFk extends Dialog {
    private final Context context;
    private EditText edtCari;
    private Button btnCancel, btnOk;
    private RecyclerView rv;
    private final FkView fkView;
    private AdapterCheck adapter;
    private TextView tvSubtitle, tvReset;
    private ProgressBar progress;
    private DialogFilter dialogFilter;
    /**
     * total sums every listed amount; totalCheck sums only the checked ones and is adjusted up or
     * down as boxes are toggled.
     */
    private LocalDecimal total, totalCheck;
    /**
     * listItemCheck is what the adapter shows; listOldItemCheck holds the selection to keep across
     * reloads and to restore on cancel.
     */
    private ArrayList<ItemCheck> listItemCheck, listOldItemCheck;
    private String[] additionalFilterForCount;

    public DialogFk(Context context, FkView fkView) {
        super(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar), true, (DialogInterface.OnCancelListener) null);
        this.context = context;
        this.fkView = fkView;
        listOldItemCheck = new ArrayList<>();
        totalCheck = new LocalDecimal();
        total = new LocalDecimal();
        // Starts from the FkView's current selection; a null item filter leaves the kept list
        // empty.
        ItemCheck[] itemCheck = fkView.getItemFilter();
        if (itemCheck != null) Collections.addAll(listOldItemCheck, itemCheck);
    }

    private void isiList() {
        new BackgroundTask(context, progress) {
            ArrayList<ItemCheck> newItemCheck;

            @Override
            protected void doInBackground() {
                // On a reload after a search, whatever is checked now becomes the kept selection,
                // so checks survive a new search term. On the first load the kept items are forced
                // to checked.
                if (listItemCheck != null && listItemCheck.size() > 0) {
                    listOldItemCheck = new ArrayList<>();
                    for (ItemCheck itemCheck : listItemCheck) {
                        if (itemCheck.isCheck()) listOldItemCheck.add(itemCheck);
                    }
                } else if (listOldItemCheck != null) for (ItemCheck itemCheck : listOldItemCheck) itemCheck.setCheck(true);
                TabInfo tabInfo = fkView.getTabData();
                ArrayList<String> listFilter = new ArrayList<>();
                // The company filter is applied on the data table, and the search text, when
                // present, is added as a like-search on that table.
                listFilter.add(GetQuery.filterPerusahaanid(tabInfo.namaTab()));
                String s = edtCari.getText().toString();
                if (!s.isEmpty()) listFilter.add(GetQuery.filterLikeSearch(tabInfo, s));
                // Filters from every other foreign key apply, but this key's own filter is left
                // out, so values it already excludes can still be chosen. With filters on keys A
                // and B, the dialog for A lists A values limited by B only.
                ArrayList<FkView> fks = new ArrayList<>();
                for (FkView fkv : dialogFilter.getFkViews()) {
                    if (!fkv.getKolomFkTrx().equals(fkView.getKolomFkTrx())) fks.add(fkv);
                }
                String qf = FilterMenu.getQueryFilter(dialogFilter.getFilterTgl(), dialogFilter.getFilterHarga(), fks);
                if (!qf.isEmpty()) listFilter.add(qf);
                if (additionalFilterForCount != null && additionalFilterForCount.length > 0) {
                    for (String filterAdditional : additionalFilterForCount)
                        if (filterAdditional != null && !filterAdditional.isEmpty())
                            listFilter.add(filterAdditional);
                }
                String where = GetQuery.whereAnd(listFilter);
                String orderBy = " order by " + fkView.getKolomNamaData();
                String group = " group by " + fkView.getKolomFkTrx();
                String qJoin = GetQuery.queryUsingJoin(fkView.getTabData().namaTab(), fkView.getKolomFkTrx(), fkView.getPkData());
                // One row per foreign-key value: its id, its display name from the joined data
                // table, and the sum of the parent dialog's value column, ordered by name.
                String q = "select " + GetQuery.kolomSelect(new KolomInfo[]{fkView.getKolomFkTrx(), fkView.getKolomNamaData(), KolomInfo.sum(dialogFilter.getKolomVal())}) + " from " + fkView.getKolomFkTrx().getNamaTab() + qJoin + where + group + orderBy;
                Hasil hasil = DbResult.rawQuery(q);
                // A copy is consumed so each kept id matches at most one row, while
                // listOldItemCheck itself stays intact.
                ArrayList<ItemCheck> prevCheck = new ArrayList<>(listOldItemCheck);
                newItemCheck = new ArrayList<>();
                while (hasil.moveToNext()) {
                    String id = hasil.getString(0);
                    String nama = hasil.getString(1);
                    LocalDecimal jumlah = hasil.getLocalDecimal(2);
                    ItemCheck check = new ItemCheck(context, id);
                    check.setTitle(nama);
                    check.setJumlah(jumlah);
                    // previously checked items keep their entry; only refresh title and amount
                    if (prevCheck.size() > 0) {
                        for (int i = 0; i < prevCheck.size(); i++) {
                            ItemCheck ck = prevCheck.get(i);
                            if (ck.getId().equals(id)) {
                                // The fresh item is only flagged so that it is skipped below; the
                                // kept entry remains the one shown.
                                check.setCheck(true);
                                ck.setJumlah(jumlah);
                                ck.setTitle(nama);
                                prevCheck.remove(i);
                                break;
                            }
                        }
                    }
                    if (!check.isCheck()) newItemCheck.add(check);
                }
                // Kept items come first, including ones the query no longer returns, which keep
                // their last title and amount; unchecked new rows follow in name order. Example:
                // kept A, and rows A 10 and B 5, give the list A, B with total 15 and checked
                // total 10.
                listItemCheck = new ArrayList<>();
                listItemCheck.addAll(listOldItemCheck);
                listItemCheck.addAll(newItemCheck);
                totalCheck = new LocalDecimal();
                total = new LocalDecimal();
                for (ItemCheck itemCheck : listItemCheck) {
                    total = total.tambah(itemCheck.getJumlah());
                    if (itemCheck.isCheck()) totalCheck = totalCheck.tambah(itemCheck.getJumlah());
                }
            }

            @Override
            protected void onFinish() {
                setJumlah();
                // A new adapter is built on each load, with a listener that adds or subtracts the
                // toggled amount instead of summing again.
                adapter = new AdapterCheck(context, listItemCheck);
                adapter.setOnCheckedChangeListener(new AdapterCheck.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChange(ItemCheck itemCheck, boolean checked) {
                        totalCheck = checked ? totalCheck.tambah(itemCheck.getJumlah()) : totalCheck.kurang(itemCheck.getJumlah());
                        setJumlah();
                    }
                });
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(context));
            }
        }.execute("DFK");
    }

    private void setJumlah() {
        // Falls back in order: the checked total if positive, else the overall total if positive,
        // else the parent dialog's table title.
        tvSubtitle.setText(totalCheck.doubleValue() > 0 ? totalCheck.getFormatUangAkt() : total.doubleValue() > 0 ? total.getFormatUangAkt() : dialogFilter.getTabInfo().getTitle());
    }

    private void customView() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike DialogFilter, the height wraps the content, so the list sits at the bottom of the
        // screen over the translucent background.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.blackTransparan));
    }

    private void setListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-checks every remembered item, undoing a reset or unchecks, and leaves the
                // FkView's filter unchanged. After a search reload, the remembered items are the
                // selection taken at that reload, not the one at opening.
                for (ItemCheck itemCheck : listOldItemCheck) itemCheck.setCheck(true);
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked items from the adapter replace the FkView's item filter as an array;
                // an empty selection gives an empty array.
                ArrayList<ItemCheck> items = adapter.getItemSelected();
                ItemCheck[] itemCheck = new ItemCheck[items.size()];
                for (int i = 0; i < items.size(); i++) itemCheck[i] = items.get(i);
                fkView.setItemFilter(itemCheck);
                dismiss();
            }
        });
        edtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the search text starts a fresh load with the new term.
                isiList();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept items are the same objects as those in listItemCheck, so this unchecks them
                // too; cancel sets them back to checked.
                for (ItemCheck itemCheck : listItemCheck) {
                    itemCheck.setCheck(false);
                    totalCheck = new LocalDecimal();
                    setJumlah();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rv);
        rv = findViewById(R.id.rv);
        btnCancel = findViewById(R.id.btnCancel);
        edtCari = findViewById(R.id.edtCari);
        btnOk = findViewById(R.id.btnOk);
        progress = findViewById(R.id.progress);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvReset = findViewById(R.id.tvReset);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(fkView.getTitle());
        // Loads before the listeners are attached; the search box is still empty, so the first
        // query has no search filter.
        isiList();
        customView();
        setListener();
    }

    /**
     * Must be set before show; isiList and setJumlah read the filters, the value column and the
     * title from it.
     */
    public void setDialogFilter(DialogFilter dialogFilter) {
        this.dialogFilter = dialogFilter;
    }

    /**
     * Extra WHERE fragments ANDed into the list query; null or empty entries are skipped.
     */
    public void setAdditionalFilterForCount(String... additionalFilterForCount) {
        this.additionalFilterForCount = additionalFilterForCount;
    }
}
