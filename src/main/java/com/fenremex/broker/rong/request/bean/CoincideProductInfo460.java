/*
 * Wraps one CoincideProduct in the base response type. The fully qualified and simple names
 * resolve to the same class in this package.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 新增产品实体类
 */

public class CoincideProductInfo460 extends BaseResutInfo {
    private com.fenremex.broker.rong.request.bean.CoincideProduct data;

    @Override
    public com.fenremex.broker.rong.request.bean.CoincideProduct getData() {
        return data;
    }

    public void setData(CoincideProduct data) {
        this.data = data;
    }
}
