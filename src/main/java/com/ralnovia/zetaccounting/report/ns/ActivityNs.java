/*
 * Loads the grouped entries from DataBbu on a background thread, builds an AdapterNs from them and
 * attaches it to the RecyclerView once the work finishes. When MetBol.cekKesalahanKalkulasi()
 * returns true at creation, ResetterDb.resetAll runs first. Rows open a detail screen with request
 * code 3, and returning from it reloads the list without a reset.
 */
package com.ralnovia.zetaccounting.report.ns;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.db.ResetterDb;
import com.ralnovia.zetaccounting.report.databbu.DataBbu;
import com.ralnovia.zetaccounting.report.databbu.GroupItemBbu;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActivityNs extends ActUtama {
	private RecyclerView rv;
	private AdapterNs adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rv);
		rv = findViewById(R.id.rv);
		initToolbar_lama();
		setSubtitle(R.string.capLapNs);

		getDataDb(MetBol.cekKesalahanKalkulasi());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 3 is the one AdapterNs.tampilDetail passes, and resultCode is not checked, so any
		// return from the detail screen reloads.
		if (requestCode == 3) {
			getDataDb(false);
		}
	}

	private void getDataDb(final boolean reset) {
		new BackgroundTask(ActivityNs.this) {

			@Override
			protected void doInBackground() {
				// The reset runs before the read, so the list reflects the reset data.
				if (reset) {
					ResetterDb.resetAll(ActivityNs.this);
				}
				ArrayList<GroupItemBbu> groupItemBbu = new DataBbu(ActivityNs.this).getGroupItemBbu();
				adapter = new AdapterNs(ActivityNs.this, groupItemBbu);
			}

			@Override
			protected void onFinish() {
				// The adapter is only attached here, after doInBackground has built it.
				rv.setAdapter(adapter);
				rv.setLayoutManager(new LinearLayoutManager(ActivityNs.this));
			}
		}.execute("ANS");
	}
}
