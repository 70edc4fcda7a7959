/*
 * Holds the paging and filter values for a commission list request. There are no setters, so a new
 * instance has state 0, start 1, pageSize 10 and a null keyWord.
 */
package com.fenremex.broker.rong.function.business.main.fragment.commission.addition;

/**
 * 委托列表的请求参数：状态、页码（从 1 开始）、每页条数、关键字
 */
public class CommissionRequestParameters {

    private int state;
    private int start = 1;
    private int pageSize = 10;
    private String keyWord;

    public int getState() {
        return state;
    }

    public int getStart() {
        return start;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
