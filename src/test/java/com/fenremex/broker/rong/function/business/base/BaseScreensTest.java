/*
 * Checks two base behaviours. CountingFragment counts its lazyLoad calls, and add places one in
 * the activity's content, hidden or not. The first test shows and hides two such fragments twice.
 * swipeFromLeftEdge drags from x=1 to 60% of the width inside an IssueListActivity's
 * SwipeBackLayout. It then steps the clock and computeScroll until the screen finishes or 100
 * steps pass.
 */
package com.fenremex.broker.rong.function.business.base;

import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.common.issue.activity.IssueListActivity;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The base screens' rules: lazy loading of tab fragments, and the swipe-back wrapper of SwipeBackActivity screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * On each load it passes always to setIsAlwaysLoad, so the choice between loading once and
     * loading on every show is made from inside lazyLoad.
     */
    public static class CountingFragment extends BaseLazyFragment {
        int loads;
        boolean always;

        @Override
        protected int getLayoutRes() {
            // Any layout will do; the fragment only needs a view.
            return R.layout.dialog_progress;
        }

        @Override
        protected void initVar() {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initEvent() {
        }

        @Override
        protected void lazyLoad() {
            loads++;
            setIsAlwaysLoad(always);
        }
    }

    private CountingFragment add(FragmentActivity activity, boolean always, boolean hidden) {
        CountingFragment fragment = new CountingFragment();
        fragment.always = always;
        android.support.v4.app.FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment);
        if (hidden) {
            tx.hide(fragment);
        }
        // commitNow applies the transaction at once, so the fragment is attached, and hidden if
        // asked, when this returns.
        tx.commitNow();
        return fragment;
    }

    @Test
    public void aTabLoadsWhenFirstShownAndAgainOnlyIfItAsksToAlwaysLoad() {
        FragmentActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CountingFragment once = add(activity, false, true);
        CountingFragment always = add(activity, true, true);
        // A fragment added hidden has not loaded yet.
        assertEquals(0, once.loads);

        // Two show/hide rounds. once loads only on the first show, giving 1; always loads on both
        // shows, giving 2.
        for (int i = 0; i < 2; i++) {
            activity.getSupportFragmentManager().beginTransaction().show(once).show(always).commitNow();
            activity.getSupportFragmentManager().beginTransaction().hide(once).hide(always).commitNow();
        }

        assertEquals(1, once.loads);
        assertEquals(2, always.loads);
    }

    private static boolean swipeFromLeftEdge(IssueListActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // attachToActivity adds the layout last, so the decor view's last child is taken.
        SwipeBackLayout layout = (SwipeBackLayout) decor.getChildAt(decor.getChildCount() - 1);
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // x=1 puts the down at the left edge, where edge tracking captures it.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        // Moves go in 40 px steps up to 60% of the width, with event times rising along with x.
        for (int x = 40; x <= layout.getWidth() * 0.6f; x += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Releasing at 60%, past the 30% close fraction, makes an open screen settle to the right
        // and finish.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, layout.getWidth() * 0.6f, y, 0));
        // Up to 100 steps, each advancing the clock 20 ms, drive the settle. A locked screen never
        // captures, so it uses all 100 steps and returns false.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            layout.computeScroll();
        }
        return activity.isFinishing();
    }

    @Test
    public void aSwipeFromTheLeftEdgeClosesTheScreenUnlessSwipeBackIsOff() {
        IssueListActivity open = Robolectric.buildActivity(IssueListActivity.class).setup().get();
        IssueListActivity locked = Robolectric.buildActivity(IssueListActivity.class).setup().get();
        locked.setSwipeBackEnable(false);

        assertTrue(swipeFromLeftEdge(open));
        assertFalse(swipeFromLeftEdge(locked));
    }
}
