/*
 * Flattens a list of GroupTabel objects into one RecyclerView list in which each group contributes
 * a title row followed by one row per table it lists. setList builds parallel lists of titles,
 * icons and TabInfo entries, where null marks a title row, and setJumlah adds row counts, all
 * indexed by adapter position. onBindViewHolder styles each row by whether it is a title and
 * records its holder. In import mode the groups are reversed, two equipment tables are left out
 * and a click opens the file manager; importDataToDb then imports into the table remembered in
 * position, refreshes the counts and shows a snackbar.
 */
package com.ralnovia.zetaccounting.daftarTabel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.dialog.DialogInformasi;
import com.ralnovia.zetaccounting.importdb.DialogImport;
import com.ralnovia.zetaccounting.tabelinfo.GroupTabel;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.toolview.SnackBarCustom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class AdapterDaftarTabel extends RecyclerView.Adapter<AdapterDaftarTabel.ViewHolder> {
    /**
     * Groups in display order. In import mode setList reverses this same array in place, and
     * setJumlah relies on iterating it in that same order.
     */
    private final GroupTabel[] groupTabels;
    /**
     * Same length and order as titles, drawables and jumlah; null entries are group title rows.
     */
    private ArrayList<TabInfo> tabInfos;
    private ArrayList<String> titles;
    private ArrayList<Drawable> drawables;
    private ArrayList<Integer> jumlah;
    /**
     * Last holder bound at each position, used by setJumlah(int) and as the snackbar anchor.
     */
    private ViewHolder[] holders;

    private final Context context;
    private final ActDaftarTabel thisAct;
    private final boolean isImport;
    /**
     * Index of the last clicked free table, kept between the click that opens the file manager and
     * the later importDataToDb call.
     */
    private int position; // Posisi TabInfo

    public AdapterDaftarTabel(
            ActDaftarTabel actDaftarTabel,
            boolean isImport,
            GroupTabel... groupTabels) {
        this.groupTabels = groupTabels;
        this.context = actDaftarTabel;
        this.thisAct = actDaftarTabel;
        this.isImport = isImport;

        setList();
    }

    /**
     * Example: group A with two tables and group B with one yield position 0 title A, positions 1
     * and 2 A's tables, position 3 title B and position 4 B's table, so getItemCount returns 5.
     */
    private void setList() {
        titles = new ArrayList<>();
        drawables = new ArrayList<>();
        tabInfos = new ArrayList<>();

        // Urutan grup dibalik saat impor
        if (isImport) {
            // The reversal goes through a copy and is then written back element by element, so the
            // final field holds the reversed order.
            ArrayList<GroupTabel> reversed = new ArrayList<GroupTabel>(Arrays.asList(groupTabels));
            Collections.reverse(reversed);

            for (int i = 0; i < groupTabels.length; i++) {
                groupTabels[i] = reversed.get(i);
            }
        }

        for (GroupTabel groupTabel : groupTabels) {
            titles.add(groupTabel.title());
            drawables.add(groupTabel.drawableIcon());
            tabInfos.add(null);

            for (TabInfo tabInfo : groupTabel.daftarTabel()) {
                String namaTab = tabInfo.namaTab();

                // Cegah Mengresume Tabel Peralatan dan Penyusutannya
                if (isImport) {
                    // These two tables are skipped here and in setJumlah with the same test, which
                    // keeps jumlah aligned with tabInfos. Changing one filter without the other
                    // shifts every count after the skipped row.
                    if (namaTab.equals("dataperalatan")
                            || namaTab.equals("penyusutanperalatan")) {
                        continue;
                    }
                }

                Drawable drawable = ContextCompat.getDrawable(context, tabInfo.iconRes());

                titles.add(tabInfo.getTitle());
                drawables.add(drawable);
                tabInfos.add(tabInfo);
            }
        }

        setJumlah();
        // Sized once to the row count; it is not reallocated when setJumlah is called again later.
        holders = new ViewHolder[tabInfos.size()];
    }

    /**
     * Indices outside the list count as title rows, so setBackroundAndMargin can ask about index +
     * 1 on the last row and give it a bottom margin.
     */
    private boolean isTitle(int index) {
        return index >= tabInfos.size() || index < 0 || tabInfos.get(index) == null;
    }

    private void setPading(ViewHolder holder, int index) {
        int halfPading = Math.round(context.getResources().getDimension(R.dimen.halfPading));
        int pading3 = Math.round(context.getResources().getDimension(R.dimen.pading3));

        if (isTitle(index)) {
            holder.lrListTab.setPadding(halfPading, halfPading, halfPading, halfPading);

        } else {
            // Table rows are indented by pading3 on the left, while title rows use halfPading on
            // all sides.
            holder.lrListTab.setPadding(pading3, halfPading, halfPading, halfPading);
        }
    }

    private void setTextStyle(ViewHolder holder, int index) {
        int bold = isTitle(index) ? Typeface.BOLD : Typeface.NORMAL;

        holder.tvNamaTab.setTypeface(null, bold);
    }

    private void setImage(ViewHolder holder, int index) {
        if (isTitle(index)) {
            // Visibility is set in both branches because RecyclerView reuses holders, so a title
            // row must hide an icon left from an earlier table row.
            holder.imageView.setVisibility(View.GONE);

        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setBackground(drawables.get(index));
        }
    }

    private void setImageSize(ViewHolder holder, int index) {
        int sizeM = Math.round(context.getResources().getDimension(R.dimen.buttonSizeM));
        int sizeS = Math.round(context.getResources().getDimension(R.dimen.buttonSizeS));
        RelativeLayout.LayoutParams params;

        if (isTitle(index)) params = new RelativeLayout.LayoutParams(sizeM, sizeM);
        else params = new RelativeLayout.LayoutParams(sizeS, sizeS);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.imageView.setLayoutParams(params);
    }

    /**
     * Rebuilds jumlah from scratch, with 0 for each title row and GroupTabel.getCount for each
     * table. It is public so the activity can recount after returning from another screen.
     */
    public void setJumlah() {
        jumlah = new ArrayList<>();

        for (GroupTabel groupTabel : groupTabels) {
            jumlah.add(0);

            for (TabInfo tabInfo : groupTabel.daftarTabel()) {
                String namaTab = tabInfo.namaTab();

                // Cegah Mengresume Tabel Peralatan dan Penyusutannya
                if (isImport) {
                    if (namaTab.equals("dataperalatan")
                            || namaTab.equals("penyusutanperalatan")) {
                        continue;
                    }
                }

                jumlah.add(GroupTabel.getCount(tabInfo));
            }
        }
    }

    private void setJumlah(int index) {
        // Called from onBindViewHolder after the holder is stored there. Title rows have count 0,
        // so their count view is hidden.
        ViewHolder holder = holders[index];

        if (holder != null) {
            if (jumlah.get(index) == 0) {
                holder.tvJum.setVisibility(View.GONE);

            } else {
                holder.tvJum.setVisibility(View.VISIBLE);
                holder.tvJum.setText(jumlah.get(index) + "");
            }
        }
    }

    private void setBackroundAndMargin(ViewHolder holder, int index) {
        int pading = Math.round(context.getResources().getDimension(R.dimen.pading));
        int halfPading = Math.round(context.getResources().getDimension(R.dimen.halfPading));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        if (isTitle(index)) {
            holder.cv.setBackground(ContextCompat.getDrawable(context, R.color.listColor1));

        } else {
            holder.cv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list2));
        }

        // The checks run in this order: a row followed by a title, or by the end, gets a bottom
        // margin; a title followed by a table gets a top and a smaller bottom margin; other table
        // rows get none. A title of a group with no tables takes the first branch.
        if (isTitle(index + 1)) {
            params.setMargins(0, 0, 0, pading);

        } else if (isTitle(index)) {
            params.setMargins(0, pading, 0, halfPading);

        } else {
            params.setMargins(0, 0, 0, 0);
        }

        holder.cv.setLayoutParams(params);
    }

    private void setListener(ViewHolder holder, int position) {
        if (!isTitle(position)) {
            holder.cv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The position parameter shadows the field, so the field is assigned
                    // explicitly through AdapterDaftarTabel.this.
                    TabInfo tabInfo = tabInfos.get(position);

                    if (tabInfo.isFree()) {
                        AdapterDaftarTabel.this.position = position;

                        String namaTab = tabInfo.namaTab();

                        if (isImport) { // Import Tabel
                            if (namaTab.equals("dataperalatan")) {
                                Tos.Short(thisAct, context.getString(R.string.msgPilihBeliAwalAsetTetap));

                            } else {
                                Tampil.fileManager(thisAct);
                            }

                        } else {
                            Tampil.actTab(thisAct, tabInfos.get(position));
                        }

                    } else {
                        // Tables that are not free hand the context and the clicked view to
                        // Aplikasi.sudahDibeli.
                        Aplikasi.sudahDibeli(context, view);

                    }

                }
            });
        } else {
            // Clears a listener that a recycled holder may still carry from a table row.
            holder.cv.setOnClickListener(null);
        }
    }

    private void tampilSnackBar(int jumlahBaru, int jumlahError) {
        final TabInfo tabInfo = tabInfos.get(position);
        String msgSelesai = context.getString(R.string.msgBerhasilSimpan);
        // Example: 8 new rows and 2 errors give "(8/10)"; with no errors the text is " (8)".
        String matchData = " (" + jumlahBaru + ")";

        if (jumlahError > 0)
            matchData = "(" + jumlahBaru + "/" + (jumlahError + jumlahBaru) + ")";

        String msg = msgSelesai + matchData;
        String text = context.getString(R.string.capTampilkan);

        // The snackbar anchors on the holder last bound at position, and its action reopens the
        // imported table.
        SnackBarCustom snackBarCustom = new SnackBarCustom(holders[position].lrListTab, msg, text) {

            @Override
            protected void onSnackbarClick() {
                Tampil.actTab(context, tabInfo);
            }
        };

        snackBarCustom.setLen(0);
        snackBarCustom.setActionColor(Color.GREEN);
        snackBarCustom.show();
    }

    // Impor Data Kedalam Tabel
    public void importDataToDb(Intent data) {
        // Relies on the click listener in setListener having stored the chosen table's index in
        // position before the file manager was opened.
        TabInfo tabInfo = tabInfos.get(position);

        DialogImport dialogImport = new DialogImport(thisAct, tabInfo, data) {

            @Override
            public void afterImport(int jumlahBaru, int jumlahError) {
                // After the import, counts are recomputed and every row is rebound before the
                // snackbar reads holders.
                setJumlah();
                notifyDataSetChanged();

                // Tampilkan Snackbar
                tampilSnackBar(jumlahBaru, jumlahError);
            }
        };

        dialogImport.setUseSnackBar(true);
        dialogImport.importDb();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater From Context
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = inflater.inflate(R.layout.list_tabel, parent, false);

        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stored before setJumlah(position), which reads this array.
        holders[position] = holder;

        setPading(holder, position);

        setTextStyle(holder, position);

        setImage(holder, position);

        setImageSize(holder, position);

        setBackroundAndMargin(holder, position);

        setListener(holder, position);

        setJumlah(position);

        holder.tvNamaTab.setText(titles.get(position));

        TabInfo tabInfo = tabInfos.get(position);

        // The lock marker shows only on table rows that are not free; title rows have a null
        // TabInfo and never show it.
        int lockVisibility = (tabInfo != null && !tabInfo.isFree()) ?
                View.VISIBLE : View.GONE;

        holder.tvLock.setVisibility(lockVisibility);
        holder.setInfo(tabInfo);
    }

    @Override
    public int getItemCount() {
        return tabInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNamaTab, tvKet, tvLock, tvJum;
        ImageView imageView;
        CardView cv;
        RelativeLayout lrListTab;
        Button btnInfo;

        ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivLt);
            tvNamaTab = itemView.findViewById(R.id.tvNamaTabLt);
            tvKet = itemView.findViewById(R.id.tvKetTabLt);
            cv = itemView.findViewById(R.id.cvLt);
            lrListTab = itemView.findViewById(R.id.lrLisTab);
            tvJum = itemView.findViewById(R.id.tvJumLt);
            tvLock = itemView.findViewById(R.id.tvLockLt);
            btnInfo = itemView.findViewById(R.id.btnInfoLt);

        }

        private void setInfo(final TabInfo tabInfo) {
            // The info button is hidden for title rows and for tables whose info text is null or
            // empty.
            if (tabInfo == null || tabInfo.info() == null || tabInfo.info().isEmpty()) {
                btnInfo.setVisibility(View.GONE);
            } else {
                btnInfo.setVisibility(View.VISIBLE);

                btnInfo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DialogInformasi.tampil(tabInfo.context,
                                tabInfo.getTitle(),
                                tabInfo.info()
                        );
                    }
                });
            }
        }
    }

}
