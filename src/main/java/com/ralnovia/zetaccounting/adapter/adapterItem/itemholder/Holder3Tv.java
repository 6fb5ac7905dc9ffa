/*
 * Binds up to three texts into tvC1 to tvC3 of list_holder_3c, and shows each view only when its
 * text is non-empty. init runs the base settings first, then the text, colour and typeface. For
 * rows with a listener it also applies Metode.setUnderline to all three views.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem.itemholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

public class Holder3Tv extends HolderRv {

    private CharSequence text1;
    private CharSequence text2;
    private CharSequence text3;

    public Holder3Tv(Context context) {
        super(context, R.layout.list_holder_3c);
    }

    @Override
    public void init() {
        super.init();
        View v = getView();
        TextView tvC1 = v.findViewById(R.id.tvC1);
        TextView tvC2 = v.findViewById(R.id.tvC2);
        TextView tvC3 = v.findViewById(R.id.tvC3);
        // The text goes in before setTextViewColor, which reads each view's text back. A null or
        // empty text leaves only that view GONE: for example, a null text2 collapses tvC2 alone.
        setTextForVisibility(tvC1, text1);
        setTextForVisibility(tvC2, text2);
        setTextForVisibility(tvC3, text3);
        setTextViewColor(tvC1, tvC2, tvC3);
        setTypeFace(tvC1, tvC2, tvC3);
        if(getListener() != null) {
            Metode.setUnderline(tvC1, tvC2, tvC3);
        }
    }

    public void setText1(CharSequence text1) {
        this.text1 = text1;
    }

    public void setText2(CharSequence text2) {
        this.text2 = text2;
    }

    public void setText3(CharSequence text3) {
        this.text3 = text3;
    }

    public CharSequence getText1() {
        return text1;
    }

    public CharSequence getText2() {
        return text2;
    }

    public CharSequence getText3() {
        return text3;
    }

    @Override
    public int getType() {
        return TYPE3;
    }
}
