/*
 * Lets a screen be closed by dragging from its left edge. attachToActivity moves the decor view's
 * first child inside this FrameLayout and puts the layout back into the decor view. Touches go to
 * a ViewDragHelper that tracks only the left edge. Its callback keeps the content between 0 and
 * the width, settles it fully in or fully out on release, and finishes the activity when it
 * reaches the width. computeScroll carries each settle, and mEnable gates intercepting, handling
 * and capturing.
 */
package com.fenremex.broker.rong.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包住 Activity 的 DecorView 内容，从左边缘拖动时移动内容，滑出后关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout {

    /** 松手时滑过宽度的这个比例即关闭 */
    private static final float FINISH_FRACTION = 0.3f;

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把 DecorView 的子View移入本布局，再把本布局放回 DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child must leave the decor view before addView, because a view that already has a
        // parent cannot be added to another one.
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        // This layout becomes the decor view's last child.
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnable && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture, the moves and the up, coming here after
        // the down.
        return true;
    }

    @Override
    public void computeScroll() {
        // True while a settle started in onViewReleased is still moving the view; each frame asks
        // for one more until it stops.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a pointer that went down on the left edge captures the view; a drag that begins
            // anywhere else is ignored.
            return mEnable && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // For example, with a width of 1080, a left of -20 becomes 0 and a left of 1200
            // becomes 1080.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The clamp makes the full width the farthest position. isFinishing keeps repeated
            // position callbacks from finishing the activity twice.
            if (left >= getWidth() && !mActivity.isFinishing()) {
                mActivity.finish();
                // Passing 0 and 0 drops the exit animation, since the content has already slid
                // off.
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // FINISH_FRACTION is 0.3. With a width of 1080, a left above 324 settles to 1080 and
            // closes the screen; a left of 324 or less settles back to 0.
            int left = releasedChild.getLeft() > getWidth() * FINISH_FRACTION ? getWidth() : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            // The invalidate starts the computeScroll loop that carries the settle.
            invalidate();
        }
    }
}
