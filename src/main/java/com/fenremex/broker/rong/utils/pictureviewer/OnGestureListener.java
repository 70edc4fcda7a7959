/*
 * Receives recognized gestures: drag deltas, fling start point and velocity, and pinch scale with
 * its focus point.
 */
package com.fenremex.broker.rong.utils.pictureviewer;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
