/*
 * Runs the smart-match flow against the stub server: the start dialog opens an assessment, answer
 * steps through its question fragments, and the matched products lead on to the result screen,
 * batch pretrial and the saved assessment records. Each test signs in through the @Before method,
 * and the user record it returns keys the queries on "matchRecords". Screens are opened from a
 * plain host activity by their static starters, and every later screen is built from the intent
 * the one before started, taken with ProductTestSupport.next. Server effects are checked in the
 * stub's "pretrials" and "matchRecords" tables.
 */
package com.fenremex.broker.rong.function.business.smart;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TraySelectFileEvent;
import com.fenremex.broker.rong.function.business.dialog.StartLoanDialog;
import com.fenremex.broker.rong.function.business.smart.activity.AssessEmptyResultAct;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSuccessAct;
import com.fenremex.broker.rong.function.business.smart.activity.AssetResultAct;
import com.fenremex.broker.rong.function.business.smart.activity.BatchPretrialAct;
import com.fenremex.broker.rong.function.business.smart.activity.CustomerAssetAct;
import com.fenremex.broker.rong.function.business.smart.activity.CustomerAssetRecordAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.clickRow;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.host;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.longClickRow;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.next;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.row;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.shows;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.tapText;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.tap;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Smart match: assess a customer, batch pretrial, assessment records (agent 张敏, region 340). */
@RunWith(RobolectricTestRunner.class)
public class SmartMatchJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * The user record signIn returns; its "uid" picks out this agent's match records after a
     * delete.
     */
    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        agent = backend.signIn(AGENT);
    }

    /**
     * Opens the records list through its static starter and waits until the one record the stub
     * server holds is loaded.
     */
    private CustomerAssetRecordAct openRecords() {
        Activity host = host();
        CustomerAssetRecordAct.startAct(host);
        CustomerAssetRecordAct records = start(CustomerAssetRecordAct.class, next(host));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return records;
    }

    /** Opens the assessment for the loan type picked in the start dialog and waits for its first step. */
    private CustomerAssetAct startAssessment(int loanTypeButton) {
        Activity host = host();
        // The dialog is shown over a host activity; tapping a loan-type button in it starts the
        // assessment, whose intent next(host) takes.
        new StartLoanDialog(host).show();
        tap(ShadowDialog.getLatestDialog().findViewById(loanTypeButton));
        CustomerAssetAct assess = start(CustomerAssetAct.class, next(host));
        // The loan amount field is on the first step, so it being shown means the first step's
        // fragment is on screen.
        waitFor(() -> step(assess).findViewById(R.id.et_loan_amount).isShown());
        return assess;
    }

    /** The assessment step on screen (CustomerAssetAct adds all three and shows one). */
    private static View step(CustomerAssetAct assess) {
        for (Fragment f : assess.getSupportFragmentManager().getFragments()) {
            // All steps are added at once, so the first fragment that is added, not hidden and has
            // a view is the one shown.
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no step shown");
    }

    /** Waits for the step's questions, picks the answer and goes on. */
    private static void answer(CustomerAssetAct assess, String question, String option) {
        // Questions load from the server after the step appears, and row throws AssertionError
        // while no row shows the question; catching it turns "not yet" into false, so waitFor
        // keeps polling instead of failing.
        waitFor(() -> {
            RecyclerView questions = (RecyclerView) step(assess).findViewById(R.id.recycler_view);
            try {
                return questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0 && shows(row(questions, question), option);
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // The shown step is looked up once, so the option and the next button are both taken from
        // the same step.
        View shown = step(assess);
        tapText((RecyclerView) shown.findViewById(R.id.recycler_view), option);
        // Next moves to the following step, or after the last answer starts the result screen or
        // the empty result.
        tap(shown.findViewById(R.id.btn_next));
    }

    @Test
    public void assessACarOwnerAndSeeTheMatchedProducts() {
        // The pledge-car button gives the car questions answered below.
        CustomerAssetAct assess = startAssessment(R.id.tv_pop_btn_pledge_car);
        ((EditText) step(assess).findViewById(R.id.et_loan_amount)).setText("20");
        // One answer per step; after the third, the assessment starts its result screen.
        answer(assess, "车辆状态", "全款车");
        answer(assess, "车龄", "5年以内");
        answer(assess, "征信情况", "良好");

        Intent resultIntent = next(assess);
        // The matched products travel as a comma-joined id string in "productIds"; for these
        // answers the stub server matches 301 and 302.
        assertEquals("301,302", resultIntent.getStringExtra("productIds"));
        AssetResultAct result = start(AssetResultAct.class, resultIntent);
        RecyclerView products = (RecyclerView) result.findViewById(R.id.recycler_view);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // row throws if no row shows the product name, so this call is itself the check.
        row(products, "鼎盛典当-车主贷");
    }

    @Test
    public void aCustomerWithOverdueCreditMatchesNothing() {
        // The credit-loan button gives the job, property and credit questions; "有逾期" is expected
        // to match nothing.
        CustomerAssetAct assess = startAssessment(R.id.tv_pop_btn_credit_loan);
        ((EditText) step(assess).findViewById(R.id.et_loan_amount)).setText("20");
        answer(assess, "职业身份", "上班族");
        answer(assess, "名下房产", "有");
        answer(assess, "征信情况", "有逾期");

        Intent empty = next(assess);
        // Checked on the intent's component before the empty screen is built from it.
        assertEquals(AssessEmptyResultAct.class.getName(), empty.getComponent().getClassName());
        AssessEmptyResultAct shown = start(AssessEmptyResultAct.class, empty);
        // The tip text is looked up in the empty view by its string resource.
        assertTrue(shows(shown.findViewById(R.id.data_empty_view), shown.getString(R.string.prompt_asset_result_empty_tip)));
    }

    /** A loan amount of only "." (the decimal point typed first) is refused with a toast, and the first step stays. */
    @Test
    public void anAmountOfOnlyAPointIsRefused() {
        CustomerAssetAct assess = startAssessment(R.id.tv_pop_btn_credit_loan);
        // The first step's view is kept so the check below reads that same step after the refused
        // next.
        View first = step(assess);
        ((EditText) first.findViewById(R.id.et_loan_amount)).setText(".");
        // answer taps next on the first step, and that tap is what runs the amount check on ".".
        answer(assess, "职业身份", "上班族");

        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        // The amount field still shown means the step did not advance.
        assertTrue(first.findViewById(R.id.et_loan_amount).isShown());
    }

    @Test
    public void batchPretrialOnTheMatchedCarProducts() {
        // Raises the user's grade in the store and signs in again, so the session is built from
        // the changed record.
        backend.server().store().find("users", "mobile", AGENT).put("grade", 1);
        agent = backend.signIn(AGENT);
        Activity host = host();
        // Starts the result screen as a saved record would, with the same two product ids the car
        // assessment matched.
        AssetResultAct.startActFromRecord(host, 2, "301,302", "M1530000000000bb", 20);
        AssetResultAct result = start(AssetResultAct.class, next(host));
        RecyclerView products = (RecyclerView) result.findViewById(R.id.recycler_view);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        CheckedTextView selectAll = (CheckedTextView) result.findViewById(R.id.ctv_select_all);
        assertTrue(selectAll.isChecked());                      // every match comes selected
        tap(result.findViewById(R.id.cl_layout_select_all));    // the select-all toggle clears them
        // With nothing selected the batch button is disabled.
        assertFalse(result.findViewById(R.id.btn_batch_pretrial).isEnabled());
        tap(result.findViewById(R.id.cl_layout_select_all));    // and selects them all again
        assertTrue(selectAll.isChecked());
        // Both products are selected again before the batch screen is started.
        tap(result.findViewById(R.id.btn_batch_pretrial));

        BatchPretrialAct batch = start(BatchPretrialAct.class, next(result));
        // Waits for the material list to load from the server before the form is filled.
        waitFor(() -> ((RecyclerView) batch.findViewById(R.id.vision_recycler_view)).getAdapter().getItemCount() > 0);
        ((EditText) batch.findViewById(R.id.et_name)).setText("刘洋");
        ((EditText) batch.findViewById(R.id.et_card_num)).setText("110105198807070018");
        ((CheckBox) batch.findViewById(R.id.check_agree)).setChecked(true);
        tap(batch.findViewById(R.id.btn_submit));

        Intent success = next(batch);
        assertEquals(PretrialSuccessAct.class.getName(), success.getComponent().getClassName());
        List<JSONObject> sent = backend.server().store().where("pretrials", "idCardNo", "110105198807070018");
        // One stored pretrial for each selected product, both carrying the entered name and the
        // same batch number.
        assertEquals(2, sent.size());
        assertEquals("刘洋", sent.get(0).getString("custName"));
        assertEquals(sent.get(0).get("batchNo"), sent.get(1).get("batchNo"));
    }

    /**
     * A submission the server refuses (an id card number one digit short) closes the wait dialog; so does a picked
     * material file that can no longer be read, with a message, and nothing is sent.
     */
    @Test
    public void aRefusedSubmissionOrAFailedMaterialUploadClosesTheWaitDialog() {
        Activity host = host();
        // Started directly with the two product ids and a null last argument, skipping the result
        // screen.
        BatchPretrialAct.startAct(host, "301,302", 2, "M1530000000000bb", null);
        BatchPretrialAct batch = start(BatchPretrialAct.class, next(host));
        waitFor(() -> ((RecyclerView) batch.findViewById(R.id.vision_recycler_view)).getAdapter().getItemCount() > 0);
        ((EditText) batch.findViewById(R.id.et_name)).setText("刘洋");
        ((EditText) batch.findViewById(R.id.et_card_num)).setText("11010519880707001");
        ((CheckBox) batch.findViewById(R.id.check_agree)).setChecked(true);
        // The 17-digit number is refused by the server; the wait below passes only once the wait
        // dialog has closed.
        tap(batch.findViewById(R.id.btn_submit));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) batch.findViewById(R.id.et_card_num)).setText("110105198807070018");
        // Posting the event is how a picked tray file reaches the screen; the path names a file
        // never created in the files directory, so reading it fails.
        TraySelectFileEvent picked = new TraySelectFileEvent();
        picked.setFilePath(new File(batch.getFilesDir(), "removed.png").getPath());
        EventBus.getDefault().post(picked);

        // Second submit with an 18-digit number; the upload of the unreadable file is expected to
        // fail before anything is sent.
        tap(batch.findViewById(R.id.btn_submit));
        waitFor(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No pretrial stored for the now-valid number shows that the failed upload stopped the
        // submission.
        assertTrue(backend.server().store().where("pretrials", "idCardNo", "110105198807070018").isEmpty());
    }

    @Test
    public void openAnAssessmentRecordThenDeleteIt() {
        CustomerAssetRecordAct records = openRecords();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);

        // Clicking a record opens its saved match result, with the record's product ids and match
        // number as extras.
        clickRow(list, "王先生");
        Intent result = next(records);
        assertEquals(AssetResultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("101,102", result.getStringExtra("productIds"));
        assertEquals("M1530000000000aa", result.getStringExtra("matchNo"));

        // A long click chooses the row for deletion; delete then removes it on the server.
        longClickRow(list, "王先生");
        tap(records.findViewById(R.id.btn_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is left in the store under this agent's uid.
        assertTrue(backend.server().store().where("matchRecords", "uid", agent.get("uid")).isEmpty());
    }

    @Test
    public void deletingWithNothingChosenSendsNothing() {
        CustomerAssetRecordAct records = openRecords();
        // The action button brings up the delete control without any row being chosen.
        tap(records.findViewById(R.id.ab_action));
        tap(records.findViewById(R.id.btn_delete));
        assertEquals("请选择您要删除的数据", ShadowToast.getTextOfLatestToast());
        // The single record the list started with is still stored.
        assertEquals(1, backend.server().store().where("matchRecords", "uid", agent.get("uid")).size());
    }
}
