/*
 * Holds seven int counters for order stages and for the user's own orders, likes and browses, plus
 * three lists of products and orders. It is a plain holder with unchecked setters. Nothing
 * computes a counter from a list, so mineLikes and likeProducts.size(), for example, can differ.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 经纪人订单首页统一Case
 */

public class LoanOrderUnifyCase {

    /**
     * The counters are primitives that default to 0, so a missing value reads as zero.
     */
    private int noReplies;  // 待回复
    private int noAppoints;  // 待面签
    private int noLoans;  // 待放款
    private int noEvaluates;  // 待评价
    private int mineOrders;  // 我的订单
    private int mineLikes;  // 我喜欢的
    private int mineBrowses;  // 我浏览的
    /**
     * The lists stay null until set. Each getter returns the same object its setter received, so
     * changes a caller makes to that list show up here.
     */
    private List<LoanProduct> likeProducts;  // 最爱贷款产品列表
    private List<LoanProduct> browseProducts;  // 浏览过的贷款产品列表
    private List<LoanOrderUnify> unifyOrders;  // 订单列表

    public int getNoReplies() {
        return noReplies;
    }

    public void setNoReplies(int noReplies) {
        this.noReplies = noReplies;
    }

    public int getNoAppoints() {
        return noAppoints;
    }

    public void setNoAppoints(int noAppoints) {
        this.noAppoints = noAppoints;
    }

    public int getNoLoans() {
        return noLoans;
    }

    public void setNoLoans(int noLoans) {
        this.noLoans = noLoans;
    }

    public int getNoEvaluates() {
        return noEvaluates;
    }

    public void setNoEvaluates(int noEvaluates) {
        this.noEvaluates = noEvaluates;
    }

    public int getMineOrders() {
        return mineOrders;
    }

    public void setMineOrders(int mineOrders) {
        this.mineOrders = mineOrders;
    }

    public int getMineLikes() {
        return mineLikes;
    }

    public void setMineLikes(int mineLikes) {
        this.mineLikes = mineLikes;
    }

    public int getMineBrowses() {
        return mineBrowses;
    }

    public void setMineBrowses(int mineBrowses) {
        this.mineBrowses = mineBrowses;
    }

    public List<LoanProduct> getLikeProducts() {
        return likeProducts;
    }

    public void setLikeProducts(List<LoanProduct> likeProducts) {
        this.likeProducts = likeProducts;
    }

    public List<LoanProduct> getBrowseProducts() {
        return browseProducts;
    }

    public void setBrowseProducts(List<LoanProduct> browseProducts) {
        this.browseProducts = browseProducts;
    }

    public List<LoanOrderUnify> getUnifyOrders() {
        return unifyOrders;
    }

    public void setUnifyOrders(List<LoanOrderUnify> unifyOrders) {
        this.unifyOrders = unifyOrders;
    }
}
