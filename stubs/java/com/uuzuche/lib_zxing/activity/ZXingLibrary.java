// Stand-in for lib_zxing's ZXingLibrary: the screen metrics it records are read by nobody here.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
