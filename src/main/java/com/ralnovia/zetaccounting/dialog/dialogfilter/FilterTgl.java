/*
 * Implements a date-range filter whose start and end the user picks through a DatePickerDialog,
 * not by typing. initialize first loads the earliest and latest database dates on a background
 * task, then binds the views and fills the fields. Each pick is clamped to those database dates
 * and to the other chosen date. Setting the text fires a watcher that parses the date, updates the
 * close button and notifies the listener. getQueryFilter writes a bound only when the chosen date
 * differs from the matching database date, and the close buttons reset a field to that database
 * date.
 */
package com.ralnovia.zetaccounting.dialog.dialogfilter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tool.BackgroundTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FilterTgl extends FilterView {

    /**
     * A single shared display format, used both to write dates into the fields and to parse them
     * back, so the two always agree.
     */
    private final static SimpleDateFormat sdf = Values.tglBiasa;

    private final Context context;

    /**
     * The user fields hold the chosen range. The Db fields hold the earliest and latest dates from
     * MetDate.tglAwalAkhirDb, which act as both the limits and the "no filter" values.
     */
    private Date tglAwalUser;
    private Date tglAkhirUser;
    private Date tglAwalDb;
    private Date tglAkhirDb;

    public FilterTgl(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected TextWatcher afterText0Change() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-parses the start field on every change, including changes made by setText in
                // code, then updates the close button and notifies the listener.
                tglAwalUser = MetDate.stringToDate(getEdt0().getText().toString(), sdf);
                setBtnClose0Visibility();
                onValueChange();
            }
        };
    }

    @Override
    protected TextWatcher afterText1Change() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tglAkhirUser = MetDate.stringToDate(getEdt1().getText().toString(), sdf);
                setBtnClose1Visibility();
                onValueChange();
            }
        };
    }

    /**
     * The fields are not focusable (base default), so a click is the only way to edit. The picker
     * opens on the current start date and routes the result through onDateMinSet's clamping.
     */
    protected View.OnClickListener onEdt0Click() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tampilDialogTgl(tglAwalUser, new OnDateSetListener() {
                    @Override
                    public void onDateSet(Date d) {
                        onDateMinSet(d);
                    }
                });
            }
        };
    }

    protected View.OnClickListener onEdt1Click() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tampilDialogTgl(tglAkhirUser, new OnDateSetListener() {
                    @Override
                    public void onDateSet(Date d) {
                        onDateMaxSet(d);
                    }
                });
            }
        };
    }

    /**
     * Resets the start to the database start date instead of clearing the field. getQueryFilter
     * treats that value as no lower bound, and the watcher hides the button again.
     */
    @Override
    public void onBtnClose0Click() {
        getEdt0().setText(MetStr.getTgl(tglAwalDb, sdf));
    }

    @Override
    public void onBtnClose1Click() {
        getEdt1().setText(MetStr.getTgl(tglAkhirDb, sdf));
    }

    @Override
    protected String title() {
        return super.title() != null ? super.title() : context.getString(R.string.capTgl);
    }

    @Override
    protected String hint0() {
        return context.getString(R.string.capDariTgl);
    }

    @Override
    protected String hint1() {
        return context.getString(R.string.capKeTgl);
    }

    /**
     * A start equal to the database start adds no lower bound, and the same holds at the end. With
     * both narrowed the result is "(col >= 'start' and col <= 'end')". With neither narrowed, or
     * no column set, it returns null.
     */
    @Override
    public String getQueryFilter() {
        // If initialize's background load has not set the Db dates yet, they are fetched here on
        // the calling thread.
        if (tglAwalDb == null || tglAkhirDb == null) {
            Date[] tglAwalAkhir = MetDate.tglAwalAkhirDb(context);
            tglAwalDb = tglAwalAkhir[0];
            tglAkhirDb = tglAwalAkhir[1];
        }

        String query0 = null;
        String query1 = null;
        String queryFinal = null;

        if (getKolomVal() != null && tglAwalUser != null && !tglAwalDb.equals(tglAwalUser)) {
            // The date is quoted and formatted through MetStr.getDateForDb for the SQL comparison.
            query0 = getKolomVal().getTabKolom() + " >= '" + MetStr.getDateForDb(tglAwalUser) + "'";
        }
        if (getKolomVal() != null && tglAkhirUser != null && !tglAkhirDb.equals(tglAkhirUser)) {
            query1 = getKolomVal().getTabKolom() + " <= '" + MetStr.getDateForDb(tglAkhirUser) + "'";
        }

        if (query0 != null && query1 != null) {
            queryFinal = query0 + " and " + query1;
        } else if (query0 != null) {
            queryFinal = query0;
        } else if (query1 != null) {
            queryFinal = query1;
        }

        if (queryFinal != null) {
            queryFinal = "(" + queryFinal + ")";
        }

        return queryFinal;
    }

    @Override
    public void initialize() {
        // The database lookup runs in doInBackground; the view work waits for onFinish, so the
        // fields are filled only once the limits are known.
        new BackgroundTask(context) {
            @Override
            protected void doInBackground() {
                Date[] tglAwalAkhirRaw = MetDate.tglAwalAkhirDb(context);
                // A missing database date falls back to MetDate.tgl of the current date, so the Db
                // fields are non-null from here on.
                tglAwalDb = tglAwalAkhirRaw[0] == null ? MetDate.tgl(new Date()) : tglAwalAkhirRaw[0];
                tglAkhirDb = tglAwalAkhirRaw[1] == null ? MetDate.tgl(new Date()) : tglAwalAkhirRaw[1];
                // Dates preset through the setters before initialize are kept; only missing ones
                // default to the database range.
                if (tglAwalUser == null) {
                    tglAwalUser = tglAwalDb;
                }
                if (tglAkhirUser == null) {
                    tglAkhirUser = tglAkhirDb;
                }
            }

            @Override
            protected void onFinish() {
                // Calls the base initialize explicitly through FilterTgl.super, because this code
                // runs inside the anonymous task.
                FilterTgl.super.initialize();
                getEdt0().setOnClickListener(onEdt0Click());
                getEdt1().setOnClickListener(onEdt1Click());
                String tgl0 = MetStr.getTgl(tglAwalUser, sdf);
                String tgl1 = MetStr.getTgl(tglAkhirUser, sdf);
                // These setText calls fire the watchers, which parse the dates back into the user
                // fields and set close-button visibility.
                getEdt0().setText(tgl0);
                getEdt1().setText(tgl1);

                // The watchers already handle visibility; these checks hide the buttons again when
                // the range still equals the database range.
                if (tglAwalDb.equals(tglAwalUser)) {
                    getBtnClose0().setVisibility(View.GONE);
                }
                if (tglAkhirDb.equals(tglAkhirUser)) {
                    getBtnClose1().setVisibility(View.GONE);
                }
            }
        }.execute("F01TGL");
    }

    /**
     * Clamps a picked start date in order: before the database start, then after the database end,
     * then after the chosen end. Each case snaps to that limit and shows a toast. The first
     * matching case wins.
     */
    private void onDateMinSet(Date date) {
        if (date.before(getTglAwalDb())) {
            date = getTglAwalDb();
            String tgl_db = MetStr.dateToString(getTglAwalDb(), Values.tglBiasa);
            Tos.Short(context, context.getString(R.string.msgTglMinSalah) + "\n'" + tgl_db + "'");
        } else if (date.after(getTglAkhirDb())) {
            date = getTglAkhirDb();
            String tgl_db = MetStr.dateToString(getTglAkhirDb(), Values.tglBiasa);
            Tos.Short(context, context.getString(R.string.msgTglMaxSalah) + "\n'" + tgl_db + "'");
        } else if (date.after(tglAkhirUser)) {
            date = tglAkhirUser;
            Tos.Short(context, context.getString(R.string.msgTglAwalSesudahTglAkhir));
        }
        // Writing the text fires the start watcher, which stores the date and notifies the
        // listener.
        getEdt0().setText(MetStr.dateToString(date, Values.tglBiasa));
    }

    /**
     * Same clamping as onDateMinSet, mirrored: the last check stops the end from falling before
     * the chosen start.
     */
    private void onDateMaxSet(Date date) {
        String tglAwal_view = MetStr.dateToString(getTglAwalDb(), Values.tglBiasa);
        String tglAkhir_view = MetStr.dateToString(getTglAkhirDb(), Values.tglBiasa);
        if (date.before(getTglAwalDb())) {
            date = getTglAwalDb();
            Tos.Short(context, context.getString(R.string.msgTglMinSalah) + "\n'" + tglAwal_view + "'");
        } else if (date.after(getTglAkhirDb())) {
            date = getTglAkhirDb();
            Tos.Short(context, context.getString(R.string.msgTglMaxSalah) + "\n'" + tglAkhir_view + "'");
        } else if (date.before(tglAwalUser)) {
            date = tglAwalUser;
            Tos.Short(context, context.getString(R.string.msgTglAkhirSebelumTglAwal));
        }
        getEdt1().setText(MetStr.dateToString(date, Values.tglBiasa));
        setBtnClose1Visibility();
    }

    /**
     * The close button shows only when the start has moved later than the database start, that is,
     * when it actually narrows the range.
     */
    private void setBtnClose0Visibility() {
        if (tglAwalUser.after(tglAwalDb)) {
            getBtnClose0().setVisibility(View.VISIBLE);
        } else {
            getBtnClose0().setVisibility(View.GONE);
        }
    }

    /**
     * Shows only when the end has moved earlier than the database end.
     */
    private void setBtnClose1Visibility() {
        if (tglAkhirUser.before(tglAkhirDb)) {
            getBtnClose1().setVisibility(View.VISIBLE);
        } else {
            getBtnClose1().setVisibility(View.GONE);
        }
    }

    /**
     * Meant to be called before initialize, which keeps a non-null value instead of the database
     * default.
     */
    public void setTglAwalUser(Date tglAwalUser) {
        this.tglAwalUser = tglAwalUser;
    }

    public void setTglAkhirUser(Date tglAkhirUser) {
        this.tglAkhirUser = tglAkhirUser;
    }

    public Date getTglAwalUser() {
        return tglAwalUser;
    }

    public Date getTglAkhirUser() {
        return tglAkhirUser;
    }

    public Date getTglAwalDb() {
        return tglAwalDb;
    }

    public Date getTglAkhirDb() {
        return tglAkhirDb;
    }

    /**
     * Seeds the picker from the given date, first passing it through MetStr.dateToString and
     * MetDate.stringToDateDb, then hands the picked day to the listener as a Date.
     */
    public void tampilDialogTgl(Date date, OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        Date dateCalendar = MetDate.stringToDateDb(MetStr.dateToString(date));
        calendar.setTime(dateCalendar);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        android.app.DatePickerDialog.OnDateSetListener onDateSetListener = new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                // The picker reports a zero-based month, so 1 is added before building the date
                // text.
                m++;
                String mm = null;
                String dd = null;
                if (m < 10) {
                    mm = "0" + m + "";
                } else {
                    mm = m + "";
                }
                if (d < 10) {
                    dd = "0" + d + "";
                } else {
                    dd = d + "";
                }
                // Both parts are zero-padded, so month index 2 and day 5 give "y-03-05" for
                // MetDate.stringToDateDb.
                String tanggal = y + "-" + mm + "-" + dd;
                Date date = MetDate.stringToDateDb(tanggal);
                listener.onDateSet(date);
            }
        };
        android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(context, onDateSetListener, year, month, day);
        datePickerDialog.show();
    }

    /**
     * A smaller callback than the platform's: it receives one Date instead of year, month and day
     * integers.
     */
    private interface OnDateSetListener {
        void onDateSet(Date date);
    }
}
