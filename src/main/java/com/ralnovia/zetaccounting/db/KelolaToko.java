/*
 * Closes or clears the bookkeeping of a company in the local database. dbKosong clears data and
 * setModalAwal carries closing balances into a new period; each picks a free path or a premium
 * path from isPurchased, and both finish with setDataDefault. The free path works in place on the
 * current company, or calls a stored procedure on MySQL. The premium path archives the current
 * company under a dated name, creates a fresh company record with the same details and makes it
 * current. Progress text goes to tv1 and tv2 is handed to the equipment resetter, so both should
 * be set before work starts.
 */
package com.ralnovia.zetaccounting.db;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.akun.kas.CekIdKas;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tool.SqlProsedur;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KelolaToko {
	private final AppCompatActivity act;

	public KelolaToko(AppCompatActivity activity) {
		this.act = activity;
	}

	/**
	 * With no ids given, the current company is used. On MySQL the ids are ignored and one
	 * procedure empties the database.
	 */
	private void dbKosongFree(TabDataPerusahaan.InfoPerusahaan... idPerusahaan) {
		if (idPerusahaan.length == 0) {
			idPerusahaan = new TabDataPerusahaan.InfoPerusahaan[]{Aplikasi.getPerusahaan()};
		}
		boolean mysql = MetBol.dbMySQL();
		setText("new bookkeeping preparations");
		if (mysql) {

			//MySQL
			if (executeDb("call p_kosongkandb")) {
				Tos.berhasilHapus(act);
			} else Tos.gagalHapus(act);
		} else {
			TabBeliPerlengkapan tabBeliPerlengkapan = new TabBeliPerlengkapan(act);
			TabBeliProduk tabBeliProduk = new TabBeliProduk(act);
			TabJualProduk tabJualProduk = new TabJualProduk(act);
			TabPendapatan tabPendapatan = new TabPendapatan(act);
			// All four cart helpers get the "keranjang_" table type, so the names they supply to
			// the list below are their cart tables.
			tabBeliPerlengkapan.setTableType("keranjang_");
			tabBeliProduk.setTableType("keranjang_");
			tabJualProduk.setTableType("keranjang_");
			tabPendapatan.setTableType("keranjang_");
			// Master-data tables such as customers, suppliers, products and kas come after the
			// transaction tables, so they are deleted last.
			String[] tableName = new String[]{
					"penyusutanperalatan", "bebanperalatanrusak", "dataperalatan",
					tabBeliProduk.namaTab(), tabBeliPerlengkapan.namaTab(),
					tabJualProduk.namaTab(), tabPendapatan.namaTab(),
					"bebankas", "bebanperlengkapan", "bebanproduk",
					"beliperalatan", "beliperlengkapan", "beliproduk",
					"jualproduk", "pendapatan", "peralatanawal",
					"piutangkas", "terimapiutang", "privekas", "priveproduk", "selisihkas",
					"utangkas", "bayarutang", "transferkas", "returjual", "returbeliproduk",
					"datacustomer", "datasupplier",
					"dataproduk", "dataperlengkapan", "pendapatanjenis", "kas"
			};

			for (String tabel : tableName) {//kosongkan data transaksi
				ArrayList<String> list = new ArrayList<>();
				for (TabDataPerusahaan.InfoPerusahaan id : idPerusahaan) {
					list.add(GetQuery.filterPerusahaanid(tabel, id));
				}
				// A single DELETE per table covers all companies through OR'ed filters. A failed
				// delete throws, so it stops the remaining tables.
				String sql = "Delete from " + tabel + GetQuery.whereOr(list);
				executeDb(sql);
			}
			// With the rows gone, the derived tables (equipment, bbu, data1) are rebuilt from what
			// is left, and empty data1 rows are removed.
			ResetterDb.resetterDataPeralatan(act, tv2);
			ResetterDb.resetterBbu();
			ResetterDb.resetterData1();
			SqlProsedur.p_data1HapusBarisKosong();
			Tos.Short(act, act.getString(R.string.capTutupPembukuan) + " " + act.getString(R.string.capBerhasil));
		}
	}

	/**
	 * Does nothing for an empty argument, so it never reaches dbKosongFree's fallback to the
	 * current company. Otherwise it clears each company's data and then removes the company rows
	 * themselves.
	 */
	public void delete(TabDataPerusahaan.InfoPerusahaan... idPerusahaan) {
		if (idPerusahaan.length > 0) {
			dbKosongFree(idPerusahaan);
			ArrayList<String> list = new ArrayList<>();
			for (TabDataPerusahaan.InfoPerusahaan id : idPerusahaan) {
				list.add(GetQuery.filterPerusahaanid("dataperusahaan", id));
			}
			String sql = "delete from dataperusahaan" + GetQuery.whereOr(list);
			Metode.executeDb(sql);
		}
	}

	/**
	 * The old company's rows stay under its old id. Only its name and ket are changed, and a new
	 * company row with a new id becomes current, so later work writes to an empty company.
	 */
	private void dbKosongPremium() {
		setText("new bookkeeping preparations");
		String expDok = " (" + MetStr.getTglBiasa() + ")";
		String namaPerusahaan = Aplikasi.getPerusahaan().getTitle() + expDok;
		// Captured before the switch so the rename and the logo lookup both target the company
		// being archived.
		AdapterCheck.CaptionCheck old = Aplikasi.getPerusahaan();
		{
			//update nama
			String sql = "update dataperusahaan set namaperusahaan = '" + sqlText(namaPerusahaan) + "', "
					+ "ket = '" + MetStr.getDateForDb(Aplikasi.batasPenyusutan == null || Aplikasi.batasPenyusutan.after(new Date())
					? new Date() : Aplikasi.batasPenyusutan) + "' "
					+ "where idperusahaan = '" + old + "'";
			executeDb(sql);
		}
		// The update above changed only the database row, so the in-memory title still lacks the
		// date suffix and the new company gets the plain name.
		String namaUsaha = Aplikasi.getPerusahaan().getTitle().toString();
		String alamat = Aplikasi.getPerusahaan().getAlamat();
		String telp = Aplikasi.getPerusahaan().getTlp();
		String email = Aplikasi.getPerusahaan().getEmail();
		TabDataPerusahaan.InfoPerusahaan perusahaan = new TabDataPerusahaan.InfoPerusahaan(
				GetId.usaha(new Date()));
		perusahaan.setTitle(namaUsaha);
		perusahaan.setAlamat(alamat);
		perusahaan.setTlp(telp);
		perusahaan.setEmail(email);
		// The logo is read from the old id before the switch and copied only when one exists.
		Bitmap logo = MetImage.getBitmap(act, old.getId());
		String sql = "insert into dataperusahaan (idperusahaan, namaperusahaan, alamat, "
				+ "tlp, email, ket, autoexport) values ("
				+ "'" + perusahaan + "', '" + sqlText(namaUsaha) + "', '" + sqlText(alamat) + "',"
				+ " '" + sqlText(telp) + "', '" + sqlText(email) + "', '', '1')";
		executeDb(sql);
		// Stores the new company in properti row 1 as well as in Aplikasi, so both point to the
		// same current company.
		sql = "update properti set isiString = '" + perusahaan + "' where lineid = 1";
		executeDb(sql);
		if (logo != null)
			MetImage.save(act, perusahaan.getId(), logo);
		Aplikasi.setPerusahaan(perusahaan);
	}

	// escape single quotes for use inside an SQL string literal; null stays null
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Loads every row of the table that belongs to oldId before inserting anything. In the primary
	 * key and each foreign key column, every occurrence of oldId is replaced with newId, and
	 * idperusahaan is set to newId outright. For example, a key "A-7" with oldId "A" and newId "B"
	 * becomes "B-7". The rows are then inserted one statement at a time.
	 */
	private void salinPembukuan(TabInfo tab, String oldId, String newId) {
		setText("copying data from old bookkeeping (" + tab.getTitle() + ")");
		String[] kolom = tab.getKolomDb(false);
		int pk = MetInt.getIndex(tab.pk().getKolom(), kolom);
		int idperusahaan = MetInt.getIndex("idperusahaan", kolom);
		List<Integer> fk = new ArrayList<>();
		if (tab.fk() != null) {
			for (ForeignKey f : tab.fk()) {
				fk.add(MetInt.getIndex(f.getKolomFkTrx().getKolom(), kolom));
			}
		}
		String kolomQuery = GetQuery.kolomSelect(kolom);
		String where = GetQuery.whereAnd("idperusahaan = '" + oldId + "'");
		String sql = "select " + kolomQuery
				+ " from " + tab.namaTab()
				+ where;
		List<String[]> db = new ArrayList<>();
		Hasil rs = DbResult.rawQuery(sql);
		while (rs.moveToNext()) {

			//ambil per baris
			String[] row = new String[tab.kolomDb().size()];
			for (int j = 0; j < row.length; j++) {
				row[j] = rs.getString(j);
			}
			row[pk] = row[pk].replace(oldId, newId);
			// A table without an idperusahaan column gives a negative index and is left as it is.
			if (idperusahaan >= 0) {
				row[idperusahaan] = newId;
			}
			for (int j : fk) {
				row[j] = row[j].replace(oldId, newId);
			}
			db.add(row);
		}
		sql = "insert into " + tab.namaTab()
				+ " (" + kolomQuery + ")"
				+ " values(";
		for (String[] row : db) {
			String value = GetQuery.valueInsert(row) + ")";
			executeDb(sql + value);
		}
	}

	/**
	 * Defaults are restored after either path, so the cleared company still gets its default
	 * customer, supplier, category and kas.
	 */
	public void dbKosong(boolean isPurchased) {
		if (isPurchased) dbKosongPremium();
		else dbKosongFree();
		setDataDefault();
	}

	/**
	 * Turns the period's closing figures into opening figures: kas awal takes jumlah, customers
	 * and suppliers take sisa as periodelalu, and products and supplies take stok and mstok as
	 * qawal and mawal. Equipment is snapshotted into opening equipment, every transaction table is
	 * emptied and the derived tables are rebuilt.
	 */
	private void setModalAwalFree() {
		boolean mysql = MetBol.dbMySQL();
		if (mysql) executeDb("call p_setDbBaru");
		else {
			//FREE
			setText("calculating last inventory");
			TabKas tabKas = new TabKas(act);
			// If the bbu cash total (d minus k for nomor 1) differs from the sum of kas jumlah,
			// kas is recalculated first. The update built below runs after that, so awal copies
			// the corrected jumlah.
			LocalDecimal cekBBU = LocalDecimal.dataDb("select sum(d-k) from bbu where nomor=1");
			LocalDecimal cekKas = LocalDecimal.dataDb("select sum(" + tabKas.jumlah.getTabKolom()
					+ ") from " + tabKas.namaTab());
			String sql = GetQuery.filterPerusahaanid("");
			String where = GetQuery.whereAnd(sql);
			sql = "update kas set "
					+ tabKas.awal.getKolom() + " = " + tabKas.jumlah.getKolom()
					+ where;
			if (cekBBU.doubleValue() != cekKas.doubleValue()) {
				//saldo kas di bbu tidak sama dengan tabel kas
				new CekIdKas(act).kalkulasi();
			}
			executeDb(sql);

			List<String> listSql = new ArrayList<>();
			//customer
			sql = "update datacustomer set "
					+ "periodelalu = sisa "
					+ "where "
					+ GetQuery.filterPerusahaanid("datacustomer");
			listSql.add(sql);
			//produk
			sql = "update dataproduk set "
					+ "qawal = stok, mawal = mstok "
					+ "where "
					+ GetQuery.filterPerusahaanid("dataproduk");
			listSql.add(sql);
			//perlengkapan
			sql = "update dataperlengkapan set "
					+ "qawal = stok, mawal = mstok "
					+ "where "
					+ GetQuery.filterPerusahaanid("dataperlengkapan");
			listSql.add(sql);
			//supplier
			sql = "update datasupplier set "
					+ "periodelalu = sisa "
					+ "where "
					+ GetQuery.filterPerusahaanid("datasupplier");
			listSql.add(sql);

			// A scratch table for the equipment snapshot. The statements in listSql run in order:
			// create, clear, then fill.
			sql = "CREATE TABLE `dataperalatan_log` (\n" +
					"`idperusahaan` VARCHAR(50) NOT NULL,\n" +
					"`tgl` DATE NOT NULL,\n" +
					"`peralatanid` VARCHAR(50) NOT NULL,\n" +
					"`kode` VARCHAR(50) NOT NULL,\n" +
					"`namaperalatan` VARCHAR(50) NOT NULL,\n" +
					"`ket1` VARCHAR(50) NOT NULL,\n" +
					"`ket2` VARCHAR(50) NOT NULL,\n" +
					"`harga` FLOAT(13,2) NOT NULL,\n" +
					"`penyusutan` FLOAT(11) NOT NULL,\n" +
					"`qawal` INT(11) NOT NULL,\n" +
					"`mawal` FLOAT(13,2) NOT NULL,\n" +
					"`estimasi` FLOAT(13,2) NOT NULL,\n" +
					"PRIMARY KEY (`peralatanid`)) ";
			listSql.add(sql);
			sql = "delete from dataperalatan_log";
			listSql.add(sql);
			//insert peralatan
			sql = "select tglpenyusutanakhir, peralatanid from dataperalatan where " + GetQuery.filterPerusahaanid("dataperalatan");
			// Only reports each item's last depreciation date and id; it does not change data.
			Hasil rs = DbResult.rawQuery(sql);
			while (rs.moveToNext()) {
				Tos.cekError("dataperalatan : " + rs.getString(0) + " > " + rs.getString(1));
			}
			// Column mapping: tgl from tglpenyusutanakhir, ket1 and ket2 both from kode, harga
			// from harsat, qawal from stok and mawal from mstok.
			sql = "insert into dataperalatan_log " +
					"select idperusahaan, tglpenyusutanakhir, peralatanid, kode, " +
					"namaperalatan,kode, kode, harsat, penyusutan, stok, mstok, estimasi from dataperalatan where " + GetQuery.filterPerusahaanid("dataperalatan");
			listSql.add(sql);
			for (String s : listSql)
				executeDb(s);
			//perbaiki tanggal peralatan
			List<String> listId = new ArrayList<>();
			List<String> listTgl = new ArrayList<>();
			sql = "select peralatanid, tgl from dataperalatan_log";
			rs = DbResult.rawQuery(sql);
			while (rs.moveToNext()) {
				listId.add(rs.getString(0));
				listTgl.add(rs.getString(1));
			}
			for (int i = 0; i < listId.size(); i++) {
				sql = "update dataperalatan_log set tgl = '" +
						MetStr.dateToString(
								MetDate.tglSesudah(
										MetDate.stringToDateDb(listTgl.get(i))
								)
						) +
						"' where peralatanid = '" + listId.get(i) + "'";
				executeDb(sql);
			}
			// Items with estimasi 0 all get the latest shifted date in the snapshot.
			sql = "select max(tgl) from dataperalatan_log";
			rs = DbResult.rawQuery(sql);
			if (rs.moveToNext()) {
				sql = "update dataperalatan_log set tgl = '" +
						rs.getString(0) + "'" +
						" where estimasi = 0";
				executeDb(sql);
			}

			listSql = new ArrayList<>();
			sql = "delete from bebanperalatanrusak where " + GetQuery.filterPerusahaanid("bebanperalatanrusak");
			listSql.add(sql);
			sql = "delete from peralatanawal where " + GetQuery.filterPerusahaanid("peralatanawal");
			listSql.add(sql);
			sql = "delete from beliperalatan where " + GetQuery.filterPerusahaanid("beliperalatan");
			listSql.add(sql);
			sql = "delete from dataperalatan where " + GetQuery.filterPerusahaanid("dataperalatan");
			listSql.add(sql);
			// select * depends on dataperalatan_log's twelve columns matching peralatanawal in
			// count and order. peralatanawal is emptied earlier in this list, and the scratch
			// table is dropped only after the copy.
			sql = "insert into peralatanawal select * from dataperalatan_log";
			listSql.add(sql);
			sql = "drop Table dataperalatan_log";
			listSql.add(sql);
			sql = "delete from keranjang_beliproduk where " + GetQuery.filterPerusahaanid("keranjang_beliproduk");
			listSql.add(sql);
			sql = "delete from keranjang_beliperlengkapan where " + GetQuery.filterPerusahaanid("keranjang_beliperlengkapan");
			listSql.add(sql);
			sql = "delete from keranjang_jualproduk where " + GetQuery.filterPerusahaanid("keranjang_jualproduk");
			listSql.add(sql);
			sql = "delete from keranjang_pendapatan where " + GetQuery.filterPerusahaanid("keranjang_pendapatan");
			listSql.add(sql);

			sql = "delete from bebankas where " + GetQuery.filterPerusahaanid("bebankas");
			listSql.add(sql);

			sql = "delete from bebanperlengkapan where " + GetQuery.filterPerusahaanid("bebanperlengkapan");
			listSql.add(sql);

			sql = "delete from bebanproduk where " + GetQuery.filterPerusahaanid("bebanproduk");
			listSql.add(sql);

			sql = "delete from beliperalatan where " + GetQuery.filterPerusahaanid("beliperalatan");
			listSql.add(sql);

			sql = "delete from beliperlengkapan where " + GetQuery.filterPerusahaanid("beliperlengkapan");
			listSql.add(sql);

			sql = "delete from beliproduk where " + GetQuery.filterPerusahaanid("beliproduk");
			listSql.add(sql);

			sql = "delete from jualproduk where " + GetQuery.filterPerusahaanid("jualproduk");
			listSql.add(sql);

			sql = "delete from pendapatan where " + GetQuery.filterPerusahaanid("pendapatan");
			listSql.add(sql);

			sql = "delete from piutangkas where " + GetQuery.filterPerusahaanid("piutangkas");
			listSql.add(sql);

			sql = "delete from terimapiutang where " + GetQuery.filterPerusahaanid("terimapiutang");
			listSql.add(sql);

			sql = "delete from privekas where " + GetQuery.filterPerusahaanid("privekas");
			listSql.add(sql);

			sql = "delete from priveproduk where " + GetQuery.filterPerusahaanid("priveproduk");
			listSql.add(sql);

			sql = "delete from selisihkas where " + GetQuery.filterPerusahaanid("selisihkas");
			listSql.add(sql);

			sql = "delete from utangkas where " + GetQuery.filterPerusahaanid("utangkas");
			listSql.add(sql);

			sql = "delete from bayarutang where " + GetQuery.filterPerusahaanid("bayarutang");
			listSql.add(sql);

			sql = "delete from transferkas where " + GetQuery.filterPerusahaanid("transferkas");
			listSql.add(sql);

			sql = "delete from returjual where " + GetQuery.filterPerusahaanid("returjual");
			listSql.add(sql);

			sql = "delete from returbeliproduk where " + GetQuery.filterPerusahaanid("returbeliproduk");
			listSql.add(sql);

			for (String s : listSql)
				executeDb(s);

			// The rebuild runs only after every delete above, so bbu, data and data1 are computed
			// from opening figures alone, and equipment depreciation comes last.
			setText("calculating new bookkeeping");
			ResetterDb.resetterBbu();
			ResetterDb.resetterdata(act);
			ResetterDb.resetterData1();
			setText("calculating fixed assets");
			ResetterDb.resetterDataPeralatan(act, tv2);

			SqlProsedur.p_data1HapusBarisKosong();
			Tos.Short(act, act.getString(R.string.capTutupPembukuan) + " " + act.getString(R.string.capBerhasil));
		}
	}


	/**
	 * The old id has to be read before dbKosongPremium switches the current company, and the new
	 * id after it. Input tables except dataperalatan are copied from the end of getTabInput's list
	 * to its start. The copied data is then recalculated and closed with setModalAwalFree, under
	 * the new company.
	 */
	private void setModalAwalPremium() {
		String oldId = Aplikasi.getPerusahaan().getId();
		dbKosongPremium();
		String newId = Aplikasi.getPerusahaan().getId();

		List<TabInfo> tabInputs = TabInfo.getTabInput(act);
		for (int i = tabInputs.size() - 1; i >= 0; i--) {
			TabInfo tab = tabInputs.get(i);
			if (!tab.namaTab().equals("dataperalatan"))
				salinPembukuan(tab, oldId, newId);
		}

		setText("calculating inventory");
		ResetterDb.resetterdata(act);
		setText("calculate daily Table");
		ResetterDb.resetterData1();
		setText("calculating depreciation of fixed assets");
		ResetterDb.resetterDataPeralatan(act, tv2);
		setText("calculating Trial Balance");
		ResetterDb.resetterBbu();
		new CekIdKas(act).kalkulasi();
		setModalAwalFree();
	}

	public void setModalAwal(boolean isPurchased) {
		if (isPurchased) setModalAwalPremium();
		else setModalAwalFree();
		setDataDefault();
	}

	private void setDataDefault() {
		Metode.defaultCustomerid(act);
		Metode.defaultSupplierid(act);
		Metode.defaultCategory(act);
		Metode.defaultKas(act);
	}


	/**
	 * Every statement in this class except delete's last one goes through these flags.
	 */
	private boolean executeDb(String sql) {
		return Metode.executeDb(sql, true, false);
	}

	/**
	 * tv1 shows progress text and may be null. tv2 is only passed on to
	 * ResetterDb.resetterDataPeralatan.
	 */
	private TextView tv1, tv2;

	/**
	 * Posts to the UI thread so it can be called from a worker. tv1 is read when the runnable
	 * runs, not when it is posted.
	 */
	private void setText(final String text) {
		if (act != null)
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (tv1 != null) tv1.setText(text);
				}
			});
	}

	public void setTv1(TextView tv1) {
		this.tv1 = tv1;
	}

	public void setTv2(TextView tv2) {
		this.tv2 = tv2;
	}
}
