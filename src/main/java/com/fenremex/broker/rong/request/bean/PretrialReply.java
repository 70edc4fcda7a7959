/*
 * Holds one reply to a pretrial and makes it a Parcelable. Its twelve fields are flat: one double,
 * one int and ten strings. writeToParcel writes them and the Parcel constructor reads them back in
 * the same fixed order. No presence bytes are needed because writeString already encodes null
 * strings and the two primitives cannot be null. The getters and setters only read or replace
 * single fields.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预审回复信息
 */

public class PretrialReply implements Parcelable {

    /**
     * 预审编号
     */
    private String pretrialNo;
    /**
     * 回复编号
     */
    private String replyNo;
    /**
     * 可贷金额( 元)
     */
    private double loanAmount;
    /**
     * 可贷时间
     */
    private String loanDay;
    /**
     * 预审意见
     */
    private String opinion;
    /**
     * 承接状态
     */
    private int status;
    /**
     * 状态说明
     */
    private String statusStr;
    /**
     * 回复时间
     */
    private String replyTimeStr;
    /**
     * 渠道姓名
     */
    private String channelName;
    /**
     * 渠道头像
     */
    private String channelCover;
    /**
     * 原因标题
     */
    private String reasonTitle;
    /**
     * 原因详细
     */
    private String reasonMsg;

    /**
     * Reports a content bit mask of 0, so the parcel is not marked as carrying file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are written without names, so the Parcel constructor must read them in exactly this
     * order and with these types. Inserting, dropping or reordering a field here without the same
     * change there leaves every later field read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pretrialNo);
        dest.writeString(this.replyNo);
        // loanAmount is a primitive double, so an unset amount is written as 0.0, not null.
        dest.writeDouble(this.loanAmount);
        dest.writeString(this.loanDay);
        dest.writeString(this.opinion);
        // status is a primitive int, so an unset status travels as 0.
        dest.writeInt(this.status);
        dest.writeString(this.statusStr);
        dest.writeString(this.replyTimeStr);
        dest.writeString(this.channelName);
        dest.writeString(this.channelCover);
        dest.writeString(this.reasonTitle);
        dest.writeString(this.reasonMsg);
    }

    /**
     * Leaves the strings null and loanAmount and status at 0 until setters run.
     */
    public PretrialReply() {
    }

    /**
     * Mirrors writeToParcel one read per field, in the same sequence.
     */
    protected PretrialReply(Parcel in) {
        this.pretrialNo = in.readString();
        this.replyNo = in.readString();
        this.loanAmount = in.readDouble();
        this.loanDay = in.readString();
        this.opinion = in.readString();
        this.status = in.readInt();
        this.statusStr = in.readString();
        this.replyTimeStr = in.readString();
        this.channelName = in.readString();
        this.channelCover = in.readString();
        this.reasonTitle = in.readString();
        this.reasonMsg = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<PretrialReply> CREATOR = new Creator<PretrialReply>() {
        @Override
        public PretrialReply createFromParcel(Parcel source) {
            return new PretrialReply(source);
        }

        @Override
        public PretrialReply[] newArray(int size) {
            return new PretrialReply[size];
        }
    };

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public String getReplyNo() {
        return replyNo;
    }

    public void setReplyNo(String replyNo) {
        this.replyNo = replyNo;
    }

    /**
     * Never null; an amount that was never set reads 0.0, which callers cannot tell apart from a
     * real zero.
     */
    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanDay() {
        return loanDay;
    }

    public void setLoanDay(String loanDay) {
        this.loanDay = loanDay;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    /**
     * Returns the stored int; 0 means either unset or an actual status 0.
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

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public void setReplyTimeStr(String replyTimeStr) {
        this.replyTimeStr = replyTimeStr;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public void setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }
}
