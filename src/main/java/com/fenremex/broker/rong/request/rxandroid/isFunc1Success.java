/*
 * Rx step that reports whether a BaseResutInfo result has a success code. Without a presenter, it
 * hides the owner's wait dialog, logs the code and message, and returns true on success. On
 * failure it posts a LoginOutEvent on the default EventBus for the two session codes, or toasts
 * the server message for any other code, and returns false. With a presenter, the whole decision
 * is handed to getFunc.
 */
package com.fenremex.broker.rong.request.rxandroid;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.eventbus.LoginOutEvent;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.mvp.contract.base.BasePresenter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

/**
 * 判断返回值类型
 * 成功 true
 * 失败 false
 */
public class isFunc1Success<T> implements Func1 {

    private Context context;
    private BasePskFragment mFrag;
    private BasePskActivity mAct;
    /**
     * Set only by its own constructor; when it is present, call skips the dialog, logging and
     * toast handling entirely.
     */
    private BasePresenter basePresenter;

    public isFunc1Success(Context context) {
        this.context = context;
    }

    public isFunc1Success(BasePskActivity act) {
        mAct = act;
        context = act;
    }

    public isFunc1Success(BasePskFragment frag) {
        mFrag = frag;
        context = frag.getActivity();
    }

    public isFunc1Success(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    @Override
    public Object call(Object o) {
        if (basePresenter == null) {
            if (mFrag != null) {
                mFrag.dismissWaitDialog();
            }

            if (mAct != null) {
                mAct.dismissWaitDialog();
            }

            String code = ((BaseResutInfo) o).code;
            String msg = ((BaseResutInfo) o).msg;
            LogUtils.logDeBug("call", "code-->>" + code);
            LogUtils.logDeBug("call", "msg-->>" + msg);
            if (ResultCode.isSuccess(code)) {//成功
                return true;
            } else {
                // These two codes skip the toast. The event carries both the code and the message
                // to whoever listens for LoginOutEvent, and false is still returned.
                if (TextUtils.equals(code, "SESSION_INVALID") || TextUtils.equals(code, "ESTATE_AGENT_OTHER_DEVICE_LOGIN")) {
                    //后台session过期 或 其他设备登录
                    LoginOutEvent loginOutEvent = new LoginOutEvent();
                    loginOutEvent.setCode(code);
                    loginOutEvent.setMsg(msg);
                    EventBus.getDefault().post(loginOutEvent);
                    return false;
                }
                // The toast uses the application instance, so it does not depend on the stored
                // context field.
                Toast.makeText(App.getInstance(), ((BaseResutInfo) o).msg, Toast.LENGTH_SHORT).show();
                return false;
            }

        } else {
            return basePresenter.getFunc(o);
        }
    }
}
