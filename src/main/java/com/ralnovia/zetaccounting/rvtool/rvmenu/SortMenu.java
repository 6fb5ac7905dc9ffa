/*
 * Lists seven sort choices as LineDialog entries in a DialogRv. When one is picked, its text goes
 * into tvSort and the listener gets the position and entry. The class does no sorting itself; the
 * selected flag on each entry holds the choice, and getSortChecked falls back to the first entry.
 */
package com.ralnovia.zetaccounting.rvtool.rvmenu;

import android.content.Context;
import android.widget.TextView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterDialog;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.dialog.DialogRv;

import java.util.ArrayList;
import java.util.Collections;

public class SortMenu {
    /**
     * Ids of the sort entries, for callers to compare with getSortChecked().getId().
     */
    public static final String SORT_DEFAULT = "sd", SORT_NEW_OLD = "sno", SORT_OLD_NEW = "son", SORT_0_1 = "sv0"
            , SORT_1_0 = "sv1", SORT_A_Z = "saz", SORT_Z_A = "sza";


    private ArrayList<AdapterDialog.LineDialog> listSort;

    private final Context context;
    private final TextView tvSort;

    private OnSortClickListener onSortClickListener;
    public interface OnSortClickListener{
        void onSortClick(int position, AdapterDialog.LineDialog lineDialog);
    }

    public SortMenu(Context context, TextView tvSort) {
        this.context = context;
        this.tvSort = tvSort;
        setListSort();
    }

    public AdapterDialog.LineDialog sortAwal(){
        return new AdapterDialog.LineDialog(SORT_DEFAULT, context.getString(R.string.capUrutAwal));
    }
    public AdapterDialog.LineDialog sortNo(){
        return new AdapterDialog.LineDialog(SORT_NEW_OLD, context.getString(R.string.capUrutTglBaru));
    }
    public AdapterDialog.LineDialog sortOn(){
        return new AdapterDialog.LineDialog(SORT_OLD_NEW, context.getString(R.string.capUrutTglLama));
    }
    public AdapterDialog.LineDialog sort01(){
        return new AdapterDialog.LineDialog(SORT_0_1, context.getString(R.string.capUrutNilaiKecil));
    }
    public AdapterDialog.LineDialog sort10(){
        return new AdapterDialog.LineDialog(SORT_1_0,  context.getString(R.string.capUrutNilaiBesar));
    }
    public AdapterDialog.LineDialog sortAz(){
        return new AdapterDialog.LineDialog(SORT_A_Z, context.getString(R.string.capUrutNamaA));
    }
    public AdapterDialog.LineDialog sortZa(){
        return new AdapterDialog.LineDialog(SORT_Z_A, context.getString(R.string.capUrutNamaZ));
    }

    /**
     * Position indexes the current list, so it changes meaning after setListSort; an out-of-range
     * value throws.
     */
    public AdapterDialog.LineDialog getSort(int position) {
        return listSort.get(position);
    }
    /**
     * With none selected, marks index 0 (SORT_DEFAULT in the default list) as selected and returns
     * it; an empty list throws.
     */
    public AdapterDialog.LineDialog getSortChecked() {
        for (int i = 0; i < listSort.size(); i++) {
            if(listSort.get(i).isSelected()){
                return listSort.get(i);
            }
        }
        listSort.get(0).setSelected(true);
        return listSort.get(0);
    }


    private void setListSort() {
        setListSort(sortAwal(), sortNo(), sortOn(), sort01(), sort10(), sortAz(), sortZa());
    }

    /**
     * Replaces the entries the dialog shows and that positions refer to; the constructor fills all
     * seven in default order.
     */
    public void setListSort(AdapterDialog.LineDialog... listSort) {
        this.listSort = new ArrayList<>();
        Collections.addAll(this.listSort, listSort);
    }
    /**
     * A new dialog is built on each click. The listener runs before tvSort is updated, and both
     * use the clicked position, not the selected flag.
     */
    public void onClick(){
        DialogRv dialog = new DialogRv(context, listSort);
        dialog.setOnAdapterClickListener(new AdapterTab.OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                if (onSortClickListener != null){
                    onSortClickListener.onSortClick(position, listSort.get(position));
                }
                tvSort.setText(listSort.get(position).getText());
            }
        });
        dialog.show();
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }
}
