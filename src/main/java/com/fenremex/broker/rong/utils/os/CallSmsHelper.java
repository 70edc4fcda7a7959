/*
 * Singleton that opens the dialer with a number filled in.
 */
package com.fenremex.broker.rong.utils.os;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class CallSmsHelper {

    private static final CallSmsHelper INSTANCE = new CallSmsHelper();

    public static CallSmsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 打开拨号界面并填好号码（不直接拨出，无需通话权限）
     */
    public void call(Context context, String mobile) {
        // The number is appended to "tel:" as given, without formatting.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // NEW_TASK lets a non-Activity context, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
