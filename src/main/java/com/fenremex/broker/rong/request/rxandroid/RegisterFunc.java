/*
 * Rx mapping step that passes a UserInfo result through when its code is a success code, and
 * throws ResultException otherwise.
 */
package com.fenremex.broker.rong.request.rxandroid;

import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.bean.UserInfo;

import rx.functions.Func1;

public class RegisterFunc implements Func1 {
    @Override
    public Object call(Object o) {
        String code = ((UserInfo) o).code;
        String msg = ((UserInfo) o).msg;
        UserInfo userInfo = null;
        // A success whose data is null returns null instead of the object.
        if (((UserInfo) o).getData() != null) {
            userInfo = (UserInfo) o;
        }

        if (!ResultCode.isSuccess(code)) {
            throw new ResultException(code, msg, "register error");
        }
        return userInfo;
    }

}
