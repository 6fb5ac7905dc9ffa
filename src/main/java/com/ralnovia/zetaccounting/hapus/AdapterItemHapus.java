/*
 * Binds a list of LineDelete rows, each with one or two styled text cells, into a RecyclerView
 * using the list_tab_2_item layout. Callers build LineDelete objects and may set a second text,
 * colour, alignment, style, padding and clickability before handing the list to the adapter. The
 * adapter reads these values again on every bind. Each row's oddEven number picks one of two
 * background drawables, and a null entry in the list is bound with both cells hidden.
 */
package com.ralnovia.zetaccounting.hapus;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;

public class AdapterItemHapus extends RecyclerView.Adapter<AdapterItemHapus.ViewHolder> {
    private Context context;
    private ArrayList<LineDelete> lineDeletes;
    /**
     * Horizontal padding in pixels, read once from R.dimen.pading and rounded. Every bound cell
     * uses it on the left and right, while top and bottom padding come from each row.
     */
    private final int pading;

    /**
     * Holds one row's content and look. Int fields that are never set stay 0 and are passed
     * through as they are: alignment 0 is View.TEXT_ALIGNMENT_INHERIT, style 0 is Typeface.NORMAL
     * and padding is 0, while a colour of 0 makes the adapter use dark grey.
     */
    public static class LineDelete{
        public static final int TEXT_START = View.TEXT_ALIGNMENT_TEXT_START;
        public static final int TEXT_END = View.TEXT_ALIGNMENT_TEXT_END;
        public static final int TEXT_CENTER = View.TEXT_ALIGNMENT_CENTER;

        private SpannableString text1, text2;
        /**
         * oddEven is only tested for parity when binding. textColor is a resolved colour int, not
         * a resource id, because it goes straight to setTextColor.
         */
        private int    textStyle, textAlignment, textColor, oddEven, paddingTop, paddingBottom;
        private boolean clickable;

        /**
         * Every constructor leaves text2 null, so the second cell stays hidden until setText2 is
         * called, and leaves the row not clickable.
         */
        public LineDelete(SpannableString text1, int oddEven  ) {
            this.text1 = text1;
            this.oddEven = oddEven;
            this.clickable = false;
        }

        public LineDelete(SpannableStringBuilder ssb, int oddEven  ) {
            this.text1 = SpannableString.valueOf(ssb);
            this.oddEven = oddEven;
            this.clickable = false;
        }

        public LineDelete(String text, int oddEven  ) {
            text1 = getSpannableString(text);
            this.oddEven = oddEven;
            this.clickable = false;
        }

        public SpannableString getText1() {
            return text1;
        }

        public SpannableString getText2() {
            return text2;
        }

        public int getTextStyle() {
            return textStyle;
        }

        public int getTextAlignment() {
            return textAlignment;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getOddEven() {
            return oddEven;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public void setText2(SpannableString text2) {
            this.text2 = text2;
        }

        /**
         * Copies the string through a builder into a SpannableString with no spans, the same type
         * the other constructors store.
         */
        private SpannableString getSpannableString(String str){
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(str);
            return SpannableString.valueOf(ssb);
        }


        /**
         * Both cells of a clickable row call this method when they are tapped.
         */
        public void onClick(){

        }

        public void setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
        }

        public void setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
        }

        /**
         * Unlike the SpannableString overload, a non-null String here always produces a non-null
         * text2, so the second cell is shown.
         */
        public void setText2(String str) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(str);
            this.text2 = SpannableString.valueOf(ssb);
        }

        public void setTextStyle(int textStyle) {
            this.textStyle = textStyle;
        }

        public void setTextAlignment(int textAlignment) {
            this.textAlignment = textAlignment;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    public AdapterItemHapus(Context context, ArrayList<LineDelete> lineDeletes) {
        this.context = context;
        this.lineDeletes = lineDeletes;
        pading = Math.round(context.getResources().getDimension(R.dimen.pading));
    }

    @Override
    public AdapterItemHapus.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tab_2_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LineDelete ld = lineDeletes.get(position);
        // A null entry keeps its slot in the list but hides both cells.
        if (ld == null){
            holder.tv1.setVisibility(View.GONE);
            holder.tv2.setVisibility(View.GONE);

        }else {

            holder.tv1.setText(ld.getText1());
            holder.tv1.setVisibility(View.VISIBLE);
            holder.tv2.setText(ld.getText2());

            // Visibility is set on every bind because views are recycled; otherwise a holder that
            // showed a second cell for an earlier row would keep showing it.
            if (ld.getText2() == null){
                holder.tv2.setVisibility(View.GONE);
            }else {
                holder.tv2.setVisibility(View.VISIBLE);
            }

            holder.tv1.setTextAlignment(ld.getTextAlignment());
            holder.tv2.setTextAlignment(ld.getTextAlignment());
            holder.tv1.setTypeface(null, ld.getTextStyle());
            holder.tv2.setTypeface(null, ld.getTextStyle());
            holder.tv1.setPadding(pading,ld.getPaddingTop(), pading, ld.getPaddingBottom());
            holder.tv2.setPadding(pading,ld.getPaddingTop(), pading, ld.getPaddingBottom());


            // 0 is the field's default when setTextColor was never called, so those rows get
            // colorDarkGrey. This branch also overwrites any colour left on a recycled holder.
            if (ld.getTextColor() != 0){
                holder.tv1.setTextColor(ld.getTextColor());
                holder.tv2.setTextColor(ld.getTextColor());
            }else {
                holder.tv1.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGrey));
                holder.tv2.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGrey));
            }

            // Parity picks the stripe: oddEven 4 gives bg_list1 and 7 gives bg_list2. Each cell
            // fetches its own drawable.
            if (isEven(ld.getOddEven())){
                holder.tv1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list1));
                holder.tv2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list1));

            }else {
                holder.tv1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list2));
                holder.tv2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list2));

            }


            // Non-clickable rows clear both listeners, so a recycled holder does not keep calling
            // the previous row's onClick.
            if (ld.isClickable()){
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ld.onClick();
                    }
                });
                holder.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ld.onClick();
                    }
                });
            }else{
                holder.tv1.setOnClickListener(null);
                holder.tv2.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return lineDeletes.size();
    }

    /**
     * Holds the two cells: tv1 (tvNamaTab2) shows text1 and tv2 (tvJumTab2) shows text2.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv1, tv2;

        ViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tvNamaTab2);
            tv2 = itemView.findViewById(R.id.tvJumTab2);
        }
    }

    /**
     * Tests the lowest bit, which also works for negative values: -3 & 1 is 1, so -3 counts as
     * odd.
     */
    private  boolean isEven(int value) {
        return (value & 1) == 0;
    }
}
