/*
 * Imports a CSV file picked through an Intent into the database table described by a TabInfo. The
 * constructor builds a confirmation dialog, and importDb either starts the import at once or shows
 * that dialog, whose OK button starts it. The background import reads the file twice: once to
 * count lines, and once to take the header and the data rows. It then maps CSV columns to database
 * columns by caption and runs one insert per row inside a single transaction, collecting the rows
 * that fail. Afterwards it runs the resetters that match the table name, recalculates the table,
 * and hands both counts to afterImport, which subclasses supply.
 */
package com.ralnovia.zetaccounting.importdb;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.db.ResetterDb;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;
import com.ralnovia.zetaccounting.tool.BackgroundTask;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public abstract class DialogImport extends Dialog {
    private final TabInfo tabInfo;
    private final String path;
    private final Uri uri;
    /**
     * Database column names; each index lines up with the same index in listIndexCsvForDb and with
     * the value order built in getQueryIn2.
     */
    private final String[] listKolomDb;
    public AppCompatActivity act;

    private TextView tvPesan, tvJudul;
    private Button btnOk, btnCancel;
    private FrameLayout fl;

    private String namaTabImport, namaFile;
    private Aplikasi app;
    /**
     * For each database column, the header position of its caption; it stays -1 when no KolomInfo
     * has that column name, and getQueryIn2 then fills the value from getDefaultData.
     */
    private int[] listIndexCsvForDb;
    private boolean isUseSnackBar;
    private String[] judulKolom;
    /**
     * Row separator, used as a String.split pattern; it starts as ";," in init and setJudulKolom
     * may narrow it to ";" or ",".
     */
    private String split;
    /**
     * Rows whose insert failed, already split into fields, shown later by DialogGagalImport.
     */
    private ArrayList<String[]> dataGagal;
    private ArrayList<String> barisCsv;
    private int indexPkInDb;
    /**
     * Counts successful inserts; nothing in this class resets it, so it keeps growing if the same
     * instance imports again.
     */
    private int jumBerhasil = 0;
    private String judulPesan, isiPesan;
    /**
     * Time of the previous cekWaktu call, used only to log elapsed milliseconds.
     */
    private Date waktuProses = new Date();
    private ProgressDialog loading;
    /**
     * Line count of the file minus the header, used as the divisor for the progress percentage.
     */
    private int jumBaris;

    public DialogImport(AppCompatActivity act, TabInfo tabInfo, Intent data) {
        super(act);
        this.tabInfo = tabInfo;
        this.listKolomDb = tabInfo.getKolomDb(false);
        this.act = act;
        path = data.getData().getPath();
        uri = data.getData();
        // init must run after path, tabInfo and listKolomDb are set, because setText splits path
        // and indexPkInDb is looked up in listKolomDb.
        init();
        Tos.cekError("path : " + path);

    }

    /**
     * Logs the milliseconds since the previous call and restarts the clock; calls at 1000 ms and
     * 1250 ms log 250.
     */
    private void cekWaktu(String msg) {
        long milisecond = new Date().getTime() - waktuProses.getTime();
        waktuProses = new Date();
        Tos.cekError("cekWaktu : " + msg + " > " + MetStr.dateTime() + " = " + milisecond);
    }

    /**
     * The order matters: initBarisCsv sets judulKolom, split and listIndexCsvForDb, which
     * getQueryIn2 reads, and jumBaris must be known before updateDialog divides by it.
     */
    private void doImport() {
        cekWaktu("doImport");
        initBarisCsv();
        // Blank lines are counted here but skipped by initBarisCsv, so with blank lines the
        // percentage ends below 100.
        jumBaris = jumBaris();
        loadDefaultDataForFk();

        String queryIn1 = getQueryIn1();
        String queryIn2;

        // All rows share one transaction; a failed insert only adds the row to dataGagal, and
        // endTransaction in finally still runs if an exception escapes.
        Aplikasi.getDb().beginTransaction();
        try {

        for (int i = 0; i < barisCsv.size(); i++) {
            String baris = barisCsv.get(i);
            insertData1(baris);

            queryIn2 = getQueryIn2(baris);

            // queryIn1 ends with "values (", so the row's value list plus ")" completes the
            // statement.
            if (Metode.executeDb(queryIn1 + queryIn2 + ")")) {

                jumBerhasil++;
            } else {
                // The replace runs twice because replacements do not overlap: "a;;;b" becomes
                // "a;0;;b" after the first pass and "a;0;0;b" after the second.
                String strTemp = baris.replace(";;",";0;").replace(";;",";0;");
                String[] item = strTemp.split(split);
                dataGagal.add(item);
            }

            updateDialog();
        }

        Aplikasi.getDb().setTransactionSuccessful();
        } finally {
            Aplikasi.getDb().endTransaction();
        }

        String namaTab = tabInfo.namaTab();

        // "peralatan" is tested first, so a table name containing both words takes this branch.
        if (namaTab.contains("peralatan")) {
            ResetterDb.resetterDataPeralatan(act);
            PenyusutanHarian.inputPenyusutan(act, Aplikasi.getListPerusahaan());

        } else if (namaTab.contains("data")) {
            ResetterDb.resetterBbu();
            ResetterDb.resetterdata(act);
        } else {
            ResetterDb.resetterData1();
        }

        tabInfo.calculate();
    }

    private void doInBackground() {
        cekWaktu("doInBackground");
        // The progress dialog cannot be cancelled; updateDialog rewrites its title and message
        // while the rows are processed.
        loading = ProgressDialog.show(act, judulPesan, isiPesan, false, false);
        @SuppressLint("StaticFieldLeak") BackgroundTask bt = new BackgroundTask(act, loading) {
            @Override
            protected void doInBackground() {
                doImport();
            }

            @Override
            protected void onFinish() {

                int jumGagal = dataGagal.size();
                // With failures, afterImport waits until OK is pressed in the failure dialog;
                // without them it runs at once and shows a toast unless snackbar mode was set.
                if (jumGagal > 0) {
                    new DialogGagalImport(act, tabInfo, judulKolom, dataGagal, jumBerhasil) {
                        @Override
                        protected void onOkClick() {
                            afterImport(jumBerhasil, jumGagal);
                        }
                    }.show();

                } else {
                    afterImport(jumBerhasil, jumGagal);
                    if (!isUseSnackBar) {
                        Tos.berhasilTambah(act);
                    }
                }

                loading.dismiss();

            }
        };
        bt.execute("import");
    }

    private void init() {
        cekWaktu("init");
        setContentView(R.layout.dialog_konfirmasi);
        tvPesan = findViewById(R.id.tvPesanDK);
        tvJudul = findViewById(R.id.tvJudulDK);
        btnCancel = findViewById(R.id.btnCancel);
        btnOk = findViewById(R.id.btnOk);
        fl = findViewById(R.id.flDK);

        namaTabImport = tabInfo.getTitle();
        app = Aplikasi.getInstance();

        judulPesan = act.getString(R.string.capImportTabel);
        isiPesan = act.getString(R.string.msgTungguSebentar);
        dataGagal = new ArrayList<>();
        // Default separator before the header line is examined.
        split = ";,";

        // Position of the primary key column among the database columns; getQueryIn2 and
        // getDefaultData compare column indexes against it.
        indexPkInDb = MetInt.getIndex(tabInfo.pk().getKolom(), listKolomDb);
        setText();
        setListener();

    }

    /**
     * Only logs timing; doImport calls it once per row before the row's values are built.
     */
    private void insertData1(String baris) {
        cekWaktu("insertData1");

    }

    /**
     * A file named exactly after the table title skips confirmation: title "Kas" with file
     * "Kas.csv" imports directly, while any other name shows the dialog.
     */
    public void importDb() {
        cekWaktu("importDb");
        if (namaFile.equals(namaTabImport + ".csv")) {
            doInBackground();
        } else {
            show();
        }
    }

    /**
     * For each of the customer, supplier, income category and cash tables that this table
     * references, calls the matching Metode default method before any row is inserted.
     */
    private void loadDefaultDataForFk() {
        cekWaktu("loadDefaultDataForFk");

        if (tabInfo.isFk(new TabDataCustomer(act))) {
            Metode.defaultCustomerid(getContext());
        }
        if (tabInfo.isFk(new TabDataSupplier(act))) {
            Metode.defaultSupplierid(getContext());
        }
        if (tabInfo.isFk(new TabPendapatanJenis(act))) {
            Metode.defaultCategory(getContext());
        }
        if (tabInfo.isFk(new TabKas(act))) {
            Metode.defaultKas(getContext());
        }
    }

    // Detects the separator from the header line: ";," first, then ";", then ","
    private void setJudulKolom(String baris) {
        cekWaktu("setJudulKolom");

        judulKolom = baris.split(split);
        // One element means the separator is absent; header "Nama,Tgl" gives 1 element for ";,"
        // and for ";", then 2 for ",". A single-column header ends with "," as the separator.
        if (judulKolom.length == 1) {
            split = ";";
            judulKolom = baris.split(split);
            if (judulKolom.length == 1) {
                split = ",";
                judulKolom = baris.split(split);
            }
        }
    }

    private void setText() {
        cekWaktu("setText");

        // The file name is the last segment of the URI path: "/x/y/Kas.csv" gives "Kas.csv";
        // importDb compares it with the table title.
        String[] item = path.split("/");
        namaFile = item[item.length - 1];
        String judul = act.getString(R.string.capImportTabel);
        String pesan = act.getString(R.string.msgInginImport) + "\n'"
                + namaFile + "'\n"
                + act.getString(R.string.capKedalam) + " '" + namaTabImport + "' ?";
        String ya = act.getString(R.string.capYa);
        String tidak = act.getString(R.string.capTidak);

        tvJudul.setText(judul);
        tvPesan.setText(pesan);
        btnOk.setText(ya);
        btnCancel.setText(tidak);
    }

    private void setListener() {
        cekWaktu("setListener");

        // OK starts the import before dismissing this dialog; both buttons call app.reloadNa.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doInBackground();
                dismiss();
                app.reloadNa();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                app.reloadNa();
            }
        });

        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Aplikasi.tampilNa(fl, DialogImport.this);
            }
        });
    }

    public void setUseSnackBar(boolean useSnackBar) {
        isUseSnackBar = useSnackBar;
    }

    private void initBarisCsv() {
        cekWaktu("initBarisCsv");

        barisCsv = new ArrayList<>();
        try {
            FileInputStream inputStream = inputStream();
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                int indexLoop = 0;
                while ((receiveString = bufferedReader.readLine()) != null) {
                    if (indexLoop == 0) {
                        setJudulKolom(receiveString);
                        initListIndexCsvForDb();
                    } else if (!receiveString.trim().isEmpty()) {
                        barisCsv.add(receiveString);
                    }

                    indexLoop++;
                }
                inputStream.close();
            }
        } catch (Exception e) {
            Tos.error("importDataToDb." + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    private void updateDialog() {
        cekWaktu("updateDialog");

        int jumGagal = dataGagal.size();
        int totalProses = jumBerhasil + jumGagal;
        // Integer percentage; 3 rows done out of 8 gives 300 / 8 = 37.
        int jumProsentaseProses = (totalProses * 100) / jumBaris;
        String keterangan = "\n\n" + act.getString(R.string.capImportTabel) + act.getString(R.string.capBerhasil) + " : " + jumBerhasil + "/" + totalProses;
        String msgProses = act.getString(R.string.capMemproses) + ".... " + jumProsentaseProses + "%  " + keterangan;
        // The text is built on the calling thread, and only the view updates go through
        // runOnUiThread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading.setTitle(judulPesan + " - " + tabInfo.getTitle());
                loading.setMessage(msgProses);
            }
        });
    }

    /**
     * Builds a combined id from the kolomCombineId columns, found by caption in the header. The
     * first column gives the name without the company id, a column named "tgl" gives the date, and
     * the rest become LocalDecimal numbers. Returns null only when the list is empty.
     */
    private String getId(String[] item) {
        cekWaktu("getId");

        ArrayList<KolomInfo> listKolomCombine = tabInfo.kolomCombineId();

        ArrayList<LocalDecimal> listAngka = new ArrayList<>();
        String nama = null;
        Date tgl = null;
        for (int i = 0; i < listKolomCombine.size(); i++) {
            int index = MetInt.getIndex(listKolomCombine.get(i).getCap(), judulKolom);
            if (i == 0) {
                nama = MetStr.removeIdPerusahaan(item[index]);
            } else if (listKolomCombine.get(i).getKolom().equals("tgl")) {
                tgl = MetDate.stringToDateDb(item[index]);
            } else {
                listAngka.add(LocalDecimal.valueOf(item[index]));
            }
        }
        LocalDecimal[] angka = new LocalDecimal[listAngka.size()];
        for (int i = 0; i < angka.length; i++) {
            angka[i] = listAngka.get(i);

        }

        if (nama != null) {
            if (tgl == null) {
                return GetId.item(nama, angka);
            } else {
                return GetId.item(nama, tgl, angka);
            }
        }
        return null;
    }

    /**
     * Fixed default ids for the cash, customer, category and supplier columns; every other column
     * gets "0".
     */
    private String getDefaultId(String kolom) {
        cekWaktu("getDefaultId");

        return kolom.equals("idkas") ? GetId.item(" cash on hand") :
                kolom.equals("customerid") ? GetId.item(" Default Customer") :
                        kolom.equals("jenis") ? GetId.item(" Default Category") :
                                kolom.equals("supplierid") ? GetId.item(" Default Supplier") : "0";

    }

    private String getQueryIn2(String baris) {
        cekWaktu("getQueryIn2");
        String strZeroDecimal = "0000.0000";
        // Empty middle fields get a marker so they can be told apart later: "a;;;b" becomes
        // "a;0000.0000;0000.0000;b". A leading or trailing empty field is not replaced and stays
        // "" because of the -1 split limit.
        String strTemp = baris.replace(";;",";" + strZeroDecimal + ";").replace(";;",";" + strZeroDecimal + ";");
        String[] item = strTemp.split(split, -1);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listIndexCsvForDb.length; i++) {
            if (listIndexCsvForDb[i] == -1) {
                String defaultData = getDefaultData(item, i);
                list.add(defaultData);
            } else if (listKolomDb[i].equals("tgl")) {
                list.add(item[listIndexCsvForDb[i]]);
            } else if (tabInfo.isFk(listKolomDb[i]) || (i == indexPkInDb && tabInfo.isCombineId())) {
                list.add(GetId.item(MetStr.removeIdPerusahaan(item[listIndexCsvForDb[i]])));
            } else if (tabInfo.isItemCombine(listKolomDb[i])) {
                list.add(MetStr.removeIdPerusahaan(item[listIndexCsvForDb[i]]));
            } else {
                // The marker becomes "0" for FLOAT, DOUBLE and INT columns and "" for other types;
                // kolomDb() is read with the same index i, so it must be in the same order as
                // listKolomDb.
                if (item[listIndexCsvForDb[i]].equals(strZeroDecimal)) {
                    String type = tabInfo.kolomDb().get(i).getType();
                    boolean isNumberType = type.equals("FLOAT") ||
                            type.equals("DOUBLE") ||
                            type.equals("INT");

                    list.add(isNumberType ? "0" : "");
                } else {
                    list.add(item[listIndexCsvForDb[i]]);
                }

            }
        }
        return GetQuery.valueInsert(list);
    }

    /**
     * Leaves the values list open; doImport appends each row's values and the closing parenthesis.
     */
    private String getQueryIn1() {
        cekWaktu("getQueryIn1");

        return "insert into "
                + tabInfo.namaTab()
                + " (" + GetQuery.kolomSelect(listKolomDb) + ") "
                + "values (";
    }

    /**
     * Supplies a value for a database column missing from the CSV header; item is the already
     * split row and index is the database column position.
     */
    private String getDefaultData(String[] item, int index) {
        String kolomDb = listKolomDb[index];
        cekWaktu("getDefaultData_" + kolomDb);


        String result;
        if (kolomDb.equals("idperusahaan")) {
            result = Aplikasi.getPerusahaan().getId();

        } else if (kolomDb.equals("tgl")) {
            int index2 = MetInt.getIndex(new CaptionTabel(act).waktuInput, judulKolom);
            // Only a value longer than 10 characters is read with the dateTimeShort pattern and
            // reformatted for the database; a missing or shorter value gives the current date.
            if (index2 >= 0 && item[index2].length() > 10) {
                String tglStr = item[index2];
                Date tgl = MetDate.stringToDate(tglStr, Values.dateTimeShort);
                result = MetStr.dateToString(tgl, Values.tglDb);
            } else {
                result = MetStr.getDateForDb();
            }
        } else if (tabInfo.isCombineId()) {
            if (index == indexPkInDb) {
                result = getId(item);
                if (result == null) {
                    result = getDefaultId(kolomDb);
                }
            } else if (kolomDb.equals(tabInfo.kolomCombineId().get(0).getKolom())) {
                // The first combined column takes the CSV value mapped to the primary key, with
                // the company id removed.
                result = MetStr.removeIdPerusahaan(item[listIndexCsvForDb[indexPkInDb]]);
            } else {
                result = getDefaultId(kolomDb);
            }
        } else if (tabInfo.isFk(kolomDb)) {

            TabInfo tabInfoFk = tabInfo.getTabFk(kolomDb);
            if (tabInfoFk.isCombineId()) {
                // For a foreign key to a combined-id table, the referenced table's first combined
                // caption is looked up in this file's header.
                int index2 = MetInt.getIndex(tabInfoFk.kolomCombineId().get(0).getCap(), judulKolom);

                if (index2 >= 0) {
                    result = GetId.item(MetStr.removeIdPerusahaan(item[index2]));
                } else {
                    result = getDefaultId(kolomDb);
                }
            } else {
                result = getDefaultId(kolomDb);
            }

        } else {
            result = getDefaultId(kolomDb);
        }
        return result;
    }

    /**
     * Opens the URI read-only through the content resolver, a fresh stream on each call, so
     * jumBaris and initBarisCsv each read from the start. Returns null when the file cannot be
     * opened.
     */
    private FileInputStream inputStream() {
        cekWaktu("inputStream");
        FileInputStream fileInputStream = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    act.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            fileInputStream = new FileInputStream(fileDescriptor);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return fileInputStream;
    }

    /**
     * Example: database column "nama" whose KolomInfo caption is "Name", with header
     * ["Name","Tgl"], maps to 0.
     */
    private void initListIndexCsvForDb() {
        cekWaktu("initListIndexCsvForDb");

        listIndexCsvForDb = new int[listKolomDb.length];
        Arrays.fill(listIndexCsvForDb, -1);
        ArrayList<KolomInfo> kolomDb = tabInfo.kolomDb();
        for (int i = 0; i < listKolomDb.length; i++) {
            String kolomDb_1 = listKolomDb[i];
            for (int j = 0; j < kolomDb.size(); j++) {
                if (kolomDb_1.equals(kolomDb.get(j).getKolom())) {
                    String cap = kolomDb.get(j).getCap();
                    listIndexCsvForDb[i] = MetInt.getIndex(cap, judulKolom);
                    break;
                }
            }
        }

    }

    private int jumBaris() {
        cekWaktu("jumBaris");


        // Starting at -1 leaves the header out of the count: a header plus 3 rows gives 3.
        int result = -1;

        try {
            FileInputStream inputStream = inputStream();
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (bufferedReader.readLine() != null) {
                    result++;
                }
                inputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (result == -1) result = 0;
        return result;
    }

    /**
     * Receives the final success and failure counts once per import, either straight after the
     * import or after the failure dialog's OK.
     */
    public abstract void afterImport(int jumBerhasil, int jumGagal);
}
