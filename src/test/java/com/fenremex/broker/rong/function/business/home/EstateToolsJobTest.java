package com.fenremex.broker.rong.function.business.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorActivity;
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

import static com.fenremex.broker.rong.function.business.home.HomeTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** One test per estate-tool job (J52-J57), through the screens as the tools hub opens them. */
@RunWith(RobolectricTestRunner.class)
public class EstateToolsJobTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Before
    public void setUp() {
        login(backend.server(), AGENT);
    }

    /** J52: commercial loan of 100万 over the server's default 30 years at 4.9% → 5307.27 a month, 360 rows. */
    @Test
    public void mortgageCalculatorShowsTheComputedSchedule() {
        final Activity calc = Robolectric.buildActivity(CalculatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class)).setup().get();
        final EditText rate = (EditText) calc.findViewById(R.id.ed_business_calrate);
        waitFor(() -> rate.getText().length() > 0);
        assertEquals("4.9", rate.getText().toString());
        assertEquals("30年", text(calc, R.id.tv_business_year));

        ((EditText) calc.findViewById(R.id.ed_business_totalprice)).setText("100");
        click(calc.findViewById(R.id.bt_calulator_start));
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(calc)) != null);

        Activity detail = Robolectric.buildActivity(CalculatorDetailActivity.class, next[0]).setup().get();
        assertEquals("100.00万", text(detail, R.id.tv_caldetail_loantotal));
        assertEquals("5307.27元", text(detail, R.id.tv_caldetail_monthpay));
        assertEquals("91.06万", text(detail, R.id.tv_caldetail_lixitotal));
        assertEquals(360, ((ListView) detail.findViewById(R.id.lv_caldetail_list)).getAdapter().getCount());
    }

    /** J53: look up the transfer price (captcha), then compute its taxes from the detail screen; the server keeps the record. */
    @Test
    public void transferPriceLookupThenTaxes() {
        final Activity tp = Robolectric.buildActivity(TransferPriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferPriceActivity.class)).setup().get();
        final String key = "transfer:" + AGENT;
        waitFor(() -> backend.server().code("pic", key) != null);
        final View page = fragmentView(tp, TransferPriceFragment.class);
        click(page.findViewById(R.id.ll_obligee));
        pick(0);                                            // 个人
        click(page.findViewById(R.id.ll_residenceType));
        pick(0);                                            // 普通住宅
        click(page.findViewById(R.id.ll_estateType));
        pick(0);                                            // 房地产
        ((EditText) page.findViewById(R.id.et_identityNo)).setText("440301198001011234");
        ((EditText) page.findViewById(R.id.et_estateNo)).setText("5000123456");
        ((EditText) page.findViewById(R.id.et_area)).setText("120");
        ((EditText) page.findViewById(R.id.et_authCode)).setText(backend.server().code("pic", key));
        click(page.findViewById(R.id.chtv_query));
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(tp)) != null);

        final Activity detail = Robolectric.buildActivity(TransferPriceDetailActivity.class, next[0]).setup().get();
        waitFor(() -> text(detail, R.id.tv_transferprice).length() > 0);
        assertEquals("7,440,000.0", text(detail, R.id.tv_transferprice));   // 62000 元/㎡ × 120 ㎡
        click(detail.findViewById(R.id.chtv_calcuTransferPrice));

        final Activity calc = Robolectric.buildActivity(CalculateTransferPriceActivity.class, nextStarted(detail)).setup().get();
        click(calc.findViewById(R.id.ll_range));
        pick(2);                                            // 满5年
        click(calc.findViewById(R.id.ll_onlyHouse));
        pick(1);                                            // 唯一住房
        click(calc.findViewById(R.id.ll_firstHouse));
        pick(1);                                            // 首套
        ((EditText) calc.findViewById(R.id.et_regPrice)).setText("3000000");
        click(calc.findViewById(R.id.chtv_query));
        waitFor(() -> (next[0] = nextStarted(calc)) != null);

        final Activity taxed = Robolectric.buildActivity(TransferPriceDetailActivity.class, next[0]).setup().get();
        waitFor(() -> text(taxed, R.id.tv_deedTax).length() > 0);
        // deed tax 1.5% (first home over 90 ㎡), no VAT and no income tax (only home held 5 years)
        assertEquals("契税：111,600.0元", text(taxed, R.id.tv_deedTax));
        assertEquals("增值税：0.0元", text(taxed, R.id.tv_landTax));
        JSONObject row = backend.server().store().table("transferPrices").get(0);
        assertEquals(1, row.getIntValue("type"));
        assertEquals("112045.00~112045.00", row.getString("tax"));

        Activity his = Robolectric.buildActivity(TransferPriceHisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferPriceHisActivity.class)).setup().get();
        final ListView list = (ListView) his.findViewById(R.id.lv_chadang);
        waitFor(() -> list.getAdapter().getCount() == 1);
    }
}
