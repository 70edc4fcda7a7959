/*
 * Holds one pretrial record and passes it between Android components as a Parcelable.
 * writeToParcel flattens every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. Strings and numeric primitives are written
 * directly and booleans as a single byte. The four boxed rebate fields go behind a presence byte
 * so that null survives the trip, and the two nested objects go through writeParcelable. The
 * remaining methods are plain accessors that read or replace one field each, with no checks and no
 * side effects.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预审信息
 */

public class Pretrial implements Parcelable {

    /**
     * 预审编号
     */
    private String pretrialNo;
    /**
     * 产品编号
     */
    private long productId;
    /**
     * 贷款期限
     */
    private String loanPeriod;
    /**
     * 客户姓名
     */
    private String custName;
    /**
     * 预审金额(元)
     */
    private double loanAmount;
    /**
     * 备注
     */
    private String remark;
    /**
     * 渠道联系电话
     */
    private String channelMobile;
    /**
     * 代扣状态(有无代扣)
     */
    private boolean withHold;
    /**
     * 代扣金额/限额
     */
    private double withHoldLimit;
    /**
     * 楼盘名称
     */
    private String houseName;
    /**
     * 楼盘建面
     */
    private String houseArea;
    /**
     * 预审类型
     */
    private int pretrialType;
    /**
     * 贷款机构图标链接
     */
    private String loanAgencyIcon;
    /**
     * 贷款机构名称
     */
    private String loanAgencyName;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 预审时间
     */
    private String createTimeStr;
    /**
     * 预审结果
     */
    private int status;
    /**
     * 状态说明
     */
    private String statusStr;
    /**
     * 经纪人姓名
     */
    private String agentName;
    /**
     * 经纪人头像
     */
    private String agentCover;
    /**
     * 返点类型
     */
    private Integer rebateType;
    /**
     * 红包
     */
    private Double redPack;
    /**
     * 返点
     */
    private Double rebate;
    /**
     * 返点单位
     */
    private Integer rebateUnit;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 派单模式
     */
    private int orderType;
    /**
     * 预估返佣
     */
    @Deprecated
    private NewRebate newRebate;
    /**
     * 订单福利
     */
    private OrderAward newAward;
    /**
     * 是否工作时间
     */
    private boolean workTime;
    /**
     * 预审创建时间戳
     */
    private long createTimeStamp;
    /**
     * 是否过期
     */
    private boolean expire;
    /**
     * 审核状态
     */
    private int auditStatus;

    /**
     * Reports a content bit mask of 0, so the parcel is not marked as carrying special objects
     * such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel keeps values without names, so the Parcel constructor must read these values in the
     * same order and with the same types. A mismatch at one field shifts every later read onto the
     * wrong bytes. flags is passed unchanged to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pretrialNo);
        dest.writeLong(this.productId);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.custName);
        dest.writeDouble(this.loanAmount);
        dest.writeString(this.remark);
        dest.writeString(this.channelMobile);
        // Booleans are written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.withHold ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.withHoldLimit);
        dest.writeString(this.houseName);
        dest.writeString(this.houseArea);
        dest.writeInt(this.pretrialType);
        dest.writeString(this.loanAgencyIcon);
        dest.writeString(this.loanAgencyName);
        dest.writeString(this.productName);
        dest.writeString(this.createTimeStr);
        dest.writeInt(this.status);
        dest.writeString(this.statusStr);
        dest.writeString(this.agentName);
        dest.writeString(this.agentCover);
        // Boxed fields may be null, which writeInt cannot take. A leading byte 0 marks null and
        // nothing follows it; byte 1 is followed by the value. For rebateType 3 the parcel gets
        // byte 1 then int 3; for null it gets only byte 0.
        if (this.rebateType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rebateType);
        }
        // Same presence-byte scheme as rebateType, with the value written as a double.
        if (this.redPack == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.redPack);
        }
        if (this.rebate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.rebate);
        }
        // rebateUnit is the last boxed field; orderNo follows straight after its presence byte or
        // value.
        if (this.rebateUnit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rebateUnit);
        }
        dest.writeString(this.orderNo);
        dest.writeInt(this.orderType);
        // writeParcelable also accepts a null object, so newRebate and newAward need no presence
        // byte here. The deprecated newRebate is still written and read like any other field.
        dest.writeParcelable(this.newRebate, flags);
        dest.writeParcelable(this.newAward, flags);
        // workTime and expire use the same one-byte encoding as withHold.
        dest.writeByte(this.workTime ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTimeStamp);
        dest.writeByte(this.expire ? (byte) 1 : (byte) 0);
        dest.writeInt(this.auditStatus);
    }

    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false) for callers that fill it
     * through setters.
     */
    public Pretrial() {
    }

