/*
 * Contract for turning touch MotionEvents into OnGestureListener callbacks: onTouchEvent consumes
 * each event, isScaling reports an ongoing scale, and setOnGestureListener picks the receiver.
 */
package com.fenremex.broker.rong.utils.pictureviewer.detector;

import android.view.MotionEvent;

import com.fenremex.broker.rong.utils.pictureviewer.OnGestureListener;

/**
 * 手势识别接口
 * touchEvent>>OnGestureListener
 * only for pictureviewer
 *
 */
public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
