package com.fenremex.broker.rong.function.business.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.common.issue.activity.AddIssueActivity;
import com.fenremex.broker.rong.function.business.common.issue.activity.IssueListActivity;
import com.fenremex.broker.rong.function.business.product.activity.ComplainChannelManagerActivity;
import com.fenremex.broker.rong.function.business.product.activity.SelectAgencyActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.AgencyHistoryManager;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.AgencyHistory;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.clickRow;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.host;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.logIn;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.next;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.start;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products: J12 filter, J14 detail, J15 Q&A, J17 channel managers and complaints (agent 张敏, region 340). */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        agent = logIn(backend.server(), AGENT);
    }

    private static RecyclerView list(Activity act, int id) {
        return (RecyclerView) act.findViewById(id);
    }

    @Test
    public void j12_chooseAnAgencyToFilterByAndItIsKeptAsHistory() {
        Activity host = host();
        SelectAgencyActivity.startActForResult(host, 2, 7);
        SelectAgencyActivity select = start(SelectAgencyActivity.class, next(host));
        RecyclerView agencies = list(select, R.id.rv_agency);
        waitFor(() -> agencies.getAdapter().getItemCount() > 0);
        clickRow(agencies, "鼎盛典当");

        assertTrue(select.isFinishing());
        LoanAgency chosen = shadowOf(select).getResultIntent().getParcelableExtra("loanAgency");
        assertEquals(2, chosen.getAgencyId());
        List<AgencyHistory> history = AgencyHistoryManager.getAll(AGENT, 2);
        assertEquals(1, history.size());
        assertEquals("鼎盛典当", history.get(0).getAgencyName());
    }

    @Test
    public void j15_askAQuestionOnAProductAndSeeItListed() {
        Activity host = host();
        IssueListActivity.startAct(host, "招远银行", 101);
        IssueListActivity issues = start(IssueListActivity.class, next(host));
        waitFor(() -> list(issues, R.id.recycler_view).getAdapter().getItemCount() == 2);

        issues.findViewById(R.id.iv_add_issue).performClick();
        Intent ask = next(issues);
        AddIssueActivity add = start(AddIssueActivity.class, ask);
        ((EditText) add.findViewById(R.id.et_question)).setText("征信有两次逾期还能申请吗？");
        add.findViewById(R.id.btn_commit).performClick();

        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        List<JSONObject> rows = backend.server().store().where("issues", "productId", 101);
        assertEquals(3, rows.size());
        assertEquals("征信有两次逾期还能申请吗？", rows.get(2).getString("title"));
        assertEquals(agent.get("uid"), rows.get(2).get("uid"));
    }

    @Test
    public void j17_complainAboutAChannelManager() {
        Activity host = host();
        ComplainChannelManagerActivity.startAct(host, "manager2");
        ComplainChannelManagerActivity complain = start(ComplainChannelManagerActivity.class, next(host));
        RecyclerView reasons = list(complain, R.id.rv_complain_list);
        waitFor(() -> reasons.getAdapter().getItemCount() == 3);
        clickRow(reasons, "服务态度差");
        complain.findViewById(R.id.btn_ensure_complain).performClick();

        waitFor(complain::isFinishing);
        JSONObject row = backend.server().store().find("complaints", "uid", agent.get("uid"));
        assertEquals("服务态度差", row.getString("title"));
        assertEquals("manager2", row.getString("easeMobAccount"));
    }

    @Test
    public void harmlessMistakesAreCaughtBeforeAnyCall() {
        Activity host = host();
        AddIssueActivity.startActForResult(host, 1, "招远银行", 101);
        AddIssueActivity add = start(AddIssueActivity.class, next(host));
        ((EditText) add.findViewById(R.id.et_question)).setText("   ");
        add.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        ComplainChannelManagerActivity.startAct(host, "manager2");
        ComplainChannelManagerActivity complain = start(ComplainChannelManagerActivity.class, next(host));
        waitFor(() -> list(complain, R.id.rv_complain_list).getAdapter().getItemCount() == 3);
        complain.findViewById(R.id.btn_ensure_complain).performClick();
        assertEquals("请选择投诉内容", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server().store().table("complaints").isEmpty());
        assertEquals(2, backend.server().store().where("issues", "productId", 101).size());
    }
}
