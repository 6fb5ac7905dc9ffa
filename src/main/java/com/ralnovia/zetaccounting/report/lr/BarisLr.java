/*
 * Models one row of a report (caption, amount and row kind) and works out its display style once,
 * when the row is built. Padding, margins, text color, typeface, elevation and background all come
 * from the kind code and are cached in fields that the getters read. The constructor reads
 * dimension resources from the activity and then calls formatTampilan to run the style setters.
 * Rows that carry a TabInfo also provide a click listener that opens ActivityTab for that table.
 */
package com.ralnovia.zetaccounting.report.lr;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

public class BarisLr {
    /**
     * Row kind codes kept in jenis. MIN, MIN2 and JUMLAHMIN2 count as negative kinds (isMin), and
     * JUMLAH, JUMLAHMIN2 and JUMLAHPLUS2 count as totals (isItemJumlah).
     */
    public static final int BIG_TITLE = 1;
    public static final int TITLE = 2;
    public static final int PLUS = 0;
    public static final int MIN = -1;
    public static final int MIN2 = -2;
    public static final int JUMLAH = 3;
    public static final int JUMLAHMIN2 = 5;
    public static final int JUMLAHPLUS2 = 6;
    public static final int PLUS2 = 4;

    private final String caption;
    private final LocalDecimal jumlah;
    private final int jenis;
    private final TabInfo tabInfo;
    private final AppCompatActivity act;
    /**
     * Pixel sizes rounded from dimension resources; padding5 is the sum of padding2 and padding3.
     */
    private final int titlePading, padding, padding2, padding3, padding5;
    private final KolomInfo kolomDb;

    /**
     * Filled once by formatTampilan. Elevation stays 0 for every kind except BIG_TITLE, because
     * setElevation only assigns it for that kind.
     */
    private int left, top, right, bottom, color, typeface;
    private Drawable background;
    private RelativeLayout.LayoutParams params;
    private float elevation;


    public BarisLr(String caption, LocalDecimal jumlah, int jenis,
                   AppCompatActivity act, TabInfo tabInfo, KolomInfo kolomDb) {
        this.caption = caption;
        this.jumlah = jumlah;
        this.jenis = jenis;
        this.tabInfo = tabInfo;
        this.act = act;
        this.kolomDb = kolomDb;
        Resources res = act.getResources();
        titlePading = Math.round(res.getDimension(R.dimen.halfPading));
        padding = Math.round(res.getDimension(R.dimen.pading));
        padding2 = Math.round(res.getDimension(R.dimen.pading2));
        padding3 = Math.round(res.getDimension(R.dimen.pading3));
        // Must be set before formatTampilan runs, because setpadding reads all of these sizes.
        padding5 = padding2 + padding3;
        formatTampilan();
    }

    public String getCaption() {
        return caption;
    }

    public LocalDecimal getJumlah() {
        return jumlah;
    }

    public int getJenis() {
        return jenis;
    }

    public TabInfo getTabInfo() {
        return tabInfo;
    }

    public KolomInfo getKolomDb() {
        return kolomDb;
    }

