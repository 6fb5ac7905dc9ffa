/*
 * Offers three grouping choices in a DialogRv and derives, from the selected one, a " group by "
 * clause, the grouping column and a date format. The selection lives in the selected flag of each
 * LineDialog, and getGroupChecked falls back to the first entry. The derived values are computed
 * in the constructor and again after each dialog pick. They are set only when tabInfo and its
 * kolomTgl are both non-null and otherwise stay null.
 */
package com.ralnovia.zetaccounting.rvtool.rvmenu;

import android.content.Context;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterDialog;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.dialog.DialogRv;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

public class GroupMenu {
    /**
     * These ids are what the is* methods and setGroupResult compare against.
     */
    public static final String GROUP_AWAL = "ga", GROUP_HARI ="gd", GROUP_BULAN = "gm" ;
    private ArrayList<AdapterDialog.LineDialog> listGroup;
    private String queryGroupBy;
    private SimpleDateFormat dateFormat;
    private KolomInfo kolomGroup;

    private final TabInfo tabInfo;
    private final KolomInfo kolomTgl;
    private final TextView tvGroup;
    private final Context context;

    private OnGroupClickListener onGroupClickListener;
    public interface OnGroupClickListener{
        void onGroupClick(int position, AdapterDialog.LineDialog lineDialog);
    }

    /**
     * The list must exist before setGroupResult, which reads the selected entry. kolomTgl is
     * final, so it is assigned on both branches.
     */
    public GroupMenu(Context context, TabInfo tabInfo, TextView tvGroup) {
        this.tabInfo = tabInfo;
        this.tvGroup = tvGroup;
        this.context = context;
        setListGroup();
        if(tabInfo != null){
            kolomTgl = tabInfo.kolomTgl();
            setGroupResult();
        } else
            kolomTgl = null;
    }

    public AdapterDialog.LineDialog groupAwal(){
        return new AdapterDialog.LineDialog(GROUP_AWAL, context.getString(R.string.capAturAwal));
    }
    public AdapterDialog.LineDialog groupHari(){
        return new AdapterDialog.LineDialog(GROUP_HARI, context.getString(R.string.capAturHari));
    }
    public AdapterDialog.LineDialog groupBulan(){
        return new AdapterDialog.LineDialog(GROUP_BULAN, context.getString(R.string.capAturBulan));
    }

    /**
     * Returns the first selected entry. When none is selected, it marks index 0 as selected (a
     * side effect) and returns it, which with the default list is GROUP_AWAL. An empty list
     * throws.
     */
    public AdapterDialog.LineDialog getGroupChecked() {
        for (int i = 0; i < listGroup.size(); i++) {
            if(listGroup.get(i).isSelected()){
                return listGroup.get(i);
            }
        }
        listGroup.get(0).setSelected(true);
        return listGroup.get(0);
    }
    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public KolomInfo getKolomGroup() {
        return kolomGroup;
    }


    public String getQueryGroupBy() {
        return queryGroupBy;
    }

    // cek jika group per hari
    public boolean isGroupbyDay() {
        return getGroupChecked().getId().equals(GROUP_HARI);
    }

    // cek jika group per bulan
    public boolean isGroupbyMonth() {
        return getGroupChecked().getId().equals(GROUP_BULAN);
    }

    // cek jika tidak ada group apa apa (default)
    public boolean isGroupByDefault() {
        return getGroupChecked().getId().equals(GROUP_AWAL);
    }


    /**
     * Any id other than GROUP_HARI or GROUP_BULAN, including GROUP_AWAL, still yields a group by
     * clause, here on tabInfo.getKolomGroupForCount() with Values.tglBiasa. The clause text comes
     * from concatenating the KolomInfo, so it depends on its toString().
     */
    private void setGroupResult(){
        if (tabInfo != null) {
            if(kolomTgl != null){
                String groupIdSelected = getGroupChecked().getId();
                if(groupIdSelected.equals(GROUP_HARI)) {
                    KolomInfo tglHari = MetStr.kolomHari(kolomTgl);
                    queryGroupBy = " group by " + tglHari;
                    kolomGroup = tglHari;
                    dateFormat = Values.hari;
                } else if(groupIdSelected.equals(GROUP_BULAN)) {
                    KolomInfo tglBulan = MetStr.kolomBulan(kolomTgl);
                    queryGroupBy = " group by " + tglBulan;
                    kolomGroup = tglBulan;
                    dateFormat = Values.bulan;
                } else {
                    KolomInfo kolomInfo = tabInfo.getKolomGroupForCount();
                    queryGroupBy = " group by " + kolomInfo;
                    kolomGroup = kolomInfo;
                    dateFormat = Values.tglBiasa;
                }
            }
        }
    }

    private void setListGroup(){
        setListGroup(groupAwal(), groupHari(), groupBulan());
    }

    /**
     * Replaces the choices without recomputing queryGroupBy, kolomGroup or dateFormat; those keep
     * their old values until the next dialog pick.
     */
    public void setListGroup(AdapterDialog.LineDialog... listGroup) {
        this.listGroup = new ArrayList<>();
        Collections.addAll(this.listGroup, listGroup) ;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }
    /**
     * setGroupResult reads the selected flags rather than the clicked position, so it relies on
     * the dialog's selection state. It runs before the listener so the listener sees the refreshed
     * group values.
     */
    public void onClick(){
        DialogRv dialog = new DialogRv(context, listGroup);
        dialog.setOnAdapterClickListener(new AdapterTab.OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                setGroupResult();
                if(onGroupClickListener != null){
                    onGroupClickListener.onGroupClick(position, listGroup.get(position));
                }
                tvGroup.setText(listGroup.get(position).getText());
            }
        });
        dialog.show();
    }
}
