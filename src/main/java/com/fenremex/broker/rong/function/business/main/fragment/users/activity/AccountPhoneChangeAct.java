/*
 * Lets a signed-in user change the account's phone number through two requests. Tapping the code
 * button checks the number, requests an SMS code and starts a 60-second countdown that keeps the
 * button disabled. Tapping submit rereads both inputs into shared fields and sends the change. On
 * success a dialog that cannot be dismissed is shown, and its confirm button posts a logout event.
 * The countdown and the keyboard-bus registration are released in onDestroy.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.LoginOutEvent;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号管理 -- 修改手机号
 */

public class AccountPhoneChangeAct extends SwipeBackActivity implements IkeyBoardCallback {

  /**
   * Filled in by the generated ViewBinder; btnGetCode is set back to null by its unbind, which is
   * why the timer code checks it.
   */
  @Bind(R.id.title) TextView     tvTitle;
  @Bind(R.id.et_mobile) EditText etMobile;
  @Bind(R.id.et_code) EditText   etCode;
  @Bind(R.id.btn_get_code) TextView btnGetCode;

  /**
   * Written by checkParam just before requestChangeMobile reads them, so the submit path always
   * sends the latest trimmed input.
   */
  private String  verifyCode;
  private String  mobileNew;
  private MyTimer mTimer;

