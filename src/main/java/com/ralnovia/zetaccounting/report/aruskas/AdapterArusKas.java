/*
 * A RecyclerView adapter that renders cash-flow report lines. Each row shows the date in the
 * line's own format, the signed amount and running total colored by sign, an up or down icon, and
 * a title. Clicking a merged line opens another report filtered by that group. Clicking the
 * opening balance, or a line with a null id, opens the table screen. Other lines open the item's
 * activity, or a filtered table list when the table has none. LineArusKas holds the per-line data
 * that ActArusKas fills in.
 */
package com.ralnovia.zetaccounting.report.aruskas;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterArusKas extends AdapterTab {

    private final ArrayList<LineArusKas> listArusKas;
    private final ActArusKas act;

    public AdapterArusKas(ActArusKas act, ArrayList<LineArusKas> listArusKas) {
        // The superclass gets a copy, while this class keeps the activity's own list. Binding and
        // counting follow the activity's in-place re-sorts.
        super(new ArrayList<>(listArusKas));
        this.act = act;
        this.listArusKas = listArusKas;
    }

    public void onClickListener(int position) {
        LineArusKas line = listArusKas.get(position);

        Intent intent;
        // Merged lines are recognised by the title ActArusKas.mergeValue gave them. Their id, a
        // month or day value, becomes the new report's isiFilter, and the filter menu is passed
        // along through the Aplikasi instance.
        if (line.getTitle().equals(act.getString(R.string.capMultipleTrasaksi))) {
            intent = new Intent(act, ActArusKas.class);
            intent.putExtra("isiFilter", line.getId());
            intent.putExtra("id", act.idKas);
            Aplikasi.getInstance().setFilterMenu(act.getRvMenu().getFilterMenu());

            act.startActivity(intent);
        } else if (line.getId() == null || line.getId().equals("kas")) {
            // With no amount column, the whole table is opened. Otherwise the table is opened at
            // that column.
            if (line.getKolomJumlah() == null) {
                Tampil.actTab(act, line.tabInfo);
            } else {
                Tampil.actTab(act, line.tabInfo, line.getKolomJumlah().getTabKolom());
            }
        } else {
            String query = line.getId();
            TabInfo tabInfo = line.tabInfo;
            Class activityItem = tabInfo.activityItem();
            if (activityItem == null) {
                intent = new Intent(act, ActivityTab.class);
                intent.putExtra("namaTab", tabInfo.namaTab());
                // With default grouping, the id is passed as search text. Otherwise it is passed
                // as a filter value.
                if (act.getRvMenu().getGroupMenu().isGroupByDefault()) {
                    intent.putExtra("queryNewText", query);
                } else {
                    intent.putExtra("isiFilter", query);
                }
            } else {
                intent = new Intent(act, activityItem);
                intent.putExtra("id", query);
            }
            act.startActivityForResult(intent, 3);
        }
    }

    public static class LineArusKas extends LineAdapter {

        private LocalDecimal jumlah, total;
        private KolomInfo kolomJumlah;
        private String caption, title;
        private SimpleDateFormat sdf;

        private Date tgl;
        private final TabInfo tabInfo;

        public LineArusKas(String id, TabInfo tabInfo) {
            super(id, tabInfo.namaTab());
            this.tabInfo = tabInfo;
        }

        public void setJumlah(LocalDecimal jumlah) {
            this.jumlah = jumlah;
        }

        public void setJumlah(boolean isD, LocalDecimal jumlah) {
            // Non-debit amounts are stored negated. For example, 20 with isD false is stored as
            // -20.
            this.jumlah = isD ? jumlah : jumlah.kali(new LocalDecimal(-1));
        }

        @Override
        public String getId() {
            return super.getId();
        }

        public void setTgl(Date tgl) {
            this.tgl = tgl;
        }

        public void setTotal(LocalDecimal total) {
            this.total = total;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setKolomJumlah(KolomInfo kolomJumlah) {
            this.kolomJumlah = kolomJumlah;
        }

        public void setSdf(SimpleDateFormat sdf) {
            this.sdf = sdf;
        }

        /**
         * Never returns null: an unset amount yields a new LocalDecimal.
         */
        public LocalDecimal getJumlah() {
            return LocalDecimal.getNewIfNull(jumlah);
        }

        public LocalDecimal getTotal() {
            return LocalDecimal.getNewIfNull(total);
        }

        public KolomInfo getKolomJumlah() {
            return kolomJumlah;
        }

        public SimpleDateFormat getSdf() {
            return sdf;
        }

        public String getTitle() {
            // Falls back to the table's title unless a title was set, as for opening and merged
            // lines.
            return title == null ? tabInfo.getTitle() : title;
        }

        public String getCaption() {
            return caption;
        }

        public Date getTgl() {
            return tgl;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTgl, tvJumlah, tvTotal, tvTitle, tvImage;
        LinearLayout layout;
        private LineArusKas arusKas;

        public ViewHolder(View v) {
            super(v);

            tvTgl = v.findViewById(R.id.tvTglKas);
            tvJumlah = v.findViewById(R.id.tvJumKas);
            tvTotal = v.findViewById(R.id.tvTotalKas);
            tvTitle = v.findViewById(R.id.tvCapKas);
            tvImage = v.findViewById(R.id.tvImageKas);

            layout = v.findViewById(R.id.layout);
        }

        private int getColorD() {
            // Zero counts as non-negative and shows in black. Negative amounts show in maroon.
            int colorId = arusKas.getJumlah().doubleValue() >= 0 ? R.color.black : R.color.colorMaroon;
            return ContextCompat.getColor(act, colorId);
        }

        private int getColorJumlah() {
            // The running total uses dark grey when zero or above and maroon when negative.
            int colorId = arusKas.getTotal().doubleValue() >= 0 ? R.color.colorDarkGrey : R.color.colorMaroon;
            return ContextCompat.getColor(act, colorId);
        }

        public void setTgl() {
            // Lines without a format, such as the opening balance, use the plain date style.
            String tgl = arusKas.getSdf() == null ? MetStr.getTglBiasa(arusKas.tgl) : MetStr.getTgl(arusKas.tgl, arusKas.getSdf());
            tvTgl.setText(SpannableString.valueOf(tgl));
        }

        public void setJumlah() {
            tvJumlah.setText(arusKas.getJumlah().getFormatUangAkt());
            tvJumlah.setTextColor(getColorD());
            tvJumlah.setTypeface(null, Typeface.BOLD);

            tvTotal.setText(arusKas.getTotal().getFormatUangAkt());
            tvTotal.setTextColor(getColorJumlah());
        }

        public void setArusKas(LineArusKas arusKas) {
            // Must be assigned first, because every helper called below reads arusKas.
            this.arusKas = arusKas;

            setTgl();
            setJumlah();
            setImage();
            tvTitle.setText(arusKas.getTitle());
        }

        private void setImage() {
            int imageRes = arusKas.getJumlah().doubleValue() >= 0 ? R.drawable.ic_curve_up : R.drawable.ic_curve_down;
            tvImage.setBackground(ContextCompat.getDrawable(act, imageRes));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_arus_kas, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setArusKas(listArusKas.get(position));

        // The row background alternates by position.
        Metode.setBgOddEven(act, viewHolder.layout, position, false);
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listArusKas.size();
    }

    @Override
    public String getId(int position) {
        // Reads the id from the activity's list, the same list this adapter binds from.
        return listArusKas.get(position).getId();
    }

}
