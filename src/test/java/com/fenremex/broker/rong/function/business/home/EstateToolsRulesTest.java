/*
 * Robolectric tests that drive the estate-tool screens against the stub backend held by
 * StubServerRule. The screens covered are the mortgage calculator and its pickers, the filing
 * search, the transfer-price lookup, the inquiry records and the multi-select company list. Each
 * test logs in as the agent, builds a screen, acts through its views, then checks screen text or
 * toasts together with the rows left in the stub server's store tables. Pickers are separate
 * activities: answer() builds each one from the intent the calculator just started, taps a row and
 * hands the result back, so the calculator applies choices in the order made. Asynchronous loads
 * are awaited with waitFor before the next step.
 */
package com.fenremex.broker.rong.function.business.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.FunctionListActivity;
import com.fenremex.broker.rong.function.business.home.bank.FunctionNetListActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorDetailActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.DocSearchActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.InquiryRecordActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.TransferPriceFragment;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.calculator.IntegrationFragment;
import com.fenremex.broker.rong.testutil.StubServerRule;

import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.fenremex.broker.rong.function.business.home.HomeTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the estate tools rest on. */
@RunWith(RobolectricTestRunner.class)
public class EstateToolsRulesTest {
    /**
     * Supplies the stub backend each test seeds and inspects through backend.server(); its store
     * tables show what a screen did or did not send.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Before
    public void setUp() {
        // Every test runs logged in as the AGENT account, so screens that need a session can load
        // their data.
        login(backend, AGENT);
    }

    /**
     * Builds and starts the calculator and returns once the business rate field holds text, so
     * callers never act on a page whose default rate has not loaded.
     */
    private Activity calculator() {
        final Activity calc = Robolectric.buildActivity(CalculatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class)).setup().get();
        waitFor(() -> ((EditText) calc.findViewById(R.id.ed_business_calrate)).getText().length() > 0);
        return calc;
    }

    /** Answers a picker the calculator started with the row the user taps. */
    private void answer(Activity from, Class<? extends Activity> pickerType, final int row, final int rows) {
        // The picker is built from the very intent the calculator started; checking its target
        // class first makes a wrong or missing launch fail here rather than later.
        Intent pickIntent = nextStarted(from);
        assertEquals(pickerType.getName(), pickIntent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(pickerType, pickIntent).setup().get();
        final ListView list = (ListView) picker.findViewById(R.id.lv_base);
        // The list must reach the expected size before the click, otherwise the requested row may
        // not exist yet; for the year picker that is 30 entries.
        waitFor(() -> list.getAdapter().getCount() >= rows);
        list.performItemClick(null, row, 0);
        ShadowActivity done = shadowOf(picker);
        // The picker's result code and data are delivered back to the caller by hand, since the
        // two activities were built separately; this is what makes the calculator apply the
        // choice.
        shadowOf(from).receiveResult(pickIntent, done.getResultCode(), done.getResultIntent());
    }

    /**
     * The year picker loads the server's terms although the calculator names another host (agent.example), a new
     * term re-prices the rate, and equal principal pays the principal evenly (100万 / 36 months).
     */
    @Test
    public void pickersLoadAndEqualPrincipalSplitsThePrincipal() {
        final Activity calc = calculator();
        click(calc.findViewById(R.id.ll_business_year));
        // Row index 2 is the third entry; the next wait expects the base rate of that band, 4.75.
        answer(calc, FunctionNetListActivity.class, 2, 30);         // 3年: the 1-5 year band
        assertEquals("3年", text(calc, R.id.tv_business_year));
        waitFor(() -> "4.75".equals(text(calc, R.id.ed_business_calrate)));
        click(calc.findViewById(R.id.ll_business_rate));
        answer(calc, FunctionNetListActivity.class, 2, 4);          // 基准利率1.1倍
        // The 1.1 multiplier at row 2 turns 4.75 into 5.225, shown rounded as 5.23.
        waitFor(() -> "5.23".equals(text(calc, R.id.ed_business_calrate)));
        click(calc.findViewById(R.id.ll_business_type));
        answer(calc, FunctionListActivity.class, 1, 2);             // 等额本金
        assertEquals("等额本金", text(calc, R.id.tv_business_type));

        ((EditText) calc.findViewById(R.id.ed_business_totalprice)).setText("100");
        click(calc.findViewById(R.id.bt_calulator_start));
        Activity detail = openedFrom(calc, CalculatorDetailActivity.class);
        assertEquals("每月本金：", text(detail, R.id.tv_caldetail_isbx));
        // A total of 100 is read as 100万, so the monthly principal is 1,000,000 / 36 =
        // 27777.777..., shown as 27777.78元.
        assertEquals("27777.78元", text(detail, R.id.tv_caldetail_monthpay));
        assertEquals("5.23%", text(detail, R.id.tv_caldetail_sdrate));
        // One schedule row per month: 3 years times 12 gives 36.
        assertEquals(36, ((ListView) detail.findViewById(R.id.lv_caldetail_list)).getAdapter().getCount());
    }

    /** Turning the phone on the calculator: the pages come back, and a combined loan still computes. */
    @Test
    public void calculatorComputesAfterTurningThePhone() {
        // The controller is kept so the same calculator can be recreated later, as turning the
        // phone would do.
        ActivityController<CalculatorActivity> turned = Robolectric.buildActivity(CalculatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class)).setup();
        waitFor(() -> ((EditText) turned.get().findViewById(R.id.ed_business_calrate)).getText().length() > 0);
        // recreate rebuilds the activity, and turned.get() then returns the new instance, which is
        // why calc is fetched only after this call.
        turned.recreate();
        final Activity calc = turned.get();
        clickText(calc.getWindow().getDecorView(), "综合贷");
        // The combined-loan page is found by fragment class, and its fund rate must fill in before
        // amounts are typed.
        final View page = fragmentView(calc, IntegrationFragment.class);
        waitFor(() -> ((EditText) page.findViewById(R.id.tv_integration_gjjrate)).getText().length() > 0);
        ((EditText) page.findViewById(R.id.ed_integration_business)).setText("60");
        ((EditText) page.findViewById(R.id.ed_integration_gjj)).setText("40");
        click(page.findViewById(R.id.bt_calulator_start));
        Activity detail = openedFrom(calc, CalculatorDetailActivity.class);
        // Business 60 plus fund 40 gives the 100.00万 total.
        assertEquals("100.00万", text(detail, R.id.tv_caldetail_loantotal));
    }

    /** After turning the phone, the provident-fund page still asks for the provident-fund rate (3.25%, not 4.9%). */
    @Test
    public void providentPageKeepsItsLoanTypeAfterTurningThePhone() {
        // Unlike the previous test, no rate wait happens before recreating, so the rebuilt
        // activity has to set up its pages on its own.
        ActivityController<CalculatorActivity> turned = Robolectric.buildActivity(CalculatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class)).setup();
        turned.recreate();
        CalculatorActivity calc = turned.get();
        clickText(calc.getWindow().getDecorView(), "公积金");
        // Looks the page up by the tag FragmentPagerAdapter gives position 1 of the calculator
        // pager, the provident-fund tab just clicked.
        final View page = calc.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_calculator_pager + ":1").getView();
        waitFor(() -> ((EditText) page.findViewById(R.id.ed_business_calrate)).getText().length() > 0);
        // 3.25 is the provident-fund rate; the business 4.9 here would mean the rebuilt page lost
        // its loan type.
        assertEquals("3.25", ((EditText) page.findViewById(R.id.ed_business_calrate)).getText().toString());
    }

    /** Empty filing number: the screen asks for it and sends nothing; an unknown one gets the server's answer. */
    @Test
    public void filingSearchNeedsAKnownNumber() {
        Activity doc = Robolectric.buildActivity(DocSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocSearchActivity.class)).setup().get();
        // With the number field empty, the screen must answer locally with a prompt toast.
        click(doc.findViewById(R.id.bt_doc_search));
        assertEquals("请输入办文编号", toast());
        ((EditText) doc.findViewById(R.id.ed_doc_search_no)).setText("1999000000");
        click(doc.findViewById(R.id.bt_doc_search));
        waitFor(() -> "未查到该办文编号，请核对后重试".equals(toast()));
        // The unknown number reaches the server, yet no result screen may start and the
        // docSearches table must stay empty.
        assertNull(nextStarted(doc));
        assertEquals(0, backend.server().store().table("docSearches").size());
    }

    /** A wrong picture code is refused and no transfer-price record is made. */
    @Test
    public void transferLookupWithAWrongCodeIsRefused() {
        Activity transfer = Robolectric.buildActivity(TransferPriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferPriceActivity.class)).setup().get();
        final String key = "transfer:" + AGENT;
        // The screen has a picture code stored on the server under transfer: plus the agent;
        // waiting until it exists lets the test pick a code that differs from it.
        waitFor(() -> backend.server().code("pic", key) != null);
        View page = fragmentView(transfer, TransferPriceFragment.class);
        // Opens each of the three dropdowns and picks its first choice, so that the picture code
        // is the only bad input.
        for (int id : new int[]{R.id.ll_obligee, R.id.ll_residenceType, R.id.ll_estateType}) {
            click(page.findViewById(id));
            pick(0);
        }
        ((EditText) page.findViewById(R.id.et_identityNo)).setText("440301198001011234");
        ((EditText) page.findViewById(R.id.et_estateNo)).setText("5000123456");
        ((EditText) page.findViewById(R.id.et_area)).setText("120");
        // A four-digit code that always differs from the server's: 1111 if the real one is 0000,
        // otherwise 0000.
        String wrong = "0000".equals(backend.server().code("pic", key)) ? "1111" : "0000";
        ((EditText) page.findViewById(R.id.et_authCode)).setText(wrong);
        click(page.findViewById(R.id.chtv_query));
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused query must leave the transferPrices table empty.
        assertEquals(0, backend.server().store().table("transferPrices").size());
    }

    /** Managing the inquiry records: checked rows are deleted on the server and leave the list. */
    @Test
    public void checkedInquiriesAreDeleted() {
        // Seeds two inquiry rows straight into the store, differing only in house number, so the
        // list has exactly two entries to manage.
        for (String house : new String[]{"101", "1802"}) {
            JSONObject enquiry = new JSONObject();
            enquiry.put("uid", "7f3a9c2e5b8d4016a2c4e6f8091b3d5c");
            enquiry.put("projectName", "碧海花园");
            enquiry.put("buildingName", "1栋");
            enquiry.put("houseName", house);
            enquiry.put("buildArea", "100");
            enquiry.put("unitPrice", "65000");
            enquiry.put("totalPrice", "6500000");
            enquiry.put("createTime", System.currentTimeMillis());
            backend.server().store().insert("enquiries", "id", enquiry);
        }
        Activity records = Robolectric.buildActivity(InquiryRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InquiryRecordActivity.class)).setup().get();
        final ListView list = (ListView) records.findViewById(R.id.lv_onelist);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The right header button switches the list into manage mode, which must show the delete
        // button.
        click(records.findViewById(R.id.right));                     // 管理
        assertEquals(View.VISIBLE, records.findViewById(R.id.bt_inquiry_record_delete).getVisibility());
        click(records.findViewById(R.id.bt_inquiry_record_delete));
        // Deleting with nothing checked only prompts, and both rows stay.
        assertEquals("请选择删除项", toast());
        // Passes a freshly built row view for position 0 so the click can toggle that row's check
        // state.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(records.findViewById(R.id.bt_inquiry_record_delete));
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The deletion must reach the server too: one of the two stored rows remains.
        assertEquals(1, backend.server().store().table("enquiries").size());
    }

    /** Companies ticked in the multi-select list are all returned by 完成, also the ones scrolled out of view. */
    @Test
    public void tickedCompaniesScrolledOutOfViewAreReturned() {
        List<JSONObject> companies = new ArrayList<>();
        // Thirty companies make the list longer than the screen, so the first can scroll out of
        // view.
        for (int i = 1; i <= 30; i++) {
            JSONObject company = new JSONObject();
            company.put("id", "" + i);
            company.put("name", "公司" + i);
            companies.add(company);
        }
        // The stub answers the picker's URL with those thirty companies.
        backend.server().post("enquiry/companyAppEnable", r -> companies);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FunctionNetListActivity.class)
                .putExtra("title", "评估公司").putExtra("url", "enquiry/companyAppEnable").putExtra("indexName", "").putExtra("request", 1);
        FunctionNetListActivity picker = Robolectric.buildActivity(FunctionNetListActivity.class, open).setup().get();
        final ListView list = (ListView) picker.findViewById(R.id.lv_base);
        // More than one child view means the rows have been laid out.
        waitFor(() -> list.getChildCount() > 1);
        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        list.performItemClick(list.getChildAt(0), 0, 0);                // 公司1
        list.setSelection(29);
        // Waits until the list is scrolled to its end, so the row holding 公司1 is off screen when
        // 公司30 is ticked.
        waitFor(() -> list.getLastVisiblePosition() == 30);            // 公司1 scrolls out of view
        // Child views exist only for visible rows, so adapter position 29 becomes a child index by
        // subtracting the first visible position.
        list.performItemClick(list.getChildAt(29 - list.getFirstVisiblePosition()), 29, 0);   // 公司30
        picker.onClick(picker.findViewById(R.id.tv_header_right));      // 完成
        // Both ticked names come back joined by a comma, including 公司1 although its row was no
        // longer on screen.
        assertEquals("公司1,公司30", shadowOf(picker).getResultIntent().getStringExtra("estimate"));
    }
}
