// Stand-in for MagicWindow's mLink API: a deep-link router calling the callback registered for a link's key with its parameters.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MLinkAPI {
    private static final Map<String, MLinkCallback> CALLBACKS = new ConcurrentHashMap<>();
    private static volatile MLinkCallback defaultCallback;

    private final Context context;

    MLinkAPI(Context context) {
        this.context = context;
    }

    /** There is no deferred (install-time) link offline. */
    public void deferredRouter() {
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    public void register(String key, MLinkCallback callback) {
        CALLBACKS.put(key, callback);
    }

    /**
     * The link's key is its last path segment (e.g. scheme://host/ZPAgentKey?toer=x); an unknown or missing key goes
     * to the default callback. The callback gets the query parameters.
     */
    public void router(Context context, Uri uri) {
        String key = uri.isHierarchical() ? uri.getLastPathSegment() : null;
        MLinkCallback callback = key == null ? null : CALLBACKS.get(key);
        if (callback == null) {
            callback = defaultCallback;
        }
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(params, uri, context);
    }

    /** No app-store deferred link exists offline: always reports onFailed, on the main thread. */
    public void checkYYB(final YYBCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(context));
    }
}
