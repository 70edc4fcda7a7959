/*
 * Checks three refusals against the StubServerRule backend. An agent whose store row is left as it
 * is taps withdraw, confirms the dialog, and is sent to CertificationActivity. A manager asking
 * for 500 against a balance of 300.0 gets a toast, the field reset to the balance, and no status-0
 * withdrawal. A card number the server does not recognise leaves the bind screen open, with the
 * manager still holding one card.
 */
package com.fenremex.broker.rong.function.business.earning;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.earning.activity.AddBankCardAct;
import com.fenremex.broker.rong.function.business.earning.activity.BankCardListActivity;
import com.fenremex.broker.rong.function.business.earning.activity.MyEarningsAct;
import com.fenremex.broker.rong.function.business.earning.activity.WithdrawApplyAct;
import com.fenremex.broker.rong.function.business.personal.CertificationActivity;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.MANAGER;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.intent;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.next;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.rows;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.text;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.type;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.waitText;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.waitToast;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules withdrawing and cards rest on: certification first, no more than the balance, known banks only. */
@RunWith(RobolectricTestRunner.class)
public class EarningRulesTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    @Test
    public void anUncertifiedAgentIsSentToCertificationInsteadOfWithdrawing() {
        // The agent's row is not given verify 1 here, unlike the withdraw job in EarningJobsTest.
        backend.signIn(AGENT);
        MyEarningsAct my = start(MyEarningsAct.class, intent(MyEarningsAct.class));
        my.findViewById(R.id.btn_apply_withdraw).performClick();
        // The latest dialog is the one the withdraw click opened, and tv_ensure is its confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        assertEquals(CertificationActivity.class.getName(), next(my).getComponent().getClassName());
    }

    @Test
    public void moreThanTheBalanceIsRefusedAndTheBalanceOffered() {
        backend.signIn(MANAGER);
        // The balance comes in as an extra; 500 is more than 300.0.
        WithdrawApplyAct apply = start(WithdrawApplyAct.class, intent(WithdrawApplyAct.class).putExtra("extra_balance", 300.0));
        waitFor(() -> text(apply, R.id.text_bank_card).startsWith("尾号5678"));
        type(apply, R.id.et_withdraw_amount, "500");
        apply.findViewById(R.id.btn_confirm).performClick();

        waitToast("您申请提现的金额大于可提现金额！");
        // The field is rewritten with the balance in two decimals, so 300.0 shows as 300.00.
        assertEquals("300.00", text(apply, R.id.et_withdraw_amount));
        // The filter runs over the whole table, not just this user, so any status-0 withdrawal
        // fails the check.
        assertEquals(0, backend.server().store().filter("withdrawals", w -> w.getIntValue("status") == 0).size());
    }

    @Test
    public void aCardOfAnUnknownBankIsNotAdded() {
        JSONObject manager = backend.signIn(MANAGER);
        BankCardListActivity cards = start(BankCardListActivity.class, intent(BankCardListActivity.class));
        rows(cards, R.id.recycler_view, 1);
        cards.findViewById(R.id.ab_action).performClick();
        AddBankCardAct add = start(AddBankCardAct.class, next(cards));
        // Only the number is typed; the holder stays as the screen filled it in.
        type(add, R.id.et_card_number, "9999001234567890");
        add.findViewById(R.id.btn_bind).performClick();

        waitToast("暂不支持该银行卡");
        // Together with the count still being 1, this shows the bind was refused and not only
        // toasted.
        assertFalse(add.isFinishing());
        assertEquals(1, backend.server().store().where("bankAccounts", "uid", manager.get("uid")).size());
    }
}