    /**
     * Builds a new listener on each call, or returns null when the row has no table. setBackground
     * uses this null check to tell whether the row is clickable.
     */
    public View.OnClickListener getListener() {
        if (tabInfo == null) return null;
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(act, ActivityTab.class);
                intent.putExtra("namaTab", tabInfo.namaTab());
                if (kolomDb != null)
                    intent.putExtra("kolomVal1", kolomDb.getTabKolom());
                // The started activity's result is delivered to act under request code 13.
                act.startActivityForResult(intent, 13);
            }
        };
    }

    private RelativeLayout.LayoutParams titleParams() {
        RelativeLayout.LayoutParams prm = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A big title gets a bottom margin of titlePading; a plain title gets only the top margin.
        if (isBigTitle())
            prm.setMargins(0, padding, 0, titlePading);
        else
            prm.setMargins(0, padding, 0, 0);
        return prm;
    }

    private RelativeLayout.LayoutParams itemParams() {
        RelativeLayout.LayoutParams prm = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        prm.setMargins(0, 0, 0, 0);
        return prm;
    }


    public boolean isTitle() {
        return getJenis() == TITLE;
    }

    public boolean isBigTitle() {
        return getJenis() == BIG_TITLE;
    }

    public boolean isItemJumlah() {
        int jns = getJenis();
        return jns == JUMLAH || jns == JUMLAHMIN2 || jns == JUMLAHPLUS2;
    }

    public boolean isMin() {
        int jns = getJenis();
        return jns == MIN || jns == MIN2 || jns == JUMLAHMIN2;
    }

    /**
     * Tests the sign of the stored amount, not the row kind; a null jumlah throws
     * NullPointerException here.
     */
    public boolean isIsiMin() {
        return getJumlah().doubleValue() < 0;
    }

    private void setBackground() {
        // Clickable rows take the button drawable even when they are titles, so a linked BIG_TITLE
        // gets no yellow fill. The color resources are loaded through getDrawable and come back as
        // color drawables.
        if (getListener() != null)
            background = ContextCompat.getDrawable(act, R.drawable.btn_empty);
        else if (isBigTitle())
            background = ContextCompat.getDrawable(act, R.color.lightYellow);
        else if (isTitle())
            background = ContextCompat.getDrawable(act, R.color.lightColor2);
        else
            background = null;
    }

    private void setpadding() {
        int jns = getJenis();
        if (isBigTitle() || isTitle()) {
            params = titleParams();
            left = titlePading + padding;
            top = titlePading;
            right = padding + titlePading;
            bottom = titlePading;
        } else {
            params = itemParams();
            top = bottom = 0;
            // For example, a JUMLAH row gets left = titlePading + padding and right = padding.
            // PLUS2 and MIN2 rows get left = padding2 and right = padding5, so their right side is
            // larger by padding3.
            if (jns == JUMLAHPLUS2 || jns == JUMLAHMIN2)
                left = right = padding3;
            else if (jns == JUMLAH) {
                left = titlePading + padding;
                right = padding;
            } else if (jns == PLUS2 || jns == MIN2) {
                left = padding2;
                right = padding5;
            } else
                left = right = padding3;
        }
    }

    private void setTextColor() {
        int jns = getJenis();
        // A negative kind or a negative amount takes priority over JUMLAH's dark text, so a JUMLAH
        // row holding -5 is drawn in maroon.
        if (isMin() || isIsiMin())
            color = ContextCompat.getColor(act, R.color.colorMaroon);
        else if (jns == JUMLAH)
            color = ContextCompat.getColor(act, R.color.darkText);
        else
            color = ContextCompat.getColor(act, R.color.black);
    }

    private void setTypeFace() {
        int jns = getJenis();
        // Covers the same three kinds that isItemJumlah accepts.
        if (jns == JUMLAH || jns == JUMLAHPLUS2 || jns == JUMLAHMIN2)
            typeface = Typeface.BOLD_ITALIC;
        else if (jns == BIG_TITLE || jns == TITLE)
            typeface = Typeface.BOLD;
        else
            typeface = Typeface.NORMAL;
    }

    private void setElevation() {
        Resources res = act.getResources();
        if (isBigTitle())
            elevation = res.getDimension(R.dimen.elevation);
    }


    /**
     * Each setter reads only fields the constructor has already assigned, and none of them uses
     * another setter's result.
     */
    private void formatTampilan() {
        setElevation();
        setBackground();
        setTextColor();
        setTypeFace();
        setpadding();
    }

    /**
     * Padding for the row view, read in left, top, right, bottom order; title rows get titlePading
     * on the top and bottom, and item rows get 0.
     */
    public int getL() {
        return left;
    }

    public int getT() {
        return top;
    }

    public int getR() {
        return right;
    }

    public int getB() {
        return bottom;
    }

    public int getColor() {
        return color;
    }

    public int getTypeface() {
        return typeface;
    }

    public float getElevation() {
        return elevation;
    }

    public android.graphics.drawable.Drawable getBackground() {
        return background;
    }

    public RelativeLayout.LayoutParams getParams() {
        return params;
    }



}
