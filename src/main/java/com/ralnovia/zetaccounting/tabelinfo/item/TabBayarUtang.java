/*
 * Describes the bayarutang table for the shared TabInfo code. init() builds one KolomInfo per
 * stored column, each with its database name, caption and SQL type. The other overrides return
 * ordered column lists for storage, export, search and the delete detail, plus foreign keys, input
 * and tab fragments, the primary key and display text. Every list method builds a new ArrayList
 * from the fields set in init(), so init() must run before any of them.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.BayarUtang_.FragInBayarUtang;
import com.ralnovia.zetaccounting.akun.BayarUtang_.FragTabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBayarUtang extends TabInfo {
	public static final String namaTab="bayarutang";
	/**
	 * indexTglDb() returns this fixed value unchanged.
	 */
	public static final int indexKolomTglDb=0;
	/**
	 * Column descriptors. They are null until init() assigns them.
	 */
	public KolomInfo perusahaanid,tgl,trxid,supplierid,ket1,ket2,idkas,jum;
	public String capTabExport;
	/**
	 * Descriptors for the cash and supplier tables, created in init() along with the columns.
	 */
	public TabKas tabKas;
	public TabDataSupplier dataSupplier;
	public TabBayarUtang(Context context) {
		super(context);
		
	}
	@Override
	public void init() {
		CaptionTabel capt=new CaptionTabel(context);
		capTabExport=context.getString(R.string.capBayarUtang);
		tabKas=new TabKas(context);
		dataSupplier=new TabDataSupplier(context);
		// Each column is owned by this table and carries its name, caption and SQL type. For
		// example, jum is a DOUBLE and trxid is a DATETIME.
		perusahaanid=new KolomInfo(this, "idperusahaan", capt.idperusahaan, "VARCHAR");
		tgl=new KolomInfo(this, "tgl", capt.tgl, "DATE");
		trxid=new KolomInfo(this, "trxid", capt.waktuInput, "DATETIME");
		supplierid=new KolomInfo(this, "supplierid", capt.supplierid, "VARCHAR");
		ket1=new KolomInfo(this, "ket1", capt.ket1, "VARCHAR");
		ket2=new KolomInfo(this, "ket2", capt.ket2, "VARCHAR");
		idkas=new KolomInfo(this, "idkas", capt.idkas, "VARCHAR");
		jum=new KolomInfo(this, "jum", capt.jumlah, "DOUBLE");
	}
	public ArrayList<KolomInfo> allKolom() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(perusahaanid);
		list.add(tgl);
		list.add(trxid);
		list.add(supplierid);
		list.add(ket1);
		list.add(ket2);
		list.add(idkas);
		list.add(jum);
		return list;
	}

	@Override
	public ArrayList<KolomInfo> kolomExport() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(tgl);
		list.add(trxid);
		// The export shows the name column of a new supplier table descriptor in place of the raw
		// supplierid.
		list.add(new TabDataSupplier(context).nama);
		list.add(ket1);
		list.add(ket2);
		list.add(idkas);
		list.add(jum);
		return list;
	}
	@Override
	public ArrayList<KolomInfo> kolomJumlahCustom() {
		// Holds jum alone, the only DOUBLE column of this table.
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(jum);
		return list;
	}
	public String tableName() {
		return namaTab;
	}

	public ArrayList<KolomInfo> kolomDb() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(perusahaanid);
		list.add(tgl);
		list.add(trxid);
		list.add(supplierid);
		list.add(ket1);
		list.add(ket2);
		list.add(idkas);
		list.add(jum);
		return list;
	}	

	@Override
	public ArrayList<KolomInfo> kolomCombineId() {
		// Returns null rather than an empty list, so callers have to handle null.
		return null;
	}
	@Override
	public KolomSearch kolomSearch() {
		// The search is keyed on the primary key trxid, with supplierid as the text field and jum
		// as the amount.
		KolomSearch kolomSearch=new KolomSearch(trxid);
		kolomSearch.setKet(supplierid);
		kolomSearch.setJum(jum);
		return kolomSearch;
	}

	@Override
	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(supplierid);
		list.add(trxid);
		list.add(idkas);
		list.add(jum);
		return list;
	}

	@Override
	public ArrayList<ForeignKey> fk() {
		// There are two references: idkas is paired with the amount column jum for the cash link,
		// and supplierid points at the supplier table.
		ArrayList<ForeignKey> list=
				getFk(new FkKas(context,idkas,jum,false),
				ForeignKey.supplier(context, supplierid));
		return list;
	}



	public FragIn1 fragIn() {
		return new FragInBayarUtang();
	}
	@Override
	public FragTab fragTab() {
		return new FragTabBayarUtang();
	}
	@Override
	public KolomInfo pk() {
		// trxid is the DATETIME column with the capt.waktuInput caption. kolomSearch() is keyed on
		// the same column.
		return trxid;
	}
	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	}
	@Override
	public String title() {
		// This is null until init() sets capTabExport from the string resource.
		return capTabExport;
	}
	@Override
	public String kategori() {
		return katUtang;
	}
	@Override
	public String info() {
		return getString(R.string.infoBayarUtang);
	}
	@Override
	public int iconRes() {
		return R.drawable.ic_kas_keluar;
	}


}
