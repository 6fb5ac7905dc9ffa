/*
 * Gives the FragTabUP list fragment its receivable-receipt table, its customer table and the
 * cash-account column. Each call builds a new table descriptor from the fragment's context.
 */
package com.ralnovia.zetaccounting.akun.terimaPiutang_;

import com.ralnovia.zetaccounting.akuntool.toolUP.FragTabUP;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;

public class FragTabTerimaPiutang extends FragTabUP {

	@Override
	protected TabDataCustomer tabPeople() {
		return new TabDataCustomer(context);
	}

	@Override
	protected KolomInfo idkas() {
		return tabInfo().idkas;
	}

	@Override
	public TabTerimaPiutang tabInfo() {
		return new TabTerimaPiutang(context);
	}
}
