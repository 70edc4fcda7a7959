/*
 * Reserves mHeight pixels below every row through getItemOffsets and fills that space in onDraw
 * with a rectangle in the paint colour. The setters only change fields, which take effect on the
 * next layout or draw.
 */
package com.fenremex.broker.rong.widget.indexBar.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line under every row of a RecyclerView, inset by the left and right margins. Sizes in
 * pixels (height 1 by default), colour ARGB (light grey by default).
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * The same height reserves the space and sizes the line, so the line fills the gap exactly.
     */
    private int mHeight = 1;
    private int mMarginLeft;
    private int mMarginRight;

    public SimpleDividerDecoration() {
        mPaint.setColor(0xFFE6E6E6);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal bounds are the same for every row: list padding plus margins, e.g. width
        // 1080, no padding and margins of 32 give 32..1048.
        float left = parent.getPaddingLeft() + mMarginLeft;
        float right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Starting at each row's bottom puts the line in the space getItemOffsets reserved.
            float top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
