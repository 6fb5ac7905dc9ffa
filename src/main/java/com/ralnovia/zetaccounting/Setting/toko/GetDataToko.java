/*
 * Loads every row of the dataperusahaan table into DataToko objects in BackgroundTask1's
 * background step. When the task finishes, the whole list goes to the subclass through onResult.
 * Loading starts in the constructor, so a caller only has to create a subclass instance to get the
 * result.
 */
package com.ralnovia.zetaccounting.Setting.toko;

import android.content.Context;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tool.BackgroundTask1;

import java.util.ArrayList;

public abstract class GetDataToko {
    private final Context context;
    public GetDataToko(Context context) {
        this.context = context;
        setList();
    }
    private void setList( ) {
        final ArrayList<DataToko> dataTokos = new ArrayList<>();
        BackgroundTask1 task = new BackgroundTask1(context);
        task.setInBackgroundListener(new BackgroundTask1.InBackgroundListener() {
            @Override
            public void doInBackground() {
                // The column order here fixes the indices read below: name 0, address 1, phone 2,
                // email 3, id 4, auto export 5.
                String sql = "select namaperusahaan, alamat, tlp, email, idperusahaan, autoExport from dataperusahaan";
                Hasil h = DbResult.rawQuery(sql);
                // An empty table leaves the list empty, and onResult still receives it.
                while (h.moveToNext()){
                    String namaPerusahaan = h.getString(0);
                    String alamat = h.getString(1);
                    String tlp = h.getString(2);
                    String email = h.getString(3);
                    String idPerusahaan = h.getString(4);
                    // Only a stored 1 turns auto export on; 0 or any other number gives false.
                    boolean autoExport = h.getInt(5) == 1? true : false;
                    DataToko dataToko = new DataToko(idPerusahaan, namaPerusahaan, autoExport);
                    dataToko.setAlamat(alamat);
                    dataToko.setEmail(email);
                    dataToko.setTlp(tlp);
                    Tos.cekError("nama : "+ namaPerusahaan);
                    dataTokos.add(dataToko);
                }
            }
        });
        task.setOnFinishListener(new BackgroundTask1.OnFinishListener() {
            @Override
            public void onFinish() {
                // The list filled in the background step is passed on here unchanged.
                onResult(dataTokos);
            }
        });
        task.execute("GDT");
    }
    protected abstract void onResult(ArrayList<DataToko> dataTokos);
}
