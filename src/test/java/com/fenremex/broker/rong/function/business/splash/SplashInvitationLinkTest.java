/*
 * Checks that an invitation code carried by a deep link survives from the splash to the register
 * form. The splash is launched with the link, main-looper time is run past its timed work, and a
 * fresh register screen then shows the code in its invite field. The register screen gets no
 * extras, so the code has to reach it through the app's stored state.
 */
package com.fenremex.broker.rong.function.business.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.login.activity.RegisterNewActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An invitation link's code is kept by the splash and fills the register form. */
@RunWith(RobolectricTestRunner.class)
public class SplashInvitationLinkTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void invitationCodeFromLinkFillsRegisterForm() {
        // Stores the current version as seen, so the splash does not treat this as a first launch.
        SpManager.getInstance().isNewVersion();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zpagent://mlink/ZPAgentKey?invitationCode=AB12CD"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        // Runs four seconds of main-looper time so the splash's delayed work has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // Built with a bare intent, so the filled field can only come from what the splash stored.
        RegisterNewActivity reg = Robolectric.buildActivity(RegisterNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterNewActivity.class)).setup().get();
        assertEquals("AB12CD", ((EditText) reg.findViewById(R.id.ed_register_invite)).getText().toString());
    }
}
