/*
 * Shows Line4L2C rows as eight text slots laid out in four lines of two columns, with an optional
 * image, a check mark and long-press multi-select. onBindViewHolder hands the row to
 * ViewHolder.init, which wires the long-press, text, image and layout click handlers and the check
 * visibility, then setTextLabel fills and styles each slot. While MetBol.isCheckActive reports
 * check mode over all lines, clicks toggle a row's check instead of calling its listeners, and
 * jumItemCheck keeps a running count of checked rows, refreshing the host ActivityTab menu on each
 * change. Tapping the image opens it or offers to add one, and the image result reloads every row.
 */
package com.ralnovia.zetaccounting.adapter.adapter4l2c;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.viewutama.ActUtama;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Digunakan untuk menampilkan informasi dengan 2 column dan 4 line.
 */
public class Adapter4L2C extends AdapterTab {

    /**
     * Count of checked rows, raised or lowered by one in onCheckChange and reset in
     * setAllItemChecked, never recounted from the lines.
     */
    private int jumItemCheck;
    /**
     * Null when the adapter is built from a Context, or when the fragment's activity is not an
     * ActivityTab; menu refreshes are then skipped.
     */
    private ActivityTab actTab;
    private FragUtama thisFrag;
    private final Context context;
    private int[] textColor, textStyle;
    /**
     * Image id of the row whose add-image dialog was last opened; reset to null on every image
     * tap.
     */
    private String newImageId;

    /**
     * Membuat adapter ini dari frag utama
     *
     * @param thisFrag   frag utama tersebut
     * @param line4L2CS isi list nya tersebut
     */
    public Adapter4L2C(FragUtama thisFrag, ArrayList<Line4L2C> line4L2CS) {
        // Copies the list, so later adds or removes on the caller's list do not change the
        // adapter; the Line4L2C objects themselves are shared.
        super(new ArrayList<>(line4L2CS));
        this.context = thisFrag.getContext();
        this.thisFrag = thisFrag;
        setActTab();
    }

    /**
     * Membuat adapter ini tanpa frag utama
     *
     * @param context context adapter ini
     * @param line4L2CS isi list nya tersebut
     */
    public Adapter4L2C(Context context, ArrayList<Line4L2C> line4L2CS) {
        // thisFrag and actTab stay null here, so image taps register no result hook and check
        // changes refresh no menu.
        super(new ArrayList<>(line4L2CS));
        this.context = context;
    }

    public void setTextColor(@ColorInt int... textColor) {
        if (textColor != null) {
            // Every call starts from a fresh array with one entry per tv index. Values past the
            // last index are ignored. A 0 entry is left unset, and at bind time it means keep the
            // TextView's current color.
            this.textColor = new int[Line4L2C.length];
            for (int i = 0; i < textColor.length; i++) {
                if (i < this.textColor.length && textColor[i] != 0) {
                    this.textColor[i] = textColor[i];
                }
            }
        }
    }

    public void setTextStyle(int... textStyle) {
        if (textStyle != null) {
            // Same layout as setTextColor, except -1 marks an unset slot because 0 is accepted as
            // a style; negative entries are skipped. For example setTextStyle(1) gives {1, -1, -1,
            // ...}.
            this.textStyle = new int[Line4L2C.length];
            Arrays.fill(this.textStyle, -1);//harus disetting dulu
            for (int i = 0; i < textStyle.length; i++) {
                if (i < this.textStyle.length && textStyle[i] >= 0) {
                    this.textStyle[i] = textStyle[i];
                }
            }
        }
    }

    public String getNewImageId() {
        return newImageId;
    }

    public void setNewImageId(String newImageId) {
        this.newImageId = newImageId;
    }

    public void setActTab() {
        try {
            // A fragment hosted by another activity type throws ClassCastException here, and a
            // null thisFrag throws NullPointerException; both leave actTab null.
            this.actTab = (ActivityTab) thisFrag.getActivity();
        } catch (Exception e) {
            e.printStackTrace();
            this.actTab = null;
        }
    }

