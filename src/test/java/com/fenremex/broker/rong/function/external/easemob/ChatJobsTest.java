package com.fenremex.broker.rong.function.external.easemob;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.EaseUI;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.group.GroupDetailActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.OrderShareListActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.easemob.util.SilenceGroupHelper;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static com.fenremex.broker.rong.function.external.easemob.ChatTestSupport.*;
import static com.fenremex.broker.rong.testutil.Screens.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group settings, sharing an order and the chat's profiles, through the app's screens, with the IM stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatJobsTest {

    @Rule
    public StubServerRule backend = new StubServerRule();

    /** The group's settings mute it: the server keeps it shielded and the message centre then treats it as silent. */
    @Test
    public void groupSettingsMuteTheGroup() {
        login(backend, AGENT);
        GroupDetailActivity detail = start(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("group_id", "g1001"));
        View root = detail.getWindow().getDecorView();
        assertEquals("深圳业务群", text(root, R.id.title));
        waitFor(() -> rows(root, R.id.rv_group_member) == 2);
        assertFalse(SilenceGroupHelper.isSilence("g1001"));

        detail.findViewById(R.id.switch_block_group_msg).performClick();
        waitFor(() -> backend.server().store().find("shieldedGroups", "groupId", "g1001") != null);
        waitFor(() -> SilenceGroupHelper.isSilence("g1001"));

        detail.findViewById(R.id.switch_block_group_msg).performClick();
        waitFor(() -> backend.server().store().find("shieldedGroups", "groupId", "g1001") == null);
        waitFor(() -> !SilenceGroupHelper.isSilence("g1001"));
    }

    /** Sharing an order lists the product's channel managers; the one tapped goes back to the chat as its IM name. */
    @Test
    public void shareAnOrderToAManager() {
        login(backend, AGENT);
        Activity act = start(OrderShareListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderShareListActivity.class));
        View root = act.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.rv_ease_user) > 0);
        View first = row(root, R.id.rv_ease_user, 0);
        String name = text(first, R.id.tv_name);
        first.performClick();

        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        JSONObject manager = backend.server().store().find("users", "trueName", name);
        assertTrue(manager.getIntValue("role") >= 2);
        assertEquals(new ArrayList<>(Arrays.asList(manager.getString("easeMobUserName"))),
                shadowOf(act).getResultIntent().getStringArrayListExtra(OrderShareListActivity.EASE_USERNAME_LIST));
    }

    /** 发送给所有合伙人 sends the order to the partners next to me in the team (赵云's inviter 王磊). */
    @Test
    public void shareAnOrderToAllPartners() {
        login(backend, "13800000011");
        Activity act = start(OrderShareListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderShareListActivity.class));
        waitFor(() -> rows(act.getWindow().getDecorView(), R.id.rv_ease_user) > 0);
        assertEquals("发送给所有合伙人", text(act.getWindow().getDecorView(), R.id.tv_share_to_partner));
        act.findViewById(R.id.tv_share_to_partner).performClick();

        assertTrue(act.isFinishing());
        assertEquals(new ArrayList<>(Arrays.asList("partner3")),
                shadowOf(act).getResultIntent().getStringArrayListExtra(OrderShareListActivity.EASE_USERNAME_LIST));
    }

    /** The chat's names and avatars: EaseUI asks the app, which answers from the cache the server fills; unknown = IM name. */
    @Test
    public void rules_profilesComeFromTheCacheTheServerFills() {
        login(backend, AGENT);
        EaseUI.EaseUserProfileProvider profiles = EaseUI.getInstance().getUserProfileProvider();
        assertEquals("manager2", profiles.getUser("manager2").getNickname());

        final boolean[] done = {false};
        UserCacheManager.update("manager2", () -> done[0] = true);
        waitFor(() -> done[0]);
        assertEquals("李强", profiles.getUser("manager2").getNickname());
        assertTrue(UserCacheManager.get("manager2").isChannel());
    }
}
