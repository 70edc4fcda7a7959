/*
 * Attaches a GestureDetector to a view's touch listener so a double tap calls back with that view.
 */
package com.fenremex.broker.rong.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * View 的手势
 */
public class GestureUtil {

    public interface OnDoubleClickListener {
        void onDoubleClick(View view);
    }

    /**
     * 双击 view 时回调（如双击标题栏回到列表顶部）
     */
    public static void doubleClick(final View view, final OnDoubleClickListener listener) {
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here lets the detector keep receiving the gesture; without it a
                // double tap would not be detected.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onDoubleClick(view);
                return true;
            }
        });
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }
}
