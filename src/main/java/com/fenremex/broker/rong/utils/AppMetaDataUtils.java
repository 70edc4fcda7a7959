package com.fenremex.broker.rong.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/***
 * Description:AndroidManifest里metaData内容读取工具类
 *
 */
public class AppMetaDataUtils {

    /**
     * 获取应用的meta-data
     *
     * @param context 上下文
     * @return Bundle对象metaData
     * @throws PackageManager.NameNotFoundException 获取文件出错的异常
     */
    public static Bundle getMeta(@NonNull Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package lookup fails. Callers going through get()
        // receive null instead.
        String packageName = context.getPackageName();
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        // metaData is null when the application declares no meta-data.
        return ai.metaData;
    }

    /**
     * 获取meta-data中指定metaKey的Object值
     *
     * @param context 上下文
     * @param metaKey 数据键
     * @return 返回相应的数据
     */
    public static Object get(@NonNull Context context, @NonNull String metaKey) {
        // A null context or an empty key returns null before PackageManager is touched.
        if (context == null || TextUtils.isEmpty(metaKey)) {
            return null;
        }
        Object result = null;
        try {
            Bundle metaData = getMeta(context);
            // A key that is not present yields null.
            result = metaData.get(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取meta-data中指定metaKey的String值
     *
     * @param context 上下文
     * @param metaKey 数据键
     * @return 返回相应的数据
     */
    public static String getString(@NonNull Context context, @NonNull String metaKey) {
        // These typed getters cast and do not convert, so the requested type must match how the
        // manifest value is stored. For example, a numeric value read as String throws
        // ClassCastException. Missing keys return null.
        return (String) get(context, metaKey);
    }

    /**
     * 获取meta-data中指定metaKey的Integer值
     *
     * @param context 上下文
     * @param metaKey 数据键
     * @return 返回相应的数据
     */
    public static Integer getInt(@NonNull Context context, @NonNull String metaKey) {
        return (Integer) get(context, metaKey);
    }

    /**
     * 获取meta-data中指定metaKey的Long值
     *
     * @param context 上下文
     * @param metaKey 数据键
     * @return 返回相应的数据
     */
    public static Long getLong(@NonNull Context context, @NonNull String metaKey) {
        return (Long) get(context, metaKey);
    }

    /**
     * 获取meta-data中指定metaKey的Double值
     *
     * @param context 上下文
     * @param metaKey 数据健
     * @return 返回相应的数据
     */
    public static Double getDouble(@NonNull Context context, @NonNull String metaKey) {
        return (Double) get(context, metaKey);
    }

    public static Float getFloat(@NonNull Context context, @NonNull String metaKey) {
        return (Float) get(context, metaKey);
    }
}
