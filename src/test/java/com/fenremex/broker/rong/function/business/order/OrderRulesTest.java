/*
 * Checks the rules the order screens and the stub backend enforce between them. These cover
 * ratings that are accepted once, step buttons that show only in the right state, confirm buttons
 * enabled only by a complete form, and repeals and signings that the server may refuse. Each test
 * signs in, builds the screen through the app's own start method, and reads the outcome from a
 * toast, from isFinishing or from the stub's store. Loops run the same steps over several orders
 * or users, so each pass depends on the state the previous one left.
 */
package com.fenremex.broker.rong.function.business.order;

import android.widget.RatingBar;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRateActivity;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRepealActivity;
import com.fenremex.broker.rong.function.business.order.activity.ChannelCompleteOrderProgressActivity;
import com.fenremex.broker.rong.function.business.order.activity.ChannelFailOrderCustomProgressActivity;
import com.fenremex.broker.rong.function.business.order.activity.ChannelFailOrderProgressActivity;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import android.view.View;
import android.widget.EditText;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.function.business.order.OrderTestSupport.*;
import static com.fenremex.broker.rong.testutil.Screens.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * The store is fresh for each test, so the loops below start from the same seed.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    /** An order is rated once: a second rating is refused and the first one stays. */
    @Test
    public void orderIsRatedOnce() {
        backend.signIn(AGENT);
        // Round 0 rates with satisfied and must close the screen. Round 1 rates with dissatisfied
        // and must be refused with a toast while the screen stays open.
        for (int round = 0; round < 2; round++) {
            AgentOrderRateActivity act = launch(AgentOrderRateActivity.class, c -> AgentOrderRateActivity.startAct(c, "D900003", 8));
            waitFor(() -> text(act, R.id.tv_customer_name).contains("黄伟"));
            click(act, round == 0 ? R.id.ctv_btn_satisfied : R.id.ctv_btn_dissatisfied);
            ((RatingBar) act.findViewById(R.id.rtb_majors)).setRating(3);
            ((RatingBar) act.findViewById(R.id.rtb_attitudes)).setRating(3);
            click(act, R.id.btn_confirm);
            if (round == 0) {
                waitFor(act::isFinishing);
            } else {
                waitFor(() -> "订单已评价".equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(act.isFinishing());
            }
        }
        // A services value of 0 goes with the satisfied choice (as the rating test in
        // OrderJobsTest shows), so the first rating is the one kept.
        assertEquals(0, backend.server().store().find("orders", "orderNo", "D900003").getJSONObject("evaluation").getIntValue("services"));
    }

    /** The step buttons show only in their state: the manager's open step, not a lent order, never the agent's order in progress. */
    @Test
    public void stepButtonsShowOnlyInTheirState() {
        // Each case lists the user, the order, the code passed to startAct, and whether both step
        // buttons must show. For example, the manager on the first order expects true, and the
        // agent on the same order expects false.
        Object[][] cases = {{MANAGER, "D900001", 7, true}, {MANAGER, "D900003", 8, false}, {AGENT, "D900001", 7, false}};
        for (Object[] c : cases) {
            backend.signIn((String) c[0]);
            // The flag is true exactly when the manager is signed in.
            OrderDetailAct act = launch(OrderDetailAct.class, x -> OrderDetailAct.startAct(x, (String) c[1], (int) c[2], MANAGER.equals(c[0])));
            // A non-empty status means the detail has loaded, so the visibility of the buttons is
            // final.
            waitFor(() -> !text(act, R.id.tv_status).isEmpty());
            // The message names the order and the user, so a failing case can be told apart.
            assertEquals(c[1] + " " + c[0], c[3], act.findViewById(R.id.btn_operation_success).isShown());
            assertEquals(c[1] + " " + c[0], c[3], act.findViewById(R.id.btn_operation_fail).isShown());
        }
    }

    /** An empty form can't be sent: the rating needs the service choice and both ratings, another step's failure a reason. */
    @Test
    public void confirmWaitsForACompleteForm() {
        backend.signIn(AGENT);
        AgentOrderRateActivity rate = launch(AgentOrderRateActivity.class, c -> AgentOrderRateActivity.startAct(c, "D900003", 8));
        // Confirm stays disabled until the service choice and both ratings are set; satisfied plus
        // majors alone is still not enough.
        assertFalse(rate.findViewById(R.id.btn_confirm).isEnabled());
        click(rate, R.id.ctv_btn_satisfied);
        ((RatingBar) rate.findViewById(R.id.rtb_majors)).setRating(5);
        assertFalse(rate.findViewById(R.id.btn_confirm).isEnabled());
        ((RatingBar) rate.findViewById(R.id.rtb_attitudes)).setRating(4);
        assertTrue(rate.findViewById(R.id.btn_confirm).isEnabled());

        // The custom failure screen enables confirm only once a reason has been typed.
        ChannelFailOrderCustomProgressActivity fail = launch(ChannelFailOrderCustomProgressActivity.class,
                c -> ChannelFailOrderCustomProgressActivity.startAct((android.app.Activity) c, "D900001", 7, "面签", 1));
        assertFalse(fail.findViewById(R.id.btn_confirm).isEnabled());
        ((EditText) fail.findViewById(R.id.et_reason)).setText("客户资料不全");
        assertTrue(fail.findViewById(R.id.btn_confirm).isEnabled());
    }

    /** The agent repeals an order in progress: a reason is needed; the order then ends, and a lent one can't be repealed. */
    @Test
    public void repealNeedsAReasonAndEndsOnlyOrdersInProgress() {
        backend.signIn(AGENT);
        // The first order is in progress and must be repealed. The second is lent and must be
        // refused with a toast.
        String[] orders = {"D900001", "D900003"};
        for (String no : orders) {
            // startActForResult takes a fragment, so a blank one is hosted. The start goes through
            // its host activity, which is why next() reads from the host.
            Host host = host(new android.support.v4.app.Fragment());
            AgentOrderRepealActivity.startActForResult(host.getSupportFragmentManager().getFragments().get(0), no, 1);
            AgentOrderRepealActivity act = next(host, AgentOrderRepealActivity.class);
            waitFor(() -> rows(act.getWindow().getDecorView(), R.id.recycler_view) > 0);
            // Only in the first round is confirm tried with no reason chosen, which must raise the
            // reason toast.
            if (no.equals("D900001")) {
                click(act, R.id.stv_btn_confirm);
                assertEquals("请选择撤销理由", ShadowToast.getTextOfLatestToast());
            }
            click(row(act.getWindow().getDecorView(), R.id.recycler_view, 0));   // 客户取消
            click(act, R.id.stv_btn_confirm);
            if (no.equals("D900001")) {
                waitFor(act::isFinishing);
            } else {
                waitFor(() -> "订单已结束".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        // The repealed order ends with state 6 and keeps the chosen reason as its remark; the lent
        // order stays at state 4.
        assertEquals(6, backend.server().store().find("orders", "orderNo", "D900001").getIntValue("state"));
        assertEquals("客户取消", backend.server().store().find("orders", "orderNo", "D900001").getString("progressRemark"));
        assertEquals(4, backend.server().store().find("orders", "orderNo", "D900003").getIntValue("state"));
    }

    /** Signing: no amount is caught on the screen, more than the order asked for is refused by the server. */
    @Test
    public void signAmountIsCheckedAndCapped() {
        backend.signIn(MANAGER);
        OrderDetailAct detail = launch(OrderDetailAct.class, c -> OrderDetailAct.startAct(c, "D900001", 7, true));
        waitFor(() -> "签约成功".equals(text(detail, R.id.btn_operation_success)));
        click(detail, R.id.btn_operation_success);
        ChannelCompleteOrderProgressActivity sign = next(detail, ChannelCompleteOrderProgressActivity.class);

        // An empty amount is caught on the screen with a toast, before anything is sent.
        click(sign, R.id.btn_confirm);
        waitFor(() -> "请输入预计可贷金额".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) sign.findViewById(R.id.et_amount)).setText("12");   // the order asked for 10万
        click(sign, R.id.btn_confirm);
        waitFor(() -> "签约金额不能超过预计金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sign.isFinishing());
        // progressId is still 4, whereas a successful signing moves it to 5, so a refused signing
        // leaves the order where it was.
        assertEquals(4, backend.server().store().find("orders", "orderNo", "D900001").getIntValue("progressId"));
    }

    /** A failed step ends the order; the agent sees the failure with its reason. */
    @Test
    public void failedStepEndsTheOrder() {
        backend.signIn(MANAGER);
        OrderDetailAct detail = launch(OrderDetailAct.class, c -> OrderDetailAct.startAct(c, "D900001", 7, true));
        // The fail button carries the signing-failure label only once the detail has loaded for
        // the manager.
        waitFor(() -> "签约失败".equals(text(detail, R.id.btn_operation_fail)));
        click(detail, R.id.btn_operation_fail);
        ChannelFailOrderProgressActivity fail = next(detail, ChannelFailOrderProgressActivity.class);
        waitFor(() -> rows(fail.getWindow().getDecorView(), R.id.recycler_view) > 0);
        // Picks the first reason in the list; the agent must later see the same reason as the
        // progress remark.
        click(row(fail.getWindow().getDecorView(), R.id.recycler_view, 0));   // 客户未到场
        click(fail, R.id.stv_btn_confirm);
        waitFor(fail::isFinishing);

        // Signs in as the agent again to check the result from the other side.
        backend.signIn(AGENT);
        OrderDetailAct agent = launch(OrderDetailAct.class, c -> OrderDetailAct.startAct(c, "D900001", 7, false));
        waitFor(() -> "订单已失败".equals(text(agent, R.id.tv_status)));
        assertEquals("客户未到场", text(agent, R.id.text_progress_remark));
    }
}
