/*
 * Shows one group of BBU entries at a time: a spinner lists every group by account name, and a
 * list shows the chosen group's rows. onCreate reads the starting group number, wires the
 * listeners and loads all groups through getDataDb. When that load finishes, the spinner is filled
 * and set to the remembered group, and each spinner selection runs isiList, which builds the rows
 * and passes them to AdapterItemBBU. The fields groupItemBbus, barisBbus and noBBU are shared by
 * these steps and replaced as each load finishes. Tapping an item row opens the table behind that
 * line.
 */
package com.ralnovia.zetaccounting.report.DetailBBU;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.report.databbu.CapBBU;
import com.ralnovia.zetaccounting.report.databbu.DataBbu;
import com.ralnovia.zetaccounting.report.databbu.GroupItemBbu;
import com.ralnovia.zetaccounting.report.databbu.ItemBbu;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActItemBBU extends ActUtama {

    private Spinner spinner;
    private ListView listView;
    /**
     * Null until the first getDataDb load finishes; isiList checks for this before searching it.
     */
    private ArrayList<GroupItemBbu> groupItemBbus;
    /**
     * Rows now on screen, in the same positions as the adapter's, so the click handler indexes
     * this list by the clicked position.
     */
    private ArrayList<BarisBbu> barisBbus;
    /**
     * Group to select after a load: first the number from the intent, then the last group shown,
     * so a reload keeps the user's current group.
     */
    private int noBBU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_bbu);
        listView = findViewById(R.id.lvItemBbu);
        spinner = findViewById(R.id.spnItemBbu);

        initToolbar_lama();
        setTitle(getString(R.string.capNs));
        getToolbar().setVisibility(View.VISIBLE);

        // The launching intent must carry extras containing noBbu; if getExtras() returns null,
        // this line throws.
        noBBU = getIntent().getExtras().getInt("noBbu");
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
        setListner();
        getDataDb();
    }

    private void setListner(){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection rebuilds the list from the text of the selected entry.
                isiList(spinner.getSelectedItem().toString());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BarisBbu baris = barisBbus.get(position);
                int lineid = baris.getLineid();
                String namaTab = CapBBU.namaTab(lineid);
                // Subtotal and total rows carry line id 0 and are not item rows, so only item rows
                // whose line maps to a table react to a tap.
                if(baris.isItem() && namaTab !=null){
                    String kolom = CapBBU.kolomVal1(ActItemBBU.this, lineid);
                    TabInfo info = TabInfo.tabInfo(ActItemBBU.this, namaTab);
                    Tampil.actTab(ActItemBBU.this, info, kolom);
                }
            }
        });
    }

    private void getDataDb(){
        new BackgroundTask(this) {
            @Override
            protected void doInBackground() {
                DataBbu dataBbu = new DataBbu(ActItemBBU.this);
                // Replaces the whole group list; the spinner is refilled from it in onFinish.
                groupItemBbus = dataBbu.getGroupItemBbu();
            }

            @Override
            protected void onFinish() {
                isiSpinner();
                // Reselects the group remembered in noBBU by its account name, so after a reload
                // the same group stays chosen.
                Metode.setSpinerSelectItem(spinner, CapBBU.namaAkun(ActItemBBU.this, noBBU));
            }
        }.execute("AIBBU");
    }

    /**
     * Takes the first group whose title equals namaGroup and builds its rows in this order: plus
     * items, plus subtotal, minus items, minus subtotal, grand total. If no groups are loaded or
     * none matches, the list is left unchanged.
     */
    private void isiList(String namaGroup) {
        ArrayList<BarisBbu> barisBaru = new ArrayList<>();
        if (groupItemBbus != null) {
            GroupItemBbu groupItemBbu = null;
            for (GroupItemBbu itemBbu : groupItemBbus) {
                if (itemBbu.getTitle(this).equals(namaGroup)) {
                    groupItemBbu = itemBbu;
                    break;
                }
            }
            if (groupItemBbu != null) {
                // Java requires locals captured by the anonymous task to be effectively final, and
                // groupItemBbu is reassigned in the loop, hence this copy.
                GroupItemBbu finalGroupItemBbu = groupItemBbu;
                new BackgroundTask(this) {
                    @Override
                    protected void doInBackground() {
                        ArrayList<ItemBbu> plus = finalGroupItemBbu.getPlus();
                        ArrayList<ItemBbu> min = finalGroupItemBbu.getMin();
                        // The grand total is the plus sum less the minus sum; for example, 500 and
                        // 200 give 300.
                        LocalDecimal total = finalGroupItemBbu.getJumPlus().kurang(finalGroupItemBbu.getJumMin());
                        String capTotal = getString(R.string.capTotal);
                        int lineId;
                        LocalDecimal jum;
                        String nama;
                        for (ItemBbu item : plus) {
                            lineId = item.getLineId();
                            // When isD() is true, a plus item shows getD() less getK(), so 100 and
                            // 30 give 70; otherwise the amount is getK() less getD().
                            jum = finalGroupItemBbu.isD()? item.getD().kurang(item.getK()): item.getK().kurang(item.getD());
                            nama = item.getSubTitle();
                            barisBaru.add(new BarisBbu(lineId, jum, nama, BarisBbu.ITEM_PLUS));
                        }
                        // Subtotal rows use line id 0, which the click handler never opens.
                        barisBaru.add(new BarisBbu(0, finalGroupItemBbu.getJumPlus(), capTotal, BarisBbu.JUM_PLUS));
                        for (ItemBbu item : min) {
                            lineId = item.getLineId();
                            // Minus items reverse the order: with isD() true, an item with getD()
                            // 10 and getK() 40 shows 30.
                            jum = !finalGroupItemBbu.isD()? item.getD().kurang(item.getK()): item.getK().kurang(item.getD());
                            nama = item.getSubTitle();
                            barisBaru.add(new BarisBbu(lineId, jum, nama, BarisBbu.ITEM_MIN));
                        }
                        barisBaru.add(new BarisBbu(0, finalGroupItemBbu.getJumMin(), capTotal, BarisBbu.JUM_MIN));
                        barisBaru.add(new BarisBbu(0, total, capTotal, BarisBbu.JUM));
                    }

                    @Override
                    protected void onFinish() {
                        // The field is swapped here together with the new adapter, so click
                        // positions match the rows now shown.
                        barisBbus = barisBaru;
                        AdapterItemBBU adapter = new AdapterItemBBU(ActItemBBU.this, barisBbus);
                        listView.setAdapter(adapter);
                        // Remembers the group just shown, so a later reload reselects it, and puts
                        // its account name in the subtitle.
                        noBBU = finalGroupItemBbu.getNoBbu();
                        setSubtitle(CapBBU.namaAkun(ActItemBBU.this, noBBU));
                    }
                }.execute("AIBBU2");
            }
        }
    }

    /**
     * Spinner entries follow the order of groupItemBbus, one account name per group.
     */
    private void isiSpinner() {
        ArrayList<String> namaB = new ArrayList<>();
        for (GroupItemBbu b : groupItemBbus) {
            namaB.add(CapBBU.namaAkun(this, b.getNoBbu()));
        }
        Metode.isiSpinner(this, spinner, namaB);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 13 reloads all groups; the shown group is restored from noBBU.
        if(requestCode==13)
            getDataDb();
    }
}
