/*
 * Collects the steps the earnings tests repeat. It builds Intents against the application, takes
 * the next started Intent, sets and reads texts by view id, and waits through Wait.waitFor for a
 * text, a toast or a list size. AGENT and MANAGER are the mobile numbers the tests sign in with.
 */
package com.fenremex.broker.rong.function.business.earning;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.main.MineFrg;
import com.fenremex.broker.rong.testutil.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the earnings/personal tests: starting screens, typing. */
public class EarningTestSupport {
    public static final String AGENT = "13800000001", MANAGER = "13800000002";

    public static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The next activity act started (waiting for it), as an Intent. */
    public static Intent next(Activity act) {
        // peek waits without taking the Intent; getNext then takes it, so the next call sees the
        // following start.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    /**
     * Sets the text directly, without key events; TextWatchers on the field still see the change.
     */
    public static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if root holds no view with that id.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    public static void waitText(Activity act, int id, String expected) {
        waitFor(() -> expected.equals(text(act, id)));
    }

    public static void waitToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the list has n items, then lays it out so its rows exist. */
    public static RecyclerView rows(Activity act, int id, int n) {
        RecyclerView rv = (RecyclerView) act.findViewById(id);
        // The count must equal n exactly; a list that grows past n keeps the wait running until it
        // gives up.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return Screens.layOut(rv);
    }

    /** The view of main's Mine tab. */
    public static View mineTab(MainActivity main) {
        // Takes the first MineFrg the fragment manager holds. It returns null when none is added,
        // and also when that fragment has no view yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFrg) return f.getView();
        return null;
    }
}
