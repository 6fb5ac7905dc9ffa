/*
 * Supplies a dialog cancel listener that calls reloadNa on the Aplikasi instance whenever the
 * dialog is cancelled.
 */
package com.ralnovia.zetaccounting.Metode;

import android.content.DialogInterface;

import com.ralnovia.zetaccounting.Aplikasi;

public class MetListener {

    public static DialogInterface.OnCancelListener onDialogCancelListener(){
        // A new listener object is created on every call.
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Aplikasi.getInstance().reloadNa();
            }
        };
    }

}
