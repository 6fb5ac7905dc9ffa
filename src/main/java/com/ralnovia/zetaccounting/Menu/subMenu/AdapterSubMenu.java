/*
 * Binds a list of TabInfo tables to cards that show a name, an icon, a row-count badge, a lock
 * label and an info button. A tap on a free table either launches ActivityInput with the table
 * name or hands the table to Tampil.actTab, depending on the isGoToInput flag the owner sets, and
 * then reports the position to an optional listener. A tap on a table that is not free goes to
 * Aplikasi.sudahDibeli instead. The list is stored by reference, so the owner's list and this
 * adapter share the same items.
 */
package com.ralnovia.zetaccounting.Menu.subMenu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.dialog.DialogInformasi;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class AdapterSubMenu extends RecyclerView.Adapter<AdapterSubMenu.ViewHolder> {
    private final Context context;
    private final ArrayList<TabInfo> tabInfos;
    /**
     * Optional; when unset, clicks still navigate but no position is reported.
     */
    private AdapterTab.OnAdapterClickListener listener;
    /**
     * Defaults to false, which means the table view; it must be set before the first bind for the
     * first clicks to use it, since the click handler reads it at tap time.
     */
    private boolean isGoToInput;

    public void setGoToInput(boolean isGoToInput) {
        this.isGoToInput = isGoToInput;
    }

    public void setListener( AdapterTab.OnAdapterClickListener listener) {
        this.listener = listener;
    }

    public AdapterSubMenu(Context context , ArrayList<TabInfo> tabInfos) {
        this.context = context;
        this.tabInfos = tabInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_tabel ,parent , false);
        ViewHolder holder = new ViewHolder(v);
        // Each new card gets the empty button drawable as its background, once per holder and not
        // per bind.
        holder.lrListTab.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_empty));
        return holder;
    }

    @Override
    public void onBindViewHolder(final AdapterSubMenu.ViewHolder holder, final int position) {
        final TabInfo tabInfo = tabInfos.get(position);
        String namaTab = tabInfo.namaTab();
        // Tables named "datacustomer" and "datasupplier" are shown as the receivable and payable
        // captions; every other table uses its own getTitle.
        String title = namaTab.equals("datacustomer") ?
                context.getString(R.string.capPiutang) : namaTab.equals("datasupplier") ?
                context.getString(R.string.capUtang) : tabInfo.getTitle();

        // The count comes from MetInt.jumBarisDb on each bind. A count of 0 hides the badge, while
        // 12, for example, shows "12".
        String jum = Integer.toString(MetInt.jumBarisDb(tabInfo));
        if (jum.isEmpty() || jum.equals("0") || jum.equals("-")){
            holder.tvJum.setVisibility(View.GONE);
        } else {
            holder.tvJum.setVisibility(View.VISIBLE);
            holder.tvJum.setText(jum);
        }

        holder.setText(title);
        holder.setImageResource(tabInfo.iconRes());
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The free check is made at tap time, not bind time, so it reflects the table
                // state when the card is pressed.
                if(tabInfo.isFree()){
                    if (isGoToInput){
                        // In input mode a table without an input fragment does nothing on tap,
                        // apart from the listener call below.
                        if (tabInfo.fragIn() != null){
                            Intent i = new Intent(context, ActivityInput.class);
                            i.putExtra("namaTab" , tabInfo.namaTab());
                            context.startActivity(i);
                        }
                    } else {
                        Tampil.actTab(context, tabInfo);
                    }

                    // Called only for free tables and after the navigation has been started; the
                    // position is the one captured at bind time.
                    if (listener != null){
                        listener.onClick(position);
                    }
                } else {
                    Aplikasi.sudahDibeli(context , view);
                }
            }
        });
        // The lock label is shown exactly when the table is not free.
        holder.setLock(tabInfo.isFree());
        holder.setInfo(tabInfo);
    }

    @Override
    public int getItemCount() {
        return tabInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvNamaTab , tvJum;
        CardView cv;
        RelativeLayout lrListTab;
        TextView tvLock;
        Button btnInfo;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivLt);
            tvNamaTab = view.findViewById(R.id.tvNamaTabLt);
            tvJum = view.findViewById(R.id.tvJumLt);
            cv = view.findViewById(R.id.cvLt);
            lrListTab = view.findViewById(R.id.lrLisTab);
            tvLock = view.findViewById(R.id.tvLockLt);
            btnInfo = view.findViewById(R.id.btnInfoLt);
            // The info button is made visible for every holder, since this adapter always wires it
            // in setInfo.
            btnInfo.setVisibility(View.VISIBLE);
        }

        private void setText(String text) {
            this.tvNamaTab.setText(text);
        }

        private void setInfo(final TabInfo tabInfo) {
            btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the table's own getTitle and the context stored in the TabInfo, not the
                    // remapped card title or the adapter context.
                    DialogInformasi.tampil(tabInfo.context, tabInfo.getTitle(), tabInfo.info());
                }
            });
        }

        private void setImageResource(int idRes) {
            this.imageView.setImageResource(idRes);
        }

        private void setOnClickListener(View.OnClickListener listener) {
            cv.setOnClickListener(listener);
        }

        private void setLock(boolean free){
            tvLock.setVisibility(free ? View.GONE : View.VISIBLE);
        }
    }
}
