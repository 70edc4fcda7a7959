/*
 * No state; posting this type is the whole signal.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 关闭产品列表事件
 */
public class ProductListCloseEvent {
    public ProductListCloseEvent() {
    }
}
