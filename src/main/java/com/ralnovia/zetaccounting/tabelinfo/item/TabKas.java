/*
 * Describes the cash accounts table. init() builds ten stored columns plus jumlah, a balance
 * computed in SQL from awal, d and k. The other methods return ordered subsets for storage,
 * export, totals, search and the delete confirmation. idkas is the primary key and there is no
 * date column. calculate() hands recomputation to CekIdKas, and every list method reads fields
 * that init() sets, so init() must run first.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.kas.ActivityItemKas;
import com.ralnovia.zetaccounting.akun.kas.CekIdKas;
import com.ralnovia.zetaccounting.akun.kas.FragInKas;
import com.ralnovia.zetaccounting.akun.kas.FragTabKas;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

 public class TabKas extends TabInfo {
	 public static final String namaTab="kas";
	 /**
	  * Returned by indexTglDb(). It is -1, as in TabDataSupplier, and no column here is typed
	  * DATE.
	  */
	 public static final int indexKolomTglDb =-1;

	 /**
	  * d and k carry the receipt and payment amounts, going by the captions penerimaan and
	  * pembayaran given in init().
	  */
	 public KolomInfo idperusahaan, idkas, kodekas, kategori, atasnama, ket1, ket2, awal,
			 d, k, jumlah ;

	 public String capTabExport;

	 public TabKas(Context context) {
		 super(context);
	 }

	 @Override
	 public void init() {
		 CaptionTabel tc = new CaptionTabel(context);
		 capTabExport = context.getString(R.string.capKas);
		 idperusahaan = new KolomInfo(this,"idperusahaan",tc.idperusahaan, "VARCHAR"); 
		 idkas = new KolomInfo(this,"idkas",tc.idkas, "VARCHAR");
		 kodekas = new KolomInfo(this,"kodekas",tc.kodeKas, "VARCHAR");
		 kategori = new KolomInfo(this,"kategori",tc.kategoriAkun, "VARCHAR"); 
		 atasnama = new KolomInfo(this,"atasnama",tc.atasNama, "VARCHAR"); 
		 ket1= new KolomInfo(this,"ket1",tc.ket1, "VARCHAR");
		 ket2= new KolomInfo(this,"ket2",tc.ket2, "VARCHAR");

		 awal = new KolomInfo(this,"awal",tc.persediaanAwal, "VARCHAR");
		 d = new KolomInfo(this,"d",tc.penerimaan, "DOUBLE");
		 k = new KolomInfo(this,"k",tc.pembayaran, "DOUBLE");

		 // Built after awal, d and k because it reads their getTabKolom(). The balance is opening
		 // plus receipts minus payments, so 500000 + 200000 - 150000 gives 550000.
		 jumlah = new KolomInfo("(" + awal.getTabKolom() + " + " + d.getTabKolom() +
				 " - " + k.getTabKolom() + ")", tc.jumlah, "DOUBLE");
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
		 return getString(R.string.infoKas);
	 }

	 public ArrayList<KolomInfo> allKolom() {
		 ArrayList<KolomInfo> kf=new ArrayList<>();
		 kf.add(idperusahaan);
		 kf.add(idkas);
		 kf.add(kodekas);
		 kf.add(kategori);
		 kf.add(atasnama);
		 kf.add(ket1);
		 kf.add(ket2);
		 kf.add(awal);
		 kf.add(d);
		 kf.add(k);
		 kf.add(jumlah);

		 return kf;		
	 }

	 /**
	  * Same order as allKolom() minus idperusahaan, so exports omit the company id.
	  */
	 public ArrayList<KolomInfo> kolomExport() {
		 ArrayList<KolomInfo> kf=new ArrayList<>();
		 kf.add(idkas);
		 kf.add(kodekas);
		 kf.add(kategori);
		 kf.add(atasnama);
		 kf.add(ket1);
		 kf.add(ket2);
		 kf.add(awal);
		 kf.add(d);
		 kf.add(k);
		 kf.add(jumlah);

		 return kf;
	 }

	 /**
	  * Totals cover only the balance and the opening amount, not d or k on their own.
	  */
	 public ArrayList<KolomInfo> kolomJumlahCustom() {
		 ArrayList<KolomInfo> kf=new ArrayList<>();
		 kf.add(jumlah); 
		 kf.add(awal);
		 return kf;
	 }

	 @Override
	 public int indexTglDb() {
		 return indexKolomTglDb;
	 }

	 @Override
	 public String kategori() {
		 return katPersediaan;
	 }

	 @Override
	 public KolomInfo pk() {
		 return idkas;
	 }

	 @Override
	 public void calculate() {
		 // Recalculation is delegated entirely to CekIdKas, and this class does nothing before or
		 // after it.
		 new CekIdKas(context).kalkulasi();
	 }

	 /**
	  * Same as allKolom() without jumlah, because the balance is an SQL expression rather than a
	  * stored column.
	  */
	 public ArrayList<KolomInfo> kolomDb(){
		 ArrayList<KolomInfo> kf= new ArrayList<>();
		 kf.add(idperusahaan);
		 kf.add(idkas);
		 kf.add(kodekas);
		 kf.add(kategori);
		 kf.add(atasnama);
		 kf.add(ket1);
		 kf.add(ket2);
		 kf.add(awal);
		 kf.add(d);
		 kf.add(k);

		 return kf;
	 }

	 public KolomSearch kolomSearch() {
		 // The ketKas expression below uses SQL || concatenation, so kategori Bank with atasnama
		 // Main shows as "Bank (Main)". It borrows ket1's caption as its label.
		 CaptionTabel tc = new CaptionTabel(context);
		 //kategori (atasnama)
		 KolomInfo ketKas= new KolomInfo( kategori.getTabKolom() +
				 " ||' (' || " + atasnama.getTabKolom() + " || ')'", tc.ket1, "VARCHAR");
	  	 KolomSearch ks= new KolomSearch(idkas);
	 	 ks.setKet(ketKas); 
		 ks.setJum(jumlah);
		 return ks;
	 }

	@Override
	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> kf=new ArrayList<>();
		kf.add(idkas);
	 	kf.add(kategori);
	 	kf.add(atasnama);
		kf.add(jumlah);
		return kf;
	}

	 @Override
	 public ArrayList<KolomInfo> kolomCombineId() {
		 return getKolomInfo(kodekas);
	 }

	 @Override
	 public FragIn1 fragIn() {
	 	return new FragInKas();
	}

	 @Override
	 public FragTab fragTab() {
	 	return new FragTabKas();
	}
	 
	 public Class<?> activityItem(){  
	 	return ActivityItemKas.class;
	 }

	 @Override
	 public int iconRes() { return R.drawable.ic_payment_method; }
}
