/*
 * Turns each BarisBbu row into a list_tab_2_item view styled by the row's kind. getView reads the
 * row's caption, formatted amount and kind code. It prefixes plus and minus rows with a sign,
 * colors the minus side and negative amounts maroon, and bolds and raises subtotal and total rows.
 * It then sets padding and background per kind: plain item rows, tinted subtotals and a yellow
 * grand total.
 */
package com.ralnovia.zetaccounting.report.DetailBBU;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;

public class AdapterItemBBU extends ArrayAdapter<BarisBbu> {

    private Context context;
    private ArrayList<BarisBbu> barisBbuses;
    private LayoutInflater layInflater;

    /**
     * Keeps the list reference passed in by the activity and reads rows from it by position.
     */
    public AdapterItemBBU(Context context, ArrayList<BarisBbu> barisItems) {
        super(context, R.layout.list_tab_2_item, barisItems);
        this.context = context;
        barisBbuses= barisItems;
        layInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }
    @NonNull
    @Override
    public View getView(int i, View v, @NonNull ViewGroup vg) {
        View bari;

        bari = layInflater.inflate(R.layout.list_tab_2_item, null);
        BarisBbu baris;
        baris = barisBbuses.get(i);
        // A null entry gives an empty, unstyled row.
        if(baris != null){
            baris.getLineid();
            String subttitle = baris.getSubtTitle();
            String jum = baris.getJumlah().getFormatUangAkt();
            int jenis = baris.getJenis();
            // true for the minus rows (item and sum)
            boolean isMin = jenis==BarisBbu.JUM_MIN || jenis==BarisBbu.ITEM_MIN;

            // The grand total row is neither plus nor minus, so its caption gets no sign.
            boolean isPlus = jenis==BarisBbu.JUM_PLUS || jenis==BarisBbu.ITEM_PLUS;
            int pading = context.getResources().getDimensionPixelSize(R.dimen.pading2);
            int pading2 = context.getResources().getDimensionPixelSize(R.dimen.pading2);
            int padKiri = context.getResources().getDimensionPixelSize(R.dimen.pading);
            int padTkanan = context.getResources().getDimensionPixelSize(R.dimen.pading);
            // Half the base padding, used above subtotal rows.
            int pading_tengah = context.getResources().getDimensionPixelSize(R.dimen.pading)/2;
            RelativeLayout lTab = bari.findViewById(R.id.lTab2);
            TextView tvNama = bari.findViewById(R.id.tvNamaTab2);
            TextView tvJum = bari.findViewById(R.id.tvJumTab2);
            if(isMin) subttitle="-  " + subttitle;
            else if(isPlus) subttitle="+  " + subttitle;
            // Maroon covers the whole minus side and any negative amount elsewhere; for example, a
            // grand total of -50 on the plus side still turns maroon.
            if(isMin || baris.getJumlah().doubleValue()<0) {
                tvJum.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
                tvNama.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
            }else {
                tvJum.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvNama.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            // Subtotal and grand total rows are bold. Elevation needs API 21, so older devices
            // show only the bold text.
            if(baris.isJumItem() || baris.isJum()) {
                tvJum.setTypeface(null, Typeface.BOLD);
                tvNama.setTypeface(null, Typeface.BOLD);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    lTab.setElevation(8);
            }else{
                tvNama.setTypeface(null, Typeface.NORMAL);
                tvJum.setTypeface(null, Typeface.NORMAL);
            }
            // Item rows get only a horizontal indent on the transparent button background.
            if(baris.isItem()){
                tvNama.setPadding(padKiri, 0, 0, 0);
                tvJum.setPadding(0, 0, padTkanan, 0);
                lTab.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_empty));
            }else{
                // Subtotals add vertical padding and a light tint, separating them from their
                // items.
                if(baris.isJumItem()){
                    tvNama.setPadding(padKiri, pading_tengah, 0, padTkanan);
                    tvJum.setPadding(0, pading_tengah, pading2, padTkanan);
                    lTab.setBackground(ContextCompat.getDrawable(context, R.color.lightColor));
                } else {
                    // Only the grand total is reached here; it is padded on all sides and shown on
                    // yellow.
                    tvNama.setPadding(padKiri, padTkanan, padKiri, padTkanan);
                    tvJum.setPadding(padKiri, padTkanan, padTkanan, padTkanan);
                    lTab.setBackground(ContextCompat.getDrawable(context, R.color.lightYellow));
                }
            }

            tvNama.setText(subttitle);
            tvJum.setText(jum);
        }
        return bari;
    }
}
