package com.fenremex.broker.rong.function.business.update;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.update.version.CheckVersion;
import com.fenremex.broker.rong.function.business.update.version.VersionCheck;
import com.fenremex.broker.rong.request.bean.GetAppVersionInfo;
import com.fenremex.broker.rong.testutil.StubServerRule;
import com.fenremex.broker.rong.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Checking the server's version row, by hand and at start, with "ignore this version" kept. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void newVersionIsOfferedAndIgnoringItIsKept() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();

        // by hand, with the app already at the server's version (470)
        new VersionCheck(act).versionUpdate(true);
        waitFor(() -> "当前版本是最新".equals(ShadowToast.getTextOfLatestToast()));

        // the server publishes 471: the check at start offers it
        backend.server().store().find("appVersions", "plantform", "android").put("version", "471");
        new VersionCheck(act).versionUpdate(false);
        waitFor(() -> act.getFragmentManager().findFragmentByTag("version") != null);
        DialogFragment dialog = (DialogFragment) act.getFragmentManager().findFragmentByTag("version");
        assertEquals("V4.7.1版本更新啦！", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.getView().findViewById(R.id.tv_update_description)).getText().toString());
        dialog.getView().findViewById(R.id.btn_ignore_this_version).performClick();
        assertTrue((boolean) SPUtil.get("version_ignore_471", false));
        act.getFragmentManager().executePendingTransactions();
        assertNull(act.getFragmentManager().findFragmentByTag("version"));

    }

    /** The rules behind the check at start: forced updates, ignored versions, "remind me later" for expire days, once a day. */
    @Test
    public void checkAtStart_forcedIgnoredLaterOnceADay() {
        GetAppVersionInfo info = new GetAppVersionInfo();
        GetAppVersionInfo.data version = new GetAppVersionInfo.data();
        version.setVersion("472");
        version.setExpire(2);
        version.setForce(true);
        info.setData(version);

        // a forced update shows only the update button and does not count as today's check
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        CheckVersion check = new CheckVersion(act, false);
        check.response(info);
        DialogFragment forced = shown(act);
        assertEquals(View.VISIBLE, forced.getView().findViewById(R.id.btn_update_by_force).getVisibility());
        assertEquals(View.GONE, forced.getView().findViewById(R.id.btn_ignore_this_version).getVisibility());
        assertTrue(check.checkToday(check.time()));

        version.setForce(false);
        act = Robolectric.buildActivity(Activity.class).setup().get();
        check = new CheckVersion(act, false);
        SPUtil.put("version_ignore_472", true);
        check.response(info);
        assertNull(shown(act));

        SPUtil.put("version_ignore_472", false);
        SPUtil.put("version_last_check_time_472", System.currentTimeMillis() - 24L * 3600 * 1000); // "later", a day ago
        check.response(info);
        assertNull(shown(act));

        SPUtil.put("version_last_check_time_472", System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        check.response(info);
        assertTrue(shown(act) != null);
        // offered once today: the next check at start does not ask the server again today
        assertFalse(check.checkToday(check.time()));
    }

    /** Turning the phone while a new version is offered: the screen comes back instead of crashing. */
    @Test
    public void turningThePhoneWhileAnUpdateIsOffered() {
        backend.server().store().find("appVersions", "plantform", "android").put("version", "471");
        ActivityController<Activity> turned = Robolectric.buildActivity(Activity.class).setup();
        new VersionCheck(turned.get()).versionUpdate(true);
        waitFor(() -> shown(turned.get()) != null);
        turned.recreate();
        assertNull(shown(turned.get()));
    }

    private DialogFragment shown(Activity act) {
        act.getFragmentManager().executePendingTransactions();
        return (DialogFragment) act.getFragmentManager().findFragmentByTag("version");
    }
}
