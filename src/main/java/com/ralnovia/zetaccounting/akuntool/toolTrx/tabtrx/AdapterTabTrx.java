/*
 * A RecyclerView adapter that draws each transaction row as five label lines (people, date, name,
 * and two caption/value pairs) and lets the user select rows with a long press. onBindViewHolder
 * casts each line to LineTrx, fills the labels through setTextLabel and calls the holder's init,
 * which attaches the click listeners. The number of checked rows is kept in jumItemCheck in two
 * ways: setAllItemChecked sets it for the whole list, and a holder's onCheckChange adds or
 * subtracts one. After each change the hosting ActivityTab menu is refreshed. Subclasses supply
 * the two captions and the detail action.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.tabtrx;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public abstract class AdapterTabTrx extends AdapterTab {
    /**
     * The people id for which the add-image dialog was opened. Each image tap resets it to null,
     * so it holds a value only while that dialog's result is pending.
     */
    private String newImageId;
    private final FragTab thisFrag;
    private final Context context;
    private final boolean useFilterGroup;
    private final TabInfo tabInfo;
    /**
     * The count of checked rows. The whole-list path and the per-row path must stay in step,
     * because the menu reads this count.
     */
    private int jumItemCheck;
    /**
     * Null when the fragment's activity is not an ActivityTab. Menu refreshes are then skipped.
     */
    private ActivityTab actTab;

    public AdapterTabTrx(FragTab thisFrag, ArrayList<LineAdapter> lineAdapters,
                         boolean useFilterGroup, TabInfo tabInfo) {
        super(lineAdapters);
        this.thisFrag = thisFrag;
        // Taken from the fragment once, here. It is used for colours and strings in binding and in
        // every holder.
        this.context = thisFrag.getContext();
        this.useFilterGroup = useFilterGroup;
        this.tabInfo = tabInfo;
        setActTab();
    }

    public String getNewImageId() {
        return newImageId;
    }

    @Override
    public int jumItemCheck() {
        return jumItemCheck;
    }

    public void setNewImageId(String newImageId) {
        this.newImageId = newImageId;
    }

    /**
     * A failed cast throws, is caught, and leaves actTab null. A null activity also yields null,
     * so every later use checks actTab for null.
     */
    public void setActTab() {
        try {
            actTab = (ActivityTab) thisFrag.getActivity();
        } catch (Exception e) {
            actTab = null;
        }
    }

    @Override
    public void setAllItemChecked(boolean isChecked) {
        super.setAllItemChecked(isChecked);
        // Runs after the base class has marked every line, so the count becomes all rows or none.
        // For example, with 12 rows, checking all sets the count to 12.
        jumItemCheck = isChecked ? getItemCount() : 0;
        if (actTab != null) actTab.setMenu();
    }

    /**
     * Hides the view when the text is null or empty. Otherwise it splits the text on "-TK" and
     * keeps the first piece in normal colour, then adds "-TK" and the second piece in light grey.
     * For example, "Kas-TK01" shows "Kas" normally and "-TK01" in grey.
     */
    public void setTextLabel(TextView tv, CharSequence text) {
        if (tv != null) {
            if (text == null || text.toString().isEmpty()) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                String[] split = text.toString().split("-TK");
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(SpannableString.valueOf(split[0]));
                if (split.length > 1) {
                    stringBuilder.append(MetVal.setColor("-TK" + split[1], context, R.color.colorLightGrey));
                }
                tv.setText(SpannableString.valueOf(stringBuilder));
            }
        }
    }

    /**
     * Caption for the first value line. A null or empty caption hides that label.
     */
    public abstract String getCapVal1();

    public abstract String getCapVal2();

    /**
     * Called on a tap outside selection mode, and only when useFilterGroup is false.
     */
    public abstract void tampilkanDetail(int pos);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_tab_5l_2c, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        ViewHolder holder = (ViewHolder) vh;
        // The adapter's lines must be LineTrx instances, or this cast throws.
        LineTrx lineTrx = (LineTrx) getLineAdapter(i);
        holder.init(i, lineTrx);

        String tgl = lineTrx.getTgl();
        // A row whose name equals this caption is drawn in grey rather than black.
        final String capMultipleT = context.getString(R.string.capMultipleTrasaksi);
        String namaItem = lineTrx.getNamaItem();

        setTextLabel(holder.capVal1, getCapVal1());
        setTextLabel(holder.capVal2, getCapVal2());
        // With useFilterGroup the people line is hidden. Otherwise it shows the people id and is
        // hidden when that id is empty.
        if(useFilterGroup){
            holder.tvPeople.setVisibility(View.GONE);
        } else {
            holder.tvPeople.setVisibility(View.VISIBLE);
            setTextLabel(holder.tvPeople, lineTrx.getPeopleid());
        }
        setTextLabel(holder.tvKet2, tgl);
        setTextLabel(holder.tvNama, namaItem);
        holder.tvVal1.setText(lineTrx.getVal1Str());
        holder.tvVal2.setText(lineTrx.getVal2Str());

        // Both colours are set on every bind because recycled holders keep the colour of their
        // last row. namaItem must not be null here.
        if (namaItem.equals(capMultipleT)) {
            holder.tvNama.setTextColor(ContextCompat.getColor(context, R.color.colorLightGrey));
        } else {
            holder.tvNama.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Holds one row's views. It is also the listener passed to setCheck, so check changes come
     * back to onCheckChange.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements LineAdapter.OnCheckedChangeListener {
        TextView tvPeople, tvKet2, tvNama, capVal1, tvVal1, capVal2, tvVal2, tvCheck;
        RelativeLayout llPeople, layout;
        ImageView imageView;
        int position;
        LineTrx lineTrx;

        ViewHolder(View itemView) {
            super(itemView);
            tvPeople = (TextView) itemView.findViewById(R.id.tvL1C1);
            tvKet2 = (TextView) itemView.findViewById(R.id.tvL2C1);
            tvNama = (TextView) itemView.findViewById(R.id.tvL3C1);
            capVal1 = (TextView) itemView.findViewById(R.id.tvL4C1);
            tvVal1 = (TextView) itemView.findViewById(R.id.tvL4C2);
            capVal2 = (TextView) itemView.findViewById(R.id.tvL5C1);
            tvVal2 = (TextView) itemView.findViewById(R.id.tvL5C2);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            llPeople = (RelativeLayout) itemView.findViewById(R.id.rlL1);
            tvCheck = (TextView) itemView.findViewById(R.id.tvCheck);
            imageView = (ImageView) itemView.findViewById(R.id.civ);

            tvNama.setTextColor(ContextCompat.getColor(context, R.color.black));
            capVal1.setTextColor(ContextCompat.getColor(context, R.color.darkText));
            capVal2.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
            tvVal1.setTextColor(ContextCompat.getColor(context, R.color.darkText));
            tvVal2.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
            tvKet2.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGrey));
            capVal1.setTypeface(null, Typeface.ITALIC);
            capVal2.setTypeface(null, Typeface.ITALIC);
            tvVal1.setTypeface(null, Typeface.ITALIC);
            tvVal2.setTypeface(null, Typeface.ITALIC);

            itemView.findViewById(R.id.tvL1C2).setVisibility(View.GONE);
        }

        /**
         * Must run on every bind, because position and lineTrx change when the holder is recycled
         * and the listeners read these fields.
         */
        void init(int position, LineTrx lineTrx) {
            this.position = position;
            this.lineTrx = lineTrx;
            setListener();
            setVisibility();
            Metode.setBgOddEven(context, layout, position, lineTrx.isCheck());
            imageView.setImageBitmap(lineTrx.getBitmap(context));
        }

        void setVisibility() {
            tvCheck.setVisibility(lineTrx.isCheck() ? View.VISIBLE : View.GONE);
            // An image that is GONE stays GONE. Otherwise it turns INVISIBLE while the row is
            // checked, keeping its space, and VISIBLE when unchecked.
            imageView.setVisibility(imageView.getVisibility() == View.GONE ? View.GONE : (lineTrx.isCheck() ? View.INVISIBLE : View.VISIBLE));
            Metode.setBgOddEven(context, layout, position, lineTrx.isCheck());
        }

        void setListener() {
            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Passing this holder as the listener makes onCheckChange run, which keeps
                    // jumItemCheck and the menu in step.
                    getLineAdapter(position).setCheck(true, ViewHolder.this);
                    return true;
                }
            });

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When MetBol.isCheckActive reports selection mode over all lines, a tap
                    // toggles this row instead of opening anything.
                    if (MetBol.isCheckActive(getLineAdapters())) {
                        getLineAdapter(position).setCheck(!getLineAdapter(position).isCheck(), ViewHolder.this);
                    } else {
                        if(useFilterGroup){
                            // With useFilterGroup, a tap opens another tab for this row's id
                            // through Tampil.actTab.
                            Tampil.actTab(thisFrag, tabInfo, lineTrx.getId());
                        } else{
                            tampilkanDetail(position);
                        }
                    }
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cleared first so that a stale id never survives a tap on a row that already
                    // has a picture.
                    newImageId = null;
                    if (lineTrx.getPeopleid() != null) {
                        String peopleId = lineTrx.getPeopleid();
                        // With a bitmap shown, MetImage.onClick handles the picture. Without one,
                        // the add-image dialog opens and the people id is kept so the fragment's
                        // image result can be matched.
                        if (MetImage.getBitmap(imageView) != null) {
                            MetImage.onClick(imageView, peopleId, thisFrag);
                        } else {
                            newImageId = lineTrx.getPeopleid();
                            Tampil.dialogTambahGambar(thisFrag, peopleId);
                        }
                    }
                }
            });
        }

        @Override
        public void onCheckChange(boolean isChecked) {
            setVisibility();
            jumItemCheck += isChecked ? +1 : -1;
            if (actTab != null) actTab.setMenu();
        }
    }
}
