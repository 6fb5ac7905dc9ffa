/*
 * A form for moving an amount from one cash account to another. onCreateView binds the views,
 * builds two AutoIdKas pickers (source and target) and then attaches the listeners. edit fills the
 * form from the stored record whose id is getOldId() and shows that id in tvOldTrxid. tambahDb
 * validates through isNoError and then either updates the record keyed by that id or inserts a new
 * one. After a successful save it closes the FAB, reports RESULT_OK and resets the fields.
 */
package com.ralnovia.zetaccounting.akun.transferkas;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;
import com.ralnovia.zetaccounting.toolview.TglCustom;

import java.util.Date;

public class FragInTransferKas extends FragIn1 {
	/**
	 * actDari and actKe are the raw fields wrapped by autoDari and autoKe. Validation reads the
	 * wrappers, while tabInsert and tabUpdate read the raw fields.
	 */
	private AutoCompleteTextView actDari, actKe;
	private EditText edtKet, edtJum;
	private Button btnClose1, btnClose2, btnCal;
	/**
	 * tvOldTrxid holds the id of the record being edited, and tambahDb reads it back as the update
	 * key.
	 */
	private TextView tvJum1, tvJum2, tvAtasNama1, tvAtasNama2, tvOldTrxid;
	private RelativeLayout layout1, layout2;
	private TglCustom tglCustom;
	private TextInputLayout tilIdKas1, tilIdKas2;
	private AutoIdKas autoDari, autoKe;

	@Override
	public void edit() {
		// The five columns are selected in a fixed order, and the indexes 0 to 4 read below depend
		// on that order.
		String query = GetQuery.selectLike(tabInfo(), "tgl, sumber, tujuan, ket1, jum", getOldId());
		Hasil hasil = DbResult.rawQuery(query);
		// Only the first matching row is used; if nothing matches, the form keeps its current
		// contents.
		if (hasil.moveToNext()) {
			String tgl = hasil.getString(0);
			String dari = hasil.getString(1);
			String ke = hasil.getString(2);
			String ket = hasil.getString(3);
			// The stored amount is turned into currency-formatted text for the edit field.
			String jum = hasil.getLocalDecimal(4).getFormatUangAkt();

			tglCustom.setDateFromDb(tgl);
			tvOldTrxid.setVisibility(View.VISIBLE);
			tvOldTrxid.setText(getOldId());
			autoDari.setText(dari);
			autoKe.setText(ke);
			edtKet.setText(ket);
			edtJum.setText(jum);
		}
	}

	@Override
	public Date tgl() {
		return tglCustom.getDate();
	}

	@Override
	protected boolean isNoError() {
		String dari = autoDari.getText().toString();
		String ke = autoKe.getText().toString();
		String msgError = getString(R.string.msgNilaiTidakBolehSama);
		// When both pickers hold the same non-empty account, for example "K01" and "K01", both are
		// flagged. Two empty fields do not count as equal here; the empty checks below handle
		// them.
		if (!dari.isEmpty() && dari.equals(ke)) {
			autoDari.setError(msgError);
			autoKe.setError(msgError);
			autoDari.setError(msgError);
			autoKe.setError(msgError);
		} else {
			autoDari.setError(null);
			autoKe.setError(null);
		}
		// Empty account fields and the amount field go through MetBol.validEdt. The result then
		// comes from isNotError over the two raw account fields and the amount.
		if (dari.isEmpty()) MetBol.validEdt(context, actDari);
		if (ke.isEmpty()) MetBol.validEdt(context, actKe);
		MetBol.validEdt(context, edtJum);
		return isNotError(new EditText[]{actDari, actKe, edtJum});
	}

	@Override
	public void reset() {
		// Clears both pickers, the amount with its error, and the note. The date and tvOldTrxid
		// are left as they are.
		autoDari.setText(null);
		autoKe.setText(null);
		edtJum.setText(null);edtJum.setError(null);
		edtKet.setText(null);
	}

	private void setAutoDari(View view) {
		// Binds the source picker to the first-row views: id field, name label, balance label and
		// container layout.
		autoDari = new AutoIdKas(this, view) {
			@Override
			public TextInputLayout tilItemId() {
				return tilIdKas1;
			}

			@Override
			public TextView tvKetStr() {
				return tvAtasNama1;
			}

			@Override
			public TextView tvKetNumber() {
				return tvJum1;
			}

			@Override
			public AutoCompleteTextView actId() {
				return actDari;
			}

			@Override
			public RelativeLayout layout() {
				return layout1;
			}

			@Override
			public void initialize() {
				// The source hint is applied after the base setup has run.
				super.initialize();
				autoDari.setHint(FragInTransferKas.this.getString(R.string.capDari));
			}
		};
		autoDari.initialize();
	}

	private void setAutoKe(View view) {
		// Binds the target picker to the second-row views in the same way as the source picker.
		autoKe = new AutoIdKas(this, view) {
			@Override
			public TextInputLayout tilItemId() {
				return tilIdKas2;
			}

			@Override
			public TextView tvKetStr() {
				return tvAtasNama2;
			}

			@Override
			public TextView tvKetNumber() {
				return tvJum2;
			}

			@Override
			public AutoCompleteTextView actId() {
				return actKe;
			}

			@Override
			public RelativeLayout layout() {
				return layout2;
			}

			@Override
			public void initialize() {
				super.initialize();
				// The second row's container is made visible explicitly while the picker
				// initialises.
				layout2.setVisibility(View.VISIBLE);
				autoKe.setHint(FragInTransferKas.this.getString(R.string.capKe));
			}
		};
		autoKe.initialize();
	}

