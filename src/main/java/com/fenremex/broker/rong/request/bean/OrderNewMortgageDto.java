/*
 * Plain data holder for the detail of a mortgage order. It has the same core fields as the credit
 * order (order number, progress, state, amount, period, product, applicant, credit records) and
 * adds a House and two Integer residency flags. Every method only reads or writes one field, and
 * nothing is validated.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;

/**
 * 按揭订单详情
 */
public class OrderNewMortgageDto {

    private String orderNo; // 订单号
    private String nickName; // 客服名
    /**
     * These Integer wrappers stay null when absent, and unboxing a null into an int throws a
     * NullPointerException.
     */
    private Integer progress; // 进度
    private Integer state; // 状态
    private String createTimeStr; // 申请时间
    /**
     * A Double in units of 万 per its comment, so 80.0 stands for 800,000. It is null when not
     * provided.
     */
    private Double loanAmount; // 贷款金额(万)
    private String loanPeriod; // 贷款期限
    private String remark; // 备注
    private LoanProduct product; // 产品
    private Identity identity; // 申请人
    /**
     * The getter returns the stored ArrayList itself, so changes a caller makes to it are seen by
     * this object.
     */
    private ArrayList<Credit> credits; // 征信
    private House house; // 房产
    /**
     * The comment gives a meaning only to the value 0. Nothing here checks the range or maps other
     * values, and the field can be null because it is an Integer.
     */
    private Integer isAccount; // 0 深户
    /**
     * The comment gives 1 and 2 as the expected values, but the setter accepts any Integer,
     * including null.
     */
    private Integer isSocial; // 社保: 1/2

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public LoanProduct getProduct() {
        return product;
    }

    public void setProduct(LoanProduct product) {
        this.product = product;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public ArrayList<Credit> getCredits() {
        return credits;
    }

    public void setCredits(ArrayList<Credit> credits) {
        this.credits = credits;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public Integer getIsAccount() {
        return isAccount;
    }

    public void setIsAccount(Integer isAccount) {
        this.isAccount = isAccount;
    }

    public Integer getIsSocial() {
        return isSocial;
    }

    public void setIsSocial(Integer isSocial) {
        this.isSocial = isSocial;
    }
}
