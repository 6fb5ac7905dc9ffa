/*
 * Describes the product sales table. init() builds the stored columns first, then four computed
 * columns whose names are SQL arithmetic over the stored ones. The other methods return ordered
 * subsets for storage, export, totals, search and the delete confirmation. trxid, a DATETIME, is
 * the primary key. fk() ties idkas and penerimaan together through FkKas, and ties customerid and
 * produkid to customer and product keys. namaproduk is borrowed from a TabDataProduk instance, so
 * it appears in export, search and delete views but never among the stored columns.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.jual.ActivityItemJual;
import com.ralnovia.zetaccounting.akun.jual.FragTabJual;
import com.ralnovia.zetaccounting.akun.jual.jual1.FragInJual1;
import com.ralnovia.zetaccounting.akun.jual.jual2.ActivityFinishJual2;
import com.ralnovia.zetaccounting.akun.jual.jual2.ActivityKeranjangJual2;
import com.ralnovia.zetaccounting.akun.jual.jual2.FragInJual2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabJualProduk extends TabInfo {
	public static final String namaTab="jualproduk";
	/**
	 * Returned by indexTglDb(). It is 0 here, whereas the tables without a date column return -1.
	 */
	public static final int indexKolomTglDb =0;

	public KolomInfo perusahaanid, tgl, trxid, customerid, produkid, namaproduk, ket1, ket2, jenis,
	qproduk, mjualproduk,dis, jumproduk, ketbeban, jumbeban, idkas, penerimaan, subtotal, jumlah, sisaPiutang,
	 laba;

	public String capTabExport;

	public TabJualProduk(Context context) {
		super(context);
	}

	@Override
	public void init() {
		CaptionTabel ct = new CaptionTabel(context);
	 	namaTab();
		capTabExport = context.getString(R.string.capJual);
		perusahaanid= new KolomInfo(this, "idperusahaan",ct.idperusahaan, "VARCHAR");
		tgl = new KolomInfo(this,"tgl", ct.tgl, "DATE"); 
	 	// The primary key is the input timestamp, typed DATETIME, not a separate numeric id.
	 	trxid = new KolomInfo(this, "trxid", ct.waktuInput, "DATETIME");
	 	customerid= new KolomInfo(this, "customerid", ct.customerid, "VARCHAR");
		// namaproduk is a KolomInfo owned by a freshly built TabDataProduk, so it describes that
		// table's column. That is why kolomDb() and allKolom() leave it out.
		produkid= new KolomInfo(this, "produkid", ct.produkid, "VARCHAR"); namaproduk=new TabDataProduk(context).namaproduk;
	 	ket1= new KolomInfo(this, "ket1", ct.ket1, "VARCHAR");

	 	ket2= new KolomInfo(this, "ket2", ct.ket2, "VARCHAR");
	 	jenis= new KolomInfo(this, "jenis", ct.jenisHarga, "VARCHAR");   
		qproduk= new KolomInfo(this,"qproduk", ct.qty, "FLOAT");  

		mjualproduk= new KolomInfo(this,"mjualproduk", ct.hpp, "DOUBLE");
		dis= new KolomInfo(this,"dis", ct.dis, "DOUBLE");
		jumproduk= new KolomInfo(this,"jumproduk", ct.penjualan, "DOUBLE"); 

		ketbeban= new KolomInfo(this, "ketbeban", ct.ketBebanCustomer, "VARCHAR"); 
		jumbeban= new KolomInfo(this,"jumbeban", ct.jumBebanCustomer, "DOUBLE"); 
 
	 	idkas= new KolomInfo(this, "idkas", ct.idkas, "VARCHAR"); 
 	 	penerimaan= new KolomInfo(this,"penerimaan", ct.penerimaan, "DOUBLE");
 
	 	// The computed columns call getTabKolom() on stored columns, so they must come after
	 	// jumproduk, mjualproduk, dis, jumbeban and penerimaan are assigned; reordering would
	 	// throw NullPointerException. laba is jumproduk - mjualproduk - dis: sales 100000, cost
	 	// 60000 and discount 5000 give 35000.
	 	laba= new KolomInfo(jumproduk.getTabKolom() + " - " + mjualproduk.getTabKolom() +
		 		" - " + dis.getTabKolom(), ct.labaPenjualan, "DOUBLE");
	 	// subtotal adds sales and customer charges before the discount: 100000 + 10000 = 110000.
	 	subtotal= new KolomInfo("(" + jumproduk.getTabKolom() + " + " + jumbeban.getTabKolom() + ")",
		 		ct.subTotal, "DOUBLE");
	 	// jumlah subtracts the discount from that sum: 100000 + 10000 - 5000 = 105000.
	 	jumlah= new KolomInfo("(" + jumproduk.getTabKolom() + " + " + jumbeban.getTabKolom() + " - "
				+ dis.getTabKolom() + ")", ct.jumlah, "DOUBLE");
	 	// sisaPiutang also subtracts the amount received. With penerimaan at 50000, 105000 - 50000
	 	// leaves 55000 outstanding.
	 	sisaPiutang= new KolomInfo("(" + jumproduk.getTabKolom() + " + " + jumbeban.getTabKolom() + " - "
				+ dis.getTabKolom()  +  " - " + penerimaan.getTabKolom()  +  ")", ct.sisaPiutang, "DOUBLE");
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
		return getString(R.string.infoPenjualan);
	}

	/**
	 * Lists the kolomDb() columns in the same order, then the four computed ones. namaproduk is
	 * not included.
	 */
	public ArrayList<KolomInfo> allKolom() {
		ArrayList<KolomInfo> kf=new ArrayList<>();
		kf.add(perusahaanid);
		kf.add(tgl);
		kf.add(trxid);
	 	kf.add(customerid);
		kf.add(produkid);
		kf.add(ket1);
		kf.add(ket2);
		kf.add(jenis);
		kf.add(qproduk);

		kf.add(mjualproduk);
		kf.add(dis);
		kf.add(jumproduk);

		kf.add(ketbeban);
		kf.add(jumbeban);

	 	kf.add(idkas);
		kf.add(penerimaan);

	 	kf.add(subtotal);
	 	kf.add(jumlah);
		kf.add(sisaPiutang);
	 	kf.add(laba);

		return kf;		
	}

	/**
	 * Export drops perusahaanid, subtotal and laba and inserts the borrowed namaproduk right after
	 * produkid. jumlah sits between the charge columns and the payment columns.
	 */
	public ArrayList<KolomInfo> kolomExport() {
		ArrayList<KolomInfo> kf=new ArrayList<>();
		kf.add(tgl);
		kf.add(trxid);
		kf.add(customerid);
		kf.add(produkid);
		kf.add(namaproduk);
		kf.add(ket1);
		kf.add(ket2);
		kf.add(jenis);
		kf.add(qproduk);

		kf.add(mjualproduk);
		kf.add(jumproduk);

		kf.add(dis);

		kf.add(ketbeban);
		kf.add(jumbeban);

		kf.add(jumlah);

		kf.add(idkas);
		kf.add(penerimaan);

		kf.add(sisaPiutang);

 		return kf;
	}

	 /**
	  * The total candidates include the FLOAT quantity and all four computed expressions, not only
	  * stored amounts.
	  */
	 public ArrayList<KolomInfo> kolomJumlahCustom() {
		 ArrayList<KolomInfo> kf=new ArrayList<>();
		 kf.add(subtotal);
		 kf.add(sisaPiutang);
		 kf.add(qproduk);
		 kf.add(mjualproduk);
		 kf.add(jumproduk);
		 kf.add(dis);
		 kf.add(jumbeban);
		 kf.add(jumlah);
		 kf.add(penerimaan);
		 kf.add(laba);
		 return  kf;
	 }

	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	} 

	@Override
	 public ArrayList<ForeignKey> fk(){  
		 return getFk(new FkKas(context, idkas, penerimaan, true),
		 		ForeignKey.customer(context, customerid)
				  , ForeignKey.produk(context, produkid)
				);
	 } 

	@Override
	public String kategori() {
		return katIncome;
	}

	@Override
	public KolomInfo pk() {
		return trxid;
	} 
	 
	/**
	 * Only stored columns belong here. subtotal, jumlah, sisaPiutang and laba exist only as SQL
	 * expressions, so they are left out.
	 */
	public ArrayList<KolomInfo> kolomDb(){  
		ArrayList<KolomInfo> kf= new ArrayList<>();
		kf.add(perusahaanid);
		kf.add(tgl);
		kf.add(trxid);
		kf.add(customerid);
		kf.add(produkid);
		kf.add(ket1);
		kf.add(ket2);
		kf.add(jenis);
		kf.add(qproduk);

		kf.add(mjualproduk);
		kf.add(dis);
		kf.add(jumproduk);

		kf.add(ketbeban);
		kf.add(jumbeban);

		kf.add(idkas);
		kf.add(penerimaan);
 
		return kf;
	}
	 
	/**
	 * Search keys on trxid and shows the borrowed product name, the quantity and the sales amount.
	 */
	public KolomSearch kolomSearch() {   
		KolomSearch ks= new KolomSearch(trxid);
		ks.setKet(namaproduk);
		ks.setQty(qproduk );
		ks.setJum(jumproduk);
		return ks;
	}

	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> kf=new ArrayList<>();
		kf.add(customerid);
		kf.add(trxid);
	 	kf.add(namaproduk);
	 	kf.add(subtotal);
		kf.add(sisaPiutang);
		return kf;
	}

	 @Override
	 public ArrayList<KolomInfo> kolomCombineId() { 
		 // Returns null rather than an empty list, so callers must check for null before
		 // iterating.
		 return null;
	 } 

	@Override
	public FragIn1 fragIn() {    
	 	return new FragInJual1();
	}

	@Override
	public FragTab fragTab() {
	 	return new FragTabJual();
	}

	 @Override
	 public FragInTrx2 fragIn2() {
		 return new FragInJual2();
	 }

	@Override
	 public KolomInfo getKolomGroupForCount() {
		return ket2;
	}

	@Override
	 public Class<?> actTransit(){
		return ActivityKeranjangJual2.class;
	}

	 @Override
	 public Class<?> actCheckOut(){ return ActivityFinishJual2.class; }

	 @Override
	 public Class<?> activityItem(){
	 	return ActivityItemJual.class;
	 }

	@Override
	public int iconRes() {
		return R.drawable.ic_jual;
	}

}
