/*
 * Lets the user change the login password: three EditTexts collect the old, new and repeated new
 * password, and a confirm button becomes active only when a watcher over all three reports them
 * filled. On confirm, SavePwd checks the new password's length and that both copies match, then
 * sends old and new passwords through the app's API. A wait dialog covers the request. Success
 * closes the screen; an error closes the dialog and shows the error message.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.EditTextUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 类描述：修改登录密码的Activity
 */
public class ModifyPwdActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView headerTitle;

    @Bind(R.id.edit_old_password)
    EditText oldPassword;        // 旧密码
    @Bind(R.id.edit_new_password)
    EditText newPassword;        // 新密码
    @Bind(R.id.edit_verify_password)
    EditText verifyPassword;    // 确认新密码

    /**
     * Enabled and checked together from the EditTextUtil callback, so its checked state mirrors
     * whether it can be pressed.
     */
    @Bind(R.id.bt_modifypwd_confirm)
    CheckedTextView mBtConfirm;    // 确认修改登录密码按钮

    /**
     * Filled from the inputs in SavePwd just before the request and passed to
     * RequestParameter.modificationPassword.
     */
    private String OldPwd;        // 旧密码
    private String NewPwd;        // 新密码


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modifypwd;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are usable here because super.onCreate has already run and bound them.
        headerTitle.setText(getString(R.string.title_activity_modify_pwd));

        // The list order is old, new, verify; the helper watches all three as one group.
        List<EditText> passwordEdits = new ArrayList<>();
        passwordEdits.add(oldPassword);
        passwordEdits.add(newPassword);
        passwordEdits.add(verifyPassword);

        // The callback passes isAll; true turns the confirm button on and checked, and false turns
        // it off, so the button follows every edit rather than being set once.
        new EditTextUtil(passwordEdits, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isAll) {
                if (isAll) {
                    mBtConfirm.setEnabled(true);
                    mBtConfirm.setChecked(true);
                } else {
                    mBtConfirm.setEnabled(false);
                    mBtConfirm.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.bt_modifypwd_confirm, R.id.tool_bar_btn_back})
    @Override
    public void onClick(View view) {
        // The superclass handles the click first, then the ID picks the action; IDs not listed
        // fall through with nothing more done.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:    // 返回
                finish();
                break;
            case R.id.bt_modifypwd_confirm:    // 保存
                SavePwd();
                break;
        }
    }


    /**
     * 点击保存登录密码
     */
    public void SavePwd() {

        // Inputs are trimmed, so leading or trailing spaces neither count toward length nor break
        // the match between the two new passwords.
        OldPwd = oldPassword.getText().toString().trim();
        NewPwd = newPassword.getText().toString().trim();
        String verifyPwd = verifyPassword.getText().toString().trim();

        // Only the lower bound is checked: "abc12" (5 characters) stops here with a toast, while
        // "abc123" passes on to the match check. The old password is not checked locally.
        if (NewPwd.length() < 6) {
            showToast("新密码必须为6-16位字符");
            return;
        }
        // Compares the trimmed strings exactly, so "abc123" and "ABC123" are treated as different.
        if (!NewPwd.equals(verifyPwd)) {
            showToast("两次填写的新密码不一致");
            return;
        }


        // Shown only after both local checks pass, so a validation failure never leaves a dialog
        // open.
        showWaitDialog();

        // The request runs on the schedulers App supplies, and the filter with isFunc1Success lets
        // through only results that predicate accepts, so onMyNext receives only those.
        App.getInstance().getKuaiGeApi().modificationPassword(RequestParameter.modificationPassword(OldPwd, NewPwd))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>(this) {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        // Only a response whose code is exactly "SUCCESS" closes the dialog and
                        // the screen.
                        if (TextUtils.equals(baseResutInfo.code, "SUCCESS")) {
                            dismissWaitDialog();
                            // The toast is requested after finish, still through this activity's
                            // showToast.
                            finish();
                            showToast("修改密码成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subscriber's own error handling runs first; the dialog is then
                        // closed and the throwable's message shown.
                        super.onError(e);
                        dismissWaitDialog();
                        showToast(e.getMessage());
                    }
                });

    }
}
