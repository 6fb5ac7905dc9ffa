/*
 * Runs a subclass's doInBackground hook on an AsyncTask worker thread while a progress indicator
 * is shown, then hides the indicator and calls onFinish on the UI thread. The indicator is either
 * a Dialog (a default non-cancelable ProgressDialog unless one is passed in) or a ProgressBar that
 * is toggled between VISIBLE and GONE. execute stores its key in the static field execute before
 * starting the task. When the task starts it skips the hook if that key has since been replaced by
 * another execute call on any instance, but it still dismisses the indicator and calls onFinish.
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

public class BackgroundTask {
    private final Context context;
    private ProgressBar pb;
    ///Dialog////
    private Dialog dialog;
    private boolean isProgressDialog, useDialog;
    /**
     * Static, so every BackgroundTask and every Task reads the same value; it holds the key passed
     * to the most recent execute call.
     */
    public static String execute;


    public BackgroundTask(Context context) {
        this.context = context;
        useDialog = true;
        initDialog();
    }

    /**
     * A dialog passed in is used as is and isProgressDialog stays false, so setPesan does nothing
     * for it; initDialog only builds the default when this argument is null.
     */
    public BackgroundTask(Context context, Dialog dialog) {
        this.dialog = dialog;
        this.context = context;
        useDialog = true;
        initDialog();
    }

    /**
     * No dialog is created here, so if setUseDialog(true) is called later, showDialog shows
     * nothing while dismisDialog still hides the bar.
     */
    public BackgroundTask(Context context, ProgressBar pb) {
        this.pb = pb;
        this.context = context;
        useDialog = false;
    }

    /**
     * The key is stored before the task starts so the check in Task.doInBackground compares
     * against it; exec must not be null, because Task calls equals on it.
     */
    public void execute(String exec) {
        showDialog();
        setProgress(true);
        execute = exec;
        Tos.cekError("backgroundTask : " + exec);
        new Task(this).execute(exec);
    }

    public void setUseDialog(boolean useDialog) {
        this.useDialog = useDialog;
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

    /**
     * The else branch also runs when useDialog is true but there is no dialog, hiding the
     * ProgressBar if one was given.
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
     * Posted through runOnUiThread so it can be called from the hook on the worker thread; it only
     * takes effect for the built-in ProgressDialog.
     */
    public void setPesan(Activity a, final String  judulPesan,final  String pesan){

        if (isProgressDialog){
            a.runOnUiThread(new Runnable() {
                public void run() {
                    try{
                        final ProgressDialog pd = (ProgressDialog) dialog;
                        pd.setTitle(judulPesan);
                        pd.setMessage(pesan);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    /**
     * Empty hook, called with true before the task starts and with false when it ends or is
     * cancelled.
     */
    public void setProgress(boolean progress) {
    }


    static class Task extends AsyncTask<String, Void, String> {
        BackgroundTask bt;

        public Task(BackgroundTask bt) {
            this.bt = bt;
        }

        @Override
        protected String doInBackground(String... params) {
            // Example: execute("a") followed by execute("b") before task "a" starts leaves execute
            // equal to "b", so task "a" skips the hook and only dismisses and finishes.
            if (params[0].equals(execute)) {
                bt.doInBackground();
            }
            return params[0];
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            bt.setProgress(false);
            bt.dismisDialog();
            bt.onFinish();
        }

        /**
         * On cancellation the indicator is still dismissed and onFinish still runs; any exception
         * from either is swallowed.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            bt.setProgress(false);
            try {
                bt.dismisDialog();
                bt.onFinish();
            } catch (Exception e) {
            }
        }
    }

    protected void doInBackground() {
    }

    protected void onFinish() {
    }
}
