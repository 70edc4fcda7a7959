package com.fenremex.broker.rong.function.business.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.bean.UserInfo;

import org.robolectric.Robolectric;

import stubserver.Server;

import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the product, smart-match, web and tray tests. */
public class ProductTestSupport {
    public static final String AGENT = "13800000001";

    /** A session for the seeded user on this device, stored as the app stores a login (the login screens are another part's). */
    public static JSONObject logIn(Server server, String mobile) {
        JSONObject user = server.store().find("users", "mobile", mobile);
        server.login(user, ParamsUtil.getDeviceId());
        JSONObject info = new JSONObject();
        info.put("code", "SUCCESS");
        info.put("data", server.userView(user));
        UserAccountManager.getInstance().doSaveLoginInfo(JSON.parseObject(info.toJSONString(), UserInfo.class));
        return user;
    }

    /** Lays the list out on a phone-sized area and clicks the first row that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether the view or one of its children is a TextView showing exactly the text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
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
