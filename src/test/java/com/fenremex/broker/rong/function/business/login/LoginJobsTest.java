/*
 * Robolectric tests drive the login, first-time setup, registration and password-reset screens
 * against a StubServerRule backend, then check both the client's UserAccountManager and the
 * records the stub server keeps. Each test opens a screen with openLogin or start, fills fields
 * with type, taps with click, and takes the screen that opens with next, which consumes one
 * started intent per call. Verification codes are never guessed: once the send has succeeded, the
 * test reads them from the server with code(purpose, mobile). The public static helpers hold no
 * state, so other test classes can import them.
 */
package com.fenremex.broker.rong.function.business.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.login.activity.ForgetActivity;
import com.fenremex.broker.rong.function.business.login.activity.LoginActivity;
import com.fenremex.broker.rong.function.business.login.activity.RegisterNewActivity;
import com.fenremex.broker.rong.function.business.login.activity.SetupPasswordAct;
import com.fenremex.broker.rong.function.business.login.fragment.FastLoginFrg;
import com.fenremex.broker.rong.function.business.login.fragment.NormalLoginFrg;
import com.fenremex.broker.rong.testutil.StubServerRule;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in by password or SMS code, first-time setup, registering, resetting a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets a new
     * StubServerRule; tests read its data through server().store().
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * Opens the login screen with a plain intent and no extras; the test that needs an extra
     * builds its own intent instead.
     */
    public static LoginActivity openLogin() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Returns the first fragment of class cls in the manager's list. The login screen holds both
     * the password and the SMS form, so callers choose one by class. It throws an AssertionError
     * instead of returning null, so a missing form fails the test with the class name rather than
     * with a NullPointerException later on.
     */
    public static <F extends Fragment> F frg(LoginActivity act, Class<F> cls) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /**
     * The id is looked up under root, so a fragment's view or a window's decor view both work; the
     * cast assumes the id belongs to an EditText.
     */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps v and lets the screen settle (fragment switches, dialogs). */
    public static void click(View v) {
        // performClick runs the listener at once; the idle then runs the work it posted to the
        // main looper, such as fragment switches and dialog shows, before the test reads the
        // screen.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Peeking while waiting leaves the intent in the queue; only the final get takes it out, so
     * successive calls return successive started activities in order.
     */
    public static Intent next(Activity act) {
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    /** Fills the password form with mobile and password and taps log in; the screen it opens next. */
    public static Intent logInWithPassword(LoginActivity act, String mobile, String password) {
        // The fields and the button are looked up inside the NormalLoginFrg view, not the whole
        // activity, because the SMS form also has an et_account field.
        View form = frg(act, NormalLoginFrg.class).getView();
        type(form, R.id.et_account, mobile);
        type(form, R.id.et_password, password);
        click(form.findViewById(R.id.btn_normal_login));
        // The intent is consumed here, so a caller that needs it again must keep this return
        // value.
        return next(act);
    }

    /**
     * Runs the tap, then waits until the latest toast equals expected. Waiting on the exact text
     * skips any earlier toast still reported as the latest. When it returns, the result equals
     * expected.
     */
    public static String toastAfter(Runnable click, String expected) {
        click.run();
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads a user record from the stub store by mobile, so assertions see what the server saved
     * rather than what the client shows.
     */
    private JSONObject user(String mobile) {
        return backend.server().store().find("users", "mobile", mobile);
    }

    @Test
    public void passwordLoginOpensMainAndKeepsTheUser() {
        // reached from the splash with a WeChat link's extra, which goes on to MainActivity
        String ext = "{\"action\":\"channlePretrialPend\"}";
        // The extra has to travel from LoginActivity into the MainActivity intent unchanged, as
        // the later assertion on wechatMLinkExtra checks.
        LoginActivity act = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("wechatMLinkExtra", ext));
        // The seeded agent's mobile and password, which the server accepts.
        Intent main = logInWithPassword(act, "13800000001", "agent123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(MainActivity.EXTRA_FROM_LOGIN, false));
        assertEquals(ext, main.getStringExtra("wechatMLinkExtra"));
        // The login screen finishes itself once MainActivity starts, so going back does not return
        // to it.
        assertTrue(act.isFinishing());
        assertEquals("13800000001", UserAccountManager.getInstance().getMobile());
        assertTrue(UserAccountManager.getInstance().isLogined());
        // the server now holds a session for this user
        assertTrue(backend.server().store().find("sessions", "uid", user("13800000001").get("uid")) != null);
    }

    @Test
    public void afterARotationOneFormLogsIn() {
        // recreate() destroys the activity and rebuilds it as a rotation does, and the fragment
        // manager restores the fragments it held before.
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().recreate().get();
        // Both form classes are counted together and two are expected; copies left over beside the
        // restored fragments would raise the count, and frg could then pick a form that is not on
        // screen.
        int forms = 0;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof NormalLoginFrg || f instanceof FastLoginFrg) forms++;
        }
        assertEquals(2, forms);
        Intent main = logInWithPassword(act, "13800000001", "agent123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity act = openLogin();
        View form = frg(act, NormalLoginFrg.class).getView();
        type(form, R.id.et_account, "13800000001");
        type(form, R.id.et_password, "wrong-pass");
        // The expected toast is the server's own message, so the screen must show what the server
        // returned for a wrong password.
        toastAfter(() -> click(form.findViewById(R.id.btn_normal_login)), "账号或密码错误");
        // Peek rather than get, since nothing should have been queued and the queue must stay as
        // it is.
        assertNull(shadowOf(act).peekNextStartedActivity());
        assertFalse(UserAccountManager.getInstance().isLogined());
    }

    @Test
    public void smsLoginOfAUserWithoutPasswordLeadsToSetupThenMain() {
        LoginActivity act = openLogin();
        View normal = frg(act, NormalLoginFrg.class).getView();
        // The account is typed in the password form before switching modes, so the next assertion
        // can check that it is copied into the SMS form.
        type(normal, R.id.et_account, "13800000003");
        click(normal.findViewById(R.id.btn_fast_login_mode));
        FastLoginFrg fast = frg(act, FastLoginFrg.class);
        View form = fast.getView();
        // the typed account went along to the SMS mode
        assertEquals("13800000003", ((EditText) form.findViewById(R.id.et_account)).getText().toString());
        assertTrue(fast.isVisible());

        // Waiting for the success toast makes sure the server has issued the code before code(...)
        // reads it on the next line.
        toastAfter(() -> click(form.findViewById(R.id.btn_get_verify_code)), "发送成功");
        // The purpose key "login" picks the code sent for SMS login; registration and reset use
        // their own keys further down.
        type(form, R.id.et_verify_code, backend.server().code("login", "13800000003"));
        click(form.findViewById(R.id.btn_fast_login));

        // An SMS login for a user who has not set a password opens SetupPasswordAct, not
        // MainActivity.
        Intent setup = next(act);
        assertEquals(SetupPasswordAct.class.getName(), setup.getComponent().getClassName());
        SetupPasswordAct setupPassword = start(SetupPasswordAct.class, setup);
        // the eye starts unchecked, so the password starts hidden
        assertTrue(((EditText) setupPassword.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // a partner registered this agent: no invite code to ask for
        assertEquals(View.GONE, setupPassword.findViewById(R.id.rl_layout_invite_code).getVisibility());
        type(setupPassword.getWindow().getDecorView(), R.id.et_true_name, "王芳");
        type(setupPassword.getWindow().getDecorView(), R.id.et_password, "newpass1");
        // Confirming sends the name and password to the server; the assertions below read the
        // updated user record.
        click(setupPassword.findViewById(R.id.btn_ensure));

        assertEquals(MainActivity.class.getName(), next(setupPassword).getComponent().getClassName());
        JSONObject agent = user("13800000003");
        assertEquals("newpass1", agent.getString("password"));
        assertEquals("王芳", agent.getString("trueName"));
        // setPwd is read with getBooleanValue, which gives false when the field is absent, so the
        // assertion also needs the server to have written it.
        assertTrue(agent.getBooleanValue("setPwd"));
    }

    @Test
    public void smsLoginOfANewMobileMakesTheAgentWhoNamesAnInviterAtSetup() {
        // This mobile is not seeded, so an SMS login creates a new agent on the server.
        LoginActivity act = openLogin();
        click(frg(act, NormalLoginFrg.class).getView().findViewById(R.id.btn_fast_login_mode));
        View form = frg(act, FastLoginFrg.class).getView();
        type(form, R.id.et_account, "13900000077");
        toastAfter(() -> click(form.findViewById(R.id.btn_get_verify_code)), "发送成功");
        type(form, R.id.et_verify_code, backend.server().code("login", "13900000077"));
        click(form.findViewById(R.id.btn_fast_login));

        SetupPasswordAct setupPassword = start(SetupPasswordAct.class, next(act));
        // A new agent has no inviter yet, so the invite-code row shows, unlike the seeded agent in
        // the test above.
        assertEquals(View.VISIBLE, setupPassword.findViewById(R.id.rl_layout_invite_code).getVisibility());
        View root = setupPassword.getWindow().getDecorView();
        type(root, R.id.et_true_name, "周敏");
        type(root, R.id.et_password, "newpass7");
        // The seeded agent's own invitation code, read from the store, makes that agent the
        // inviter.
        type(root, R.id.et_invite_code, user("13800000001").getString("invitationCode"));
        click(setupPassword.findViewById(R.id.btn_ensure));

        // with an inviter now, the home screen does not ask for a referrer
        start(MainActivity.class, next(setupPassword));
        // Every dialog shown so far is checked, not only the latest, so a referrer prompt hidden
        // behind another dialog would still fail the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = (TextView) d.findViewById(R.id.tv_title);
            assertFalse(title != null && title.getText().toString().contains("推荐人"));
        }
        JSONObject agent = user("13900000077");
        assertEquals(user("13800000001").get("uid"), agent.get("inviterUid"));
        // The new agent receives a five-character invitation code of its own when it is created.
        assertEquals(5, agent.getString("invitationCode").length());
    }

    @Test
    public void registerAnAgent() {
        LoginActivity act = openLogin();
        click(frg(act, NormalLoginFrg.class).getView().findViewById(R.id.btn_register_account));
        // No wait is needed here: the register button starts RegisterNewActivity straight away,
        // without a server round trip.
        Intent reg = shadowOf(act).getNextStartedActivity();
        assertEquals(RegisterNewActivity.class.getName(), reg.getComponent().getClassName());

        RegisterNewActivity register = start(RegisterNewActivity.class, reg);
        type(register.getWindow().getDecorView(), R.id.et_register_name, "赵六");
        type(register.getWindow().getDecorView(), R.id.et_register_phone, "13900000066");
        type(register.getWindow().getDecorView(), R.id.et_register_pwd, "secret66");
        // The typed invitation code must resolve to the seeded agent, as the inviterUid assertion
        // below checks.
        type(register.getWindow().getDecorView(), R.id.ed_register_invite, "ZM001");
        ((android.widget.CheckBox) register.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        click(register.findViewById(R.id.tv_register_sendcode));
        // This wait uses the server's code rather than a toast, and the following line reads that
        // same code.
        waitFor(() -> backend.server().code("register", "13900000066") != null);
        type(register.getWindow().getDecorView(), R.id.ed_register_code, backend.server().code("register", "13900000066"));
        click(register.findViewById(R.id.btn_register_next));

        // A successful registration logs the new agent in and goes straight to MainActivity, with
        // no password setup screen.
        assertEquals(MainActivity.class.getName(), next(register).getComponent().getClassName());
        JSONObject agent = user("13900000066");
        assertEquals("赵六", agent.getString("trueName"));
        assertEquals(user("13800000001").get("uid"), agent.get("inviterUid"));
        assertEquals("13900000066", UserAccountManager.getInstance().getMobile());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        LoginActivity act = openLogin();
        click(frg(act, NormalLoginFrg.class).getView().findViewById(R.id.btn_forget_password));
        // Like registering, the forgot-password button starts its screen at once.
        Intent forgetIntent = shadowOf(act).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), forgetIntent.getComponent().getClassName());

        ForgetActivity forget = start(ForgetActivity.class, forgetIntent);
        View root = forget.getWindow().getDecorView();
        type(root, R.id.ed_forget_phone, "13800000001");
        toastAfter(() -> click(forget.findViewById(R.id.tv_forget_sendcode)), "发送成功");
        type(root, R.id.ed_forget_code, backend.server().code("forget", "13800000001"));
        type(root, R.id.ed_forget_pwd, "changed88");
        click(forget.findViewById(R.id.bt_forget_next));
        // ForgetActivity finishes once the reset is done, so the wait ends before the server
        // record is checked.
        waitFor(forget::isFinishing);
        assertEquals("changed88", user("13800000001").getString("password"));
    }

    @Test
    public void loginRules_protocolMustBeAgreedAndAWrongCodeIsRefused() {
        LoginActivity act = openLogin();
        View normal = frg(act, NormalLoginFrg.class).getView();
        type(normal, R.id.et_account, "13800000001");
        type(normal, R.id.et_password, "agent123");
        ((android.widget.CheckBox) act.findViewById(R.id.cb_agree_protocol)).setChecked(false);
        click(normal.findViewById(R.id.btn_normal_login));
        // The toast is read right after the click without waiting, so the unticked box must be
        // refused inside the click handler itself, before any request is made.
        assertEquals("请阅读并同意<<用户服务协议>>", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) act.findViewById(R.id.cb_agree_protocol)).setChecked(true);

        // SMS mode with a mistyped code
        click(normal.findViewById(R.id.btn_fast_login_mode));
        View fast = frg(act, FastLoginFrg.class).getView();
        toastAfter(() -> click(fast.findViewById(R.id.btn_get_verify_code)), "发送成功");
        String sent = backend.server().code("login", "13800000001");
        // The typed code is made to differ from the one sent: if the server sent "000000" the test
        // types "111111", otherwise it types "000000". For example, a sent "482913" leads to
        // "000000".
        type(fast, R.id.et_verify_code, "000000".equals(sent) ? "111111" : "000000");
        toastAfter(() -> click(fast.findViewById(R.id.btn_fast_login)), "验证码错误");
        // After the refused code, nothing has been started and the client is still logged out.
        assertNull(shadowOf(act).peekNextStartedActivity());
        assertFalse(UserAccountManager.getInstance().isLogined());
    }
}
