/*
 * Plain data holder for the detail of a redemption order, with the same core fields as the other
 * order types plus a House. Its applicant, credit and house fields are named identityDto,
 * creditDtos and houseDto. So its accessors differ from the mortgage type's, for example
 * getIdentityDto instead of getIdentity, and code that handles both types must call each one by
 * its own names.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;

/**
 * 赎楼订单详情
 */
public class OrderNewRedeemDto {

    private String orderNo; // 订单号
    private String nickName; // 客服名
    private Integer progress; // 进度
    private Integer state; // 状态
    private String createTimeStr; // 申请时间
    /**
     * Here the amount is the redemption sum in 万 per its comment, so 300.0 stands for 3,000,000.
     * loanPeriod holds a count of days as text.
     */
    private Double loanAmount; // 赎楼金额(万)
    private String loanPeriod; // 赎楼天数
    private String remark; // 备注
    private LoanProduct product; // 产品
    /**
     * These field names end in Dto, so any mapping keyed by field name must use exactly these
     * names rather than identity, credits or house.
     */
    private Identity identityDto; // 申请人
    private ArrayList<Credit> creditDtos; // 征信
    private House houseDto; // 房产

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

    public Identity getIdentityDto() {
        return identityDto;
    }

    public void setIdentityDto(Identity identityDto) {
        this.identityDto = identityDto;
    }

    public ArrayList<Credit> getCreditDtos() {
        return creditDtos;
    }

    public void setCreditDtos(ArrayList<Credit> creditDtos) {
        this.creditDtos = creditDtos;
    }

    public House getHouseDto() {
        return houseDto;
    }

    public void setHouseDto(House houseDto) {
        this.houseDto = houseDto;
    }
}
