/*
 * Drives the property screens under Robolectric against the stub server that StubServerRule brings
 * up for each test, signing in with HomeTestSupport's login and checking the server's effects in
 * its store. The two mortgage tests first fill the DataHoldMortgage instance through
 * holdMortgageSteps and only then build CommitStatusActivity, whose submit writes an order to the
 * "mortgageOrders" table. The done screen is built from the intent the commit screen started. The
 * house-list test needs no server: it sets the presenter's count, page size and page directly and
 * asks isLast.
 */
package com.fenremex.broker.rong.function.business.property;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.property.mortgage.CommitStatusActivity;
import com.fenremex.broker.rong.function.business.property.mortgage.classify.DataHoldMortgage;
import com.fenremex.broker.rong.function.business.property.redeem.DayRedeemActivity;
import com.fenremex.broker.rong.mvp.presenter.house.HouseListsPresenter;
import com.fenremex.broker.rong.request.bean.AgentHousesInfo;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static com.fenremex.broker.rong.function.business.home.HomeTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The property screens open: a dictionary pick, a redeem-day pick, and the mortgage order's last step submitting to the server; the house list finds its last page. */
@RunWith(RobolectricTestRunner.class)
public class PropertyScreensTest {
    /**
     * A fresh stub server for each test; the logins and the table reads below all go through this
     * field.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void dictionaryDaysAndMortgageSubmit() {
        // Signs the agent in on the stub server before any screen asks it for data.
        login(backend, AGENT);
        // The JOB type opens the dictionary list under the title passed along with it.
        Intent dictIntent = new Intent(RuntimeEnvironment.getApplication(), AssistListActivity.class)
                .putExtra("type", AssistListActivity.JOB).putExtra("title", "职业");
        Activity dict = Robolectric.buildActivity(AssistListActivity.class, dictIntent).setup().get();
        final ListView list = (ListView) dict.findViewById(R.id.lv_base);
        // The adapter is filled after a background request, so the test polls until both entries
        // from the stub server are there.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the second entry; picking it is expected to set the activity's result with
        // that entry's text under "value".
        list.performItemClick(null, 1, 0);
        assertEquals("客户放弃", shadowOf(dict).getResultIntent().getStringExtra("value"));

        // The picker starts with "20天" as its current value; tapping the third option is expected
        // to set the result code the activity declares.
        Activity days = Robolectric.buildActivity(DayRedeemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DayRedeemActivity.class).putExtra("day", "20天")).setup().get();
        click(days.findViewById(R.id.layout_third));
        assertEquals(DayRedeemActivity.RESULTCODE, shadowOf(days).getResultCode());

        // Filled before the commit screen is built, as a user reaches the last step only after the
        // earlier ones.
        holdMortgageSteps();
        final Activity commit = Robolectric.buildActivity(CommitStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommitStatusActivity.class)).setup().get();
        click(commit.findViewById(R.id.next));
        // One-slot array so the lambda can hand back the started intent, since a lambda cannot
        // assign a local variable.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(commit)) != null);
        // The order number is whatever the stub server generated, so it is read back from the
        // first stored order for the done screen's text to be compared with.
        String orderNo = backend.server().store().table("mortgageOrders").get(0).getString("orderNo");
        assertEquals("王芳", backend.server().store().table("mortgageOrders").get(0).getString("estateName"));
        // Built from the intent the commit screen started, so its extras carry what the done
        // screen shows.
        Activity done = Robolectric.buildActivity(BackComitActivity.class, next[0]).setup().get();
        assertEquals("按揭申请已提交", text(done, R.id.tv_back_comit_type));
        assertEquals("订单号：" + orderNo, text(done, R.id.tv_back_comit_order));
    }

    /** The owner's name and house certificate number as corrected on the mortgage order's last step are the ones submitted. */
    @Test
    public void mortgageSubmitSendsTheCorrectedOwnerDetails() {
        login(backend, AGENT);
        holdMortgageSteps();
        final Activity commit = Robolectric.buildActivity(CommitStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommitStatusActivity.class)).setup().get();
        ((EditText) commit.findViewById(R.id.et_name)).setText("王芬");
        ((EditText) commit.findViewById(R.id.et_housenum)).setText("5000123457");
        // The edits are made after the screen is built, so the stored "王芬" and "5000123457" can
        // only come from the fields and not from the "王芳" and "5000123456" held by
        // holdMortgageSteps.
        click(commit.findViewById(R.id.next));
        // Only the start of the next screen is waited for; the check is on the stored order.
        waitFor(() -> nextStarted(commit) != null);
        JSONObject order = backend.server().store().table("mortgageOrders").get(0);
        assertEquals("王芬", order.getString("estateName"));
        assertEquals("5000123457", order.getString("estateHouseNo"));
    }

    /** The house list knows its last page by the page it is on: 25 houses at 10 a page go on after page 2 and end on page 3. */
    @Test
    public void houseListEndsOnItsLastPage() {
        // Built with a null view; only its paging state is used here.
        HouseListsPresenter houses = new HouseListsPresenter(null);
        AgentHousesInfo info = new AgentHousesInfo();
        info.setData(new AgentHousesInfo.Data());
        // The count is set as a string, the form in which AgentHousesInfo holds it.
        info.getData().setCount("25");
        houses.getHousesListCommonBusiness().setAgentHousesInfo(info);
        houses.getObtainValue().setPageSize(10);
        houses.getObtainValue().setStart(2);
        // 25 houses at 10 a page make three pages: page 2 ends at the 20th house with 5 still to
        // come, so it is not the last.
        assertFalse(houses.isLast());
        houses.getObtainValue().setStart(3);
        assertTrue(houses.isLast());
    }

    /** Fills the mortgage order's earlier steps as a user would have left them. */
    private static void holdMortgageSteps() {
        // The values set on this shared instance are what the commit screen submits; "王芳" is the
        // estateName the first test finds stored.
        DataHoldMortgage mortgage = DataHoldMortgage.getInstance();
        mortgage.setHouseNmae("碧海花园1栋1802");
        mortgage.setHouseArea("120");
        mortgage.setLoanAmount("300");
        mortgage.setLoanPeriod("20年");
        mortgage.setEstateName("王芳");
        mortgage.setEstateMobile("13900000009");
        mortgage.setEstateIdCardNo("11010519491231002X");
        mortgage.setEstateHouseNo("5000123456");
        // Copied into ArrayList so the lists can grow or shrink, since Arrays.asList alone gives a
        // fixed-size list.
        mortgage.setIdImgsVisitList(new ArrayList<>(Arrays.asList("http://oss/id-front.png", "http://oss/id-back.png")));
        mortgage.setHouseImgsVisitList(new ArrayList<>(Arrays.asList("http://oss/house.png")));
        mortgage.setContractImgsVisitList(new ArrayList<>(Arrays.asList("http://oss/contract.png")));
        mortgage.setSubscriptionImgsVisitList(new ArrayList<>(Arrays.asList("http://oss/deposit.png")));
    }
}
