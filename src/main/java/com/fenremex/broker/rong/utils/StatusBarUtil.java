/*
 * Changes the status bar of an Activity's window. setColor paints a solid color darkened by a
 * black overlay. The transparent and translucent variants let the layout extend under the bar and
 * can push one view down by the bar height, while the light and dark modes toggle dark icons.
 * Color changes need API 21 and icon shading API 23; on API 19 and 20 the translucent variants
 * fall back to the window translucent flag, and below that they do nothing.
 */
package com.fenremex.broker.rong.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、透明与图标深浅（5.0 以下不改颜色，6.0 以下不改图标深浅）
 */
public class StatusBarUtil {

    /** 半透明状态栏默认的黑色遮罩透明度 */
    private static final int DEFAULT_TRANSLUCENT_ALPHA = 112;

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色
     * @param alpha 叠加在颜色上的黑色遮罩透明度，0 为原色，255 为纯黑
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A status bar color only shows when the translucent flag is off and the window draws
            // system bar backgrounds itself, so both flags are set before the color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(calculateColor(color, alpha));
        }
    }

    /**
     * 可右滑返回的界面设置状态栏颜色（内容随页面滑动，状态栏颜色不变）
     */
    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /**
     * 状态栏全透明，内容延伸到状态栏下；needOffsetView 不为 null 时下移一个状态栏高度
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentStatus(activity, Color.TRANSPARENT, needOffsetView);
    }

    /**
     * 状态栏半透明（黑色遮罩），内容延伸到状态栏下；needOffsetView 不为 null 时下移一个状态栏高度
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentStatus(activity, Color.argb(DEFAULT_TRANSLUCENT_ALPHA, 0, 0, 0), needOffsetView);
    }

    /**
     * 状态栏图标、文字为深色（用于浅色状态栏）
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * 状态栏图标、文字为浅色（用于深色状态栏）
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read and only the light-status-bar bit is changed, so other
            // system UI flags set elsewhere survive.
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private static void setTranslucentStatus(Activity activity, int statusColor, View needOffsetView) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content draw under the bar and LAYOUT_STABLE keeps the insets
            // steady; flags already set are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            return;
        }
        // The bar height is added to the view's current top margin, so calling this twice on the
        // same view shifts it by two bar heights. Views without margin layout params are left
        // alone.
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The bar height comes from the system dimen resource; if it isn't found, the id is 0
            // and no offset is added.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            lp.topMargin += id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * Scales each channel by 1 - alpha/255 and rounds. For rgb(200, 100, 50) with alpha 112 the
     * factor is about 0.5608, giving rgb(112, 56, 28). The input color's own alpha is dropped and
     * the result is opaque.
     */
    private static int calculateColor(int color, int alpha) {
        float brightness = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * brightness + 0.5);
        int green = (int) (Color.green(color) * brightness + 0.5);
        int blue = (int) (Color.blue(color) * brightness + 0.5);
        return Color.rgb(red, green, blue);
    }
}
