/*
 * Mutable event naming, by its integer productType, which product list must refresh after a
 * favourite change.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 产品收藏状态改变，productType 类型的产品列表需要刷新
 */
public class ProductFavouriteEvent {

    private int productType;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
