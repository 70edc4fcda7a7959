/*
 * Robolectric tests of the mine tab in MainActivity and of the settings screen, each run after
 * signing a seeded user in on the stub backend. MainActivity is started with flag 3, and texts are
 * read through EarningTestSupport's mineTab and text helpers. The edition switch goes from the
 * mine tab through RoleTransferAct, which after a delay starts MainActivity again with the same
 * flag.
 */
package com.fenremex.broker.rong.function.business.main;

import android.content.Intent;
import android.view.View;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.main.activity.RoleTransferAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.SettingAct;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.MANAGER;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.intent;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.mineTab;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.next;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.text;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mine tab: a channel manager switches to the agent edition; the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * A new stub backend for each test, so one test's sign-in does not carry into the next.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void managerSwitchesToTheAgentEdition() {
        backend.signIn(MANAGER);
        // The channel view version is set to 0 before starting, so a manager sees the switch to
        // the agent edition.
        UserAccountManager.getInstance().saveChannelViewVersion(0);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("flag", 3));
        View mine = mineTab(main);
        assertEquals("李强", text(mine, R.id.text_name));
        assertEquals("切换成经纪人", text(mine, R.id.tv_toggle_edition));
        // At version 0 the manager's account block is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.cl_account_mine).getVisibility());

        mine.findViewById(R.id.ll_toggle_edition).performClick();
        Intent transfer = next(main);
        // The version becomes 1 as soon as the toggle is tapped, before RoleTransferAct has run.
        assertEquals(1, UserAccountManager.getInstance().getChannelViewVersion());
        RoleTransferAct wait = start(RoleTransferAct.class, transfer);
        assertEquals("切换为经纪人..", text(wait, R.id.tv_tip));
        // Advances the main looper by two seconds so RoleTransferAct's delayed return to
        // MainActivity fires.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent back = next(wait);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The flag value 3 that MainActivity was started with comes back, so the rebuilt home
        // reopens on the same place.
        assertEquals(3, back.getIntExtra("flag", -1));
    }

    @Test
    public void theFirstTapOnTheEyeHidesTheAmounts() {
        backend.signIn(AGENT);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("flag", 3));
        View tab = mineTab(main);
        // Waits for the amount loaded from the server before tapping the eye, so the masking is
        // applied to loaded values rather than overwritten by them.
        waitFor(() -> "3900.0".equals(text(tab, R.id.text_settle_amount)));
        tab.findViewById(R.id.prompt_earnings).performClick();
        // The first tap on the eye masks both amounts.
        assertEquals("****.**", text(tab, R.id.text_earnings));
        assertEquals("****.**", text(tab, R.id.text_settle_amount));
    }

    @Test
    public void settingsShowTheVersionAndOpenAboutUs() {
        backend.signIn(MANAGER);
        SettingAct settings = start(SettingAct.class, intent(SettingAct.class));
        // The version line begins with a fixed prefix; only the prefix is checked, as the version
        // number itself comes from the build.
        assertTrue(text(settings, R.id.text_version_code).startsWith("当前版本 V"));
        settings.findViewById(R.id.layout_about_us).performClick();
        Intent about = next(settings);
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
    }
}
