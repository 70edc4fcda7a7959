/*
 * Walks the earnings screens as the agent or the manager signed in to the StubServerRule backend.
 * Each step clicks a view, takes the started Intent with next, and builds that screen with
 * Screens.start. Screen texts are read only after waiting for the server's data. Some tests then
 * check the backend store, such as the amount of the new withdrawal or the manager's second card.
 * Changing a user row in the store before signIn changes what the screens receive.
 */
package com.fenremex.broker.rong.function.business.earning;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.earning.activity.AddBankCardAct;
import com.fenremex.broker.rong.function.business.earning.activity.BankCardListActivity;
import com.fenremex.broker.rong.function.business.earning.activity.EarningsDetailAct;
import com.fenremex.broker.rong.function.business.earning.activity.EarningsListAct;
import com.fenremex.broker.rong.function.business.earning.activity.MyEarningsAct;
import com.fenremex.broker.rong.function.business.earning.activity.WithdrawApplyAct;
import com.fenremex.broker.rong.function.business.earning.activity.WithdrawRecordAct;
import com.fenremex.broker.rong.function.business.earning.activity.WithdrawSuccessAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.MANAGER;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.intent;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.mineTab;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.next;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.rows;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.text;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.type;
import static com.fenremex.broker.rong.function.business.earning.EarningTestSupport.waitText;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Earnings, withdrawing, bank cards, withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class EarningJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    /** Agent 张敏 has earned 4900 (credited), 960 pending in December, and withdrawn 1000; from the mine tab's account card. */
    @Test
    public void overviewThenTheMonthsListThenOneEarning() {
        backend.signIn(AGENT);
        // mineTab then looks for the MineFrg among MainActivity's fragments.
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("flag", 3));
        View tab = mineTab(main);
        // Waits for the loaded balance, 4900 earned less 1000 withdrawn, 3900.0. The tab shows
        // plain doubles, while MyEarningsAct shows grouped amounts with two decimals.
        waitFor(() -> "3900.0".equals(text(tab, R.id.text_settle_amount)));
        assertEquals("4900.0", text(tab, R.id.text_earnings));

        tab.findViewById(R.id.cl_account_mine).performClick();
        MyEarningsAct my = start(MyEarningsAct.class, next(main));
        waitText(my, R.id.text_account_amount, "3,900.00");
        assertEquals("4,900.00", text(my, R.id.text_total_earnings));
        assertEquals("1,000.00", text(my, R.id.text_withdraw_amount));

        // The action button opens a PopupWindow. Robolectric's latest popup gives access to its
        // content view, where the earnings-list entry is.
        my.findViewById(R.id.ab_action).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btn_earnings_list).performClick();
        EarningsListAct list = start(EarningsListAct.class, next(my));
        // Exactly one month row is expected, and it must be laid out so that getChildAt(0) returns
        // it.
        RecyclerView rv = rows(list, R.id.recycler_view, 1);
        assertEquals("960.00", text(list, R.id.text_month_not_account));

        rv.getChildAt(0).performClick();
        EarningsDetailAct detail = start(EarningsDetailAct.class, next(list));
        waitText(detail, R.id.tv_status, "未到账");
        assertEquals("+ 960.00", text(detail, R.id.text_amount));
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(detail.findViewById(R.id.text_order_id).isShown());    // an order's earning: the order rows, not the reward task's
        assertFalse(detail.findViewById(R.id.tv_check_no).isShown());
    }

    @Test
    public void withdrawPartOfTheBalanceToTheCertifiedCard() {
        // Before signIn, the agent's store row gets verify 1 and a card number ending 5678, which
        // the apply screen shows as 尾号5678.
        JSONObject agent = backend.server().store().find("users", "mobile", AGENT);
        agent.put("verify", 1);
        agent.put("bankCardName", "张敏");
        agent.put("bankCardAccount", "6217000012345678");
        agent.put("bankCardMobile", AGENT);
        backend.signIn(AGENT);
        MyEarningsAct my = start(MyEarningsAct.class, intent(MyEarningsAct.class));
        waitText(my, R.id.text_account_amount, "3,900.00");

        my.findViewById(R.id.btn_apply_withdraw).performClick();
        WithdrawApplyAct apply = start(WithdrawApplyAct.class, next(my));
        // The card line is filled from the server, so the wait makes typing and confirming come
        // after that load.
        waitFor(() -> text(apply, R.id.text_bank_card).startsWith("尾号5678"));
        type(apply, R.id.et_withdraw_amount, "500");
        apply.findViewById(R.id.btn_confirm).performClick();

        Intent success = next(apply);
        assertEquals(WithdrawSuccessAct.class.getName(), success.getComponent().getClassName());
        // The bank name reaches the success screen as the bankName extra.
        assertEquals("中国建设银行", success.getStringExtra("bankName"));
        List<JSONObject> mine = backend.server().store().where("withdrawals", "uid", agent.get("uid"));
        // The newest withdrawal of this uid is the last one in the list, and a delta of 0 demands
        // the exact double 500.0.
        assertEquals(500.0, mine.get(mine.size() - 1).getDoubleValue("applyAmount"), 0);
    }

    /** On a phone set to German, whose decimal mark is a comma, "all" fills in the balance and confirm turns on. */
    @Test
    @Config(qualifiers = "de")
    public void withdrawTheWholeBalanceOnAGermanPhone() {
        backend.signIn(MANAGER);
        // The balance comes in as the extra_balance extra, so MyEarningsAct is not needed.
        WithdrawApplyAct apply = start(WithdrawApplyAct.class, intent(WithdrawApplyAct.class).putExtra("extra_balance", 320.5));
        waitFor(() -> text(apply, R.id.text_bank_card).startsWith("尾号5678"));
        apply.findViewById(R.id.btn_all_withdraw).performClick();
        // Expected with a dot even though the locale is German.
        assertEquals("320.50", text(apply, R.id.et_withdraw_amount));
        assertTrue(apply.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void addASecondCardFromTheCardList() {
        // signIn returns the user's store row, and its uid is used to filter bankAccounts below.
        JSONObject manager = backend.signIn(MANAGER);
        BankCardListActivity cards = start(BankCardListActivity.class, intent(BankCardListActivity.class));
        // The manager starts with one card.
        rows(cards, R.id.recycler_view, 1);

        cards.findViewById(R.id.ab_action).performClick();
        AddBankCardAct add = start(AddBankCardAct.class, next(cards));
        // The holder field comes filled in for the signed-in manager.
        assertEquals("李强", text(add, R.id.et_card_user));
        type(add, R.id.et_card_number, "6222021234567890");
        add.findViewById(R.id.btn_bind).performClick();

        // Binding finishes the screen; the store is read only after that.
        waitFor(add::isFinishing);
        List<JSONObject> mine = backend.server().store().where("bankAccounts", "uid", manager.get("uid"));
        assertEquals(2, mine.size());
        // Index 1 is the manager's second card, the one bound here; its bank is expected to be
        // worked out from the card number.
        assertEquals("中国工商银行", mine.get(1).get("bankName"));
        assertEquals(MANAGER, mine.get(1).get("mobile"));
    }

    @Test
    public void withdrawalRecordsShowAmountAndCard() {
        backend.signIn(AGENT);
        WithdrawRecordAct records = start(WithdrawRecordAct.class, intent(WithdrawRecordAct.class));
        View row = rows(records, R.id.recycler_view, 1).getChildAt(0);
        // Records use "￥ " plus two decimals, unlike the grouped amounts on the earnings screens.
        assertEquals("￥ 1000.00", text(row, R.id.text_amount));
        assertEquals("已到账", text(row, R.id.tv_status));
        // Only the last digits of the card are checked.
        assertTrue(text(row, R.id.text_bank).contains("2233"));
    }

}
