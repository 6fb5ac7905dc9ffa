/*
 * Shows live search results for one table in a ListView as the user types in a MaterialSearchView,
 * and passes a tapped row to a subclass. The constructor reads the table's search columns once.
 * Each text change then builds a select over those columns and runs it through DbResult. From the
 * callback it converts each row by column type and replaces the list adapter. The id passed to
 * onItemClick is the tapped row's first search column, stored in imageId in the same order as the
 * adapter rows.
 */
package com.ralnovia.zetaccounting.searchview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.adapter.AdapterSearchView3Item;
import com.ralnovia.zetaccounting.data.BarisTab;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public abstract class SearchViewTextListener implements MaterialSearchView.OnQueryTextListener{

    private final Context context;
    private final TabInfo tabInfo;
    private String[] listKolom,listType;//sekaligus untuk query select
    private String[] listCap;
    /**
     * Rebuilt on every query result, one entry per row in adapter order, so a list position
     * indexes it directly.
     */
    private ArrayList<String> imageId;//sebagai pengganti image
    private ListView listView;

    /**
     * init must run before any text change, because isiListSearchView reads the arrays it fills;
     * listView is dereferenced by setListViewListener here, so it cannot be null at construction
     * even though the result callback checks it.
     */
    public SearchViewTextListener(Context context, TabInfo tabInfo, ListView listView){
        this.tabInfo=tabInfo;
        this.context=context;
        this.listView=listView;
        init();
        setListViewListener();
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        return  false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke issues a fresh query; returning true marks the change as handled.
        isiListSearchView(newText);
        return true;
    }

    private void init(){
        ArrayList<KolomInfo> list=tabInfo.kolomSearch().getAll();
        // The three arrays are parallel in kolomSearch() order. A null list leaves all three null.
        listKolom=get(KolomInfo.TABKOLOM,list);
        listType=get(KolomInfo.TYPE,list);
        listCap=get(KolomInfo.CAP,list);
    }

    /**
     * Results arrive later in DbResult.onResult, so the adapter is replaced from that callback
     * rather than when this method returns.
     */
    private void isiListSearchView(String newText){
        final ArrayList<BarisTab> arrayTabList = new ArrayList<>();

        if (listKolom != null && listKolom.length>0){
            String kolomQuery=GetQuery.kolomSelect(listKolom);
            String query=GetQuery.select(tabInfo,kolomQuery);

            // A null text selects all rows unfiltered; any non-null text, including an empty one,
            // goes through selectFilter.
            if (newText != null){
                query=GetQuery.selectFilter(tabInfo,newText,kolomQuery);
            }
            DbResult dbResult=new DbResult(context,query) {
                @Override
                protected void onResult(Hasil[] dataHasil) {

                    // Only the first result set of the callback is read.
                    Hasil hasil=dataHasil[0];
                    ArrayList<String[]> dataAll=new ArrayList();
                    imageId=new ArrayList<>();
                    if (hasil.getCount() > 0) {
                        while (hasil.moveToNext()) {
                            // Column i of the cursor matches listType[i] because the select lists
                            // the columns in listKolom order; for example a DOUBLE column yields
                            // the money-formatted text and a FLOAT column its plain decimal
                            // string.
                            int jumKolom=listKolom.length;
                            String[] data = new String[jumKolom];
                            for (int i = 0; i < jumKolom; i++) {
                                if (listType[i].equals("DOUBLE")){
                                    data[i] = hasil.getLocalDecimal(i).getFormatUangAkt();
                                } else if (listType[i].equals("FLOAT")){
                                    data[i] = hasil.getLocalDecimal(i).toString();
                                } else {
                                    data[i]=hasil.getString(i);
                                }
                            }
                            dataAll.add(data);
                        }
                        for (String[] s : dataAll) {
                            BarisTab listModel = new BarisTab(s);
                            arrayTabList.add(listModel);
                            // s[0] is the first search column, which becomes the id handed to
                            // onItemClick.
                            imageId.add(s[0]);
                        }
                    }else {
                        // The empty-table notice appears only for the unfiltered query; a filter
                        // that matches nothing just shows an empty list.
                        if (newText == null){
                            Tos.tabCariKosong(context,tabInfo);
                        }
                    }
                    // The adapter is set even when no rows came back, so stale results from the
                    // previous text are cleared.
                    AdapterSearchView3Item adapterListView = new AdapterSearchView3Item(context,
                            arrayTabList,imageId);
                    if (listView != null) {
                        listView.setAdapter(adapterListView);
                    }

                }
            };
        }else {
            // With no search columns, no query is run and only an error message naming the table
            // is emitted.
            Tos.cekError("SearchViewListener null : " + tabInfo.getTitle());
        }

    }
    /**
     * Returns one attribute per KolomInfo in list order, so calls for different attributes stay
     * index-aligned; a null list gives null.
     */
    private String[] get(int attribute,ArrayList<KolomInfo> list) {
        if (list != null) {
            String[] hasil = new String[list.size()];
            int i = 0;
            for (KolomInfo kolomInfo : list) {
                hasil[i] = kolomInfo.get(attribute);
                i++;
            }
            return hasil;
        } else {
            return null;
        }
    }

    private  void setListViewListener(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes imageId as the adapter does, since rows and ids were
                // appended together; the list is hidden after the subclass handles the tap.
                SearchViewTextListener.this.onItemClick(i,imageId.get(i));

                listView.setVisibility(View.GONE);
            }
        });

    }

    //============= ABSTRAK ===================
    protected abstract void onItemClick(int pos,String id);
}
