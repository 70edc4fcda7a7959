/*
 * Describes one order in summary form as a plain mutable bean. Each field has one getter and one
 * setter, and no method derives, checks or converts anything. OrderAGInfo returns a list of these
 * from getData. Unlike Order, it does not implement Parcelable, so it has no Parcel support.
 */
package com.fenremex.broker.rong.request.bean;

public class Order4 {

    private String        orderNo;
    private String        loanAgencyIcon;
    private String        loanAgencyName;
    private String        productName;
    private String        applyTimeStr;
    private String        custName;
    /**
     * Primitive, so an unset amount reads as 0.0 and can never be null.
     */
    private double        loanAmount;
    private String        loanPeriod;
    /**
     * Primitive int, so an unset status reads as 0, the same as a status that really is 0.
     */
    private int           status;
    /**
     * Deprecated, but getStatusStr and setStatusStr carry no deprecation mark, so code that uses
     * them gets no compiler warning.
     */
    @Deprecated
    private String        statusStr;
    private boolean       hasEvaluate;
    /**
     * Primitive int that reads as 0 when never set.
     */
    private int           orderType;
    private String        idCardNo;
    /**
     * Deprecated like statusStr, and its accessors are likewise unmarked.
     */
    @Deprecated
    private String        progressName;
    /**
     * Reads as false when never set.
     */
    private boolean       channelRead;
    private String        newStatusStr;
    private String        finishProgressName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public boolean isHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(boolean hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public boolean isChannelRead() {
        return channelRead;
    }

    public void setChannelRead(boolean channelRead) {
        this.channelRead = channelRead;
    }

    /**
     * Stored separately from statusStr; setting one does not change the other.
     */
    public String getNewStatusStr() {
        return newStatusStr;
    }

    public void setNewStatusStr(String newStatusStr) {
        this.newStatusStr = newStatusStr;
    }

    /**
     * Stored separately from progressName, and nothing here links the two.
     */
    public String getFinishProgressName() {
        return finishProgressName;
    }

    public void setFinishProgressName(String finishProgressName) {
        this.finishProgressName = finishProgressName;
    }
}
