/*
 * Builds the asset-purchase row for InAset. tabQuery copies each field of the collected
 * DataInputAset into a fresh TabBeliPeralatan and adds the computed total.
 */
package com.ralnovia.zetaccounting.akun.beliAset_;

import com.ralnovia.zetaccounting.akuntool.toolAset.InAset;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;

public class FragInBeliAset extends InAset {


    @Override
    public TabBeliPeralatan tabInfo() {
        return new TabBeliPeralatan(getContext());
    }

    @Override
    protected TabBeliPeralatan tabQuery() {
        DataInputAset dataInput = getDataInput();
        // The total is unit price times quantity, computed here rather than read from the input.
        // For example, harsat 2500 and qty 4 give jumperalatan 10000. dis is stored separately and
        // is not subtracted from this total.
        LocalDecimal jum = dataInput.harsat.kali(dataInput.qty);
        TabBeliPeralatan item = tabInfo();
        item.tgl.setValueDb(dataInput.tgl);
        item.peralatanid.setValueDb(dataInput.peralatanid);
        item.kode.setValueDb(dataInput.kode);
        item.namaperalatan.setValueDb(dataInput.namaPeralatan);
        item.supplierid.setValueDb(dataInput.supplierid);
        item.ket1.setValueDb(dataInput.ket1);
        item.qperalatan.setValueDb(dataInput.qty);
        item.harsatperalatan.setValueDb(dataInput.harsat);
        item.jumperalatan.setValueDb(jum);
        item.penyusutan.setValueDb(dataInput.penyusutan);
        item.dis.setValueDb(dataInput.dis);
        item.idkas.setValueDb(dataInput.idkas);
        item.pembayaran.setValueDb(dataInput.bayar);

        return item;
    }
}
