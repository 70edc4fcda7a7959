/*
 * Edits the remark name of one team member, who is identified by mobile number. The caller opens
 * this screen for a result through startAct. save checks the input and sends the mobile and
 * trimmed alias through the app API. On success it returns RESULT_OK with the alias in the "alias"
 * extra and finishes. Errors that reach onError only close the wait dialog, leaving the screen
 * open for another try.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 修改团队成员的备注名；保存成功后把备注名以 "alias" 交回
 */
public class MemberAliasAct extends SwipeBackActivity {

    /**
     * Key for the member's mobile, written by startAct and read in onCreate.
     */
    private static final String EXTRA_MOBILE = "extra_mobile";
    /**
     * Result key from which the caller reads the new remark name.
     */
    private static final String EXTRA_ALIAS = "alias";

    private EditText etAlias;
    /**
     * Null if the screen was started without the extra; save then refuses to send.
     */
    private String mMobile;

    public static void startAct(Activity activity, String mobile, int requestCode) {
        Intent intent = new Intent(activity, MemberAliasAct.class);
        intent.putExtra(EXTRA_MOBILE, mobile);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_member_alias;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMobile = getIntent().getStringExtra(EXTRA_MOBILE);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.title_activity_team_member_alias));
        etAlias = (EditText) findViewById(R.id.et_alias);
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Declared final so the subscriber can put this same trimmed text into the result.
        final String alias = etAlias.getText().toString().trim();
        // 备注名为空时接口会改为切换标记，所以这里必须拦下
        if (TextUtils.isEmpty(alias)) {
            showToast("请输入备注名");
            return;
        }
        // Checked after the alias, so an empty alias is reported first.
        if (TextUtils.isEmpty(mMobile)) {
            showToast("对方手机号为空~");
            return;
        }
        showWaitDialog();
        JSONObject params = RequestParameter.editMineTeamMemberMark(mMobile, alias);
        // The request runs through the app's shared scheduler setup, and isFunc1Success filters
        // the response, so onMyNext only sees responses that pass that filter.
        App.getInstance()
                .getKuaiGeApi()
                .editMineTeamMemberMark(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        // The result carries the trimmed alias, the same value that was sent to
                        // the server.
                        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ALIAS, alias));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the wait dialog is closed.
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }
}
