/*
 * Describes the bebanperlengkapan table for the shared TabInfo code. init() creates the supplies
 * table descriptor first, then the stored columns, and finally borrows namaperlengkapan from that
 * descriptor. Export, search and the delete detail use that borrowed name, while allKolom() and
 * kolomDb() list only the columns owned by this table. The foreign keys link to the customer and
 * supplies tables.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.bebanPerlengkapan.FragInBebanPerlengkapan;
import com.ralnovia.zetaccounting.akun.bebanPerlengkapan.FragTabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBebanPerlengkapan extends TabInfo {
	public static final String namaTab="bebanperlengkapan";
	public KolomInfo perusahaanid,tgl,trxid,customerid,perlengkapanid,ket1,ket2,namaperlengkapan,qperlengkapan,jumperlengkapan;
	/**
	 * indexTglDb() returns this fixed value unchanged.
	 */
	public final int indexKolomTglDb=0;
	public TabDataPerlengkapan dataPerlengkapan;
	public String capTabExport;
	
	public TabBebanPerlengkapan(Context context) {
		super(context);
	}
	
	@Override
	public void init() {
		CaptionTabel capt=new CaptionTabel(context);
		// This is created first because namaperlengkapan is taken from it at the end of init().
		dataPerlengkapan=new TabDataPerlengkapan(context);
		capTabExport=context.getString(R.string.capBebanLengkap);
		perusahaanid=new KolomInfo(this,"idperusahaan",capt.idperusahaan,"VARCHAR");
		tgl=new KolomInfo(this,"tgl",capt.tgl,"DATE");
		trxid=new KolomInfo(this,"trxid",capt.waktuInput,"DATETIME");
		customerid=new KolomInfo(this,"customerid",capt.customerid,"VARCHAR");
		perlengkapanid=new KolomInfo(this,"perlengkapanid",capt.perlengkapanid,"VARCHAR");
		ket1=new KolomInfo(this,"ket1",capt.ket1,"VARCHAR");
		ket2=new KolomInfo(this,"ket2",capt.ket2,"VARCHAR");
		// The quantity is a FLOAT and the amount is a DOUBLE, matching the damaged-equipment
		// table.
		qperlengkapan=new KolomInfo(this,"qperlengkapan",capt.qty,"FLOAT");
		jumperlengkapan=new KolomInfo(this,"jumperlengkapan",capt.jumlah,"DOUBLE");
		// This column is borrowed from the supplies table and is not owned here, so allKolom() and
		// kolomDb() leave it out.
		namaperlengkapan=dataPerlengkapan.namaperlengkapan;
	}
	
	public ArrayList<KolomInfo> allKolom() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(perusahaanid);
		list.add(tgl);
		list.add(trxid);
		list.add(customerid);
		list.add(perlengkapanid);
		list.add(ket1);
		list.add(ket2);
		list.add(qperlengkapan);
		list.add(jumperlengkapan);
		return list;
	}

	@Override
	public ArrayList<KolomInfo> kolomExport() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		// The export keeps both raw ids and adds the borrowed supplies name after perlengkapanid.
		list.add(tgl);
		list.add(trxid);
		list.add(customerid);
		list.add(perlengkapanid);
		list.add(namaperlengkapan);
		list.add(ket1);
		list.add(ket2);
		list.add(qperlengkapan);
		list.add(jumperlengkapan);
		return list;
	}
	@Override
	public ArrayList<KolomInfo> kolomJumlahCustom() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		// Both the quantity and the amount are returned, unlike the cash tables, which return only
		// their amount.
		list.add(qperlengkapan);
		list.add(jumperlengkapan);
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
		list.add(customerid);
		list.add(perlengkapanid);
		list.add(ket1);
		list.add(ket2);
		list.add(qperlengkapan);
		list.add(jumperlengkapan);

		return list;
	}	

	@Override
	public ArrayList<KolomInfo> kolomCombineId() {
		// Returns null rather than an empty list.
		return null;
	}
	@Override
	public KolomSearch kolomSearch() {
		// The search is keyed on trxid, with the borrowed name as text and with both quantity and
		// amount set.
		KolomSearch kolomSearch=new KolomSearch(trxid);
		kolomSearch.setKet(namaperlengkapan);
		kolomSearch.setQty(qperlengkapan);
		kolomSearch.setJum(jumperlengkapan);
		return kolomSearch;
	}

	@Override
	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		// The delete detail shows the borrowed name next to trxid, customerid and the amount.
		list.add(trxid);
		list.add(namaperlengkapan);
		list.add(customerid);
		list.add(jumperlengkapan);
		return list;
	}

	@Override
	public ArrayList<ForeignKey> fk() {
		// There is no FkKas here, so this table registers no cash link. Only the customer and
		// supplies references are returned.
		return getFk(ForeignKey.customer(context, customerid),
				ForeignKey.perlengkapan(context, perlengkapanid));
	}
	@Override
	public FragIn1 fragIn() {
		return new FragInBebanPerlengkapan();
	}
	@Override
	public FragTab fragTab() {
		return new FragTabBebanPerlengkapan();
	}
	@Override
	public KolomInfo pk() {
		// trxid is the primary key and the search key.
		return trxid;
	}
	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	}
	@Override
	public String title() {
		// This is null until init() sets capTabExport.
		return capTabExport;
	}
	@Override
	public String kategori() {
		return katBeban;
	}
	@Override
	public String info() {
		return getString(R.string.infoBebanPerlengkapan);
	}
	@Override
	public int iconRes() {
		return R.drawable.ic_perlengkapan;
	}

}
