/*
 * Lists cash accounts in a RecyclerView, each row showing id, category, holder name and a value
 * from a column chosen with a spinner, with a total below the list. isiList runs a FragTabTask: in
 * the background it queries the rows and builds the line objects and the adapter, and onFinish
 * attaches the adapter and shows the total. The list is reloaded after a delete, after a spinner
 * change and after results with request codes 3 or 12. An empty table with no search text shows a
 * message and closes the tab.
 */
package com.ralnovia.zetaccounting.akun.kas;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogContextHapus;
import com.ralnovia.zetaccounting.query.QuerySelectTabData;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

import java.util.ArrayList;

public class FragTabKas extends FragTab {

    /**
     * arrayTabList, val and listIdKas are filled in the same loop, so one index points to the same
     * row in all three; tampilDetail relies on this when it maps a clicked position to an id.
     */
    private ArrayList<Line4L2C> arrayTabList;
    private Adapter4L2C adapter;
    private ArrayList<LocalDecimal> val;
    private ArrayList<String> listIdKas;

    private RecyclerView rv;
    private TextView tvJum, tvHelp;
    private Spinner spn;


    @Override
    public void hapus() {
        new DialogContextHapus(FragTabKas.this) {
            @Override
            protected void onSuccsesMethod() {
                // After a successful delete the list is reloaded, which also recomputes the total.
                isiList(getQueryNewText(), true);
            }
        };
    }

    /**
     * Set in onCreateView; isiList reads its columns in the background, so it relies on this field
     * having been set first.
     */
    private TabKas tabKas;

    @Override
    public TabKas tabInfo() {
        return new TabKas(context);
    }

    /**
     * Computes the total with LocalDecimal.getJumlah over val, the values of the rows now listed.
     * It is called only from onFinish, after the background step has refilled val.
     */
    private void isiJumlah() {
        LocalDecimal jum = LocalDecimal.getJumlah(val);
        tvJum.setText(jum.getFormatUangAkt());
    }


    @Override
    public void isiList(String newText, boolean isSearch) {
        FragTabTask nTask = new FragTabTask(this);
        /**
         * Set In background
         */
        nTask.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                // Each run creates new lists instead of clearing the old ones, so the adapter
                // still on screen keeps its own list until onFinish replaces it.
                arrayTabList = new ArrayList<>();
                val = new ArrayList<>();
                listIdKas = new ArrayList<>();

                // The order of these columns gives the cursor indexes 0 to 3 read in the loop
                // below; getKolomVal1() is the column picked in the spinner.
                KolomInfo[] kolomSelect = KolomInfo.getKolomInfos(
                        tabKas.idkas, tabKas.kategori, tabKas.atasnama, getKolomVal1()
                );

                QuerySelectTabData qTab = new QuerySelectTabData(FragTabKas.this) {
                    @Override
                    protected KolomInfo[] kolomSelect() {
                        return kolomSelect;
                    }

                    @Override
                    protected KolomInfo kolomNamaForOrder() {
                        return tabKas.idkas;
                    }

                    @Override
                    protected KolomInfo kolomJumlahForOrder() {
                        return tabKas.jumlah;
                    }
                };
                String query = qTab.tab();

                Hasil c = DbResult.rawQuery(query);
                /**
                 * Jika tab masih kosong
                 */
                if (c.getCount() == 0) {
                    // A null newText means no search is active, so an empty table closes the tab.
                    // With a search, no matches just leaves an empty list.
                    if (newText == null) {
                        Tos.tabKosong(actTab, tabKas);
                        Metode.finishTab(FragTabKas.this);
                    }
                } else {
                    while (c.moveToNext()) {
                        //idkas          0
                        listIdKas.add(c.getString(0));

                        //kategori          1
                        String kategori = c.getString(1);

                        //atasnama        2
                        String atasNama = c.getString(2);

                        //jumlah          3
                        val.add(c.getLocalDecimal(3));

                        // The id just appended becomes both the key of the row and its first line.
                        String id = listIdKas.get(
                                listIdKas.size() - 1
                        );

                        Line4L2C line4L2C = new Line4L2C(id);
                        line4L2C.setL1C1(id);
                        line4L2C.setL2C1(kategori);
                        line4L2C.setL3C1(atasNama);
                        line4L2C.setL4C1(getKolomVal1().getCap());
                        line4L2C.setL4C2(
                                val.get(val.size() - 1)
                                        .getFormatUangAkt()
                        );
                        // pos is the adapter position, and it matches the index into listIdKas.
                        line4L2C.setLayoutListener(new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int pos, Adapter4L2C.ViewHolder holder) {
                                tampilDetail(pos);
                            }
                        });
                        arrayTabList.add(line4L2C);
                    }
                }

                adapter = new Adapter4L2C(FragTabKas.this, arrayTabList);
            }
        });
        /**
         * SetOnFinish
         */
        nTask.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                isiJumlah();
            }
        });

        nTask.execute("FTK");
    }

    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }


    /**
     * Choosing another value column in the spinner reloads the list, so the row values and the
     * total both switch to the new column.
     */
    private void setKolomCustom() {
        customSpinner(spn, tvHelp, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolom, int pos) {
                setKolomVal1(kolom);
                isiList(getQueryNewText(), true);
            }
        });
    }

    /**
     * Opens ActivityItemKas for the clicked account and expects a result, which onActivityResult
     * handles.
     */
    private void tampilDetail(int pos) {
        Tampil.actForResult(this, ActivityItemKas.class, listIdKas.get(pos));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container) {

        View inflat = inflater.inflate(R.layout.fragment_tab_1detail, container, false);
        rv = inflat.findViewById(R.id.rv);
        tvJum = inflat.findViewById(R.id.tvJumDetail1);
        spn = inflat.findViewById(R.id.spnJumDetail1);
        tvHelp = inflat.findViewById(R.id.tvHelpDetail1);
        tabKas = new TabKas(context);

        setKolomCustom();
        // Preselects the spinner item whose caption matches the current value column, so the
        // spinner agrees with the list.
        Metode.setSpinerSelectItem(spn, getKolomVal1().getCap());
        // The context menu on the list gives access to the delete action handled by hapus().
        registerForContextMenu(rv);
        return inflat;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only request codes 3 and 12 with RESULT_OK reload the list, keeping the current
            // search text.
            if (requestCode == 3 || requestCode == 12) {
                isiList(getQueryNewText(), true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
