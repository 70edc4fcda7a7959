// Stand-in for FlycoTabLayout's CommonTabLayout: tabs from CustomTabEntity titles, with number badges.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabStrip {
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        List<String> titles = new ArrayList<>();
        // Only the titles are used, and the entities' icons are never shown, unlike the library,
        // which draws them by default.
        for (CustomTabEntity entity : tabEntities) titles.add(entity.getTabTitle());
        setTitles(titles);
    }

    public void showMsg(int position, int num) {
        TextView badge = badge(position);
        if (badge == null) return;
        // The number is written as given, so 0 shows "0" and 120 shows "120". The library draws a
        // plain dot for 0 or less and "99+" above 99.
        badge.setText(String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        TextView badge = badge(position);
        if (badge != null) badge.setVisibility(View.GONE);
    }

    /** Places the badge near the title's top right, moved by leftPadding dp to the right and bottomPadding dp up. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = badge(position);
        if (badge == null) return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
        params.leftMargin = dp(24 + leftPadding);
        params.topMargin = Math.max(0, dp(12 - bottomPadding));
        badge.setLayoutParams(params);
    }
}