  /**
   * One handler serves all three ids, bound both here and in the generated binder; submit sends a
   * request only when checkParam passes.
   */
  @Override @OnClick({ R.id.tool_bar_btn_back, R.id.btn_get_code, R.id.btn_submit })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tool_bar_btn_back:
        finish();
        break;
      case R.id.btn_get_code:
        requestSendCode();
        break;
      case R.id.btn_submit:
        if (checkParam()) {
          requestChangeMobile();
        }
        break;
    }
  }

  public static void startAct(Context context) {
    Intent intent = new Intent(context, AccountPhoneChangeAct.class);
    context.startActivity(intent);
  }

  @Override protected int getLayoutResID() {
    return R.layout.user_activity_account_phone_change;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    KeyBoardEventBus.getDefault().register(this);

    initVar();
    initView();
    initEvent();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * Cleanup runs when the activity is destroyed. A merely paused screen stays registered for
   * keyboard events and keeps its countdown running.
   */
  @Override protected void onDestroy() {
    releaseCount();
    KeyBoardEventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Set true by onKeyBoardShow and false again by onKeyBoardHidden; it is not read anywhere else
   * in this class.
   */
  private boolean isKeyboardOpening = false;

  @Override public void onKeyBoardShow() {
    isKeyboardOpening = true;
  }

  @Override public void onKeyBoardHidden() {
    if (isKeyboardOpening) {
      isKeyboardOpening = false;
    }
  }


  private void initVar() {

  }

  private void initView() {
    // getTitle returns the activity's title, which defaults to its manifest label.
    tvTitle.setText(getTitle());
  }

  private void initEvent() {

  }

  /**
   * 获取验证码
   */
  private void requestSendCode() {
    mobileNew = etMobile.getText()
        .toString()
        .trim();
    // Only a lower bound is checked: "1380013" is rejected, while any trimmed text of 11 or more
    // characters is sent.
    if (TextUtils.isEmpty(mobileNew) || mobileNew.length() < 11) {
      showToast("请正确输入11位的手机号");
      return;
    }

    showWaitDialog();
    int type = 1;
    App.getInstance()
        .getKuaiGeApi()
        .getChangePhoneAuthCode(RequestParameter.getChangePhoneAuthCode(mobileNew, type))
        .compose(App.getInstance()
            .applySchedulers())
        .subscribe(new BaseSubscriber<BaseResutInfo>() {
          // The countdown starts only after the server accepts, so a failed request leaves the
          // button enabled for another try.
          @Override public void onSuccess(BaseResutInfo resultInfo) {
            dismissWaitDialog();
            startCount();
          }

          @Override public void onFailed(BaseResutInfo resultInfo) {
            dismissWaitDialog();
            showToast(resultInfo.msg);
          }

          // The base subscriber's error handling runs first, then the wait dialog is closed.
          @Override public void onError(Throwable e) {
            super.onError(e);
            dismissWaitDialog();
          }
        });
  }

  /**
   * Checks only that the fields are non-empty, in order: mobile first, then code, with one toast
   * for the first one missing. The 11-character rule from requestSendCode is not applied here.
   */
  private boolean checkParam() {
    boolean isSuccess = false;
    mobileNew = etMobile.getText()
        .toString()
        .trim();
    verifyCode = etCode.getText()
        .toString()
        .trim();
    if (TextUtils.isEmpty(mobileNew)) {
      showToast("请输入手机号");
    } else if (TextUtils.isEmpty(verifyCode)) {
      showToast("请输入短信验证码");
    } else {
      isSuccess = true;
    }

    return isSuccess;
  }

  /**
   * 提交数据
   */
  private void requestChangeMobile() {
    showWaitDialog();

    App.getInstance()
        .getKuaiGeApi()
        .changePhone(RequestParameter.changePhone(mobileNew, verifyCode))
        .compose(App.getInstance()
            .applySchedulers())
        .subscribe(new BaseSubscriber<BaseResutInfo>() {
          @Override public void onSuccess(BaseResutInfo resultInfo) {
            dismissWaitDialog();
            showSuccessDialog();
          }

          @Override public void onFailed(BaseResutInfo resultInfo) {
            dismissWaitDialog();
            showToast(resultInfo.msg);
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            dismissWaitDialog();
          }
        });
  }

  /**
   * With no cancel button and setCancelable(false), the confirm button is the only way out of the
   * dialog.
   */
  private void showSuccessDialog() {
    new AskDialog.Builder(this).title("更换成功")
        .tip("手机号码已更换成功，请使用新手机号重新登陆，登陆密码不变。")
        .showCancel(false)
        .setCancelable(false)
        .addEnsureListener(new AskDialog.OnEnsureListener() {
          @Override public void onEnsure() {
            postLogoutEvent();
          }
        })
        .show();
  }

  // 通知登出
  private void postLogoutEvent() {
    // Subscribers to LoginOutEvent act on the logout; the wait dialog opened afterwards is not
    // dismissed in this class.
    EventBus.getDefault()
        .post(new LoginOutEvent());

    showWaitDialog();
  }

  // <editor-fold desc="获取验证码计时器之开始计时、销毁计时">
  private void startCount() {
    // Calling onFinish before cancel restores the button's text and enabled state, then the old
    // timer is stopped and replaced by a new one running 60,000 ms with 1,000 ms ticks.
    if (mTimer != null) {
      mTimer.onFinish();
      mTimer.cancel();
    }
    mTimer = new MyTimer(60 * 1000, 1000);
    mTimer.start();

    // The button stays disabled until MyTimer.onFinish runs, either when the 60 seconds end or
    // when releaseCount or startCount finishes it early.
    if (btnGetCode != null) {
      btnGetCode.setEnabled(false);
    }
  }

  private void releaseCount() {
    if (mTimer != null) {
      mTimer.onFinish();
      mTimer.cancel();
    }
  }
  // </editor-fold>

  /**
   * 内部类-------定时器的作用：点击验证码后，验证码不能在短时间内重复发送
   */
  class MyTimer extends CountDownTimer {

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 59,800 ms left shows 重新发送(59); anything under 1,000 ms
      // gives 0 and leaves the last text in place.
      int time = (int) (millisUntilFinished / 1000);
      if (btnGetCode != null) {
        if (time > 0) {
          String text = String.format("重新发送(%1$d)", time);
          btnGetCode.setText(text);
        }
      }
    }

    @Override public void onFinish() {
      // Null when the binder has already unbound the views, so the button is touched only while it
      // is still bound.
      if (btnGetCode != null) {
        btnGetCode.setEnabled(true);
        btnGetCode.setText("重新发送");
      }
    }
  }

}
