/*
 * Encodes bytes as one Base64 line; NO_WRAP suppresses the line breaks the default mode inserts.
 */
package com.fenremex.broker.rong.function.external.baiduocr.util;

import android.util.Base64;

/**
 * 图片的Base64编码（百度OCR要求不换行）
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
