/*
 * Holds one entry of a summary list: agency icon and name, product name, pretrial number, status
 * code and text, creation time, loan amount and period, reply count, order number and type, expiry
 * and unread flags, and a nested ChannelManager. Instances move between Android components as a
 * Parcel. writeToParcel flattens every field in a fixed order, and the protected constructor,
 * reached through CREATOR, reads them back in that same order. Plain getters and setters expose
 * each field without checks.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预算汇总列表
 */

public class PretrialSummary implements Parcelable {
    private String loanAgencyIcon;
    private String loanAgencyName;
    private String productName;
    private String pretrialNo;
    /**
     * A numeric status code. statusStr holds separate text, and this class never keeps the two in
     * step, so setting one leaves the other unchanged.
     */
    private int status;
    private String statusStr;
    private String createTimeStr;
    /**
     * Stored as a double and written with writeDouble, so it round-trips exactly through a Parcel
     * but keeps the usual binary rounding of decimal amounts.
     */
    private double loanAmount;
    private String loanPeriod;
    private int replys;
    private String orderNo;
    private int orderType;

    private boolean expire;
    private ChannelManager channel;
    private boolean hasUnRead;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so reordering, adding or removing a field on one side only shifts every later value; for
     * example, swapping status and statusStr would read an int slot as a string. No no-argument
     * constructor is declared.
     */
    protected PretrialSummary(Parcel in) {
        loanAgencyIcon = in.readString();
        loanAgencyName = in.readString();
        productName = in.readString();
        pretrialNo = in.readString();
        status = in.readInt();
        statusStr = in.readString();
        createTimeStr = in.readString();
        loanAmount = in.readDouble();
        loanPeriod = in.readString();
        replys = in.readInt();
        orderNo = in.readString();
        orderType = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, matching the writeByte calls
        // below; any non-zero byte reads as true.
        expire = in.readByte() != 0;
        // The nested object is rebuilt with ChannelManager's own class loader so its CREATOR can
        // be found; a null channel written by writeParcelable reads back as null.
        channel = in.readParcelable(ChannelManager.class.getClassLoader());
        hasUnRead = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loanAgencyIcon);
        dest.writeString(loanAgencyName);
        dest.writeString(productName);
        dest.writeString(pretrialNo);
        dest.writeInt(status);
        dest.writeString(statusStr);
        dest.writeString(createTimeStr);
        dest.writeDouble(loanAmount);
        dest.writeString(loanPeriod);
        dest.writeInt(replys);
        dest.writeString(orderNo);
        dest.writeInt(orderType);
        dest.writeByte((byte) (expire ? 1 : 0));
        // flags is passed through so the nested ChannelManager is written with the same flags as
        // this object.
        dest.writeParcelable(channel, flags);
        dest.writeByte((byte) (hasUnRead ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PretrialSummary> CREATOR = new Creator<PretrialSummary>() {
        @Override
        public PretrialSummary createFromParcel(Parcel in) {
            return new PretrialSummary(in);
        }

        @Override
        public PretrialSummary[] newArray(int size) {
            return new PretrialSummary[size];
        }
    };

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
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

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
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

    public int getReplys() {
        return replys;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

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

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }

    public boolean isHasUnRead() {
        return hasUnRead;
    }

    public void setHasUnRead(boolean hasUnRead) {
        this.hasUnRead = hasUnRead;
    }

}
