/*
 * Shows the confirmation screen after a withdrawal. startAct packs the bank name, card tail number
 * and amount into the Intent, and onCreate reads them back under the same keys to fill the bank
 * and amount text. The back button is hidden, the action button closes the screen, and the detail
 * button opens the withdrawal record screen. onCreate touches the view fields only after
 * super.onCreate, so they must already be bound by then.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 页面功能:提现成功页面
 */

public class WithdrawSuccessAct extends SwipeBackActivity {
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.text_bank_num)
    TextView textBankNum;
    @Bind(R.id.text_amount)
    TextView textAmount;
    //银行
    private String bankName;
    //尾号
    private String number;
    //提现金额
    private String amount;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back button is hidden, so the action button is the visible way to close the screen.
        this.toolBarBtnBack.setVisibility(View.GONE);
        this.title.setText(getString(R.string.title_activity_withdraw_success));
        this.abAction.setText("完成");
        this.abAction.setVisibility(View.VISIBLE);
        // A missing extra comes back as null, and the concatenations below then print it as
        // "null", e.g. bankName "Bank" with no number shows "Bank(null)".
        Intent intent = getIntent();
        bankName = intent.getStringExtra("bankName");
        number = intent.getStringExtra("number");
        amount = intent.getStringExtra("amount");
        // Example: bankName "Bank" and number "1234" show "Bank(1234)".
        this.textBankNum.setText(bankName + "(" + number + ")");
        // The amount is shown exactly as passed with the unit appended, e.g. "100.00" becomes
        // "100.00元"; no number formatting is done here.
        this.textAmount.setText(amount + "元");
    }

    @Override
    @OnClick({R.id.ab_action, R.id.btn_show_detail})
    public void onClick(View view) {
        // Both IDs are wired to this method by the generated binder.
        switch (view.getId()) {
            case R.id.ab_action:
                this.finish();
                break;
            case R.id.btn_show_detail:
                // Opens the record list on top of this screen without finishing it.
                WithdrawRecordAct.startAct(this);
                break;
        }
    }

    /**
     * Callers pass display-ready strings; onCreate reads them back under these exact keys.
     */
    public static void startAct(Context context, String bankName, String number, String amount) {
        Intent intent = new Intent(context, WithdrawSuccessAct.class);
        intent.putExtra("bankName", bankName);
        intent.putExtra("number", number);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }
}
