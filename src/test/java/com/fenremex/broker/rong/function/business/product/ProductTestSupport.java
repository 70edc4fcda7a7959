package com.fenremex.broker.rong.function.business.product;

import android.app.Activity;
import android.content.Intent;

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
