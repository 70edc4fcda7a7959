package com.fenremex.broker.rong.function.business.partner;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.partner.activity.TeamPretrialAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenremex.broker.rong.function.business.order.OrderTestSupport.*;
import static com.fenremex.broker.rong.testutil.Screens.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;

/** The rules the team screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {

    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * The team's pretrials by where they stand: unread by the manager (待处理), read (处理中), passed and waiting for
     * the agent (待确认), and refused or booked (处理历史).
     */
    @Test
    public void teamPretrialsByWhereTheyStand() {
        backend.signIn(PARTNER);
        backend.server().store().find("pretrials", "pretrialNo", "P910001").put("channelRead", true);   // the manager opened 赵云's
        TeamPretrialAct act = launch(TeamPretrialAct.class, TeamPretrialAct::startAct);
        waitFor(() -> rows(page(act, 1), R.id.rv_team_pretrial) == 1);
        assertEquals(0, rows(page(act, 0), R.id.rv_team_pretrial));
        waitFor(() -> rows(page(act, 2), R.id.rv_team_pretrial) == 1);   // 孙丽's, passed
        waitFor(() -> rows(page(act, 3), R.id.rv_team_pretrial) == 2);   // 周杰's booked, 赵云's refused
    }

    private static View page(TeamPretrialAct act, int position) {
        Fragment f = act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return f.getView();
    }
}
