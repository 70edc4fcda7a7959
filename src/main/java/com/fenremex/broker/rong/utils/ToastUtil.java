/*
 * Shows messages to the user. toast posts a short system toast on the application context and
 * skips empty text. tip builds a styled TextView in a PopupWindow just below an anchor view and
 * schedules its dismissal after TIP_DURATION milliseconds.
 */
package com.fenremex.broker.rong.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;

/**
 * 提示：toast 为普通短提示；tip 在某个 View 下方显示一条横幅，2 秒后消失
 */
public class ToastUtil {

    private static final long TIP_DURATION = 2000;

    public static void toast(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void tip(Activity activity, View anchor, String text) {
        // A popup needs the anchor to be attached to a window that has a token, and a finishing
        // activity can no longer host one, so these cases return silently.
        if (activity == null || activity.isFinishing() || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(activity, R.color.shared_tip_text));
        view.setTextSize(13);
        view.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(8);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.shared_tip_bg));
        // Matches the anchor's width, or the screen width if the anchor hasn't been measured yet.
        final PopupWindow popup = new PopupWindow(view, anchor.getWidth() > 0 ? anchor.getWidth() : SystemUtility.getScreenWidth(),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup may already have been dismissed elsewhere, so dismiss runs only while
                // it is still showing.
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }, TIP_DURATION);
    }
}
