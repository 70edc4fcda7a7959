/*
 * Draws a drawable through its own Matrix, first fitted and centered at scale 1, and lets touch
 * gestures change that matrix. A ScaleGestureDetector drives pinch zoom and a GestureDetector
 * handles drag, double tap and single tap. Each gesture goes through zoomBy or a translation, then
 * fixTranslation repositions the image before setImageMatrix applies the result. A new drawable or
 * a size change resets everything through fitCenter.
 */
package com.fenremex.broker.rong.function.business.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片先居中适应控件，双指缩放（1～4 倍），放大后可拖动，双击在 1 倍与 2 倍间切换，单击触发点击
 */
public class ZoomImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /** 相对适应控件时的缩放 */
    private float mScale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed, or ImageView ignores the matrix given to setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drag works only when zoomed in; at scale 1 the image already fits, yet the
                // scroll still returns true.
                if (mScale > MIN_SCALE) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: from 1 the target is 2, so zoomBy gets 2/1; from 3 the target is 1, so
                // it gets 1/3 and the image returns to the fitted size.
                float target = mScale > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE;
                zoomBy(target / mScale, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** 缩放倍数（1 为适应控件） */
    public float getScale() {
        return mScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // 放大时自己处理拖动，不让外层（如 ViewPager）拦截
            getParent().requestDisallowInterceptTouchEvent(mScale > MIN_SCALE);
        }
        return true;
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // mScale is reset even when no drawable or size is known yet, so a later call with real
        // sizes recomputes the fit from scratch.
        mScale = 1f;
        mMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            mMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the resulting scale to 1..4 and adjusts the factor to match, e.g. at 3 a factor
        // of 2 gives target 4 and an applied factor of 4/3.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
        factor = target / mScale;
        mScale = target;
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(mMatrix);
    }

    /** 图片比控件小的方向居中，比控件大的方向不留空白 */
    private void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the current matrix to get where the image is drawn
        // now.
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            // Example: a 1000 px wide view with a 600 px image at left 100 gives dx = 200 - 100 =
            // 100, which centers it at left 200.
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // Only changes the matrix; each caller applies it with setImageMatrix afterwards.
        mMatrix.postTranslate(dx, dy);
    }
}
