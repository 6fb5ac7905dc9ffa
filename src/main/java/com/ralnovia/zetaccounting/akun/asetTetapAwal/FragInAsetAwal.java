/*
 * Builds an opening-balance equipment row from the asset input form. tabQuery gets a fresh
 * TabPeralatanAwal from tabInfo, copies each input value into its matching column, and stores unit
 * price times quantity as the opening amount.
 */
package com.ralnovia.zetaccounting.akun.asetTetapAwal;

import com.ralnovia.zetaccounting.akuntool.toolAset.InAset;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;

public class FragInAsetAwal extends InAset {

    @Override
    public TabPeralatanAwal tabInfo() {
        return new TabPeralatanAwal(getContext());
    }

    @Override
    protected TabPeralatanAwal tabQuery() {
        TabPeralatanAwal tab = tabInfo();
        DataInputAset data = getDataInput();
        // The opening amount is unit price times quantity, for example 2.000 × 3 gives 6.000,
        // stored in mawal.
        LocalDecimal jumlah = data.harsat.kali(data.qty);

        tab.tgl.setValueDb(data.tgl);
        tab.peralatanid.setValueDb(data.peralatanid);
        tab.kode.setValueDb(data.kode);
        tab.namaperalatan.setValueDb(data.namaPeralatan);
        tab.ket1.setValueDb(data.ket1);
        tab.harga.setValueDb(data.harsat);
        tab.penyusutan.setValueDb(data.penyusutan);
        tab.qawal.setValueDb(data.qty);
        tab.mawal.setValueDb(jumlah);
        tab.estimasi.setValueDb(data.estimasi);

        return tab;
    }
}
