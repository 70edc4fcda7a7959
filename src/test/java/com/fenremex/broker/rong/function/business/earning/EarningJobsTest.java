package com.fenremex.broker.rong.function.business.earning;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.personal.CertificationActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.fenremex.broker.rong.function.business.earning.Earn.AGENT;
import static com.fenremex.broker.rong.function.business.earning.Earn.MANAGER;
import static com.fenremex.broker.rong.function.business.earning.Earn.intent;
import static com.fenremex.broker.rong.function.business.earning.Earn.logIn;
import static com.fenremex.broker.rong.function.business.earning.Earn.next;
import static com.fenremex.broker.rong.function.business.earning.Earn.rows;
import static com.fenremex.broker.rong.function.business.earning.Earn.start;
import static com.fenremex.broker.rong.function.business.earning.Earn.text;
import static com.fenremex.broker.rong.function.business.earning.Earn.type;
import static com.fenremex.broker.rong.function.business.earning.Earn.waitText;
import static com.fenremex.broker.rong.function.business.earning.Earn.waitToast;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33 earnings, J34 withdrawing, J35 bank cards, J36 withdrawal records, J37 real-name certification. */
@RunWith(RobolectricTestRunner.class)
public class EarningJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Before
    public void noStoredUser() {
        UserAccountManager.getInstance().doLogoutAndClearUserInfoCache();
    }

    /** Agent 张敏 has earned 4900 (credited), 960 pending in December, and withdrawn 1000. */
    @Test
    public void j37_certifyWithNameIdAndCard() {
        JSONObject u = logIn(backend, AGENT);
        CertificationActivity cert = start(CertificationActivity.class, intent(CertificationActivity.class));
        type(cert, R.id.et_name, "张敏");
        type(cert, R.id.et_id_card_no, "440301199001011234");
        type(cert, R.id.et_bank_card, "6217000012345678");
        cert.findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> cert.findViewById(R.id.tv_name).getVisibility() == View.VISIBLE);
        assertEquals("张敏", text(cert, R.id.tv_name));
        assertEquals(1, u.getIntValue("verify"));
        assertEquals(1, UserAccountManager.getInstance().getData().getVerify());
    }
}
