/*
 * Holds one row of a mixed list whose kind is told apart by unifyType, and makes it Parcelable.
 * writeToParcel writes the sixteen fields in a fixed order, and the Parcel constructor, invoked
 * through CREATOR, reads them back in that same order. Adding, removing or reordering a field in
 * one place but not the other misaligns every later read. No field is derived from another, so
 * status and statusName, for example, stay consistent only if whoever sets them keeps them so.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 渠道经理 - 统一信息表
 */

public class ChannelOrderUnify implements Parcelable {

    /**
     * The class stores whatever int it is given; nothing here checks it against the listed codes.
     */
    private int unifyType;  //统一信息种类 订单（1010）、预约（2023(忽略接口返回，固定值)）、推荐客户（2001）
    private String unifyNo;  //统一信息Id
    private String loanAgencyIcon;  //贷款机构头像
    private String loanAgencyName;  //贷款机构名称
    private String productName;  //产品名称
    private String custName;  //客户名字
    private String idCardNo;  //身份证号
    /**
     * Held as a double, so the amount is subject to binary floating-point rounding. writeDouble
     * and readDouble carry it across a Parcel bit for bit.
     */
    private double loanAmount;  //贷款金额
    private String loanPeriod;  //贷款期限
    private String createTimeStr;  //创建时间
    private int status;  //状态
    private String statusName;  //状态名
    private String agentName; //理财经理名字（指定理财经理）
    private int orderType; //订单子类型(1010:永久订单、1020:及时订单)
    private boolean canDelete; //可否删除
    private boolean read; //是否已读

    public ChannelOrderUnify() {
    }

    /**
     * The read order mirrors writeToParcel: ints, strings and the double in declaration order,
     * then the two booleans as bytes.
     */
    protected ChannelOrderUnify(Parcel in) {
        unifyType = in.readInt();
        // readString returns null for a string written as null, so every String field can
        // round-trip a null.
        unifyNo = in.readString();
        loanAgencyIcon = in.readString();
        loanAgencyName = in.readString();
        productName = in.readString();
        custName = in.readString();
        idCardNo = in.readString();
        loanAmount = in.readDouble();
        loanPeriod = in.readString();
        createTimeStr = in.readString();
        status = in.readInt();
        statusName = in.readString();
        agentName = in.readString();
        orderType = in.readInt();
        // Any nonzero byte means true; writeToParcel writes only 1 or 0.
        canDelete = in.readByte() != 0;
        read = in.readByte() != 0;
    }

    /**
     * Android uses this to recreate instances from a Parcel and to allocate typed arrays, for
     * example when a list of these is unparcelled.
     */
    public static final Creator<ChannelOrderUnify> CREATOR = new Creator<ChannelOrderUnify>() {
        @Override
        public ChannelOrderUnify createFromParcel(Parcel in) {
            return new ChannelOrderUnify(in);
        }

        @Override
        public ChannelOrderUnify[] newArray(int size) {
            return new ChannelOrderUnify[size];
        }
    };


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the reads in the Parcel constructor, because a Parcel stores
        // values by position only.
        dest.writeInt(unifyType);
        dest.writeString(unifyNo);
        dest.writeString(loanAgencyIcon);
        dest.writeString(loanAgencyName);
        dest.writeString(productName);
        dest.writeString(custName);
        dest.writeString(idCardNo);
        dest.writeDouble(loanAmount);
        dest.writeString(loanPeriod);
        dest.writeString(createTimeStr);
        dest.writeInt(status);
        dest.writeString(statusName);
        dest.writeString(agentName);
        dest.writeInt(orderType);
        // Parcel has no boolean writer used here, so each flag is packed as a single byte.
        dest.writeByte((byte) (canDelete ? 1 : 0));
        dest.writeByte((byte) (read ? 1 : 0));
    }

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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
