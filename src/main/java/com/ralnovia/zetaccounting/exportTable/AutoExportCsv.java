/*
 * Exports every input table to CSV with a ';' separator and no UI, into a folder under "Export
 * CSV/Auto Export". exportTable fills the static tabInfos and savePath before exportTableCSV reads
 * them, so the helpers depend on that call order.
 */
package com.ralnovia.zetaccounting.exportTable;

import android.content.Context;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;

import java.util.ArrayList;

public class AutoExportCsv {

	private static String savePath;
	private static ArrayList<TabInfo> tabInfos;

	public static void exportTable(Context context, TabDataPerusahaan.InfoPerusahaan infoPerusahaan) {
		tabInfos = TabInfo.getTabInput(context);
		setSavePath(context, infoPerusahaan);
		exportTableCSV(context, infoPerusahaan);
	}

	private static void exportTableCSV(Context context, TabDataPerusahaan.InfoPerusahaan infoPerusahaan) {
		String separator = ";";
		ExportCsv exportCsv = new ExportCsv(context, savePath, separator);
		// Replaces the current company that ExportCsv picks up by default, so the export filters
		// on the given company.
		exportCsv.setPerusahaanId(infoPerusahaan);
		int berhasil = 0, jumEror = 0;
		for (TabInfo tabInfo : tabInfos) {
			// Empty tables make execute return false, so they count as errors here.
			if (exportCsv.execute(tabInfo)) berhasil++;
			else jumEror++;
		}
		Tos.cekError("AutoExport :\njumBerhasil : " + berhasil + "\njumGagal : " + jumEror);
	}

	private static void setSavePath(Context context, TabDataPerusahaan.InfoPerusahaan infoPerusahaan) {
		// A null company gives a folder named after the export date instead of a company title.
		String namaFolder = infoPerusahaan != null ? infoPerusahaan.getTitle().toString() : MetStr.dateExport();
		savePath = MetStr.makeDir(namaFolder, context, "Export CSV", "Auto Export");
	}
}
