/*
 * Exercises the agent's pretrial screens against the stub backend: filling and submitting the
 * apply form, following a pretrial through reply and affirmation, browsing customers and their
 * pretrials, and the refusal paths. Screens are opened the way the app opens them. A screen's
 * startAct is called on a bare host activity, and the activity is built from the intent
 * Robolectric recorded; applyScreen and detailScreen wrap this. Results are checked in the stub
 * server's store, in toasts and in dialogs. Two tests swap in their own route handler and restore
 * the registered pretrial routes in a finally block.
 */
package com.fenremex.broker.rong.function.business.pretrial;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TraySelectFileEvent;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialApplyAct;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialCustomerListActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialListActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryActivity;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialSummaryAdapter;
import com.fenremex.broker.rong.function.business.pretrial.fragment.PretrialSummaryFragment;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.PretrialSummary;
import com.fenremex.broker.rong.testutil.Screens;
import com.fenremex.broker.rong.testutil.StubServerRule;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import stubserver.routes.PretrialRoutes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.fragments;
import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.pause;
import static com.fenremex.broker.rong.function.business.pretrial.PretrialTestSupport.rows;
import static com.fenremex.broker.rong.testutil.Wait.settle;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's side: applying, following a pretrial, customers and their pretrials. */
@RunWith(RobolectricTestRunner.class)
public class PretrialAgentTest {
    /**
     * ID number of the saved customer loaded in the apply test. The form counts as filled once
     * this number appears in the ID field.
     */
    private static final String WANG = "110105199204153316";

    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void applyForASavedCustomerWithTheProductsManager() {
        backend.signIn(AGENT);
        PretrialApplyAct act = applyScreen();

        // load a saved customer: the pick list opens for a result, the form is filled from the server
        act.findViewById(R.id.btn_load_customer).performClick();
        // The load button starts the pick list for a result. The same recorded intent is used to
        // build the list and to deliver its result back.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        PretrialCustomerListActivity list = Robolectric.buildActivity(PretrialCustomerListActivity.class, pick).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The stub data holds two saved customers for this agent.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        clickRow(rv, "王小明");
        // Clicking a row ends the pick list with a result instead of opening another screen.
        assertTrue(list.isFinishing());
        // Robolectric does not route activity results by itself, so the list's result code and
        // intent are handed to the apply screen by hand.
        shadowOf(act).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The form is filled from the server asynchronously, so the test waits on the ID field
        // before reading the name.
        waitFor(() -> WANG.equals(((EditText) act.findViewById(R.id.et_card_num)).getText().toString()));
        assertEquals("王小明", ((EditText) act.findViewById(R.id.et_name)).getText().toString());

        ((EditText) act.findViewById(R.id.et_loan_amount)).setText("20");
        ((CheckBox) act.findViewById(R.id.check_agree)).setChecked(true);
        ((CheckBox) act.findViewById(R.id.agree_withhold)).setChecked(true);
        pause();
        act.findViewById(R.id.btn_submit).performClick();
        // The form finishes only when the server accepts the submission.
        waitFor(act::isFinishing);

        // On success the form opens the new pretrial's detail, passing its number as the
        // pretrialNo extra.
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(PretrialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The stored row is found by that number, so the checks below read what the server saved,
        // not the screen.
        JSONObject pre = backend.server().store().find("pretrials", "pretrialNo", detail.getStringExtra("pretrialNo"));
        assertEquals(WANG, pre.getString("idCardNo"));
        // The amount is stored as the number typed, so 20 becomes 20.0.
        assertEquals(20.0, pre.getDoubleValue("loanAmount"), 0.001);
        assertEquals("c41e8b7d2a6f4e3b9d0c5a1f7e2b8c6d", pre.getString("channelUid"));
        assertEquals("5000及以上", ((JSONObject) ((List<?>) pre.get("texts")).get(1)).getString("textOptValue"));
    }

    @Test
    public void passedPretrialShowsTheReplyAndTheAgentAffirmsTheLoan() {
        backend.signIn(AGENT);
        PretrialDetailActivity act = detailScreen("P1530000000002");
        // A passed pretrial shows the manager's opinion; the test waits on its text because the
        // detail loads asynchronously.
        waitFor(() -> "资质良好，可贷25万".equals(text(act, R.id.text_pretrial_reply_opinion)));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ctv_btn_in_reply_affirm).getVisibility());

