// Stand-in for litesuits android-lite-async's CachedTask: the network result is kept in filesDir/cachedtask/<key> and reused while younger than the cache time.
package com.litesuits.android.async;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public abstract class CachedTask<Params, Progress, Result extends Serializable> extends SafeTask<Params, Progress, Result> {
    private final File file;
    private final long expiryMillis;

    public CachedTask(Context context, String key, long cacheTime, TimeUnit unit) {
        file = new File(new File(context.getFilesDir(), "cachedtask"), key);
        expiryMillis = unit.toMillis(cacheTime);
    }

    protected abstract Result doConnectNetwork(Params... params) throws Exception;

    /** A fresh cached copy if there is one; else the network, falling back to a stale copy when it gives nothing. */
    @Override
    protected final Result doInBackgroundSafely(Params... params) throws Exception {
        if (file.exists() && System.currentTimeMillis() - file.lastModified() < expiryMillis) {
            Result cached = read();
            if (cached != null) return cached;
        }
        Result result = null;
        Exception error = null;
        try {
            result = doConnectNetwork(params);
        } catch (Exception e) {
            error = e;
        }
        if (result != null) {
            write(result);
            return result;
        }
        Result stale = read();
        if (stale == null && error != null) throw error;
        return stale;
    }

    @SuppressWarnings("unchecked")
    private Result read() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Result) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    private void write(Result result) {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(result);
        } catch (Exception e) {
            file.delete();
        }
    }
}
