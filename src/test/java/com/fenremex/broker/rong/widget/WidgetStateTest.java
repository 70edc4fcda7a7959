/*
 * Exercises three custom widgets inside bare Robolectric activities. Each test builds its widget,
 * drives it through public calls or raw touches, then reads visibility, text and drawables back.
 * StatusView moves from loading to an error with a retry button, then to hidden. ClearEditText
 * shows its right-hand clear icon only while focused with text. DropDownMenu is built from an
 * empty attribute set and opened by a tab click.
 */
package com.fenremex.broker.rong.widget;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetStateTest {

    /** Loading, then an error whose button retries, then hidden over the content. */
    @Test
    public void statusViewGoesLoadingErrorRetryHidden() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        StatusView statusView = new StatusView(act);
        // A one-element array lets the anonymous listener count clicks.
        final int[] retries = {0};

        statusView.showLoading();
        assertEquals(View.VISIBLE, statusView.findViewById(R.id.pb_status_loading).getVisibility());
        assertEquals(View.GONE, statusView.findViewById(R.id.tv_status_btn).getVisibility());

        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                retries[0]++;
            }
        });
        assertEquals(View.GONE, statusView.findViewById(R.id.pb_status_loading).getVisibility());
        TextView btn = statusView.findViewById(R.id.tv_status_btn);
        // The error was given no message of its own, so the button reads 刷新, the default label.
        assertEquals("刷新", btn.getText().toString());
        btn.performClick();
        assertEquals(1, retries[0]);

        // A null listener leaves the error without a button; btn is still the view found earlier.
        statusView.showError("网络异常", null);
        assertEquals(View.GONE, btn.getVisibility());
        statusView.hide();
        assertEquals(View.GONE, statusView.getVisibility());
    }

    /** The clear icon shows only with focus and text, and a tap on it empties the field. */
    @Test
    public void clearEditTextIconClearsText() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText field = new ClearEditText(act);
        act.setContentView(field);
        field.setText("13800000000");
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the clear icon sits.
        assertNull(field.getCompoundDrawables()[2]);
        field.requestFocus();
        assertTrue(field.getCompoundDrawables()[2] != null);

        // Laying out at 600 px wide gives the tap a place: x falls 2 px inside the right padding
        // edge, where the right compound drawable is drawn.
        field.layout(0, 0, 600, 100);
        float x = 600 - field.getPaddingRight() - 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point make the tap that the field reacts to.
        field.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        field.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
    }

    /** A menu laid out without icon attributes still shows its tabs and opens one. */
    @Test
    public void aDropDownMenuWithoutIconAttributesShowsItsTabsAndOpensOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set, so none of the menu's icon attributes are given.
        DropDownMenu menu = new DropDownMenu(activity, Robolectric.buildAttributeSet().build());
        View popup = new View(activity);
        menu.setDropDownMenu(Arrays.asList("Area", "Price"), Arrays.asList(popup, new View(activity)), new View(activity));
        activity.setContentView(menu);

        // The menu's first child holds the tabs, and each tab's first child is its label.
        ViewGroup tab = (ViewGroup) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        assertEquals("Area", ((TextView) tab.getChildAt(0)).getText().toString());
        tab.performClick();
        assertTrue(menu.isShowing());
        // Opening the tab shows the popup view given for it.
        assertEquals(View.VISIBLE, popup.getVisibility());
    }
}