        act.findViewById(R.id.ctv_btn_in_reply_affirm).performClick();
        // Affirming asks for confirmation first, and tv_ensure goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        // The affirm request completes asynchronously, so the test polls the stored status. The
        // order checked next is found by the orderNo the pretrial then carries.
        waitFor(() -> backend.server().store().find("pretrials", "pretrialNo", "P1530000000002").getIntValue("status") == 3);
        JSONObject pre = backend.server().store().find("pretrials", "pretrialNo", "P1530000000002");
        assertNotNull(backend.server().store().find("orders", "orderNo", pre.get("orderNo")));
        // The success toast arrives after the store changes, so the test waits for it.
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // the reloaded detail of the affirmed pretrial offers its order, no longer 撤销预审 or 催办
        waitFor(() -> act.findViewById(R.id.ctv_btn_in_reply_check_order).isShown());
        assertFalse(act.findViewById(R.id.ctv_btn_in_reply_repeal_pretrial).isShown());
        assertFalse(act.findViewById(R.id.ctv_btn_in_pending_repeal_pretrial).isShown());
        assertFalse(act.findViewById(R.id.ctv_btn_in_pending_urge).isShown());
    }

    @Test
    public void myCustomersAndOneCustomersPretrials() {
        backend.signIn(AGENT);
        // A bare host activity only records the intent that startAct issues.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PretrialCustomerListActivity.startAct(host);   // as Mine "my customers" opens it
        // The list is started normally, not for a result, so clicking a row here opens the
        // customer's summary instead of returning a result as in the apply flow.
        PretrialCustomerListActivity list = Robolectric.buildActivity(PretrialCustomerListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        clickRow(rv, "王小明");

        Intent summary = shadowOf(list).getNextStartedActivity();
        PretrialSummaryActivity act = Robolectric.buildActivity(PretrialSummaryActivity.class, summary).setup().get();
        assertEquals("王小明", text(act, R.id.title));
        // The first summary fragment is the all-pretrials page, whose valid list holds the
        // customer's two pretrials.
        PretrialSummaryFragment all = fragments(act, PretrialSummaryFragment.class).get(0);
        RecyclerView valid = all.getView().findViewById(R.id.rv_valid);
        waitFor(() -> valid.getAdapter().getItemCount() == 2);
        List<String> shown = rows(valid);
        assertTrue(shown.get(0).contains("安家金服-生意贷"));   // newest first
        assertTrue(shown.get(1).contains("招远银行-薪金贷"));
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        // Tab titles append a count in parentheses: the in-approval tab shows 2, and the submitted
        // tab shows no count here.
        assertEquals("审批中(2)", tabs.getTabAt(1).getText().toString());
        assertEquals("已进件", tabs.getTabAt(2).getText().toString());
    }

    /** A form without the ID number is not sent; urging a waiting pretrial works once, then the server says wait. */
    @Test
    public void agentRules_missingIdAndUrgingTwice() {
        backend.signIn(AGENT);
        PretrialApplyAct apply = applyScreen();
        // The row count is taken before submitting, to show afterwards that the refused form added
        // nothing.
        int pretrials = backend.server().store().table("pretrials").size();
        ((EditText) apply.findViewById(R.id.et_name)).setText("赵六");
        ((CheckBox) apply.findViewById(R.id.check_agree)).setChecked(true);
        ((CheckBox) apply.findViewById(R.id.agree_withhold)).setChecked(true);
        pause();
        apply.findViewById(R.id.btn_submit).performClick();
        // The toast is read right after the click, with no wait, so the missing ID is caught
        // before any request is sent.
        assertEquals("请输入贷款人身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(pretrials, backend.server().store().table("pretrials").size());

        PretrialDetailActivity act = detailScreen("P1530000000001");
        // The urge button shows only for a pretrial still waiting, once its detail has loaded.
        waitFor(() -> act.findViewById(R.id.ctv_btn_in_pending_urge).isShown());
        pause();
        act.findViewById(R.id.ctv_btn_in_pending_urge).performClick();
        // The first urge opens a dialog whose ensure button offers a transfer to a human agent.
        // The test polls until the dialog and that label are present, because the reply is
        // asynchronous.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure) != null
                && "转人工客服".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure)).getText().toString()));
        // The server counted exactly one urge.
        assertEquals(1, backend.server().store().find("pretrials", "pretrialNo", "P1530000000001").getIntValue("urges"));
        // The dialog is dismissed so that the second click's outcome shows as a toast rather than
        // on top of this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        pause();
        act.findViewById(R.id.ctv_btn_in_pending_urge).performClick();
        // The server refuses a second urge with the try-later message, and the count stays at 1.
        waitFor(() -> "您已催过单了，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.server().store().find("pretrials", "pretrialNo", "P1530000000001").getIntValue("urges"));
    }

    /** A submission the server refuses and an upload that fails both close the wait dialog, the upload with a message; nothing is sent. */
    @Test
    public void refusedSubmissionAndFailedUploadCloseTheWaitDialog() {
        backend.signIn(AGENT);
        PretrialApplyAct act = applyScreen();
        // The row count is taken so the end of the test can show that neither attempt stored a
        // pretrial.
        int pretrials = backend.server().store().table("pretrials").size();
        ((EditText) act.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) act.findViewById(R.id.et_card_num)).setText("11010519920415331");   // a digit short
        ArrayList<View> income = new ArrayList<>();
        // The income options live in a recycler. layOut is applied first so that its option views
        // exist to be found by text, and the first match is clicked.
        Screens.layOut(act.findViewById(R.id.text_recycler_view)).findViewsWithText(income, "5000以下", View.FIND_VIEWS_WITH_TEXT);
        income.get(0).performClick();
        ((CheckBox) act.findViewById(R.id.check_agree)).setChecked(true);
        ((CheckBox) act.findViewById(R.id.agree_withhold)).setChecked(true);
        pause();
        act.findViewById(R.id.btn_submit).performClick();
        // The server refuses the short ID, and the only sign checked is that the wait dialog
        // closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // a file picked from the tray that is gone by the time the form is sent
        ((EditText) act.findViewById(R.id.et_card_num)).setText(WANG);
        // Posting a tray-selected file event on the default EventBus gives the form a path under
        // the cache dir that was never created, so the upload fails before anything is sent.
        TraySelectFileEvent picked = new TraySelectFileEvent();
        picked.setFilePath(new File(act.getCacheDir(), "gone.pdf").getPath());
        EventBus.getDefault().post(picked);
        pause();
        act.findViewById(R.id.btn_submit).performClick();
        // The failed upload both shows the re-upload toast and closes the wait dialog.
        waitFor(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The table size is unchanged, so neither failed attempt created a pretrial.
        assertEquals(pretrials, backend.server().store().table("pretrials").size());
    }

    /** A form sent without product info is still built from what the caller passed. */
    @Test
    public void formWithoutProductInfoStillOpens() {
        backend.signIn(AGENT);
        // This route now answers with an empty object, so the form gets no product info from the
        // server. The wait inside applyScreen still passes because the product name shown comes
        // from the caller's arguments.
        backend.server().post(Server.P + "loan/product/pretrial/v/getPretrials", r -> new JSONObject());
        try {
            applyScreen();
        } finally {
            // Restoring in finally keeps the empty handler from outliving this test, even when
            // opening the form throws.
            PretrialRoutes.register(backend.server());
        }
    }

    /** A summary row without a manager, bound over one that showed a manager, shows no name. */
    @Test
    public void recycledSummaryRowWithoutManagerShowsNoName() {
        // No sign-in is needed, because the adapter is driven directly with hand-built items.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<PretrialSummary> items = new ArrayList<>();
        // Gson builds a summary whose channel has only a name. The empty JSON used below has no
        // channel at all.
        items.add(new Gson().fromJson("{\"channel\": {\"name\": \"李强\"}}", PretrialSummary.class));
        RecyclerView.Adapter adapter = new PretrialSummaryAdapter(host, items);
        // The holder is created on a detached FrameLayout and then rebound in place, which is what
        // recycling does to a row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(host), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        TextView name = row.itemView.findViewById(R.id.tv_cm_name);
        assertEquals("李强", name.getText().toString());
        items.set(0, new Gson().fromJson("{}", PretrialSummary.class));
        adapter.bindViewHolder(row, 0);
        // Rebinding the same holder must clear the old name to empty text rather than keep it.
        assertEquals("", name.getText().toString());
    }

    /** Replies that come back after the pretrial list is closed touch none of its (empty) tabs. */
    @Test
    public void closingThePretrialListDropsItsLateReplies() {
        backend.signIn(AGENT);
        // The handler sleeps 500 ms before returning an empty page, so the replies land after the
        // activity is gone.
        backend.server().post(Server.P + "loan/pretrial/v/getMinePretrials", r -> {
            Thread.sleep(500);
            return r.page(new ArrayList<>());
        });
        try {
            // The activity is taken through pause, stop and destroy right after setup, while its
            // list requests are still pending.
            Robolectric.buildActivity(PretrialListActivity.class).setup().pause().stop().destroy();
            // Gives the delayed replies time to arrive after the destroy.
            settle(3000);
        } finally {
            // Restores the normal pretrial routes even if the lifecycle run throws.
            PretrialRoutes.register(backend.server());
        }
        // a reply reaching a closed tab fails there and is reported as 网络请求遇到了未知错误~
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the manager list from the stub user whose mobile is the support MANAGER and opens the
     * form with it through startAct. It returns only once the product text shows the name passed
     * in, which marks the form as set up.
     */
    private PretrialApplyAct applyScreen() {
        // as ProductDetailAct463's "apply" opens it: the product, its amount and period, its one manager
        JSONObject manager = new JSONObject();
        JSONObject managerUser = backend.server().store().find("users", "mobile", PretrialTestSupport.MANAGER);
        manager.put("name", managerUser.get("trueName"));
        manager.put("mobile", managerUser.get("mobile"));
        manager.put("easeMobUserName", managerUser.get("easeMobUserName"));
        ArrayList<ChannelManager> managers = new ArrayList<>();
        // The object is serialised and parsed back into a ChannelManager, so the bean is filled by
        // fastjson's field mapping from the three keys.
        managers.add(JSON.parseObject(manager.toJSONString(), ChannelManager.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PretrialApplyAct.startAct(host, 101, null, null, "薪金贷", 10, "12", managers);
        PretrialApplyAct act = Robolectric.buildActivity(PretrialApplyAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> text(act, R.id.text_product).contains("薪金贷"));
        return act;
    }

    /**
     * Opens a pretrial's detail as the app does: startAct on a host activity, then the activity is
     * built from the recorded intent.
     */
    private PretrialDetailActivity detailScreen(String pretrialNo) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PretrialDetailActivity.startAct(host, pretrialNo);
        return Robolectric.buildActivity(PretrialDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks the first row whose text contains the given text. The index from rows is used as a
     * child index, so the two must line up, which holds only for rows currently laid out.
     */
    private static void clickRow(RecyclerView rv, String text) {
        List<String> shown = rows(rv);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        // Fails with the full list of shown texts when no row matches.
        throw new AssertionError(text + " not in " + shown);
    }

    /**
     * Reads a TextView's text as a plain string.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
