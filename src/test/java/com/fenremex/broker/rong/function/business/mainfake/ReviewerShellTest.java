/*
 * Signs a reviewer account in through the login screen and follows it into the reviewer shell, all
 * under Robolectric against the stub backend. Each screen comes from an Intent: the login helper
 * returns the one that opens FakeMainActivity, and the invite Intent is taken from the shell's
 * shadow. Each Intent is then built into a live activity. The test checks the article list, the
 * selection state of the bottom tabs, the name on the mine page, and that the invite code reaches
 * the system clipboard.
 */
package com.fenremex.broker.rong.function.business.mainfake;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeInviteAct;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.click;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.logInWithPassword;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.openLogin;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A reviewer logs in and gets the reviewer shell: circle articles, conversations, mine, the invite page. */
@RunWith(RobolectricTestRunner.class)
public class ReviewerShellTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void reviewerLoginOpensTheShellWithItsThreeTabs() {
        // The helper returns the Intent the login screen started rather than an activity, so the
        // account's routing can be checked before anything is built.
        Intent shell = logInWithPassword(openLogin(), "13800000009", "review123");
        assertEquals(FakeMainActivity.class.getName(), shell.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist before any lookup.
        FakeMainActivity main = Robolectric.buildActivity(FakeMainActivity.class, shell).setup().get();
        RecyclerView articles = (RecyclerView) main.findViewById(R.id.rv_of_article);
        // Polls until the server's articles are in; asserting at once would see an empty adapter.
        waitFor(() -> articles.getAdapter().getItemCount() == 2);
        // Robolectric does not lay views out by itself, and a RecyclerView creates its child rows
        // only during layout, so without these two calls getChildAt(0) returns null.
        articles.measure(0, 0);
        articles.layout(0, 0, 1000, 2000);
        // newest first, as the server sends them
        assertEquals("本周成交喜报", ((TextView) articles.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Each tab click must mark its own label as selected; isSelected is the check for that.
        click(main.findViewById(R.id.layout_tab_02));
        assertTrue(main.findViewById(R.id.bottom_tab2_tv).isSelected());
        click(main.findViewById(R.id.layout_tab_03));
        assertTrue(main.findViewById(R.id.bottom_tab3_tv).isSelected());
        // Scans every attached fragment for the one whose view holds the invite row, and keeps the
        // last match. If no fragment matches, mine stays null and the next assertion fails with a
        // NullPointerException.
        View mine = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.layout_invite) != null) mine = f.getView();
        }
        assertEquals("审核员", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        // The activity's findViewById searches the whole hierarchy, fragment views included, so
        // the invite row is reached without the fragment.
        click(main.findViewById(R.id.layout_invite));
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call
        // would not return it again.
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(FakeInviteAct.class.getName(), invite.getComponent().getClassName());
        FakeInviteAct invitePage = Robolectric.buildActivity(FakeInviteAct.class, invite).setup().get();
        assertEquals("邀请好友", ((TextView) invitePage.findViewById(R.id.title)).getText().toString());
        assertEquals("SH009", ((TextView) invitePage.findViewById(R.id.tv_invite_code)).getText().toString());
        // The copy button must put the code on the application's clipboard; reading it back
        // through the system service proves the write happened.
        click(invitePage.findViewById(R.id.btn_copy_invite_code));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SH009", clipboard.getText().toString());
    }
}
