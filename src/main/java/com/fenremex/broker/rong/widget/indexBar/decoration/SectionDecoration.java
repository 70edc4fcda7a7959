package com.fenremex.broker.rong.widget.indexBar.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws a group header (background band with the group name) above the first row of each group of
 * a RecyclerView. A row starts a group when its name is not empty and differs from the row
 * before's. Sizes are in pixels, colours ARGB.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener mListener;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mHeight;
    private int mPaddingLeft;

    public SectionDecoration(GroupListener listener) {
        mListener = listener;
    }

    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
    }

    public void setBackgroundColor(int color) {
        mBgPaint.setColor(color);
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    protected String getGroupName(int position) {
        return position == RecyclerView.NO_POSITION ? "" : mListener.getGroupName(position);
    }

    protected boolean isFirstInGroup(int position) {
        String name = getGroupName(position);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return position == 0 || !name.equals(getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isFirstInGroup(parent.getChildAdapterPosition(view))) {
            outRect.top = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstInGroup(position)) {
                drawHeader(c, parent, child.getTop() - mHeight, getGroupName(position));
            }
        }
    }

    /** Band from top to top + height across the list, the name vertically centred in it. */
    protected void drawHeader(Canvas c, RecyclerView parent, float top, String name) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mBgPaint);
        float baseline = top + (mHeight - mTextPaint.descent() - mTextPaint.ascent()) / 2;
        c.drawText(name, parent.getPaddingLeft() + mPaddingLeft, baseline, mTextPaint);
    }
}
