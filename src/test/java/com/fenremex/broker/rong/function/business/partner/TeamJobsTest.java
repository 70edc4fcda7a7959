/*
 * Signs in as the partner and exercises the team screens against the stub backend. These are the
 * overview reached from the Mine tab, a member's detail with its alias editor, the seven-day
 * report, and the team's order and pretrial lists. Screens are built through the app's start
 * methods via launch, next and start. The alias editor is started for a result, so the test
 * carries that result back into the member's detail by hand. Server-side effects are checked by
 * reading the stub's teamMarks store.
 */
package com.fenremex.broker.rong.function.business.partner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.partner.activity.MemberAliasAct;
import com.fenremex.broker.rong.function.business.partner.activity.MemberDetailAct;
import com.fenremex.broker.rong.function.business.partner.activity.MyTeamAct;
import com.fenremex.broker.rong.function.business.partner.activity.TeamOrderAct465;
import com.fenremex.broker.rong.function.business.partner.activity.TeamOrderDetailAct465;
import com.fenremex.broker.rong.function.business.partner.activity.TeamReportActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.TeamPretrialDetailAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.mineTab;
import static com.fenremex.broker.rong.function.business.order.OrderTestSupport.*;
import static com.fenremex.broker.rong.testutil.Screens.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The partner's team screens, as the partner 王磊 (team: 赵云, 孙丽 direct; 周杰 indirect). */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    /**
     * A fresh backend for each test, so an alias saved in one test does not show up in another.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    /** The Mine tab's partner grade opens the overview, which counts the members and the lent amount of the team. */
    @Test
    public void teamOverview() {
        backend.signIn(PARTNER);
        // MainActivity is started from an Intent carrying the flag extra 3; mineTab then finds the
        // Mine page's view.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", 3));
        View mine = mineTab(main);
        assertEquals("金牌合伙人", text(mine, R.id.tv_partner_grade));
        click(mine.findViewById(R.id.tv_partner_grade));
        // Clicking the grade must start the team overview, which next() builds from the captured
        // Intent.
        MyTeamAct act = next(main, MyTeamAct.class);
        // Waits for the member count because the overview loads it from the server after opening.
        waitFor(() -> "3".equals(text(act, R.id.text_total_member_count)));
        assertEquals("VIP会员 1人", text(act, R.id.tv_gold_agent_count));
        assertEquals("75.00万", text(act, R.id.text_total_lend_amount_value));
    }

    /** The partner renames a member from the member's detail; an empty alias is refused on the screen. */
    @Test
    public void memberDetailAlias() {
        backend.signIn(PARTNER);
        // The detail is opened by the member's mobile number rather than by an id.
        MemberDetailAct detail = launch(MemberDetailAct.class, c -> MemberDetailAct.startByMobile(c, "13800000011"));
        waitFor(() -> "小赵".equals(text(detail, R.id.tv_member_alias)));
        click(detail, R.id.btn_edit_alias);
        // The alias editor is started for a result, so its Intent is taken from the for-result
        // queue; the plain queue would not hold it.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MemberAliasAct.class.getName(), started.intent.getComponent().getClassName());
        MemberAliasAct alias = start(MemberAliasAct.class, started.intent);
        // Saving an empty alias is refused on the screen at once, so the toast is checked without
        // waiting.
        click(alias, R.id.btn_save);
        assertEquals("请输入备注名", ShadowToast.getTextOfLatestToast());
        ((EditText) alias.findViewById(R.id.et_alias)).setText("赵队长");
        click(alias, R.id.btn_save);
        waitFor(alias::isFinishing);
        // Robolectric does not route results between activities built separately, so the editor's
        // result Intent is handed to the detail by hand.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(alias).getResultIntent());
        // Runs whatever the result handler posted before the alias text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("赵队长", text(detail, R.id.tv_member_alias));
        // The new alias must also be stored on the server, keyed by the member's uid.
        assertEquals("赵队长", backend.server().store().find("teamMarks", "memberUid", "a1b2c3d4e5f60718293a4b5c6d7e8f11").getString("markName"));
    }

    /** The report of the last 7 days counts the direct members who joined in them. */
    @Test
    public void teamReport() {
        backend.signIn(PARTNER);
        TeamReportActivity act = launch(TeamReportActivity.class, TeamReportActivity::startAct);
        // Only one direct member joined in the window, so the new-member count is 1.
        waitFor(() -> "1".equals(text(act, R.id.tv_new_member)));   // 孙丽, 3 days ago
    }

    /** Team orders of the direct members, an indirect member's order, and a member's pretrial. */
    @Test
    public void teamOrders() {
        backend.signIn(PARTNER);
        TeamOrderAct465 orders = launch(TeamOrderAct465.class, TeamOrderAct465::startAct);
        View root = orders.getWindow().getDecorView();
        // The list counts the direct members' entries only; the indirect member's order does not
        // appear among the three rows.
        waitFor(() -> rows(root, R.id.rv_team_order) == 3);   // 赵云's two pretrials, 孙丽's one

        // An order from the indirect member is opened directly by number, since it is not in the
        // list above.
        TeamOrderDetailAct465 detail = launch(TeamOrderDetailAct465.class, c -> TeamOrderDetailAct465.startAct(c, "D910003", 8));
        waitFor(() -> "周杰".equals(text(detail, R.id.tv_agent_name)));
        assertEquals("非直属", text(detail, R.id.tv_order_detail_agent_directly));
        assertFalse(detail.findViewById(R.id.btn_chat).isShown());   // only a direct member is contacted from here

        // The pretrial is opened by its number; its status decides which of the two views below
        // shows.
        TeamPretrialDetailAct pretrial = launch(TeamPretrialDetailAct.class, c -> TeamPretrialDetailAct.startAct(c, "P910002"));
        waitFor(() -> text(pretrial, R.id.text_pretrial_customer_name).contains("钱多"));
        assertTrue(pretrial.findViewById(R.id.text_pretrial_reply_opinion).isShown());   // passed: the reply, not the waiting steps
        assertFalse(pretrial.findViewById(R.id.tv_status_pending_tip).isShown());
    }
}
