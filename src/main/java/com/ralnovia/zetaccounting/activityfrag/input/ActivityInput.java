/*
 * Shows an input screen for the table named by the "namaTab" extra, and edits an existing record
 * when an "id" extra is present. onCreate builds the TabInfo and the sort menu first. A background
 * task then decides whether the record spans several rows, sets the checkbox from that, and only
 * afterwards places the input fragment. The checkbox switches between the table's two fragments,
 * and each switch re-runs fragment placement, the floating quick-add buttons and the options menu
 * visibility. Sort clicks and the OK item are forwarded to the current fragment by casting it.
 * Tables that are not free get a purchase prompt instead of any of this.
 */
package com.ralnovia.zetaccounting.activityfrag.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentTransaction;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Scanner.DialogScanner;
import com.ralnovia.zetaccounting.adapter.AdapterDialog;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.rvmenu.RvMenu;
import com.ralnovia.zetaccounting.rvtool.rvmenu.SortMenu;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.util.ArrayList;

/**
 * Implements the sort listener so that choosing a sort order reloads the list in the second
 * fragment.
 */
public class ActivityInput extends ActUtama implements SortMenu.OnSortClickListener {

    public MaterialSearchView searchView;
    private FloatingActionMenu fam;
    private CheckBox chFrag;
    private Button btnExpand;
    private FragUtama frag;
    private Menu menu;
    private ArrayList<FloatingActionButton> fab;
    private TabInfo tabInfo;
    /**
     * Id of the record being edited, taken from the "id" extra; null means a new entry, which
     * isEditMode tests.
     */
    private String oldId;
    private RvMenu rvMenu;
    private SortMenu sortMenu;

    public Button getBtnExpand() {
        return btnExpand;
    }

    public String getOldId() {
        return oldId;
    }

    public RvMenu getRvMenu() {
        return rvMenu;
    }

