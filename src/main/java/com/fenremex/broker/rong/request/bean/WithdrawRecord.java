/*
 * Bean for one withdrawal request: amount, target bank card details with its logo, and status in
 * both code and text form. It has no base class and no nested types, and each accessor is a plain
 * getter or setter.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 提现记录
 */
public class WithdrawRecord {

    /**
     * A primitive double, so an absent amount reads 0.0.
     */
    private double applyAmount; // 金额
    private String bankAccount; // 卡号
    private String bankCardName; // 卡名称
    private String bankLogo; // 银行图标
    private String bankUserName; // 持卡人
    /**
     * Only 0 and 1 are documented; statusStr is a separate text field and is not derived from this
     * code here.
     */
    private int status; // 0 处理中, 1 成功
    private String statusStr; // 状态名
    private String createTimeStr; // 时间

    public double getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    /**
     * An unset status reads 0, the same as the in-progress code.
     */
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
