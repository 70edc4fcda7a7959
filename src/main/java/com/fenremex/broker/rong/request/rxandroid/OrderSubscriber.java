/*
 * Rx subscriber base that only makes onCompleted a no-op, leaving onNext and onError to
 * subclasses.
 */
package com.fenremex.broker.rong.request.rxandroid;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import rx.Subscriber;

public abstract class OrderSubscriber<T extends BaseResutInfo> extends Subscriber<T> {

    public OrderSubscriber() {
    }

    @Override
    public void onCompleted() {
    }
}
