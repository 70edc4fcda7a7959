/*
 * Shows pull-to-refresh progress as a single line of text driven by the PtrUIHandler callbacks of
 * a PtrFrameLayout. Reset and prepare show the pull text, and refresh begin and complete show
 * their own texts. While the header is being pulled, position changes switch the text between pull
 * and release.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: a line of text telling to pull, to release (once pulled past the refresh
 * offset), that it is refreshing, and that it is done. Add it to a PtrFrameLayout with
 * setHeaderView and addPtrUIHandler.
 */
public class CustomPtrHeader extends FrameLayout implements PtrUIHandler {

    private final TextView tvState;

    public CustomPtrHeader(Context context) {
        this(context, null);
    }

    public CustomPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels for the padding above and below the text; for example, density
        // 2 gives 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tvState.setPadding(0, pad, 0, pad);
        addView(tvState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tvState.setText(R.string.widget_ptr_pull);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tvState.setText(R.string.widget_ptr_pull);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tvState.setText(R.string.widget_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        tvState.setText(R.string.widget_ptr_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Only in the prepare state, before a refresh has started, does the position decide the
        // text. Later states keep the text set by their callbacks.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // The header must be strictly past the refresh offset; exactly at the offset it still
            // shows the pull text.
            boolean past = indicator.getCurrentPosY() > frame.getOffsetToRefresh();
            tvState.setText(past ? R.string.widget_ptr_release : R.string.widget_ptr_pull);
        }
    }
}
