/*
 * Describes the bebankas table for the shared TabInfo code, following the same layout as the other
 * item tables. init() creates the columns in the same order that allKolom() and kolomDb() list
 * them. The list methods, foreign keys, fragments and text overrides all read those fields.
 * Nothing else is set up, so every column-based call depends on init() having run first.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.BebanKas_.FragInBebanKas;
import com.ralnovia.zetaccounting.akun.BebanKas_.FragTabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBebanKas extends TabInfo {
	public static final String namaTab="bebankas";
	/**
	 * This is an instance field here, not static. indexTglDb() returns it unchanged.
	 */
	public final int indexKolomTglDb=1; 
	public KolomInfo  perusahaanid,trxid,tgl,customerid,ket1,ket2,idkas,jumkas;
	/**
	 * Private caption that init() fills and title() returns.
	 */
	private String capTabExport;
	
	public TabBebanKas(Context context) {
		super(context);
	}
	@Override
	public void init() {
		CaptionTabel capt=new CaptionTabel(context);;
		capTabExport=context.getString(R.string.capBebanKas);
		// Creation order is perusahaanid, trxid, tgl, customerid, ket1, ket2, idkas, jumkas, which
		// is the same order used by allKolom() and kolomDb().
		perusahaanid=new KolomInfo(this,"idperusahaan", capt.idperusahaan, "VARCHAR");
		trxid=new KolomInfo(this, "trxid", capt.waktuInput, "DATETIME");
		tgl=new KolomInfo(this, "tgl", capt.tgl, "DATE");
		customerid=new KolomInfo(this, "customerid", capt.customerid, "VARCHAR");
		ket1=new KolomInfo(this,"ket1", capt.ket1, "VARCHAR");
		ket2=new KolomInfo(this, "ket2", capt.ket2, "VARCHAR");
		idkas=new KolomInfo(this,"idkas", capt.idkas, "VARCHAR");
		// The amount column is named jumkas here, not jum. The search, totals, delete detail and
		// cash link all refer to this name.
		jumkas=new KolomInfo(this,"jumkas", capt.jumlah, "DOUBLE");
		
	}
	
	public ArrayList<KolomInfo> allKolom() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(perusahaanid);
		list.add(trxid);
		list.add(tgl);
		list.add(customerid);
		list.add(ket1);
		list.add(ket2);
		list.add(idkas);
		list.add(jumkas);
		return list;
	}

	@Override
	public ArrayList<KolomInfo> kolomExport() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(tgl);
		list.add(trxid);
		// The export takes the customerid column of a new customer table descriptor, not this
		// table's own customerid field.
		list.add(new TabDataCustomer(context).customerid);
		list.add(ket1);
		list.add(ket2);
		list.add(idkas);
		list.add(jumkas);
		return list;
	}
	@Override
	public ArrayList<KolomInfo> kolomJumlahCustom() {
		// Only the DOUBLE amount column jumkas is returned.
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(jumkas);
		return list;
	}
	public String tableName() {
		return namaTab;
	}

	public ArrayList<KolomInfo> kolomDb() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(perusahaanid);
		list.add(trxid);
		list.add(tgl);
		list.add(customerid);
		list.add(ket1);
		list.add(ket2);
		list.add(idkas);
		list.add(jumkas);
		return list;
	}

	@Override
	public ArrayList<KolomInfo> kolomCombineId() {
		// Returns null rather than an empty list, so callers have to handle null.
		return null;
	}
	@Override
	public KolomSearch kolomSearch() {
		// The search is keyed on trxid, with customerid as text and jumkas as the amount.
		KolomSearch kolomSearch=new KolomSearch(trxid);
		kolomSearch.setKet(customerid);
		kolomSearch.setJum(jumkas);
		return kolomSearch;
	}

	@Override
	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		// Unlike bayarutang, this delete detail lists ket1 and leaves out idkas.
		list.add(trxid);
		list.add(customerid);
		list.add(ket1);
		list.add(jumkas);
		return list;
	}

	@Override
	public ArrayList<ForeignKey> fk() {
		// The list is built by hand instead of through getFk(). The cash link pairs idkas with
		// jumkas and passes false, and customerid references the customer table.
		ArrayList<ForeignKey> arr=new ArrayList<ForeignKey>();
		TabDataCustomer tabDataCust=new TabDataCustomer(context);
		arr.add(new FkKas(context,idkas,jumkas,false));
		arr.add(ForeignKey.customer(context, customerid));
		return arr;
	}

	@Override
	public FragIn1 fragIn() {
		return new FragInBebanKas();
	}

	@Override
	public FragTab fragTab() {
		return new FragTabBebanKas();
	}

	@Override
	public KolomInfo pk() {
		// trxid is the primary key and is also the key column of kolomSearch().
		return trxid;
	}

	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	}

	@Override
	public String title() {
		// This is null until init() has run.
		return capTabExport;
	}

	@Override
	public String kategori() {
		return katBeban;
	}

	@Override
	public String info() {
		return getString(R.string.infoBebanKas);
	}

	@Override
	public int iconRes() {
		return R.drawable.ic_prive_kas;
	}

	
}
