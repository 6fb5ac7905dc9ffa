/*
 * Shows a shopping-cart style list of pending transaction lines and lets the user search them,
 * change quantities and go to checkout. Subclasses supply the transaction table, the item table
 * and a configured LineTrans; isiList runs LineTrans's query in a BackgroundTask and binds the
 * rows to a new AdapterTransit. The current adapter's executeUpdate is called before every reload,
 * before checkout and on pause. The checkout screen's result is passed back to this activity's
 * caller, or else the list is reloaded with the last search text.
 */
package com.ralnovia.zetaccounting.activityutama;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Scanner.DialogScanner;
import com.ralnovia.zetaccounting.adapter.adapterinput.AdapterTransit;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.CartTrx2.DataTransit2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public abstract class ActTransit extends ActUtama {



    /**
     * Public so that other classes can reach the checkout button and the total label.
     */
    public Button btnCheckOut;
    public TextView tvJum;
    private MaterialSearchView searchView;
    protected ProgressBar progress;
    protected RecyclerView rv;
    /**
     * Last search text passed to isiList; it is reused when the list is reloaded after the
     * checkout screen returns.
     */
    private String newText;
    private DialogKalkulator kalkulator;
    /**
     * Read from the launching intent's "tableType" extra and passed on to the checkout screen.
     */
    private String tableType;
    private AdapterTransit adapter;






    /**
     * Builds and runs one select over the transit table and turns each row into a DataTransit2.
     * Every column is optional: only the columns given through setters are selected, and any
     * column left unset reads back as null or as an empty LocalDecimal.
     */
    public static class LineTrans {
        private final TabInfo tabTransit;
        private TabInfo tabItem;
        private KolomInfo kolomItemId;
        private KolomInfo kolomTrxId;
        private KolomInfo kolomNama;
        private KolomInfo kolomQTrx;
        private KolomInfo kolomJumTrx;
        private KolomInfo kolomJenis;
        private KolomInfo kolomModal;
        private KolomInfo kolomStok;
        private KolomInfo kolomHarsat;
        private int indexTrxId;
        private int indexItemId;
        private int indexNama;
        private int indexQTrx;
        private int indexJumTrx;
        private int indexJenis;
        private int indexModal;
        private int indexStok;
        private int indexHarsat;
        private ArrayList<KolomInfo> kolomSelect;
        /**
         * Result cache for getList; once set, either by setList or by the first query, it is not
         * queried again.
         */
        private ArrayList<DataTransit2> list;
        /**
         * Search text for the LIKE filter; it must be set before the first getList call to have
         * any effect.
         */
        private String newText;
        /**
         * Cursor of the last query, read through the index fields by getString and
         * getLocalDecimal.
         */
        private Hasil hasil;



        //constructor
        public LineTrans(TabInfo tabTransit, TabInfo tabItem) {
            this.tabTransit = tabTransit;
            this.tabItem = tabItem;
        }

        //getter setter

        public void setKolomTrxId(KolomInfo kolomTrxId) {
            this.kolomTrxId = kolomTrxId;
        }
        public void setKolomItemId(KolomInfo kolomItemId) {
            this.kolomItemId = kolomItemId;
        }
        public void setKolomNama(KolomInfo kolomNama) {
            this.kolomNama = kolomNama;
        }
        public void setKolomQTrx(KolomInfo kolomQTrx) {
            this.kolomQTrx = kolomQTrx;
        }
        public void setKolomJumTrx(KolomInfo kolomJumTrx) {
            this.kolomJumTrx = kolomJumTrx;
        }
        public void setKolomJenis(KolomInfo kolomJenis) {
            this.kolomJenis = kolomJenis;
        }
        public void setKolomModal(KolomInfo kolomModal) {
            this.kolomModal = kolomModal;
        }
        public void setKolomStok(KolomInfo kolomStok) {
            this.kolomStok = kolomStok;
        }
        public void setKolomHarsat(KolomInfo kolomHarsat) {
            this.kolomHarsat = kolomHarsat;
        }
        public void setNewText(String newText) {
            this.newText = newText;
        }
        public void setList(ArrayList<DataTransit2> list) {
            this.list = list;
        }

        /**
         * Appends a non-null column and returns its position in the select list; a null column is
         * skipped and gets -1, so the positions stay packed. For example, with no trx id column,
         * the item id gets 0 and the name gets 1.
         */
        private int addKolomAndGetIndex(KolomInfo kolomInfo) {
            int index = -1;
            if (kolomInfo != null) {
                index = kolomSelect.size();
                kolomSelect.add(kolomInfo);
            }

            return index;
        }

        public KolomInfo getKolomQTrx() {
            return kolomQTrx;
        }
        public KolomInfo getKolomJumTrx() {
            return kolomJumTrx;
        }


        /**
         * Rebuilds the select list and sets every index field as a side effect, so it must run
         * before any row is read; initList calls it while building the query. The order of calls
         * here fixes the column order of the result.
         */
        private KolomInfo[] getKolomSelect() {
            kolomSelect = new ArrayList<>();
            indexTrxId = addKolomAndGetIndex(kolomTrxId);
            indexItemId = addKolomAndGetIndex(kolomItemId);

            indexNama = addKolomAndGetIndex(kolomNama);

            indexQTrx = addKolomAndGetIndex(kolomQTrx);
            indexJumTrx = addKolomAndGetIndex(kolomJumTrx);

            indexJenis = addKolomAndGetIndex(kolomJenis);
            indexModal = addKolomAndGetIndex(kolomModal);
            indexStok = addKolomAndGetIndex(kolomStok);
            indexHarsat = addKolomAndGetIndex(kolomHarsat);


            KolomInfo[] listKolom = new KolomInfo[kolomSelect.size()];

            for (int i=0; i < kolomSelect.size(); i++) {
                listKolom[i] = kolomSelect.get(i);
            }
            return listKolom;
        }

        /**
         * Lazy: the query runs only on the first call, and later calls return the same list.
         */
        public ArrayList<DataTransit2> getList() {
            if (list == null) {
                initList();
            }
            return list;
        }

        /**
         * An index of -1 marks a column that was not selected; it yields null without touching the
         * cursor.
         */
        private String getString(int index) {
            String value = null;
            if (index >= 0) {
                value = hasil.getString(index);
            }
            return value;
        }

        /**
         * An unselected column yields a fresh LocalDecimal instead of null, so callers can use the
         * value without a null check.
         */
        private LocalDecimal getLocalDecimal(int index) {
            LocalDecimal value = new LocalDecimal();
            if (index >= 0) {
                value = hasil.getLocalDecimal(index);
            }
            return value;
        }

        private void initList() {
            // The company filter is always applied; the search filter is added only for non-null,
            // non-empty text.
            ArrayList<String> whereList = new ArrayList<>();
            whereList.add(GetQuery.filterPerusahaanid(tabTransit));
            if (newText != null && ! newText.isEmpty()) {
                whereList.add(GetQuery.filterLikeSearch(tabTransit,newText));
            }
            // Sorts by name when that column is set, otherwise by item id, and otherwise leaves
            // the order unsorted.
            String orderBy = "";
            if (kolomNama != null) {
                orderBy = " order by " + kolomNama.getTabKolom();
            } else if (kolomItemId != null) {
                orderBy = " order by " + kolomItemId.getTabKolom();
            }
            String kolomSelect = GetQuery.kolomSelect(getKolomSelect());
            String where = GetQuery.whereAnd(whereList);
            String query = "select " + kolomSelect + " from " +
                    tabTransit.namaTabJoin() + where + orderBy;
            Tos.cekError("querySelectTransit : " + query);

            list = new ArrayList<DataTransit2>();
            hasil = DbResult.rawQuery(query);
            while (hasil.moveToNext()) {

                String trxId = getString(indexTrxId);
                String itemId = getString(indexItemId);
                String nama = getString(indexNama);


                String jenis = getString(indexJenis);
                LocalDecimal qTrx = getLocalDecimal(indexQTrx);
                LocalDecimal jumTrx = getLocalDecimal(indexJumTrx);

                LocalDecimal modal = getLocalDecimal(indexModal);
                LocalDecimal qStok = getLocalDecimal(indexStok);

                LocalDecimal hargaJual = getLocalDecimal(indexHarsat);

                // Amounts read from the database are stored as the initial quantity and total,
                // through setqTrxAwal and setJumTrxAwal.
                DataTransit2 dataTransit = new DataTransit2(trxId, itemId, nama);
                dataTransit.setqTrxAwal(qTrx);
                dataTransit.setJumTrxAwal(jumTrx);


                dataTransit.setKet1(jenis);
                dataTransit.setTotalModal(modal);
                dataTransit.setqStok(qStok);
                dataTransit.setHarga(hargaJual);

                list.add(dataTransit);


            }
        }

    }




    /**
     * Base table of the transaction; tabTransit sets a table type on the object this returns.
     */
    public  abstract TabInfo tabTrx();
    protected abstract TabInfo tabItem();
    /**
     * Must return a LineTrans with its columns set and the given search text applied; isiList
     * calls it on the background side.
     */
    protected abstract LineTrans lineTrans(String newText);


    /**
     * Each call returns a new listener that opens the quantity dialog of whichever adapter is
     * current at click time.
     */
    public AdapterTransit.OnQtyClickListener onQtyClickListener () {
        return new AdapterTransit.OnQtyClickListener() {
            @Override
            public void onClick(int position, AdapterTransit.ViewHolder holder) {
                adapter.tampilDialogQTrx(position, holder);
            }
        };
    }

    public TabInfo tabTransit() {
        TabInfo tab = tabTrx();
        // With no table type, "keranjang_" is used.
        tab.setTableType(
                (tableType == null) ? "keranjang_" : tableType
        );
        return tab;
    }

    public AdapterTransit getAdapter() {
        return adapter;
    }

    /**
     * Runs the adapter's executeUpdate first so that the checkout screen sees the latest
     * quantities. It then starts that screen with request code 9, which onActivityResult checks.
     * If the table has no checkout activity, nothing is started.
     */
    private void checkOut() {
        new BackgroundTask(this) {
            @Override
            protected void doInBackground() {
                AdapterTransit adapter = (AdapterTransit) rv.getAdapter();
                if (adapter != null) {
                    adapter.executeUpdate();
                }
            }

            @Override
            protected void onFinish() {

                Class actCheckOut = tabTrx().actCheckOut();
                Intent intent;
                if (actCheckOut != null) {
                    intent = new Intent(ActTransit.this, actCheckOut);
                    intent.putExtra("tableType",tableType);
                    startActivityForResult(intent,9);
                }
            }
        }.execute("actTransit.checkOut");

    }

    /**
     * Reloads the list for the given search text; the search box calls it on every keystroke and
     * onActivityResult calls it after checkout returns.
     */
    protected void isiList(String newText) {
        this.newText = newText;


        new BackgroundTask(this, progress) {
            LineTrans trans;

            {
                // Gives trans a value from the moment the task is built; doInBackground replaces
                // it with the subclass's configured instance.
                trans = new LineTrans(tabTransit(), tabItem());
            }
            @Override
            protected void doInBackground() {
                // Runs executeUpdate on the adapter being replaced before the requery, so the new
                // rows reflect the latest quantities.
                AdapterTransit adapterLama = (AdapterTransit) rv.getAdapter();
                if (adapterLama != null) {
                    adapterLama.executeUpdate();
                }
                trans = lineTrans(newText);
                // Runs the query here, on the background side, so that onFinish only builds views.
                trans.getList();
            }

            @Override
            protected void onFinish() {
                ActTransit activity = ActTransit.this;
                adapter = new AdapterTransit(activity, trans);
                adapter.setOnQtyClickListener(onQtyClickListener());


                // The empty message appears only on a load without search text. A search that
                // finds nothing, including an empty string from the search box, stays silent.
                if (adapter.getItemCount() == 0 && newText == null) {
                    Tos.Long(activity,"Data"+ getString(R.string.msgKosong));
                }
                adapter.setTotal();

                rv.setAdapter(adapter);
                LinearLayoutManager llm = new LinearLayoutManager(activity);
                rv.setLayoutManager(llm);
            }
        }.execute("actTransJual");



    }

    private void setListener() {
        btnCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkOut();
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the search view; the list has already
                // been refreshed on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                isiList(s);
                return true;
            }

        });
    }

    /**
     * The first call only constructs the dialog; later calls show the same instance again.
     */
    private void tampilCal() {
        if (kalkulator == null) {
            kalkulator = new DialogKalkulator(this, null);
        } else {
            kalkulator.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keranjang_jual2);

        btnCheckOut = (Button) findViewById(R.id.btnCheckoutKeranjangJual2);
        rv = (RecyclerView) findViewById(R.id.rvKeranjangJual2);
        searchView = (MaterialSearchView) findViewById(R.id.searchViewAct);
        tvJum = (TextView) findViewById(R.id.tvJumKeranjangJual2);
        progress = (ProgressBar) findViewById(R.id.progress);

        Bundle b = getIntent().getExtras();
        // Expects the launching intent to carry extras with "tableType".
        tableType = b.getString("tableType");

        setTitle(tabTrx().getTitle());
        String strEdit = getString(R.string.capEdit);
        // The "edit_" table type gets an edit prefix on the subtitle; any other type shows the
        // plain cart caption.
        setSubtitle(tableType.equals("edit_") ? strEdit +
                " (" + getString(R.string.capKeranjangBelanja) +")" :
                getString(R.string.capKeranjangBelanja));

        setListener();
        // newText is still null here, so the first load runs without a filter and can show the
        // empty-data message.
        isiList(newText);

        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_cari,menu);

        MenuItem item = menu.findItem(R.id.miCari);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if (id == R.id.miScan) {
            // The scanner is given the search view, so a scanned code can drive the same search as
            // typing.
            new DialogScanner(this,searchView).show();
            return true;
        }
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.miCal) {
            tampilCal();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The checkout result code is always passed on to this activity's caller, even when this
        // screen stays open.
        setResult(resultCode);

        // Result code 1 from request 9 forwards the "ket2" extra and closes the cart. Result code
        // 1 from any other request does nothing more, and any other result code reloads the list
        // with the last search text.
        if (resultCode == 1) {
            if (requestCode == 9) {
                Intent intent = new Intent();
                Bundle b = data.getExtras();
                intent.putExtra("ket2", b.getString("ket2"));

                setResult(resultCode,intent);
                finish();
            }
        } else {
            isiList(newText);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls the adapter's executeUpdate whenever the screen leaves the foreground, so pending
        // edits are stored even if the activity is not resumed.
        new BackgroundTask(this) {
            @Override
            protected void doInBackground() {
                AdapterTransit adapter = (AdapterTransit) rv.getAdapter();
                if (adapter != null) {
                    adapter.executeUpdate();
                }
            }
        }.execute("actTrans.onDestroy");
    }



}
