/*
 * Checks the agent's invitation features against the stub server: the gold-agent campaign page
 * with its award and sign-up record, and the invite poster pager with the invited list. Each test
 * first inserts one user row linked to the signed-in agent, so each screen has exactly one invitee
 * to show. It then opens the first screen, clicks through to the second by starting the intent the
 * first one launched, and reads the single list row.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.personal.activity.ElectGoldAgentActivity;
import com.fenremex.broker.rong.function.business.personal.activity.ElectRewardEarnActivity;
import com.fenremex.broker.rong.function.business.personal.activity.InviteListAct;
import com.fenremex.broker.rong.function.business.personal.activity.QrCodeInviteAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.intent;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.next;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.rows;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.text;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.waitText;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;

/** The gold agent campaign, inviting agents. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        // Every test starts signed in as the agent, and its uid is used below to link invitees.
        agent = backend.signIn(AGENT);
    }

    /** An agent who registered with 张敏's invitation code. */
    private void invitee(String name) {
        JSONObject invitee = new JSONObject();
        invitee.put("mobile", "13900000009");
        invitee.put("trueName", name);
        // Linking through inviterUid is what makes this row count as the agent's invitee on the
        // screens tested here.
        invitee.put("inviterUid", agent.get("uid"));
        invitee.put("createTimeStr", "2026-12-01 10:00:00");
        // Every invitee gets the same mobile, so each test calls this helper only once.
        backend.server().store().insert("users", "id", invitee);
    }

    @Test
    public void goldAgentCampaignShowsTheAwardAndWhoSignedUp() {
        invitee("陈晓");
        ElectGoldAgentActivity elect = start(ElectGoldAgentActivity.class, intent(ElectGoldAgentActivity.class));
        // With one invitee the earned amount reads 50.0. waitText polls until the asynchronous
        // load fills it in.
        waitText(elect, R.id.tv_amount_earn, "50.0");

        elect.findViewById(R.id.cl_earn).performClick();
        ElectRewardEarnActivity earn = start(ElectRewardEarnActivity.class, next(elect));
        // Expects exactly one sign-up record and takes its row view.
        View row = rows(earn, R.id.rv_elect_record, 1).getChildAt(0);
        // The campaign list masks the name after its first character: a two-character name shows
        // its first character followed by two asterisks.
        assertEquals("陈**", text(row, R.id.tv_nickname));
    }

    @Test
    public void invitePostersThenTheInvitedList() {
        invitee("陈晓");
        QrCodeInviteAct invite = start(QrCodeInviteAct.class, intent(QrCodeInviteAct.class));
        ViewPager pager = (ViewPager) invite.findViewById(R.id.view_pager);
        // The pager gets its adapter only once the poster data has loaded, and two posters are
        // expected.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        invite.findViewById(R.id.btn_invite_list).performClick();
        InviteListAct list = start(InviteListAct.class, next(invite));
        View row = rows(list, R.id.rv_invite_list, 1).getChildAt(0);
        // Unlike the campaign record, the invited list shows the full name.
        assertEquals("陈晓", text(row, R.id.tv_name));
    }

}
