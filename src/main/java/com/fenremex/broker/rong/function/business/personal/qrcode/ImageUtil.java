/*
 * Turns a gallery Uri into a file path through FileUtils.getPath, returning null for a null Uri
 * without calling it.
 */
package com.fenremex.broker.rong.function.business.personal.qrcode;

import android.content.Context;
import android.net.Uri;

import com.fenremex.broker.rong.utils.FileUtils;

/**
 * 相册选图返回的 Uri 转为文件路径（二维码图片识别用）
 */
public class ImageUtil {

    public static String getImageAbsolutePath(Context context, Uri uri) {
        return uri == null ? null : FileUtils.getPath(context, uri);
    }
}
