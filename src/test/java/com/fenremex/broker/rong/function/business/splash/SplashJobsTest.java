/*
 * Tests launch routing: launch builds the splash, waits for its server poster, runs the looper
 * past its 3 s countdown and returns the intent it started. Stored state chooses the route:
 * introSeen records the version, storedUser saves a server user through UserAccountManager, and
 * delivered sends a link or file intent through the manifest's filters, checking that they pick
 * the splash. opened drains everything MainActivity started, so the deep-link and file tests can
 * check which screens the home screen went on to open.
 */
package com.fenremex.broker.rong.function.business.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.login.activity.LoginActivity;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryActivity;
import com.fenremex.broker.rong.function.business.splash.intro.IntroAct;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.mvp.presenter.SplashPresenter;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and routing, deep links and opened files handed on by the splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    private void introSeen() {
        SpManager.getInstance().isNewVersion(); // stores this version, as the first launch did
    }

    /** What a login stored for mobile (the app's own store, filled from the server's record). */
    private void storedUser(String mobile) {
        // The server's user view is turned into the app's UserInfo.Data by a round trip through
        // JSON text.
        UserInfo info = new UserInfo();
        info.setData(JSON.parseObject(backend.server().userView(
                backend.server().store().find("users", "mobile", mobile)).toJSONString(), UserInfo.Data.class));
        UserAccountManager.getInstance().doSaveLoginInfo(info);
    }

    /** Launches the splash with intent, lets the splash ad and its 3 s run out; the next screen's intent. */
    private Intent launch(Intent intent) {
        SplashActivity act = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The poster becomes visible once the server's splash answer has arrived, and only then is
        // the countdown run.
        waitFor(() -> act.findViewById(R.id.rl_poster).getVisibility() == View.VISIBLE);
        // Four seconds cover the 3 s countdown with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The splash finishes itself once it has started the next screen.
        assertTrue(act.isFinishing());
        return shadowOf(act).getNextStartedActivity();
    }

    /** intent as Android delivers it: to the app's screen its manifest filters choose (the splash). */
    private Intent delivered(Intent intent) {
        // MATCH_DEFAULT_ONLY resolves the way an implicit start would; a null result fails the
        // assertEquals before the dereference below.
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), to == null ? null : to.activityInfo.name);
        // Made explicit so Robolectric can build the splash with it, keeping its action, data and
        // extras.
        return intent.setClassName(to.activityInfo.packageName, to.activityInfo.name);
    }

    /** What the screen started, by class (or action). */
    private List<String> opened(MainActivity home) {
        List<String> opened = new ArrayList<>();
        // Each call removes one intent from the shadow's queue, so the loop empties it; intents
        // without a component are recorded by their action.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return opened;
    }

    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void launchShowsTheServersSplashThenLoginWithoutStoredUser() {
        // Version seen and no stored user: the splash routes to login.
        introSeen();
        Intent next = launch(launcher());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void routes_newVersionIntroThenLogin_reviewerShell_loggedInMain() {
        // first launch of a version: the intro, whose last page leads on to login
        Intent intro = launch(launcher());
        // No version stored yet, so the first launch goes to the intro.
        assertEquals(IntroAct.class.getName(), intro.getComponent().getClassName());
        IntroAct introScreen = Robolectric.buildActivity(IntroAct.class, intro).setup().get();
        View enter = introScreen.findViewById(R.id.btn_enter);
        // The enter button stays hidden until the last page.
        assertEquals(View.GONE, enter.getVisibility());
        ViewPager vp = (ViewPager) introScreen.findViewById(R.id.vp_intro);
        // Moving to the last page is what shows the enter button.
        vp.setCurrentItem(vp.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(introScreen).getNextStartedActivity().getComponent().getClassName());

        storedUser("13800000009"); // a reviewer
        // This user routes to FakeMainActivity instead of the main screen.
        assertEquals(FakeMainActivity.class.getName(), launch(launcher()).getComponent().getClassName());

        storedUser("13800000001");
        Intent main = launch(launcher());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A plain launch carries no chat party.
        assertNull(main.getStringExtra("fromEaseUsername"));
    }

    @Test
    public void deepLinkHandsChatPartiesAndExtraToMain() {
        introSeen();
        storedUser("13800000001");
        // The ext JSON is URI-encoded so it survives as one query parameter and arrives in the
        // extras unchanged.
        String ext = "{\"action\":\"minePretrialPend\",\"data\":{\"mobile\":\"13800000001\"}}";
        Intent link = delivered(new Intent(Intent.ACTION_VIEW, Uri.parse("zpagent://mlink/ZPAgentKey?type=singleChat&fromer=agent1&toer=manager2&ext="
                + Uri.encode(ext))));
        Intent main = launch(link);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The link's fromer and toer become the chat user extras, and the raw ext is passed on
        // under "wechatMLinkExtra".
        assertEquals("agent1", main.getStringExtra("fromEaseUsername"));
        assertEquals("manager2", main.getStringExtra("toEaseUsername"));
        assertEquals(ext, main.getStringExtra("wechatMLinkExtra"));

        // MainActivity opens the chat with the other party and, the link's mobile being the user's, the pretrial list
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Drained right after setup, so the list holds what MainActivity started on its own.
        List<String> opened = opened(home);
        assertTrue(opened.toString(), opened.contains(ChatActivity.class.getName()));
        assertTrue(opened.toString(), opened.contains(PretrialSummaryActivity.class.getName()));

        // a link made for another mobile opens nothing
        main.putExtra("wechatMLinkExtra", ext.replace("13800000001", "13800000002")).removeExtra("toEaseUsername");
        MainActivity other = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Any started intent is allowed except the pretrial list; implicit ones, having no
        // component, pass.
        for (Intent i; (i = shadowOf(other).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !PretrialSummaryActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void aFileOpenedWithTheAppIsOfferedForTheTray() {
        introSeen();
        storedUser("13800000001");
        Intent main = launch(delivered(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("file:///sdcard/Download/plan.pdf"), "application/pdf")));
        // Only the path of the file URI is handed on, under "filePath".
        assertEquals("/sdcard/Download/plan.pdf", main.getStringExtra("filePath"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<String> opened = opened(home);
        // MainActivity offers the passed file through the tray preview.
        assertTrue(opened.toString(), opened.contains(TrayPreviewActivity.class.getName()));
    }

    /** With no splash screen info in the model, the presenter answers no server image instead of failing. */
    @Test
    public void theSplashModelHasNoServerImageToGive() {
        // Built with a null view; imgBack is only read, and null is expected.
        assertNull(new SplashPresenter(null).imgBack());
    }
}
