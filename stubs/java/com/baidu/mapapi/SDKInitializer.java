// Stand-in for the Baidu Map SDK initializer: the stand-in map needs no native library or key, so nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
