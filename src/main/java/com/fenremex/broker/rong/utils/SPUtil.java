/*
 * Wraps the app's private "share_data" preferences file. put picks the typed setter from the
 * value's runtime class, and get picks the typed getter from the default's class, so a key must be
 * read with a default of the same type it was written with. Values of other types, such as Double,
 * are stored and read back as their String.valueOf text.
 */
package com.fenremex.broker.rong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenremex.broker.rong.App;

/**
 * SharedPreferences 存取：put 按值的类型存；get 按默认值的类型取，没有时返回默认值
 */
public class SPUtil {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes asynchronously through apply(). A null value falls to the last branch and is saved as
     * the text "null".
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, e.g. 2.5d, is passed as "2.5", and the result comes back as a String,
        // not a Double. A null default yields null when the key is absent.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
