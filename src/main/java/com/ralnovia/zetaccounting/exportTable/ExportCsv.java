/*
 * Writes one table per execute call to a CSV file named after the table title, placed under
 * external storage at savePath. The header comes from the table's export captions and the rows
 * from a query filtered by company and, when set, by date bounds. setBatasTgl and setPerusahaanId
 * change state used by later execute calls, so they must be called first. execute returns true
 * only when the file was written with at least one data row.
 */
package com.ralnovia.zetaccounting.exportTable;

import android.content.Context;
import android.os.Environment;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class ExportCsv {

	private final String separator;
	private final Context context;
	private String tglMinDb;
	private String tglMaxDb;
	private TabDataPerusahaan.InfoPerusahaan perusahaanId;
	private String savePath;

	public ExportCsv(Context context, String savePath, String separator) {
		this.context = context;
		this.separator = separator;
		setSavePath(savePath);
		perusahaanId = Aplikasi.getPerusahaan();
	}

	public boolean execute(TabInfo tabInfo) {
		tabInfo.calculate();

		// Both a mounted external storage and write permission are needed; otherwise nothing is
		// written and false is returned.
		boolean sdCardExist = getExternalStorageState() & MetBol.izinWriteStorage(context);

		if (sdCardExist) {
			String fileName = tabInfo.getTitle() + ".csv";
			String kolomCap = tabInfo.getCapKolomExport(separator);
			StringBuilder stringBuilder = new StringBuilder();

			// The file name is appended directly to savePath, so any slash between folder and name
			// has to come from savePath.
			File file = new File(Environment.getExternalStorageDirectory(), savePath + fileName);

			String cmdSelect = tabInfo.getKolomExportForQuery();
			String namaTab = tabInfo.namaTabJoin();
			ArrayList<String> andList = new ArrayList<>();
			// Every query is limited to the current company, whatever date bounds are set.
			andList.add(GetQuery.filterPerusahaanid(tabInfo.namaTab(), perusahaanId));

			KolomInfo kolomTgl;
			ArrayList<KolomInfo> kolomTabels = tabInfo.allKolom();
			for (KolomInfo kolomTabel : kolomTabels) {
				// Date bounds apply only to a column named exactly "<table>.tgl"; both are
				// inclusive and compared as text in the database date format.
				if (kolomTabel.getTabKolom().equals(tabInfo.namaTab() + ".tgl")) {
					kolomTgl = kolomTabel;
					String tabKolom = kolomTgl.getTabKolom();
					if (tglMinDb != null) andList.add(tabKolom + " >= '" + tglMinDb + "'");
					if (tglMaxDb != null) andList.add(tabKolom + " <= '" + tglMaxDb + "'");
					break;
				}
			}
			String where = GetQuery.whereAnd(andList);
			String [] typeExport = tabInfo.getTypeKolomExport();
			Hasil cursor = DbResult.rawQuery("select " + cmdSelect + " from " + namaTab + where);
			int jumKol = cursor.getColumnCount();
			int jumBaris = cursor.getCount();
			
			boolean berhasil = true;
			stringBuilder.append(kolomCap).append("\n");
			while (cursor.moveToNext()) {
				for (int i = 0; i < jumKol; i++) {
					// typeExport is read by query column index. DOUBLE and FLOAT values go through
					// getLocalDecimal, and all others are written as raw strings.
					if (typeExport[i].equals("DOUBLE")) {
						stringBuilder.append(cursor.getLocalDecimal(i).toString());
					} else if (typeExport[i].equals("FLOAT")) {
						stringBuilder.append(cursor.getLocalDecimal(i));
					} else {
						stringBuilder.append(cursor.getString(i));
					}
					// The separator follows every value, so each data line ends with one.
					stringBuilder.append(separator);
				}
				stringBuilder.append("\n");
			}

			// A query with no rows writes no file and falls through to return false.
			if (jumBaris > 0) {
				try {
					FileOutputStream out = new FileOutputStream(file);
					out.write(stringBuilder.toString().getBytes());
					out.close();
					return berhasil;

				} catch (FileNotFoundException e) {
					// Write errors are reported and also end in the final return false.
					Tos.error("exportTableCSV : " + e.getLocalizedMessage());
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					Tos.error("exportTableCSV : " + e.getLocalizedMessage());
				}
			}
		}
		return false;
	}

	private boolean getExternalStorageState() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public void setBatasTgl(Date tglAwal, Date tglAkhir) {
		// Formatted with Values.tglDb so the bounds compare as text against stored dates; null
		// clears a bound.
		tglMinDb = tglAwal != null ? MetStr.dateToString(tglAwal, Values.tglDb) : null;
		tglMaxDb = tglAkhir != null ? MetStr.dateToString(tglAkhir, Values.tglDb) : null;
	}

	/**
	 * An existing folder is used as given; otherwise one trailing slash is dropped and the path is
	 * split into segments for makeDir, e.g. "a/b/" becomes {"a","b"}.
	 */
	public void setSavePath(String savePath) {
		File file = new File(Environment.getExternalStorageDirectory(), savePath);
		if (file.exists()){
			this.savePath = savePath;
		} else{
			String last = savePath.substring(savePath.length() - 1);
			if (last.equals("/")){
				savePath = savePath.substring(0,savePath.length() - 1);
			}
			String[] nama = savePath.split("/");
			this.savePath = MetStr.makeDir(context, nama);
		}
	}

	public void setPerusahaanId(TabDataPerusahaan.InfoPerusahaan infoPerusahaan) {
		this.perusahaanId = infoPerusahaan;
	}
}
