/*
 * Binds each entry of a BebanPeralatanSatuan to a list_tab_2_item row and styles JUDUL header rows
 * apart from amount rows. Clicks are forwarded by position to the abstract onClickListener, which
 * the creating code implements. The adapter keeps the caller's collection reference, so the row
 * count and the contents are read from it at bind time.
 */
package com.ralnovia.zetaccounting.report.PenyusutanAsetHarian;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.penyusutanperalatan.datareport.BebanPeralatanSatuan;

public abstract class AdapterPenyusutanHarian extends RecyclerView.Adapter<AdapterPenyusutanHarian.ViewHolder>{

    private final Context context;
    private final BebanPeralatanSatuan bebanSatuan;

    public AdapterPenyusutanHarian(Context context, BebanPeralatanSatuan bebanSatuan) {
        this.context = context;
        this.bebanSatuan = bebanSatuan;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_tab_2_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Integer division truncates, so a halfPading of 9 px gives ix = 4. ix4 is three times
        // pading and indents item rows past headers.
        int ix=context.getResources().getDimensionPixelSize(R.dimen.halfPading)/2;
        int ix2=context.getResources().getDimensionPixelSize(R.dimen.pading);
        int ix3=context.getResources().getDimensionPixelSize(R.dimen.pading2);
        int ix4=context.getResources().getDimensionPixelSize(R.dimen.pading)*3;
        // New params on each bind, because a recycled view may still carry the other row type's
        // margins.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        BebanPeralatanSatuan.Satuan b=bebanSatuan.get(i);
        // Each branch sets the text, amount, typeface, padding, background and margin, so a
        // recycled row keeps nothing from its previous style.
        if (b.getJenis()== BebanPeralatanSatuan.Satuan.JUDUL){
            // header rows keep their caption in the peralatanid field
            viewHolder.tvNama.setText(b.getPeralatanid());
            viewHolder.layout.setPadding(ix2,ix2,ix2,ix);
            // Clears any amount left from a recycled item row, since headers show no amount.
            viewHolder.tvJum.setText(null);
            viewHolder.tvNama.setTypeface(null, Typeface.BOLD);
            viewHolder.layout.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_grd_list));
            // The top margin sets each header, and so each section, apart from the rows above it.
            lp.setMargins(0,ix3,0,0);
        } else {
            viewHolder.tvNama.setText(b.getNamaperalatan());
            viewHolder.layout.setPadding(ix4,ix,ix2,ix);
            // Item rows show their amount in accounting money format.
            viewHolder.tvJum.setText(b.getJumlah().getFormatUangAkt());
            viewHolder.tvNama.setTypeface(null, Typeface.NORMAL);
            viewHolder.layout.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_border));
            lp.setMargins(0,0,0,0);
        }
        viewHolder.layout.setLayoutParams(lp);
        // The listener reports the position given to this bind call, not the holder's current
        // adapter position.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener(i);
            }
        });
    }

    public abstract void onClickListener(int i);

    @Override
    public int getItemCount() {
        // The count comes from the shared collection, so it reflects whatever the caller has
        // added.
        return bebanSatuan.size();
    }

    /**
     * Caches the name, amount and container views so that binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNama,tvJum;
        private RelativeLayout layout;

        public ViewHolder(@NonNull View i) {
            super(i);
            tvNama=i.findViewById(R.id.tvNamaTab2);
            tvJum=i.findViewById(R.id.tvJumTab2);
            layout=i.findViewById(R.id.lTab2);
        }
    }
}
