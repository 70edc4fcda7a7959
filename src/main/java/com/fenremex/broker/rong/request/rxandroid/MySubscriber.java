/*
 * Rx subscriber variant whose onNext hides the owner's wait dialog, then passes success-coded
 * results to onMyNext and shows the server message in a toast for any other code, so subclasses
 * only see successes. onError logs the exception message first. It then either hands the error to
 * the presenter, or hides the dialog and toasts a message chosen by exception type. The
 * constructor used decides which owner fields are set.
 */
package com.fenremex.broker.rong.request.rxandroid;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.utils.ZPLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit.HttpException;

import rx.Subscriber;

public abstract class MySubscriber<T extends BaseResutInfo> extends Subscriber<T> {
    private Context context;
    private BasePskFragment mFrag;
    private BasePskActivity mAct;
    private BasePresenter basePresenter;
    /**
     * Shared by all instances, so error toasts from showToast reuse one Toast object and replace
     * each other's text.
     */
    private static Toast mToast;

    public MySubscriber() {

    }

    public MySubscriber(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public MySubscriber(BasePskActivity act) {
        mAct = act;
        context = act;
    }

    public MySubscriber(BasePskFragment frag) {
        mFrag = frag;
        context = frag.getActivity();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Throwable.getMessage can return null, and that value is passed to the logger unchanged.
        ZPLog.getInstance().error(e.getMessage());
        if (basePresenter == null) {
            if (mFrag != null) {
                mFrag.dismissWaitDialog();
            }
            if (mAct != null) {
                mAct.dismissWaitDialog();
            }
            if (e instanceof SocketTimeoutException) {
                showToast("您的网络连接超时了哦~");
            } else if (e instanceof ConnectException) {
                showToast("您的设备无法连接网络，请检查WiFi或移动网络是否正常");
            } else if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                String message = ((HttpException) e).message();
                showToast(TextUtils.concat("网络请求错误:", String.valueOf(code), ",", message).toString());
            } else {
                showToast("网络请求遇到了未知错误~");
            }
        } else {
            basePresenter.getFaildResponse(e);
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog is dismissed before the code check, so it closes for failed results as well
        // as successes.
        if (mFrag != null) {
            mFrag.dismissWaitDialog();
        }
        if (mAct != null) {
            mAct.dismissWaitDialog();
        }

        // Failed results never reach subclasses: onMyNext is skipped and the toast below is their
        // only report.
        if (ResultCode.isSuccess(t.code)) {
            this.onMyNext(t);
        } else {
            // This toast is made fresh from the stored context (or the application context when
            // none is stored) instead of the shared one, so repeated failures each add a toast.
            Toast.makeText(context != null ? context : App.getInstance(), t.msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void onMyNext(T t);

    public void showToast(String tip) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), tip, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tip);
        }
        mToast.show();
    }
}
