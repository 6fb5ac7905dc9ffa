/*
 * Builds the record for inserting or updating a supplies-expense entry from the form fields, for
 * the InExpenses base. It names the quantity, total and unit-price columns and the stock column.
 * tabInsert stamps a new trxid from the current date-time and stores it in ket2 as well. tabUpdate
 * writes the remaining fields and leaves those two untouched.
 */
package com.ralnovia.zetaccounting.akun.bebanPerlengkapan;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolbeban.InExpenses;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;

public class FragInBebanPerlengkapan extends InExpenses
{
    /**
     * Column names are returned as plain strings, so each must match its column name in the
     * supplies-expense table exactly.
     */
    @Override
    protected String kolomQTrx()
    {
        return "qperlengkapan";
    }

    @Override
    protected String kolomJumTrx()
    {
        return "jumperlengkapan";
    }

    @Override
    protected String kolomModalItem()
    {
        return "harsat";
    }

    @Override
    public TabBebanPerlengkapan tabInfo()
    {
        return new TabBebanPerlengkapan(getContext());
    }

    @Override
    public TabDataPerlengkapan tabItem()
    {
        return new TabDataPerlengkapan(getContext());
    }

    @Override
    public TabBebanPerlengkapan tabInsert()
    {
        // The same date-time string serves as the transaction id and as the ket2 value.
        String trxid = MetStr.dateTime();
        String ket1 = edtKet1.getText().toString();
        // The quantity text is parsed into a LocalDecimal before it is stored in qperlengkapan.
        LocalDecimal q = LocalDecimal.valueOf(edtQ.getText().toString());

		TabBebanPerlengkapan tab = tabInfo();
		tab.tgl.setValueDb(tglCustom.getDateForDb());
		tab.trxid.setValueDb(trxid);
		tab.customerid.setValueDb(peopleId());
		tab.perlengkapanid.setValueDb(itemId());
		tab.ket1.setValueDb(ket1);
		tab.ket2.setValueDb(trxid);
		tab.qperlengkapan.setValueDb(q);
        tab.jumperlengkapan.setValueDb(jumTrx());
        return tab;
    }


    @Override
    public TabBebanPerlengkapan tabUpdate()
    {
        // trxid and ket2 are not written, so both keep the value they got on insert.
        TabBebanPerlengkapan tab = tabInfo();
        tab.customerid.setValueDb(peopleId());
		tab.perlengkapanid.setValueDb(itemId());
		tab.ket1.setValueDb(edtKet1.getText().toString());
		tab.qperlengkapan.setValueDb(edtQ.getText().toString());
        tab.jumperlengkapan.setValueDb(jumTrx());


		tab.tgl.setValueDb(tglCustom.getDateForDb());
		return tab;
    }

    /**
     * Returns the stock column of the supplies data table, not a column of the expense table.
     */
    @Override
    public KolomInfo kolomKetNumber()
    {
        return new TabDataPerlengkapan(getContext()).stok;
    }
}
