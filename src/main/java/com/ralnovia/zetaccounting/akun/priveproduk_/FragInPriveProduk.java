/*
 * Builds product-withdrawal records from the InExpenses form: quantity from edtQ, value from
 * jumTrx() and product from itemId(). The column names "modal", "nilaiproduk" and "qproduk" are
 * handed to the base class as plain strings. Insert also stamps a transaction id, and update
 * refills the other fields.
 */
package com.ralnovia.zetaccounting.akun.priveproduk_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolbeban.InExpenses;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;

public class FragInPriveProduk extends InExpenses {


    @Override
    public TabPriveProduk tabInfo() {
        return new TabPriveProduk(getContext());
    }

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(getContext());
    }

    @Override
    protected String kolomModalItem() {
        // Name of the product table's column that the base class reads as the item's cost.
        return "modal";
    }


    @Override
    public TabPriveProduk tabInsert() {

        // The same timestamp fills both trxid and ket2.
        String trx=MetStr.dateTime();
        String ket=edtKet1.getText().toString();
        LocalDecimal q= LocalDecimal.valueOf(edtQ.getText().toString());
        String date=tglCustom.getDateForDb();

        TabPriveProduk priveProduk=tabInfo();
        priveProduk.tgl.setValueDb( date);
        priveProduk.trxid.setValueDb( trx);
        priveProduk.produkid.setValueDb( itemId());
        priveProduk.ket1.setValueDb( ket);
        priveProduk.ket2.setValueDb( trx);
        priveProduk.qproduk.setValueDb( q);
        priveProduk.nilaiproduk.setValueDb( jumTrx());
        return priveProduk;

    }

    @Override
    public TabPriveProduk tabUpdate() {
        String ket=edtKet1.getText().toString();
        // Quantity is parsed through the LocalDecimal.valueOf overload that takes the field
        // itself, while tabInsert parses its text.
        LocalDecimal q= LocalDecimal.valueOf(edtQ);
        String date=tglCustom.getDateForDb();

        // trxid and ket2 are left unset on update.
        TabPriveProduk priveProduk=tabInfo();
        priveProduk.produkid.setValueDb( itemId());
        priveProduk.ket1.setValueDb( ket);
        priveProduk.qproduk.setValueDb( q);
        priveProduk.nilaiproduk.setValueDb( jumTrx());
        priveProduk.tgl.setValueDb( date);
        return priveProduk;

    }

    @Override
    protected String kolomJumTrx() {
        return "nilaiproduk";
    }

    @Override
    protected String kolomQTrx() {
        return "qproduk";
    }
}
