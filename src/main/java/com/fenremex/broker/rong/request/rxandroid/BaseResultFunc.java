/*
 * Rx mapping step that turns a NodeResult into its data as a string. It throws ResultException
 * when the code is not a success code, which ends the stream in onError.
 */
package com.fenremex.broker.rong.request.rxandroid;

import android.text.TextUtils;

import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.bean.NodeResult;

import rx.functions.Func1;

/**
 * 该类用来操作判断返回结果成功与失败
 */

public class BaseResultFunc implements Func1 {


    @Override
    public Object call(Object o) {
        String code = ((NodeResult) o).code;
        String msg = ((NodeResult) o).msg;
        String data = "";
        // Null or empty data yields an empty string rather than null.
        if (!TextUtils.isEmpty(((NodeResult) o).getData())) {
            data = String.valueOf(((NodeResult) o).getData());
        }
        if (!ResultCode.isSuccess(code)) {
            throw new ResultException(code, msg, data);
        }
        return data;
    }
}
