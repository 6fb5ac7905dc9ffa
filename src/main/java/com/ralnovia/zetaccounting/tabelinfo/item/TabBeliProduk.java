/*
 * Describes the product purchase table for the TabInfo framework. init creates one KolomInfo per
 * stored column, borrows the product name column from TabDataProduk, and builds two computed SQL
 * expressions, jumlah and sisaUtang, from the stored amounts. The list methods then pick subsets
 * of those fields for storage, export, totals, search and delete details. All of them read the
 * fields init assigns, so every entry is null until init has run. Further hooks name the input
 * fragments, the tab fragment, and the activity classes used across the purchase flow.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.beliProduk.ActivityItemBeliProduk;
import com.ralnovia.zetaccounting.akun.beliProduk.FragInBeliProduk1;
import com.ralnovia.zetaccounting.akun.beliProduk.FragTabBeliProduk;
import com.ralnovia.zetaccounting.akun.beliProduk.beliProduk2.ActFinishBeliProduk2;
import com.ralnovia.zetaccounting.akun.beliProduk.beliProduk2.ActivityKeranjangBeliProduk2;
import com.ralnovia.zetaccounting.akun.beliProduk.beliProduk2.FragInBeliProduk2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBeliProduk extends TabInfo {
	/**
	 * Table name handed out by tableName(); any stored rows live under this exact string.
	 */
	public static final String namaTab = "beliproduk";
	/**
	 * Assigned only in init; jumlah and sisaUtang hold expressions rather than stored columns, and
	 * namaproduk belongs to the product table.
	 */
	public KolomInfo perusahaanid, trxid, tgl, supplierid, produkid, namaproduk, qproduk, ket1, ket2, dis, jumlah,
			jumproduk, idkas, pembayaran, sisaUtang;
	/**
	 * Filled from a string resource in init and reused as the title, so it stays null before init.
	 */
	public String capTabExport;
	public final int indexKolomTglDb = 0;
	
	public TabBeliProduk(Context context) {
		super(context);
	}
	
	@Override
	public ArrayList<KolomInfo> kolomCombineId() {
		// Returns null rather than an empty list, so this table offers no combined-id columns.
		return null;
	}
	
	@Override
	public void init() {
		// Supplies the display caption for each column built below.
		CaptionTabel cap = new CaptionTabel(context);
		capTabExport = context.getString(R.string.capBeliProduk);
		// The four-argument form binds the column to this table with a name, a caption and an SQL
		// type.
		perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
		tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");
		// trxid is a DATETIME captioned as input time and is also pk(), so each purchase row is
		// identified by its input timestamp.
		trxid = new KolomInfo(this, "trxid", cap.waktuInput, "DATETIME");
		supplierid = new KolomInfo(this, "supplierid", cap.supplierid, "VARCHAR");
		produkid = new KolomInfo(this, "produkid", cap.produkid, "VARCHAR");
		// A product table instance is created only to reuse its namaproduk column, which shows in
		// export, search and delete details but is never part of kolomDb.
		TabDataProduk tabDataProduk = new TabDataProduk(context);
		namaproduk = tabDataProduk.namaproduk;
		ket1 = new KolomInfo(this, "ket1", cap.ket1, "VARCHAR");
		ket2 = new KolomInfo(this, "ket2", cap.ket2, "VARCHAR");
		qproduk = new KolomInfo(this, "qproduk", cap.qty, "FLOAT");
		dis = new KolomInfo(this, "dis", cap.dis, "DOUBLE");
		jumproduk = new KolomInfo(this, "jumproduk", cap.pembelian, "DOUBLE");
		idkas = new KolomInfo(this, "idkas", cap.idkas, "VARCHAR");
		pembayaran = new KolomInfo(this, "pembayaran", cap.pembayaran, "DOUBLE");
		// Built without a table reference from the qualified names of two columns, so it must come
		// after jumproduk and dis exist; e.g. jumproduk 100000 and dis 5000 give 95000.
		jumlah = new KolomInfo("(" + jumproduk.getTabKolom() + " - " + dis.getTabKolom() + ")", cap.jumlah, "DOUBLE");
		// Remaining debt per row: for example 100000 - 5000 - 60000 paid leaves 35000.
		sisaUtang = new KolomInfo("(" + jumproduk.getTabKolom() + " - " + dis.getTabKolom() + " - " + pembayaran.getTabKolom() + ")", cap.sisaUtang, "DOUBLE");
	}
	
	@Override
	public ArrayList<ForeignKey> fk() {
		// Links idkas with the pembayaran amount to the cash table, produkid to products and
		// supplierid to suppliers.
		return getFk(new FkKas(context, idkas, pembayaran, false), ForeignKey.produk(context, produkid),
				ForeignKey.supplier(context, supplierid));
	}
	
	@Override
	public ArrayList<KolomInfo> allKolom() {
		//perusahaanid, 0
		//tgl, 1
		//trxid, 2
		//supplierid, 3
		//produkid, 4
		//ket1, 5
		//ket2, 6
		//qproduk, 7
		//dis, 8
		//jumproduk, 9
		//idkas, 10
		//pembayaran, 11
		//jumlah 12
		//sisaUtang, 13
		ArrayList<KolomInfo> res = new ArrayList<>();
		// The first twelve entries match kolomDb position for position, and the two computed
		// columns sit at 12 and 13, so new stored columns belong before jumlah.
		res.add(perusahaanid);
		res.add(tgl);
		res.add(trxid);
		res.add(supplierid);
		res.add(produkid);
		res.add(ket1);
		res.add(ket2);
		res.add(qproduk);
		res.add(dis);
		res.add(jumproduk);
		res.add(idkas);
		res.add(pembayaran);
		res.add(jumlah);
		res.add(sisaUtang);
		return res;
	}
	
	@Override
	public ArrayList<KolomInfo> kolomExport() {
		// Drops perusahaanid, inserts the borrowed product name, and puts jumproduk before dis so
		// that jumlah follows the two values it is computed from.
		ArrayList<KolomInfo> res = new ArrayList<>();
		res.add(tgl);
		res.add(trxid);
		res.add(supplierid);
		res.add(produkid);
		res.add(namaproduk);
		res.add(ket1);
		res.add(ket2);
		res.add(qproduk);
		res.add(jumproduk);
		res.add(dis);
		res.add(jumlah);
		res.add(idkas);
		res.add(pembayaran);
		res.add(sisaUtang);
		return res;
	}
	
	@Override
	public ArrayList<KolomInfo> kolomJumlahCustom() {
		// Columns summed in totals, including both computed expressions.
		ArrayList<KolomInfo> res = new ArrayList<>();
		res.add(jumproduk);
		res.add(sisaUtang);
		res.add(qproduk);
		res.add(dis);
		res.add(jumlah);
		res.add(pembayaran);
		return res;
	}
	
	@Override
	public ArrayList<KolomInfo> kolomDb() {
		//perusahaanid, 0
		//tgl, 1
		//trxid, 2
		//supplierid, 3
		//produkid, 4
		//ket1, 5
		//ket2, 6
		//qproduk, 7
		//dis, 8
		//jumproduk, 9
		//idkas, 10
		//pembayaran 11
		ArrayList<KolomInfo> res = new ArrayList<>();
		// Only real stored columns, in the order noted above; keep this in step with allKolom.
		res.add(perusahaanid);
		res.add(tgl);
		res.add(trxid);
		res.add(supplierid);
		res.add(produkid);
		res.add(ket1);
		res.add(ket2);
		res.add(qproduk);
		res.add(dis);
		res.add(jumproduk);
		res.add(idkas);
		res.add(pembayaran);
		return res;
	}
	
	@Override
	public KolomSearch kolomSearch() {
		// Search is keyed on the transaction timestamp and shows product name, quantity and
		// purchase amount.
		KolomSearch res = new KolomSearch(trxid);
		res.setKet(namaproduk);
		res.setQty(qproduk);
		res.setJum(jumproduk);
		return res;
	}
	
	@Override
	public ArrayList<KolomInfo> kolomDetailHapus() {
		// Shown when a row is about to be deleted: supplier, input time, product, amount and
		// remaining debt.
		ArrayList<KolomInfo> res = new ArrayList<>();
		res.add(supplierid);
		res.add(trxid);
		res.add(namaproduk);
		res.add(jumproduk);
		res.add(sisaUtang);
		return res;
	}

	@Override
	public FragIn1 fragIn() {
		return new FragInBeliProduk1();
	}

	@Override
	public FragTab fragTab() {
		return new FragTabBeliProduk();
	}

	@Override
	public KolomInfo pk() {
		return trxid;
	}

	@Override
	public String title() {
		return capTabExport;
	}

	@Override
	public String kategori() {
		// Category constant inherited from TabInfo.
		return katBeli;
	}

	@Override
	public String info() {
		return getString(R.string.infoBeliProduk);
	}

	@Override
	public String tableName() {
		return namaTab;
	}
	
	@Override
	public FragInTrx2 fragIn2() {
		// Second-stage input fragment; with actTransit and actCheckOut it names the screens of the
		// multi-step purchase flow.
		return new FragInBeliProduk2();
	}
	
	@Override
	public KolomInfo getKolomGroupForCount() {
		// ket2 is the column rows are grouped by when counting.
		return ket2;
	}
	
	@Override
	public Class<?> actTransit() {
		return ActivityKeranjangBeliProduk2.class;
	}
	
	@Override
	public Class<?> actCheckOut() {
		return ActFinishBeliProduk2.class;
	}
	
	@Override
	public Class<?> activityItem() {
		return ActivityItemBeliProduk.class;
	}
	
	@Override
	public int iconRes() {
		return R.drawable.ic_produk;
	}
	
	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	}
}
