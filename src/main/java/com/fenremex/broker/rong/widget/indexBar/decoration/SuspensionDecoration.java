package com.fenremex.broker.rong.widget.indexBar.decoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * SectionDecoration whose current group header stays pinned at the top of the list while its rows
 * scroll under it; the next group's header pushes it up and out.
 */
public class SuspensionDecoration extends SectionDecoration {

    public SuspensionDecoration(GroupListener listener) {
        super(listener);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View first = parent.getChildAt(0);
        if (first == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(first);
        String name = getGroupName(position);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        float top = parent.getPaddingTop();
        View second = parent.getChildAt(1);
        if (second != null && isFirstInGroup(parent.getChildAdapterPosition(second))) {
            top = Math.min(top, second.getTop() - 2 * mHeight);
        }
        drawHeader(c, parent, top, name);
    }
}