	private void setListener() {
		btnCal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a calculator dialog that works on the amount field.
				new DialogKalkulator(context, edtJum);
			}
		});

		edtJum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Metode.formatBilangan receives the focus state, so the amount text can be
				// handled differently while it is being edited and after it is left.
				Metode.formatBilangan(edtJum, hasFocus);
			}
		});

		autoDari.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
			@Override
			public void onTextChange(View view) {
				// Re-validating on each text change makes the same-account error appear or clear
				// as soon as either picker changes.
				isNoError();
			}
		});

		autoKe.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
			@Override
			public void onTextChange(View view) {
				isNoError();
			}
		});
	}

	@Override
	public TabTransferKas tabInfo() {
		return new TabTransferKas(context);
	}

	@Override
	protected TabTransferKas tabInsert() {
		String tgl = tglCustom.getDateForDb();
		// As in the other insert forms, the timestamp serves as the transaction id and is also
		// written to ket2.
		String trxid = MetStr.dateTime();
		String dari = actDari.getText().toString();
		String ke = actKe.getText().toString();
		String ket = edtKet.getText().toString();
		LocalDecimal jum = LocalDecimal.valueOf(edtJum);

		TabTransferKas transferKas = tabInfo();

		transferKas.tgl.setValueDb(tgl);
		transferKas.trxid.setValueDb(trxid);
		transferKas.sumber.setValueDb(dari);
		transferKas.tujuan.setValueDb(ke);
		transferKas.ket1.setValueDb(ket);
		transferKas.ket2.setValueDb(trxid);
		transferKas.jum.setValueDb(jum);
		return transferKas;
	}

	@Override
	protected TabTransferKas tabUpdate() {
		String tgl = tglCustom.getDateForDb();
		String trxid = MetStr.dateTime();
		String dari = actDari.getText().toString();
		String ke = actKe.getText().toString();
		String ket = edtKet.getText().toString();
		LocalDecimal jum = LocalDecimal.valueOf(edtJum.getText().toString());

		// Only source, target, note, amount and date are set. tambahDb locates the row by passing
		// the old id to queryUpdate.
		TabTransferKas transferKas = tabInfo();

		transferKas.sumber.setValueDb(dari);
		transferKas.tujuan.setValueDb(ke);
		transferKas.ket1.setValueDb(ket);
		transferKas.jum.setValueDb(jum);
		transferKas.tgl.setValueDb(tgl);
		return transferKas;
	}

	@Override
	public void tambahDb() {
		if (isNoError()) {
			String oldTrxid = tvOldTrxid.getText().toString();
			boolean b = false;
			// In edit mode a successful update finishes the hosting activity and shows a saved
			// toast.
			if (isEditMode()) {
				if (Metode.executeDb(tabUpdate().queryUpdate(oldTrxid))) {
					getActivity().finish();
					Tos.berhasilSimpan(context);
					b = true;
				}
			} else {
				// In insert mode the activity stays open and a snackbar confirms the save.
				TabInfo instance = tabInsert();
				if (Metode.executeDb(instance.queryInsert())) {
					Tampil.snackBarBerhasilSimpan(this, instance);
					b = true;
				}
			}
			// Any successful save closes the FAB, marks the activity result OK and clears the form
			// for the next entry; a failed save shows a failure toast.
			if (b) {
				Metode.tutupFab(this);
				getActivity().setResult(Activity.RESULT_OK);
				reset();
			} else Tos.gagalSimpan(this);
		} else Tos.dataTidakValid(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_in_transfer_kas, container, false);
		actDari = (AutoCompleteTextView) v.findViewById(R.id.actIdKasTransfer1);
		btnClose1 = (Button) v.findViewById(R.id.btnCloseTransfer1);
		tvAtasNama1 = (TextView) v.findViewById(R.id.tvKetTransfer1);
		tvJum1 = (TextView) v.findViewById(R.id.tvJumTransfer1);
		layout1 = (RelativeLayout) v.findViewById(R.id.rlTransfer1);
		tilIdKas1 = (TextInputLayout) v.findViewById(R.id.tilIdKasTransfer1);

		actKe = (AutoCompleteTextView) v.findViewById(R.id.actIdKasTransfer2);
		btnClose2 = (Button) v.findViewById(R.id.btnCloseTransfer2);
		tvAtasNama2 = (TextView) v.findViewById(R.id.tvKetTransfer2);
		tvJum2 = (TextView) v.findViewById(R.id.tvJumTransfer2);
		layout2 = (RelativeLayout) v.findViewById(R.id.rlTransfer2);
		tilIdKas2 = (TextInputLayout) v.findViewById(R.id.tilIdKasTransfer2);

		btnCal = (Button) v.findViewById(R.id.btnCalJumTransfer);
		edtJum = (EditText) v.findViewById(R.id.edtJumTransfer);
		edtKet = (EditText) v.findViewById(R.id.edtKet1Transfer);

		tvOldTrxid = (TextView) v.findViewById(R.id.tvOldTrxIdTransfer);

		tglCustom = new TglCustom(context, v);

		// init(v) runs before the pickers are built. setListener must come after setAutoDari and
		// setAutoKe because it registers listeners on autoDari and autoKe, which would otherwise
		// still be null.
		init(v);
		setAutoDari(v);
		setAutoKe(v);
		setListener();
		return v;
	}
}
