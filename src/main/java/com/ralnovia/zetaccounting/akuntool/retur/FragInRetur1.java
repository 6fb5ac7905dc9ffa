/*
 * Base form for entering one return line, with the subclass supplying the tables, the amount
 * suggestions and the item description. Choosing a party or an item runs the subclass's
 * updateKetItem, which looks up the item's price and the quantity already on record. That price is
 * kept in harsat and harsatItem. Editing the quantity recomputes the amount as unit price times
 * quantity. Editing the amount derives the unit price back, and every amount, refund or paid-box
 * change refreshes the remaining balance, its colour and the quantity colour. The item picker can
 * switch between the old-transaction table and the item table.
 */
package com.ralnovia.zetaccounting.akuntool.retur;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.autocompletedialog.AutoItemId;
import com.ralnovia.zetaccounting.autocompletedialog.AutoPeopleId;
import com.ralnovia.zetaccounting.autocompletedialog.search.AdapterSearch;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.toolview.TglCustom;

import java.util.Date;

public abstract class FragInRetur1 extends FragIn1 {
	protected TextView tvOldId, tvSisa;
	protected TextInputLayout tilKet1, tilQ, tilJum, tilRefund;
	protected CheckBox chLunas;
	protected TglCustom tglCustom;
	protected AutoItemId autoItemId;
	protected AutoPeopleId autoPeopleId;
	protected AutoIdKas autoIdKas;
	protected AutoCompleteTextView actJumlah;
	/**
	 * harsat is the unit price in use, taken from the item lookup or from amount divided by
	 * quantity. harsatItem keeps only the looked-up price, so setJumlah can fall back to it when
	 * harsat is null or zero.
	 */
	private LocalDecimal harsat, harsatItem;

