/*
 * Holds an int count beside a LoanProduct list; count is stored separately, so it need not match
 * datas.size(), and reads 0 when unset.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 筛选出的产品(分页)
 */
public class CoincideProduct {

    private int count; // 总数
    private List<LoanProduct> datas; // 产品

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LoanProduct> getDatas() {
        return datas;
    }

    public void setDatas(List<LoanProduct> datas) {
        this.datas = datas;
    }
}
