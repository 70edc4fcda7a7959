/*
 * Data holder for one pretrial summary row as seen by a channel manager. It holds the customer,
 * product, lending agency, amount, period, status, read flag, time and pretrial number. Every
 * field is a plain value with a getter and setter, and there is no logic.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 渠道经理的预审
 */
public class PretrialSummaryCM {

    private String custName; // 客户姓名
    private String idCardNo; // 身份证号
    private String productName; // 产品名称
    private String loanAgencyName; // 贷款机构名称
    /**
     * A primitive double, so an absent amount reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    private double loanAmount; // 金额
    private String loanPeriod; // 期限
    /**
     * status is the numeric code and statusStr is its display text. Each is set on its own, and
     * nothing here derives one from the other.
     */
    private int status; // 状态
    private String statusStr; // 状态名
    /**
     * Defaults to false, so a flag that is never set reads as unread.
     */
    private boolean channelRead; // 渠道经理已读
    private String createTimeStr; // 时间
    /**
     * A String, like ProcessingOrder's pretrialNo, so it must be compared with equals and not with
     * ==.
     */
    private String pretrialNo; // 预审单号

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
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

    public boolean isChannelRead() {
        return channelRead;
    }

    public void setChannelRead(boolean channelRead) {
        this.channelRead = channelRead;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }
}
