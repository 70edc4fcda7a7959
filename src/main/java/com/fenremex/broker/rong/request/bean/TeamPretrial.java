/*
 * Holds one team pretrial row. It carries the agent and level, the customer, product and agency,
 * the requested amount and period, a status code with its text, and a creation time string. Every
 * member is a plain field with a getter and setter, so nothing here checks or formats values.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 团队预审
 */
public class TeamPretrial {

    private String agentName; // 经纪人
    private String levelName; // 经纪人等级
    /**
     * Unlike TeamOrder, a pretrial row names the customer as well as the agent.
     */
    private String custName; // 客户
    private String productName; // 产品
    private String loanAgencyName; // 贷款机构
    private double loanAmount; // 金额
    private String loanPeriod; // 期限
    /**
     * status and statusStr are set separately, so changing one does not update the other.
     */
    private int status; // 状态
    private String statusStr; // 状态名
    /**
     * Kept as text, so ordering rows by time needs parsing outside this class.
     */
    private String createTimeStr; // 时间

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
