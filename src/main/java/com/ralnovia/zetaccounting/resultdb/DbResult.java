/*
 * Runs SQL queries against either the local SQLite database or a remote MySQL endpoint, and turns
 * every result set into a Hasil of string rows. The static rawQuery overloads choose the backend
 * through MetBol.dbMySQL() and run synchronously. Building a subclass instance runs the same
 * queries on an AsyncTask instead: a blocking progress dialog is shown, onResultInBackground gets
 * the results on the worker thread, then the dialog is dismissed and onResult gets them on the UI
 * thread.
 */
package com.ralnovia.zetaccounting.resultdb;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public abstract class DbResult {

    private final Context context;
    private final String[] query;

    /**
     * Starts the background task at once, so the instance must be built on the UI thread, where
     * AsyncTask.execute has to be called.
     */
    public DbResult(Context context, ArrayList<String> listQuery) {
        this.query = getQuery(listQuery);
        this.context = context;
        execute();
    }

    public DbResult(Context context, String... listQuery) {
        this.query = listQuery;
        this.context = context;
        execute();
    }

    protected abstract void onResult(Hasil[] listHasil);

    protected void onResultInBackground(Hasil[] listHasil) {
    }

    /**
     * Each query's results go in the same slot of the returned array; a null cursor leaves that
     * slot null, and the cursor is closed afterwards either way.
     */
    public static Hasil[] sqliteResult(String... listQuery) {
        Hasil[] listHasil = new Hasil[listQuery.length];
        for (int i = 0; i < listQuery.length; i++) {
            Cursor cursor = Aplikasi.getDb().rawQuery(listQuery[i], null);
            if (cursor != null) {
                int column = cursor.getColumnCount();
                String[] columnName = cursor.getColumnNames();
                Hasil hasil = new Hasil(columnName);
                while (cursor.moveToNext()) {
                    KolomHasil row = new KolomHasil();
                    for (int j = 0; j < column; j++) {
                        String valStr;
                        switch (cursor.getType(j)) {
                            case Cursor.FIELD_TYPE_INTEGER:
                                // Integers go through getLong, so values beyond the int range keep
                                // all their digits.
                                valStr = "" + cursor.getLong(j);
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                double valD = cursor.getDouble(j);
                                float valF = cursor.getFloat(j);
                                // Uses the double form when the float reads back the same or the
                                // value has at most two decimals; 12.5 gives 1250/100 = 12.5, so
                                // the double text is kept. 0.123 gives 0.12, so the float text
                                // "0.123" is used and the details are passed to Tos.cekError.
                                boolean isF = (valF == valD || valD == Math.round(valD * 100) / 100d);
                                if (isF) valStr = Double.toString(cursor.getDouble(j));
                                else {
                                    valStr = Float.toString(cursor.getFloat(j));
                                    Tos.cekError("isF   : " + columnName[j]);
                                    Tos.cekError("query : " + listQuery[i]);
                                    Tos.cekError("valD  : " + valD);
                                    Tos.cekError("valF  : " + valF);
                                }
                                break;
                            default:
                                // Text, blob and null columns all go through getString.
                                valStr = cursor.getString(j);
                                break;
                        }
                        row.add(valStr);
                    }
                    hasil.add(row);
                }
                listHasil[i] = hasil;
            }
            Metode.tutupCursor(cursor);
        }
        return listHasil;
    }

    /**
     * Opens one POST connection per query; on an IOException that slot gets a Hasil with null
     * column names instead of throwing.
     */
    public static Hasil[] mySqlResult(String... listQuery) {
        Hasil[] listHasil = new Hasil[listQuery.length];
        for (int i = 0; i < listQuery.length; i++) {
            String query = listQuery[i];
            String result = "";
            try {
                URL url = new URL("https://203.0.113.10/app/result.php");
                HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                urlConn.setRequestMethod("POST");
                urlConn.setDoOutput(true);
                urlConn.setDoInput(true);

                OutputStream outputStream = urlConn.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                // The body joins the encoded query with the connection settings from Values,
                // separated by '&'.
                String data = MetStr.unicode("identifier_query", query) + "&"
                        + Values.sendUserDb + "&"
                        + Values.sendPassDb + "&"
                        + Values.sendDbName + "&"
                        + Values.sendServerName;
                bufferedWriter.write(data);

                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                InputStream inputStream = urlConn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                StringBuilder stringBuilder = new StringBuilder();
                String line = "";

                while ((line = bufferedReader.readLine()) != null) {
                    // Line breaks in the response become ':' so the whole reply is one string for
                    // hasilMySql.
                    stringBuilder.append(line).append(":");
                }

                bufferedReader.close();
                inputStream.close();
                urlConn.disconnect();

                result = stringBuilder.toString();
                listHasil[i] = hasilMySql(result);
            } catch (IOException e) {
                listHasil[i] = new Hasil(null);
                e.printStackTrace();
            }
        }

        return listHasil;
    }

    /**
     * Column names are read from the query text itself: "select id, nama from t" yields {"id",
     * "nama"}, and only one leading space per name is removed.
     */
    private static String[] getColumnName(String val) {
        val = val.substring("select ".length()).split(" from")[0];
        String[] columnName = val.split(",");
        for (int i = 0; i < columnName.length; i++) {
            if (columnName[i].substring(0, 1).equals(" ")) columnName[i] = columnName[i].substring(1);
        }
        return columnName;
    }

    private static Hasil hasilMySql(String result) {
        // Keeps only the text after the last '>' (with or without a ';' before it), then splits it
        // into pieces at ']' and drops the first character of each piece.
        String[] hasil = result.split(";?>");
        hasil = hasil[hasil.length - 1].split("]");
        for (int i = 0; i < hasil.length; i++) {
            hasil[i] = hasil[i].substring(1);
        }
        // The first piece carries the echoed select statement, which gives the column names; every
        // later piece is one row of ';'-separated values.
        String[] columnName = getColumnName(hasil[0]);
        Hasil listHasil = new Hasil(columnName);
        if (hasil.length > 1) {
            for (int i = 1; i < hasil.length; i++) {
                String baris = hasil[i];
                String[] kolom = baris.split(";");
                // The first row is always stored; after that a row is skipped when it has fewer
                // values than the header has columns.
                if (listHasil.getCount() > 0) {
                    if (kolom.length >= listHasil.getColumnCount())
                        listHasil.add(KolomHasil.get(kolom));
                } else listHasil.add(KolomHasil.get(kolom));
            }
        }
        return listHasil;
    }

    public static Hasil[] rawQuery(String... query) {
        if (MetBol.dbMySQL()) return mySqlResult(query);
        else return sqliteResult(query);
    }

    /**
     * Convenience form for one query; the result comes from slot 0, so it can be null on SQLite
     * when no cursor was returned.
     */
    public static Hasil rawQuery(String query) {
        if (MetBol.dbMySQL()) return mySqlResult(query)[0];
        else return sqliteResult(query)[0];
    }

    public static Hasil[] rawQuery(ArrayList<String> qry) {
        return rawQuery(getQuery(qry));
    }

    private static String[] getQuery(ArrayList<String> qry) {
        String[] query = new String[qry.size()];
        for (int i = 0; i < qry.size(); i++) {
            query[i] = qry.get(i);
        }
        return query;
    }

    /**
     * Passes the queries stored by the constructor, so the background work always runs the same
     * list that was given at construction.
     */
    private void execute() {
        new Task(this).execute(query);
    }

    /**
     * Holds the results in a field so doInBackground and onPostExecute share them; AsyncTask makes
     * the worker's writes visible to the UI thread.
     */
    static class Task extends AsyncTask<String, Void, String> {

        private final DbResult result;

        private Hasil[] listHasil;
        private ProgressDialog dialog;

        private Task(DbResult result) {
            this.result = result;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled by the user, so it stays up until onPostExecute
            // dismisses it.
            dialog = ProgressDialog.show(result.context,
                    result.context.getString(R.string.capMemproses),
                    result.context.getString(R.string.msgTungguSebentar),
                    false, false);
        }

        @Override
        protected String doInBackground(String... query) {
            // Runs on the worker thread, so onResultInBackground must not touch views.
            listHasil = rawQuery(query);
            result.onResultInBackground(listHasil);
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            // Dismisses the dialog before onResult runs, so a dialog shown by onResult is not
            // covered.
            dialog.dismiss();
            result.onResult(listHasil);
        }
    }
}
