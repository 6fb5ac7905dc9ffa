/*
 * Base RecyclerView adapter that keeps a list of LineAdapter rows, each with an id and a checked
 * flag, and leaves view creation and binding to subclasses. The row count, id lookups, checked
 * counts and select-all all work on the one list given to the constructor.
 */
package com.ralnovia.zetaccounting.adapter.adaptertab;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class AdapterTab extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnAdapterClickListener {
        void onClick(int position);
    }
    /**
     * Stored as passed in, not copied, so rows the caller adds to this list or to the one from
     * getLineAdapters show up in getItemCount.
     */
    private final ArrayList<LineAdapter> lineAdapters;

    public AdapterTab(ArrayList<LineAdapter> lineAdapters) {
        this.lineAdapters = lineAdapters;
    }

    /**
     * Counts rows whose flag is set, so an empty list gives 0.
     */
    public int jumItemCheck() {
        int i = 0;
        for (int x = 0; x < lineAdapters.size(); x++) {
            if (getLineAdapter(x).isCheck()) i++;
        }
        return i;
    }

    public ArrayList<LineAdapter> getLineAdapters() {
        return lineAdapters;
    }

    /**
     * A position outside 0 to size minus 1 makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public LineAdapter getLineAdapter(int position) {
        return lineAdapters.get(position);
    }

    /**
     * Uses the listener-free setCheck, so no OnCheckedChangeListener fires; the single
     * notifyDataSetChanged call redraws every row instead.
     */
    public void setAllItemChecked(boolean check) {
        for (LineAdapter la : lineAdapters) {
            la.setCheck(check);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lineAdapters.size();
    }

    public String getId(int position) {
        return getLineAdapter(position).getId();
    }
}
