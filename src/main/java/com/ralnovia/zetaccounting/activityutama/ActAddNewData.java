/*
 * Hosts the input fragment of one table so a new record can be added. onCreate reads the "namaTab"
 * extra, resolves its TabInfo and takes the fragment from fragIn. It then flags the fragment with
 * an "isFab" argument and places it in fragLayFabAdd. The options menu opens that table's tab
 * screen or a calculator dialog.
 */
package com.ralnovia.zetaccounting.activityutama;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.ActUtama;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public class ActAddNewData extends ActUtama {
    private TabInfo tabInfo;
    private FragUtama fragAdd;

    private void setFragAdd(){
        // fragIn may return null, which tampilFragFab reports instead of adding anything.
        fragAdd = tabInfo.fragIn();
    }

    private void tampilFragFab(){
        if(fragAdd!=null){
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFab", true);
            // Arguments have to be attached before the fragment is added, because a fragment that
            // is already added and has saved state rejects setArguments.
            fragAdd.setArguments(bundle);
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
            // replace removes whatever fragment the container held before.
            fragmentTransaction.replace(R.id.fragLayFabAdd, fragAdd);
            fragmentTransaction.commit();
        } else Tos.error("tampilFragFab : fragment = null : namaTab ("+tabInfo.namaTab()+")");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fab_add_data);
        // The launch intent must carry extras containing "namaTab", because both the title and the
        // fragment depend on the resolved TabInfo.
        String namaTab = getIntent().getExtras().getString("namaTab");
        tabInfo = TabInfo.tabInfo(this, namaTab);
        initToolbar_lama();
        // Resolved after the toolbar setup and before tampilFragFab, which needs it. logAnalytics
        // receives the same instance, possibly null.
        setFragAdd();
        setTitle(getString(R.string.capTambahkanBaru));
        setSubtitle(tabInfo.getTitle());
        tampilFragFab();
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(fragAdd);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fab, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id==R.id.miTab){
            Tampil.actTab(this, tabInfo);
            return true;
        } else if(id==R.id.miCal){
            new DialogKalkulator(this, null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
