package com.fenremex.broker.rong.function.business.order;

import android.widget.RatingBar;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRateActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.function.business.order.OrderTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the order jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Rule
    public StubServerRule backend = new StubServerRule();

    /** An order is rated once: a second rating is refused and the first one stays. */
    @Test
    public void orderIsRatedOnce() {
        login(backend.server(), AGENT);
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
        assertEquals(0, backend.server().store().find("orders", "orderNo", "D900003").getJSONObject("evaluation").getIntValue("services"));
    }
}
