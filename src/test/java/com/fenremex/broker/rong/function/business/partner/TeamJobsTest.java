package com.fenremex.broker.rong.function.business.partner;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.partner.activity.MemberAliasAct;
import com.fenremex.broker.rong.function.business.partner.activity.TeamPretrialAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.function.business.order.OrderTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The team part's jobs, as the partner 王磊 (team: 赵云, 孙丽 direct; 周杰 indirect). */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    @Rule
    public StubServerRule backend = new StubServerRule();

    /** J42: the partner gives a member an alias; an empty alias is refused on the screen. */
    @Test
    public void j42_memberAlias() {
        login(backend.server(), PARTNER);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        MemberAliasAct.startAct(detail, "13800000011", 4097);
        MemberAliasAct alias = next(detail, MemberAliasAct.class);

        click(alias, R.id.btn_save);
        assertEquals("请输入备注名", ShadowToast.getTextOfLatestToast());
        assertFalse(alias.isFinishing());

        ((EditText) alias.findViewById(R.id.et_alias)).setText("赵队长");
        click(alias, R.id.btn_save);
        waitFor(alias::isFinishing);
        JSONObject mark = backend.server().store().find("teamMarks", "memberUid", "a1b2c3d4e5f60718293a4b5c6d7e8f11");
        assertEquals("赵队长", mark.getString("markName"));
        assertEquals("赵队长", org.robolectric.Shadows.shadowOf(alias).getResultIntent().getStringExtra("alias"));
    }

    /** J44: the team's pretrials waiting for the manager; 赵云's is the only one unread. */
    @Test
    public void j44_teamPretrials() {
        login(backend.server(), PARTNER);
        TeamPretrialAct act = launch(TeamPretrialAct.class, TeamPretrialAct::startAct);
        waitFor(() -> rows(act.getWindow().getDecorView(), R.id.rv_team_pretrial) == 1);
        assertEquals("招远银行-薪金贷(郑浩)", text(row(act.getWindow().getDecorView(), R.id.rv_team_pretrial, 0), R.id.text_product_and_customer));
    }
}
