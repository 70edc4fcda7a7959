/*
 * Immutable event pairing a team-order search keyword with the order category it belongs to; both
 * values are fixed at construction.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 团队订单搜索关键字改变；pageNo 为关键字所属的订单类别
 */
public class TeamOrderKeyWordChangeEvent {

    private final String keyWord;
    private final int pageNo;

    public TeamOrderKeyWordChangeEvent(String keyWord, int pageNo) {
        this.keyWord = keyWord;
        this.pageNo = pageNo;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getPageNo() {
        return pageNo;
    }
}
