/*
 * Describes one earnings record and passes it between components as a Parcelable. The record holds
 * amounts, order, borrower and agency details, time strings, a settlement state and a kind. The
 * Parcel constructor and writeToParcel handle the same nineteen fields in the same order, with
 * totalEarnings preceded by a byte flag so that a null Double survives the round trip. Six getters
 * turn a null or empty string into "", so callers always get a non-null string from them, while
 * the other getters return whatever was stored.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EarningsDetail implements Parcelable {

    private String earningsLogo;
    private String loanAgencyName;
    private String productName;
    private String earningsType;
    private double amount;
    private double loanAmount;
    /**
     * Boxed so it can be absent. amount and loanAmount are primitives that read 0.0 when unset,
     * but this field stays null until set.
     */
    private Double totalEarnings;
    private String commissionTimeStr;
    private String createTimeStr;
    private String settlementNo;
    private String orderNo;
    private String borrower;
    private String certNo;
    private String businessType;
    private String agentWorkers;
    /**
     * 0: 待入账 1：已入账
     */
    private int settleStatus;
    private String accountTimeStr;
    private String checkingNo;
    /**
     * 0:成交 1：加推
     */
    private int type;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both places the same way, or every later field is read from the wrong bytes.
     */
    protected EarningsDetail(Parcel in) {
        earningsLogo = in.readString();
        loanAgencyName = in.readString();
        productName = in.readString();
        earningsType = in.readString();
        amount = in.readDouble();
        loanAmount = in.readDouble();
        // A 0 byte marks an absent totalEarnings, so no double follows it; any other byte means a
        // double comes next. For example, writing null produces just the byte 0, and reading that
        // back gives null again.
        if (in.readByte() == 0) {
            totalEarnings = null;
        } else {
            totalEarnings = in.readDouble();
        }
        commissionTimeStr = in.readString();
        createTimeStr = in.readString();
        settlementNo = in.readString();
        orderNo = in.readString();
        borrower = in.readString();
        certNo = in.readString();
        businessType = in.readString();
        agentWorkers = in.readString();
        settleStatus = in.readInt();
        accountTimeStr = in.readString();
        checkingNo = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(earningsLogo);
        dest.writeString(loanAgencyName);
        dest.writeString(productName);
        dest.writeString(earningsType);
        dest.writeDouble(amount);
        dest.writeDouble(loanAmount);
        // The presence flag goes first. Writing a double for null would throw on unboxing, and
        // leaving out the flag would shift every later read.
        if (totalEarnings == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalEarnings);
        }
        dest.writeString(commissionTimeStr);
        dest.writeString(createTimeStr);
        dest.writeString(settlementNo);
        dest.writeString(orderNo);
        dest.writeString(borrower);
        dest.writeString(certNo);
        dest.writeString(businessType);
        dest.writeString(agentWorkers);
        // settleStatus and type travel as ints, so any int value is carried unchanged, not only
        // the codes listed beside the fields.
        dest.writeInt(settleStatus);
        dest.writeString(accountTimeStr);
        dest.writeString(checkingNo);
        dest.writeInt(type);
    }

    public static final Creator<EarningsDetail> CREATOR = new Creator<EarningsDetail>() {
        @Override
        public EarningsDetail createFromParcel(Parcel in) {
            return new EarningsDetail(in);
        }

        @Override
        public EarningsDetail[] newArray(int size) {
            return new EarningsDetail[size];
        }
    };

    public String getEarningsLogo() {
        return earningsLogo;
    }

    public void setEarningsLogo(String earningsLogo) {
        this.earningsLogo = earningsLogo;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this never returns null; for example, a
     * null name comes back as "".
     */
    public String getLoanAgencyName() {
        return TextUtils.isEmpty(loanAgencyName) ? "" : loanAgencyName;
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

    public String getEarningsType() {
        return TextUtils.isEmpty(earningsType) ? "" : earningsType;
    }

    public void setEarningsType(String earningsType) {
        this.earningsType = earningsType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * May return null, so unboxing the result into a double without a check throws.
     */
    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getCommissionTimeStr() {
        return commissionTimeStr;
    }

    public void setCommissionTimeStr(String commissionTimeStr) {
        this.commissionTimeStr = commissionTimeStr;
    }

    public String getCreateTimeStr() {
        return TextUtils.isEmpty(createTimeStr) ? "" : createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBorrower() {
        return TextUtils.isEmpty(borrower) ? "" : borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    /**
     * certNo, borrower, agentWorkers, createTimeStr, earningsType and loanAgencyName follow this
     * null-to-"" rule. The remaining String getters can return null.
     */
    public String getCertNo() {
        return TextUtils.isEmpty(certNo) ? "" : certNo;

    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAgentWorkers() {
        return TextUtils.isEmpty(agentWorkers) ? "" : agentWorkers;
    }

    public void setAgentWorkers(String agentWorkers) {
        this.agentWorkers = agentWorkers;
    }

    /**
     * Returns the raw int, and nothing here restricts it to the values listed on the field.
     */
    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getAccountTimeStr() {
        return accountTimeStr;
    }

    public void setAccountTimeStr(String accountTimeStr) {
        this.accountTimeStr = accountTimeStr;
    }

    public String getCheckingNo() {
        return checkingNo;
    }

    public void setCheckingNo(String checkingNo) {
        this.checkingNo = checkingNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
