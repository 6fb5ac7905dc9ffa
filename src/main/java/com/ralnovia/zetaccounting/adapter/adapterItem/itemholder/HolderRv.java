/*
 * Base for list row holders: each subclass pairs a layout resource with a type constant. The base
 * stores row settings (padding, background, listener, layout params, colour resource, typeface
 * style, drawables) until a view is attached by initView, which inflates, or by initHolder, which
 * binds at once. init pushes the settings onto the view, and subclasses add their data after
 * super.init. The static get methods build holders, either empty by type or prefilled.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem.itemholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;

public abstract class HolderRv {
    /**
     * Type codes returned by getType and mapped back to a subclass by get(int, Context).
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_LINE = 5;

    private final int layoutRes;
    private final Context context;
    protected Drawable drawableStart;
    protected Drawable drawableEnd;
    private Drawable background;
    /**
     * A colour resource id, not a colour value. 0 means no override, and getColor resolves the id
     * only when it is used.
     */
    private int textColor;
    /**
     * Style flag for TextView.setTypeface, such as 0 for normal or Typeface.BOLD. The default 0
     * resets a reused view to normal.
     */
    private int typeFace;
    private int paddingStart;
    private int paddingEnd;
    private int paddingTop;
    private int paddingBottom;
    private View.OnClickListener listener;
    private android.view.ViewGroup.LayoutParams params;
    /**
     * Null until initView or initHolder runs. init dereferences it, so calling init before either
     * one throws NullPointerException.
     */
    private View v;

    public HolderRv(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * Inflates without binding: the stored settings and text reach the view only when init runs
     * afterwards.
     */
    public void initView(ViewGroup parent) {
        v = getView(parent);
    }

    public void initHolder(View v) {
        this.v = v;
        init();
    }

    public void init() {
        // Padding is always written, so sides left at 0 replace any padding the layout itself
        // declared.
        v.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        // The listener is set even when null, which removes a listener left by an earlier binding
        // of the same view.
        v.setOnClickListener(listener);
        if (background != null) {
            v.setBackground(background);
        }
        if (params != null) {
            v.setLayoutParams(params);
        }
    }

    public void setBackground(int idBackground) {
        setBackground(ContextCompat.getDrawable(context, idBackground));
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPadding(int paddding) {
        setPaddingStart(paddding);
        setPaddingEnd(paddding);
        setPaddingTop(paddding);
        setPaddingBottom(paddding);
    }

    public void setDrawableStart(Drawable drawableStart) {
        this.drawableStart = drawableStart;
    }

    public void setDrawableEnd(Drawable drawableEnd) {
        this.drawableEnd = drawableEnd;
    }

    public void setTypeFace(int typeFace) {
        this.typeFace = typeFace;
    }

    public void setTypeFace(TextView... tvs) {
        for(TextView tv: tvs) {
            tv.setTypeface(null, typeFace);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextViewColor(TextView... tvs) {
        // Does nothing when no colour resource is set, which leaves each view's current text and
        // colour as they are.
        if(textColor != 0) {
            for(TextView tv: tvs) {
                setTextViewColor(tv, getColor());
            }
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setParams(android.view.ViewGroup.LayoutParams   params) {
        this.params = params;
    }

    protected void setTextForVisibility(TextView tv, CharSequence text) {
        // Set in both branches, so a reused view keeps no earlier row's text for the colouring.
        tv.setText(text);
        if(text != null && !text.toString().isEmpty()) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private int getColor() {
        int color = 0;
        if(textColor != 0) {
            color = context.getResources().getColor(textColor);
        }
        return color;
    }

    /**
     * Rebuilds the view's current text as spans. The part before the first "-TK" gets warna, and
     * the next part is appended as "-TK" plus that part in colorLightGrey. For example, "Kas
     * 500-TK2" shows "Kas 500" in warna and "-TK2" in grey.
     */
    public void setTextViewColor(TextView tv,int warna) {
        if (tv != null) {
            CharSequence text = tv.getText();
            if(text != null && !text.toString().isEmpty()) {
                tv.setVisibility(View.VISIBLE);
                String x[] = text.toString().split("-TK");
                SpannableStringBuilder sb = new SpannableStringBuilder();
                SpannableString ss = SpannableString.valueOf(x[0]);
                MetVal.setColor(ss, warna);
                sb.append(ss);
                if(x.length > 1) {
                    sb.append(MetVal.setColor("-TK" + x[1], context, R.color.colorLightGrey));
                }
                tv.setText(SpannableString.valueOf(sb));
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Converts a dimension resource id to whole pixels with getDimensionPixelSize. 0 passes
     * through unchanged, so callers can pass 0 for no padding.
     */
    public int getPadding(int dimenPadding) {
        if(dimenPadding != 0) {
            dimenPadding = context.getResources().getDimensionPixelSize(dimenPadding);
        }
        return dimenPadding;
    }

    public abstract int getType();

    /**
     * Every type not listed, TYPE1 included, yields Holder1TvCenter, and each shown subclass's
     * getType maps back to its own class here. The holders come back empty.
     */
    public static HolderRv get(int type, Context context) {
        HolderRv holderRv;
        switch (type) {
            case TYPE2 : holderRv = new Holder2Tv(context); break;
            case TYPE3 : holderRv = new Holder3Tv(context); break;
            case TYPE_IMAGE : holderRv = new HolderImageProfil(context); break;
            case TYPE_LINE : holderRv = new HolderBaris(context); break;
            default: holderRv = new Holder1TvCenter(context);
        }
        return holderRv;
    }
    public View getView() {
        return v;
    }

    private View getView(ViewGroup parent) {
        // attachToRoot false lets the parent supply layout params, while adding the view is left
        // to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public static HolderImageProfil get (String id, Context context) {
        HolderImageProfil holderImageProfil = new HolderImageProfil(context);
        holderImageProfil.setImage(id);
        return holderImageProfil;
    }

    /**
     * The ActItem serves both as the Context and as the host of the result callback that
     * tampilActImage registers on each tap.
     */
    public static HolderImageProfil get (String id, ActItem act) {
        HolderImageProfil holderImageProfil = new HolderImageProfil(act);
        holderImageProfil.setImage(id);
        holderImageProfil.setListener(holderImageProfil.tampilActImage(act, id));
        return holderImageProfil;
    }

    public static Holder1TvCenter get (Context context, String text) {
        Holder1TvCenter holder = new Holder1TvCenter(context);
        holder.setText(text);
        return holder;
    }

    public static Holder2Tv get (Context context, String text1, String text2) {
        Holder2Tv holder = new Holder2Tv(context);
        holder.setText1(text1);
        holder.setText2(text2);
        return holder;
    }

    public static Holder3Tv get (Context context, String text1, String text2, String text3) {
        Holder3Tv holder = new Holder3Tv(context);
        holder.setText1(text1);
        holder.setText2(text2);
        holder.setText3(text3);
        return holder;
    }
}