    private void setTextLabel(ViewHolder vh, Line4L2C tabLayout4L2C) {

        // Hides each slot whose text is null or empty with GONE, so unused lines collapse.
        for (int i = 0; i < vh.tv.length; i++) {
            CharSequence sp = tabLayout4L2C.getSpannableString(i);
            if (sp != null && !sp.toString().isEmpty()) {
                vh.tv[i].setVisibility(View.VISIBLE);
                // Text before the first -TK marker gets the adapter's color and style, while the
                // marker and the piece after it are appended in light grey. For example Kas-TK12
                // shows Kas styled, then -TK12 in grey, and A-TKb-TKc shows only A-TKb because
                // pieces past the second are dropped.
                String[] temp = sp.toString().split("-TK");
                SpannableStringBuilder sb = new SpannableStringBuilder();
                SpannableString ss = SpannableString.valueOf(temp[0]);
                // Without any setTextColor call no color span is added, so the TextView's own
                // color shows.
                if (textColor != null ) {
                    if (textColor[i] != 0) {
                        MetVal.setColor(ss, textColor[i]);
                    } else {
                        int warna = vh.tv[i].getCurrentTextColor();
                        MetVal.setColor(ss, warna);
                    }
                }
                if (textStyle != null && textStyle[i] != -1) {
                    MetVal.setStyle(ss, textStyle[i]);
                }
                sb.append(ss);
                String s = "-TK";
                if (temp.length > 1) {
                    s += temp[1];
                    int grey = ContextCompat.getColor(context, R.color.colorLightGrey);
                    sb.append(MetVal.setColor(s, grey));
                }
                vh.tv[i].setText(SpannableString.valueOf(sb));
            } else {
                vh.tv[i].setVisibility(View.GONE);
            }
        }
    }



    @Override
    public int jumItemCheck() {
        return this.jumItemCheck;
    }

