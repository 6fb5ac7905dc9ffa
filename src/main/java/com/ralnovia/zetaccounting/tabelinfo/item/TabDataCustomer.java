/*
 * Describes the customer master table for the TabInfo framework. init defines eighteen stored
 * columns and no computed expressions, so allKolom and kolomDb return the same list in the same
 * order. Export drops only perusahaanid. customerid is both the primary key and the search key,
 * and nama is the single combined-id column. init creates no DATE column, and indexTglDb returns
 * -1 instead of a column position.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.datacustomer.ActivityItemDataCustomer;
import com.ralnovia.zetaccounting.akun.datacustomer.FragInCustomer;
import com.ralnovia.zetaccounting.akun.datacustomer.FragTabCustomer;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabDataCustomer extends TabInfo {
	/**
	 * Table name returned by tableName().
	 */
	public static final String namaTab = "datacustomer";
	/**
	 * All eighteen fields are filled in init and stay null before it runs.
	 */
	public KolomInfo perusahaanid, customerid, nama, alamat, tlp, ket1, ket2, paket, periodelalu, pendapatan, piutangkas,
			sisaretur, produk, dis, saldo, bebankas, penerimaan, sisa;
	public String capTabExport;
	/**
	 * -1 instead of a position, since none of the columns below is a date.
	 */
	public final int indexKolomTglDb = -1;
	
	public TabDataCustomer(Context context) {
		super(context);
	}

	@Override
	public void init() {
		CaptionTabel cap = new CaptionTabel(context);
		capTabExport = context.getString(R.string.capCustomer);
		// Every column here takes the table reference, so each one is stored; none is an
		// expression.
		perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
		customerid = new KolomInfo(this, "customerid", cap.customerid, "VARCHAR");
		nama = new KolomInfo(this, "nama", cap.namaCustomer, "VARCHAR");
		alamat = new KolomInfo(this, "alamat", cap.alamat, "VARCHAR");
		tlp = new KolomInfo(this, "tlp", cap.tlp, "VARCHAR");
		ket1 = new KolomInfo(this, "ket1", cap.ket1, "VARCHAR");
		ket2 = new KolomInfo(this, "ket2", cap.ket2, "VARCHAR");
		paket = new KolomInfo(this, "paket", cap.paket, "DOUBLE");
		// periodelalu holds the receivable brought in from the previous period.
		periodelalu = new KolomInfo(this, "periodelalu", cap.piutangLalu, "DOUBLE");
		pendapatan = new KolomInfo(this, "pendapatan", cap.pend, "DOUBLE");
		piutangkas = new KolomInfo(this, "piutangkas", cap.piutangKas, "DOUBLE");
		produk = new KolomInfo(this, "produk", cap.penjualan, "DOUBLE");
		saldo = new KolomInfo(this, "saldo", cap.saldo, "DOUBLE");
		dis = new KolomInfo(this, "dis", cap.dis, "DOUBLE");
		bebankas = new KolomInfo(this, "bebankas", cap.capBebanKas, "DOUBLE");
		penerimaan = new KolomInfo(this, "penerimaan", cap.penerimaan, "DOUBLE");
		sisaretur = new KolomInfo(this, "sisaretur", cap.sisaRetur, "DOUBLE");
		// The remaining receivable is a stored column here, whereas the purchase table computes
		// its remaining debt as an expression.
		sisa = new KolomInfo(this, "sisa", cap.sisaPiutang, "DOUBLE");
		
	}
	
	@Override
	public ArrayList<KolomInfo> allKolom() {
		//perusahaanid, 0
		//customerid, 1
		//nama, 2
		//alamat, 3
		//tlp, 4
		//ket1, 5
		//ket2, 6
		//paket, 7
		//periodelalu, 8
		//pendapatan, 9
		//piutangkas, 10
		//produk, 11
		//sisaretur, 12
		//saldo, 13
		//dis, 14
		//bebankas, 15
		//penerimaan, 16
		//sisa 17
		ArrayList<KolomInfo> res = new ArrayList<>();
		// Same contents and order as kolomDb; a column added to one list has to go into the other
		// at the same index.
		res.add(perusahaanid);
		res.add(customerid);
		res.add(nama);
		res.add(alamat);
		res.add(tlp);
		res.add(ket1);
		res.add(ket2);
		res.add(paket);
		res.add(periodelalu);
		res.add(pendapatan);
		res.add(piutangkas);
		res.add(produk);
		res.add(sisaretur);
		res.add(saldo);
		res.add(dis);
		res.add(bebankas);
		res.add(penerimaan);
		res.add(sisa);
		return res;
	}
	
	@Override
	public ArrayList<KolomInfo> kolomExport() {
		// Every column except perusahaanid, in storage order.
		ArrayList<KolomInfo> res = new ArrayList<>();
		res.add(customerid);
		res.add(nama);
		res.add(alamat);
		res.add(tlp);
		res.add(ket1);
		res.add(ket2);
		res.add(paket);
		res.add(periodelalu);
		res.add(pendapatan);
		res.add(piutangkas);
		res.add(produk);
		res.add(sisaretur);
		res.add(saldo);
		res.add(dis);
		res.add(bebankas);
		res.add(penerimaan);
		res.add(sisa);
		return res;
	}

	@Override
	public ArrayList<KolomInfo> kolomJumlahCustom() {
		ArrayList<KolomInfo> res = new ArrayList<>();
		// Totals exclude paket and saldo, and the remaining receivable comes first.
		res.add(sisa);
		res.add(periodelalu);
		res.add(pendapatan);
		res.add(piutangkas);
		res.add(produk);
		res.add(sisaretur);
		res.add(dis);
		res.add(bebankas);
		res.add(penerimaan);
		return res;
	}
	
	@Override
	public ArrayList<KolomInfo> kolomDb() {
		//perusahaanid, 0
		//customerid, 1
		//nama, 2
		//alamat, 3
		//tlp, 4
		//ket1, 5
		//ket2, 6
		//paket, 7
		//periodelalu, 8
		//pendapatan, 9
		//piutangkas, 10
		//produk, 11
		//sisaretur, 12
		//saldo, 13
		//dis, 14
		//bebankas, 15
		//penerimaan, 16
		//sisa 17
		ArrayList<KolomInfo> res = new ArrayList<>();
		// All eighteen stored columns, in the order listed in the comments above.
		res.add(perusahaanid);
		res.add(customerid);
		res.add(nama);
		res.add(alamat);
		res.add(tlp);
		res.add(ket1);
		res.add(ket2);
		res.add(paket);
		res.add(periodelalu);
		res.add(pendapatan);
		res.add(piutangkas);
		res.add(produk);
		res.add(sisaretur);
		res.add(saldo);
		res.add(dis);
		res.add(bebankas);
		res.add(penerimaan);
		res.add(sisa);
		return res;
	}
	
	@Override
	public KolomSearch kolomSearch() {
		// Search is keyed on customerid and shows the name and the remaining receivable.
		KolomSearch res = new KolomSearch(customerid);
		res.setKet(nama);
		res.setJum(sisa);
		return res;
	}
	
	@Override
	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> res = new ArrayList<>();
		// Shown before deletion: id, remaining receivable, address and phone.
		res.add(customerid);
		res.add(sisa);
		res.add(alamat);
		res.add(tlp);
		return res;
	}

	@Override
	public ArrayList<KolomInfo> kolomCombineId() {
		// Passes nama to the inherited getKolomInfo helper, making it the only combined-id column,
		// unlike the purchase and asset tables, which return null.
		return getKolomInfo(nama);
	}

	@Override
	public FragIn1 fragIn() {
		return new FragInCustomer();
	}

	@Override
	public FragTab fragTab() {
		return new FragTabCustomer();
	}

	@Override
	public KolomInfo pk() {
		// Customer rows are identified by customerid.
		return customerid;
	}

	@Override
	public String title() {
		return capTabExport;
	}

	@Override
	public String kategori() {
		// Grouped under the receivables category constant inherited from TabInfo.
		return katPiutang;
	}

	@Override
	public String info() {
		return getString(R.string.infoCustomer);
	}

	@Override
	public String tableName() {
		return namaTab;
	}
	
	@Override
	public Class<?> activityItem() {
		return ActivityItemDataCustomer.class;
	}
	
	@Override
	public int iconRes() {
		return R.drawable.btn_people;
	}
	
	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	}
}
