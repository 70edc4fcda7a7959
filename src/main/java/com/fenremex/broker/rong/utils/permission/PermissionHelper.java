/*
 * Opens the given package's details page in system settings, where denied permissions can be
 * turned on by hand.
 */
package com.fenremex.broker.rong.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限相关的系统界面
 */
public class PermissionHelper {

    /**
     * 打开应用的系统设置页（用于手动打开被永久拒绝的权限）
     */
    public static void openApplicationSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
