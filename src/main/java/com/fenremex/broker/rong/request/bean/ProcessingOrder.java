/*
 * Data holder for one in-progress order or pretrial shown in chat. The type field decides which it
 * is: 1 marks a pretrial, identified by pretrialNo, and any other value marks an order, identified
 * by orderNo and orderType. It also carries display data for the customer, product and lending
 * agency, the amount, the chat accounts of both parties, and a replied flag.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 进行中的订单/预审(聊天里展示)
 */
public class ProcessingOrder {

    private String orderNo; // 订单号
    private int orderType; // 订单类型
    private String pretrialNo; // 预审编号
    private long productId; // 产品编号
    /**
     * A primitive int that defaults to 0, so an item with no type set falls under orders, not
     * pretrials.
     */
    private int type; // 1 预审, 其他为订单
    private String custName; // 客户姓名
    private String productName; // 产品名称
    private String loanAgencyName; // 贷款机构名称
    private String loanAgencyIcon; // 贷款机构图标
    /**
     * In units of 万 per the comment, so 50.0 stands for 500,000. As a primitive double, an absent
     * amount reads as 0.0.
     */
    private double loanAmount; // 金额(万)
    /**
     * Account strings for the two chat parties. They are separate fields, and nothing here checks
     * that either one is set.
     */
    private String channleEaseMobAccount; // 渠道经理环信账号
    private String agentEaseMobAccount; // 经纪人环信账号
    /**
     * Defaults to false, so an item reads as not replied unless the flag is supplied.
     */
    private boolean reply; // 渠道经理已回复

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

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getChannleEaseMobAccount() {
        return channleEaseMobAccount;
    }

    public void setChannleEaseMobAccount(String channleEaseMobAccount) {
        this.channleEaseMobAccount = channleEaseMobAccount;
    }

    public String getAgentEaseMobAccount() {
        return agentEaseMobAccount;
    }

    public void setAgentEaseMobAccount(String agentEaseMobAccount) {
        this.agentEaseMobAccount = agentEaseMobAccount;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }
}
