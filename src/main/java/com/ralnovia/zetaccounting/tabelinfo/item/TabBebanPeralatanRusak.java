/*
 * Describes the bebanperalatanrusak table, which mixes stored columns with columns read from
 * joined tables and with computed SQL expressions. init() builds the stored columns and takes
 * namaperalatan from the equipment table descriptor. It then composes mrusak and
 * penyusutanasetrusak as expression strings from the getTabKolom() of other columns. namaTabJoin()
 * supplies the left joins that those borrowed and computed columns read from, while kolomDb()
 * lists only the columns owned by this table. The remaining overrides return column lists, foreign
 * keys, fragments, an item activity and display text.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.bebanAset_.ActivityItemBebanAset;
import com.ralnovia.zetaccounting.akun.bebanAset_.FragInBebanAset;
import com.ralnovia.zetaccounting.akun.bebanAset_.FragTabBebanAset;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBebanPeralatanRusak extends TabInfo{
	public static final String namaTab="bebanperalatanrusak";
	/**
	 * namaperalatan, jumlah, mrusak and penyusutanasetrusak are not owned by this table. They are
	 * borrowed or built from expressions in init().
	 */
	public KolomInfo perusahaanid,rusakid,tgl,peralatanid,ket1,ket2,idkas,asuransi,qrusak,
	namaperalatan,mrusak,penyusutanasetrusak,jumlah;
	/**
	 * indexTglDb() returns this fixed value unchanged.
	 */
	public final int indexKolomTglDb=1; 
	private TabDataPeralatan dataPeralatan;
	private String capTabExport;
	public TabBebanPeralatanRusak(Context context) {
		super(context);;
	}
	@Override
	public void init() {
		CaptionTabel capt=new CaptionTabel(context);
		// This must exist before namaperalatan and mrusak are built, because both read its
		// columns.
		dataPeralatan=new TabDataPeralatan(context);
		capTabExport=context.getString(R.string.capBebanRusakAsetTetap);
		perusahaanid=new KolomInfo(this,"idperusahaan",capt.idperusahaan,"VARCHAR");
		rusakid=new KolomInfo(this,"rusakid",capt.waktuInput,"DATETIME");
		tgl=new KolomInfo(this,"tgl",capt.tgl,"DATE");
		peralatanid=new KolomInfo(this,"peralatanid",capt.asetId,"VARCHAR");
		ket1=new KolomInfo(this,"ket1",capt.ket1,"VARCHAR");
		ket2=new KolomInfo(this,"ket2",capt.ket2,"VARCHAR");
		qrusak=new KolomInfo(this,"qrusak",capt.qty,"FLOAT");
		idkas=new KolomInfo(this,"idkas",capt.idkas,"VARCHAR");
		asuransi=new KolomInfo(this,"asuransi",capt.asuransi,"DOUBLE");
		// This column has no owning table. Its name is the qualified column of dataperalatanrusak,
		// which is reached through the rusakid join in namaTabJoin().
		jumlah=new KolomInfo("dataperalatanrusak.jumlah",capt.bebanAsetRusak,"DOUBLE");
		namaperalatan=dataPeralatan.namaperalatan;
		// damaged value per unit times the damaged quantity of this entry
		mrusak=new KolomInfo("("+dataPeralatan.mrusak.getTabKolom()+"/"+dataPeralatan.qrusak.getTabKolom()+") * "+qrusak.getTabKolom(),
				capt.mRusak, "DOUBLE");
		// This builds on mrusak, so mrusak must be created first. With mrusak 200, jumlah 120 and
		// asuransi 50, the result is 200 - 120 - 50 = 30.
		penyusutanasetrusak=new KolomInfo("("+mrusak.getTabKolom()+" - "+jumlah.getTabKolom()+" - "+asuransi.getTabKolom()+")",
				capt.penyusutanAsetRusak,"DOUBLE");
	}
	@Override
	public ArrayList<KolomInfo> allKolom() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		// The list starts with tgl and includes penyusutanasetrusak, but leaves out mrusak and
		// namaperalatan.
		list.add(tgl);
		list.add(perusahaanid);
		list.add(rusakid);
		list.add(peralatanid);
		list.add(ket1);
		list.add(ket2);
		list.add(qrusak);
		list.add(idkas);
		list.add(asuransi);
		list.add(jumlah);
		list.add(penyusutanasetrusak);
		return list;
	}
	@Override
	public ArrayList<KolomInfo> kolomExport() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(rusakid);
		list.add(tgl);
		list.add(peralatanid);
		list.add(namaperalatan);
		list.add(ket1);
		list.add(ket2);
		list.add(qrusak);
		list.add(jumlah);
		list.add(idkas);
		list.add(asuransi);
		return list;
	}
	@Override
	public ArrayList<KolomInfo> kolomJumlahCustom() {
		// mrusak and penyusutanasetrusak appear here as expression strings next to the stored
		// asuransi and qrusak.
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(asuransi);
		list.add(jumlah);
		list.add(qrusak);
		list.add(mrusak);
		list.add(penyusutanasetrusak);
		return list;
	}
	@Override
	public String tableName() {
		return namaTab;
	}
	@Override
	public ArrayList<KolomInfo> kolomDb() {
		// Contains only the columns built with this table as owner, so none of the joined or
		// computed columns are included.
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(perusahaanid);
		list.add(rusakid);
		list.add(tgl);
		list.add(peralatanid);
		list.add(ket1);
		list.add(ket2);
		list.add(qrusak);
		list.add(idkas);
		list.add(asuransi);
		return list;
	}
	@Override
	public ArrayList<KolomInfo> kolomCombineId() {
		// Returns null rather than an empty list.
		return null;
	}
	@Override
	public KolomSearch kolomSearch() {
		// The search is keyed on rusakid, with the joined equipment name as text, jumlah as the
		// amount and qrusak as the quantity.
		KolomSearch kolomSearch=new KolomSearch(rusakid);
		kolomSearch.setKet(namaperalatan);
		kolomSearch.setJum(jumlah);
		kolomSearch.setQty(qrusak);
		return kolomSearch;
	}

	@Override
	public ArrayList<KolomInfo> kolomDetailHapus() {
		ArrayList<KolomInfo> list=new ArrayList<KolomInfo>();
		list.add(namaperalatan);
		list.add(rusakid);
		list.add(jumlah);
		list.add(asuransi);
		return list;
	}

	@Override
	public ArrayList<ForeignKey> fk() {
		// The cash link pairs idkas with asuransi and passes true, where the other tables here
		// pass false. peralatanid references the equipment table.
		return getFk(new FkKas(context,idkas,asuransi,true),
				ForeignKey.peralatan(context, peralatanid));
	}
	@Override
	public String namaTabJoin() {
		// There are two left joins: the equipment table on peralatanid, and dataperalatanrusak on
		// rusakid. The first join passes column descriptors and the second passes plain strings.
		return GetQuery.namaTabLeftJoin(
				this,
				GetQuery.queryUsingJoin(dataPeralatan.namaTab(),dataPeralatan.peralatanid,peralatanid), 
				GetQuery.queryUsingJoin("dataperalatanrusak","dataperalatanrusak.rusakid",rusakid.getTabKolom())
				);		
	}
	@Override
	public FragIn1 fragIn() {
		return new FragInBebanAset();
	}
	@Override
	public FragTab fragTab() {
		return new FragTabBebanAset();
	}
	@Override
	public KolomInfo pk() {
		// rusakid is the DATETIME key with the capt.waktuInput caption.
		return rusakid;
	}
	@Override
	public int indexTglDb() {
		return indexKolomTglDb;
	}
	
	@Override
	public String title() {
		return capTabExport;
	}
	@Override
	public String kategori() {
		return katBeban;
	}
	@Override
	public String info() {
		return getString(R.string.infoBebanPeralatanRusak);
	}
	@Override
	public Class<?> activityItem() {
		// This is the only table here that names an item activity.
		return ActivityItemBebanAset.class;
	}
	@Override
	public int iconRes() {
		return R.drawable.ic_asettetap;
	}
	
}
