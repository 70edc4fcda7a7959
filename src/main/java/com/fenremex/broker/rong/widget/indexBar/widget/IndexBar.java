/*
 * Draws a fixed column of 27 index labels and maps touches to them. onDraw and onTouchEvent divide
 * the padded height into the same equal slots, so touching a label's slot picks that label.
 * mPressedIndex holds the last slot reported, so the listener hears about each new slot once, and
 * it is reset when the gesture ends.
 */
package com.fenremex.broker.rong.widget.indexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side bar of index letters A to Z and #, one equal slot each from top to bottom. Touching or
 * sliding over it reports each newly touched letter; lifting the finger ends the pick.
 */
public class IndexBar extends View {

    public interface OnIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexPressedListener mListener;
    /**
     * -1 means no slot has been reported in the current gesture.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the 11sp labels follow the user's font size setting.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexPressedListener(OnIndexPressedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
        // Half of descent plus ascent; subtracting it below centres each label vertically in its
        // slot.
        float textCenter = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < INDEX.length; i++) {
            canvas.drawText(INDEX[i], getWidth() / 2f, getPaddingTop() + slot * (i + 0.5f) - textCenter, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for down claims the gesture, so the moves and the final up arrive here
        // too.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
                // Example: 540px between paddings gives 20px slots, and a touch 65px below the top
                // padding maps to slot 3, "D".
                int index = (int) ((event.getY() - getPaddingTop()) / slot);
                // Clamping keeps a finger slid past either end on "A" or "#".
                index = Math.max(0, Math.min(INDEX.length - 1, index));
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    if (mListener != null) {
                        mListener.onIndexPressed(index, INDEX[index]);
                    }
                }
                return true;
            // Every other action, including up and cancel, ends the pick and clears the remembered
            // slot.
            default:
                mPressedIndex = -1;
                if (mListener != null) {
                    mListener.onMotionEventEnd();
                }
                return true;
        }
    }
}
