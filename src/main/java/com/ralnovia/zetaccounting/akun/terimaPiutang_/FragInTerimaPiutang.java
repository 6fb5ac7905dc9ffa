/*
 * Turns the form fields inherited from InUP into receivable-receipt rows. tabInsert fills a new
 * TabTerimaPiutang with every column, including a freshly generated transaction id. tabUpdate
 * fills only the columns a user may edit. tabInfo and tabPeople give the base class the receipt
 * table and the customer table it works against.
 */
package com.ralnovia.zetaccounting.akun.terimaPiutang_;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.toolUP.InUP;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;

public class FragInTerimaPiutang extends InUP {

	@Override
	public TabTerimaPiutang tabInfo() {
		return new TabTerimaPiutang(getContext());
	}

	@Override
	protected TabDataCustomer tabPeople() {
		return new TabDataCustomer(getContext());
	}

	@Override
	protected TabTerimaPiutang tabInsert() {
		String tgl = tglCustom.getDateForDb();
		// The timestamp from MetStr.dateTime becomes the new transaction id, and it is also stored
		// in ket2.
		String trxid = MetStr.dateTime();
		String ket = edtKet1.getText().toString();
		String idKas = actIdKas.getText().toString();
		String customerId = actPeopleId.getText().toString();
		// The amount text is parsed into a LocalDecimal so the jum column receives a numeric value
		// rather than raw input.
		LocalDecimal jum = LocalDecimal.valueOf(edtJum.getText().toString());

		TabTerimaPiutang terimaPiutang = tabInfo();

		terimaPiutang.tgl.setValueDb(tgl);
		terimaPiutang.trxid.setValueDb(trxid);
		terimaPiutang.customerid.setValueDb(customerId);
		terimaPiutang.ket1.setValueDb(ket);
		terimaPiutang.ket2.setValueDb(trxid);
		terimaPiutang.idkas.setValueDb(idKas);
		terimaPiutang.jum.setValueDb(jum);
		return terimaPiutang;
	}

	@Override
	protected TabTerimaPiutang tabUpdate() {
		String tgl = tglCustom.getDateForDb();
		String ket = edtKet1.getText().toString();
		String idKas = actIdKas.getText().toString();
		String customerId = actPeopleId.getText().toString();
		LocalDecimal jum = LocalDecimal.valueOf(edtJum);

		TabTerimaPiutang terimaPiutang = tabInfo();

		terimaPiutang.customerid.setValueDb(customerId);
		terimaPiutang.ket1.setValueDb(ket);
		terimaPiutang.jum.setValueDb(jum);
		terimaPiutang.idkas.setValueDb(idKas);
		terimaPiutang.tgl.setValueDb(tgl);
		return terimaPiutang;
	}
}
