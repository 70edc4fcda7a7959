/*
 * Draws a percentage bar from a value that setProgress clamps to 0..100 and then redraws.
 * onMeasure sizes the height from the label's text size. onDraw splits the padded width between an
 * orange done line, the "n%" label and a grey remaining line.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar (0 to 100) with the percentage written at the end of the done part:
 * done bar, "n%", then the remaining bar.
 */
public class NumberProgressBar extends View {

    /**
     * Starts at 0; setProgress keeps it within 0..100, so onDraw never scales by an out-of-range
     * value.
     */
    private int progress;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and text sizes are given in dp and scaled by the screen density here, e.g. 2dp
        // becomes 6px at density 3.
        float dp = getResources().getDisplayMetrics().density;
        mBarPaint.setStrokeWidth(2 * dp);
        mTextPaint.setTextSize(10 * dp);
        mTextPaint.setColor(Color.parseColor("#FF8A00"));
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one and a half text sizes plus vertical padding, e.g. a 30px text size with no
        // padding asks for 45px; resolveSize lets an exact or smaller parent limit win.
        int h = (int) (mTextPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = mTextPaint.measureText(text);
        float gap = mTextPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        // The done line's range leaves out the label and a gap on each side of it, so at 100 the
        // label ends at the right padding. Example: 300px usable, 30px label, 10px gap, 50% gives
        // reachedEnd = left + 260 * 0.5 = left + 130.
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / 100f;

        mBarPaint.setColor(Color.parseColor("#FF8A00"));
        // At 0% reachedEnd equals left, so no done line is drawn.
        if (reachedEnd > left) {
            canvas.drawLine(left, y, reachedEnd, y, mBarPaint);
        }
        // Moving the baseline down by half of (descent + ascent) centres the glyphs on the bar
        // line.
        canvas.drawText(text, reachedEnd + gap, y - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = reachedEnd + textWidth + 2 * gap;
        mBarPaint.setColor(Color.parseColor("#CCCCCC"));
        // At 100% unreachedStart lands on right, so the grey line is skipped.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, y, right, y, mBarPaint);
        }
    }
}
