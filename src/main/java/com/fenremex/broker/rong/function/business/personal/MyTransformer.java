/*
 * Scales ViewPager pages by their distance from the center, never below MIN_SCALE.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks pages as they move away from the center, down to MIN_SCALE.
 */

public class MyTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {

            // For example, position 0.3 gives 0.7. Position 0.5 gives 0.5, which is clamped up to
            // 0.6.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
