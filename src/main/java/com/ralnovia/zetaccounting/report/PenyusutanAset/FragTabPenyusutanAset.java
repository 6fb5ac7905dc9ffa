/*
 * Builds the asset depreciation report tab: a background task sums depreciation and
 * damaged-equipment amounts per day or per month, merges both sums into one BebanPeralatanHarian
 * by date, and on finish shows the two totals and rebuilds the list. Grouping and the optional
 * month filter come from actTab, and the order from the shared SortMenu. Refresh and a grouping
 * change run the queries again, while a sort change only re-sorts the rows already loaded.
 */
package com.ralnovia.zetaccounting.report.PenyusutanAset;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.AdapterDialog;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.penyusutanperalatan.datareport.BebanPeralatanHarian;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.rvtool.rvmenu.GroupMenu;
import com.ralnovia.zetaccounting.rvtool.rvmenu.SortMenu;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FragTabPenyusutanAset extends FragTab implements GroupMenu.OnGroupClickListener, SortMenu.OnSortClickListener {

    private RecyclerView rv;
    private BebanPeralatanHarian bebanPeralatanHarian;
    private AdapterPenyusutanAset adapter;
    private TextView tvJumAkpy, tvJumRusak;
    private SortMenu sortMenu;
    /**
     * Captions for day and month grouping, read from resources in onCreateView.
     */
    public String g1, g2;


    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }


    @Override
    public void onRefresh() {
        setHarians();
    }

    @Override
    protected void isiList(String query, boolean isBackground) {
        if (bebanPeralatanHarian != null) {
            bebanPeralatanHarian.sortir(sortMenu.getSortChecked().getId());
            adapter = new AdapterPenyusutanAset(this, bebanPeralatanHarian);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        setRefreshing(false);
    }

    private void setHarians() {
        FragTabTask task = new FragTabTask(this);
        task.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                // A new, empty collection replaces the field at the start of each load, so old
                // rows are dropped rather than added to.
                bebanPeralatanHarian = new BebanPeralatanHarian();

                String groupBy;
                SimpleDateFormat format;
                // The same grouping decides the GROUP BY column and the display format stored on
                // each row; with month grouping, Tgl comes from one row of each group.
                if (actTab.isGroupByMonth()) {
                    groupBy = " group by " + MetStr.kolomBulan("Tgl");
                    format = Values.bulan;
                } else {
                    groupBy = " group by Tgl";
                    format = Values.hari;
                }

                ArrayList<String> where = new ArrayList<>();
                where.add(GetQuery.filterPerusahaanid(""));
                // The month filter is compared as text against the month column built by
                // MetStr.kolomBulan, using actTab.isiFilter as given.
                if (actTab.isFilterBulan)
                    where.add(MetStr.kolomBulan("Tgl") + " = '" + actTab.isiFilter + "'");

                // One where clause, the company condition plus the optional month, is shared by
                // both queries so their groups line up.
                String wheresQuery = GetQuery.whereAnd(where);

                //masukkan penyusutan peralatan
                String query = "select Tgl, sum(jumlah) from penyusutanperalatan" + wheresQuery + groupBy;
                // Depreciation rows go in first, one per group, so the damage query can merge into
                // them.
                Hasil hasil = DbResult.rawQuery(query);
                while (hasil.moveToNext()) {
                    Date tgl = MetDate.stringToDateDb(hasil.getString(0));
                    LocalDecimal jum = hasil.getLocalDecimal(1);
                    BebanPeralatanHarian.Daily daily = new BebanPeralatanHarian.Daily(tgl, jum);
                    daily.setFormat(format);
                    bebanPeralatanHarian.add(daily);
                }

                //masukkan beban kerugian
                query = "select Tgl, sum(jumlah) from dataperalatanrusak " + wheresQuery + groupBy;
                hasil = DbResult.rawQuery(query);
                while (hasil.moveToNext()) {
                    Date tgl = MetDate.stringToDateDb(hasil.getString(0));
                    LocalDecimal jum = hasil.getLocalDecimal(1);
                    // A false result means no row exists for that date, so a damage-only row is
                    // added. Otherwise the amount was merged into an existing row.
                    if (!bebanPeralatanHarian.setBebanRusak(tgl, jum)) {
                        BebanPeralatanHarian.Daily daily = new BebanPeralatanHarian.Daily(tgl);
                        daily.setRusak(jum);
                        daily.setFormat(format);
                        bebanPeralatanHarian.add(daily);
                    }
                }

                // Sorted here and again in isiList, each time by the checked sort id.
                bebanPeralatanHarian.sortir(sortMenu.getSortChecked().getId());
            }
        });
        task.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                // Totals are shown first, then isiList re-sorts and attaches the adapter.
                tvJumAkpy.setText(bebanPeralatanHarian.getTotalPenyusutan().getFormatUangAkt());
                tvJumRusak.setText(bebanPeralatanHarian.getTotalRusak().getFormatUangAkt());
                isiList(getQueryNewText(), true);
            }
        });
        task.execute("FTPA");
    }

    private void setListener() {
        if (actTab != null) {
            actTab.getRvMenu().getGroupMenu().setOnGroupClickListener(this);
            sortMenu.setOnSortClickListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_tab_penyusutan_aset, container, false);

        rv = rootView.findViewById(R.id.rv);
        tvJumAkpy = rootView.findViewById(R.id.tvJumPenyusutanAset);
        tvJumRusak = rootView.findViewById(R.id.tvJumRusakAset);
        g1 = getString(R.string.capAturHari);
        g2 = getString(R.string.capAturBulan);

        // sortMenu must be set before setListener and setHarians, since both use it.
        sortMenu = actTab.getRvMenu().getSortMenu();

        setListener();
        PenyusutanHarian.inputPenyusutan(getActivity()); //masukkan penyusutan setiap kali dibuka

        setHarians();

        return rootView;
    }

    @Override
    public void onGroupClick(int id, AdapterDialog.LineDialog l) {
        // A grouping change alters the SQL, so the data is loaded again.
        setHarians();
    }

    @Override
    public void onSortClick(int id, AdapterDialog.LineDialog l) {
        // A sort change needs no query; only the loaded rows are re-sorted.
        isiList(getQueryNewText(), true);
    }

    @Override
    public void hapus() {

    }

    @Override
    public TabPenyusutanPeralatan tabInfo() {
        // Returns a new TabPenyusutanPeralatan on each call.
        return new TabPenyusutanPeralatan(context);
    }
}
