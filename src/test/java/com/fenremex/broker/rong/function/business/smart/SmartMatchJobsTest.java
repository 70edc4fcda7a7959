package com.fenremex.broker.rong.function.business.smart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.smart.activity.AssetResultAct;
import com.fenremex.broker.rong.function.business.smart.activity.CustomerAssetRecordAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.clickRow;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.host;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.logIn;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.longClickRow;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.next;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.start;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.tap;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Smart match: J30 assess a customer, J31 batch pretrial, J32 assessment records (agent 张敏, region 340). */
@RunWith(RobolectricTestRunner.class)
public class SmartMatchJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        agent = logIn(backend.server(), AGENT);
    }

    private CustomerAssetRecordAct openRecords() {
        Activity host = host();
        CustomerAssetRecordAct.startAct(host);
        CustomerAssetRecordAct records = start(CustomerAssetRecordAct.class, next(host));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return records;
    }

    @Test
    public void j32_openAnAssessmentRecordThenDeleteIt() {
        CustomerAssetRecordAct records = openRecords();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);

        clickRow(list, "王先生");
        Intent result = next(records);
        assertEquals(AssetResultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("101,102", result.getStringExtra("productIds"));
        assertEquals("M1530000000000aa", result.getStringExtra("matchNo"));

        longClickRow(list, "王先生");
        tap(records.findViewById(R.id.btn_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server().store().where("matchRecords", "uid", agent.get("uid")).isEmpty());
    }

    @Test
    public void deletingWithNothingChosenSendsNothing() {
        CustomerAssetRecordAct records = openRecords();
        tap(records.findViewById(R.id.ab_action));
        tap(records.findViewById(R.id.btn_delete));
        assertEquals("请选择您要删除的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server().store().where("matchRecords", "uid", agent.get("uid")).size());
    }
}
