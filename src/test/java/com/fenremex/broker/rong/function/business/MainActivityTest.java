/*
 * Checks the home screen after a password login. logIn passes the Intent returned by
 * LoginJobsTest's logInWithPassword into a newly built MainActivity. tabs lists the classes of the
 * pager adapter's fragments, in order. An agent gets exactly four tabs, a bottom tab click moves
 * currentIndex, and a BottomBarCountEvent fills a badge. For a channel manager only the first two
 * tabs are checked.
 */
package com.fenremex.broker.rong.function.business;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.BottomBarCountEvent;
import com.fenremex.broker.rong.function.business.home.fragment.AgentHomeFrg460;
import com.fenremex.broker.rong.function.business.home.fragment.ManagerHomeFrg;
import com.fenremex.broker.rong.function.business.main.MineFrg;
import com.fenremex.broker.rong.function.business.main.fragment.orders.AgentOrderHomeFrg;
import com.fenremex.broker.rong.function.business.main.fragment.orders.ManagerOrderHomeFrg;
import com.fenremex.broker.rong.function.external.easemob.fragment.ZPConversationListFrg;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.testutil.StubServerRule;
import com.fenremex.broker.rong.widget.BottomBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.click;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.logInWithPassword;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.openLogin;
import static org.junit.Assert.assertEquals;

/** Launch and routing, continued from the splash: after a login the home screen holds the four tabs of the user's role, and its bottom bar works. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    private MainActivity logIn(String mobile, String password) {
        // setup takes the activity through create, start and resume, so the pager and its adapter
        // exist as soon as this returns.
        return Robolectric.buildActivity(MainActivity.class, logInWithPassword(openLogin(), mobile, password)).setup().get();
    }

    private static List<Class<?>> tabs(MainActivity main) {
        List<Class<?>> types = new ArrayList<>();
        FragmentViewPagerAdapter pages = (FragmentViewPagerAdapter) main.pagerMain.getAdapter();
        // Only classes are compared, so the result holds whatever fragment instances getItem
        // returns.
        for (int i = 0; i < pages.getCount(); i++) {
            types.add(pages.getItem(i).getClass());
        }
        return types;
    }

    @Test
    public void anAgentGetsTheAgentTabsAndTheBottomBarSwitchesThem() {
        MainActivity main = logIn("13800000001", "agent123");
        List<Class<?>> tabs = tabs(main);
        assertEquals(4, tabs.size());
        assertEquals(AgentHomeFrg460.class, tabs.get(0));
        assertEquals(AgentOrderHomeFrg.class, tabs.get(1));
        assertEquals(ZPConversationListFrg.class, tabs.get(2));
        assertEquals(MineFrg.class, tabs.get(3));

        // bottom_tab4_r1 is the fourth tab, so currentIndex becomes 3.
        click(main.findViewById(R.id.bottom_tab4_r1));
        assertEquals(3, main.currentIndex);

        // The badge is read right after the post with no waiting, so the count must reach the bar
        // during the post. Index 1 is expected on the second badge, showing "12".
        EventBus.getDefault().post(new BottomBarCountEvent(1, 12, true));
        BottomBarLayout bar = (BottomBarLayout) main.findViewById(R.id.activity_main_bottomview);
        assertEquals("12", bar.getBottom_num2().getText().toString());
    }

    @Test
    public void aChannelManagerGetsTheManagerHomeAndOrders() {
        MainActivity main = logIn("13800000002", "manager123");
        List<Class<?>> tabs = tabs(main);
        assertEquals(ManagerHomeFrg.class, tabs.get(0));
        assertEquals(ManagerOrderHomeFrg.class, tabs.get(1));
    }
}
