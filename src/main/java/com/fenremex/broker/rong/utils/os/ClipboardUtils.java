/*
 * Copies text to the system clipboard as a plain-text clip with a null label, replacing the
 * current clip.
 */
package com.fenremex.broker.rong.utils.os;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    /** 把文字复制到剪贴板 */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
