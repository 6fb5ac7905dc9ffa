/*
 * Inflates R.layout.in_line and holds no data of its own, so binding applies only the base row
 * settings.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem.itemholder;

import android.content.Context;

import com.ralnovia.zetaccounting.R;

public class HolderBaris extends HolderRv {

    Context context;

    public HolderBaris(Context context) {
        super(context, R.layout.in_line);
        this.context =context;
    }

    @Override
    public int getType() {
        return TYPE_LINE;
    }
}
