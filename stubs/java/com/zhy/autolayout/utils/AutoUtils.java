// Stand-in for AutoLayout's AutoUtils: the stand-in layouts use dp, so a row needs no scaling to the design width.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
