package com.fenremex.broker.rong.testutil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.net.HttpUtils;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.SystemUtility;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.Server;

/**
 * Runs the backend stand-in (stubs/server) on a free loopback port, points the app at it (broker.server) and
 * puts its data back to the seed before each test, which starts with no user stored in the app. {@code @Rule public StubServerRule backend = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {
    private static Server server;

    @Override
    protected void before() throws Throwable {
        if (server == null) {
            server = Server.start(0);
        }
        server.reset();
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
        resetClickGuards();
        UserAccountManager.getInstance().doLogoutAndClearUserInfoCache();
    }

    @Override
    protected void after() {
        resetClickGuards();
    }

    /**
     * SystemUtility.isFastClick keeps its last click time across tests while each test's clock starts again, and
     * ButterKnife's debounce stays off when a test ends before the main looper turned it back on: both are reset,
     * so a test's first tap is never taken for a double tap.
     */
    private static void resetClickGuards() {
        try {
            Field last = SystemUtility.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The running server: its store, codes (lastCode) and url. */
    public Server server() {
        return server;
    }

    /** The seeded user with this mobile gets a session for this device and is stored as the app stores a login; the server's row. */
    public JSONObject signIn(String mobile) {
        JSONObject user = server.store().find("users", "mobile", mobile);
        server.login(user, ParamsUtil.getDeviceId());
        UserInfo info = new UserInfo();
        info.code = "SUCCESS";
        info.setData(JSON.parseObject(server.userView(user).toJSONString(), UserInfo.Data.class));
        UserAccountManager.getInstance().doSaveLoginInfo(info);
        return user;
    }
}
