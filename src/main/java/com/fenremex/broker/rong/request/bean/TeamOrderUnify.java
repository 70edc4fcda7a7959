/*
 * Holds one row of a combined list that mixes team orders and pretrials, told apart by unifyType.
 * The other fields cover the agent, a label, the product and agency, the amount and period, the
 * status with its text, a read flag and a time string. All are plain stored values with no logic.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 团队统一订单
 */
public class TeamOrderUnify {

    /**
     * Only the value 1 marks an order; 0, 2 or any other int falls into the pretrial case. A check
     * should therefore test for 1 rather than list the pretrial values.
     */
    private int unifyType; // 1 订单, 其他 预审
    /**
     * A String, so numbering with leading zeros or letters is kept exactly as given.
     */
    private String unifyNo; // 统一编号
    /**
     * Separate from unifyType, and this class attaches no meaning to its values.
     */
    private int orderType; // 订单类型
    private String name; // 经纪人
    private String label; // 标签
    private String productName; // 产品
    private String loanAgencyName; // 贷款机构
    /**
     * Held as a double like the other team beans, so formatted amounts should be rounded.
     */
    private double loanAmount; // 金额
    private String loanPeriod; // 期限
    private int status; // 状态
    private String statusName; // 状态名
    /**
     * The getter is isRead, following the JavaBeans naming for booleans.
     */
    private boolean read; // 已读
    private String createTimeStr; // 时间

    public int getUnifyType() {
        return unifyType;
    }

    public void setUnifyType(int unifyType) {
        this.unifyType = unifyType;
    }

    public String getUnifyNo() {
        return unifyNo;
    }

    public void setUnifyNo(String unifyNo) {
        this.unifyNo = unifyNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
