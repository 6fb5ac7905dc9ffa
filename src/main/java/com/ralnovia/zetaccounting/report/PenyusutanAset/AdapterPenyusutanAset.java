/*
 * Shows one row per BebanPeralatanHarian entry with its date, damage amount and depreciation
 * amount, with the date formatted per day or per month following the tab's grouping. Tapping a row
 * opens the depreciation records for that period: with month grouping through Tampil.actTab,
 * otherwise through the item activity via Tampil.actForResult. Row count and ids come from the
 * BebanPeralatanHarian object, not from the list given to the base class.
 */
package com.ralnovia.zetaccounting.report.PenyusutanAset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.penyusutanperalatan.datareport.BebanPeralatanHarian;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;

import java.util.ArrayList;

public class AdapterPenyusutanAset extends AdapterTab {

    private final Context context;
    private final BebanPeralatanHarian bebanPeralatanHarian;
    private final TabPenyusutanPeralatan penyusutanPeralatan;
    private final FragTabPenyusutanAset thisFrag;

    public AdapterPenyusutanAset(FragTabPenyusutanAset thisFrag, BebanPeralatanHarian bebanPeralatanHarian) {
        // The base class gets an empty list with capacity for the rows; the rows themselves are
        // read from bebanPeralatanHarian.
        super(new ArrayList<>(bebanPeralatanHarian.size()));
        this.context = thisFrag.getContext();
        this.bebanPeralatanHarian = bebanPeralatanHarian;
        this.penyusutanPeralatan = new TabPenyusutanPeralatan(context);
        this.thisFrag = thisFrag;
    }

    public void onClickListener(int position) {
        BebanPeralatanHarian.Daily dailyItem = bebanPeralatanHarian.get(position);

        // The date passed on uses Values.bulanFilter for months and the default dateToString form
        // for days, not the display formats used in onBindViewHolder.
        String tgl;
        if (thisFrag.actTab.isGroupByMonth()) {
            tgl = MetStr.dateToString(dailyItem.getTgl(), Values.bulanFilter);
        } else {
            tgl = MetStr.dateToString(dailyItem.getTgl());
        }

        if (thisFrag.actTab.isGroupByMonth())
            Tampil.actTab(thisFrag, penyusutanPeralatan, tgl);
        else
            Tampil.actForResult(thisFrag, penyusutanPeralatan.activityItem(), tgl);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tab_3_item_center, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;

        BebanPeralatanHarian.Daily dailyItem = bebanPeralatanHarian.get(position);

        String tgl;
        if (thisFrag.actTab.isGroupByMonth()) {
            tgl = MetStr.dateToString(dailyItem.getTgl(), Values.bulan);
        } else {
            tgl = MetStr.dateToString(dailyItem.getTgl(), Values.hari);
        }
        // Damage goes bottom left and depreciation bottom right, both as getFormatUangAkt text.
        String penyusutan = dailyItem.getPenyusutan().getFormatUangAkt();
        String rusak = dailyItem.getRusak().getFormatUangAkt();

        mHolder.tvAtas.setText(tgl);
        mHolder.tvKiriBawah.setText(rusak);
        mHolder.tvKananBawah.setText(penyusutan);


        // The background alternates by row position.
        Metode.setBgOddEven(context, mHolder.layout, position, false);

        mHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bebanPeralatanHarian.size();
    }

    @Override
    public String getId(int position) {
        // The id is the row's date in the Values.tglDb form.
        return bebanPeralatanHarian.get(position).getTglStr(Values.tglDb);
    }

    /**
     * Holds the views of list_tab_3_item_center: one top text, two bottom texts and the row layout
     * that takes the background and the click.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView tvAtas, tvKiriBawah, tvKananBawah;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAtas = itemView.findViewById(R.id.tvAtasLv3C);
            tvKiriBawah = itemView.findViewById(R.id.tvKiriBawahLv3C);
            tvKananBawah = itemView.findViewById(R.id.tvKananBawahLv3C);
            layout = itemView.findViewById(R.id.rlCv3C);
        }
    }
}
