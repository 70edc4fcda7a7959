// Stand-in for SmartRefreshLayout 1.0.x: holds one content view; a pull down at the top refreshes, a pull up at the end (or scrolling to it) loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private int state = IDLE;
    private long stateStart;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore, loadmoreSet, loadmoreFinished, overScrollDrag, wasAtEnd;
    private final int slop, trigger;
    private float downY, offset;
    private int dragging; // 1 pulling down, -1 pulling up, 0 not dragging

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        if (!loadmoreSet) enableLoadmore = true;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadmoreListener(listener);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        loadmoreSet = true;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        overScrollDrag = enable;
        return this;
    }

    /** Bouncing back is what a released drag always does here. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        // The argument is ignored, so a released drag always springs back; in the library, passing
        // false turns that rebound off.
        return this;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean autoRefresh() {
        return autoRefresh(400);
    }

    public boolean autoRefresh(int delayed) {
        if (state != IDLE || !enableRefresh) return false;
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (state == IDLE && enableRefresh) startRefresh();
            }
        };
        if (delayed > 0) postDelayed(start, delayed);
        else start.run();
        return true;
    }

    /** Keeps the refresh on screen for at least one second after it began. */
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh((int) Math.max(0, 1000 - (SystemClock.uptimeMillis() - stateStart)));
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        return finish(REFRESHING, delayed);
    }

    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore((int) Math.max(0, 1000 - (SystemClock.uptimeMillis() - stateStart)));
    }

    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finish(LOADING, delayed);
    }

    private SmartRefreshLayout finish(final int which, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == which) {
                    state = IDLE;
                    settle(0);
                }
            }
        };
        if (delayed > 0) postDelayed(end, delayed);
        else end.run();
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        stateStart = SystemClock.uptimeMillis();
        settle(trigger);
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh(3000);
    }

    private void startLoadmore() {
        state = LOADING;
        stateStart = SystemClock.uptimeMillis();
        settle(-trigger);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        else finishLoadmore(3000);
    }

    private boolean canLoadmore() {
        return state == IDLE && enableLoadmore && !loadmoreFinished;
    }

    /**
     * Only the content view is moved, and the gap it leaves stays empty. The library draws a
     * refresh header or a load-more footer there, and shows a no-more-data footer once
     * setLoadmoreFinished(true) is set.
     */
    private void settle(float to) {
        offset = to;
        View content = getChildAt(0);
        if (content != null) content.animate().translationY(to).setDuration(200);
    }

    /** The view whose scroll position decides whether a pull may start: the first list or scroll view inside the content. */
    private View target() {
        // The first child is always taken as the content. The library also accepts header and
        // footer children declared in the layout.
        View content = getChildAt(0);
        View scroller = scrollable(content);
        return scroller != null ? scroller : content;
    }

    private static View scrollable(View v) {
        if (v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView || v instanceof ScrollingView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = child.getVisibility() == VISIBLE ? scrollable(child) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getChildAt(0);
        if (content == null) return super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragging = 0;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (dragging == 0 && state == IDLE) {
                    View target = target();
                    if (dy > slop && (enableRefresh || overScrollDrag) && !target.canScrollVertically(-1)) dragging = 1;
                    else if (dy < -slop && (canLoadmore() || overScrollDrag) && !target.canScrollVertically(1)) dragging = -1;
                    if (dragging != 0) {
                        downY = e.getY();
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                if (dragging != 0) {
                    offset = dragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    content.setTranslationY(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    boolean pulledDown = dragging > 0;
                    dragging = 0;
                    if (pulledDown && offset >= trigger && enableRefresh) startRefresh();
                    else if (!pulledDown && -offset >= trigger && canLoadmore()) startLoadmore();
                    else settle(0);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** Scrolling the content to its end loads more, as a pull up there would. */
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = target();
            if (target == null) return;
            boolean atEnd = target.canScrollVertically(-1) && !target.canScrollVertically(1);
            if (atEnd && !wasAtEnd && canLoadmore() && isShown()) startLoadmore();
            wasAtEnd = atEnd;
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }
}
