/*
 * Drives each estate tool through its screens after setUp signs the agent in. Each screen is built
 * with Robolectric, filled in and clicked; the screen it opens is taken with openedFrom or
 * nextStarted from HomeTestSupport. Every test checks the server's figures on screen. All but the
 * calculator test also check the backend store, the record list, or both. A result from a picker
 * or detail screen is handed back with receiveResult, because the two activities are built
 * separately and Robolectric does not pass results between them.
 */
package com.fenremex.broker.rong.function.business.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorActivity;
import com.fenremex.broker.rong.function.business.home.bank.SearchPropertyActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.AppointRecordListActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.AppointmentWebActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.AppointmentWebDetailsActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.ChaDangRecordActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.DocRecordActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.FreeQueryActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.FreeQueryDetailActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.DocSearchActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.DocSearchDetailActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.HouseQueryActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.HouseQueryDetailActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.InquiryRecordActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculateTransferPriceActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorDetailActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceDetailActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceHisActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.TransferPriceFragment;
import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import static com.fenremex.broker.rong.function.business.home.HomeTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per estate tool, through the screens as the tools hub opens them. */
@RunWith(RobolectricTestRunner.class)
public class EstateToolsJobTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Before
    public void setUp() {
        // HomeTestSupport's login signs the agent in to this rule's backend before every test.
        login(backend, AGENT);
    }

    /** Commercial loan of 100万 over the server's default 30 years at 4.9% → 5307.27 a month, 360 rows. */
    @Test
    public void mortgageCalculatorShowsTheComputedSchedule() {
        final Activity calc = Robolectric.buildActivity(CalculatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class)).setup().get();
        final EditText rate = (EditText) calc.findViewById(R.id.ed_business_calrate);
        // The rate field fills in only after the server's defaults arrive, so it is read after the
        // wait.
        waitFor(() -> rate.getText().length() > 0);
        assertEquals("4.9", rate.getText().toString());
        assertEquals("30年", text(calc, R.id.tv_business_year));

        ((EditText) calc.findViewById(R.id.ed_business_totalprice)).setText("100");
        // The total is typed in 万, so 100 means 1,000,000 元.
        click(calc.findViewById(R.id.bt_calulator_start));
        Activity detail = openedFrom(calc, CalculatorDetailActivity.class);
        assertEquals("100.00万", text(detail, R.id.tv_caldetail_loantotal));
        // Equal monthly payments: 1,000,000 × r(1+r)^360 / ((1+r)^360 − 1), with r = 4.9% / 12,
        // gives 5307.27.
        assertEquals("5307.27元", text(detail, R.id.tv_caldetail_monthpay));
        // 5307.27 × 360 ≈ 1,910,617 元; less the 1,000,000 principal that is ≈ 910,617 元, shown as
        // 91.06万.
        assertEquals("91.06万", text(detail, R.id.tv_caldetail_lixitotal));
        // One row per month: 30 years × 12 = 360.
        assertEquals(360, ((ListView) detail.findViewById(R.id.lv_caldetail_list)).getAdapter().getCount());
    }

    /** Look up the transfer price (captcha), then compute its taxes from the detail screen; the server keeps the record. */
    @Test
    public void transferPriceLookupThenTaxes() {
        final Activity transfer = Robolectric.buildActivity(TransferPriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferPriceActivity.class)).setup().get();
        final String key = "transfer:" + AGENT;
        // The server records the picture code it issued under this key once the screen asks for
        // one. The test reads it back and types it as the captcha.
        waitFor(() -> backend.server().code("pic", key) != null);
        final View page = fragmentView(transfer, TransferPriceFragment.class);
        click(page.findViewById(R.id.ll_obligee));
        pick(0);                                            // 个人
        click(page.findViewById(R.id.ll_residenceType));
        pick(0);                                            // 普通住宅
        click(page.findViewById(R.id.ll_estateType));
        pick(0);                                            // 房地产
        ((EditText) page.findViewById(R.id.et_identityNo)).setText("440305198505052345");
        ((EditText) page.findViewById(R.id.et_estateNo)).setText("5000654321");
        ((EditText) page.findViewById(R.id.et_area)).setText("95.5");
        ((EditText) page.findViewById(R.id.et_authCode)).setText(backend.server().code("pic", key));
        click(page.findViewById(R.id.chtv_query));
        final Activity detail = openedFrom(transfer, TransferPriceDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_transferprice).length() > 0);
        assertEquals("10,505,000", text(detail, R.id.tv_transferprice));   // 110000 元/㎡ × 95.5 ㎡
        click(detail.findViewById(R.id.chtv_calcuTransferPrice));

        // The tax screen is built from the Intent the detail screen started, with whatever extras
        // that Intent carries.
        final Activity calc = Robolectric.buildActivity(CalculateTransferPriceActivity.class, nextStarted(detail)).setup().get();
        click(calc.findViewById(R.id.ll_range));
        pick(2);                                            // 满5年
        click(calc.findViewById(R.id.ll_onlyHouse));
        pick(1);                                            // 唯一住房
        click(calc.findViewById(R.id.ll_firstHouse));
        pick(1);                                            // 首套
        ((EditText) calc.findViewById(R.id.et_regPrice)).setText("3000000");
        click(calc.findViewById(R.id.chtv_query));
        // The tax result opens a second TransferPriceDetailActivity, this time from the tax
        // screen.
        final Activity taxed = openedFrom(calc, TransferPriceDetailActivity.class);
        waitFor(() -> text(taxed, R.id.tv_deedTax).length() > 0);
        // deed tax 1.5% (first home over 90 ㎡), no VAT and no income tax (only home held 5 years)
        assertEquals("契税：157,575.0元", text(taxed, R.id.tv_deedTax));
        assertEquals("增值税：0.0元", text(taxed, R.id.tv_landTax));
        JSONObject row = backend.server().store().table("transferPrices").get(0);
        assertEquals(1, row.getIntValue("type"));
        // The stored tax is a low~high string, here with both ends equal.
        assertEquals("157946.50~157946.50", row.getString("tax"));

        Activity history = Robolectric.buildActivity(TransferPriceHisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferPriceHisActivity.class)).setup().get();
        final ListView list = (ListView) history.findViewById(R.id.lv_chadang);
        // The history lists the one stored lookup.
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    /** Pick project, building and house, ask for the price; the detail shows the valuation and the record list keeps it. */
    @Test
    public void houseInquiryValuesTheChosenHouse() {
        final Activity query = Robolectric.buildActivity(HouseQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseQueryActivity.class)).setup().get();
        click(query.findViewById(R.id.ll_house_query_property));
        Intent pickIntent = nextStarted(query);
        final Activity search = Robolectric.buildActivity(SearchPropertyActivity.class, pickIntent).setup().get();
        final ListView list = (ListView) search.findViewById(R.id.lv_property);
        ((EditText) search.findViewById(R.id.ed_property_search)).setText("碧海");
        waitFor(() -> list.getAdapter().getCount() == 3);            // header + 碧海花园 + footer
        // Position 1 is the first row after the header. The same list is reused for the project,
        // then the building, then the house.
        list.performItemClick(null, 1, 0);                               // 碧海花园
        waitFor(() -> list.getAdapter().getCount() == 4);            // 1栋, 2栋
        list.performItemClick(null, 1, 0);                               // 1栋
        // A count of 4 holds for both the buildings and the houses, so the wait also checks that
        // row 1 is now house 101 before clicking it.
        waitFor(() -> list.getAdapter().getCount() == 4 && "101".equals(((com.fenremex.broker.rong.function.business.home.bank.request.PropertyInfo.DataEntity) list.getAdapter().getItem(1)).getProjectName()));
        list.performItemClick(null, 1, 0);                               // 101
        ShadowActivity picked = shadowOf(search);
        // The search screen's result code and Intent are passed into the query screen by hand.
        shadowOf(query).receiveResult(pickIntent, picked.getResultCode(), picked.getResultIntent());
        assertEquals("碧海花园1栋101", text(query, R.id.tv_house_query_property));
        assertEquals("89", text(query, R.id.ed_house_query_area));       // whole ㎡: the screen reads the area as an int

        ((EditText) query.findViewById(R.id.ed_house_query_area)).setText(" 89 ");
        // The area was retyped with spaces around it, and the store check below shows that only
        // "89" reached the server.
        click(query.findViewById(R.id.bt_house_query_confirm));
        final Activity detail = openedFrom(query, HouseQueryDetailActivity.class);
        assertEquals("89", backend.server().store().table("enquiries").get(0).getString("buildArea"));
        waitFor(() -> text(detail, R.id.tv_hqd_total).length() > 0);
        assertEquals("5495750元", text(detail, R.id.tv_hqd_total));   // 65000 元/㎡ × 0.95 (floor) × 89 ㎡
        // 61750 = 65000 × 0.95, and 61750 × 89 = 5,495,750, the total above.
        assertEquals("61750元", text(detail, R.id.tv_hqd_networth));

        click(query.findViewById(R.id.ab_action));
        Activity records = Robolectric.buildActivity(InquiryRecordActivity.class, nextStarted(query)).setup().get();
        final ListView recordList = (ListView) records.findViewById(R.id.lv_onelist);
        // The record list shows the one inquiry stored above.
        waitFor(() -> recordList.getAdapter().getCount() == 1);
    }

    /** Search a filing number; the detail shows its matter and steps, and the record list keeps the search. */
    @Test
    public void filingSearchShowsTheFilingAndKeepsTheRecord() {
        final Activity doc = Robolectric.buildActivity(DocSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocSearchActivity.class)).setup().get();
        ((EditText) doc.findViewById(R.id.ed_doc_search_no)).setText("2026123456");
        click(doc.findViewById(R.id.bt_doc_search));
        Activity detail = openedFrom(doc, DocSearchDetailActivity.class);
        assertEquals("二手房转移登记", text(detail, R.id.tv_doc_detail_matter));
        assertEquals("SZ-2026-0001", text(detail, R.id.tv_doc_detail_serial));
        ListView steps = (ListView) detail.findViewById(R.id.doc_detail_list);
        assertEquals(1 + 2, steps.getAdapter().getCount());             // header + two steps

        // right is the title bar's right button; on this screen it opens the filing search
        // records.
        click(doc.findViewById(R.id.right));
        Activity records = Robolectric.buildActivity(DocRecordActivity.class, nextStarted(doc)).setup().get();
        final ListView list = (ListView) records.findViewById(R.id.lv_chadang);
        // The adapter may still be null until the records load, hence the null check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1);
        assertEquals(1, backend.server().store().table("docSearches").size());
    }

    /** The booking page opens signed in; records list the bookings and cancelling one tells the server. */
    @Test
    public void bookingPageRecordsAndCancel() {
        final Activity web = Robolectric.buildActivity(AppointmentWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentWebActivity.class)).setup().get();
        ShadowWebView page = shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_appointment));
        // Only the URL's start is fixed; the deviceId value that follows is not checked.
        assertTrue(page.getLastLoadedUrl().startsWith(AppointmentWebActivity.BOOKING_URL + "?device=android&deviceId="));

        click(web.findViewById(R.id.right));
        Intent recordIntent = nextStarted(web);
        final Activity records = Robolectric.buildActivity(AppointRecordListActivity.class, recordIntent).setup().get();
        final ListView list = (ListView) records.findViewById(R.id.lv_appointrecord_list);
        waitFor(() -> list.getAdapter().getCount() == 1 + 2);          // spacer + two bookings
        list.performItemClick(list.getChildAt(1), 1, 0);                 // newest first: 碧桂园, in progress (status 0)
        Intent detailIntent = nextStarted(records);
        final Activity detail = Robolectric.buildActivity(AppointmentWebDetailsActivity.class, detailIntent).setup().get();
        // A booking that is in progress offers cancelling on the title bar's right button.
        assertEquals("取消预约", text(detail, R.id.right));
        click(detail.findViewById(R.id.right));
        waitFor(detail::isFinishing);
        // Cancelling sets booking 2's status to 2 in the store.
        assertEquals(2, backend.server().store().find("bookings", "id", 2).getIntValue("status"));
        shadowOf(records).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // After the result is passed back, row 1 shows status 2, so the list took in the cancel.
        assertEquals(2, ((com.fenremex.broker.rong.request.bean.AppointRecordInfo.DataEntity) list.getAdapter().getItem(1)).getStatus());
    }

    /** Query a title by certificate and ID number; the detail shows the steps ending in the title's state; records keep it. */
    @Test
    public void archiveQueryShowsTheTitleState() {
        final Activity query = Robolectric.buildActivity(FreeQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeQueryActivity.class)).setup().get();
        click(query.findViewById(R.id.btn_query));
        // Querying before a method is chosen only toasts; no screen opens.
        assertEquals("请选择查档方式", toast());
        click(query.findViewById(R.id.layout_query_type));
        chooseInDialog("分户");
        click(query.findViewById(R.id.layout_book_type));
        chooseInDialog("房地产权");
        ((EditText) query.findViewById(R.id.edit_query_number)).setText("5000123456");
        ((EditText) query.findViewById(R.id.edit_query_id)).setText("440301198001011234");
        click(query.findViewById(R.id.btn_query));
        final Activity detail = openedFrom(query, FreeQueryDetailActivity.class);
        final ListView flows = (ListView) detail.findViewById(R.id.chadang_detail_list);
        waitFor(() -> flows.getAdapter().getCount() >= 3);               // header + 2 steps
        assertTrue(text(detail, R.id.tv_query_detail_type).contains("房产证号：5000123456"));
        // Row 1, right after the header, holds the success message with the title's state.
        assertEquals("查档成功：福田区碧海花园1栋1802，产权状态：正常",
                ((com.fenremex.broker.rong.request.bean.ChaDangDetailInfo.DataBean.ArchiveFlowListBean) flows.getAdapter().getItem(1)).getMessage());

        click(query.findViewById(R.id.right));
        Activity records = Robolectric.buildActivity(ChaDangRecordActivity.class, nextStarted(query)).setup().get();
        // HomeTestSupport.find looks the list up by class under the decor view, not by id.
        final ListView list = HomeTestSupport.find(records.getWindow().getDecorView(), ListView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1);
        // The first archives row is the query stored above.
        assertEquals(1, backend.server().store().table("archives").get(0).getIntValue("status"));
    }
}
