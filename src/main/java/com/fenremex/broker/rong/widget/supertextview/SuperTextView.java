package com.fenremex.broker.rong.widget.supertextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn on a shape of its own: a solid fill and a stroke, with a corner radius that
 * applies to each corner whose flag is enabled (all four by default). Used for tags, status labels
 * and red-point badges.
 */
public class SuperTextView extends TextView {

    private float corner;
    private boolean leftTop = true, rightTop = true, rightBottom = true, leftBottom = true;
    private int solid;
    private float strokeWidth;
    private int strokeColor;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCorner(float corner) {
        this.corner = corner;
        invalidate();
    }

    public void setLeftTopCornerEnable(boolean enable) {
        leftTop = enable;
        invalidate();
    }

    public void setRightTopCornerEnable(boolean enable) {
        rightTop = enable;
        invalidate();
    }

    public void setRightBottomCornerEnable(boolean enable) {
        rightBottom = enable;
        invalidate();
    }

    public void setLeftBottomCornerEnable(boolean enable) {
        leftBottom = enable;
        invalidate();
    }

    /** Fill colour (ARGB); 0 draws no fill. */
    public void setSolid(int color) {
        solid = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    /** Stroke colour (ARGB); drawn only with a stroke width above 0. */
    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /** Shows a count, e.g. the unread number on a badge. */
    public void setNumText(int num) {
        setText(String.valueOf(num));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is inset by half its width so it lies fully inside the view.
        float half = strokeWidth / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float r = Math.min(corner, Math.min(mRect.width(), mRect.height()) / 2);
        float lt = leftTop ? r : 0, rt = rightTop ? r : 0, rb = rightBottom ? r : 0, lb = leftBottom ? r : 0;
        mPath.reset();
        mPath.addRoundRect(mRect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        if (solid != 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(solid);
            canvas.drawPath(mPath, mPaint);
        }
        if (strokeWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(strokeColor);
            canvas.drawPath(mPath, mPaint);
        }
        super.onDraw(canvas);
    }
}
