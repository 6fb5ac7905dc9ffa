/*
 * Runs caller-supplied listeners instead of overridable hooks. An InBackgroundListener runs on an
 * AsyncTask worker thread while a progress dialog or ProgressBar is shown, then an
 * OnFinishListener runs on the UI thread. Both listeners are optional, and a missing one is simply
 * skipped. execute records its key in this class's own static execute field, which is separate
 * from BackgroundTask's. The background listener is skipped if another execute call replaced that
 * key before the task started. Unlike BackgroundTask, onFinish runs before the indicator is
 * dismissed, so the listener still sees the dialog open.
 */
package com.ralnovia.zetaccounting.tool;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;

import java.util.Date;

public class BackgroundTask1 {
    private final Context context;
    private ProgressBar pb;
    /**
     * Shared by all instances of this class; holds the key of the latest execute call.
     */
    public static String execute;
    private Dialog dialog;
    private boolean isProgressDialog, useDialog;
    private InBackgroundListener inBackgroundListener;
    private OnFinishListener onFinishListener;


    public BackgroundTask1(Context context) {
        this.context = context;
        useDialog = true;
        initDialog();
    }

    /**
     * A supplied dialog is kept as is, so setPesan has no effect with it because isProgressDialog
     * stays false.
     */
    public BackgroundTask1(Context context, Dialog dialog) {
        this.dialog = dialog;
        this.context = context;
        useDialog = true;
        initDialog();
    }

    /**
     * ProgressBar mode: no dialog exists, so showDialog does nothing if useDialog is later set to
     * true.
     */
    public BackgroundTask1(Context context, ProgressBar pb) {
        this.pb = pb;
        this.context = context;
        useDialog = false;
    }

    private void initDialog() {
        if (dialog == null) {
            ////////////////////////////////////////Progress Dialoq////////////
            ProgressDialog pdialog = new ProgressDialog(context);
            pdialog.setTitle(context.getString(R.string.capMemproses));
            pdialog.setMessage(context.getString(R.string.msgTungguSebentar));
            pdialog.setIndeterminate(false);
            pdialog.setCancelable(false);
            dialog = pdialog;
            isProgressDialog = true;
        }
    }

    /**
     * Falls back to hiding the ProgressBar whenever no dialog is in use or none exists.
     */
    private void dismisDialog() {
        if (useDialog && dialog != null) {
            dialog.dismiss();
            Tos.cekError("BT.Diaglog : dismis " + new Date());
        } else {
            if (pb != null)
                pb.setVisibility(View.GONE);
        }

    }

    /**
     * Listeners should be set before this call, since Task reads them from this instance when it
     * runs; exec must not be null.
     */
    public void execute(String exec) {
        showDialog();
        setProgress(true);
        execute = exec;
        Tos.cekError("backgroundTask1 : " + exec);
        new Task(this).execute(exec);
    }

    public void setUseDialog(boolean useDialog) {
        this.useDialog = useDialog;
    }

    public void showDialog() {
        if (useDialog) {
            if (dialog != null) {
                dialog.show();
                Tos.cekError("BT.Diaglog : show " + new Date());
            }
        } else {
            if (pb != null)
                pb.setVisibility(View.VISIBLE);
        }
    }

    public void setProgress(boolean progress) {
    }


    /**
     * Marshals the title and message change onto the activity's UI thread so the background
     * listener may call it.
     */
    public void setPesan(Activity a, final String judulPesan, final String pesan) {

        if (isProgressDialog) {
            a.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        final ProgressDialog pd = (ProgressDialog) dialog;
                        pd.setTitle(judulPesan);
                        pd.setMessage(pesan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void setInBackgroundListener(InBackgroundListener inBackgroundListener) {
        this.inBackgroundListener = inBackgroundListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }


    //==============================================================================================
    public interface InBackgroundListener {
        void doInBackground();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    static class Task extends AsyncTask<String, Void, String> {
        BackgroundTask1 bt;

        public Task(BackgroundTask1 bt) {
            this.bt = bt;
        }

        @Override
        protected String doInBackground(String... params) {
            // The background listener runs only if one is set and no later execute call has
            // replaced the key.
            if (params[0].equals(execute) && bt.inBackgroundListener != null) {
                bt.inBackgroundListener.doInBackground();
            }
            // The returned key is passed to onPostExecute, which ignores it.
            return params[0];
        }


        @Override
        protected void onPostExecute(String result) {
            // Order here: the finish listener runs first, then setProgress(false), then the
            // indicator is dismissed.
            super.onPostExecute(result);
            if (bt.onFinishListener != null) {
                bt.onFinishListener.onFinish();
            }
            bt.setProgress(false);
            bt.dismisDialog();

        }

        /**
         * Cancellation follows the same order as completion, but without a try block, so an
         * exception from the listener propagates and the dialog stays shown.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (bt.onFinishListener != null) {
                bt.onFinishListener.onFinish();
            }
            bt.setProgress(false);
            bt.dismisDialog();
        }
    }
}
