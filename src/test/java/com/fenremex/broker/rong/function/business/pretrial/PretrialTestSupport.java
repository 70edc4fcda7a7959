package com.fenremex.broker.rong.function.business.pretrial;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenremex.broker.rong.testutil.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reading lists and fragments on screen. */
class PretrialTestSupport {
    static final String AGENT = "13800000001";
    static final String MANAGER = "13800000002";

    /** Lets the fast-click guard and ButterKnife's debounce pass before the next tap. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts of every TextView in each row the list has laid out, one string per row. */
    static List<String> rows(RecyclerView rv) {
        Screens.layOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(texts(rv.getChildAt(i)));
        return out;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> List<T> fragments(FragmentActivity act, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) out.add((T) f);
        return out;
    }
}
