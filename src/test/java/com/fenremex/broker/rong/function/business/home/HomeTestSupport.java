package com.fenremex.broker.rong.function.business.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Login and user gestures the home screen's tests share. */
public class HomeTestSupport {
    public static final String AGENT = "13800000001", MANAGER = "13800000002";

    /** Logs the seeded user in on the server (this device) and stores the login as the app does, city 深圳 (340). */
    public static JSONObject login(StubServerRule backend, String mobile) {
        JSONObject user = backend.signIn(mobile);
        SpManager.getInstance().saveLocationCityInformation("深圳", "340");
        return user;
    }

    /** The activity the given one started last (consumed). */
    public static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits until the given activity starts its next one, and sets that one up as the given type. */
    public static <T extends Activity> T openedFrom(Activity a, Class<T> type) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The view of the activity's fragment of the given class. */
    public static View fragmentView(Activity a, Class<?> type) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the index-th option of the option picker on screen and confirms it. */
    public static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class);
        int old = wheel.getValue();
        wheel.setValue(index);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(wheel, old, index);
        clickText(d.getWindow().getDecorView(), "确定");
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A tap: ButterKnife's click listeners take one click per frame, so the looper runs before and after. */
    public static void click(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing text, or its nearest ancestor that listens for clicks. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
            return false;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps an option of the dialog on screen. */
    public static void chooseInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!clickText(d.getWindow().getDecorView(), text)) throw new AssertionError("no option " + text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
