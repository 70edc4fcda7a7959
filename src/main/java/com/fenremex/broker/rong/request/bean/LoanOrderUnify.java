/*
 * Represents one entry in a combined list that mixes pre-reviews and orders, told apart by
 * unifyType. It carries product, lending institution, customer, amount, status and permission
 * flags plus the assigned channel manager. It is a plain holder: every field is set and read
 * through accessors, with no checks and no derived values.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 经纪人统一订单(预审/订单)
 */
public class LoanOrderUnify {

    /**
     * Integer discriminator. The listed values separate the two kinds, and any other value is
     * stored without complaint.
     */
    private int unifyType; // 0 预审, 1 订单 ...
    /**
     * Kept as text, so leading zeros or letters survive; compare it with equals, not numerically.
     */
    private String unifyNo; // 统一编号
    private int orderType; // 订单类型
    private long productId; // 产品编号
    private String productName; // 产品名称
    private String loanAgencyName; // 贷款机构名称
    private String loanAgencyIcon; // 贷款机构图标
    private String custName; // 客户姓名
    private String idCardNo; // 身份证号
    /**
     * The amount is in units of ten thousand, so 50.0 here means 500000. Multiply by 10000 before
     * showing a full figure.
     */
    private double loanAmount; // 贷款金额(万)
    private String loanPeriod; // 贷款期限
    /**
     * The numeric status travels with statusName, so the display can use the name without mapping
     * codes locally.
     */
    private int status; // 状态
    private String statusName; // 状态名
    /**
     * The permission flags are taken as delivered; this class never derives them from status.
     */
    private boolean canDelete; // 可删除
    private boolean canEvaluate; // 可评价
    /**
     * Null when nothing has set it, so check before dereferencing.
     */
    private ChannelManager channel; // 渠道经理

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

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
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

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanEvaluate() {
        return canEvaluate;
    }

    public void setCanEvaluate(boolean canEvaluate) {
        this.canEvaluate = canEvaluate;
    }

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }
}
