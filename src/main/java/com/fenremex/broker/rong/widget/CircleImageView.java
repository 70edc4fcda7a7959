package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView whose image is clipped to a circle (avatars): the corners are rounded by half the
 * shorter side, so a square view shows a full circle.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A radius of half the shorter side turns the rounded rectangle into a circle. */
    @Override
    protected float getCornerRadius(int width, int height) {
        return Math.min(width, height) / 2f;
    }
}
