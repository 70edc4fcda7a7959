// Stand-in for bm PhotoView: an ImageView that zooms with two fingers once enabled, and animates back before running an action.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private ScaleGestureDetector zoom;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on pinch-zoom, between 1x and 3x. */
    public void enable() {
        zoom = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(3f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoom != null) zoom.onTouchEvent(event);
        return super.onTouchEvent(event) || zoom != null;
    }

    /** Animates back to the unzoomed image (no Info carries a place here), then runs the action. */
    public void animaTo(Info info, Runnable completeCallback) {
        animate().scaleX(1f).scaleY(1f).setDuration(200).withEndAction(completeCallback);
    }
}
