/*
 * Static helpers that read system state through the application context from App.getInstance():
 * display metrics, the status bar height resource, the cache directory and the active network.
 * isFastClick keeps one timestamp shared by every caller to reject taps that come too soon.
 */
package com.fenremex.broker.rong.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.fenremex.broker.rong.App;

import java.io.File;

/**
 * 系统相关：屏幕尺寸、状态栏高度、dp 换算、缓存目录、网络状态、防连点
 */
public class SystemUtility {

    /** 两次点击间隔小于它算连点 */
    private static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating, so positive values round to the nearest pixel: 17 dp at
        // density 2.625 is 44.625, giving 45.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Context context = App.getInstance();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 应用缓存目录（外部缓存优先，没有则内部缓存），以 / 结尾
     */
    public static String getAppCachePath() {
        Context context = App.getInstance();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The trailing separator lets a file name be appended directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 距上次点击不到 500 毫秒返回 true（这次点击应忽略）
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The timestamp is updated even when a tap is rejected, so taps every 400 ms keep being
        // rejected after the first one. The very first call returns false.
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    private static DisplayMetrics metrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }
}
