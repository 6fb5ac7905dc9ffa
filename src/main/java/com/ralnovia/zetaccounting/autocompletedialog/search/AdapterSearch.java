/*
 * Binds search-result rows (LineSearch) into the RecyclerView of DialogSearch. Each row shows an
 * id, a description, a quantity and an amount, and a text view whose value is null is hidden.
 * Tapping the row or its image dismisses the dialog and passes the row to the autocomplete's click
 * listener. The edit label instead opens an edit screen for that row's id. The adapter reaches the
 * owning dialog for its context, keyboard handling and autocomplete, and it indexes the list it
 * was given by adapter position.
 */
package com.ralnovia.zetaccounting.autocompletedialog.search;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;

import java.util.ArrayList;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    private final DialogSearch ds;
    /**
     * The list passed by the dialog is used as is; getItemCount and every position lookup read it
     * directly.
     */
    public final ArrayList<LineSearch> lineSearches;

    //region CONSTRUCTOR
    public AdapterSearch(DialogSearch ds, ArrayList<LineSearch> lineSearches) {
        this.ds = ds;
        this.lineSearches = lineSearches;
    }
    //endregion

    //region onBindViewHolder
    private void setText(TextView tv, @Nullable String text, int posisi) {
        if (text == null) {
            tv.setVisibility(View.GONE);
            tv.setText(null);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(getSpannableString(text, posisi));
        }
    }

    /**
     * Only text equal to the row's id is restyled; description and number texts come back
     * unstyled. The id is split at "-TK". The part before the marker is painted black. If a marker
     * was present, the rest is replaced by "-" plus the company name in light grey. For example,
     * "A01-TK3" becomes black "A01" followed by grey "-" and the company name. "A01-TK" splits to
     * just ["A01"], because split drops trailing empty strings, so no suffix is added.
     */
    private SpannableString getSpannableString(String text, int posisi) {
        SpannableString ss = SpannableString.valueOf(text);
        String itemId = lineSearches.get(posisi).getId();
        if (text.equals(itemId)) {
            String[] split = text.split("-TK");
            String str1 = split[0];
            SpannableString ssId = MetVal.setColor(str1, ContextCompat.getColor(ds.context, R.color.black));

            SpannableString ssP = SpannableString.valueOf("");
            if (split.length > 1) {
                String str2 = "-" + Aplikasi.getPerusahaan();
                ssP = SpannableString.valueOf(str2);
                MetVal.setColor(ssP, ContextCompat.getColor(ds.context, R.color.colorLightGrey));
                MetVal.setStyle(ssP, Typeface.NORMAL);
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(ssId);
            ssb.append(ssP);
            ss = SpannableString.valueOf(ssb);
        }
        return ss;
    }

    /**
     * The position is captured when the row is bound, and the id is read when the label is
     * clicked.
     */
    private View.OnClickListener onEditClick(int posisi) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ds.hideKeyBoard(view);
                String itemId = lineSearches.get(posisi).getId();
                // Equipment ids can belong to either of two tables. The id is first looked up in
                // the opening-equipment table, and that table's edit screen is used on a hit.
                // Otherwise the id is edited as an equipment purchase.
                if (ds.auto.tabInfo.namaTab().equals("dataperalatan")) {
                    TabPeralatanAwal pa = new TabPeralatanAwal(ds.context);
                    String qry = GetQuery.selectLike(pa, pa.namaperalatan.getTabKolom(), pa.peralatanid.getTabKolom(), itemId);
                    @SuppressLint("Recycle") Hasil hasil = DbResult.rawQuery(qry);
                    if (hasil.moveToNext()) {
                        Tampil.actEdit(ds.context, itemId, pa);
                    } else {
                        Tampil.actEdit(ds.context, itemId, new TabBeliPeralatan(ds.context));
                    }
                } else {
                    Tampil.actEdit(ds.context, itemId, ds.auto.tabInfo);
                }
            }
        };
    }
    //endregion

    //region override adapter
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_search_view, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Listeners are rebuilt on every bind, so each one closes over the row currently shown at
        // this position.
        LineSearch ls = lineSearches.get(position);
        setText(holder.tvId, ls.getId(), position);
        setText(holder.tvKet, ls.getKet(), position);
        setText(holder.tvQty, ls.getQtyStr(), position);
        setText(holder.tvJum, ls.getJumStr(), position);

        // The row and its image lead to the same selection path.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdapterClick(v, ls);
            }
        });

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdapterClick(v, ls);
            }
        });

        // The row image is loaded by the row's id.
        holder.iv.setImageBitmap(MetImage.getBitmap(ds.context, ls.id));
        // The edit label gets its own listener, separate from the selection path on the row and
        // image.
        holder.setOnEditClick(onEditClick(position));
    }

    @Override
    public int getItemCount() {
        return lineSearches.size();
    }

    /**
     * The keyboard is hidden with v's window token before the dialog is dismissed. Without a
     * registered listener, a tap only closes the dialog.
     */
    public void onAdapterClick(View v, LineSearch lineSearch) {
        ds.hideKeyBoard(v);
        ds.dismiss();
        AutoCompleteForDialog.OnAdapterSearchClickListener listener = ds.auto.getOnAdapterSearchClickListener();
        if (listener != null) {
            listener.onClick(v, ds.auto, lineSearch);
        }
    }
    //endregion


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvId, tvKet, tvQty, tvJum, tvEdit;
        ImageView iv;
        LinearLayout layout;

        public ViewHolder(@NonNull View v) {
            super(v);

            tvId = v.findViewById(R.id.tv1Sv);
            tvKet = v.findViewById(R.id.tv2Sv);
            tvQty = v.findViewById(R.id.tv3Sv);
            tvJum = v.findViewById(R.id.tv4Sv);
            tvEdit = v.findViewById(R.id.tvEditSv);
            iv = v.findViewById(R.id.civSv);
            layout = v.findViewById(R.id.L1);
        }

        private void setOnEditClick(final View.OnClickListener onClickListener) {
            tvEdit.setOnClickListener(onClickListener);
        }

    }

    /**
     * One result row. DialogSearch creates it with a null id and fills id, description, quantity
     * and amount column by column, so any of them can stay null.
     */
    public static class LineSearch {
        String id, ket;
        LocalDecimal qty, jum;

        public LineSearch(String id) {
            this.id = id;
        }

        //region setter getter
        public void setId(String id) {
            this.id = id;
        }

        public void setKet(String ket) {
            this.ket = ket;
        }

        public void setQty(LocalDecimal qty) {
            this.qty = qty;
        }

        public void setJum(LocalDecimal jum) {
            this.jum = jum;
        }

        public String getId() {
            return id;
        }

        public String getKet() {
            return ket;
        }

        public LocalDecimal getQty() {
            return qty;
        }

        public LocalDecimal getJum() {
            return jum;
        }
        //endregion

        public String getQtyStr(){
            LocalDecimal Qty = LocalDecimal.getNewIfNull(getQty());
            return Qty.floatValue() == 0 ? "" : Qty.floatToPlainString();
        }

        /**
         * Never returns null, so the amount view is always shown, formatted by getFormatUangAkt.
         */
        public String getJumStr(){
            LocalDecimal Jum = LocalDecimal.getNewIfNull(getJum());
            return Jum.getFormatUangAkt();
        }

    }

}
