/*
 * Static holder for app version data. Version code and name come from BuildConfig and are valid at
 * any time, but the PackageInfo is cached only after init has run.
 */
package com.fenremex.broker.rong.function.addition;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenremex.broker.rong.BuildConfig;

/**
 * 应用属性：版本号、版本名（编译时写入，不依赖 init）与包信息（init 后可用，由启动页经 App.initAppProperty 调用）
 */
public class AppProperty {

    private static PackageInfo packageInfo;

    public static void init(Context context) {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name must always resolve, so a lookup failure becomes an
            // unchecked error instead of being swallowed.
            throw new IllegalStateException(e);
        }
    }

    /** init 之前为 null */
    public static PackageInfo getPackageInfo() {
        return packageInfo;
    }

    /** 版本号（versionCode），接口参数 version 用它 */
    public static int getVersion() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
