/*
 * Makes the inherited asset table fragment work on the opening-balance equipment table,
 * TabPeralatanAwal.
 */
package com.ralnovia.zetaccounting.akun.asetTetapAwal;

import com.ralnovia.zetaccounting.akuntool.toolAset.FragTabAset;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;

public class FragTabAsetAwal extends FragTabAset {

    @Override
    public TabPeralatanAwal tabInfo() {
        return new TabPeralatanAwal(context);
    }

}
