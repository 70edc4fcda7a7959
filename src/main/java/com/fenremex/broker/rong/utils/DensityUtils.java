/*
 * Converts dp to pixels using the system display density.
 */
package com.fenremex.broker.rong.utils;

import android.content.res.Resources;

/**
 * dp 与 px 换算（按系统屏幕密度）
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 28px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
