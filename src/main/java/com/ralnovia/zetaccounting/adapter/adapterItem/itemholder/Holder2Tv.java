/*
 * Binds two optional texts into tvC1 and tvC2 of list_holder_2c, with the base drawableStart on
 * the first view and drawableEnd on the second. The text must be set before the colouring, because
 * setTextViewColor reads it back from each view and rebuilds it as spans.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem.itemholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

public class Holder2Tv extends HolderRv {

    private CharSequence text1, text2;

    public Holder2Tv(Context context ) {
        super(context, R.layout.list_holder_2c);
    }

    @Override
    public void init() {
        super.init();
        View v = getView();
        TextView tvC1 = v.findViewById(R.id.tvC1);
        TextView tvC2 = v.findViewById(R.id.tvC2);
        // setCompoundDrawables draws each drawable at its existing bounds, so drawables given to
        // setDrawableStart or setDrawableEnd need setBounds first. The null slots clear any
        // drawable that an earlier binding of the view left there.
        tvC1.setCompoundDrawables(drawableStart, null, null, null);
        tvC2.setCompoundDrawables(null, null, drawableEnd, null);
        setTextForVisibility(tvC1, text1);
        setTextForVisibility(tvC2, text2);
        setTextViewColor(tvC1, tvC2);
        setTypeFace(tvC1, tvC2);
        if(getListener() != null) {
            Metode.setUnderline(tvC1, tvC2);
        }
    }

    public void setText1(CharSequence text1) {
        this.text1 = text1;
    }

    public void setText2(CharSequence text2) {
        this.text2 = text2;
    }

    public CharSequence getText1() {
        return text1;
    }

    public CharSequence getText2() {
        return text2;
    }

    @Override
    public int getType() {
        return TYPE2;
    }
}
