/*
 * Plain data holder for the detail of a credit-loan order: order number, progress and state,
 * amount and period, the product, the applicant, credit records, service-fee withholding,
 * commission and level data, and two lists of review items. It has no logic, and every method only
 * reads or writes one field. Wrapper types such as Integer and Double can stay null when a value
 * is absent, while the primitive withHold and redPacks default to false and 0. Unlike the mortgage
 * and redemption order types, it carries progressName and the rebate and level fields.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;

/**
 * 信贷订单详情
 */
public class OrderNewCreditDto {

    private String orderNo; // 订单号
    private String nickName; // 客服名
    /**
     * An Integer, so it can be null; a caller that unboxes it into an int without a null check
     * gets a NullPointerException.
     */
    private Integer progress; // 进度
    private String progressName; // 进度名
    private Integer state; // 状态
    private String createTimeStr; // 申请时间
    /**
     * In units of 万 per the field comment, so 12.5 stands for 125,000. It is null if never set.
     */
    private Double loanAmount; // 贷款金额(万)
    /**
     * Kept as text, so its unit and format are whatever the string holds. Nothing here parses it.
     */
    private String loanPeriod; // 贷款期限
    private String remark; // 备注
    private LoanProduct product; // 产品
    private Identity identity; // 申请人
    /**
     * Declared as a concrete ArrayList, so the setter accepts only ArrayList instances. The getter
     * returns the stored list itself, so a caller that changes it changes this object.
     */
    private ArrayList<Credit> credits; // 征信
    /**
     * A primitive boolean that defaults to false, so "not withheld" and "never set" look the same.
     * The amount is kept apart in the nullable withHoldLimit.
     */
    private boolean withHold; // 是否预留服务费
    private Double withHoldLimit; // 预留服务费
    private Integer rebateType; // 分成类型
    private Double rebate; // 佣金
    /**
     * A primitive int that defaults to 0 when never set, unlike the nullable Integer level rebates
     * below.
     */
    private int redPacks; // 红包金额
    private String redPackScope; // 放款金额描述
    /**
     * loanRebate and levelName describe the current level, and nloanRebate and nlevelName describe
     * the next one. Both rebates are nullable Integer values.
     */
    private Integer loanRebate; // 级别分成
    private String levelName; // 等级名称
    private Integer nloanRebate; // 下一等级分成
    private String nlevelName; // 下一等级名称
    /**
     * Both review lists hold the same ReviewInfo type, so forms and images are told apart only by
     * the field that holds them.
     */
    private ArrayList<ReviewInfo> reviewInfoForms; // 问题答案
    private ArrayList<ReviewInfo> reviewInfoImgs; // 申请资料图片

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

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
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

    public boolean isWithHold() {
        return withHold;
    }

    public void setWithHold(boolean withHold) {
        this.withHold = withHold;
    }

    public Double getWithHoldLimit() {
        return withHoldLimit;
    }

    public void setWithHoldLimit(Double withHoldLimit) {
        this.withHoldLimit = withHoldLimit;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public Double getRebate() {
        return rebate;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate;
    }

    public int getRedPacks() {
        return redPacks;
    }

    public void setRedPacks(int redPacks) {
        this.redPacks = redPacks;
    }

    public String getRedPackScope() {
        return redPackScope;
    }

    public void setRedPackScope(String redPackScope) {
        this.redPackScope = redPackScope;
    }

    public Integer getLoanRebate() {
        return loanRebate;
    }

    public void setLoanRebate(Integer loanRebate) {
        this.loanRebate = loanRebate;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Integer getNloanRebate() {
        return nloanRebate;
    }

    public void setNloanRebate(Integer nloanRebate) {
        this.nloanRebate = nloanRebate;
    }

    public String getNlevelName() {
        return nlevelName;
    }

    public void setNlevelName(String nlevelName) {
        this.nlevelName = nlevelName;
    }

    public ArrayList<ReviewInfo> getReviewInfoForms() {
        return reviewInfoForms;
    }

    public void setReviewInfoForms(ArrayList<ReviewInfo> reviewInfoForms) {
        this.reviewInfoForms = reviewInfoForms;
    }

    public ArrayList<ReviewInfo> getReviewInfoImgs() {
        return reviewInfoImgs;
    }

    public void setReviewInfoImgs(ArrayList<ReviewInfo> reviewInfoImgs) {
        this.reviewInfoImgs = reviewInfoImgs;
    }
}
