/*
 * Turns raw image bytes into a Bitmap, returning null early for null or empty input.
 */
package com.fenremex.broker.rong.function.external.baiduocr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 相机数据解码
 */
public class BitmapUtil {

    /**
     * 按 sampleSize 缩小解码（2 即宽高各为一半）；数据不是图片时返回 null
     */
    public static Bitmap decodeByteToBitmap(byte[] data, int sampleSize) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes like 2.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
