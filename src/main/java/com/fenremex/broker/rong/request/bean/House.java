/*
 * Holds one property's figures and moves them between Android components as a Parcel.
 * writeToParcel flattens the eleven fields in a fixed order, and CREATOR hands each incoming
 * Parcel to the protected constructor, which reads them back in that same order. The rest is
 * getters and setters with no checks, so any value, including null, can be stored.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class House implements Parcelable {
    private Integer propertyId;

    /**
     * Starts as an empty string for objects made with the no-argument constructor. An object
     * rebuilt from a Parcel takes whatever string was written, null included.
     */
    private String houseName = "";

    private Double houseArea;

    private Double assess;

    private String purchaseTime;

    private Double totalPrice;

    private Double balanceAmount;

    private Integer refundMonths;

    private Double refundAmountMonth;

    private Double refundAmount;

    private String orderNo;

    public House() {
    }

    /**
     * Reads fields by position, so its sequence of readInt, readString and readDouble calls must
     * match writeToParcel exactly. Adding a field to one method without the same slot in the other
     * shifts every later value, for example reading a double where an int was written.
     */
    protected House(Parcel in) {
        propertyId = in.readInt();
        houseName = in.readString();
        houseArea = in.readDouble();
        assess = in.readDouble();
        purchaseTime = in.readString();
        totalPrice = in.readDouble();
        balanceAmount = in.readDouble();
        refundMonths = in.readInt();
        refundAmountMonth = in.readDouble();
        refundAmount = in.readDouble();
        orderNo = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a House and newArray to allocate typed arrays when
     * it unparcels collections.
     */
    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel in) {
            return new House(in);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };

    public Integer getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(Double houseArea) {
        this.houseArea = houseArea;
    }

    public Double getAssess() {
        return assess;
    }

    public void setAssess(Double assess) {
        this.assess = assess;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Integer getRefundMonths() {
        return refundMonths;
    }

    public void setRefundMonths(Integer refundMonths) {
        this.refundMonths = refundMonths;
    }

    public Double getRefundAmountMonth() {
        return refundAmountMonth;
    }

    public void setRefundAmountMonth(Double refundAmountMonth) {
        this.refundAmountMonth = refundAmountMonth;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed Integer and Double is unboxed here, so all of them must be set before
        // parcelling; a null one throws NullPointerException. The three String fields may be null.
        dest.writeInt(propertyId);
        dest.writeString(houseName);
        dest.writeDouble(houseArea);
        dest.writeDouble(assess);
        dest.writeString(purchaseTime);
        dest.writeDouble(totalPrice);
        dest.writeDouble(balanceAmount);
        dest.writeInt(refundMonths);
        dest.writeDouble(refundAmountMonth);
        dest.writeDouble(refundAmount);
        dest.writeString(orderNo);
    }
}
