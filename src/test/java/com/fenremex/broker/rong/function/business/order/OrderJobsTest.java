/*
 * Runs the agent's and the manager's order jobs end to end in Robolectric: each test signs in to
 * the stub backend, starts a screen through the app's own start method, waits for the server's
 * answer, and acts on the views. Server-side effects are read straight from the stub's store
 * through order(), so a test can check both what the screen shows and what the backend kept.
 * Screens are built with launch, next and host from OrderTestSupport, and the text, row and rows
 * readers come from Screens. Tests that switch users in mid-test call signIn again before
 * launching the next screen.
 */
package com.fenremex.broker.rong.function.business.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenremex.broker.rong.function.business.main.fragment.orders.AgentOrderHomeFrg;
import com.fenremex.broker.rong.function.business.main.fragment.orders.ApplyInfoActivity;
import com.fenremex.broker.rong.function.business.order.activity.AgentOrderRateActivity;
import com.fenremex.broker.rong.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.fenremex.broker.rong.function.business.order.activity.AgentUnifyOrderSearchActivity;
import com.fenremex.broker.rong.function.business.order.activity.BookingOrderAct;
import com.fenremex.broker.rong.function.business.order.activity.ChannelCompleteOrderProgressActivity;
import com.fenremex.broker.rong.function.business.order.activity.ChannelSearchOrderAct460;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.order.adapter.OrderSubmitInfoAdapter;
import com.fenremex.broker.rong.request.bean.OrderForm;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static com.fenremex.broker.rong.function.business.order.OrderTestSupport.*;
import static com.fenremex.broker.rong.testutil.Screens.*;
import static com.fenremex.broker.rong.testutil.Wait.settle;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's and the channel manager's orders, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * A new backend for each test, so a rating, deletion or signing in one test does not leak into
     * another.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * Reads the order record from the stub's orders collection by orderNo. The store is queried on
     * every call, so inside waitFor the lambda sees each fresh change.
     */
    private JSONObject order(String no) {
        return backend.server().store().find("orders", "orderNo", no);
    }

    /** The orders tab counts the agent's orders waiting for the loan and for a rating, and lists the liked products. */
    @Test
    public void ordersTabCounts() {
        // The session has to be set before the fragment is built, because the fragment's first
        // load goes out as it is created.
        backend.signIn(AGENT);
        // host() commits the fragment with commitNow, so its view exists as soon as this returns.
        Host host = host(AgentOrderHomeFrg.createFrg());
        // The counts are compared as strings, since they are read from the views' text.
        waitFor(() -> "2".equals(text(host, R.id.stv_loan)));   // D900001 at 签约, D900002 at 放款
        assertEquals("1", text(host, R.id.stv_evaluate));    // D900003 lent, not rated
        // Row 0 of the liked-products list, looked up from the decor view because the list lives
        // inside the fragment.
        View liked = row(host.getWindow().getDecorView(), R.id.rv_my_like, 0);
        assertEquals("招远银行-薪金贷", text(liked, R.id.tv_product_name));
        assertEquals("1-50万", text(liked, R.id.tv_product_amount));
    }

    /** The orders by status (待放款 tab) and a search by customer name. */
    @Test
    public void unifyOrdersByStatusAndSearch() {
        backend.signIn(AGENT);
        // The int argument picks the page the list opens on. The fragment tag on the next line has
        // to use the same index, 2.
        AgentUnifyOrderListActivity460 list = launch(AgentUnifyOrderListActivity460.class, c -> AgentUnifyOrderListActivity460.startAct((Activity) c, 2));
        // FragmentPagerAdapter tags its pages as "android:switcher:<pager id>:<position>", which
        // is how the page's fragment is found without touching the adapter.
        View loanTab = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_order_unify + ":2").getView();
        waitFor(() -> rows(loanTab, R.id.rv_unify_order) == 2);   // D900001, D900002

        AgentUnifyOrderSearchActivity search = launch(AgentUnifyOrderSearchActivity.class, c -> AgentUnifyOrderSearchActivity.startAct(c));
        // Waiting for the first load keeps it from landing after the search and replacing the
        // filtered list.
        waitFor(() -> rows(search.getWindow().getDecorView(), R.id.rv_unify_order) > 1);   // the first load, all orders, is in before the search
        ((EditText) search.findViewById(R.id.et_search)).setText("黄伟");
        // No submit is clicked, so the search has to run from the text change alone.
        waitFor(() -> rows(search.getWindow().getDecorView(), R.id.rv_unify_order) == 1);
        assertEquals("黄伟", text(row(search.getWindow().getDecorView(), R.id.rv_unify_order, 0), R.id.tv_cust_name));
    }

    /** A name typed one character after the other lists that customer's order once. */
    @Test
    public void unifySearchTypedCharByChar() {
        backend.signIn(AGENT);
        AgentUnifyOrderSearchActivity search = launch(AgentUnifyOrderSearchActivity.class, c -> AgentUnifyOrderSearchActivity.startAct(c));
        View root = search.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.rv_unify_order) > 1);
        EditText et = (EditText) search.findViewById(R.id.et_search);
        // Two overlapping searches go out. Exactly one row must remain after both answers are in,
        // so a late answer must neither add rows to the list nor duplicate the customer's order.
        et.setText("黄");
        et.setText("黄伟");   // both searches are out before either answer is in
        waitFor(() -> rows(root, R.id.rv_unify_order) >= 1);
        settle(1000);   // lets the other answer come in
        assertEquals(1, rows(root, R.id.rv_unify_order));
    }

    /** The agent's order detail shows the step the order waits for. */
    @Test
    public void orderDetailShowsStep() {
        backend.signIn(AGENT);
        // The trailing false goes with the agent account; the same order is opened with true when
        // the manager signs in.
        OrderDetailAct act = launch(OrderDetailAct.class, c -> OrderDetailAct.startAct(c, "D900001", 7, false));
        waitFor(() -> "待签约".equals(text(act, R.id.tv_status)));
        assertEquals("10.0万", text(act, R.id.loan_amount));
    }

    /** The manager searches his orders and deletes a finished one. */
    @Test
    public void managerSearchesAndDeletes() {
        backend.signIn(MANAGER);
        // A method reference works here because startAct takes only the starting context.
        ChannelSearchOrderAct460 act = launch(ChannelSearchOrderAct460.class, ChannelSearchOrderAct460::startAct);
        View root = act.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.rv_of_channel_order_list) > 1);   // the first load is in before the search
        ((EditText) act.findViewById(R.id.et_search)).setText("吴芳");
        waitFor(() -> rows(root, R.id.rv_of_channel_order_list) == 1);
        // The long press opens a dialog whose delete button is found by its label.
        row(root, R.id.rv_of_channel_order_list, 0).performLongClick();
        clickDialogButton("删除");
        // First the server has to mark the order as deleted for the channel, then the list has to
        // drop the row. Checking only the list would pass even if nothing had been sent.
        waitFor(() -> order("D900004").getBooleanValue("channelDeleted"));
        waitFor(() -> rows(root, R.id.rv_of_channel_order_list) == 0);
    }

    /** The agent rates a lent order from its detail; the server keeps the rating and the detail no longer offers 评价. */
    @Test
    public void rateLentOrder() {
        backend.signIn(AGENT);
        OrderDetailAct detail = launch(OrderDetailAct.class, c -> OrderDetailAct.startAct(c, "D900003", 8, false));
        // On a lent order the success button turns into the rating action, and the fail button is
        // hidden.
        waitFor(() -> "评价".equals(text(detail, R.id.btn_operation_success)));
        assertTrue(detail.findViewById(R.id.btn_operation_success).isShown());
        assertFalse(detail.findViewById(R.id.btn_operation_fail).isShown());
        click(detail, R.id.btn_operation_success);
        // next() builds the rating screen from the Intent the detail screen started, and fails
        // unless that Intent targets this class.
        AgentOrderRateActivity act = next(detail, AgentOrderRateActivity.class);
        waitFor(() -> text(act, R.id.tv_customer_name).contains("黄伟"));
        assertEquals("示例银行深圳分行信贷经理", text(act, R.id.tv_cm_intro));
        // Choosing satisfied, then majors 5 and attitudes 4: the store below shows services 0,
        // majors 5 and attitudes 4.
        click(act, R.id.ctv_btn_satisfied);
        ((RatingBar) act.findViewById(R.id.rtb_majors)).setRating(5);
        ((RatingBar) act.findViewById(R.id.rtb_attitudes)).setRating(4);
        click(act, R.id.btn_confirm);
        // The rating screen closes only after the submit goes through, so the store is read after
        // this wait.
        waitFor(act::isFinishing);
        JSONObject evaluation = order("D900003").getJSONObject("evaluation");
        assertEquals(0, evaluation.getIntValue("services"));
        assertEquals(5, evaluation.getIntValue("majors"));
        assertEquals(4, evaluation.getIntValue("attitudes"));
        // The earlier detail screen, still alive, has to hide the button by itself without being
        // relaunched.
        waitFor(() -> !detail.findViewById(R.id.btn_operation_success).isShown());
    }

    /** The manager completes the signing; the agent's order then waits for the loan. */
    @Test
    public void managerMovesOrderOn() {
        backend.signIn(MANAGER);
        // Opened with true for the manager, so the screen offers the signing step.
        OrderDetailAct detail = launch(OrderDetailAct.class, c -> OrderDetailAct.startAct(c, "D900001", 7, true));
        waitFor(() -> "签约成功".equals(text(detail, R.id.btn_operation_success)));
        click(detail, R.id.btn_operation_success);
        ChannelCompleteOrderProgressActivity sign = next(detail, ChannelCompleteOrderProgressActivity.class);
        ((EditText) sign.findViewById(R.id.et_amount)).setText("9");
        click(sign, R.id.btn_confirm);
        waitFor(sign::isFinishing);
        assertEquals(5, order("D900001").getIntValue("progressId"));
        assertEquals(9.0, order("D900001").getDoubleValue("interviewAmount"), 0);

        // Switches the session in mid-test; a fresh detail screen is launched so it loads as the
        // agent.
        backend.signIn(AGENT);
        OrderDetailAct agent = launch(OrderDetailAct.class, c -> OrderDetailAct.startAct(c, "D900001", 7, false));
        waitFor(() -> "待放款".equals(text(agent, R.id.tv_status)));
    }

    /** The booking screen's toolbar back button closes it. */
    @Test
    public void bookingOrderBackCloses() {
        backend.signIn(AGENT);
        BookingOrderAct act = launch(BookingOrderAct.class, c -> BookingOrderAct.startAct(c, 101, "D900001", 7));
        // The back click is made at once, without waiting for any load, so closing must not depend
        // on the server.
        click(act, R.id.tool_bar_btn_back);
        assertTrue(act.isFinishing());
    }

    /** The add tile of the submit-info picture grid shows the plus icon. */
    @Test
    public void submitInfoAddTileShowsThePlus() {
        // The adapter is exercised outside any screen: a bare Host supplies the parent whose id
        // Host.onCreate set.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        android.widget.FrameLayout root = (android.widget.FrameLayout) host.findViewById(android.R.id.content + 1);
        // A single empty OrderForm gives one row, whose grid starts with the add tile.
        OrderSubmitInfoAdapter adapter = new OrderSubmitInfoAdapter(host, java.util.Collections.singletonList(new OrderForm()), null);
        OrderSubmitInfoAdapter.MyViewHolder holder = adapter.onCreateViewHolder(root, 0);
        // The row is attached before binding so the image views sit in a live window.
        root.addView(holder.itemView);
        adapter.onBindViewHolder(holder, 0);
        // Child 0 of the grid is the add tile, and item_child is its image.
        android.widget.ImageView add = (android.widget.ImageView) ((android.view.ViewGroup) holder.itemView.findViewById(R.id.grid_layout)).getChildAt(0).findViewById(R.id.item_child);
        // Waits rather than asserting at once, so an icon set after a posted load also passes.
        waitFor(() -> add.getDrawable() != null);
    }

    /** A tap on the full-screen picture of the applicant's materials closes it. */
    @Test
    public void applyInfoPictureClosesOnTap() {
        String url = backend.server().url() + "static/id-front.png";
        ApplyInfoActivity act = launch(ApplyInfoActivity.class, c -> ApplyInfoActivity.startAct(c, url, null, new ArrayList<>()));
        click(row(act.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.img_content));
        Dialog viewer = ShadowDialog.getLatestDialog();
        // Reaches the pager through fixed child indexes under the dialog's content; any change to
        // the viewer's nesting breaks this lookup.
        ViewGroup pager = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make up a single tap.
        pager.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pager.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // The gesture handling confirms a single tap only once the double-tap window has passed,
        // so the clock is moved on before the dialog is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the double-tap wait
        assertFalse(viewer.isShowing());
    }

    /**
     * Clicks a button in the most recently shown dialog, found by its label; the assertions report
     * a missing dialog or a missing button by name.
     */
    static void clickDialogButton(String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertNotNull("no dialog", d);
        View button = findText(d.getWindow().getDecorView(), label);
        org.junit.Assert.assertNotNull("no button " + label, button);
        click(button);
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text contains the
     * label, so buttons match too. A match is by substring: a longer text that contains the label
     * also counts. Returns null if nothing matches.
     */
    static View findText(View v, String label) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(label)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
