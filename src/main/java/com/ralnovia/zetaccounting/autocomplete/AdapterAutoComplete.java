/*
 * An autocomplete dropdown adapter that draws each suggestion from a caller-supplied list of
 * BarisAutoTextView rows rather than from ArrayAdapter's own storage. getCount, getItem and
 * getView all index that same list, and getItem yields the row's dataUtama string. getView builds
 * a fresh row view that shows dataUtama with a bold head and a grey "-TK" suffix, plus optional
 * grey labels and an image. The filter hands back the whole list for any constraint and applies
 * nothing, so the rows shown are exactly the list the caller passed in.
 */
package com.ralnovia.zetaccounting.autocomplete;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class AdapterAutoComplete extends ArrayAdapter<String> {
    private final Context context;
    /**
     * Stored as given and read on every getCount, getItem and getView call, so the caller's own
     * later changes to the list show up here.
     */
    private final ArrayList<BarisAutoTextView> barisAutoTextViews;
    private final LayoutInflater lInflater;

    public AdapterAutoComplete(Context context, ArrayList<BarisAutoTextView> barisAutoTextViews) {
        // No objects are passed to super, so ArrayAdapter's internal list stays empty; that is why
        // getCount and getItem are overridden to read barisAutoTextViews.
        super(context, R.layout.list_search_view);
        this.lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.barisAutoTextViews = barisAutoTextViews;
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every call and convertView is not reused.
        View v = lInflater.inflate(R.layout.list_search_view, null);
        TextView tv2Sv = v.findViewById(R.id.tv2Sv);
        TextView tv1Sv = v.findViewById(R.id.tv1Sv);
        TextView tv3Sv = v.findViewById(R.id.tv3Sv);
        TextView tv4Sv = v.findViewById(R.id.tv4Sv);
        TextView tvEditSv = v.findViewById(R.id.tvEditSv);
        ImageView civSv = v.findViewById(R.id.civSv);
        tvEditSv.setVisibility(View.GONE);
        BarisAutoTextView barisAutoTextView = barisAutoTextViews.get(position);
        tv2Sv.setTypeface(null, Typeface.NORMAL);
        // Splits the main text at "-TK": "A01-TK5" gives ["A01","5"], so "A01" is shown bold black
        // and "-TK5" light grey. "A01-TK" gives just ["A01"] because split drops trailing empty
        // parts, so no suffix is shown. With "-TK" twice, only the part after the first is kept.
        String[] tk = barisAutoTextView.dataUtama.split("-TK");
        SpannableString spannableStringTk = SpannableString.valueOf("");
        if (tk.length > 1) {
            spannableStringTk = SpannableString.valueOf("-TK" + tk[1]);
            MetVal.setColor(spannableStringTk, ContextCompat.getColor(context, R.color.colorLightGrey));
        }
        SpannableString id = SpannableString.valueOf(tk[0]);
        MetVal.setStyle(id, Typeface.BOLD);
        MetVal.setColor(id, ContextCompat.getColor(context, R.color.black));
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(id);
        ssb.append(spannableStringTk);
        tv2Sv.setText(SpannableString.valueOf(ssb));
        // Each optional label is shown only when its text was set; a null ket hides the view so it
        // takes no space.
        if (barisAutoTextView.ket2 != null) Metode.setTextLabelGrey(context, tv1Sv, barisAutoTextView.ket2);
        else tv1Sv.setVisibility(View.GONE);
        if (barisAutoTextView.ket3 != null) Metode.setTextLabelGrey(context, tv3Sv, barisAutoTextView.ket3);
        else tv3Sv.setVisibility(View.GONE);
        if (barisAutoTextView.ket4 != null) Metode.setTextLabelGrey(context, tv4Sv, barisAutoTextView.ket4);
        else tv4Sv.setVisibility(View.GONE);
        // The image is shown only when an imageId is set and MetImage returns a bitmap for it;
        // otherwise the view is hidden.
        if (barisAutoTextView.imageId != null) {
            civSv.setVisibility(View.VISIBLE);
            Bitmap bitmap = MetImage.getBitmap(getContext(), barisAutoTextView.imageId);
            if (bitmap == null) civSv.setVisibility(View.GONE);
            else {
                civSv.setVisibility(View.VISIBLE);
                civSv.setImageBitmap(bitmap);
            }
        } else civSv.setVisibility(View.GONE);
        return v;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Filter getFilter() {
        // Filtering ignores the constraint and always returns the full list with its size.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = barisAutoTextViews;
                results.count = barisAutoTextViews.size();
                return results;
            }

            // Results are not applied back, so the adapter keeps showing barisAutoTextViews
            // unchanged.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
    }

    @Override
    public String getItem(int position) {
        // Returns the full dataUtama, including any "-TK" suffix that getView styles separately.
        return barisAutoTextViews.get(position).dataUtama;
    }

    @Override
    public int getCount() {
        return barisAutoTextViews.size();
    }

    /**
     * One suggestion row: dataUtama is always set by the constructors, imageId only by the
     * two-argument one, and ket2 to ket4 only through setters, staying null (hidden) otherwise.
     */
    public static class BarisAutoTextView {
        private String dataUtama;
        private String ket2;
        private String ket3;
        private String ket4;
        private String imageId;

        public BarisAutoTextView(String dataUtama) {
            this.dataUtama = dataUtama;
        }

        public BarisAutoTextView(String dataUtama, String imageId) {
            this.imageId = imageId;
            this.dataUtama = dataUtama;
        }

        public void setDataUtama(String dataUtama) {
            this.dataUtama = dataUtama;
        }

        public void setKet2(String ket2) {
            this.ket2 = ket2;
        }

        public void setKet3(String ket3) {
            this.ket3 = ket3;
        }

        public void setKet4(String ket4) {
            this.ket4 = ket4;
        }

        public String getDataUtama() {
            return dataUtama;
        }
    }
}
