/*
 * Binds one optional text to tvC1 of list_holder_1c. init first lets the base class apply its row
 * settings, then sets the text, hides the view when the text is empty, and applies colour and
 * typeface.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem.itemholder;

import android.content.Context;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

public class Holder1TvCenter extends HolderRv {

    private CharSequence text;

    public Holder1TvCenter(Context context) {
        super(context, R.layout.list_holder_1c);
    }

    @Override
    public void init() {
        super.init();
        TextView tvC1 = getView().findViewById(R.id.tvC1);
        setTextForVisibility(tvC1, text);
        setTextViewColor(tvC1);
        setTypeFace(tvC1);
        // Only rows with a click listener get Metode.setUnderline. A holder without one leaves the
        // text as the colouring built it.
        if(getListener() != null) {
            Metode.setUnderline(tvC1);
        }
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public int getType() {
        return TYPE1;
    }
}
