/*
 * Keeps two login fragments, NormalLoginFrg and FastLoginFrg, in one container and switches modes
 * by hiding one and showing the other. The fragments report back through ILoginCallback:
 * onAccountChange records the typed account here, the changeTo methods hand that account to the
 * fragment about to be shown, and isAgreeUserProtocol exposes the agreement checkbox. The protocol
 * link opens the user agreement in WebViewActivity.
 */
package com.fenremex.broker.rong.function.business.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.login.callback.ILoginCallback;
import com.fenremex.broker.rong.function.business.login.fragment.FastLoginFrg;
import com.fenremex.broker.rong.function.business.login.fragment.NormalLoginFrg;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.RequestUrl;

/**
 * 登录页面：承载密码登录与短信登录两个fragment，两者共用输入的账号与用户协议勾选
 */
public class LoginActivity extends BasePskActivity implements ILoginCallback {

    private CheckBox cbAgreeProtocol;

    private NormalLoginFrg mNormalFrg;
    private FastLoginFrg mFastFrg;

    // 两个登录模式之间同步的账号
    private String mAccount;

    private static final String TAG_NORMAL_FRG = "tag_normal_login_frg";
    private static final String TAG_FAST_FRG = "tag_fast_login_frg";

    public static void startAct(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cbAgreeProtocol = (CheckBox) findViewById(R.id.cb_agree_protocol);
        findViewById(R.id.tv_protocol).setOnClickListener(this);

        // 两个fragment都先加入，切换时只做显示/隐藏，这样切换时两边的输入框都已绑定
        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already restored both fragments, so they
            // are looked up by tag and only need this activity set as callback again.
            mNormalFrg = (NormalLoginFrg) getSupportFragmentManager().findFragmentByTag(TAG_NORMAL_FRG);
            mFastFrg = (FastLoginFrg) getSupportFragmentManager().findFragmentByTag(TAG_FAST_FRG);
            // If either lookup returns null, control falls through and both fragments are created
            // and added again.
            if (mNormalFrg != null && mFastFrg != null) {
                mNormalFrg.setCallback(this);
                mFastFrg.setCallback(this);
                return;
            }
        }
        mNormalFrg = NormalLoginFrg.createFrg(this);
        mFastFrg = FastLoginFrg.createFrg(this);
        // Adds both fragments with tags so they can be found after recreation; the fast one starts
        // hidden, so normal mode shows first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_login_container, mNormalFrg, TAG_NORMAL_FRG)
                .add(R.id.fl_login_container, mFastFrg, TAG_FAST_FRG)
                .hide(mFastFrg)
                .commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_protocol:
                WebViewActivity.startActNormal(this, getString(R.string.base_user_protocol), RequestUrl.USER_PROTOCOL_URL);
                break;
            default:
                break;
        }
    }

    @Override
    public void changeToNormalMode() {
        // The account is passed before showing, so the fragment already holds it when it appears;
        // mAccount is still null if nothing was typed yet.
        mNormalFrg.changeAccount(mAccount);
        showFragment(mNormalFrg, mFastFrg);
    }

    @Override
    public void changeToFastMode() {
        mFastFrg.changeAccount(mAccount);
        showFragment(mFastFrg, mNormalFrg);
    }

    @Override
    public void onAccountChange(String account) {
        mAccount = account;
    }

    @Override
    public boolean isAgreeUserProtocol() {
        return cbAgreeProtocol.isChecked();
    }

    private void showFragment(Fragment show, Fragment hide) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hide and show run in one transaction, so both changes take effect together.
        ft.hide(hide).show(show).commit();
    }
}
