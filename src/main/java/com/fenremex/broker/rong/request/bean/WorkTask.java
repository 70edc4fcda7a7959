/*
 * Plain data holder for one progress entry of a loan or pretrial task. Each private field is
 * reached only through its matching getter and setter, with no validation or derived values, so
 * whatever is set is returned unchanged. WorkTaskInfo carries a list of these entries.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 进度实体类
 */

public class WorkTask {

    /**
     * The three type fields are bare ints with no constants here to name their values, and an
     * unset one reads as 0.
     */
    private int taskType;//任务类型
    private String pretrialNo;//预审编号
    private String orderNo;//贷款订单号
    private int orderType;//订单类型
    private int pretrialType;//预审类型
    private String custName;//客户名称
    private String idCardNo;//身份证号码
    private String productName;//贷款产品
    private String loanAgencyName;//资金渠道
    /**
     * Stored as a double, so amounts are binary floating point; for example 0.1 + 0.2 gives
     * 0.30000000000000004, which matters if amounts are summed or compared rather than only shown.
     */
    private double loanAmount;//申请额度
    /**
     * Period and creation time are kept as text and never parsed here, so their format is whatever
     * the setter was given.
     */
    private String loanPeriod;//申请期限
    private String statusStr;//当前状态
    private String progressName;//贷款进度
    /**
     * The three counts default to 0, and nothing in this class ties them together, for example to
     * a total.
     */
    private int pendings;//待处理笔数
    private int passeds;//已通过笔数
    private int fails;//未通过笔数
    /**
     * Defaults to false until set.
     */
    private boolean hasUnRead;//是否有未读
    private String createTimeStr;//创建订单的时间

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPretrialType() {
        return pretrialType;
    }

    public void setPretrialType(int pretrialType) {
        this.pretrialType = pretrialType;
    }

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

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public int getPendings() {
        return pendings;
    }

    public void setPendings(int pendings) {
        this.pendings = pendings;
    }

    public int getPasseds() {
        return passeds;
    }

    public void setPasseds(int passeds) {
        this.passeds = passeds;
    }

    public int getFails() {
        return fails;
    }

    public void setFails(int fails) {
        this.fails = fails;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * The is prefix is the JavaBeans form for a boolean getter, so bean introspection sees this as
     * a property named hasUnRead.
     */
    public boolean isHasUnRead() {
        return hasUnRead;
    }

    public void setHasUnRead(boolean hasUnRead) {
        this.hasUnRead = hasUnRead;
    }
}
