/*
 * Shows the user's bound mobile number in masked form and starts the change flow. The number is
 * read from the shared account manager in onResume rather than in onCreate, so returning from the
 * verify and change screens shows the current value. The change button opens the verify screen,
 * and the back button closes this one.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 绑定手机页：显示当前手机号，更换时先验证原手机（AccountPhoneVerifyAct），再绑定新手机（AccountPhoneChangeAct）
 */
public class AccountPhoneAct extends SwipeBackActivity {
    /**
     * 当前手机号
     */
    private TextView tvAccountPhone;

    public static void startAct(final Context context) {
        // Carries no extras; this screen reads everything it shows from the account manager.
        Intent intent = new Intent(context, AccountPhoneAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.user_activity_account_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.title_activity_account_phone));
        tvAccountPhone = (TextView) findViewById(R.id.tv_account_phone);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(this);
        findViewById(R.id.btn_change_phone).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更换成功后回到此页时显示新号码
        tvAccountPhone.setText(StringUtil.maskMobile(UserAccountManager.getInstance().getMobile()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_change_phone:
                AccountPhoneVerifyAct.startAct(this);
                break;
            // Any other clicked id goes to the parent class handler.
            default:
                super.onClick(v);
                break;
        }
    }
}
