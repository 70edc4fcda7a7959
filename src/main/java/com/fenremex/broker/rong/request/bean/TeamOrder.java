/*
 * Holds one team order row for display: who applied and at what level, through which agency and
 * product, the loan amount and period, the status and a read flag. It only stores values through
 * getters and setters, and nothing here links status to statusStr or computes progress.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 团队订单
 */
public class TeamOrder {

    private String agentName; // 经纪人
    private String levelName; // 经纪人等级
    private String loanAgencyName; // 贷款机构
    private String productName; // 产品
    /**
     * A double, so sums and displayed amounts should be rounded: 0.1 + 0.2 evaluates to
     * 0.30000000000000004.
     */
    private double loanAmount; // 金额
    private String loanPeriod; // 期限
    /**
     * Kept as text, so no date parsing happens here.
     */
    private String applyTimeStr; // 申请时间
    /**
     * A raw int with no constants in this class. statusStr carries the matching text, and the two
     * are set independently.
     */
    private int status; // 状态
    private String statusStr; // 状态名
    private String finishProgressName; // 已完成进度
    /**
     * A boolean, so the getter follows the JavaBeans is- prefix: isRead rather than getRead.
     */
    private boolean read; // 已读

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

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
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

    public String getFinishProgressName() {
        return finishProgressName;
    }

    public void setFinishProgressName(String finishProgressName) {
        this.finishProgressName = finishProgressName;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
