/*
 * Holds one match record as a plain data holder with a getter and setter per field and no
 * behaviour of its own. grade, productType and refundWay are boxed Integers, so null can stand for
 * a value that was never given. The int and double fields read as 0 when never set. productIds is
 * kept as a single string, and nothing here splits or checks it.
 */
package com.fenremex.broker.rong.request.bean;

public class MatchRecord {
    private String matchNo;
    private String custName;
    private Integer grade;
    private int productCount;
    private String createTimeStr;
    private int step;
    private double loanAmount;
    private String productIds;
    private int sortType;
    private Integer productType;
    private Integer refundWay;
    private int pretrials;

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Returns null when no grade was set, so unboxing it to int without a check throws
     * NullPointerException.
     */
    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * productType and refundWay are Integer here, while LoanProduct holds them as int. Copying
     * from this class into LoanProduct needs a null check first.
     */
    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(Integer refundWay) {
        this.refundWay = refundWay;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getPretrials() {
        return pretrials;
    }

    public void setPretrials(int pretrials) {
        this.pretrials = pretrials;
    }
}
