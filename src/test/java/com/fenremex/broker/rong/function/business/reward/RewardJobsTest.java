/*
 * Signs the agent in on the stub server, opens the running reward tasks, follows the first one
 * into its detail and then opens the record of awards won. The list and the awards screen start
 * from EarningTestSupport's intent, while the detail is built from the intent the list itself
 * started. waitText and rows hold the checks until the server's data has reached the screen.
 */
package com.fenremex.broker.rong.function.business.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.reward.activity.MineRewardListActivity;
import com.fenremex.broker.rong.function.business.reward.activity.RewardDetailActivity;
import com.fenremex.broker.rong.function.business.reward.activity.RewardMissionAchieveRecordAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.intent;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.next;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.rows;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.text;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.waitText;
import static org.junit.Assert.assertEquals;

/** Reward tasks: running tasks with the team's progress, a task's detail, the awards won. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void runningTasksThenADetailThenTheAwardsWon() {
        backend.signIn(AGENT);
        MineRewardListActivity list = start(MineRewardListActivity.class, intent(MineRewardListActivity.class));
        // Waiting for "500.00" makes sure the server's answer has reached the screen before any
        // row is read.
        waitText(list, R.id.tv_reward_amount, "500.00");
        // Two running tasks are expected; only the first is checked.
        RecyclerView rv = rows(list, R.id.rv_reward, 2);
        View target = rv.getChildAt(0);
        assertEquals("年末放款冲刺", text(target, R.id.tv_reward_name));
        // Progress reads achieved over target, one decimal each.
        assertEquals("230.0/500.0", text(target, R.id.tv_progress));

        target.performClick();
        // next(list) takes the intent the click started, so the detail opens for the same task,
        // which its name then confirms.
        RewardDetailActivity detail = start(RewardDetailActivity.class, next(list));
        waitText(detail, R.id.tv_reward_name, "年末放款冲刺");
        // Compared with the string resource rather than a literal, so the check follows the app's
        // wording for a target-type task.
        assertEquals(detail.getString(R.string.reward_type_target), text(detail, R.id.tv_reward_type));

        // The awards screen is opened on its own intent, not from the detail.
        RewardMissionAchieveRecordAct won = start(RewardMissionAchieveRecordAct.class, intent(RewardMissionAchieveRecordAct.class));
        View row = rows(won, R.id.rv_mission_archieve_record, 1).getChildAt(0);
        assertEquals("十一月放款冲刺", text(row, R.id.tv_mission_name));
    }
}
