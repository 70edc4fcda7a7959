/*
 * Shows the signed-in user's profile from the cached account data and saves edits to the name and
 * intro. Saving is a chain of two calls: modifyAgentInfo sends the new values, and only after it
 * emits does requestMineInfo fetch the whole profile, store it with refreshData, set RESULT_OK and
 * close. The wait dialog shown before the first call stays up across both calls. It is dismissed
 * at the end of the chain or when either call fails.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 个人资料：头像、姓名、简介（可修改），手机号、工号、邀请码（只读）。
 * 由"我的"头像进入（startActivityForResult），保存成功后刷新本地账户数据并返回 RESULT_OK
 */
public class PersonalActivity extends SwipeBackActivity {

    private EditText etName;
    private EditText etIntro;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.title_activity_personal));
        etName = (EditText) findViewById(R.id.et_name);
        etIntro = (EditText) findViewById(R.id.et_intro);
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // With no cached data every field keeps its layout default, and Glide never loads into the
        // avatar.
        UserInfo.Data data = UserAccountManager.getInstance().getData();
        if (data != null) {
            // The default avatar is shown when loading the cover fails.
            Glide.with(this).load(data.getCover()).error(R.mipmap.icon_my_avatar_default).into((ImageView) findViewById(R.id.img_avatar));
            etName.setText(data.getTrueName());
            etIntro.setText(data.getIntro());
            ((TextView) findViewById(R.id.tv_mobile)).setText(StringUtil.maskMobile(data.getMobile()));
            ((TextView) findViewById(R.id.tv_work_no)).setText(data.getWorkNo());
            ((TextView) findViewById(R.id.tv_invitation_code)).setText(data.getInvitationCode());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_save:
                // The name is trimmed first, so input of only spaces counts as empty and blocks
                // the save. The intro has no such check and may be saved empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                requestModify(name, etIntro.getText().toString().trim());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void requestModify(String name, String intro) {
        showWaitDialog();
        // Only intro and name are filled in; the two null arguments leave the other modifiable
        // fields out of this request, and the device id and getUidRsa() identify the caller.
        JSONObject params = RequestParameter.modifyAgentInfo(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa(),
                null, intro, null, name);
        App.getInstance().getKuaiGeApi().modifyAgentInfo(params)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo info) {
                        // The wait dialog stays up here; requestMineInfo dismisses it once the
                        // fresh profile arrives.
                        requestMineInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save ends the chain, so the dialog is closed and the page stays
                        // open for another try.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回修改后的资料存入本地，"我的"页返回后据此重绘
     */
    private void requestMineInfo() {
        // The full profile is read back instead of patching the cache locally, so the stored data
        // matches the server's copy of the saved fields.
        App.getInstance().getKuaiGeApi().getMineInformation(RequestParameter.getMineInformation())
                .compose(App.getInstance().<UserInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<UserInfo>() {
                    @Override
                    protected void onMyNext(UserInfo userInfo) {
                        dismissWaitDialog();
                        // The cache is replaced before the result is set, so a caller reading
                        // UserAccountManager on RESULT_OK sees the new name and intro.
                        UserAccountManager.getInstance().refreshData(userInfo);
                        showToast("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The save has already reached the server here and only the re-read
                        // failed, so the page stays open with no result set.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }
}
