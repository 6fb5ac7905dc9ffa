/*
 * Shows a list of Line2C rows in a RecyclerView, one inflated list_tab_2_item row per entry.
 * onCreateViewHolder inflates the row, and ViewHolder looks up its caption, amount, icon and
 * container views. onBindViewHolder then copies every display field of the Line2C at that position
 * onto the holder. The constructor keeps the caller's list by reference, so changes to it show
 * only after the caller notifies the adapter.
 */
package com.ralnovia.zetaccounting.adapter.adapter2c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.ArrayList;

public class Adapter2C extends RecyclerView.Adapter<Adapter2C.ViewHolder> {

    /**
     * Shared with the caller rather than copied; getItemCount reads its current size each time.
     */
    private final ArrayList<Line2C> line2CS;

    public Adapter2C(ArrayList<Line2C> line2CS) {
        this.line2CS = line2CS;
    }

    /**
     * Wraps the row's own listener so it also receives the bound position and holder. Returns null
     * when the row has none, and setListener then clears any click listener left on a recycled
     * holder.
     */
    private
    View.OnClickListener getListener(Line2C line2C, final int posisi, final ViewHolder vh) {
        if (line2C.getListener() == null)
            return null;
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Line2C listener is read again at click time, so replacing it on the same
                // Line2C after binding takes effect without a rebind.
                line2C.getListener().onClick(posisi, vh);
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_tab_2_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int posisi) {
        // Every field is set on each bind, including null drawables and a null listener, so
        // nothing from the row a recycled holder showed before carries over.
        Line2C line2C = this.line2CS.get(posisi);
        holder.setCap(line2C.getC1());
        holder.setJum(line2C.getC2());
        holder.setBackround(line2C.getBackground());
        holder.setListener(getListener(line2C, posisi, holder));
        holder.setDrawableStart(line2C.getDrawableStart());
        holder.setDrawableEnd(line2C.getDrawableEnd());
        // Margins and padding default to 0 in Line2C, so rows that never set them get none.
        holder.setMargin(line2C.getMarginStart(), line2C.getMarginTop(), line2C.getMarginEnd(), line2C.getMarginBottom());
        holder.setPadding(line2C.getPaddingStart(), line2C.getPaddingTop(), line2C.getPaddingEnd(), line2C.getPaddingBottom());

    }

    @Override
    public int getItemCount() {
        return line2CS.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvIconRight, tvCap, tvIconLeft, tvJum;
        RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvCap = (TextView) itemView.findViewById(R.id.tvNamaTab2);
            this.tvJum = (TextView) itemView.findViewById(R.id.tvJumTab2);
            this.layout = (RelativeLayout) itemView.findViewById(R.id.lTab2);
            this.tvIconRight = (TextView) itemView.findViewById(R.id.tvIconRightTab2);
            this.tvIconLeft = (TextView) itemView.findViewById(R.id.tvIconLeftTab2);
        }

        public void setJum(CharSequence jum) {
            tvJum.setText(jum);
        }

        /**
         * The shown text is whatever getFormatUangAkt returns; jum must be non-null because that
         * method is called on it directly.
         */
        public void setJum(@NonNull LocalDecimal jum) {
            String value = jum.getFormatUangAkt();
            tvJum.setText(value);
        }

        public void setCap(CharSequence cap) {
            tvCap.setText(cap);
        }

        public void setListener(View.OnClickListener listener) {
            layout.setOnClickListener(listener);
        }

        public void setMargin(int left, int top, int right, int bottom) {
            // Builds fresh WRAP_CONTENT params on each call, replacing the params the row got from
            // inflation, so its width and height also become wrap content.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(left, top, right, bottom);
            layout.setLayoutParams(param);
        }

        public void setPadding(int left, int top, int right, int bottom) {
            layout.setPadding(left, top, right, bottom);

        }

        public void setBackround(Drawable background) {
            layout.setBackground(background);
        }

        /**
         * The drawable becomes the icon view's background; a null drawable hides the view with
         * GONE so it takes no room in the row.
         */
        public void setDrawableStart(Drawable drawable) {
            tvIconLeft.setBackground(drawable);
            tvIconLeft.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }

        public void setDrawableEnd(Drawable drawable) {
            tvIconRight.setBackground(drawable);
            tvIconRight.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
    }
}
