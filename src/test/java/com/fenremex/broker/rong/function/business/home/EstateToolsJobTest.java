package com.fenremex.broker.rong.function.business.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorDetailActivity;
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
        calc.findViewById(R.id.bt_calulator_start).performClick();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(calc)) != null);

        Activity detail = Robolectric.buildActivity(CalculatorDetailActivity.class, next[0]).setup().get();
        assertEquals("100.00万", text(detail, R.id.tv_caldetail_loantotal));
        assertEquals("5307.27元", text(detail, R.id.tv_caldetail_monthpay));
        assertEquals("91.06万", text(detail, R.id.tv_caldetail_lixitotal));
        assertEquals(360, ((ListView) detail.findViewById(R.id.lv_caldetail_list)).getAdapter().getCount());
    }
}
