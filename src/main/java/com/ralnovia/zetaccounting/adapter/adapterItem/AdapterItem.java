/*
 * Shows a list of HolderRv items in a RecyclerView. Each item reports its own view type,
 * HolderRv.get builds a holder of that type to inflate the view, and the item at the bound
 * position then fills that view. The list is kept by reference, not copied.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;

import java.util.ArrayList;

public class AdapterItem extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final ArrayList<HolderRv> holderRvs;
    private final Context c;

    public AdapterItem(Context c, ArrayList<HolderRv> holderRvs) {
        this.holderRvs = holderRvs;
        this.c = c;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This holder only inflates the view. Binding goes through the list's own item instead,
        // since one view is recycled across positions of the same type.
        HolderRv holder = HolderRv.get(viewType, c);
        holder.initView(parent);
        return new Holder(holder.getView());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        holderRvs.get(i).initHolder(holder.itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return holderRvs.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return holderRvs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
