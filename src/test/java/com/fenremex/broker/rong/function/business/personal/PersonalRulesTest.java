/*
 * Covers the checks and toggles of the personal settings screens. Each test signs in inside its
 * own body rather than in a @Before, because one test needs the manager and the others the agent.
 * Rejected input is detected through waitToast with the screen's message. Accepted input is
 * checked both on the record returned by signIn and on the cached account from UserAccountManager.
 */
package com.fenremex.broker.rong.function.business.personal;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.FeedbackAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.ModifyPwdActivity;
import com.fenremex.broker.rong.function.business.personal.activity.CMWorkSettingsActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.MANAGER;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.intent;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.text;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.type;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.waitText;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.waitToast;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profile editing, the manager's rest switch, and the mistakes the settings screens catch. */
@RunWith(RobolectricTestRunner.class)
public class PersonalRulesTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void profileNeedsANameThenSavesItOnTheServer() {
        JSONObject agent = backend.signIn(AGENT);
        PersonalActivity me = start(PersonalActivity.class, intent(PersonalActivity.class));
        // The name field is prefilled from the signed-in account.
        assertEquals("张敏", text(me, R.id.et_name));
        // A single space counts as no name: saving is refused with the enter-name toast, so
        // whitespace-only input is treated as empty.
        type(me, R.id.et_name, " ");
        me.findViewById(R.id.btn_save).performClick();
        waitToast("请输入姓名");

        type(me, R.id.et_name, "张敏敏");
        type(me, R.id.et_intro, "专做企业贷");
        me.findViewById(R.id.btn_save).performClick();
        // The profile screen closes only after the server accepts the save.
        waitFor(me::isFinishing);
        // The name is checked on the server record and the intro on the client cache, so the save
        // must update both sides.
        assertEquals("张敏敏", agent.get("trueName"));
        assertEquals("专做企业贷", UserAccountManager.getInstance().getData().getIntro());
    }

    @Test
    public void aManagerPausesTakingOrders() {
        JSONObject manager = backend.signIn(MANAGER);
        CMWorkSettingsActivity work = start(CMWorkSettingsActivity.class, intent(CMWorkSettingsActivity.class));
        // A manager starts in the taking-orders state.
        assertEquals("接单中", text(work, R.id.tv_rest_status));
        work.findViewById(R.id.btn_toggle_rest).performClick();
        // The label changes only after the server replies, so waitText polls for the resting text.
        waitText(work, R.id.tv_rest_status, "休息中");
        // The rest flag must be true on the server and in the cached account alike.
        assertTrue(manager.getBooleanValue("rest"));
        assertTrue(UserAccountManager.getInstance().getData().isRest());
    }

    @Test
    public void emptyFeedbackAndAWrongOldPasswordAreRefused() {
        JSONObject agent = backend.signIn(AGENT);
        FeedbackAct feedback = start(FeedbackAct.class, intent(FeedbackAct.class));
        // Submitting with nothing typed is refused with the no-content toast.
        feedback.findViewById(R.id.bt_feedback_submit).performClick();
        waitToast("未填写内容");

        ModifyPwdActivity pwd = start(ModifyPwdActivity.class, intent(ModifyPwdActivity.class));
        type(pwd, R.id.edit_old_password, "wrong123");
        type(pwd, R.id.edit_new_password, "agent456");
        type(pwd, R.id.edit_verify_password, "agent456");
        pwd.findViewById(R.id.bt_modifypwd_confirm).performClick();
        // The old password is checked on the server side, and its refusal comes back as this
        // toast.
        waitToast("原密码错误");
        // The password keeps its seeded value, so the refused change wrote nothing.
        assertEquals("agent123", agent.get("password"));
    }
}
