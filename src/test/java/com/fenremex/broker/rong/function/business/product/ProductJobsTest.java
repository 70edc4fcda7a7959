/*
 * Drives the product screens end to end under Robolectric against a stubbed backend. Each test
 * signs in through the rule and builds a screen from the intent a host activity queued. It then
 * waits for lists to fill from the stub, taps rows and buttons, and checks the next intent, the
 * activity result, a toast or the rows written to the stub's store. The waits and asserts depend
 * on the counts the stub starts with: two products, two questions on product 101 and three
 * complaint reasons. Private helpers fetch lists by id, fake a drag that comes to rest, and return
 * the popup a filter button opens.
 */
package com.fenremex.broker.rong.function.business.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.common.issue.activity.AddIssueActivity;
import com.fenremex.broker.rong.function.business.common.issue.activity.IssueListActivity;
import com.fenremex.broker.rong.function.business.product.activity.ChannelManagerProfileActivity;
import com.fenremex.broker.rong.function.business.product.activity.ComplainChannelManagerActivity;
import com.fenremex.broker.rong.function.business.product.activity.FavoriteProductActivity;
import com.fenremex.broker.rong.function.business.product.activity.FiltrateProductActivity;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.business.product.activity.ProductHomeAct;
import com.fenremex.broker.rong.function.business.product.activity.ProductPolicyReleasesAct;
import com.fenremex.broker.rong.function.business.product.activity.SearchProductKeywordActivity;
import com.fenremex.broker.rong.function.business.product.activity.SelectAgencyActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.AgencyHistoryManager;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SearchHistoryManager;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.AgencyHistory;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.testutil.Screens;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.clickRow;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.find;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.host;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.next;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.row;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.shows;
import static com.fenremex.broker.rong.testutil.Screens.layOut;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.tap;
import static com.fenremex.broker.rong.testutil.Wait.settle;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products: browse, filter, search, detail, Q&A, favourites, channel managers and complaints (agent 张敏, region 340). */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets its own rule
     * instance. Tests seed and inspect the backend through backend.server().store().
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * Holds the signed-in user's JSON from signIn. Its "uid" is compared with the uid on the
     * favourite, question and complaint rows the app writes.
     */
    private JSONObject agent;

    /**
     * Runs before every test, so each screen opens as AGENT. The returned user is kept for the uid
     * checks.
     */
    @Before
    public void logInAsAgent() {
        agent = backend.signIn(AGENT);
    }

    /**
     * Returns null when the id is not in the activity's current view tree.
     * myFollowedProductsByType guards against that while its list is not there yet.
     */
    private static RecyclerView list(Activity act, int id) {
        return (RecyclerView) act.findViewById(id);
    }

    /** A finger drags the list and stops: its scroll listeners see it start dragging, then come to rest. */
    private static void dragAndStop(RecyclerView list) {
        // Both events share the down time t. The move event is stamped 50 ms later so it reads as
        // one continuous gesture.
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=1000 and moves to y=700, a 300 px upward drag toward the end
        // of the list. That is far beyond a typical touch slop, so the list enters its dragging
        // state and tells its scroll listeners.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 700, 0));
        // stopScroll puts the list back in the idle scroll state without an ACTION_UP. Listeners
        // that check for the last row on reaching idle act at this point.
        list.stopScroll();
    }

    /** The credit products' home, as the home tab opens it, with its two products loaded. */
    private ProductHomeAct openProductHome() {
        // Nothing is really launched. startAct queues an intent on the host, next reads that
        // intent back, and start builds the activity from it.
        Activity host = host();
        ProductHomeAct.startAct(host, 0);
        ProductHomeAct home = start(ProductHomeAct.class, next(host));
        // Exactly 2 rows means the stub's product reply has been bound. Callers then find both
        // products by name.
        waitFor(() -> list(home, R.id.rv_product_home).getAdapter().getItemCount() == 2);
        return home;
    }

    @Test
    public void browseCreditProductsOfTheCity() {
        ProductHomeAct home = openProductHome();
        RecyclerView products = list(home, R.id.rv_product_home);
        assertEquals("信用贷款", ((TextView) home.findViewById(R.id.title)).getText().toString());
        assertTrue(((GridView) home.findViewById(R.id.xgv_product_home_tag)).getAdapter().getCount() > 0);

        // clickRow picks the row by its visible text, so the row order does not matter here.
        clickRow(products, "招远银行-薪金贷");
        Intent detail = next(home);
        assertEquals(ProductDetailAct463.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison instead of passing silently.
        assertEquals(101L, detail.getLongExtra("extra_product_id", 0));
    }

    @Test
    public void searchByKeywordThenSeeTheMatchingProducts() {
        Activity host = host();
        SearchProductKeywordActivity.startAct(host, 0, "");
        SearchProductKeywordActivity search = start(SearchProductKeywordActivity.class, next(host));
        ((EditText) search.findViewById(R.id.et_search)).setText("薪金");
        // Suggestions appear from typing alone, with no submit tap. The wait polls until exactly
        // one product matches "薪金".
        RecyclerView suggestions = list(search, R.id.rv_keyword_list);
        waitFor(() -> suggestions.getAdapter().getItemCount() == 1);

        // Picking the suggestion is what saves it to the search history, which the second search
        // screen below shows.
        clickRow(suggestions, "招远银行-薪金贷");
        FiltrateProductActivity found = start(FiltrateProductActivity.class, next(search));
        RecyclerView products = list(found, R.id.recycler_view);
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        row(products, "招远银行-薪金贷");

        // the next search screen lists it under the search history
        SearchProductKeywordActivity.startAct(host, 0, "");
        SearchProductKeywordActivity again = start(SearchProductKeywordActivity.class, next(host));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_history_layout).getVisibility());
        assertEquals("招远银行-薪金贷", ((TextView) again.findViewById(R.id.stv_content)).getText().toString());
    }

    /** On the filter screen a past search picked from the search screen comes back there and filters the list. */
    @Test
    public void aPastSearchPickedFromTheFilterScreenFiltersItsList() {
        // Seeds the history directly under AGENT, so the search screen opened from the filter
        // screen lists the entry without any earlier search.
        SearchHistoryManager.save("招远银行-薪金贷", AGENT);
        Activity host = host();
        // The empty keyword leaves the list unfiltered, hence the wait for both products before
        // the history pick narrows it to one.
        FiltrateProductActivity.startAct(host, 0, null, null, "");
        FiltrateProductActivity filter = start(FiltrateProductActivity.class, next(host));
        RecyclerView products = list(filter, R.id.recycler_view);
        waitFor(() -> products.getAdapter().getItemCount() == 2);

        tap(filter.findViewById(R.id.title));
        // The request intent is kept because receiveResult must be given the same intent to route
        // the reply to the filter screen.
        Intent ask = next(filter);
        SearchProductKeywordActivity search = start(SearchProductKeywordActivity.class, ask);
        tap(find(search.findViewById(R.id.ll_search_history_layout), "招远银行-薪金贷"));
        assertTrue(search.isFinishing());
        // Robolectric does not deliver activity results by itself. This hands the search screen's
        // result code and intent to the filter screen's onActivityResult.
        shadowOf(filter).receiveResult(ask, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        row(products, "招远银行-薪金贷");
    }

    @Test
    public void openAProductAndFollowIt() {
        Activity host = host();
        ProductDetailAct463.startAct(host, 102);
        ProductDetailAct463 detail = start(ProductDetailAct463.class, next(host));
        waitFor(() -> "安家金服-生意贷".equals(((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString()));

        tap(detail.findViewById(R.id.btn_favorite));
        // Polls the stub store for a favourite row with product 102 and the agent's uid. Exactly
        // one row shows the tap saved it once. Integer.valueOf(102).equals(...) gives false, not
        // an exception, for a row without productId.
        waitFor(() -> backend.server().store().filter("favorites", f -> Integer.valueOf(102).equals(f.getInteger("productId"))
                && agent.get("uid").equals(f.get("uid"))).size() == 1);

        tap(detail.findViewById(R.id.btn_release_history));
        Intent releases = next(detail);
        assertEquals(ProductPolicyReleasesAct.class.getName(), releases.getComponent().getClassName());
    }

    /** A product handed on as a Parcelable keeps its rates, periods, predicted award, progress and questions. */
    @Test
    public void aProductPassedOnKeepsItsListsAndAward() {
        // Fetches product 101 through the API client and blocks on the first emission, so no
        // screen is involved.
        LoanProduct loaded = App.getInstance().getKuaiGeApi()
                .getAgentLoanProductNewPledgeDetail(RequestParameter.getAgentLoanProductNewPledgeDetail(101, false))
                .toBlocking().first().getData();
        Parcel parcel = Parcel.obtain();
        // The parcel is written, then rewound to 0 before reading. Without the rewind,
        // createFromParcel would start reading after the written data. recycle returns the parcel
        // to its pool once it has been read.
        loaded.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LoanProduct passed = LoanProduct.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(0.75, passed.getNewRates().get(1).getRate(), 0);
        assertEquals(Arrays.asList(6, 12, 24, 36), passed.getPeriods());
        assertEquals(1.5, passed.getProductAward().getRebate(), 0);
        assertEquals("面签", passed.getProgress().get(1).getProgressName());
        assertEquals(2, passed.getIssueDtos().size());
        // A null informations list must stay null after the round trip rather than coming back
        // empty.
        assertNull(passed.getInformations());
    }

    @Test
    public void myFollowedProductsByType() {
        Activity host = host();
        FavoriteProductActivity.startAct(host);
        FavoriteProductActivity favorites = start(FavoriteProductActivity.class, next(host));
        // The lookup happens inside the wait because the list or its adapter may not exist yet
        // when the screen starts, and the helper returns null meanwhile.
        waitFor(() -> {
            RecyclerView credit = list(favorites, R.id.recycler_view);
            return credit != null && credit.getAdapter() != null && credit.getAdapter().getItemCount() == 1;
        });
        row(list(favorites, R.id.recycler_view), "招远银行-薪金贷");
    }

    @Test
    public void chooseAnAgencyToFilterByAndItIsKeptAsHistory() {
        Activity host = host();
        SelectAgencyActivity.startActForResult(host, 2, 7);
        SelectAgencyActivity select = start(SelectAgencyActivity.class, next(host));
        RecyclerView agencies = list(select, R.id.rv_agency);
        waitFor(() -> agencies.getAdapter().getItemCount() > 0);
        // Picking a row finishes the screen with the LoanAgency in the "loanAgency" parcelable
        // extra. It also stores the pick in the agency history for AGENT.
        clickRow(agencies, "鼎盛典当");

        assertTrue(select.isFinishing());
        LoanAgency chosen = shadowOf(select).getResultIntent().getParcelableExtra("loanAgency");
        assertEquals(2, chosen.getAgencyId());
        List<AgencyHistory> history = AgencyHistoryManager.getAll(AGENT, 2);
        assertEquals(1, history.size());
        assertEquals("鼎盛典当", history.get(0).getAgencyName());
    }

    @Test
    public void askAQuestionOnAProductAndSeeItListed() {
        Activity host = host();
        IssueListActivity.startAct(host, "招远银行", 101);
        IssueListActivity issues = start(IssueListActivity.class, next(host));
        // Product 101 starts with the stub's two questions, so a successful post makes three rows
        // in the store.
        waitFor(() -> list(issues, R.id.recycler_view).getAdapter().getItemCount() == 2);

        tap(issues.findViewById(R.id.iv_add_issue));
        Intent ask = next(issues);
        AddIssueActivity add = start(AddIssueActivity.class, ask);
        ((EditText) add.findViewById(R.id.et_question)).setText("征信有两次逾期还能申请吗？");
        tap(add.findViewById(R.id.btn_commit));

        // Posting is asynchronous. Waiting for the activity to finish ensures its result code is
        // set before it is read.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        List<JSONObject> rows = backend.server().store().where("issues", "productId", 101);
        assertEquals(3, rows.size());
        // The test expects the new question at index 2, after the two existing ones.
        assertEquals("征信有两次逾期还能申请吗？", rows.get(2).getString("title"));
        assertEquals(agent.get("uid"), rows.get(2).get("uid"));
    }

    /** Stopping at the bottom again while the next page is on its way asks for nothing more; a stop after it loads the page after. */
    @Test
    public void stoppingAtTheBottomTwiceLoadsTheNextPageOnce() {
        // 23 questions plus the stub's 2 make 25 for product 101, each with a distinct createTime.
        // With pages of 10, the list grows 10 → 20 → 25.
        for (int i = 0; i < 23; i++) {
            JSONObject issue = new JSONObject();
            issue.put("productId", 101);
            issue.put("title", "问题" + i);
            issue.put("createTime", 1500000000000L + i);
            backend.server().store().insert("issues", "issueId", issue);
        }
        Activity host = host();
        IssueListActivity.startAct(host, "招远银行", 101);
        IssueListActivity issues = start(IssueListActivity.class, next(host));
        RecyclerView rows = list(issues, R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // layOut lays out the 10 rows so the last one is on screen. The first stop asks for page
        // 2, and the second stop comes while that request is still pending.
        dragAndStop(layOut(rows));
        dragAndStop(rows);
        waitFor(() -> rows.getAdapter().getItemCount() >= 20);
        // settle gives any duplicate request time to land. A second page-2 load would push the
        // count past 20, so the count staying at 20 proves a single load.
        settle(500);
        assertEquals(20, rows.getAdapter().getItemCount());

        // The list is laid out again so the new last row is visible. This stop fetches the
        // remaining 5 rows, making 20 + 5 = 25.
        dragAndStop(layOut(rows));
        waitFor(() -> rows.getAdapter().getItemCount() == 25);
    }

    @Test
    public void complainAboutAChannelManager() {
        Activity host = host();
        ComplainChannelManagerActivity.startAct(host, "manager2");
        ComplainChannelManagerActivity complain = start(ComplainChannelManagerActivity.class, next(host));
        RecyclerView reasons = list(complain, R.id.rv_complain_list);
        waitFor(() -> reasons.getAdapter().getItemCount() == 3);
        // A reason must be selected before confirming; harmlessMistakesAreCaughtBeforeAnyCall
        // covers the unselected case.
        clickRow(reasons, "服务态度差");
        tap(complain.findViewById(R.id.btn_ensure_complain));

        waitFor(complain::isFinishing);
        // The submitted complaint is found by the agent's uid. Its title is the chosen reason and
        // easeMobAccount is the manager passed to startAct.
        JSONObject row = backend.server().store().find("complaints", "uid", agent.get("uid"));
        assertEquals("服务态度差", row.getString("title"));
        assertEquals("manager2", row.getString("easeMobAccount"));
    }

    /** With no reasons to list, the complaint screen keeps its error view and retry button. */
    @Test
    public void noComplaintReasonsLeaveTheRetryShowing() {
        // Empties "complains", the table this test treats as the source of the reasons. It is
        // separate from "complaints", where submitted complaints land.
        backend.server().store().table("complains").clear();
        Activity host = host();
        ComplainChannelManagerActivity.startAct(host, "manager2");
        ComplainChannelManagerActivity complain = start(ComplainChannelManagerActivity.class, next(host));
        waitFor(() -> complain.findViewById(R.id.tv_status_btn).getVisibility() == View.VISIBLE);
        // isShown also requires every ancestor to be visible, which a bare visibility check on the
        // button does not.
        assertTrue(complain.findViewById(R.id.tv_status_btn).isShown());
    }

    /** A channel manager's profile page loads over https, and the page gets no file access. */
    @Test
    public void aChannelManagersProfileLoadsOverHttps() {
        Activity host = host();
        ChannelManagerProfileActivity.startAct(host, "manager2");
        ChannelManagerProfileActivity profile = start(ChannelManagerProfileActivity.class, next(host));
        WebView page = (WebView) profile.findViewById(R.id.web_view);
        // The trailing "&" pins the scheme, path and first parameter, and allows further query
        // parameters to follow.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://portal.example/home/h5/channel/manager/v/detail?easeMobAccount=manager2&"));
        assertFalse(page.getSettings().getAllowFileAccess());
    }

    @Test
    public void harmlessMistakesAreCaughtBeforeAnyCall() {
        // The commit button tracks the question text: non-blank text enables it, whitespace alone
        // disables it, and no request is made.
        Activity host = host();
        AddIssueActivity.startActForResult(host, 1, "招远银行", 101);
        AddIssueActivity add = start(AddIssueActivity.class, next(host));
        EditText question = (EditText) add.findViewById(R.id.et_question);
        question.setText("额度");
        assertTrue(add.findViewById(R.id.btn_commit).isEnabled());
        question.setText("   ");
        assertFalse(add.findViewById(R.id.btn_commit).isEnabled());

        ComplainChannelManagerActivity.startAct(host, "manager2");
        ComplainChannelManagerActivity complain = start(ComplainChannelManagerActivity.class, next(host));
        waitFor(() -> list(complain, R.id.rv_complain_list).getAdapter().getItemCount() == 3);
        // Confirming with no reason chosen only shows a toast. The following checks confirm that
        // no complaint was stored and that product 101 still has its 2 questions.
        tap(complain.findViewById(R.id.btn_ensure_complain));
        assertEquals("请选择投诉内容", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server().store().table("complaints").isEmpty());
        assertEquals(2, backend.server().store().where("issues", "productId", 101).size());
    }

    /** The sort, period and amount buttons each open their popup, and a pick there reloads the list. */
    @Test
    public void sortPeriodAndAmountButtonsOpenTheirPopups() {
        ProductHomeAct home = openProductHome();
        RecyclerView products = list(home, R.id.rv_product_home);

        // Sorting by award puts product 102 first, and the sort button's label switches to the
        // chosen option.
        tap(popupOf(home, R.id.fl_smart_sort).findViewById(R.id.btn_sort_rebate));
        // Screens.row with index 0 reads the first laid-out row of the list under the window's
        // decor view.
        waitFor(() -> shows(Screens.row(home.getWindow().getDecorView(), R.id.rv_product_home, 0), "安家金服-生意贷"));
        assertEquals("奖励最高", ((TextView) home.findViewById(R.id.btn_smart_sort)).getText().toString());

        // Choosing "3年" leaves only product 101. The condition then appears as a "36个月" chip.
        tap(find(popupOf(home, R.id.fl_period), "3年"));
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        row(products, "招远银行-薪金贷");

        View amount = popupOf(home, R.id.fl_amount);
        ((EditText) amount.findViewById(R.id.et_loan_amount)).setText("60");
        tap(amount.findViewById(R.id.stv_ensure_amount));
        waitFor(() -> products.getAdapter().getItemCount() == 0);
        View chips = home.findViewById(R.id.flex_product_home);
        assertTrue(shows(chips, "36个月") && shows(chips, "60.0万"));
    }

    /** Removing a condition chip, with another chip and the reset chip after it, drops just that condition. */
    @Test
    public void removingAFilterChipDropsItsCondition() {
        // Amount 60 alone leaves 1 product, and adding 6 months leaves 0. Removing the amount chip
        // brings product 101 back, which shows that the 6-month condition survives on its own.
        ProductHomeAct home = openProductHome();
        RecyclerView products = list(home, R.id.rv_product_home);
        View amount = popupOf(home, R.id.fl_amount);
        ((EditText) amount.findViewById(R.id.et_loan_amount)).setText("60");
        tap(amount.findViewById(R.id.stv_ensure_amount));
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        tap(find(popupOf(home, R.id.fl_period), "6个月"));
        waitFor(() -> products.getAdapter().getItemCount() == 0);

        View chips = home.findViewById(R.id.flex_product_home);
        assertTrue(shows(chips, "重置"));
        // The delete button sits in the chip's parent next to its label, so it is reached through
        // getParent.
        tap(((View) find(chips, "60.0万").getParent()).findViewById(R.id.btn_delete));
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        row(products, "招远银行-薪金贷");
        assertFalse(shows(chips, "60.0万"));
        assertTrue(shows(chips, "6个月"));
    }

    /** A product's award, partner-rebate and "none" panels show by its award, in the list row and on the detail. */
    @Test
    public void productAwardPanelsShowByTheProductsAward() {
        ProductHomeAct home = openProductHome();
        RecyclerView products = list(home, R.id.rv_product_home);
        // Product 101's row has both an award and a partner rebate, while product 102's row has
        // only an award.
        View both = row(products, "招远银行-薪金贷"), awardOnly = row(products, "安家金服-生意贷");
        assertTrue(find(both, "0.3%").isShown());
        assertTrue(find(awardOnly, "800元/笔").isShown());
        assertFalse(awardOnly.findViewById(R.id.tv_partner_rebate_value).isShown());
        assertFalse(find(awardOnly, "暂无奖励").isShown());

        Activity host = host();
        ProductDetailAct463.startAct(host, 102);
        ProductDetailAct463 detail = start(ProductDetailAct463.class, next(host));
        waitFor(() -> "安家金服-生意贷".equals(((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString()));
        View root = detail.findViewById(R.id.nested_scroll_view);
        assertTrue(find(root, "800元/笔").isShown());
        assertFalse(detail.findViewById(R.id.tv_partner_rebate_value).isShown());
        assertFalse(find(root, "暂无奖励").isShown());
        // Product 102 has no questions, so the placeholder shows and the question list stays
        // hidden.
        assertTrue(find(root, "暂无问答，快来提问吧~").isShown());
        assertFalse(detail.findViewById(R.id.rv_of_product_question).isShown());
    }

    /** Taps the filter button's frame and returns the popup it opens once the app bar has collapsed. */
    private static View popupOf(ProductHomeAct home, int frame) {
        // Tapping the frame opens the popup asynchronously, so the popup is polled for rather than
        // read at once.
        tap(home.findViewById(frame));
        // A one-element array lets the lambda hand the popup it found back to this method.
        PopupWindow[] popup = new PopupWindow[1];
        // The popup must also be showing, so an earlier popup that has been dismissed is not
        // returned.
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing());
        return popup[0].getContentView();
    }
}
