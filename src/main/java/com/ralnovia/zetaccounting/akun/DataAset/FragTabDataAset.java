/*
 * Points the FragTabAset list at TabDataPeralatan, making a new instance from context on each
 * tabInfo call.
 */
package com.ralnovia.zetaccounting.akun.DataAset;

import com.ralnovia.zetaccounting.akuntool.toolAset.FragTabAset;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;

public class FragTabDataAset extends FragTabAset {
    @Override
    public TabDataPeralatan tabInfo() {
        return new TabDataPeralatan(context);
    }
}
