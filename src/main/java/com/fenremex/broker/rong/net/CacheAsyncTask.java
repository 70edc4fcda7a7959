/*
 * CachedTask base whose result type must extend BaseResutInfo. Its constructors differ only in the
 * timeout and unit they pass to CachedTask.
 */
package com.fenremex.broker.rong.net;

import android.content.Context;

import com.litesuits.android.async.CachedTask;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.util.concurrent.TimeUnit;

public abstract class CacheAsyncTask<Params, Progress, Result extends BaseResutInfo> extends CachedTask<Params, Progress, Result> {

    public CacheAsyncTask(Context context, String cacheDir, long defaultTimeout, TimeUnit defaultTimeUnit) {
        super(context, cacheDir, defaultTimeout, defaultTimeUnit);
    }

    public CacheAsyncTask(Context context, String cacheDir){
        // With no timeout given, 300 seconds, that is five minutes, is used.
        super(context, cacheDir, 300, TimeUnit.SECONDS);
    }

    public CacheAsyncTask(Context context, String cacheDir, int timeout){
        // The int is read as seconds, so passing 60 gives 60 seconds.
        super(context, cacheDir, timeout, TimeUnit.SECONDS);
    }
}
