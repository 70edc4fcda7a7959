package com.fenremex.broker.rong.function.business.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRateActivity;
import com.fenremex.broker.rong.function.business.order.activity.ChannelFailOrderProgressActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenremex.broker.rong.function.business.order.OrderTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;

/** The orders part's jobs, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Rule
    public StubServerRule backend = new StubServerRule();

    private JSONObject order(String no) {
        return backend.server().store().find("orders", "orderNo", no);
    }

    /** J24: the agent rates a lent order; the server keeps the rating. */
    @Test
    public void j24_rateLentOrder() {
        login(backend.server(), AGENT);
        AgentOrderRateActivity act = launch(AgentOrderRateActivity.class, c -> AgentOrderRateActivity.startAct(c, "D900003", 8));
        waitFor(() -> text(act, R.id.tv_customer_name).contains("黄伟"));
        click(act, R.id.ctv_btn_satisfied);
        ((RatingBar) act.findViewById(R.id.rtb_majors)).setRating(5);
        ((RatingBar) act.findViewById(R.id.rtb_attitudes)).setRating(4);
        click(act, R.id.btn_confirm);
        waitFor(act::isFinishing);
        JSONObject e = order("D900003").getJSONObject("evaluation");
        assertEquals(0, e.getIntValue("services"));
        assertEquals(5, e.getIntValue("majors"));
        assertEquals(4, e.getIntValue("attitudes"));
    }

    /** J26: the manager fails the signing with a reason; the order ends there with that reason. */
    @Test
    public void j26_managerFailsTheSigning() {
        login(backend.server(), MANAGER);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelFailOrderProgressActivity.startActForResult(detail, "D900001", 1, 7, 1);
        ChannelFailOrderProgressActivity fail = next(detail, ChannelFailOrderProgressActivity.class);
        waitFor(() -> rows(fail.getWindow().getDecorView(), R.id.recycler_view) > 0);
        click(row(fail.getWindow().getDecorView(), R.id.recycler_view, 0));   // 客户未到场
        click(fail, R.id.stv_btn_confirm);
        waitFor(fail::isFinishing);
        assertEquals(5, order("D900001").getIntValue("state"));
        assertEquals("客户未到场", order("D900001").getString("progressRemark"));
    }
}
