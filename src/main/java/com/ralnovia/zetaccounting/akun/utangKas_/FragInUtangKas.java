/*
 * Builds the cash-debt record that the inherited input screen saves, filling it from the date
 * picker, the note, cash-account and supplier fields, and the amount field. Insert and update
 * share one builder, and only an insert stamps the current date-time into trxid and ket2. Supplier
 * lookups go to the supplier table.
 */
package com.ralnovia.zetaccounting.akun.utangKas_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolUP.InUP;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

public class FragInUtangKas extends InUP{


    @Override
    public TabUtangKas tabInfo(){
        return new TabUtangKas(getContext());
    }
    @Override
    protected TabDataSupplier tabPeople(){
        return new TabDataSupplier(getContext());
    }


    @Override
    protected TabUtangKas tabInsert(){
        return tabQuery(true);
    }

    @Override
    protected TabUtangKas tabUpdate(){
        return tabQuery(false);
    }


    /**
     * On update, trxid and ket2 are left unset on the fresh record from tabInfo, while the date,
     * supplier, note, cash account and amount are written in both cases.
     */
    private TabUtangKas tabQuery(boolean isInsert){
        String tgl = tglCustom.getDateForDb();
        String tgl1 = MetStr.dateTime();
        String ket1 = edtKet1.getText().toString();
        String idKas = actIdKas.getText().toString();
        String supplierId = actPeopleId.getText().toString();
        LocalDecimal jum = LocalDecimal.valueOf(edtJum);

        TabUtangKas queryTabUtangKas = tabInfo();
        if (isInsert){
            // The same MetStr.dateTime value goes into both trxid and ket2, so on insert the two
            // fields always match.
            queryTabUtangKas.trxid.setValueDb(tgl1);
            queryTabUtangKas.ket2.setValueDb(tgl1);
        }
        queryTabUtangKas.tgl.setValueDb(tgl);
        queryTabUtangKas.supplierid.setValueDb(supplierId);
        queryTabUtangKas.ket1.setValueDb(ket1);
        queryTabUtangKas.idkas.setValueDb(idKas);
        queryTabUtangKas.jum.setValueDb(jum);
        return queryTabUtangKas;
    }

}
