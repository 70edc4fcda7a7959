/*
 * Account security menu: it shows the stored mobile number after passing it through
 * StringUtil.maskMobile, and its onClick sends the user to the phone or password screens.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 账户安全
 */

public class AccountSecurityActivity extends SwipeBackActivity {
    /**
     * 标题栏
     */
    @Bind(R.id.title)
    TextView tvTitle;

    @Bind(R.id.tv_account_phone)
    TextView tvAccountPhone;

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.layout_modify_phone, R.id.layout_modify_password})
    public void onClick(View v) {
        // The modify-phone row opens AccountPhoneAct through its startAct helper, while the
        // password row builds its intent inline; neither passes extras.
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.layout_modify_phone:
                AccountPhoneAct.startAct(this);
                break;
            case R.id.layout_modify_password:
                startActivity(new Intent(AccountSecurityActivity.this, ModifyPwdActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Launches the screen with no extras.
     */
    public static void startAct(final Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The title comes from a string resource rather than from the activity label.
        tvTitle.setText(getString(R.string.title_activity_account_security));
        // The number is read only here, so a number changed on a later screen is not reflected
        // until onCreate runs again.
        String mobile = UserAccountManager.getInstance().getMobile();
        mobile = StringUtil.maskMobile(mobile);
        tvAccountPhone.setText(mobile);
    }
}
