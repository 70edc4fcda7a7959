package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Content container that can lay an empty view over its content. The empty view is created on
 * first use, fills the layout on an opaque background and shows a tip with an optional icon.
 */
public class BaseContentLayout extends FrameLayout {

    public enum ViewMode {
        EMPTY
    }

    private TextView mEmptyView;

    public BaseContentLayout(Context context) {
        super(context);
    }

    public BaseContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty(String tips) {
        showEmptyBackground(0, tips);
    }

    /** icon: a drawable resource shown above the tip; 0 for none. */
    public void showEmptyBackground(int icon, String tips) {
        if (mEmptyView == null) {
            mEmptyView = new TextView(getContext());
            mEmptyView.setGravity(Gravity.CENTER);
            mEmptyView.setBackgroundColor(Color.WHITE);
            mEmptyView.setTextColor(Color.parseColor("#999999"));
            mEmptyView.setClickable(true);
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mEmptyView.setText(tips);
        mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        mEmptyView.setVisibility(VISIBLE);
        mEmptyView.bringToFront();
    }

    public void hideView(ViewMode mode) {
        if (mode == ViewMode.EMPTY && mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
    }

    public void showContent() {
        hideView(ViewMode.EMPTY);
    }
}
