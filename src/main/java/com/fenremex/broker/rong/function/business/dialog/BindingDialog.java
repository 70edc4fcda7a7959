/*
 * Shows a dialog for entering a five-character invitation code, shows each typed character in its
 * own box, and binds the account to that code through two server calls. init() must run before
 * show(), because it creates the Dialog and wires its views. Each edit runs refreshInvitationCode
 * and checkParam, which enable confirm only at exactly five characters. Confirm sends
 * confirmInvitation, an AskDialog shows the returned name, and accepting it sends
 * bindInvitationCode, which saves the returned user info, closes the dialog and posts a BindEvent.
 * Every dismissal removes the invitation code kept in SpManager.
 */
package com.fenremex.broker.rong.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.BindEvent;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.InvitationConfirmInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定经纪公司事务所的统一邀请码 的弹出框
 *
 */

public class BindingDialog implements View.OnClickListener {

    private TextView tvTitle;
    private EditText etCode;
    private SuperTextView stvCode01;
    private SuperTextView stvCode02;
    private SuperTextView stvCode03;
    private SuperTextView stvCode04;
    private SuperTextView stvCode05;
    private Dialog dialog;
    private Context mContext;
    private RelativeLayout rlBackLayout;
    private CheckedTextView ctvBtnConfirm;

