package com.fenremex.broker.rong.function.business.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenremex.broker.rong.utils.SystemUtility;

import org.robolectric.Robolectric;

import java.time.Duration;

import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the product, smart-match, web and tray tests. */
public class ProductTestSupport {
    public static final String AGENT = "13800000001";

    /** Lays the list out on a phone-sized area and clicks the first row that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        tap(row(list, text));
    }

    public static void longClickRow(RecyclerView list, String text) {
        row(list, text).performLongClick();
    }

    /** The row of the list that shows the text (the list laid out first). */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Lays the list out and taps the view inside it that shows the text (an option in a row, say). */
    public static void tapText(RecyclerView list, String text) {
        View row = row(list, text);
        tap(find(row, text));
    }

    /** The view (the root or a descendant) that is a TextView showing exactly the text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view or one of its children is a TextView showing exactly the text. */
    public static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /**
     * A tap as a user makes it, a second after the last one: ButterKnife's debouncing listener turns itself on again
     * through the main looper, and SystemUtility.isFastClick reads the (paused) clock.
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain screen to open others from (the static starters that need an Activity). */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next Activity the given one starts (waiting for background work). */
    public static Intent next(Activity from) {
        Intent[] box = new Intent[1];
        waitFor(() -> (box[0] = shadowOf(from).getNextStartedActivity()) != null);
        return box[0];
    }
}
