// Stand-in for litesuits android-lite-async's SafeTask: exceptions of the work are handed to onPostExecuteSafely, those of onPostExecuteSafely are swallowed.
package com.litesuits.android.async;

public abstract class SafeTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private Exception exception;

    protected abstract Result doInBackgroundSafely(Params... params) throws Exception;

    protected void onPostExecuteSafely(Result result, Exception e) throws Exception {
    }

    @Override
    protected final Result doInBackground(Params... params) {
        try {
            return doInBackgroundSafely(params);
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        try {
            onPostExecuteSafely(result, exception);
        } catch (Exception e) {
            Log.e(this, String.valueOf(e));
        }
    }
}
