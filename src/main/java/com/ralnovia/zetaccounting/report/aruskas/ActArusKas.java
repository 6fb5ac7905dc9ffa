/*
 * Builds a cash-flow report for one cash account (idKas) or for all accounts, optionally limited
 * to one month or day (isiFilter), and shows it in a RecyclerView. onCreate reads the intent
 * extras, sets up the group and sort menus, then isiList runs initList on a background RvTask.
 * initList sums each input table's cash-linked amounts per group, adds an opening-balance line and
 * transfer lines, merges lines with the same id, and sorts them while computing running totals.
 * listArusKas is built in the background and handed to a new AdapterArusKas when the task
 * finishes. A sort clicked during loading waits in pendingSort.
 */
package com.ralnovia.zetaccounting.report.aruskas;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterDialog.LineDialog;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.rvtool.rvmenu.GroupMenu;
import com.ralnovia.zetaccounting.rvtool.rvmenu.RvMenu;
import com.ralnovia.zetaccounting.rvtool.rvmenu.SortMenu;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class ActArusKas extends ActUtama implements GroupMenu.OnGroupClickListener, SortMenu.OnSortClickListener {

    private RecyclerView rv;
    private AdapterArusKas adapter;
    private ArrayList<AdapterArusKas.LineArusKas> listArusKas;
    /**
     * Null means all cash accounts. It comes from the "id" extra and is used in both queries and
     * the title.
     */
    protected String idKas;
    /**
     * A length of 7 marks a month filter and 10 a day filter. When it is null, the report is
     * unfiltered and gets an opening-balance line.
     */
    protected String isiFilter;
    private RvMenu rvMenu;
    /**
     * True from the start of isiList until its onFinish. Sort clicks made in that window are
     * stored in pendingSort, and only the last one is kept.
     */
    private boolean loading;
    private LineDialog pendingSort;

    private void initList(LineDialog lineGroup) {
        // onCreate and onRefresh pass null, so the group currently checked in the menu is used.
        if (lineGroup == null) lineGroup = rvMenu.getGroupMenu().getGroupChecked();
        listArusKas = new ArrayList<>();

        // The opening balance must sit at index 0, because the step after the loop gives it its
        // date by index.
        if (isiFilter == null) listArusKas.add(kasAwal()); // untuk kas awalan
        // Starts at the current time and is lowered to the earliest row date seen. With no rows it
        // stays at now.
        Date tglAwal = new Date();
        for (TabInfo tabInfo : TabInfo.getTabInput(this)) {
            if (tabInfo.fk() == null) continue;

            KolomInfo kolomTanggal = new KolomInfo(tabInfo.namaTab(), "tgl");
            SimpleDateFormat sdf;
            KolomInfo kolomGroup;
            // "gd" groups by a day expression and "gm" by a month expression; any other id uses
            // the table's own group column. sdf is chosen to match, so the adapter prints dates at
            // the same granularity.
            switch (lineGroup.getId()) {
                case "gd":
                    kolomGroup = MetStr.kolomHari(kolomTanggal);
                    sdf = Values.hari;
                    break;
                case "gm":
                    kolomGroup = MetStr.kolomBulan(kolomTanggal);
                    sdf = Values.bulan;
                    break;
                default:
                    kolomGroup = tabInfo.getKolomGroupForCount();
                    sdf = Values.tglBiasa;
                    break;
            }
            String group = " group by " + kolomGroup;

            for (ForeignKey fk : tabInfo.fk()) {
                // Only foreign keys into the kas table count. Transfers are skipped here because
                // getListTransferKas reads them with a sign per direction.
                if (!fk.getTabData().tableName().equals("kas")) continue;
                if (fk.getKolomFkTrx().getNamaTab().equals("transferkas")) continue;

                FkKas fkKas = (FkKas) fk;
                ArrayList<String> listFilter = new ArrayList<>();

                listFilter.add(GetQuery.filterPerusahaanid(tabInfo));
                // sqlLiteral doubles single quotes, so ab'c becomes 'ab''c'.
                if (idKas != null) listFilter.add(fkKas.getKolomFkTrx() + " = " + sqlLiteral(idKas));
                if (!filterByGroup().isEmpty()) listFilter.add(filterByGroup());

                String where = GetQuery.whereAnd(listFilter);
                KolomInfo kolomJumlah = KolomInfo.sum(fkKas.getKolomJumlah());
                KolomInfo[] arrayKolom = new KolomInfo[]{kolomJumlah, kolomGroup};
                // The column order (tgl, sum, group value) must match the positional reads 0, 1
                // and 2 below.
                String select = "select tgl, " +
                        GetQuery.kolomSelect(arrayKolom) +
                        " from " + tabInfo.tableName() + where + group;
                Tos.cekError("query : " + select);

                Hasil r = DbResult.rawQuery(select);
                while (r.moveToNext()) {
                    Date tanggal = r.getDate(0);
                    LocalDecimal hasilJumlah = r.getLocalDecimal(1);
                    String id = r.getString(2);

                    // Groups whose sum is zero or negative produce no line, but their date still
                    // lowers tglAwal.
                    if (hasilJumlah.doubleValue() > 0) {
                        AdapterArusKas.LineArusKas line = new AdapterArusKas.LineArusKas(id, tabInfo);
                        // The amount stays positive when isD is true and is negated otherwise. For
                        // example, 50 with isD false becomes -50.
                        line.setJumlah(fkKas.isD(), hasilJumlah);
                        line.setTgl(tanggal);
                        line.setSdf(sdf);
                        line.setKolomJumlah(fkKas.getKolomJumlah());
                        line.setCaption(kolomJumlah.getCap());
                        listArusKas.add(line);
                    }
                    if (tanggal.before(tglAwal)) tglAwal = tanggal;
                }
            }
        }

        if (isiFilter == null)
            listArusKas.get(0).setTgl(MetDate.tglSebelum(tglAwal)); // mencari tanggal paling awal dari isi kas, lalu sebelumnya, biar kas awal paling atas grup atas

        // Transfers are appended after the date scan, so they never move the opening-balance date.
        listArusKas.addAll(getListTransferKas(lineGroup)); // list transfer kas

        // Merging happens before sorting, so running totals are computed on the merged amounts.
        mergeValue(lineGroup);

        LineDialog lineSort = rvMenu.getSortMenu().getSortChecked();
        sortir(lineSort); // sort data
    }

    /**
     * Returns an empty string when no month or day filter applies; callers check for this before
     * adding it. It uses the bare column tgl, which both tables are queried with.
     */
    private String filterByGroup() {
        String filter = "";
        if (isFilterBulan) {
            filter = MetStr.kolomBulan("tgl") + " = " + sqlLiteral(isiFilter);
        } else if (isFilterHari) {
            filter = MetStr.kolomHari("tgl") + " = " + sqlLiteral(isiFilter);
        }
        return filter;
    }

    private static String sqlLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    private ArrayList<AdapterArusKas.LineArusKas> getListTransferKas(LineDialog lineGroup) {
        ArrayList<AdapterArusKas.LineArusKas> listTransferKas = new ArrayList<>();

        // Transfers are read only for a single account. For all accounts, the list stays empty.
        if (idKas != null) {
            TabTransferKas tabTransferKas = new TabTransferKas(this);
            KolomInfo tgl = tabTransferKas.tgl;
            SimpleDateFormat sdf;
            KolomInfo kolomGroup;
            switch (lineGroup.getId()) {
                case "gd":
                    kolomGroup = MetStr.kolomHari(tgl);
                    sdf = Values.hari;
                    break;
                case "gm":
                    kolomGroup = MetStr.kolomBulan(tgl);
                    sdf = Values.bulan;
                    break;
                default:
                    kolomGroup = tabTransferKas.getKolomGroupForCount();
                    sdf = Values.tglBiasa;
                    break;
            }
            // The column order (date, amount, destination, group value) matches the reads at
            // positions 0 to 3.
            String kolom = GetQuery.kolomSelect(new KolomInfo[]{tabTransferKas.tgl, tabTransferKas.jum, tabTransferKas.tujuan, kolomGroup});
            String filterSumber = GetQuery.filterEqual(tabTransferKas.sumber, idKas);
            String filterTujuan = GetQuery.filterEqual(tabTransferKas.tujuan, idKas);

            ArrayList<String> listFilter = new ArrayList<>();

            listFilter.add(GetQuery.filterPerusahaanid(tabTransferKas));
            // Matches transfers where the account is either the source or the destination.
            listFilter.add(GetQuery.filterOr(filterSumber, filterTujuan));
            if (!filterByGroup().isEmpty())
                listFilter.add(filterByGroup());

            String where = GetQuery.whereAnd(listFilter);
            String select = "select " + kolom +
                    " from " + tabTransferKas.namaTab() + where;

            Hasil r = DbResult.rawQuery(select);
            while (r.moveToNext()) {
                Date tanggal = r.getDate(0);
                LocalDecimal jumlah = r.getLocalDecimal(1);
                String idTujuan = r.getString(2);
                String idGroup = r.getString(3);
                // The account is the destination, so money comes in. For example, a transfer of
                // 100 out of idKas becomes -100 with the capBerkurang caption.
                boolean isD = idKas.equals(idTujuan);

                // The group value becomes the line id, so mergeValue can combine it with other
                // lines of the same group.
                AdapterArusKas.LineArusKas line = new AdapterArusKas.LineArusKas(idGroup, tabTransferKas);
                line.setTgl(tanggal);
                line.setJumlah(isD, jumlah);
                line.setKolomJumlah(tabTransferKas.jum);
                line.setSdf(sdf);
                line.setCaption(getString(isD ? R.string.capBertambah : R.string.capBerkurang));
                listTransferKas.add(line);
            }
        }
        return listTransferKas;
    }

    /**
     * Sums the opening column of the kas table, for idKas through GetQuery.selectLike or else over
     * all rows. An empty result gives a default LocalDecimal. The title is set explicitly, so
     * title sorting and display use the opening column's caption.
     */
    private AdapterArusKas.LineArusKas kasAwal() {
        TabKas tabKas = new TabKas(this);
        String kolom = KolomInfo.sum(tabKas.awal).getKolom();
        Hasil r = idKas != null ? DbResult.rawQuery(GetQuery.selectLike(tabKas, kolom, idKas)) : DbResult.rawQuery(GetQuery.select(tabKas, kolom));
        AdapterArusKas.LineArusKas line = new AdapterArusKas.LineArusKas(tabKas.namaTab(), tabKas);
        if (r.moveToNext()) line.setJumlah(true, r.getLocalDecimal(0));
        else line.setJumlah(new LocalDecimal());
        line.setKolomJumlah(tabKas.awal);
        line.setCaption(tabKas.awal.getCap());
        line.setTitle(tabKas.awal.getCap());
        return line;
    }

    public RvMenu getRvMenu() {
        return rvMenu;
    }

    /**
     * Orders lines by sort id: "sza"/"saz" by title descending/ascending, "sv0"/"sv1" by amount
     * ascending/descending, "son" by date ascending, and anything else by date descending. It then
     * assigns running totals bottom-up. The list is reversed, totals accumulate, and it is
     * reversed back, so each line's total is its amount plus all lines below it. For example,
     * displayed amounts [10, -3, 5] get totals [12, 2, 5].
     */
    public void sortir(LineDialog lineSort) {
        // The list is null until the first load has built it.
        if (listArusKas == null) return;
        Tos.cekError("sortir : " + lineSort.getId());
        Collections.sort(listArusKas, new Comparator<AdapterArusKas.LineArusKas>() {
            @Override
            public int compare(AdapterArusKas.LineArusKas line1, AdapterArusKas.LineArusKas line2) {
                LocalDecimal hasil;
                switch (lineSort.getId()) {
                    case "sza":
                        hasil = LocalDecimal.valueOf(line2.getTitle().compareTo(line1.getTitle()));
                        break;
                    case "saz":
                        hasil = LocalDecimal.valueOf(line1.getTitle().compareTo(line2.getTitle()));
                        break;
                    case "sv0":
                        hasil = line1.getJumlah().kurang(line2.getJumlah());
                        break;
                    case "sv1":
                        hasil = line2.getJumlah().kurang(line1.getJumlah());
                        break;
                    case "son":
                        hasil = LocalDecimal.valueOf(line1.getTgl().compareTo(line2.getTgl()));
                        break;
                    default:
                        hasil = LocalDecimal.valueOf(line2.getTgl().compareTo(line1.getTgl()));
                        break;
                }
                // Reduces the LocalDecimal difference to -1, 0 or 1 by its sign.
                return Double.compare(hasil.doubleValue(), 0d);
            }
        });
        Collections.reverse(listArusKas);

        LocalDecimal totalTrs = new LocalDecimal();
        for (int i = 0; i < listArusKas.size(); i++) {
            AdapterArusKas.LineArusKas line = listArusKas.get(i);
            totalTrs = totalTrs.tambah(line.getJumlah());
            line.setTotal(totalTrs);
        }
        Collections.reverse(listArusKas);
    }

    private void initRvMenu() {
        rvMenu = new RvMenu(this, null);
        rvMenu.getGroupMenu().setOnGroupClickListener(this);
        rvMenu.getSortMenu().setOnSortClickListener(this);
        // A month-filtered report offers only the default and day grouping. A day-filtered report
        // offers only the default grouping.
        if (isFilterBulan)
            rvMenu.getGroupMenu().setListGroup(rvMenu.getGroupMenu().groupAwal(), rvMenu.getGroupMenu().groupHari());
        else if (isFilterHari)
            rvMenu.getGroupMenu().setListGroup(rvMenu.getGroupMenu().groupAwal());
    }

    protected void isiList(final LineDialog lineGroup) {
        // When Aplikasi.sudahDibeli is false, the menu is hidden and nothing is loaded.
        if (!Aplikasi.sudahDibeli(this, rv)) {
            rvMenu.setVisibility(View.GONE);
            return;
        }

        RvTask rvTask = new RvTask(this);
        rvTask.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                initList(lineGroup);
            }
        });
        rvTask.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                // The pending sort is applied before the adapter is created, so the new adapter
                // starts from the order the user last picked.
                loading = false;
                if (pendingSort != null) {
                    sortir(pendingSort);
                    pendingSort = null;
                }
                adapter = new AdapterArusKas(ActArusKas.this, listArusKas);
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(ActArusKas.this));
            }
        });
        // Set before execute, so any sort click from here on is deferred until onFinish.
        loading = true;
        rvTask.execute("AAK");
    }

    /**
     * Folds every later line with the same id into the first one: it adds the amounts, sets the
     * multiple-transaction title, and removes the duplicate. Decrementing j keeps the index on the
     * element shifted into slot j. For example, ids [x, y, x] with amounts 5, 2, 3 become [x = 8,
     * y = 2]. The adapter uses that title to open a drill-down.
     */
    private void mergeValue(LineDialog lineGroup) {
        if (lineGroup == null || lineGroup.getId().equals("ga")) return;

        for (int i = 0; i < listArusKas.size(); i++) {
            int j = i + 1;
            while (j < listArusKas.size()) {
                if (listArusKas.get(i).getId().equals(listArusKas.get(j).getId())) {
                    LocalDecimal jumlah = listArusKas.get(i).getJumlah().tambah(listArusKas.get(j).getJumlah());
                    listArusKas.get(i).setJumlah(jumlah);
                    listArusKas.get(i).setTitle(getString(R.string.capMultipleTrasaksi));
                    listArusKas.remove(j);
                    j--;
                }
                j++;
            }
        }
    }

    private boolean isFilterBulan;
    private boolean isFilterHari;

    /**
     * Throws if isiFilter is null. setExtra catches this, resets the filter to null and uses the
     * default subtitle.
     */
    private void setIsFilter() {
        isFilterBulan = isiFilter.length() == 7;
        isFilterHari = isiFilter.length() == 10;
    }

    private void setExtra() {
        try {
            Bundle extra = getIntent().getExtras();
            isiFilter = extra.getString("isiFilter");
            setIsFilter();
            if (isFilterHari) setSubtitle(MetStr.getTampilanFilterHari(isiFilter));
            else if (isFilterBulan) setSubtitle(MetStr.getTampilanFilterBulan(isiFilter));
            else setSubtitle(getString(R.string.capArusKas));
        } catch (Exception e) {
            isiFilter = null;
            setSubtitle(getString(R.string.capArusKas));
        }

        try {
            // If the extras are missing, idKas falls back to null, meaning all accounts.
            idKas = getIntent().getExtras().getString("id");
        } catch (Exception e) {
            idKas = null;
        }

        // With no account and not combined, the company title is shown. With an account, its id is
        // the title. When combined with no account, the title is left unchanged.
        if (idKas == null && !Aplikasi.isCombine()) setTitle(Aplikasi.getPerusahaan().getTitle());
        else if (idKas != null) setTitle(idKas);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arus_kas);
        rv = findViewById(R.id.rv);
        initToolbar_lama();
        // setExtra must run before initRvMenu, which reads the filter flags. The menu must exist
        // before isiList, which reads its checked group and sort.
        setExtra();
        initRvMenu();
        isiList(null);
    }

    @Override
    public void onRefresh() {
        isiList(null);
    }

    @Override
    public void onSortClick(int checked, LineDialog lineSort) {
        // Defers the sort while the background build is running.
        if (loading) {
            pendingSort = lineSort;
            return;
        }
        sortir(lineSort);
        // The adapter holds this same list object, so an in-place sort is enough before notifying
        // it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupClick(int checked, LineDialog lineGroup) {
        // Grouping is done in SQL, so a group change reloads all data.
        isiList(lineGroup);
    }

}
