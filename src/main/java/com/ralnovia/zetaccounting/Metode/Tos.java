/*
 * Shows the app's short user messages as toasts, each built by joining a caller-given name with a
 * string resource, and logs error events to analytics. Every message helper ends in Long or Short.
 * Their Activity overloads post the toast through runOnUiThread and so work from any thread, while
 * the Context overloads show it directly and must run on the main thread. Java picks the overload
 * by the argument's declared type, so an Activity passed as a Context takes the direct path.
 */
package com.ralnovia.zetaccounting.Metode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.ActUtama;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public class Tos {
    /**
     * coName is placed directly in front of the not-found message, with no space added.
     */
    public static void t404(Activity act, String coName){
        String msg = coName+act.getString(R.string.msg404);
        Tos.Short(act, msg);
    }
    public static void alatGanda(Context context, String namaAlat ){
        String msg = context.getString(R.string.msgAsetGanda)+ namaAlat;
        Tos.Long(context, msg);
    }

    public static void berhasilHapus(Context context){
        String msg = context.getString(R.string.msgBerhasilHapus);
        Tos.Short(context, msg);
    }

    /**
     * The name follows on a new line, in single quotes.
     */
    public static void berhasilHapus(Context context,String nama){
        String msg = context.getString(R.string.msgBerhasilHapus)+"\n'"+nama+"'";
        Tos.Short(context, msg);
    }

    public static void berhasilTambah(Context context){
        String msg = context.getString(R.string.msgBerhasilTambah);
        Tos.Short(context, msg);
    }
    public static void berhasilSimpan(Context context){
        String msg = context.getString(R.string.msgBerhasilSimpan);
        Tos.Short(context, msg);
    }
    public static void berhasilSimpan(Activity act){
        String msg = act.getString(R.string.msgBerhasilSimpan);
        Tos.Short(act, msg);
    }

    public static void cekError(String pesan){
    }

    /**
     * Sends an analytics event named "E" with the text under the parameter "pesan"; no toast is
     * shown.
     */
    public static void error(String s){
        Bundle bd = new Bundle();
        bd.putString("pesan", s);
        Aplikasi.fbAnalytic.logEvent("E", bd);
    }

    public static void gagalHapus(Context context){
        String msg = context.getString(R.string.msgGagalHapus);
        Tos.Short(context, msg);

    }


    public static void gagalHapus(Context context, String msg) {
        msg = context.getString(R.string.msgGagalHapus)+"\n"+msg;
        Tos.Short(context, msg);
    }

    /**
     * A null name falls back to "Item" before the cannot-delete and foreign-key messages are
     * appended.
     */
    public static void gagalHapusFk(Context context, String nama) {
        if (nama != null){
            String msg = nama + context.getString(R.string.msgTidakBisaHapus)+context.getString(R.string.msgGagalHapusFk);
            Tos.Long(context, msg);
        } else {
            String msg = "Item" + context.getString(R.string.msgTidakBisaHapus)+context.getString(R.string.msgGagalHapusFk);
            Tos.Long(context, msg);
        }
    }

    public static void gagalSimpan(FragUtama fragment) {
        String msg = fragment.getString(R.string.msgGagalSimpan);
        Tos.Short(fragment.getAct(), msg);
    }
    public static void gagalSimpan(ActUtama act) {
        String msg = act.getString(R.string.msgGagalSimpan);
        Tos.Short(act, msg);
    }

    public static void gagalSimpanBiayaTambahan(Context context) {
        String msg = context.getString(R.string.msgGagalSimpan)+" "+
                context.getString(R.string.capBiayaTambahan);

        Tos.Short(context, msg);
    }

    /**
     * A null pesan becomes "Data" before the already-exists message is appended.
     */
    public static void dataGanda(Activity act, @Nullable String pesan){
        if (pesan == null){
            pesan = "Data";
        }
        pesan+=act.getString(R.string.msgSudahAda);
        Tos.Short(act, pesan);
    }



    public static void inputKosong(Activity act, String namaView){
        String msg = namaView+act.getString(R.string.msgTidakBolehKosong);
        Tos.Long(act, msg);
    }
    public static void dataTidakValid(Context context){
        String msgGenerate = context.getString(R.string.capDataTidakValid);
        Tos.Short(context, msgGenerate);
    }
    /**
     * Java string concatenation turns a null pesan into the text "null" in front of the empty-data
     * message.
     */
    public static void dataKosong(Activity act, String pesan){
        pesan+=act.getString(R.string.msgKosong);
        Tos.Long(act, pesan);
    }

    public static void tabKosong(Activity act, TabInfo table) {
        String pesan = table.getTitle()+act.getString(R.string.msgKosong);
        Tos.Short(act, pesan);
    }

    public static void tabCariKosong(Context context, TabInfo table) {
        String pesan = table.getTitle()+context.getString(R.string.msgKosong);
        Tos.Short(context, pesan);
    }

    /**
     * This Activity overload builds the message and shows it on the UI thread; the Context
     * overload above runs on the caller's thread.
     */
    public static void tabCariKosong(Activity act, TabInfo tabInfo) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String pesan = tabInfo.getTitle()+act.getString(R.string.msgKosong);
                Tos.Short(act, pesan);
            }
        });
    }


    public static void Long(Context context, String pesan){
        Toast.makeText(context, pesan, Toast.LENGTH_LONG).show();
    }

    /**
     * Posting through runOnUiThread lets worker threads call this; if the caller is already on the
     * UI thread, the toast shows at once.
     */
    public static void Long(Activity act, String pesan){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(act, pesan, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void Short(Context context, String pesan){
        Toast.makeText(context, pesan, Toast.LENGTH_SHORT).show();
    }



    public static void Short(Activity act, String pesan){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(act, pesan, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
