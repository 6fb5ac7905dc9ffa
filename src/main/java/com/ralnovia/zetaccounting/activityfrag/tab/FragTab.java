/*
 * Abstract base for a list tab fragment hosted by an ActivityTab, where subclasses supply the
 * adapter, the layout and the isiList loader. The host is either given through setActTab or taken
 * from getActivity() in init. init also links the host's search view, so each query change is
 * stored in queryNewText and passed to isiList. Swipe refresh, sorting and a successful return
 * from the edit screen all reload through isiList with that stored query and isSearch set to true.
 * onCreateView reads the column infos from actTab, so actTab must already be set when the view is
 * built.
 */
package com.ralnovia.zetaccounting.activityfrag.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;
import com.ralnovia.zetaccounting.adapter.AdapterDialog;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.util.ArrayList;

public abstract class FragTab extends FragUtama implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    public ActivityTab actTab;
    public MaterialSearchView searchView;
    private String queryNewText;
    private KolomInfo kolomVal1, kolomVal2;

    /**
     * Walks the adapter lines in order and keeps the position of each line whose isCheck is true.
     * For example, three lines with the first and third checked give [0, 2]. The result is an
     * empty list when nothing is checked.
     */
    public ArrayList<Integer> getIndexItemCheck(){
        ArrayList<Integer> index = new ArrayList<>();
        ArrayList<LineAdapter> lineAdapters = getAdapter().getLineAdapters();
        for(int i = 0; i<lineAdapters.size(); i++){
            LineAdapter lineAdapter = lineAdapters.get(i);
            if(lineAdapter.isCheck()){
                index.add(i);
            }
        }
        return index;
    }

    /**
     * Every reload issued by this class passes the stored queryNewText with isSearch set to true.
     */
    protected abstract void isiList(String strCari, boolean isSearch);

    public abstract AdapterTab getAdapter();

    /**
     * An exception while reading the host's search view is reported through Tos.error and does not
     * stop init. The listener is attached only when a view was found.
     */
    private void setSearchView(){
        try{
            searchView = actTab.searchView;
        } catch (Exception e){
            Tos.error("FragTab.setSearchView : " + e.getMessage());
        }
        if(searchView!=null) {
            searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {
                    // Returning false leaves submit handling to the search view itself; filtering
                    // already happens on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Stored so that later refresh, sort and edit-return reloads keep the same
                    // filter.
                    queryNewText = newText;
                    isiList(queryNewText, true);
                    return true;
                }
            });
        }
    }

    public void setKolomVal1(KolomInfo kolomVal1) {
        this.kolomVal1 = kolomVal1;
    }

    public void setKolomVal2(KolomInfo kolomVal2) {
        this.kolomVal2 = kolomVal2;
    }

    public abstract void hapus();

    /**
     * A null id at this position is ignored silently, while the two-argument overload shows a
     * message for null.
     */
    public void edit(int index){
        String id = getAdapter().getId(index);
        if(id!=null){
            edit(id, tabInfo());
        }
    }

    public void edit(String id, TabInfo tabInfo){
        if(id!=null){
            Intent i = new Intent(context, ActivityInput.class);
            i.putExtra("id", id);
            i.putExtra("namaTab", tabInfo.namaTab());
            // Request code 6 is matched in onActivityResult, which reloads the list once
            // ActivityInput returns RESULT_OK.
            startActivityForResult(i, 6);
        } else Tos.Long(context,"data" + context.getString(R.string.msg404));
    }

    public void setAllItemChecked(boolean isCheck) {
        getAdapter().setAllItemChecked(isCheck);
    }

    public void setActTab(ActivityTab actTab) {
        this.actTab = actTab;
    }

    public void tampilDetail(String idTransaksi) {
        // Does nothing when the tab info has no activityItem.
        if(tabInfo().activityItem()!=null) Tampil.actForResult(this, tabInfo().activityItem(), idTransaksi);
    }

    public void setQueryNewText(String queryNewText) {
        this.queryNewText = queryNewText;
    }

    protected void customSpinner(Spinner spinner, TextView tvTitle, CustomKolom.OnSpinnerCustomChangeListener listener){
        CustomKolom customKolom = new CustomKolom(tabInfo(), getContext(), spinner, tvTitle);
        customKolom.setListener(listener);
    }

    /**
     * Month grouping takes precedence over day grouping when both are on. With neither on, tgl is
     * returned unchanged.
     */
    public String getTglGroup(String tgl){
        boolean isByMonth = actTab.isGroupByMonth();
        boolean isByDay = actTab.isGroupByDay();
        String grTgl = tgl;
        if(isByMonth) grTgl = MetStr.getTampilanFilterBulan(tgl);
        else if(isByDay) grTgl = MetStr.getTampilanFilterHari(tgl);
        return grTgl;
    }

    public String getQueryNewText() {
        return queryNewText;
    }

    public KolomInfo getKolomVal1() {
        return kolomVal1;
    }

    public KolomInfo getKolomVal2() {
        return kolomVal2;
    }

    /**
     * True whenever the host's group menu is not on its default grouping.
     */
    public boolean isGroupByTime(){
        return !actTab.getRvMenu().getGroupMenu().isGroupByDefault();
    }

    @Override
    protected void init(){
        super.init();
        // The cast throws ClassCastException if the hosting activity is not an ActivityTab.
        if(actTab==null) setActTab((ActivityTab) getActivity());
        setSearchView();
        Bundle bundle = getActivity().getIntent().getExtras();
        // Overwrites any query set earlier with the launch intent's "queryNewText" extra.
        // getString returns null when the key is absent.
        queryNewText = bundle.getString("queryNewText");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            // Codes 15 and 203 only redraw the current adapter data, while code 6 reloads from
            // isiList. Other codes and non-OK results are ignored.
            if(requestCode==15||requestCode==203){
                getAdapter().notifyDataSetChanged();
            } else if(requestCode==6){
                isiList(queryNewText, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The column infos are copied before the subclass inflates its view so that the subclass
        // can read them while building it.
        setKolomVal1(actTab.getKolomVal1());
        setKolomVal2(actTab.getKolomVal2());
        View v = onCreateView(inflater, container);
        refreshLayout = v.findViewById(R.id.swipeLayout);
        // The swipe layout is optional. Without a swipeLayout view, refreshing is never triggered
        // and setRefreshing does nothing.
        if(refreshLayout!=null) refreshLayout.setOnRefreshListener(this);
        return v;
    }

    @Override
    public void onRefresh() {
        isiList(queryNewText, true);
    }

    public void setRefreshing(final boolean refresh){
        if(refreshLayout!=null){
            // Posted to the UI thread so that background tasks can call this method.
            getAct().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(refresh);
                }
            });
        }
    }

    public void onSortir(AdapterDialog.LineDialog lineDialog) {
        // The chosen dialog line is not read here; the list is simply reloaded with the current
        // query.
        isiList(queryNewText, true);
    }

    public static class FragTabTask extends RvTask {
        public FragTabTask(FragTab fragTab) {
            // refreshLayout is assigned only in onCreateView, so a task built before the view
            // exists receives null.
            super(fragTab.refreshLayout);
        }
    }

    /**
     * Called from the three-argument onCreateView after kolomVal1 and kolomVal2 are set. The
     * returned view is then searched for swipeLayout.
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);
}
