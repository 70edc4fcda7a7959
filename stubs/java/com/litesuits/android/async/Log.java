// Stand-in for litesuits android-lite-async's Log: android.util.Log tagged with the caller's class name.
package com.litesuits.android.async;

public class Log {
    public static int e(Object tag, String msg) {
        String name = tag == null ? "Log" : tag.getClass().getSimpleName();
        return android.util.Log.e(name.isEmpty() ? tag.getClass().getName() : name, String.valueOf(msg));
    }
}
