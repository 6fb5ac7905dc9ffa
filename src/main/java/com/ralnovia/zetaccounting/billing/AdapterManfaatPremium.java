/*
 * Supplies a RecyclerView with one row per string in the given list. Each row inflates
 * list_manfaat_premium, and its holder shows the string at that position in tvManfaat. The adapter
 * keeps a reference to the list it is given, so the item count follows that list's current size.
 */
package com.ralnovia.zetaccounting.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;

public class AdapterManfaatPremium extends RecyclerView.Adapter<AdapterManfaatPremium.ViewHolder> {
    
    private ArrayList<String> manfaat;

    public AdapterManfaatPremium(ArrayList<String> manfaat) {
        this.manfaat = manfaat;
    }
    
    

    public static class ViewHolder extends RecyclerView.ViewHolder {
        
        TextView tvManfaat;
    

        public ViewHolder(View itemView) {
            super(itemView);
            
            tvManfaat = (TextView) itemView.findViewById(R.id.tvManfaat);
            
        }
        
        private void setText(String manfaat) {
            
            tvManfaat.setText(manfaat);
                        
        }

    }

    @Override
    public AdapterManfaatPremium.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_manfaat_premium, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AdapterManfaatPremium.ViewHolder holder, final int position) {
                
        holder.setText(manfaat.get(position));
                
    }

    @Override
    public int getItemCount() {
        return manfaat.size();
    }
}
