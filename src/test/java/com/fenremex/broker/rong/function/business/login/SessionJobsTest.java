/*
 * Robolectric tests of a logged-in agent's session: logging out by hand, being forced out when the
 * account logs in elsewhere, and binding a referrer through QRCodeScanActivity by typed code,
 * gallery picture or camera read. The @Before step logs the seeded agent in with LoginJobsTest's
 * helpers against the stub backend and keeps that agent's server record in agent. The referrer
 * tests end in confirmInviter, which waits for a dialog newer than the one passed in, accepts it
 * and checks inviterUid. Camera reads are simulated through the activity's analyzeCallback field
 * rather than real frames.
 */
package com.fenremex.broker.rong.function.business.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.login.activity.LoginActivity;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.SettingAct;
import com.fenremex.broker.rong.function.business.personal.qrcode.QRCodeScanActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.logInWithPassword;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.next;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.openLogin;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.click;
import static com.fenremex.broker.rong.testutil.Wait.settle;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out, binding a referrer's invitation code; both after a password login. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * The agent's record in the stub store; confirmInviter reads inviterUid from this same object
     * after the binding.
     */
    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        // logInWithPassword returns only once the next screen has been started, so login is
        // complete before each test body runs.
        logInWithPassword(openLogin(), "13800000001", "agent123");
        agent = backend.server().store().find("users", "mobile", "13800000001");
    }

    @Test
    public void logoutByHandEndsTheSessionAndReturnsToLogin() {
        SettingAct settings = start(SettingAct.class, new Intent(RuntimeEnvironment.getApplication(), SettingAct.class));
        click(settings.findViewById(R.id.layout_logout));
        // The logout row opens a confirmation dialog; the test taps its second button and expects
        // the login screen next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_dialog_button2).performClick();

        Intent login = next(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The server-side session for this uid must be gone, not only the client's login flag.
        assertNull(backend.server().store().find("sessions", "uid", agent.get("uid")));
        assertFalse(UserAccountManager.getInstance().isLogined());
    }

    @Test
    public void forcedBackToLoginWhenTheAccountLogsInOnAnotherDevice() {
        // A second server login of the same agent under another device name, which is the trigger
        // for the forced logout this test checks.
        backend.server().login(agent, "another-phone");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> !UserAccountManager.getInstance().isLogined());
        // Runs the main looper for three seconds of clock time so delayed work, such as a
        // postponed jump to login, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started;
        // The loop body is empty: each condition check consumes one started intent and skips it
        // unless it is LoginActivity. If X and then LoginActivity were queued, the first pass
        // drops X and the second stops on the login intent.
        while ((started = shadowOf(main).getNextStartedActivity()) != null
                && !LoginActivity.class.getName().equals(started.getComponent().getClassName())) {
        }
        // started is null when the queue ran out without a login intent, so the assertion then
        // compares against null and fails.
        assertEquals(LoginActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    @Test
    public void bindAReferrerByTypingTheirCode() {
        QRCodeScanActivity scan = start(QRCodeScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class));
        // The typing option opens an input dialog, which becomes the latest one.
        click(scan.findViewById(R.id.tv_input));
        Dialog input = ShadowDialog.getLatestDialog();
        JSONObject manager = backend.server().store().find("users", "mobile", "13800000002");
        ((EditText) input.findViewById(R.id.et_code)).setText(manager.getString("invitationCode"));
        // the five boxes take the whole code, so 确认 can be tapped
        assertTrue(input.findViewById(R.id.ctv_btn_confirm).isEnabled());
        click(input.findViewById(R.id.ctv_btn_confirm));

        // The input dialog is passed as before, so the wait skips it and acts on the confirmation
        // that appears after the lookup.
        confirmInviter(scan, input);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bindAReferrerFromAQrPictureInTheGallery() throws Exception {
        // The encoded text carries invitationCode=LQ002, which the final assertion expects to
        // resolve to the seeded manager.
        BitMatrix code = new QRCodeWriter().encode("http://agent.example/invite?invitationCode=LQ002", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Copies the matrix into the bitmap, one pixel per module: set modules black, the rest
        // white.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                qr.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value 100 has no effect on the written pixels.
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The read permission is granted before the screen starts, so reading the gallery is
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        QRCodeScanActivity scan = start(QRCodeScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class));
        // The dialog that is latest before the gallery pick, kept so confirmInviter can tell when
        // a newer one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        click(scan.findViewById(R.id.tv_gallery));
        // The gallery option starts an ACTION_PICK request for a result; receiveResult then hands
        // back the file's Uri as if the user had picked it.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        confirmInviter(scan, before);
    }

    /** The inviter's confirmation, shown after before, is accepted; the agent is bound to the manager. */
    private void confirmInviter(QRCodeScanActivity scan, Dialog before) {
        // Compares by identity: it waits until some dialog other than before is the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Accepting the confirmation binds the agent; the scan screen then finishes, which the
        // next wait relies on.
        click(ask.findViewById(R.id.tv_ensure));

        waitFor(scan::isFinishing);
        JSONObject manager = backend.server().store().find("users", "mobile", "13800000002");
        assertEquals(manager.get("uid"), agent.get("inviterUid"));
    }

    /** The camera scan screen, the camera allowed, in front with the focus. */
    private static ActivityController<QRCodeScanActivity> openCamera() {
        // The camera permission is granted before setup so the scan screen can start its camera;
        // the window focus step puts the screen in front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(QRCodeScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class)).setup().windowFocusChanged(true);
    }

    /** The camera reads the manager's invitation QR code. */
    private static void cameraReads(QRCodeScanActivity scan) {
        // The private analyzeCallback field is fetched by reflection and called with the decoded
        // text, as the camera decoder would call it; the bitmap argument is null.
        ReflectionHelpers.<CodeUtils.AnalyzeCallback>getField(scan, "analyzeCallback")
                .onAnalyzeSuccess(null, "http://agent.example/invite?invitationCode=LQ002");
    }

    /** Leaving the camera scan before the inviter's name comes back: no confirmation opens on the closed screen. */
    @Test
    public void leavingTheScanBeforeTheInviterIsKnownOpensNothing() {
        ActivityController<QRCodeScanActivity> scan = openCamera();
        Dialog before = ShadowDialog.getLatestDialog();
        cameraReads(scan.get());
        // The screen is destroyed right after the read, before the lookup reply has arrived.
        scan.pause().stop().destroy();
        // Runs pending work, including the lookup reply, after the screen is gone.
        settle(1000);
        // Same object as before: no new dialog was shown on the destroyed screen.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** The code stays in view: it is looked up once, and not again while its confirmation is open. */
    @Test
    public void aCodeLeftInViewAsksForOneConfirmation() {
        ActivityController<QRCodeScanActivity> scan = openCamera();
        int shown = ShadowDialog.getShownDialogs().size();
        cameraReads(scan.get());
        // A second read of the same code while the first lookup is pending must not start another
        // lookup.
        cameraReads(scan.get());
        settle(1000);
        scan.windowFocusChanged(false); // the open confirmation takes the focus, as on a phone
        cameraReads(scan.get());
        settle(1000);
        // Three reads, one before and two after the focus loss, give exactly one more shown
        // dialog.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
