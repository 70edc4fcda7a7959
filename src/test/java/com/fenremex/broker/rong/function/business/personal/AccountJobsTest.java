/*
 * Drives the agent's account screens against the stub backend: real-name certification, a password
 * change followed by the phone-change chain, unbinding WeChat, and sending feedback. Each test
 * fills views with the shared type helper, clicks the screen's confirm control, then waits,
 * because replies arrive asynchronously. Results are checked on the screen, on the agent record
 * returned at sign-in, and sometimes on the client's cached account. The phone flow moves from
 * screen to screen by taking the intent the previous activity started and starting it, so clicks
 * and starts must happen in that order.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.AccountPhoneAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.AccountPhoneChangeAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.AccountPhoneVerifyAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.AccountSecurityActivity;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.FeedbackAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.ModifyPwdActivity;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.WechatSettingAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.intent;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.next;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.text;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.type;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Real-name certification, password and phone, WeChat, feedback; as agent 张敏. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit builds a new test object for every test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * The assertions below expect fields of this object to change after successful requests, so it
     * is read as the server's live record of the agent.
     */
    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        // Runs before every test, so each test opens its screens already signed in as the agent.
        agent = backend.signIn(AGENT);
    }

    @Test
    public void certifyWithNameIdAndCard() {
        CertificationActivity cert = start(CertificationActivity.class, intent(CertificationActivity.class));
        type(cert, R.id.et_name, "张敏");
        type(cert, R.id.et_id_card_no, "440301199001011234");
        type(cert, R.id.et_bank_card, "6217000012345678");
        cert.findViewById(R.id.btn_confirm).performClick();

        // The name view becomes visible only in the certified layout, so the test waits on it
        // before reading anything.
        waitFor(() -> cert.findViewById(R.id.tv_name).getVisibility() == View.VISIBLE);
        assertEquals("张敏", text(cert, R.id.tv_name));
        // In the certified state the done header shows, while the not-yet header and the mobile
        // line are hidden.
        assertTrue(cert.findViewById(R.id.ll_layout_header_done).isShown());
        assertFalse(cert.findViewById(R.id.ll_layout_header_not_yet).isShown());
        assertFalse(cert.findViewById(R.id.tv_mobile).isShown());
        // Both the server record and the cached account must carry verify 1, which shows the
        // screen also updated the local cache from the reply.
        assertEquals(1, agent.getIntValue("verify"));
        assertEquals(1, UserAccountManager.getInstance().getData().getVerify());
    }
    @Test
    public void changePasswordThenPhone() {
        ModifyPwdActivity pwd = start(ModifyPwdActivity.class, intent(ModifyPwdActivity.class));
        type(pwd, R.id.edit_old_password, "agent123");
        type(pwd, R.id.edit_new_password, "agent456");
        type(pwd, R.id.edit_verify_password, "agent456");
        pwd.findViewById(R.id.bt_modifypwd_confirm).performClick();
        // The screen finishes only when the change succeeds, and waiting on isFinishing keeps the
        // check below from running before the reply arrives.
        waitFor(pwd::isFinishing);
        // The new password is stored only because the typed old one matched the seeded agent
        // password.
        assertEquals("agent456", agent.get("password"));

        AccountSecurityActivity security = start(AccountSecurityActivity.class, intent(AccountSecurityActivity.class));
        security.findViewById(R.id.layout_modify_phone).performClick();
        AccountPhoneAct phone = start(AccountPhoneAct.class, next(security));
        phone.findViewById(R.id.btn_change_phone).performClick();
        AccountPhoneVerifyAct verify = start(AccountPhoneVerifyAct.class, next(phone));
        assertEquals("验证原手机号", text(verify, R.id.title));
        // The code for the old phone is stored under the phoneOld kind for this agent. The test
        // polls until it exists and then types exactly that value.
        waitFor(() -> backend.server().code("phoneOld", AGENT) != null);
        type(verify, R.id.et_code, backend.server().code("phoneOld", AGENT));
        verify.findViewById(R.id.btn_verify_mobile).performClick();
        // After verification the next started intent must target the change-phone screen, whose
        // title is then checked.
        Intent change = next(verify);
        assertEquals(AccountPhoneChangeAct.class.getName(), change.getComponent().getClassName());
        assertEquals("更换手机号", text(start(AccountPhoneChangeAct.class, change), R.id.title));
    }

    @Test
    public void unbindWechat() {
        WechatSettingAct wechat = start(WechatSettingAct.class, intent(WechatSettingAct.class));
        assertEquals("微信绑定", text(wechat, R.id.title));
        // While WeChat is bound, the enabled layout shows and the save-QR button is hidden.
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.rl_layout_wechat_enable).getVisibility());
        assertFalse(wechat.findViewById(R.id.btn_save_qrcode).isShown());
        wechat.findViewById(R.id.btn_unbind).performClick();
        // Unbinding first opens a dialog. Going by the asserts that follow, clicking its tv_cancel
        // view carries out the unbind.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_cancel).performClick();

        // The unbound layout appears only after the server replies, so the test waits for it.
        waitFor(() -> wechat.findViewById(R.id.ll_layout_wechat_disable).getVisibility() == View.VISIBLE);
        // Unbinding removes openId from the server record, and the screen then shows the QR code
        // in place of the unbind button.
        assertNull(agent.get("openId"));
        assertTrue(wechat.findViewById(R.id.iv_qr_code).isShown());
        assertFalse(wechat.findViewById(R.id.btn_unbind).isShown());
    }

    @Test
    public void sendFeedback() {
        FeedbackAct feedback = start(FeedbackAct.class, intent(FeedbackAct.class));
        type(feedback, R.id.ed_feedback_content, "希望增加车贷产品");
        // The counter is the typed length over the 200 limit: the sample text has 8 characters, so
        // it reads 8/200.
        assertEquals("8/200", text(feedback, R.id.tv_feedback_count));
        feedback.findViewById(R.id.bt_feedback_submit).performClick();

        // Submitting closes the screen only on success.
        waitFor(feedback::isFinishing);
        // The stored feedback row is found by the agent's uid, which checks that the text was
        // filed under the signed-in user.
        JSONObject row = backend.server().store().find("feedbacks", "uid", agent.get("uid"));
        assertEquals("希望增加车贷产品", row.get("content"));
    }
}
