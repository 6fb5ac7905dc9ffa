/*
 * Describes the supplier table, named datasupplier. init() builds one KolomInfo per stored column,
 * using VARCHAR for text and DOUBLE for amounts, each labelled from CaptionTabel. The other
 * methods return ordered subsets of those same objects for storage, export, totals, search and the
 * delete confirmation. supplierid is the primary key, and the table has no date column. Every list
 * method reads fields that init() sets, so init() must run first; otherwise the lists would hold
 * nulls.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.dataSupplier.ActivityItemDataSupplier;
import com.ralnovia.zetaccounting.akun.dataSupplier.FragInSupplier;
import com.ralnovia.zetaccounting.akun.dataSupplier.FragTabSupplier;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabDataSupplier extends TabInfo {
	public static final String namaTab="datasupplier";
	/**
	 * Returned by indexTglDb(). It is -1 here, and no column built in init() is typed DATE, while
	 * TabJualProduk, which has one, returns 0.
	 */
	public static final int indexKolomTglDb =-1;

	/**
	 * These fields stay null until init() assigns them. Each list method adds these same instances
	 * rather than copies, so every list shares one KolomInfo per column.
	 */
	public KolomInfo perusahaanid, supplierid, nama, alamat,tlp, ket1, ket2, periodelalu, produk, saldo, 
	 perlengkapan, peralatan,jasa,kas,dis,pembayaran,sisaReturProduk,
			sisaReturPerlengkapan,sisa;

	public String capTabExport;

	public TabDataSupplier(Context context) {
		super(context);
	}

	@Override
	public void init() {
		CaptionTabel tc = new CaptionTabel(context);
		capTabExport = context.getString(R.string.capDataSupplier);
		// The Java field is perusahaanid but the column name passed is idperusahaan. Anything that
		// looks a column up by name must use the string, not the field name.
		perusahaanid= new KolomInfo(this,"idperusahaan",tc.idperusahaan, "VARCHAR");  
		supplierid = new KolomInfo(this,"supplierid",tc.supplierid, "VARCHAR"); 
		nama = new KolomInfo(this,"nama",tc.namaSupplier, "VARCHAR"); 
		alamat= new KolomInfo(this,"alamat",tc.alamat, "VARCHAR");  
		tlp= new KolomInfo(this,"tlp",tc.tlp, "VARCHAR");

		ket1= new KolomInfo(this,"ket1",tc.ket1, "VARCHAR"); 
		ket2= new KolomInfo(this,"ket2",tc.ket2, "VARCHAR");

		periodelalu = new KolomInfo(this,"periodelalu",tc.utangLalu, "DOUBLE");
		produk = new KolomInfo(this,"produk",tc.beliProduk, "DOUBLE");
		saldo = new KolomInfo(this,"saldo",tc.saldo,"DOUBLE");
		perlengkapan = new KolomInfo(this,"perlengkapan",tc.beliLengkap, "DOUBLE");	
		peralatan = new KolomInfo(this,"peralatan",tc.beliAset, "DOUBLE");
		jasa = new KolomInfo(this,"jasa",tc.jasa, "DOUBLE");
		kas = new KolomInfo(this,"kas",tc.utangKas, "DOUBLE");
		dis = new KolomInfo(this,"dis",tc.dis, "DOUBLE");
		pembayaran = new KolomInfo(this,"pembayaran",tc.pembayaran, "DOUBLE");

		sisaReturProduk = new KolomInfo(this,"sisaReturProduk",tc.sisaReturProduk, "DOUBLE");
		sisaReturPerlengkapan = new KolomInfo(this,"sisaReturPerlengkapan",tc.sisaReturPerlengkapan, "DOUBLE");

		// Here sisa is a stored DOUBLE column, not an SQL expression as in the sales and cash
		// tables. Nothing in this class keeps it consistent with produk, pembayaran and the other
		// amounts.
		sisa = new KolomInfo(this,"sisa",tc.sisaUtang, "DOUBLE");
	}

	@Override
	public String title() {
		return capTabExport;
	}

	@Override
	public String tableName() {
		return namaTab;
	}

	@Override
	public String info() {
		return getString(R.string.infoSupplier);
	}


	@Override
	public ArrayList<KolomInfo> allKolom() {
		// Same columns in the same order as kolomDb(). Every entry is a stored column, because
		// this table defines no computed ones.
		ArrayList<KolomInfo> kf = new ArrayList<>();
		kf.add(perusahaanid);
		kf.add(supplierid);
		kf.add(nama);
		kf.add(alamat);
		kf.add(tlp);
		kf.add(ket1);
		kf.add(ket2);
		kf.add(periodelalu);

		kf.add(produk);
		kf.add(sisaReturProduk);
		kf.add(saldo);

		kf.add(perlengkapan);
		kf.add(sisaReturPerlengkapan);

		kf.add(peralatan);
		kf.add(jasa);
		kf.add(kas);
		kf.add(dis);
		kf.add(pembayaran);
		kf.add(sisa);

		return kf;		
	}

	/**
	 * Same order as allKolom() but without perusahaanid, so exports never carry the company id.
	 */
	public ArrayList<KolomInfo> kolomExport(){   
		ArrayList<KolomInfo> kf = new ArrayList<>();
		kf.add(supplierid);		
		kf.add(nama);
		kf.add(alamat);
		kf.add(tlp);
		kf.add(ket1);
		kf.add(ket2);

		kf.add(periodelalu);

		kf.add(produk);
		kf.add(sisaReturProduk);
		kf.add(saldo);

		kf.add(perlengkapan);
		kf.add(sisaReturPerlengkapan);

		kf.add(peralatan);
		kf.add(jasa);
		kf.add(kas);
		kf.add(dis);
		kf.add(pembayaran);
		kf.add(sisa);

		return kf;
	}

	/**
	 * Amount columns offered for custom totals, with sisa first. saldo and jasa are left out, even
	 * though both are DOUBLE.
	 */
	public ArrayList<KolomInfo> kolomJumlahCustom() {
		ArrayList<KolomInfo> kf = new ArrayList<>();
		kf.add(sisa);
		kf.add(periodelalu);
		kf.add(produk);
		kf.add(sisaReturProduk);

		kf.add(perlengkapan);
		kf.add(sisaReturPerlengkapan);

		kf.add(peralatan);
		kf.add(kas);
		kf.add(dis);
		kf.add(pembayaran);
		return  kf;
	}

	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	}

	@Override
	public String kategori() {
		return katUtang;
	}

	@Override
	public KolomInfo pk() {
		return supplierid;
	}


	/**
	 * Must stay in step with allKolom(). The two lists are identical only because no column here
	 * is derived.
	 */
	public ArrayList<KolomInfo> kolomDb(){
		ArrayList<KolomInfo> kf= new ArrayList<>();

		kf.add(perusahaanid);
		kf.add(supplierid);
		kf.add(nama);
		kf.add(alamat);
		kf.add(tlp);
		kf.add(ket1);
		kf.add(ket2);
		kf.add(periodelalu);

		kf.add(produk);
		kf.add(sisaReturProduk);
		kf.add(saldo);

		kf.add(perlengkapan);
		kf.add(sisaReturPerlengkapan);

		kf.add(peralatan);
		kf.add(jasa);
		kf.add(kas);
		kf.add(dis);
		kf.add(pembayaran);
		kf.add(sisa);

		return kf;
	}

	/**
	 * Search keys on supplierid and shows nama as the description and sisa as the amount.
	 */
	public KolomSearch kolomSearch() {
		KolomSearch ks= new KolomSearch(supplierid);
		ks.setKet(nama);
		ks.setJum(sisa);
		return ks;
	}

	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> kf = new ArrayList<>();
		kf.add(supplierid); 
	 	kf.add(sisa);
	 	kf.add(alamat);
		kf.add(tlp);
		return kf;
	}

	@Override
	public ArrayList<KolomInfo> kolomCombineId() {
		return getKolomInfo(nama);
	}

	@Override
	public FragIn1 fragIn() {
	 	return new FragInSupplier();
	}

	@Override
	public FragTab fragTab() {
	 	return new FragTabSupplier();
	}

	public Class<?> activityItem(){
	 	return ActivityItemDataSupplier.class;
	 }

	@Override
	public int iconRes() { return R.drawable.ic_supplier; }

}
