/*
 * Manages a date field backed by a Date: the field shows the date in display form, opens a
 * DatePickerDialog when tapped and reports changes through the onDateChange hook. Picking is
 * allowed only when Aplikasi.sudahDibeli() is true or setFree(true) was called; otherwise a tap
 * shows Tampil.snackBarUserPremium and a lock label stays visible. getDate replaces a null date
 * with MetDate.tglSkrg before returning it, and getDateForDb and getTglTampil both format that
 * same value.
 */
package com.ralnovia.zetaccounting.toolview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TglCustom {

	private final EditText edtTgl;
	private Date date;
	private final RelativeLayout layout;
	final private Context context;
	private boolean isFree;
	private final TextInputLayout tilTgl;
	private final TextView tvLock;

	public TglCustom(Context context, View itemView) {
		edtTgl = itemView.findViewById(R.id.edtAutoTgl);
		layout = itemView.findViewById(R.id.llAutoTgl);
		tilTgl = itemView.findViewById(R.id.tilIdAutoTgl);
		tvLock = itemView.findViewById(R.id.tvLockAutoTgl);
		this.context = context;
		init();
	}

	public TglCustom(AppCompatActivity act) {
		edtTgl = act.findViewById(R.id.edtAutoTgl);
		layout = act.findViewById(R.id.llAutoTgl);
		tilTgl = act.findViewById(R.id.tilIdAutoTgl);
		tvLock = act.findViewById(R.id.tvLockAutoTgl);
		this.context = act;
		init();
	}

	private void init() {
		// isFree is always false at this point, so the branch below depends only on
		// Aplikasi.sudahDibeli(); both branches leave date at MetDate.tglSkrg, because date is
		// still null here and getDate fills it.
		isFree = false;
		// Not focusable, so a tap opens the picker or the premium snackbar instead of the
		// keyboard.
		edtTgl.setFocusable(false);
		if (Aplikasi.sudahDibeli() || isFree) {
			if (getDate() == null) {
				date = MetDate.tglSkrg();
			}
		}
		else {
			date = MetDate.tglSkrg();
		}
		edtTgl.setText(getTglTampil());
		setListener();
		setLockVisibility();
	}

	private void setLockVisibility() {
		// setFree runs this again, so the lock label follows later changes to isFree.
		if (Aplikasi.sudahDibeli() || isFree) tvLock.setVisibility(View.GONE);
		else tvLock.setVisibility(View.VISIBLE);
	}

	public void setVisibility(int visibility) {
		layout.setVisibility(visibility);
	}

	private void setListener() {
		edtTgl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!Aplikasi.sudahDibeli() && !isFree) {
					Tampil.snackBarUserPremium(context, view);
				}
				else tampilDialogTgl();

			}
		});
	}

	/**
	 * Unlocks or relocks picking for this instance only; the click handler reads isFree on every
	 * tap.
	 */
	public void setFree(boolean free) {
		isFree = free;
		setLockVisibility();
	}

	private void tampilDialogTgl() {
		Date date = getDate();
		Calendar calendar = Calendar.getInstance();
		// Seeds the picker with the current date; Calendar.MONTH is zero-based, which is what
		// DatePickerDialog expects.
		calendar.setTime(date);

		int year = calendar.get(Calendar.YEAR);
		int bulan = calendar.get(Calendar.MONTH);
		int hari = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int i1, int dayOfMonth) {

				Tos.cekError("bulan : " + i1);
				// The picker's month is zero-based, so it is shifted to 1 through 12 before
				// formatting.
				i1++;
				String time = "";
				time += year + "-";

				String tmpBln = "";
				// Month and day are zero-padded to two digits, e.g. month index 2 and day 5 give
				// the suffix "-03-05" after the year.
				if (i1 < 10) {
					tmpBln += "0";
				}
				tmpBln += i1;

				time += tmpBln + "-";

				String tmpHari = "";
				if (dayOfMonth < 10) {
					tmpHari += "0";
				}
				tmpHari += dayOfMonth;
				time += tmpHari;

				// The string is built in the year-month-day form that setDateFromDb also takes,
				// and MetDate.stringToDateDb parses it.
				setDate(MetDate.stringToDateDb(time));
				edtTgl.setText(getTglTampil());

				onDateChange();
			}
		}, year, bulan, hari);
		datePickerDialog.show();
	}

	public String getTglTampil() {
		return MetStr.getTglBiasa(getDate());
	}

	public String getDateForDb() {
		return MetStr.getDateForDb(getDate());
	}

	/**
	 * A null date, including one passed to setDate, becomes MetDate.tglSkrg on the next read.
	 */
	public Date getDate() {
		if (date == null) {
			date = MetDate.tglSkrg();
		}
		return date;
	}

	/**
	 * The other setters funnel here, so the text field and onDateChange follow the stored date.
	 */
	public void setDate(Date date) {
		this.date = date;
		edtTgl.setText(getTglTampil());
		onDateChange();
	}

	public void setDateFromDb(String stringDateDb) {
		setDate(MetDate.stringToDateDb(stringDateDb));
	}

	public void setDate(String date, SimpleDateFormat format) {
		setDate(MetDate.stringToDate(date, format));
	}


	public void setHint(CharSequence hint) {
		tilTgl.setHint(hint);
	}

	/**
	 * Empty hook; override it to react after a date is set by the picker or a setter.
	 */
	public void onDateChange() {
	}

}
