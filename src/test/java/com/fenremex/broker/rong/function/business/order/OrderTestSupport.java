package com.fenremex.broker.rong.function.business.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import static com.fenremex.broker.rong.testutil.Screens.start;
import static org.robolectric.Shadows.shadowOf;

/** Hosts fragments, starts screens, reads them. */
public class OrderTestSupport {

    public static final String AGENT = "13800000001", MANAGER = "13800000002", PARTNER = "13800000030";

    /** A plain screen holding the fragment, as the app's tab pages hold theirs. */
    public static class Host extends com.fenremex.broker.rong.function.business.base.BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            View root = new android.widget.FrameLayout(this);
            root.setId(android.R.id.content + 1);
            setContentView(root);
        }
    }

    public static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commitNow();
        return host;
    }

    /** The screen the activity started last, built from the Intent it used. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return start(type, intent);
    }

    /** Runs the app's own start method from a plain screen and builds the screen from the Intent it made. */
    public static <T extends Activity> T launch(Class<T> type, java.util.function.Consumer<android.content.Context> starter) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return start(type, intent);
    }

    /** Clicks the view and lets the main thread run what the click posted (ButterKnife accepts one click per frame). */
    public static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
