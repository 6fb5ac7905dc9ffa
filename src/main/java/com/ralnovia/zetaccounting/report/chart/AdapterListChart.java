/*
 * Shows DataChart rows with checkboxes in a RecyclerView and tracks which rows are checked, capped
 * at batasCheck. Binding stores each row's ViewHolder in holders and reads its state from
 * itemCheck. Both arrays are indexed by position, and updateArray grows them when the list gets
 * longer. A tap goes to setItemChecked, which applies the cap, updates the optional OK button and
 * toolbar, then calls onCheckChange; tapping a TITLE row also passes its state down to the rows
 * under it.
 */
package com.ralnovia.zetaccounting.report.chart;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;

public class AdapterListChart extends RecyclerView.Adapter<AdapterListChart.ViewHolder> {
    private final ArrayList<DataChart> dataCharts;
    private final AppCompatActivity thisAct;
    /**
     * Most rows counted by jumCheck that may be checked at once; setItemChecked refuses further
     * checks once the count reaches it.
     */
    private final int batasCheck = 15;
    /**
     * Pixel sizes read once from dimension resources and reused by the layout params and row
     * formatting.
     */
    private int padding2;
    private int padding;
    private int titlePading;
    private Button btnOk;
    private Toolbar toolbar;
    /**
     * Check state per position, parallel to dataCharts; setItemCheck can replace it and
     * updateArray grows it.
     */
    private boolean[] itemCheck;
    /**
     * Last ViewHolder bound at each position, so checks can reach on-screen rows; slots of rows
     * not yet bound stay null.
     */
    private ViewHolder[] holders;
    /**
     * Optional text color per position; when non-null it replaces the line-code styles, so it
     * needs an entry for every row.
     */
    private ArrayList<Integer> color;

    public AdapterListChart(AppCompatActivity thisAct, ArrayList<DataChart> dataCharts) {
        this.dataCharts = dataCharts;
        this.thisAct = thisAct;
        padding2 = thisAct.getResources().getDimensionPixelSize(R.dimen.pading2);
        padding = thisAct.getResources().getDimensionPixelSize(R.dimen.pading);
        titlePading = thisAct.getResources().getDimensionPixelSize(R.dimen.halfPading);
        holders = new ViewHolder[dataCharts.size()];
        itemCheck = new boolean[dataCharts.size()];
    }

