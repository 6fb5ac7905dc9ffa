/*
 * Keeps a table's filter state and turns it into one condition string joined with " and ". The
 * constructor builds one FilterTgl per DATE column and one FkView per foreign key, then copies
 * values from a FilterMenu stashed in the Aplikasi singleton. The copy needs kolomVal, which is
 * still null during construction, so setKolomVal runs the restore again. onClick hands the current
 * filter objects to a new DialogFilter. On OK it takes back the dialog's objects, updates the
 * button icon and sends the combined query to OnFilterSetListener. The static helpers build the
 * same string from any set of filters.
 */
package com.ralnovia.zetaccounting.rvtool.rvmenu;

import android.content.Context;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.dialog.dialogfilter.DialogFilter;
import com.ralnovia.zetaccounting.dialog.dialogfilter.FilterHarga;
import com.ralnovia.zetaccounting.dialog.dialogfilter.FilterTgl;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkView;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class FilterMenu {
    private final TabInfo tabInfo;
    private final Button btnFilter;
    private final Context context;
    /**
     * Column given to FilterHarga during restore and to DialogFilter on each click; the restore is
     * skipped while this is null.
     */
    private KolomInfo kolomVal;
    /**
     * FkViews built in the constructor receive this field's value at that moment, before any
     * setter can run, so a later setAdditionalFilterForCount call reaches only DialogFilter.
     */
    private String[] additionalFilterForCount;

    private FilterHarga filterHarga;
    private ArrayList<FilterTgl> filterTgl;
    private ArrayList<FkView> fkViews;
    private OnFilterMenuClickListener onFilterMenuClickListener;
    public interface OnFilterMenuClickListener{
        void onFilterMenuClick();
    }
    private OnFilterSetListener onFilterSetListener;
    public interface OnFilterSetListener{
        void onFilterSet(String query);
    }

    public FilterMenu(Context context, TabInfo tabInfo, Button btnFilter) {
        this.context = context;
        this.tabInfo = tabInfo;
        this.btnFilter = btnFilter;
        init();
    }

    private void init(){
        filterHarga = new FilterHarga(context);
        initFilterView();
        initFilterAwal();
    }
    /**
     * Runs only when a stashed FilterMenu exists, tabInfo is non-null and kolomVal is set. Date
     * filters are copied by index, so the stashed menu must have at least as many FilterTgl
     * entries, in the same column order, or get(i) throws.
     */
    private void initFilterAwal(){
        FilterMenu filterMenuAwal = Aplikasi.getInstance().getFilterMenu();
        if(filterMenuAwal != null && tabInfo != null && kolomVal != null) {
            filterHarga.setHargaRendah(filterMenuAwal.filterHarga.getHargaRendah());
            filterHarga.setHargaTinggi(filterMenuAwal.filterHarga.getHargaTinggi());
            filterHarga.setKolomVal(kolomVal);

            for (int i = 0; i < filterTgl.size(); i++) {
                FilterTgl filterTgl = this.filterTgl.get(i);
                FilterTgl otherFilterTgl = filterMenuAwal.filterTgl.get(i);
                filterTgl.setTglAwalUser(otherFilterTgl.getTglAwalUser());
                filterTgl.setTglAkhirUser(otherFilterTgl.getTglAkhirUser());
            }
            // Foreign-key filters are matched by equal getTabKolom() rather than by index; the
            // first match wins, and a view with no match keeps its state.
            for (int i = 0; i < fkViews.size(); i++) {
                FkView fkView = fkViews.get(i);
                for (FkView fkViewAwal: filterMenuAwal.fkViews) {
                    if(fkView.getKolomFkTrx().getTabKolom().equals(
                            fkViewAwal.getKolomFkTrx().getTabKolom()
                    )){
                        fkView.setItemFilter(fkViewAwal.getItemFilter());
                        break;
                    }
                }
            }

            // Clearing the stash makes the restore happen once, so a later setKolomVal call or
            // another FilterMenu will not apply it again.
            Aplikasi.getInstance().setFilterMenu(null);
            setButtonBackground();
        }
    }

    public void setOnFilterMenuClickListener(OnFilterMenuClickListener onFilterMenuClickListener) {
        this.onFilterMenuClickListener = onFilterMenuClickListener;
    }

    public void setOnFilterSetListener(OnFilterSetListener onFilterSetListener) {
        this.onFilterSetListener = onFilterSetListener;
    }

    public void setKolomVal(KolomInfo kolomVal) {
        this.kolomVal = kolomVal;
        initFilterAwal(); // double karena saat set awal krn masih null
    }

    public void setAdditionalFilterForCount(String... additionalFilterForCount) {
        this.additionalFilterForCount = additionalFilterForCount;
    }

    /**
     * The click listener is told before the dialog is built. The dialog gets the live filter
     * objects, and on OK these fields are replaced by whatever the dialog returns.
     */
    public void onClick() {
        if(onFilterMenuClickListener != null){
            onFilterMenuClickListener.onFilterMenuClick();
        }
        DialogFilter dialogFilter = new DialogFilter(context,  tabInfo);
        dialogFilter.setKolomVal(kolomVal);
        dialogFilter.setFilterHarga(filterHarga);
        dialogFilter.setFilterTgl(filterTgl);
        dialogFilter.setFkViews(fkViews);
        dialogFilter.setAdditionalFilterForCount(additionalFilterForCount);
        dialogFilter.setOnOkClickListener(new DialogFilter.OnOkClickListener() {
            @Override
            public void onOkClick(DialogFilter dialogFilter) {
                filterTgl = dialogFilter.getFilterTgl();
                filterHarga = dialogFilter.getFilterHarga();
                fkViews = dialogFilter.getFkViews();
                // The icon is refreshed even when no OnFilterSetListener is set; the query is
                // built only for the listener.
                setButtonBackground();
                if (onFilterSetListener != null) {
                    String queryFilter = getQueryFilter();
                    onFilterSetListener.onFilterSet(queryFilter);
                }
            }
        });
        dialogFilter.show();

    }

    /**
     * Matches only the exact type string "DATE", in kolomDb order, and that order is the index
     * order the restore relies on. With a null tabInfo both lists stay empty, so the query is "".
     */
    private void initFilterView() {
        filterTgl = new ArrayList<>();
        fkViews = new ArrayList<>();
        if(tabInfo != null){
            for (KolomInfo kolomInfo: tabInfo.kolomDb()) {
                if(kolomInfo.getType().equals("DATE")){
                    FilterTgl filterTggl = new FilterTgl(context);
                    filterTggl.setKolomVal(kolomInfo);
                    filterTgl.add(filterTggl);
                }
            }
            ArrayList<ForeignKey> fks = tabInfo.fk();
            if(fks != null) {
                for (ForeignKey foreignKey : fks) {
                    FkView fkView = new FkView(foreignKey);
                    fkView.setAdditionalFilterForCount(additionalFilterForCount);
                    fkViews.add(fkView);
                }
            }
        }
    }
    /**
     * An empty query shows btn_filter_black; any active filter shows ic_filter1.
     */
    public void setButtonBackground() {
        String queryFilter = getQueryFilter(filterTgl, filterHarga, fkViews);
        int resId;
        if(queryFilter.isEmpty()) {
            resId = R.drawable.btn_filter_black;
        } else {
            resId = R.drawable.ic_filter1;
        }
        btnFilter.setBackground(ContextCompat.getDrawable(context
                , resId));
    }

    public String getQueryFilter() {
        return getQueryFilter(filterTgl, filterHarga, fkViews);
    }

    public ArrayList<FkView> getFkViews() {
        return fkViews;
    }

    /**
     * Collects the non-null, non-empty fragments in a fixed order: date filters, then FilterHarga,
     * then foreign keys. Null arguments are skipped. Example: two date filters with only the
     * second set, an empty FilterHarga and one set FkView give a list of 2: the date fragment,
     * then the key fragment.
     */
    public static ArrayList<String> getListQueryFilter(ArrayList<FilterTgl> filterTgl
            , FilterHarga filterHarga, ArrayList<FkView> fkViews){
        ArrayList<String> query = new ArrayList<>();
        if (filterTgl != null) {
            for (int i = 0; i < filterTgl.size(); i++) {
                String queryTgl = filterTgl.get(i).getQueryFilter();
                if(queryTgl != null && !queryTgl.isEmpty()) {
                    query.add(queryTgl);
                }
            }
        }
        if (filterHarga != null){
            String queryHarga = filterHarga.getQueryFilter();
            if(queryHarga != null && !queryHarga.isEmpty()) {
                query.add(queryHarga);
            }
        }
        if (fkViews != null && fkViews.size() > 0) {
            for (FkView fkView: fkViews) {
                String queryFk = fkView.getQueryFilter();
                if(queryFk != null && !queryFk.isEmpty()) {
                    query.add(queryFk);
                }
            }
        }
        return query;
    }
    /**
     * Joins the fragments with " and ", so ["a", "b"] becomes "a and b", and no active filter
     * gives "". This static form lets callers build a query from filter objects outside a
     * FilterMenu.
     */
    public static String getQueryFilter(ArrayList<FilterTgl> filterTgl
            , FilterHarga filterHarga, ArrayList<FkView> fkViews){
        ArrayList<String> listQueryFilter = getListQueryFilter(filterTgl, filterHarga, fkViews);
        if(listQueryFilter.size() > 0) {
            StringBuilder query = new StringBuilder();
            for (int i = 0; i < listQueryFilter.size(); i++) {
                if(i > 0){
                    query.append(" and ");
                }
                if(listQueryFilter.get(i) != null || !listQueryFilter.get(i).isEmpty()) {
                    query.append(listQueryFilter.get(i));
                }
            }
            return query.toString();
        } else {
            return "";
        }
    }
}