	protected abstract TabInfo tabPeople();
	protected abstract TabInfo tabOldTrx();
	protected abstract void isiListJumlah();
	protected abstract TabInfo tabItem();
	protected abstract void updateKetItem();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_in_retur, container, false);
		tvOldId = view.findViewById(R.id.tvOldIdRetur);
		tilKet1 = view.findViewById(R.id.tilKet1Retur);
		tilQ = view.findViewById(R.id.tilQRetur);
		tilJum = view.findViewById(R.id.tilJumRetur);
		chLunas = view.findViewById(R.id.chLunasRetur);
		tilRefund = view.findViewById(R.id.tilRefundRetur);
		tvSisa = view.findViewById(R.id.tvSisaRetur);
		actJumlah = view.findViewById(R.id.actJumRetur);
		init(view);
		return view;
	}

	@Override
	protected void init(View view) {
		super.init(view);
		autoPeopleId = new AutoPeopleId(this, view, tabPeople());
		autoPeopleId.initialize();
		// When the party changes, the item description and the quantity on record are refreshed,
		// because the summed quantity depends on the chosen party.
		autoPeopleId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
			@Override
			public void onTextChange(View view) {
				updateKetItem();
				wajibLunas();
			}
		});
		// OldID
		autoItemId = new AutoItemId(this, view, tabOldTrx());
		autoItemId.initialize();
		autoItemId.setSwichText(getSwichText(autoItemId.tabInfo));
		autoItemId.setOnAdapterSearchClickListener(onAutoItemIdAdapterClick());
		// AutoFilter
		final KolomInfo ki = tabPeople().pk();
		ki.setNamaTab(tabOldTrx().namaTab());
		// The filter is applied only while the picker shows old transactions; the item table is
		// not filtered by party.
		if (autoItemId.tabInfo.namaTab().equals(tabOldTrx().namaTab())) {
			autoItemId.setAutoFilter(ki, autoPeopleId);
		} else {
			autoItemId.setAutoFilter(null, null);
		}
		// end autofilter
		autoItemId.setOnSwichTableClickListener(new AutoCompleteForDialog.OnSwichTableClickListener() {
			@Override
			public void onClick(AutoCompleteForDialog dialog, View view) {
				// isOldTrx describes the table being left. Switching away from old transactions
				// goes to the item table and drops the filter; the reverse switch restores it.
				boolean isOldTrx = dialog.tabInfo.namaTab().equals(tabOldTrx().namaTab());
				if (!isOldTrx) {
					autoItemId.setAutoFilter(ki, autoPeopleId);
				} else {
					autoItemId.setAutoFilter(null, null);
				}
				// The table is set before initialize, and the click listener and switch label are
				// set after it, so both belong to the new table; onItemIdClick then reopens the
				// search.
				dialog.setTabInfo(isOldTrx ? tabItem() : tabOldTrx());
				dialog.initialize();
				dialog.setOnAdapterSearchClickListener(onAutoItemIdAdapterClick());
				dialog.setSwichText(getSwichText(dialog.tabInfo));
				dialog.onItemIdClick();
			}
		});
		autoItemId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
			@Override
			public void onTextChange(View view) {
				updateKetItem();
				setJumlah();
			}
		});

		autoIdKas = new AutoIdKas(this, view);
		autoIdKas.initialize();
		autoIdKas.setVisibility(tilRefund.getEditText());
		tglCustom = new TglCustom(context, view);
		setListener();
	}

	@Override
	public Date tgl() {
		return tglCustom.getDate();
	}

	@Override
	protected boolean isNoError() {
		// Both number fields get their error set before the combined check below, so a zero
		// quantity or amount counts as an error.
		validEdtNumber(tilQ, getQ());
		validEdtNumber(tilJum, getJumlah());
		boolean isNoErrorAuto = isNotError(new AutoCompleteForDialog[]{autoPeopleId, autoItemId, autoIdKas});
		boolean isNoErrorEdt = isNotError(new EditText[]{tilQ.getEditText(), tilJum.getEditText()});
		return (isNoErrorAuto && isNoErrorEdt);
	}

	private void validEdtNumber(TextInputLayout layout, LocalDecimal dec) {
		String pesan = layout.getHint() + " " + getString(R.string.msgTidakBolehKosong);
		// Only an exact zero is flagged, and the message is the field's hint followed by the "must
		// not be empty" text; any non-zero value clears the error.
		String error = dec.doubleValue() == 0 ? pesan : null;
		layout.getEditText().setError(error);
	}

	@Override
	public void reset() {
		// The party, date, cash account and stored unit prices are kept, so the next line can be
		// entered for the same party.
		autoItemId.setText(null);
		tilQ.getEditText().setText(null);
		tilJum.getEditText().setText(null);
		tilRefund.getEditText().setText(null);
		tilKet1.getEditText().setText(null);
		tvSisa.setText(null);
	}

	protected AutoCompleteForDialog.OnAdapterSearchClickListener onAutoItemIdAdapterClick() {
		return new AutoCompleteForDialog.OnAdapterSearchClickListener() {
			@Override
			public void onClick(View view, AutoCompleteForDialog dialog, AdapterSearch.LineSearch lineSearch) {
				final String itemId = lineSearch.getId();
				autoItemId.setText(itemId);
			}
		};
	}

	private String getSwichText(TabInfo tab) {
		// The label names the table the switch leads to: while old transactions are shown it
		// offers the item table, and the other way round.
		boolean isOldTrx = tab.namaTab().equals(tabOldTrx().namaTab());
		String text = getString(R.string.capTampilkan) + " ";
		String tabTitle = isOldTrx ? tabItem().getTitle() : tabOldTrx().getTitle();
		return text + tabTitle;
	}

	private void pesanWajibLunas(View view) {
		if (wajibLunas()) {
			String pesan = MetStr.pesanWajibLunas(context, autoPeopleId);
			Metode.snackBar(view, pesan);
		}
	}

	public void setHarsat(LocalDecimal dec) {
		// Example: amount 30000 with quantity 3 gives harsat 10000. When the quantity is zero,
		// harsat becomes that zero, and setJumlah then falls back to harsatItem.
		LocalDecimal q = getQ();
		harsat = (dec.doubleValue() != 0 && q.floatValue() != 0) ? dec.bagi(q) : q;
	}

	protected LocalDecimal getQ() {
		return LocalDecimal.valueOf(tilQ.getEditText());
	}

	protected LocalDecimal getJumlah() {
		return LocalDecimal.valueOf(actJumlah.getText().toString());
	}

	protected LocalDecimal getRefund() {
		return LocalDecimal.valueOf(tilRefund.getEditText());
	}

	private void setJumlah() {
		// The derived price wins when it is positive. Example: harsat 10000 and quantity 5 give
		// 50000. Writing that amount fires the amount watcher, which derives 10000 again, so the
		// two stay consistent.
		LocalDecimal harsatGabung = harsat != null && harsat.doubleValue() > 0 ? harsat : harsatItem;
		if (harsatGabung == null) {
			return;
		}
		LocalDecimal dec = harsatGabung.kali(getQ());
		String angka = dec.getFormatUangEdt();
		// A formatted result of "NaN" is shown as 0 instead.
		if (angka.equals("NaN")) {
			angka = "0";
		}
		actJumlah.setText(angka);
	}

	private void setListener() {
		actJumlah.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Number formatting is toggled with focus. On gaining focus the subclass refills
				// the suggestions, and the dropdown opens only when there is at least one.
				Metode.formatBilangan(actJumlah, hasFocus);
				if (hasFocus) {
					isiListJumlah();
					if (actJumlah.getAdapter() != null && actJumlah.getAdapter().getCount() > 0) {
						actJumlah.showDropDown();
					}
				}
			}
		});
		actJumlah.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isiListJumlah();
				if (actJumlah.getAdapter() != null && actJumlah.getAdapter().getCount() > 0) {
					actJumlah.showDropDown();
				}
			}
		});
		actJumlah.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A zero or empty amount leaves the stored unit price alone, so clearing the field
				// does not wipe it. The balance is refreshed either way.
				LocalDecimal dec = getJumlah();
				if (dec.doubleValue() != 0) {
					setHarsat(dec);
				}
				setTagihan();
			}
		});
		tilQ.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				setJumlah();
				setTagihan();
			}
		});
		tilRefund.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The cash-account picker's visibility follows the refund field, and the balance
				// is recomputed because it is amount minus refund.
				autoIdKas.setVisibility(tilRefund.getEditText());
				setSisa();
			}
		});
		chLunas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click shows a snackbar when wajibLunas reports true. The check-change
				// listener below runs the check again and refreshes the billing.
				pesanWajibLunas(view);
			}
		});
		chLunas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				wajibLunas();
				setTagihan();
			}
		});
	}

	private void setQtyColor() {
		// tvKet2 holds the quantity summed from old transactions by updateKetItem. A quantity
		// above that sum is shown in maroon.
		TextView tvKet2 = autoItemId.getTvKet2();
		LocalDecimal sum = LocalDecimal.valueOf(tvKet2.getText().toString());
		int color = getQ().floatValue() > sum.floatValue() ? R.color.colorMaroon : R.color.black;
		tilQ.getEditText().setTextColor(ContextCompat.getColor(context, color));
	}

	private void setSisa() {
		// Example: amount 50000 with refund 20000 leaves 30000, shown maroon and bold. A negative
		// result is shown bold italic in darkText, and zero in plain black.
		LocalDecimal sisa = getJumlah().kurang(getRefund());
		tvSisa.setText(sisa.getFormatUangTv());
		if (sisa.doubleValue() > 0) {
			tvSisa.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
			tvSisa.setTypeface(null, Typeface.BOLD);
		} else if (sisa.doubleValue() < 0) {
			tvSisa.setTextColor(ContextCompat.getColor(context, R.color.darkText));
			tvSisa.setTypeface(null, Typeface.BOLD_ITALIC);
		} else {
			tvSisa.setTextColor(ContextCompat.getColor(context, R.color.black));
			tvSisa.setTypeface(null, Typeface.NORMAL);
		}
	}

	private void setTagihan() {
		// Metode.setTagihan runs first, so the balance and quantity colour below read the refund
		// field after it has run.
		Metode.setTagihan(getJumlah(), tilRefund.getEditText(), chLunas);
		setSisa();
		setQtyColor();
	}

	private boolean wajibLunas() {
		return MetBol.wajibLunas(chLunas, autoPeopleId, tilRefund.getEditText());
	}

	/**
	 * The first query reads the item's name and price by id. The price becomes both harsat and
	 * harsatItem, which overrides any price derived from the amount.
	 */
	protected void updateKetItem(KolomInfo kiNama, KolomInfo kiHarga, KolomInfo kiSum) {
		String itemId = autoItemId.getText().toString();
		// Declare Table
		TabInfo tabOldTrx = tabOldTrx();
		TabInfo tabItem = tabItem();
		TabInfo tabPeople = tabPeople();
		SpannableString ket1 = SpannableString.valueOf("");
		SpannableString ket2 = SpannableString.valueOf("");
		// Mencari Nama Item
		Hasil hasilItem = DbResult.rawQuery(GetQuery.selectLike(tabItem, GetQuery.kolomSelect(kiNama.getKolom(), kiHarga.getKolom()), itemId));
		if (hasilItem.moveToNext()) {
			ket1 = SpannableString.valueOf(hasilItem.getString(0));
			harsat = harsatItem = hasilItem.getLocalDecimal(1);
		}
		MetVal.setColor(ket1, context, R.color.colorDarkGrey);
		// Sum Item
		String q = "sum(" + kiSum.getKolom() + ")";
		Hasil hasilSum;
		// With no party chosen, the quantity is summed over all old transactions for the item;
		// otherwise only that party's rows are summed.
		if (autoPeopleId.getText().toString().isEmpty()) {
			hasilSum = DbResult.rawQuery(GetQuery.selectLike(tabOldTrx, q, tabItem.pk().getKolom(), itemId));
		} else {
			hasilSum = DbResult.rawQuery(GetQuery.selectLike(tabOldTrx, q, tabItem.pk().getKolom(), itemId
					, tabPeople.pk().getKolom(), autoPeopleId.getText().toString()));
		}
		if (hasilSum.moveToNext()) {
			LocalDecimal sum = hasilSum.getLocalDecimal(0);
			// A zero sum adds a "not found in transaction" note naming the party, or the table
			// title when there is no party, and clears tvKet2. setQtyColor then compares the
			// quantity against that empty text.
			if (sum.floatValue() == 0) {
				String namaPeiple;
				if (autoPeopleId.getText().toString().isEmpty()) {
					namaPeiple = tabOldTrx().getTitle();
				} else {
					namaPeiple = autoPeopleId.getText().toString();
				}
				ket2 = SpannableString.valueOf("\n" + getString(R.string.msgTidakDitemukanPadaTransaksi1) + "'" + namaPeiple + "'" + getString(R.string.msgTidakDitemukanPadaTransaksi2));
				MetVal.setColor(ket2, context, R.color.darkText);
				autoItemId.getTvKet2().setText(null);
			} else {
				String sumStr = sum.floatToPlainString();
				autoItemId.getTvKet2().setText(sumStr);
			}
		}
		SpannableStringBuilder ss = new SpannableStringBuilder();
		ss.append(ket1);
		ss.append(ket2);
		autoItemId.getTvKet1().setText(ss);
		setQtyColor();
	}

}
