/*
 * Lists every input table with its row count, lets the user tick tables, choose a separator and an
 * optional date range, then writes each ticked table to CSV on a background task. isiList builds
 * the adapter that setChSemuaTab and every listener read, so it must run first in onCreate.
 * exportTime is fixed once in setTextTvDir, so every export from one screen session goes to the
 * same folder. tglAwal and tglAkhir are set by the filter dialog and passed to ExportCsv on each
 * export. After a run, rows that exported successfully are unticked and failed ones stay ticked.
 */
package com.ralnovia.zetaccounting.exportTable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.report.FilterTglForSpinner.DialogTgl;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Date;

public class ActivityExportTabel extends ActUtama {

	private Spinner spnSeparator;
	private CheckBox chSemuaTab;
	private Button btnExport, btnFIlter;
	private RecyclerView rv;
	private String namaTab,dirCsv, savePath;
	private TextView tvDir;
	private AdapterCheck adapter;
	private ArrayList<AdapterCheck.ItemCheck> lineExports;
	private int berhasil, jumTabExport;
	private ProgressBar progress;
	private String exportTime;
	private Date tglAwal, tglAkhir;

	//<editor-fold desc="onCreate">
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_export_tabel);
		spnSeparator = findViewById(R.id.spnSeparatorEt);
		chSemuaTab = findViewById(R.id.chAllTab);
		btnExport = findViewById(R.id.btnExportEt);
		progress = findViewById(R.id.progress);
		tvDir = findViewById(R.id.tvDirEt);
		rv = findViewById(R.id.rvEt);
		btnFIlter = findViewById(R.id.btnFilter);

		dirCsv = "Export CSV";
		try {
			// getExtras() can return null when no extras were sent; the resulting exception is
			// caught and namaTab stays null, so no row is preselected.
			namaTab = getIntent().getExtras().getString("namaTab");
		} catch (Exception e) {
			namaTab = null;
		}
		initToolbar_lama();
		setTitle(R.string.capExportTabel);
		// Must run before setChSemuaTab, which reads the adapter created here.
		isiList();
		setTextTvDir();
		setListener();
		isiSeparator();
		setChSemuaTab();
		if (!MetBol.izinWriteStorage(this))Metode.requestWriteStoregePermission(this);
		Aplikasi.tampilIaOnCreate();
		Metode.logAnalytics(this);
	}
	//</editor-fold>

	//<editor-fold desc="method">
	private void exportTableCSV() {
		if (MetBol.izinWriteStorage(this)) {
			berhasil = 0;
			jumTabExport = 0;
			// Indexed by adapter position, so onFinish can map each result back to its row.
			final boolean[] isBerhasil = new boolean[adapter.getItemCount()];
			new BackgroundTask(this) {
				@Override
				protected void doInBackground() {
					String separator = MetStr.getSpinerItem(spnSeparator);
					ExportCsv exportCsv = new ExportCsv(ActivityExportTabel.this, savePath, separator);
					exportCsv.setBatasTgl(tglAwal, tglAkhir);

					ArrayList<AdapterCheck.ItemCheck> lineItemChecks = adapter.getListItemChecks();
					for (int i = 0; i < lineItemChecks.size(); i++) {
						LineExport lineExport = (LineExport) lineItemChecks.get(i);
						if (lineExport.isCheck()) {
							TabInfo tabInfo = lineExport.getTabInfo();
							setPesan(ActivityExportTabel.this, ActivityExportTabel.this.getString(R.string.msgTungguSebentar), ActivityExportTabel.this.getString(R.string.capExportData) + "\n" + tabInfo.getTitle());
							// jumTabExport counts ticked tables and berhasil counts successes;
							// with 3 ticked and 2 written, onFinish takes the last branch and
							// shows "(2)".
							jumTabExport++;
							if (exportCsv.execute(tabInfo)) {
								berhasil++;
								isBerhasil[i] = true;
							} else {
								isBerhasil[i] = false;
							}
						}
					}
				}

				@Override
				protected void onFinish() {
					// Only a total failure leaves chSemuaTab untouched; any success clears it
					// before the per-row unticking below.
					if (berhasil == 0) {
						Tos.Short(ActivityExportTabel.this, ActivityExportTabel.this.getString(R.string.msgGagalExport));
					} else if (jumTabExport == berhasil) {
						chSemuaTab.setChecked(false);
						Tos.Short(ActivityExportTabel.this, ActivityExportTabel.this.getString(R.string.capExportTabel) + ActivityExportTabel.this.getString(R.string.capBerhasil));
					} else {
						chSemuaTab.setChecked(false);
						Tos.Short(ActivityExportTabel.this, ActivityExportTabel.this.getString(R.string.capExportTabel) + ActivityExportTabel.this.getString(R.string.capBerhasil) + " (" + berhasil + ")");
					}
					Tos.cekError("jumBerhasil : " + berhasil + "\njumGagal : ");

					// Only successful rows are unticked, so failed tables remain selected for
					// another attempt.
					for (int i = 0; i < isBerhasil.length; i++) {
						if (isBerhasil[i]){
							adapter.get(i).setCheck(false);
							adapter.notifyDataSetChanged();
						}
					}
				}
			}.execute("exportTab");
		}
	}

	private void isiSeparator() {
		String[] items = {";", ","};
		Metode.isiSpinner(this, spnSeparator, items);
	}

	private void isiList() {
		ArrayList<TabInfo> allTabel = TabInfo.getTabInput(this);
		lineExports = new ArrayList<>();
		for (TabInfo tab : allTabel) {
			int jum = MetInt.jumBarisDb(tab);
			LineExport lineExport = new LineExport(tab, jum);
			// Preselects the table named in the intent; LineExport.setCheck ignores the tick if
			// that table has no rows.
			if (namaTab != null && tab.namaTab().equals(namaTab))
				lineExport.setCheck(true);
			lineExports.add(lineExport);
		}
		adapter = new AdapterCheck(this, lineExports);
		adapter.setOnCheckedChangeListener(new AdapterCheck.OnCheckedChangeListener() {
			@Override
			public void onCheckedChange(AdapterCheck.ItemCheck data, boolean isCecked) {
				// Rows with zero rows cannot change state, so only enabled rows refresh the
				// summary checkbox.
				if (((LineExport) data).isItemEnabled())
					setChSemuaTab();
			}
		});
		rv.setAdapter(adapter);
		rv.setLayoutManager(new LinearLayoutManager(this));
	}

	private void setChSemuaTab() {
		int jum = adapter.getItemCount(), jumCheck = 0, jumItemEnabled = 0;
		for (int i = 0; i < jum; i++) {
			LineExport lineExport = (LineExport) adapter.get(i);
			if (lineExport.isCheck()) 	jumCheck++;
			if (lineExport.isItemEnabled()) jumItemEnabled++;
		}
		// Ticked when every enabled row is ticked, e.g. 4 enabled and 4 ticked; with no enabled
		// rows 0 equals 0 and it is ticked too. Export is allowed only with at least one tick.
		chSemuaTab.setChecked(jumCheck == jumItemEnabled);
		btnExport.setEnabled(jumCheck > 0);
		String nama = getString(R.string.capSemuaTabel) + "  (" + jumCheck + ")";
		chSemuaTab.setText(nama);
	}

	private void setListener() {
		btnExport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSavePath();
				exportTableCSV();
			}
		});

		btnFIlter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogTgl dialog = new DialogTgl(ActivityExportTabel.this, tglAwal, tglAkhir) {
					@Override
					public void onOkClick(Date tglAwaldb, Date tglAkhirDb) {
						ActivityExportTabel.this.tglAwal = tglAwaldb;
						ActivityExportTabel.this.tglAkhir = tglAkhirDb;

						Date awalFilt = getFilterTgl().getTglAwalDb();
						Date akhirFilt = getFilterTgl().getTglAkhirDb();
						// The filter icon is shown when the dialog's filter bounds reach past the
						// chosen dates on either side, meaning the chosen range excludes some
						// dates.
						boolean filter = akhirFilt.after(tglAkhirDb) || awalFilt.before(tglAwaldb);

						int img = filter ? R.drawable.ic_filter1 : R.drawable.btn_filter_black;
						btnFIlter.setBackground(ContextCompat.getDrawable(ActivityExportTabel.this, img));
					}

					@Override
					public void onCancelClick(Date tglAwaldb, Date tglAkhirDb) {

					}
				};
				dialog.show();
			}
		});

		chSemuaTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new BackgroundTask(ActivityExportTabel.this, progress) {
					@Override
					protected void doInBackground() {
						// The click has already toggled the checkbox, so its new state is applied
						// to all enabled rows; disabled rows stay unticked.
						boolean isCheck = chSemuaTab.isChecked();
						for (int i = 0; i < adapter.getItemCount(); i++) {
							LineExport lineExport = (LineExport) adapter.get(i);
							if (lineExport.isItemEnabled()) lineExport.setCheck(isCheck);
						}
					}

					@Override
					protected void onFinish() {
						adapter.notifyDataSetChanged();
						setChSemuaTab();
					}
				}.execute("AET.chSemuaTab");
			}
		});
	}

	private void setSavePath() {
		// Rebuilt on each click from dirCsv and the exportTime fixed in onCreate, so repeated
		// exports reuse one folder.
		savePath = MetStr.makeDir(this, dirCsv, exportTime);
	}

	private void setTextTvDir() {
		exportTime = MetStr.dateExport();
		String nama = getString(R.string.app_name);
		CharSequence perusahaan = Aplikasi.getPerusahaan().getTitle();
		// Shows the target as quoted app name, company title, dirCsv and exportTime joined by
		// slashes.
		String text = '\'' + nama + '/' + perusahaan + '/' + dirCsv + '/' + exportTime + '\'';
		tvDir.setText(text);
	}
	//</editor-fold>

	public static class LineExport extends AdapterCheck.ItemCheck {

		/**
		 * A checkable row wrapping one table and its row count; a count of zero disables the row.
		 */
		private final TabInfo tabInfo;
		private final int jumBaris;
		private Date tglMinDb, tglMaxDb;

		public LineExport(final TabInfo tabInfo, int jumBaris) {
			super(tabInfo.context, null);
			this.tabInfo = tabInfo;
			this.jumBaris = jumBaris;

			// Empty tables are drawn grey and, through setCheck, can never be ticked.
			int color = isItemEnabled() ? R.color.black : R.color.colorLightGrey;
			String nama = tabInfo.getTitle() + "  (" + jumBaris + ")";
			setTitle(MetVal.setColor(nama, ContextCompat.getColor(tabInfo.context, color)));
			setBatasTgl();
		}

		public TabInfo getTabInfo() {
			return tabInfo;
		}

		public Date getTglMinDb() {
			return tglMinDb;
		}

		public Date getTglMaxDb() {
			return tglMaxDb;
		}

		@Override
		public void setCheck(boolean isCheck) {
			// Forces false for disabled rows, whatever the caller passes.
			super.setCheck(isItemEnabled() && isCheck);
		}

		public boolean isItemEnabled() {
			return jumBaris > 0;
		}

		/**
		 * Reads the earliest and latest value of the table's date column; both bounds stay null if
		 * the table has no date column or the query returns no row.
		 */
		private void setBatasTgl() {
			KolomInfo kolomTgl = tabInfo.kolomTgl();
			if (kolomTgl != null) {
				String select = "min(" + kolomTgl + "), max(" + kolomTgl + ")";
				String query = GetQuery.select(tabInfo, select);
				Hasil hasil = DbResult.rawQuery(query);
				if (hasil.moveToNext()) {
					tglMinDb = MetDate.stringToDateDb(hasil.getString(0));
					tglMaxDb = MetDate.stringToDateDb(hasil.getString(1));
				}
			}
		}
	}
}
