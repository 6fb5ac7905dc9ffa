/*
 * Shows every accounting table grouped by category in a RecyclerView. It is used either for
 * browsing or, when the launching intent carries the boolean extra "import", for choosing a table
 * to import data into. onCreate reads the mode and sets the subtitle, then setRv builds the nine
 * group objects and the adapter inside an RvTask and attaches the adapter in the task's finish
 * listener. onActivityResult passes import results to the adapter and otherwise refreshes the row
 * counts.
 */
package com.ralnovia.zetaccounting.daftarTabel;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupBeban;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupLainnya;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupPembelian;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupPenghasilan;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupPersediaan;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupPersediaanAwal;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupPrive;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupRetur;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupTrxKas;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActDaftarTabel extends ActUtama {

    private AdapterDaftarTabel adapter;
    private RecyclerView rv;
    /**
     * Import mode flag, read once in onCreate and passed to the adapter; it also gates the import
     * branch in onActivityResult.
     */
    private boolean isImport = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);

        rv = findViewById(R.id.rv);

        // Init Toolbar
        initToolbar_lama(); // View Toolbar

        // Log Analytics
        Metode.logAnalytics(this);

        // Import Tabel
        try {
            // getExtras returns null when the intent has no extras, so the exception is swallowed
            // and the screen stays in browse mode.
            isImport = getIntent().getExtras().getBoolean("import");
        } catch (Exception e) {
        }

        if (isImport) setSubtitle(R.string.capImportTabel);
        else setSubtitle(R.string.capDaftarTabel);

        // Rv Adapter
        setRv();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 4 while in import mode goes to the import. The
        // adapter stays null until the task's background step has assigned it, hence the null
        // checks in both branches.
        if (requestCode == 4 && resultCode == RESULT_OK && isImport) {
            if (adapter != null) adapter.importDataToDb(data);

        } else if (adapter != null) {
            adapter.setJumlah();
            adapter.notifyDataSetChanged();
        }
    }

    private void setRv() {
        RvTask task = new RvTask(this);
        task.setInBackgroundListener(new RvTask.InBackgroundListener() {

            @Override
            public void doInBackground() {

                // The groups are built in the background listener together with the adapter, whose
                // constructor already counts each table's rows. The argument order below sets the
                // order of groups on screen, and in import mode the adapter reverses it.
                GroupPenghasilan groupPenghasilan = new GroupPenghasilan(ActDaftarTabel.this);
                GroupPembelian groupPembelian = new GroupPembelian(ActDaftarTabel.this);
                GroupPrive groupPrive = new GroupPrive(ActDaftarTabel.this);
                GroupBeban groupBeban = new GroupBeban(ActDaftarTabel.this);
                GroupTrxKas groupTrxKas = new GroupTrxKas(ActDaftarTabel.this);
                GroupPersediaanAwal groupPersediaanAwal = new GroupPersediaanAwal(ActDaftarTabel.this);
                GroupPersediaan groupPersediaan = new GroupPersediaan(ActDaftarTabel.this);
                GroupLainnya groupLainnya = new GroupLainnya(ActDaftarTabel.this);
                GroupRetur groupRetur = new GroupRetur(ActDaftarTabel.this);

                // Set Adapter
                adapter = new AdapterDaftarTabel(ActDaftarTabel.this,
                        isImport,
                        groupPenghasilan,
                        groupPembelian,
                        groupRetur,
                        groupPrive,
                        groupBeban,
                        groupTrxKas,
                        groupPersediaanAwal,
                        groupPersediaan,
                        groupLainnya
                );
            }
        });

        task.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                // The adapter field is assigned in doInBackground, and it is attached here in the
                // finish listener rather than there.
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(ActDaftarTabel.this));
            }
        });

        task.execute("ADT");
    }

}