    /**
     * Rebuilds an instance by reading fields in the order writeToParcel wrote them. Adding,
     * removing or reordering a field needs the same change in both methods.
     */
    protected Pretrial(Parcel in) {
        this.pretrialNo = in.readString();
        this.productId = in.readLong();
        this.loanPeriod = in.readString();
        this.custName = in.readString();
        this.loanAmount = in.readDouble();
        this.remark = in.readString();
        this.channelMobile = in.readString();
        this.withHold = in.readByte() != 0;
        this.withHoldLimit = in.readDouble();
        this.houseName = in.readString();
        this.houseArea = in.readString();
        this.pretrialType = in.readInt();
        this.loanAgencyIcon = in.readString();
        this.loanAgencyName = in.readString();
        this.productName = in.readString();
        this.createTimeStr = in.readString();
        this.status = in.readInt();
        this.statusStr = in.readString();
        this.agentName = in.readString();
        this.agentCover = in.readString();
        // Each boxed field reads its presence byte first. A 0 sets null without reading a value;
        // any other byte is followed by the int or double, which is read next. This keeps the
        // stream aligned with the writer, so after a null rebateType the next byte read is
        // redPack's marker.
        if (in.readByte() == 0) {
            this.rebateType = null;
        } else {
            this.rebateType = in.readInt();
        }
        if (in.readByte() == 0) {
            this.redPack = null;
        } else {
            this.redPack = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.rebate = null;
        } else {
            this.rebate = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.rebateUnit = null;
        } else {
            this.rebateUnit = in.readInt();
        }
        this.orderNo = in.readString();
        this.orderType = in.readInt();
        // Each nested object is read with its own class's loader so readParcelable can resolve
        // that class. A null written earlier comes back as null.
        this.newRebate = in.readParcelable(NewRebate.class.getClassLoader());
        this.newAward = in.readParcelable(OrderAward.class.getClassLoader());
        this.workTime = in.readByte() != 0;
        this.createTimeStamp = in.readLong();
        this.expire = in.readByte() != 0;
        this.auditStatus = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling. createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Pretrial> CREATOR = new Creator<Pretrial>() {
        @Override
        public Pretrial createFromParcel(Parcel source) {
            return new Pretrial(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public Pretrial[] newArray(int size) {
            return new Pretrial[size];
        }
    };

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannelMobile() {
        return channelMobile;
    }

    public void setChannelMobile(String channelMobile) {
        this.channelMobile = channelMobile;
    }

    public boolean isWithHold() {
        return withHold;
    }

    public void setWithHold(boolean withHold) {
        this.withHold = withHold;
    }

    public double getWithHoldLimit() {
        return withHoldLimit;
    }

    public void setWithHoldLimit(double withHoldLimit) {
        this.withHoldLimit = withHoldLimit;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public int getPretrialType() {
        return pretrialType;
    }

    public void setPretrialType(int pretrialType) {
        this.pretrialType = pretrialType;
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

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    /**
     * Returns null when no rebate type was set or when the parcel carried the null marker, so
     * callers must check before unboxing to int.
     */
    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    /**
     * Like getRebate below, may return null; unboxing a null Double throws NullPointerException.
     */
    public Double getRedPack() {
        return redPack;
    }

    public void setRedPack(Double redPack) {
        this.redPack = redPack;
    }

    public Double getRebate() {
        return rebate;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate;
    }

    public Integer getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(Integer rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the stored object, which stays null unless setNewRebate ran or a non-null value was
     * unparceled.
     */
    @Deprecated
    public NewRebate getNewRebate() {
        return newRebate;
    }

    public void setNewRebate(NewRebate newRebate) {
        this.newRebate = newRebate;
    }

    public OrderAward getNewAward() {
        return newAward;
    }

    public void setNewAward(OrderAward newAward) {
        this.newAward = newAward;
    }

    public boolean isWorkTime() {
        return workTime;
    }

    public void setWorkTime(boolean workTime) {
        this.workTime = workTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    /**
     * Stored independently of createTimeStr: setting one leaves the other unchanged.
     */
    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    /**
     * Returns the stored flag only; it is not derived from createTimeStamp or the current time.
     */
    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
