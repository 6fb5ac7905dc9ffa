/*
 * Holds the date formats, locale and request parameter names that the rest of the code shares as
 * static constants. The stored and SQL-facing formats are pinned to one locale, and the display
 * formats are not.
 */
package com.ralnovia.zetaccounting.data;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared constants. The formats that are stored, compared in SQL or used as ids and file names use
 * Locale us, so their digits stay ASCII whatever the device language; the display formats follow
 * the device language.
 */
public class Values {

    public static final Locale us = Locale.US;

    // DATE columns (tgl): SQLite's date(), strftime() and julianday() read this form.
    public static final SimpleDateFormat tglDb = new SimpleDateFormat("yyyy-MM-dd", us);
    // DATETIME ids (trxid): longer than 19 characters, so ActItemTrx tells it from dateTimeShort.
    public static final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", us);
    // 19 characters, as CURRENT_TIMESTAMP writes it.
    public static final SimpleDateFormat dateTimeShort = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", us);
    // Folder and file names: no ':' or '/'.
    public static final SimpleDateFormat dateExport = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss", us);
    // Group values of MetStr.kolomBulan (strftime('%m-%Y')) and kolomHari (strftime('%d-%m-%Y')).
    public static final SimpleDateFormat bulanFilter = new SimpleDateFormat("MM-yyyy", us);
    /**
     * For 10 January 2024 this gives "10-01-2024" and bulanFilter gives "01-2024", the same
     * strings the strftime groupings produce, so a Date formatted here compares equal to a grouped
     * SQL value.
     */
    public static final SimpleDateFormat hariFilter = new SimpleDateFormat("dd-MM-yyyy", us);

    // Display forms.
    public static final SimpleDateFormat tglBiasa = new SimpleDateFormat("dd MMM yyyy");
    /**
     * With no locale argument, these pick up the default locale at the moment the class is first
     * loaded, so month and day names follow the device language then in force.
     */
    public static final SimpleDateFormat dateTimeTampil = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
    public static final SimpleDateFormat bulan = new SimpleDateFormat("MMMM yyyy");
    public static final SimpleDateFormat hari = new SimpleDateFormat("EEEE, dd MMM yyyy");

    // Parameter names of the remote MySQL request (Metode.executeDb, DbResult.mySqlResult).
    public static final String sendUserDb = "identifier_user";
    /**
     * These four are only the keys of the request parameters; the values sent under them come from
     * the caller.
     */
    public static final String sendPassDb = "identifier_pass";
    public static final String sendDbName = "identifier_db";
    public static final String sendServerName = "identifier_server";
}
