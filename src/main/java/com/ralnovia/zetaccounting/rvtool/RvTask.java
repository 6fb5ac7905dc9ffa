/*
 * Shows a swipe-refresh spinner while a caller's work runs on a background thread, then calls the
 * finish and progress listeners on the main thread. The spinner turns on when the object is built,
 * and listeners must be set before execute to take part. The static execute field is shared by all
 * instances, so only the most recent request id gets its background listener run.
 */
package com.ralnovia.zetaccounting.rvtool;

import android.os.AsyncTask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class RvTask {

    private final SwipeRefreshLayout layout;
    private InBackgroundListener inBackgroundListener;
    private OnFinishListener onFinishListener;
    private OnProgressListener onProgressListener;

    /**
     * Holds the id from the latest execute call on any RvTask.
     */
    private static String execute;

    public RvTask(SwipeRefreshLayout layout) {
        this.layout = layout;
        setRefreshing(true);
    }

    public RvTask(ActUtama activity) {
        this.layout = activity.getSwipeLayout();
        setRefreshing(true);
    }

    public void execute(String idRequest) {
        if (this.onProgressListener != null) this.onProgressListener.setProgress(true);
        execute = idRequest;
        Tos.cekError("rvTask : " + idRequest);
        new Task(this).execute(idRequest);
    }

    private void setRefreshing(boolean refreshing) {
        // A null layout just means no spinner is shown.
        if (layout != null) {
            layout.setRefreshing(refreshing);
        }
    }

    private void dismisDialog() {
        setRefreshing(false);
    }

    public void setInBackgroundListener(InBackgroundListener inBackgroundListener) {
        this.inBackgroundListener = inBackgroundListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public interface InBackgroundListener {
        void doInBackground();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnProgressListener {
        void setProgress(boolean progress);
    }

    static class Task extends AsyncTask<String, Void, String> {

        RvTask bt;

        public Task(RvTask bt) {
            this.bt = bt;
        }

        @Override
        protected String doInBackground(String... str) {
            // If execute("a") and then execute("b") are called before task "a" reaches this check,
            // task "a" skips its background listener but still runs the finish steps.
            if (str[0].equals(execute)) {
                if (bt.inBackgroundListener != null) bt.inBackgroundListener.doInBackground();
            }
            return str[0];
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            // Runs on the main thread in this order: finish listener, progress off, spinner off;
            // cancellation takes the same steps.
            if (this.bt.onFinishListener != null) this.bt.onFinishListener.onFinish();
            if (this.bt.onProgressListener != null) this.bt.onProgressListener.setProgress(false);
            this.bt.dismisDialog();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (this.bt.onFinishListener != null) this.bt.onFinishListener.onFinish();
            if (this.bt.onProgressListener != null) this.bt.onProgressListener.setProgress(false);
            this.bt.dismisDialog();
        }
    }
}
