/*
 * Exercises the channel manager's pretrial screens against the stub server: the inbox with its
 * tabs, search and history, opening the inbox from a pushed link, replying and then seeing that
 * reply from the agent's side, the smart-match information page, and the reply screen's refusals.
 * Screens are built from the intents recorded on a host activity by startAct-style calls. Tab
 * contents are read through the PretrialSummaryCMFragment instances and their rv_pretrial lists.
 * Signing in again as the agent partway through a test changes which user the later requests run
 * as.
 */
package com.fenremex.broker.rong.function.business.pretrial;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialHistoryCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialReplyCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.fragment.PretrialSummaryCMFragment;
import com.fenremex.broker.rong.function.business.smart.activity.SmartMatchOptionActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.PretrialDetailInfo;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.MANAGER;
import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.fragments;
import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.pause;
import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.rows;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel manager's side: the pretrial inbox and history, replying to a pretrial. */
@RunWith(RobolectricTestRunner.class)
public class PretrialCMTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void inboxTabsSearchAndHistory() {
        backend.signIn(MANAGER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PretrialSummaryCMActivity.startActAndSwitchTab(host, 5);   // as the deep link opens it
        PretrialSummaryCMActivity act = Robolectric.buildActivity(PretrialSummaryCMActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The fragments come in tab order, so index 0 is the pending tab and index 1 the replied
        // tab.
        List<PretrialSummaryCMFragment> tabs = fragments(act, PretrialSummaryCMFragment.class);
        RecyclerView pending = tabs.get(0).getView().findViewById(R.id.rv_pretrial);
        RecyclerView replied = tabs.get(1).getView().findViewById(R.id.rv_pretrial);
        // Both lists load asynchronously, so the test waits until each has rows.
        waitFor(() -> pending.getAdapter().getItemCount() > 0 && replied.getAdapter().getItemCount() > 0);
        String mine = null;
        // Picks the pending row of the customer's pretrial, whose product and waiting status are
        // checked next.
        for (String row : rows(pending)) if (row.contains("王小明")) mine = row;
        assertTrue(mine.contains("招远银行-薪金贷") && mine.contains("待回复"));
        // a row opens the manager's detail of that pretrial
        pending.getChildAt(rows(pending).indexOf(mine)).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(PretrialDetailCMActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P1530000000001", detail.getStringExtra("pretrialNo"));
        TabLayout tabLayout = act.findViewById(R.id.tab_layout);
        // The pending tab title carries the list's live count in parentheses.
        assertEquals("待回复(" + pending.getAdapter().getItemCount() + ")", tabLayout.getTabAt(0).getText().toString());

        ((EditText) act.findViewById(R.id.et_search)).setText("李华");
        // Typing in the search box filters both tabs: the searched customer has only a refused
        // pretrial, so pending empties and replied holds one row.
        waitFor(() -> pending.getAdapter().getItemCount() == 0 && replied.getAdapter().getItemCount() == 1);
        assertTrue(rows(replied).get(0).contains("预审未通过"));
        // While a search is active, the pending tab title drops its count.
        assertEquals("待回复", tabLayout.getTabAt(0).getText().toString());

        // The action-bar button opens the history screen.
        act.findViewById(R.id.ab_action).performClick();
        Intent history = shadowOf(act).getNextStartedActivity();
        assertEquals(PretrialHistoryCMActivity.class.getName(), history.getComponent().getClassName());
        PretrialHistoryCMActivity hist = Robolectric.buildActivity(PretrialHistoryCMActivity.class, history).setup().get();
        RecyclerView rv = fragments(hist, PretrialSummaryCMFragment.class).get(0).getView().findViewById(R.id.rv_pretrial);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(rows(rv).get(0).contains("李华"));
        // The history holds one row for the searched customer, marked as expired.
        assertTrue(rows(rv).get(0).contains("已过期"));
    }

    /** The link a manager gets once an agent has booked a pretrial opens the inbox on 已预约, which lists it. */
    @Test
    public void processedLinkOpensTheBookedTab() {
        backend.signIn(MANAGER);
        // The payload a manager receives after an agent books: the action plus the manager's
        // mobile, passed to MainActivity as the wechatMLinkExtra extra.
        String ext = "{\"action\":\"channlePretrialProcessed\",\"data\":{\"mobile\":\"" + MANAGER + "\"}}";
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("wechatMLinkExtra", ext)).setup().get();
        Intent inbox = null;
        // MainActivity may start several screens on launch. The loop drains them all and keeps the
        // last intent that targets the inbox.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && PretrialSummaryCMActivity.class.getName().equals(i.getComponent().getClassName())) inbox = i;
        }
        PretrialSummaryCMActivity act = Robolectric.buildActivity(PretrialSummaryCMActivity.class, inbox).setup().get();

        PretrialSummaryCMFragment shown = null;   // the page the user sees
        // The page on screen is the fragment whose user-visible hint is set.
        for (PretrialSummaryCMFragment f : fragments(act, PretrialSummaryCMFragment.class)) if (f.getUserVisibleHint()) shown = f;
        RecyclerView list = shown.getView().findViewById(R.id.rv_pretrial);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        TabLayout tabLayout = act.findViewById(R.id.tab_layout);
        // The selected tab must be the booked tab, with the visible list's row count in its title.
        assertEquals("已预约(" + list.getAdapter().getItemCount() + ")", tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString());
        // Each row is passed as the failure message, so a wrong row is printed when the check
        // fails.
        for (String row : rows(list)) assertTrue(row, row.contains("已预约"));
    }

