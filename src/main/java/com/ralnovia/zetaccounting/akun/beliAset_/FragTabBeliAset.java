/*
 * Points the generic asset list FragTabAset at the TabBeliPeralatan table, with a fresh instance
 * built on the fragment's context for each call.
 */
package com.ralnovia.zetaccounting.akun.beliAset_;

import com.ralnovia.zetaccounting.akuntool.toolAset.FragTabAset;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;

public class FragTabBeliAset extends FragTabAset {

    @Override
    public TabBeliPeralatan tabInfo() {
        return new TabBeliPeralatan(context);
    }
}
