/*
 * Formats the current time as a compact timestamp string.
 */
package com.fenremex.broker.rong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当前时间，如 "20240131_235959"，用作照片文件名
     */
    public static String getCurrentTime() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