    public BindingDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Creates the Dialog and looks up every view; show() and all helper methods use these fields,
     * so init() has to be called first.
     */
    public void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_bind_agency);
        tvTitle = (TextView) dialog.findViewById(R.id.title);
        rlBackLayout = (RelativeLayout) dialog.findViewById(R.id.tool_bar_btn_back);
        etCode = (EditText) dialog.findViewById(R.id.et_code);
        ctvBtnConfirm = (CheckedTextView) dialog.findViewById(R.id.ctv_btn_confirm);
        stvCode01 = (SuperTextView) dialog.findViewById(R.id.stv_code_001);
        stvCode02 = (SuperTextView) dialog.findViewById(R.id.stv_code_002);
        stvCode03 = (SuperTextView) dialog.findViewById(R.id.stv_code_003);
        stvCode04 = (SuperTextView) dialog.findViewById(R.id.stv_code_004);
        stvCode05 = (SuperTextView) dialog.findViewById(R.id.stv_code_005);

        rlBackLayout.setOnClickListener(this);
        ctvBtnConfirm.setOnClickListener(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit redraws the five boxes and re-checks the confirm button from the trimmed
            // text.
            @Override
            public void afterTextChanged(Editable s) {
                String invitationCode = etCode.getText().toString().trim();
                refreshInvitationCode(invitationCode);
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // Taps outside the dialog don't close it, but the back key still can, and that dismissal
        // also goes through the listener below.
        dialog.setCanceledOnTouchOutside(false);

        // Runs on each dismissal, whether from the back button, a successful bind or the back key,
        // so the saved invitation code is cleared whenever the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                ZPLog.getInstance().debug("窗口关闭了");
                SpManager.getInstance().removeInvitationCode();
            }
        });

        tvTitle.setText(mContext.getString(R.string.prompt_binding_code_dialog_title));


        // A saved code is restored only when user data is present. setText fires the watcher
        // above, so the boxes fill and the button state updates at once.
        if (UserAccountManager.getInstance().getData() != null) {
            // 显示已保存的邀请码
            if (!TextUtils.isEmpty(SpManager.getInstance().getInvitationCode())) {
                etCode.setText(SpManager.getInstance().getInvitationCode());
            }
        }
    }

    /**
     * Fills box n with character n of the code, and the fifth box takes everything from index 4
     * on. "AB12" gives A, B, 1, 2 and an empty fifth box, with confirm disabled. A six-character
     * "AB123X" puts "3X" in the fifth box and still leaves confirm disabled.
     */
    private void refreshInvitationCode(String invitationCode) {
        // checkParam reads the EditText again instead of using this parameter; when called from
        // the watcher, both hold the same trimmed text.
        checkParam();
        if (TextUtils.isEmpty(invitationCode)) {
            stvCode01.setText("");
            stvCode02.setText("");
            stvCode03.setText("");
            stvCode04.setText("");
            stvCode05.setText("");
        } else {
            if (invitationCode.length() > 0) {
                stvCode01.setText(invitationCode.substring(0, 1));
            } else {
                stvCode01.setText("");
            }
            if (invitationCode.length() > 1) {
                stvCode02.setText(invitationCode.substring(1, 2));
            } else {
                stvCode02.setText("");
            }
            if (invitationCode.length() > 2) {
                stvCode03.setText(invitationCode.substring(2, 3));
            } else {
                stvCode03.setText("");
            }
            if (invitationCode.length() > 3) {
                stvCode04.setText(invitationCode.substring(3, 4));
            } else {
                stvCode04.setText("");
            }
            if (invitationCode.length() > 4) {
                stvCode05.setText(invitationCode.substring(4));
            } else {
                stvCode05.setText("");
            }
        }
    }

    /**
     * 负责检查的方法
     */
    private void checkParam() {
        // 邀请码是否为5位
        String invitationCode = etCode.getText().toString().trim();
        // Only a trimmed length of exactly five enables confirm; the checked and enabled states
        // are always set together.
        if (TextUtils.isEmpty(invitationCode)
                || invitationCode.length() != 5) {
            ctvBtnConfirm.setChecked(false);
            ctvBtnConfirm.setEnabled(false);
        } else {
            ctvBtnConfirm.setChecked(true);
            ctvBtnConfirm.setEnabled(true);
        }
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_btn_confirm:
                // The code is trimmed here as well, so it matches the five characters that
                // checkParam accepted.
                confirmInvitationCodeInfo(etCode.getText().toString().trim());
                break;
            case R.id.tool_bar_btn_back:
                String code = SpManager.getInstance().getInvitationCode();
                if (!TextUtils.isEmpty(code)) {
                    SpManager.getInstance().removeInvitationCode();
                }
                dialog.dismiss();
                break;
        }
    }

    /**
     * First server step, which looks up the code. Responses rejected by the isFunc1Success filter
     * never reach onMyNext, so they open no confirmation dialog. The final parameter is captured
     * so the bind step sends the same code.
     */
    private void confirmInvitationCodeInfo(final String invitationCode) {
        JSONObject param = RequestParameter.confirmInvitation(invitationCode);
        App.getInstance().getKuaiGeApi().confirmInvitation(param)
                .compose(App.getInstance().<InvitationConfirmInfo>applySchedulers())
                .filter(new isFunc1Success<InvitationConfirmInfo>(mContext))
                .subscribe(new MySubscriber<InvitationConfirmInfo>() {
                    @Override
                    protected void onMyNext(InvitationConfirmInfo invitationConfirmInfo) {
                        showInvitationCodeInfo(invitationCode, invitationConfirmInfo);
                    }
                });
    }


    private void showInvitationCodeInfo(final String invitationCode, InvitationConfirmInfo invitationConfirmInfo) {
        // A missing response or data body shows an error toast and leaves this dialog open for
        // another try.
        if (invitationConfirmInfo == null
                || invitationConfirmInfo.getData() == null) {
            showToast(mContext.getString(R.string.prompt_invitation_information_error));
        } else {
            // Asks the user to confirm the name from the response, inserted into the format
            // string; only the ensure action goes on to binding.
            new AskDialog.Builder(mContext)
                    .title(String.format(mContext.getString(R.string.prompt_invitation_information_confirm),
                            invitationConfirmInfo.getData().getName()))
                    .ensureText(mContext.getString(R.string.prompt_invitation_information_ensure))
                    .addEnsureListener(new AskDialog.OnEnsureListener() {
                        @Override
                        public void onEnsure() {
                            bindInvitationCode(invitationCode);
                        }
                    })
                    .show();
        }
    }

    private void bindInvitationCode(final String invitationCode) {
        JSONObject param = RequestParameter.bindInvitationCode(invitationCode);
        App.getInstance().getKuaiGeApi().bindInvitationCode(param)
                .compose(App.getInstance().<UserInfo>applySchedulers())
                .filter(new isFunc1Success<UserInfo>(mContext))
                .subscribe(new MySubscriber<UserInfo>() {
                    @Override
                    protected void onMyNext(UserInfo userInfo) {
                        // A null user info is not saved, but the dialog still closes and the
                        // BindEvent is still posted.
                        if (userInfo != null) {
                            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
                        }
                        dialog.dismiss();
                        EventBus.getDefault().post(new BindEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * A null context skips the toast without error.
     */
    private void showToast(String content) {
        if (mContext != null) {
            Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
        }
    }
}
