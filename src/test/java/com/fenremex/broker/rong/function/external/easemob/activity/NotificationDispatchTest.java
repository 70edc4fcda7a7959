/*
 * Checks where tapping a pushed notification leads. Each case posts an extra notification through
 * ZPNotificationManager, takes the content Intent of the last notification from the shadow
 * NotificationManager, and builds NotificationActivity with that Intent. It then reads which
 * screen was started or which dialog is shown. The logged-in user is set by saving the stub
 * server's user view as login info, before each test and again when a test switches user.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.addition.ZPNotificationManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tapping a notification opens the screen its action names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDispatchTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Before
    public void agentLoggedIn() {
        // Every test starts as the seeded agent. The account is saved as the app's login would
        // save it, with no IM login.
        login("13800000001");
    }

    private void login(String mobile) {
        UserInfo info = new UserInfo();
        // The server's user view goes through JSON text, so it parses into UserInfo.Data the same
        // way a response body would.
        info.setData(JSON.parseObject(backend.server().userView(
                backend.server().store().find("users", "mobile", mobile)).toJSONString(), UserInfo.Data.class));
        UserAccountManager.getInstance().doSaveLoginInfo(info);
    }

    /** Posts the notification as the app does and taps it: the screen NotificationActivity opens next. */
    private Intent tap(String ext) {
        NotificationActivity act = open(ext).get();
        // The activity is expected to finish right after dispatching, so the started Intent is
        // read from its shadow.
        assertTrue(act.isFinishing());
        return shadowOf(act).getNextStartedActivity();
    }

    /** Posts the notification as the app does and opens NotificationActivity as its tap does. */
    private ActivityController<NotificationActivity> open(String ext) {
        ZPNotificationManager.getInstance().sendExtraNotification("您有一条新消息", ext);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // The last posted notification is the one just sent. The Intent saved in its PendingIntent
        // is what a tap would deliver.
        Intent tapped = shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent();
        return Robolectric.buildActivity(NotificationActivity.class, tapped).setup();
    }

    @Test
    public void orderNotificationOpensTheOrder() {
        Intent next = tap("{\"action\":\"orderDetail\",\"data\":{\"orderNo\":\"D20231101001\",\"orderType\":1}}");
        assertEquals(OrderDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("D20231101001", next.getStringExtra("orderNo"));
        assertEquals(1, next.getIntExtra("orderType", 0));
        // The default passed here is true, so the assertion holds only if the extra is present and
        // set to false for this agent.
        assertFalse(next.getBooleanExtra("isManager", true));
    }

    @Test
    public void dispatchRules_messageCenterTab_missingDataGoesHome_reviewerShell() {
        Intent msg = tap("{\"action\":\"messageCenter\"}");
        assertEquals(MainActivity.class.getName(), msg.getComponent().getClassName());
        // messageCenter opens the home screen with flag 2, while the pretrialDetail case below has
        // no data and falls back to flag 0.
        assertEquals(2, msg.getIntExtra("flag", -1));

        Intent noData = tap("{\"action\":\"pretrialDetail\"}");
        assertEquals(MainActivity.class.getName(), noData.getComponent().getClassName());
        assertEquals(0, noData.getIntExtra("flag", -1));

        // After switching to user 13800000009, orderDetail opens FakeMainActivity even though it
        // has no data.
        login("13800000009");
        assertEquals(FakeMainActivity.class.getName(), tap("{\"action\":\"orderDetail\"}").getComponent().getClassName());
    }

    /** A non-VIP's levelUpPage push shows the VIP prompt; the screen stays open under it and closes once it is gone. */
    @Test
    public void levelUpPageKeepsTheVipPromptOpenForANonVip() {
        assertFalse(RoleHelper.isVip());
        ActivityController<NotificationActivity> controller = open("{\"action\":\"levelUpPage\"}");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(controller.get().isFinishing());

        prompt.findViewById(R.id.tv_cancel).performClick();
        // Window focus returning after the prompt is dismissed is what makes the activity finish.
        controller.windowFocusChanged(true);
        assertTrue(controller.get().isFinishing());
    }
}
