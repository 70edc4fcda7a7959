/*
 * Base view contract for showing and closing a dialog, reporting failures and mapping an Object.
 */
package com.fenremex.broker.rong.mvp.contract.base;

/**
 * desc: MVP模式基类：baseview抽象代码
 */
public interface BaseView {

    void showDialog();

    void closeDialog();

    void faildResponse(Throwable mThrowable);

    public Object call(Object o);
}
