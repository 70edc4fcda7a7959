/*
 * Base presenter contract covering a transfer step, Throwable failures and Object mapping.
 */
package com.fenremex.broker.rong.mvp.contract.base;

/**
 * desc: MVP模式基类:BasePresenter抽象代码
 */

public interface BasePresenter {

    void transfer();

    void getFaildResponse(Throwable throwable);

    Object getFunc(Object o);
}
