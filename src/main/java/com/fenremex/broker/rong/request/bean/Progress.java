/*
 * Records one step of a handling progress: creation time, hint, name, loan amount text, a status
 * code and a list of OrderDetailRemark entries. It can be built empty through the public
 * constructor and setters, or rebuilt from a Parcel through CREATOR. writeToParcel and the
 * protected constructor share one field order.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 处理进度
 */

public class Progress implements Parcelable {
    private String createTimeStr;
    private String progressHint;
    private String progressName;
    /**
     * The loan amount is kept as a string, unlike the numeric loanAmount in PretrialSummary, so
     * this class passes it on exactly as given.
     */
    private String loanAmountStr;
    private int status;
    private List<OrderDetailRemark> remarks;

    public Progress(){

    }

    /**
     * Reads createTimeStr, progressHint, progressName, loanAmountStr, status and remarks in the order
     * writeToParcel writes them, so any change must be made on both sides.
     */
    protected Progress(Parcel in) {
        createTimeStr = in.readString();
        progressHint = in.readString();
        progressName = in.readString();
        loanAmountStr = in.readString();
        status = in.readInt();
        remarks = in.createTypedArrayList(OrderDetailRemark.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTimeStr);
        dest.writeString(progressHint);
        dest.writeString(progressName);
        dest.writeString(loanAmountStr);
        dest.writeInt(status);
        // The list goes last and is written with writeTypedList, so each OrderDetailRemark writes
        // itself and the reader rebuilds it with OrderDetailRemark.CREATOR; a null list reads back
        // as null, not empty.
        dest.writeTypedList(remarks);

    }

    /**
     * Returns 0, meaning the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Progress> CREATOR = new Creator<Progress>() {
        @Override
        public Progress createFromParcel(Parcel in) {
            return new Progress(in);
        }

        @Override
        public Progress[] newArray(int size) {
            return new Progress[size];
        }
    };

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public void setProgressHint(String progressHint) {
        this.progressHint = progressHint;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OrderDetailRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<OrderDetailRemark> remarks) {
        this.remarks = remarks;
    }

    public String getLoanAmountStr() {
        return loanAmountStr;
    }

    public void setLoanAmountStr(String loanAmountStr) {
        this.loanAmountStr = loanAmountStr;
    }
}
