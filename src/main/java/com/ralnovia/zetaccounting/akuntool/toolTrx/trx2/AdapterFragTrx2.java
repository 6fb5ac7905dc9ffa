/*
 * A RecyclerView adapter over a fixed array of DataTrx2 items. Each row is filled from its item
 * plus the quantity and total that the host FragIn2 fragment computes for that item. The
 * constructor reads the table name once to choose two display modes: the stock line is blanked for
 * "pendapatan", and the quantity is colour-coded against stock for "jualproduk". Row clicks, row
 * long clicks and taps on the quantity text go by position to the abstract onListClick and
 * onListLongClick, so subclasses decide the action. A tap on the image either opens the existing
 * picture or asks for a new one and records the item through setNewImageId.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.trx2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn2;
import com.ralnovia.zetaccounting.adapter.adapterinput.AdapterInput;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

public abstract class AdapterFragTrx2 extends AdapterInput {

    /**
     * Both flags are fixed at construction from the table name and are both false for any other
     * table.
     */
    private final boolean isJual, isPend;
    /**
     * The array is stored as passed in, and get() hands back the same array. Its length fixes the
     * row count, so set can replace an item but never add one.
     */
    private final DataTrx2[] dataTrx2s;
    private final Context context;
    private final FragIn2 thisFrag;

    public AdapterFragTrx2(FragIn2 thisFrag, final DataTrx2[] dataTrx2s, TabInfo tabInfo) {
        this.dataTrx2s = dataTrx2s;
        this.thisFrag = thisFrag;
        // The context is read once here, and every later bind and colour lookup reuses it.
        this.context = this.thisFrag.getContext();
        isJual = tabInfo.namaTab().equals("jualproduk");
        isPend = tabInfo.namaTab().equals("pendapatan");
    }

    public DataTrx2 get(int position) {
        return dataTrx2s[position];
    }

	public DataTrx2[] get() {
		return dataTrx2s;
	}

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_frag_produk, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final AdapterFragTrx2.ViewHolder vh = (AdapterFragTrx2.ViewHolder) holder;
        final DataTrx2 data = dataTrx2s[position];
        final String itemId = data.getItemId();

        // The background alternates with the row position, so each row is recoloured on every
        // bind.
        Metode.setBgOddEvenTab(context,vh.layout,position,false);
        vh.setData(data);

        vh.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any pending image id is cleared first, so only the branch without a bitmap
                // leaves one recorded for the add-picture dialog.
                setNewImageId(null);
                if (MetImage.getBitmap(vh.imageView) != null){
                    MetImage.onClick(vh.imageView, itemId, thisFrag);
                } else {
                    setNewImageId(itemId);
                    Tampil.dialogTambahGambar(thisFrag, itemId);
                }
            }
        });
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, and the listeners pass it on
                // unchanged.
                onListClick(position);
            }
        });
        vh.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onListLongClick(position);
                // Returning true consumes the long press, so the short click does not also fire.
                return true;
            }
        });
        // A tap on the quantity text does the same as a long press on the row.
        vh.tvQTrx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListLongClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataTrx2s.length;
    }

    public void set(int position, DataTrx2 trx) {
        dataTrx2s[position] = trx;
        // notifyDataSetChanged rebinds every row, not only the replaced one.
        notifyDataSetChanged();
    }

    public abstract void onListClick(int position);
    public abstract void onListLongClick(int position);

    /**
     * The holder is an inner class, so setData can read the adapter's context, mode flags and host
     * fragment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvId, tvNama, tvHarsat, tvQStok, tvQTrx, tvJumTrx;
        LinearLayout layout;
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            tvId = itemView.findViewById(R.id.tvProdukidJual2Lv);
            tvNama = itemView.findViewById(R.id.tvNamaProdukJual2Lv);
            tvQStok = itemView.findViewById(R.id.tvQStokJual2Lv);
            tvHarsat = itemView.findViewById(R.id.tvHargaJual2Lv);
            tvQTrx = itemView.findViewById(R.id.tvQJual2);
            tvJumTrx = itemView.findViewById(R.id.tvJumJual2Lv);
            layout = itemView.findViewById(R.id.llJual2Lv);
            imageView = itemView.findViewById(R.id.civJual2Lv);
        }

        private void setData(DataTrx2 data){
            tvId.setText(data.getItemId());
            // The stock caption is empty for pendapatan. Otherwise it reads, for example,
            // "<capStok> : 5 pcs".
            String qStokStr = isPend ? "" :
                    context.getString(R.string.capStok) + " : " +
                            data.getqStokStr() + " " + data.getSatuan();
            // When the fragment's quantity for the item is zero, the quantity text stays blank
            // rather than showing 0.
            String tvQTrxStr = thisFrag.getqTrx(data).floatValue() != 0.0f ?
                    thisFrag.getqTrxStr(data) :
                    "";
            Metode.setTextLabelEmpty(context, tvId, data.getItemId());
            Metode.setTextLabelEmpty(context, tvNama, data.getNama());
            Metode.setTextLabelEmpty(context, tvQStok, qStokStr);
            Metode.setTextLabel(context, tvQTrx, tvQTrxStr);
            Tampil.bitmapInImageView(context, imageView, null, data.getItemId());
            tvHarsat.setText(data.getHargaAkt());
            String jumTrxStr = thisFrag.getJumTrx(data).getFormatUangEdt();
            tvJumTrx.setText(jumTrxStr);

            // The id is bold only when the item has no name, so it stands out where the name is
            // missing.
            if (data.getNama() !=null && !data.getNama().isEmpty()) tvId.setTypeface(null, Typeface.NORMAL);
            else tvId.setTypeface(null, Typeface.BOLD);

            // The price is hidden when it equals exactly 1. For example, "1" hides the price and
            // "1.5" shows it.
            if (LocalDecimal.valueOf(data.getHargaAkt()).doubleValue() == 1)
                tvHarsat.setVisibility(View.GONE);
            else tvHarsat.setVisibility(View.VISIBLE);

            // This applies only to jualproduk, and the comparisons use float values. With stock 5,
            // a quantity of 5 or more turns maroon, 3 is black, and 0 is light grey. With stock 0
            // and quantity 0, the first test already holds, so the text is maroon.
            if (isJual) {
                LocalDecimal qTrx = thisFrag.getqTrx(data);
                LocalDecimal qStok = LocalDecimal.valueOf(data.getqStokStr());
                if (qTrx.floatValue() >= qStok.floatValue()) {
                    tvQTrx.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
                } else if (qTrx.floatValue() > 0) {
                    tvQTrx.setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    tvQTrx.setTextColor(ContextCompat.getColor(context, R.color.colorLightGrey));
                }
            }
        }
    }
}