    /**
     * Every title gets a top margin of padding. The bottom margin is padding2 for the last row,
     * titlePading for a BIG_TITLE and zero otherwise, checked in that order.
     */
    private RelativeLayout.LayoutParams titleParams(int pos) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (pos == dataCharts.size() - 1) {
            layoutParams.setMargins(0, padding, 0, padding2);
        } else {
            if (isBigTitle(pos)) {
                layoutParams.setMargins(0, padding, 0, titlePading);
            } else {
                layoutParams.setMargins(0, padding, 0, 0);
            }
        }
        return layoutParams;
    }

    private RelativeLayout.LayoutParams itemParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    public ArrayList<DataChart> getDataCharts() {
        return dataCharts;
    }

    public boolean[] getItemCheck() {
        return itemCheck;
    }

    public ViewHolder[] getHolders() {
        return holders;
    }

    /**
     * Toggles the stored state rather than the checkbox's own, then lets onTitleCheck spread a
     * TITLE row's new state.
     */
    private View.OnClickListener setOnClickListener(final int pos, final ViewHolder h) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemChecked(!itemCheck[pos], pos, h);
                onTitleCheck(pos);
            }
        };
    }

    private boolean isBigTitle(int pos) {
        return dataCharts.get(pos).getLineCode() == DataChart.BIG_TITLE;
    }

    // Counts checked non-title rows; stops early once batasHitung is reached (if > 0)
    public int jumCheck(int batasHitung) {
        int check = 0;
        for (int i = 0; i < itemCheck.length; i++) {
            // Only TITLE rows are skipped, so checked BIG_TITLE and JUMLAH rows count; jumCheck(1)
            // stops at the first hit and returns 0 or 1.
            if (dataCharts.get(i).getLineCode() != DataChart.TITLE && itemCheck[i]) {
                check++;
                if (batasHitung > 0 && check >= batasHitung)
                    break;
            }
        }
        // Logs only full counts (limit below 1) or calls whose limit equals batasCheck, so
        // jumCheck(1) stays silent.
        if (batasHitung == batasCheck || batasHitung < 1)
            Tos.cekError("jumCheck : " + check);
        return check;
    }

    /**
     * Copies a TITLE row's new state to each following row up to the next TITLE or BIG_TITLE. Past
     * the cap, rows stay unchecked and the maximum message shows once per row. Rows with a null
     * holder are skipped by setItemChecked.
     */
    private void onTitleCheck(int pos) {
        if (dataCharts.get(pos).getLineCode() == DataChart.TITLE) {
            boolean checked = itemCheck[pos];
            for (int k = pos + 1; k < holders.length; k++) {
                int lineCode = dataCharts.get(k).getLineCode();
                if (lineCode == DataChart.TITLE || lineCode == DataChart.BIG_TITLE) break;
                if (checked) {
                    if (jumCheck(0) < batasCheck) {
                        setItemChecked(true, k, holders[k]);
                    } else {
                        Tos.Short(thisAct, thisAct.getString(R.string.capMaksimal) + " " + jumCheck(0) + " " + thisAct.getString(R.string.capItem));
                    }
                } else {
                    setItemChecked(false, k, holders[k]);
                }
            }
        }
    }

    /**
     * Does nothing when h is null. Below the cap the requested state is stored. At the cap the row
     * is forced unchecked, with a message only if a check was asked for. Example: with 15 counted
     * rows, checking another leaves it false; unchecking one drops the count to 14.
     */
    public void setItemChecked(boolean checked, int pos, ViewHolder h) {
        if (h != null) {
            if (jumCheck(0) < batasCheck) {
                itemCheck[pos] = checked;
                h.checkBox.setChecked(checked);
                // Enabled exactly when at least one counted row is checked.
                if (btnOk != null)
                    btnOk.setEnabled(jumCheck(1) > 0);
            } else {
                itemCheck[pos] = false;
                h.checkBox.setChecked(false);
                if (checked)
                    Tos.Short(thisAct, thisAct.getString(R.string.capMaksimal) + " " + jumCheck(0) + " " + thisAct.getString(R.string.capItem));
            }
            // With nothing checked the toolbar subtitle is reset; otherwise the activity title
            // shows the count.
            if (toolbar != null) {
                if (jumCheck(0) == 0) {
                    toolbar.setSubtitle(R.string.capGrafik);
                } else {
                    thisAct.setTitle(thisAct.getString(R.string.capPilihItem) + " (" + jumCheck(0) + ")");
                }
            }
            // Passes the stored state, which differs from the requested one when the cap refused
            // it.
            onCheckChange(pos, itemCheck[pos]);
        }
    }

    public void setBtnOk(Button btnOk) {
        this.btnOk = btnOk;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setItemCheck(boolean[] itemCheck) {
        this.itemCheck = itemCheck;
    }

    public void setColor(ArrayList<Integer> color) {
        this.color = color;
    }

    /**
     * Grows both arrays to the list size, keeping old entries; new positions start unchecked with
     * null holders. The arrays never shrink.
     */
    private void updateArray() {
        boolean[] oldItemCek;
        ViewHolder[] oldHolder;
        if (itemCheck.length < dataCharts.size()) {
            oldItemCek = itemCheck;
            itemCheck = new boolean[dataCharts.size()];
            oldHolder = holders;
            holders = new ViewHolder[dataCharts.size()];
            for (int i = 0; i < oldItemCek.length; i++) {   //Mengembalikan nilai lama boolean dan viewholder
                if (itemCheck.length > i) itemCheck[i] = oldItemCek[i];
                if (holders.length > i) holders[i] = oldHolder[i];
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_check2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int i) {
        // Runs before indexing, so a list that grew since construction stays within the arrays.
        updateArray();
        holders[i] = h;
        h.setChecked(itemCheck[i]);
        DataChart dataChart = dataCharts.get(i);
        // Each format method resets padding, background, typeface and color, so recycled views
        // keep nothing from earlier rows.
        if (color == null) {
            switch (dataChart.getLineCode()) {
                case DataChart.BIG_TITLE:
                    h.formatBigTitle(i);
                    break;
                case DataChart.TITLE:
                    h.formatTitle(i);
                    break;
                case DataChart.JUMLAH:
                    h.formatJumlah();
                    break;
                default:
                    h.formatItem();
                    break;
            }
        }else {
            h.setTextColor(color.get(i));
            h.setTypeface(Typeface.BOLD);
            h.tvJum.setPadding(0,0,padding,0);
        }
        h.setOnClickListener(setOnClickListener(i, h));
        String caption = dataChart.getCaption();
        // TITLE rows show no amount; the others show their formatted total.
        String jum = dataChart.getLineCode() == DataChart.TITLE ? null : dataChart.getJumlah().getFormatUangAkt();
        h.setCaption(caption);
        h.setJum(jum);
    }

    @Override
    public int getItemCount() {
        return dataCharts.size();
    }

    /**
     * Empty here; setItemChecked calls it after every change with the stored state, so a subclass
     * can react.
     */
    public void onCheckChange(int pos, boolean check) {
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tvCap;
        TextView tvJum;
        RelativeLayout layout;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.rl);
            checkBox = view.findViewById(R.id.chItemCheck);
            tvCap = view.findViewById(R.id.tvCapItemCheck);
            tvJum = view.findViewById(R.id.tvJumItemCheck);
        }

        public void setCaption(CharSequence cap) {
            tvCap.setText(cap);
        }

        public void setJum(CharSequence jum) {
            tvJum.setText(jum);
        }

        public void setTypeface(int style) {
            tvCap.setTypeface(null, style);
            tvJum.setTypeface(null, style);
        }

        public void setTextColor(int color) {
            tvCap.setTextColor(color);
            tvJum.setTextColor(color);
        }

        /**
         * One listener on caption, amount and checkbox makes a tap on any of them toggle the row.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            tvJum.setOnClickListener(listener);
            tvCap.setOnClickListener(listener);
            checkBox.setOnClickListener(listener);
        }

        public void setChecked(boolean checked) {
            checkBox.setChecked(checked);
        }

        /**
         * Big titles have no left padding and a light yellow background.
         */
        private void formatBigTitle(int pos) {
            layout.setLayoutParams(titleParams(pos));
            layout.setPadding(0, titlePading, padding, titlePading);
            layout.setBackground(ContextCompat.getDrawable(thisAct, R.color.lightYellow));
            setTypeface(Typeface.BOLD);
            setTextColor(thisAct.getResources().getColor(R.color.black));
            checkBox.setVisibility(View.VISIBLE);
        }

        /**
         * Titles are padded on both sides and use a different background than big titles.
         */
        private void formatTitle(int pos) {
            layout.setLayoutParams(titleParams(pos));
            layout.setPadding(padding, titlePading, padding, titlePading);
            layout.setBackground(ContextCompat.getDrawable(thisAct, R.color.lightColor2));
            setTypeface(Typeface.BOLD);
            setTextColor(thisAct.getResources().getColor(R.color.black));
            checkBox.setVisibility(View.VISIBLE);
        }

        /**
         * Plain items get padding2 on both sides, no background and normal text.
         */
        private void formatItem() {
            layout.setLayoutParams(itemParams());
            layout.setPadding(padding2, 0, padding2, 0);
            layout.setBackground(null);
            setTypeface(Typeface.NORMAL);
            setTextColor(thisAct.getResources().getColor(R.color.black));
            checkBox.setVisibility(View.VISIBLE);
        }

        /**
         * Sum rows get only right padding and bold-italic dark text.
         */
        private void formatJumlah() {
            layout.setLayoutParams(itemParams());
            layout.setPadding(0, 0, padding, 0);
            layout.setBackground(null);
            setTypeface(Typeface.BOLD_ITALIC);
            setTextColor(thisAct.getResources().getColor(R.color.darkText));
            checkBox.setVisibility(View.VISIBLE);
        }
    }
}
