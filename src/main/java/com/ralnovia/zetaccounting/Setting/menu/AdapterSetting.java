/*
 * Binds settings entries to rows of list_setting: each row shows the entry's icon as its
 * background, the caption, the optional info text and a lock marker, and the row layout takes the
 * entry's click listener. The adapter keeps a reference to the list the activity hands in.
 */
package com.ralnovia.zetaccounting.Setting.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;

public class AdapterSetting extends RecyclerView.Adapter<AdapterSetting.ViewHolder> {
    private Context context;
    private ArrayList<ItemSetting> itemSettings;
    public AdapterSetting(Context context, ArrayList<ItemSetting> itemSettings) {
        this.context = context;
        this.itemSettings = itemSettings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemSetting item = itemSettings.get(position);
        int drawable = item.getDrawable();
        holder.tvLogo.setBackground(ContextCompat.getDrawable(context, drawable));
        holder.tvCap.setText(item.getCap());
        // Visibility is set in both branches because rows are recycled; a row that hid its info
        // for one entry must be made visible again for an entry that has text.
        if(item.getInfo() == null){
            holder.tvInfo.setVisibility(View.GONE);
        } else {
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvInfo.setText(item.getInfo());
        }
        // The lock appears only for product entries while sudahDibeli is false; after a purchase,
        // the next bind hides it.
        if(item.isProduct() && !Aplikasi.sudahDibeli()){
            holder.tvLock.setVisibility(View.VISIBLE);
        } else {
            holder.tvLock.setVisibility(View.GONE);
        }
        // The listener covers the whole row; an entry without one passes null, which clears any
        // listener left from the row's previous entry.
        holder.layout.setOnClickListener(item.getOnClick());
    }

    @Override
    public int getItemCount() {
        return itemSettings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView tvLogo, tvCap, tvInfo, tvLock;
        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layoutSetting);
            tvLogo = itemView.findViewById(R.id.tvLogoSetting);
            tvCap = itemView.findViewById(R.id.tvCapSetting);
            tvInfo = itemView.findViewById(R.id.tvInfoSetting);
            tvLock = itemView.findViewById(R.id.tvLockSetting);
        }
    }
}