    @Test
    public void managerPassesAPretrialAndTheAgentsPretrialHoldsTheReply() {
        backend.signIn(MANAGER);
        PretrialReplyCMActivity act = replyScreen("P1530000000001");
        assertTrue(((TextView) act.findViewById(R.id.tv_product_info)).getText().toString().contains("招远银行-薪金贷"));

        // The passed judgement is chosen first, so the amount and opinion typed next form a
        // passing reply.
        act.findViewById(R.id.ctv_judge_passed).performClick();
        pause();
        ((EditText) act.findViewById(R.id.et_loan_amount)).setText("18");
        ((EditText) act.findViewById(R.id.et_opinion)).setText("流水稳定，可贷18万");
        act.findViewById(R.id.ab_action).performClick();
        // The reply screen finishes only once the server accepts the reply.
        waitFor(act::isFinishing);

        // The screen was started for a result and reports RESULT_OK back to the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        JSONObject pre = backend.server().store().find("pretrials", "pretrialNo", "P1530000000001");
        // The store holds status 1, a reply object with the typed amount (18 as 18.0) and the
        // opinion, and channelRead is set to true.
        assertEquals(1, pre.getIntValue("status"));
        assertEquals(18.0, pre.getJSONObject("reply").getDoubleValue("loanAmount"), 0.001);
        assertEquals("流水稳定，可贷18万", pre.getJSONObject("reply").getString("opinion"));
        assertTrue(pre.getBooleanValue("channelRead"));

        // the agent's pretrial now shows the manager's answer
        backend.signIn(PretrialTestSupport.AGENT);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PretrialDetailActivity.startAct(host, "P1530000000001");
        PretrialDetailActivity agentView = Robolectric.buildActivity(PretrialDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView opinion = agentView.findViewById(R.id.text_pretrial_reply_opinion);
        waitFor(() -> "流水稳定，可贷18万".equals(opinion.getText().toString()));
        // A passed pretrial offers the agent the affirm button.
        assertEquals(View.VISIBLE, agentView.findViewById(R.id.ctv_btn_in_reply_affirm).getVisibility());
    }

    /** A pretrial made from a smart match: its match information lists each answer under its step's section. */
    @Test
    public void smartMatchInformationFillsTheBaseAssetAndCreditSections() {
        // Giving the waiting pretrial a match number makes its detail show the smart-match
        // information button, which replyScreen checks is hidden without one.
        backend.server().store().find("pretrials", "pretrialNo", "P1530000000001").put("matchNo", "M1530000000000aa");
        backend.signIn(MANAGER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PretrialDetailCMActivity.startAct(host, "P1530000000001");
        PretrialDetailCMActivity detail = Robolectric.buildActivity(PretrialDetailCMActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously, so the test waits for its pretrial number to appear.
        waitFor(() -> "P1530000000001".equals(((TextView) detail.findViewById(R.id.text_pretrial_no)).getText().toString()));
        detail.findViewById(R.id.btn_pretrial_smart_match_information).performClick();
        SmartMatchOptionActivity options = Robolectric.buildActivity(SmartMatchOptionActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // 基本信息, 职业身份, 资产信息, 名下房产, 信用信息, 征信情况
        android.view.ViewGroup box = options.findViewById(R.id.layout_scroll_view_container);
        // The container's children are the section views in order, so the count checks that no
        // section is missing or repeated.
        assertEquals(6, box.getChildCount());
        assertEquals("名下房产", ((TextView) box.getChildAt(3).findViewById(R.id.prompt_option_name)).getText().toString());
        assertEquals("征信情况", ((TextView) box.getChildAt(5).findViewById(R.id.prompt_option_name)).getText().toString());
    }

    /** What the reply screen checks before sending, and what the server refuses. */
    @Test
    public void replyRules_missingInputAndRepeatedOrForeignReply() {
        backend.signIn(MANAGER);
        PretrialReplyCMActivity act = replyScreen("P1530000000001");

        act.findViewById(R.id.ctv_judge_passed).performClick();
        pause();
        ((EditText) act.findViewById(R.id.et_loan_amount)).setText("");
        act.findViewById(R.id.ab_action).performClick();
        assertEquals("请输入预计可贷金额", ShadowToast.getTextOfLatestToast());

        pause();
        // Switching to denied without picking a reason is refused with its own toast.
        act.findViewById(R.id.ctv_judge_denied).performClick();
        pause();
        act.findViewById(R.id.ab_action).performClick();
        assertEquals("请选择拒绝理由", ShadowToast.getTextOfLatestToast());

        // a pretrial already answered cannot be answered again; another manager's cannot be read
        JSONObject reply = RequestParameter.submitPretrialReply("P1530000000002", 1, 0, "重复", 1);
        assertEquals("该预审单已处理", App.getInstance().getKuaiGeApi().submitPretrialReply(reply).toBlocking().first().msg);
        // Reassigning this pretrial to another channelUid makes the signed-in manager's detail
        // request come back as not found.
        backend.server().store().find("pretrials", "pretrialNo", "P1530000000003").put("channelUid", "someone-else");
        PretrialDetailInfo other = App.getInstance().getKuaiGeApi()
                .getAgentPretrialDetail(RequestParameter.getAgentPretrialDetail("P1530000000003")).toBlocking().first();
        assertEquals("预审单不存在", other.msg);
    }

    /** The manager's pretrial detail as his order list opens it, then its reply button's screen. */
    private PretrialReplyCMActivity replyScreen(String pretrialNo) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PretrialDetailCMActivity.startAct(host, pretrialNo);
        PretrialDetailCMActivity detail = Robolectric.buildActivity(PretrialDetailCMActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView reply = detail.findViewById(R.id.btn_pretrial_reply);
        // The reply button shows with its reply label only once the detail of a waiting pretrial
        // has loaded, so the test waits for both.
        waitFor(() -> reply.getVisibility() == View.VISIBLE && "回复".equals(reply.getText().toString()));
        // a waiting pretrial has no reply yet and was not made by smart match
        assertFalse(detail.findViewById(R.id.text_pretrial_reply_opinion).isShown());
        assertFalse(detail.findViewById(R.id.btn_pretrial_smart_match_information).isShown());
        reply.performClick();
        // The reply screen is started for a result, so its intent comes from the for-result queue
        // rather than the plain one.
        return Robolectric.buildActivity(PretrialReplyCMActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
    }
}
