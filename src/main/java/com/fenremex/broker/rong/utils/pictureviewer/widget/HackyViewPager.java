/*
 * ViewPager whose touch interception turns an IllegalArgumentException into a plain false.
 */
package com.fenremex.broker.rong.utils.pictureviewer.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放大的图片里做多指手势时，ViewPager 可能因触点下标失效抛出 IllegalArgumentException，这里吞掉该异常
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means the pager does not intercept this event, so the event stays with the
            // child view, such as the zoomed photo.
            return false;
        }
    }
}
