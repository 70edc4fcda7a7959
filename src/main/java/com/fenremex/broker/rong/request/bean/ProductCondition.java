/*
 * Groups the base data for product filtering: a product count, favorite and featured LoanProduct
 * lists, grouped tags and carousel Banners, each reached by plain getters and setters. Unlike the
 * Info classes beside it, it does not extend BaseResutInfo.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 产品筛选基础条件
 */

public class ProductCondition {
    private int productCount;
    /**
     * 简要产品
     */
    private List<LoanProduct> favoriteProducts;
    /**
     * A list of lists, so tags come in groups: each inner list is one group, and neither level is
     * checked for null or emptiness here.
     */
    private List<List<Tag>> productTags;
    private List<Banner> carousels;
    private List<LoanProduct> featuredProducts;

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public List<LoanProduct> getFavoriteProducts() {
        return favoriteProducts;
    }

    public void setFavoriteProducts(List<LoanProduct> favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    public List<List<Tag>> getProductTags() {
        return productTags;
    }

    public void setProductTags(List<List<Tag>> productTags) {
        this.productTags = productTags;
    }

    public List<LoanProduct> getFeaturedProducts() {
        return featuredProducts;
    }

    public void setFeaturedProducts(List<LoanProduct> featuredProducts) {
        this.featuredProducts = featuredProducts;
    }

    public List<Banner> getCarousels() {
        return carousels;
    }

    public void setCarousels(List<Banner> carousels) {
        this.carousels = carousels;
    }
}