    /**
     * Must run after tabInfo, rvMenu and chFrag are set, because initFrag and initFab read all
     * three. The "id" bundle is attached after commit, which only schedules the transaction, so
     * the fragment gets its arguments before it starts.
     */
    private void tampilFragInput() {
        initFrag();
        initFab();
        if (tabInfo.isFree()) {
            if (frag != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragLayInput, frag);
                transaction.commit();

                Metode.logAnalytics(frag);

                if (isEditMode()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getOldId());
                    frag.setArguments(bundle);
                    setTitle(R.string.capEdit);
                } else {
                    setTitle(R.string.capInput);
                }
            }
        } else {
            Aplikasi.sudahDibeli(this, getToolbar());
        }
    }

    private void initMenu() {

        // Both extras are only logged here; getExtras() is assumed to be non-null, as in onCreate.
        String kolomPkTabData = getIntent().getExtras().getString("kolomPkTabData");
        String foreignKeyValue = getIntent().getExtras().getString("foreignKeyValue");
        Tos.cekError("fkValue : " + foreignKeyValue + " > " + kolomPkTabData);
        rvMenu = new RvMenu(this, tabInfo);
        sortMenu = rvMenu.getSortMenu();
        sortMenu.setOnSortClickListener(this);
        // Only sorting is offered in this screen, so the group and filter parts of the menu are
        // hidden.
        rvMenu.setGroupVisibility(View.GONE);
        rvMenu.setFilterVisibility(View.GONE);
        isiMenuSort();
    }

    private void initFrag() {

        // Example: if fragIn2 exists and the box is checked, the list fragment is used; if fragIn2
        // is null or the box is unchecked, the form fragment is used.
        frag = (tabInfo.fragIn2() == null || !chFrag.isChecked()) ? tabInfo.fragIn() : tabInfo.fragIn2();

        // set visibility rv menu
        int visibility = View.GONE;
        // Requires both checked and visible: a multi-row edit forces the box checked but hidden,
        // so the list fragment shows without the sort menu.
        if (chFrag.isChecked() && chFrag.getVisibility() == View.VISIBLE) {
            visibility = View.VISIBLE;
        }
        rvMenu.setVisibility(visibility);
    }

    private void initFab() {
        ArrayList<ForeignKey> list = tabInfo.fk();
        // The quick-add menu appears only when the table has foreign keys and the list fragment is
        // active.
        if (list != null && chFrag.isChecked()) {
            fam.setVisibility(View.VISIBLE);
            ArrayList<ForeignKey> list2 = new ArrayList<>();
            for (int i = 0; i < tabInfo.fk().size(); i++) {
                String namaTab = list.get(i).getTabData().namaTab();
                // Customer, supplier and kas tables are never offered as quick-add buttons.
                boolean bKecualiKategori = !namaTab.equals("datacustomer") && !namaTab.equals("datasupplier") && !namaTab.equals("kas");
                if (bKecualiKategori)
                    list2.add(list.get(i));
            }
            // source list2 bisa saja memiliki jumlah item lebih banyak dari fab,
            // jadi dibutuhkan cek panjang array (jumlah item)
            for (int i = 0; i < list2.size() && fab.size() > i; i++) {
                // Example with three buttons: five filtered keys fill all three and the extra two
                // are dropped; one key fills button 1, and buttons 2 and 3 are hidden by the loop
                // below.
                setFabItem(fab.get(i), list2.get(i).getTabData());
            }
            // set visibility == GONE sisa fab
            if (fab.size() > list2.size()) {
                for (int i = list2.size(); i < fab.size(); i++) {
                    fab.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            fam.setVisibility(View.GONE);
        }
    }

    private void isiMenuSort() {
        AdapterDialog.LineDialog sort1 = sortMenu.sortAwal();
        AdapterDialog.LineDialog sort2 = sortMenu.sort01();
        AdapterDialog.LineDialog sort3 = sortMenu.sort10();
        AdapterDialog.LineDialog sort4 = sortMenu.sortAz();
        AdapterDialog.LineDialog sort5 = sortMenu.sortZa();
        sortMenu.setListSort(sort1, sort2, sort3, sort4, sort5);
        sortMenu.getSort(3).setSelected(true);
    }

    /**
     * A null table hides the button. Otherwise a click first closes the menu with animation, then
     * opens the add screen for that table.
     */
    private void setFabItem(final FloatingActionButton fab, final TabInfo tabFab) {
        if (tabFab == null) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
            fab.setImageResource(tabFab.iconRes());
            fab.setLabelText(getString(R.string.capTambahkanBaru) + tabFab.getTitle());
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fam.toggle(true);
                    tampilActFab(tabFab);
                }
            });
        }
    }

    private void setListener() {
        // The listener is attached after setTampilanAwal has called setChecked, so the initial
        // check does not load the fragment a second time. A hidden box gets no listener.
        if (chFrag.getVisibility() == View.VISIBLE) {
            chFrag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    tampilFragInput();
                    setOptionMenu();
                }
            });
        }
    }

    /**
     * Called from onCreateOptionsMenu and after each checkbox change. Until the menu exists, menu
     * is null, and the exception is caught with the items left as they are.
     */
    private void setOptionMenu() {
        // set visiblity option menu cari dan ok
        try {
            MenuItem menuItemCari = menu.findItem(R.id.miCari);
            MenuItem menuItemScan = menu.findItem(R.id.miScan);
            MenuItem menuItemOKIn = menu.findItem(R.id.miOk);
            // Form fragment: only OK is shown, and only when editing. List fragment: search and
            // scan are shown, and OK is hidden.
            if (tabInfo.fragIn2() == null || !chFrag.isChecked()) {
                menuItemOKIn.setVisible(isEditMode());
                menuItemCari.setVisible(false);
                menuItemScan.setVisible(false);
            } else {
                menuItemOKIn.setVisible(false);
                menuItemCari.setVisible(true);
                menuItemScan.setVisible(true);
            }
        } catch (Exception e) {
        }
    }

    private void setSwitchText() {
        // input pendapatan, jadi capGunakan + capDaftarPend

        if (tabInfo.namaTab().equals("pendapatan")) {
            String string = getString(R.string.capGunakan) + getString(R.string.capDaftarPend);
            chFrag.setText(string);
        } else {
            chFrag.setText(getString(R.string.capGunakanKeranjang));
        }
    }

    private void setTampilanAwal() {

        new BackgroundTask(this) {
            boolean isMultiTrx;

            @Override
            protected void doInBackground() {

                // cek apakah field group for count tabInfo sama seperti field pk
                boolean isFieldPkKolomSama = tabInfo.pk().getKolom().equals(tabInfo.getKolomGroupForCount().getKolom());
                isMultiTrx = true;
                // New entries are never multi-row; the query runs only when editing.
                if (!isEditMode() || isFieldPkKolomSama) {
                    isMultiTrx = false;
                } else {
                    // cek kesamaan jumlah dengan field group in count
                    String query = GetQuery.selectLike(
                            tabInfo,
                            tabInfo.pk(),
                            tabInfo.getKolomGroupForCount(),
                            getOldId());
                    Hasil c = DbResult.rawQuery(query);
                    // Example: three stored rows matching the old id on the group column give a
                    // count of 3, so isMultiTrx is true.
                    isMultiTrx = c.getCount() > 1;
                }
            }

            @Override
            protected void onFinish() {
                // Examples: a single-row edit shows the box unchecked (form); a multi-row edit
                // hides it but checks it (list forced); a new entry with fragIn2 shows it checked.
                int visibility = (tabInfo.fragIn2() == null || isMultiTrx) ? View.GONE : View.VISIBLE;
                chFrag.setVisibility(visibility);
                chFrag.setChecked(isMultiTrx || (!isEditMode() && tabInfo.fragIn2() != null));

                // The fragment is placed only here, after the row check, so it matches the
                // checkbox state decided above.
                tampilFragInput();
                setListener();
                Aplikasi.tampilIaOnCreate();
            }
        }.execute("ai.sta");

    }

    private void tampilActFab(TabInfo tabFab) {
        Tampil.actFab(tabFab, this);
    }

    public boolean isEditMode() {
        return getOldId() != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        searchView = (MaterialSearchView) findViewById(R.id.searchViewAct);

        // set tombol fab
        fam = (FloatingActionMenu) findViewById(R.id.famInput);
        chFrag = (CheckBox) findViewById(R.id.chFrag2Input);
        btnExpand = (Button) findViewById(R.id.btnExpadActInput);
        fab = new ArrayList<>();
        fab.add((FloatingActionButton) findViewById(R.id.fabInput1));
        fab.add((FloatingActionButton) findViewById(R.id.fabInput2));
        fab.add((FloatingActionButton) findViewById(R.id.fabInput3));

        String namaTAb = getIntent().getExtras().getString("namaTab");
        oldId = getIntent().getExtras().getString("id");

        // tabInfo must exist before initMenu, because RvMenu is built from it.
        tabInfo = TabInfo.tabInfo(this, namaTAb);
        initMenu();
        setMessageView();
        initToolbar_lama();
        setSubtitle(tabInfo.getTitle());

        if (tabInfo.isFree()) {
            setSwitchText();
            setTampilanAwal();
        } else {
            Aplikasi.sudahDibeli(this, searchView);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The scan result is copied into the search view for every returned result, whatever the
        // request code.
        String hasilScanner = MetStr.getHasilScanner(this, requestCode, resultCode, intent);
        Metode.setSearchViewQuery(searchView, hasilScanner);

        // In edit mode a new fragment would copy the stored transaction over the edits, and the
        // old one would then empty the edit table.
        if (requestCode == 2 && !isEditMode()) {
            tampilFragInput();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For tables that are not free the menu is not inflated, this.menu stays null, and super
        // receives null.
        if (tabInfo.isFree()) {
            this.menu = menu;
            getMenuInflater().inflate(R.menu.menu_input, menu);
            MenuItem menuItem = menu.findItem(R.id.miCari);
            searchView.setMenuItem(menuItem);
            setOptionMenu();
        }
        return super.onCreateOptionsMenu(this.menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.miCal:
                DialogKalkulator dialogKalkulator = new DialogKalkulator(ActivityInput.this, null);
                return true;
            case R.id.miScan:
                DialogScanner dScanner = new DialogScanner(this, searchView);
                dScanner.show();
                return true;
            case R.id.miTab:
                Tampil.actTab(this, tabInfo);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        // OK saves through FragIn1.tambahDb. If the current fragment is the list fragment, the
        // cast throws and is caught, so nothing is saved.
        try {
            if (id == R.id.miOk && tabInfo.isFree())
                ((FragIn1) frag).tambahDb();
        } catch (Exception e) {
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every exit, including the home button, so the caller cannot tell a
        // save from a cancel.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onSortClick(int index, AdapterDialog.LineDialog ld) {
        // menangkap sort menu selected item disini
        try {
            // Reloads the list with the current search text, which applies the newly chosen order.
            FragIn2 fragIn2 = (FragIn2) frag;
            fragIn2.isiList(fragIn2.getNewText(), true);
        } catch (Exception e) {
        }
    }
}
