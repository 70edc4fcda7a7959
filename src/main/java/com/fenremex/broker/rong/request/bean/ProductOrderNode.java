/*
 * Wraps a payload of no fixed type; getData returns Object, so callers must cast or inspect it
 * themselves.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 产品下单节点
 */
public class ProductOrderNode extends BaseResutInfo {

    private Object data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