    @Override
    public void setAllItemChecked(boolean checked) {
        // Sets the count straight to all rows or none, then refreshes the menu once.
        super.setAllItemChecked(checked);
        this.jumItemCheck = checked ? getItemCount() : 0;
        if (actTab != null) {
            actTab.setMenu();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_tab_4l_2c, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Line4L2C line = (Line4L2C) getLineAdapter(position);
        ViewHolder vh = (ViewHolder) holder;
        // init rebinds the position and line on the holder, which every one of its click handlers
        // reads, so it must run on each bind.
        vh.init(position, line);
        setTextLabel(vh, line);
    }

    /**
     * Menyimpan beberapa tv yang akan ditampilkan dalam line ini
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements LineAdapter.OnCheckedChangeListener, View.OnLongClickListener {

        private static final int len = 8;
        TextView[] tv;
        RelativeLayout layout;
        TextView tvCheck;
        ImageView imageView;
        Line4L2C line;
        int position;

        ViewHolder(View v) {
            super(v);
            this.tv = new TextView[len];
            this.tv[0] = (TextView) v.findViewById(R.id.tvL1C1);
            this.tv[1] = (TextView) v.findViewById(R.id.tvL1C2);
            this.tv[2] = (TextView) v.findViewById(R.id.tvL2C1);
            this.tv[3] = (TextView) v.findViewById(R.id.tvL2C2);
            this.tv[4] = (TextView) v.findViewById(R.id.tvL3C1);
            this.tv[5] = (TextView) v.findViewById(R.id.tvL3C2);
            this.tv[6] = (TextView) v.findViewById(R.id.tvL4C1);
            this.tv[7] = (TextView) v.findViewById(R.id.tvL4C2);
            this.layout = (RelativeLayout) v.findViewById(R.id.layout);
            this.tvCheck = (TextView) v.findViewById(R.id.tvCheck);
            this.imageView = (ImageView) v.findViewById(R.id.civ);
        }

        /**
         * Stores position and line first because every listener set below reads these fields when
         * clicked.
         */
        public void init(int position, Line4L2C line) {
            this.position = position;
            this.line = line;
            setOnLongClickListener();
            setListener();
            setLayoutListener();
            setVisibility();
            imageView.setImageBitmap(line.getBitmap(context));
        }

        void setVisibility() {
            tvCheck.setVisibility(line.isCheck() ? View.VISIBLE : View.GONE);
            int visible;
            // An image view already GONE is left GONE; otherwise a checked row makes it INVISIBLE,
            // which keeps its space so the texts do not shift while the check mark shows.
            if (imageView.getVisibility() == View.GONE) {
                visible = View.GONE;
            } else {
                visible = line.isCheck() ? View.INVISIBLE : View.VISIBLE;
            }
            imageView.setVisibility(visible);
            Metode.setBgOddEven(context, layout, position, line.isCheck());
        }

        /**
         * Mengatur kalau layout ini diklik,apakah harus meneruskan perintah ke listener atau mengubah check item
         */
        void setLayoutListener() {
            this.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In check mode the tap toggles this row's check; otherwise the line's layout
                    // listener handles it.
                    if (MetBol.isCheckActive(getLineAdapters())) {
                        boolean check = !getLineAdapter(position).isCheck();
                        getLineAdapter(position).setCheck(check, ViewHolder.this);
                    } else {
                        line.getLayoutListener().onLineClick(position, ViewHolder.this);
                    }
                }
            });
        }

        /**
         * Mengatur setiap listener dalam masing masing tv. Kalau tidak ada listener,berarti sebuah tv bisa mengikuti listener layout
         */
        void setListener() {
            Line4L2C.OnLineClickListener listener;
            for (int i = 0; i < tv.length; i++) {
                listener = line.getListener(i);
                // A slot that shares the layout's listener gets a plain color background, while
                // one with its own listener gets the btn_empty drawable.
                int btn = listener.equals(line.getLayoutListener()) ? R.color.emptyColor : R.drawable.btn_empty;
                tv[i].setBackground(ContextCompat.getDrawable(context, btn));
                final Line4L2C.OnLineClickListener finalListener = listener;
                // Each slot still toggles the check in check mode, so a tap anywhere on the row
                // selects it.
                tv[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MetBol.isCheckActive(getLineAdapters())) {
                            line.setCheck(!line.isCheck(), ViewHolder.this);
                        } else {
                            finalListener.onLineClick(position, ViewHolder.this);
                        }
                    }
                });
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared first so it holds an id only when this tap opens the add-image
                    // dialog.
                    newImageId = null;
                    if (line.getImageId() != null) {
                        final String imageId = line.getImageId();
                        if (thisFrag != null) {
                            // Registered before the image or dialog opens so the fragment can
                            // match the result by imageId; any result reloads every row.
                            thisFrag.setOnImageResult(new ActUtama.OnImageResult() {
                                @Override
                                public String imageId() {
                                    return imageId;
                                }

                                @Override
                                public void onResult(int requestCode, int resultCode, Intent data) {
                                    notifyDataSetChanged();
                                }
                            });
                        }
                        // If the image view holds a bitmap it is handed to MetImage.onClick;
                        // otherwise the id is remembered and the add-image dialog is shown.
                        if (MetImage.getBitmap(imageView) != null) {
                            MetImage.onClick(imageView, imageId, thisFrag);
                        } else {
                            newImageId = line.getImageId();
                            Tampil.dialogTambahGambar(thisFrag, imageId);
                        }
                    }
                }
            });
        }

        /**
         * Mengatur agar ketika di longpress akan dimulai dalam multiple check
         */
        void setOnLongClickListener() {
            // A long-press on the image, the container or any text slot starts selection by
            // checking the row.
            this.imageView.setOnLongClickListener(this);
            this.layout.setOnLongClickListener(this);
            for (TextView tv : this.tv) {
                tv.setOnLongClickListener(this);
            }
        }

        @Override
        public void onCheckChange(boolean isChecked) {
            setVisibility();
            // Adjusts the count by one per change, so it stays right only if each change is
            // reported once.
            jumItemCheck = jumItemCheck + (isChecked ? 1 : -1);
            if (actTab != null) {
                actTab.setMenu();
            }

        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long-press, so the click that would follow does not also
            // toggle or open the row.
            line.setCheck(true, this);
            return true;
        }
    }


}
