/*
 * Shows one group of ledger tables as a tappable list, picked by the integer extra "noSubMenu"
 * that the launching intent carries. onCreate reads that code first. isiDaftarTabel then fills
 * tabInfos, title and subTitle from it, and only after that are the toolbar texts set and the
 * RecyclerView adapter built. The adapter gets the isInput flag, which decides whether tapping a
 * table opens its input form or its data view. Every codes except menuBebanAset (6) count as input
 * mode.
 */
package com.ralnovia.zetaccounting.Menu.subMenu;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupRetur;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActivitySubMenu extends ActUtama {
    /**
     * Sub-menu codes matched against noSubMenu in isiDaftarTabel and isInput; a caller passes one
     * of them as the "noSubMenu" extra.
     */
    public static final int penghasilan = 1;
    public static final int pembelian = 2;
    public static final int prive = 3;
    public static final int beban = 4;
    public static final int modalAwal = 5;
    public static final int menuBebanAset = 6;
    public static final int arusKas = 7, lainnya = 8, retur = 9;
    /**
     * Set once in onCreate; it is 0 when the extras have no "noSubMenu" key, because Bundle.getInt
     * defaults to 0.
     */
    private int noSubMenu;
    private RecyclerView rv;

    private String title, subTitle;
    private ArrayList<TabInfo> tabInfos;

    /**
     * True for 0 and for codes 1 to 5 and 7 to 9, so only menuBebanAset (6) and any code outside 0
     * to 9 give false; for example 6 makes the adapter open the table view instead of the input
     * screen.
     */
    private boolean isInput(){
        return noSubMenu == 0 || noSubMenu == penghasilan || noSubMenu == pembelian ||
                noSubMenu == prive || noSubMenu == beban || noSubMenu == modalAwal ||
                noSubMenu == arusKas || noSubMenu == lainnya ||
                noSubMenu == retur;
    }

    /**
     * Reads tabInfos and noSubMenu, so isiDaftarTabel must already have run; the flag is handed to
     * the adapter before it is attached so the first bind sees it.
     */
    private void setRv() {
        AdapterSubMenu adapter = new AdapterSubMenu(this ,tabInfos);
        adapter.setGoToInput(isInput());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Replaces tabInfos with a fresh list and sets title. For 0 or any unmatched code no case
     * runs, so the list stays empty and title stays null, while 0 still counts as input mode.
     */
    private void isiDaftarTabel() {
        tabInfos = new ArrayList<>();

        switch (noSubMenu){
            case modalAwal:
                title = getString(R.string.capDataAwal);
                tabInfos.add(new TabKas(ActivitySubMenu.this));
                tabInfos.add(new TabPeralatanAwal(ActivitySubMenu.this));
                tabInfos.add(new TabDataProduk(ActivitySubMenu.this));
                tabInfos.add(new TabDataPerlengkapan(ActivitySubMenu.this));
                tabInfos.add(new TabDataCustomer(ActivitySubMenu.this));
                tabInfos.add(new TabDataSupplier(ActivitySubMenu.this));
                break;
            case pembelian:
                title = getString(R.string.capPembelian);
                tabInfos.add(new TabBeliProduk(ActivitySubMenu.this));
                tabInfos.add(new TabBeliPerlengkapan(ActivitySubMenu.this));
                tabInfos.add(new TabBeliPeralatan(ActivitySubMenu.this));
                break;
            case penghasilan:
                title = getString(R.string.capPenghasilan);
                tabInfos.add(new TabPendapatan(ActivitySubMenu.this));
                tabInfos.add(new TabJualProduk(ActivitySubMenu.this));
                break;
            case beban:
                title = getString(R.string.capBebanOperasional);
                tabInfos.add(new TabBebanKas(ActivitySubMenu.this));
                tabInfos.add(new TabBebanProduk(ActivitySubMenu.this));
                tabInfos.add(new TabBebanPerlengkapan(ActivitySubMenu.this));
                // The same table class also appears under menuBebanAset, so it can be reached from
                // either sub-menu.
                tabInfos.add(new TabBebanPeralatanRusak(ActivitySubMenu.this));
                break;
            case prive:
                title = getString(R.string.capPrive);
                tabInfos.add(new TabPriveKas(ActivitySubMenu.this));
                tabInfos.add(new TabPriveProduk(ActivitySubMenu.this));
                break;
            case arusKas:
                title = getString(R.string.capArusKas);
                tabInfos.add(new TabPiutangKas(ActivitySubMenu.this));
                tabInfos.add(new TabTerimaPiutang(ActivitySubMenu.this));
                tabInfos.add(new TabUtangKas(ActivitySubMenu.this));
                tabInfos.add(new TabBayarUtang(ActivitySubMenu.this));
                tabInfos.add(new TabTransferKas(ActivitySubMenu.this));
                break;
            case lainnya:
                title = getString(R.string.capLainnya);
                tabInfos.add(new TabPendapatanJenis(ActivitySubMenu.this));
                break;
            case menuBebanAset:
                title = getString(R.string.capBebanAset);
                tabInfos.add(new TabBebanPeralatanRusak(ActivitySubMenu.this));
                tabInfos.add(new TabPenyusutanPeralatan(ActivitySubMenu.this));
                break;
            // The retur group supplies both its title and its table list, instead of each table
            // being added here.
            case retur:
                GroupRetur groupRetur = new GroupRetur(ActivitySubMenu.this);
                title = groupRetur.title();
                tabInfos.addAll(groupRetur.daftarTabel());
                break;
        }

        // subTitle is only assigned in input mode; for menuBebanAset or an unknown code it stays
        // null when passed to setSubtitle.
        if (isInput()){
            subTitle = getString(R.string.capInput);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        rv = findViewById(R.id.rv);
        // getExtras() returns null when the intent carries no extras, which would make this line
        // throw; the code has to be read before isiDaftarTabel uses it.
        noSubMenu = getIntent().getExtras().getInt("noSubMenu");
        Metode.logAnalytics(this);
        initToolbar_lama();
        // Must run before setTitle, setSubtitle and setRv, which all read the fields it fills.
        isiDaftarTabel();
        setTitle(title);
        setSubtitle(subTitle);
        setRv();
    }
}
