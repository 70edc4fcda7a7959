/*
 * Holds one progress remark on an order, made of four strings, and implements Parcelable so
 * Android can write it into a Parcel and rebuild it from one, for example when it is passed in an
 * Intent or Bundle. The Parcel constructor reads the strings in the same order that writeToParcel
 * writes them: remark, operator, createTimeStr, lastUpdateTimeStr.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单进度备注
 */
public class OrderDetailRemark implements Parcelable {

    private String remark; // 备注
    private String operator; // 操作人
    private String createTimeStr; // 创建时间
    private String lastUpdateTimeStr; // 更新时间

    public OrderDetailRemark() {
    }

    /**
     * Reads fields by position, so any field added, removed or reordered here must be changed the
     * same way in writeToParcel, or values land in the wrong fields. A string written as null
     * reads back as null.
     */
    protected OrderDetailRemark(Parcel in) {
        this.remark = in.readString();
        this.operator = in.readString();
        this.createTimeStr = in.readString();
        this.lastUpdateTimeStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remark);
        dest.writeString(this.operator);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.lastUpdateTimeStr);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel looks up this public static final field by the name CREATOR to rebuild single
     * instances and arrays, so its name and modifiers must stay as they are.
     */
    public static final Creator<OrderDetailRemark> CREATOR = new Creator<OrderDetailRemark>() {
        @Override
        public OrderDetailRemark createFromParcel(Parcel in) {
            return new OrderDetailRemark(in);
        }

        @Override
        public OrderDetailRemark[] newArray(int size) {
            return new OrderDetailRemark[size];
        }
    };

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLastUpdateTimeStr() {
        return lastUpdateTimeStr;
    }

    public void setLastUpdateTimeStr(String lastUpdateTimeStr) {
        this.lastUpdateTimeStr = lastUpdateTimeStr;
    }
}
