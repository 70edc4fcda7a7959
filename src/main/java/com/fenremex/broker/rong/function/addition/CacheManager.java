/*
 * Provides one shared pair of disk caches through a lazily created singleton: an external cache
 * under the app cache path and an internal one in the app's files directory. The save and read
 * methods forward to ACache by key, and which store a call reaches depends only on the method
 * used.
 */
package com.fenremex.broker.rong.function.addition;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.utils.ACache;
import com.fenremex.broker.rong.utils.SystemUtility;

import java.io.File;
import java.io.Serializable;

public class CacheManager {
    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile CacheManager cacheManager;
    public ACache mExternalACache;
    public ACache mInternalAcache;

    /**
     * Needs App.getInstance() to be ready, since the internal cache is placed in its files
     * directory.
     */
    private CacheManager() {
        mExternalACache = ACache.get(new File(SystemUtility.getAppCachePath()));
        mInternalAcache = ACache.get(App.getInstance().getFilesDir());
    }

    public static CacheManager getInstance() {
        if (cacheManager == null) {
            synchronized (CacheManager.class) {
                if (cacheManager == null) {
                    cacheManager = new CacheManager();
                }
            }
        }
        return cacheManager;
    }

    public void saveStringExternal(String key, String vaule) {
        mExternalACache.put(key, vaule);
    }

    public void saveStringInternal(String key, String vaule) {
        mInternalAcache.put(key, vaule);
    }


    public void saveSerializableInternal(String key, Serializable serializable) {
        mInternalAcache.put(key, serializable);
    }

    public void saveSerializableExternal(String key, Serializable serializable) {
        mExternalACache.put(key, serializable);
    }

    /**
     * Returns the stored value as Object; the caller must cast it to the type it saved under that
     * key.
     */
    public Object getSerializableInternal(String key) {
        return mInternalAcache.getAsObject(key);
    }

    public Object getSerializableEx(String key) {
        return mExternalACache.getAsObject(key);
    }

    public void romoveSerializableInternal(String key) {
        mInternalAcache.remove(key);
    }
}
