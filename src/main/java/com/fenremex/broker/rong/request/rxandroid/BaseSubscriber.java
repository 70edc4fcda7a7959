/*
 * Base Rx subscriber for BaseResutInfo responses. onNext hides the wait dialog of the owning
 * activity or fragment, then passes a success code to onSuccess and any other code to onFailed.
 * Stream errors go to the presenter if one was given; otherwise the dialog is hidden and a toast
 * shows a message chosen by exception type. The constructor used decides which owner is set, and
 * the no-argument one leaves all of them null.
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit.HttpException;

import rx.Subscriber;

public abstract class BaseSubscriber<T extends BaseResutInfo> extends Subscriber<T> {
    private Context mContext;
    private BasePskActivity mActivity;
    private BasePskFragment mFragment;
    private BasePresenter mPresenter;
    /**
     * Static, so every subscriber instance shares one toast; a new message replaces the text of
     * the one on screen instead of stacking.
     */
    private static Toast mToast;

    public BaseSubscriber() {

    }

    public BaseSubscriber(BasePresenter presenter) {
        this.mPresenter = presenter;
    }

    public BaseSubscriber(BasePskActivity activity) {
        this.mActivity = activity;
        this.mContext = activity;
    }

    public BaseSubscriber(BasePskFragment fragment) {
        this.mFragment = fragment;
        this.mContext = fragment.getActivity();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T data) {
        // Since T is bounded by BaseResutInfo, this test is false only for null data, which then
        // takes the onError path.
        if (data instanceof BaseResutInfo) {//仅处理符合RESTFUL规范的数据
            dismissWaitingDialog();
            if (ResultCode.isSuccess(data.code)) {
                onSuccess(data);
            } else {
                onFailed(data);
            }
        } else {
            onError(new Exception("后台返回的数据非RESTFUL格式"));
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(BaseResutInfo data);

    @Override
    public void onError(Throwable e) {
        // With a presenter set, the dialog is not dismissed here; all handling is left to
        // getFaildResponse.
        if (mPresenter == null) {
            dismissWaitingDialog();
            if (e instanceof SocketTimeoutException) {
                showToast("您的网络连接超时了哦~");
            } else if (e instanceof ConnectException) {
                showToast("您的设备无法连接网络，请检查WiFi或移动网络是否正常");
            } else if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                String message = ((HttpException) e).message();
                // For example, a 404 response with message Not Found shows the prefix followed by
                // 404,Not Found.
                showToast(TextUtils.concat("网络请求错误:", String.valueOf(code), ",", message).toString());
            } else {
                showToast("网络请求遇到了未知错误~");
            }
        } else {
            mPresenter.getFaildResponse(e);
        }
    }

    public void showToast(String tip) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), tip, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tip);
        }
        mToast.show();
    }

    private void dismissWaitingDialog() {
        if (mActivity != null) {
            mActivity.dismissWaitDialog();
        }
        if (mFragment != null) {
            mFragment.dismissWaitDialog();
        }
    }
}
