// Stand-in for litesuits android-lite-async's AsyncTask: doInBackground on a worker thread, onPostExecute and published progress on the main thread.
package com.litesuits.android.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class AsyncTask<Params, Progress, Result> {
    private static final Executor WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "lite-async");
            thread.setDaemon(true);
            return thread;
        }
    });

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    /** Called from doInBackground; onProgressUpdate gets the values on the main thread. */
    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(values);
            }
        });
    }

    /** Returns the task itself, typed as the caller's variable (callers assign it to their own subclass). */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T extends AsyncTask<Params, Progress, Result>> T execute(final Params... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
        return (T) this;
    }
}
