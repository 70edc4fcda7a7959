/*
 * Carries an award value, a settle-date type and a biz rebate for a product, and can be passed
 * through a Parcel; writeToParcel and the protected constructor handle the three strings in the
 * same order.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 奖励
 */

public class ProductAward implements Parcelable {

    /**
     * award : 30
     * settleDateType : 2
     * bizRebate : 0
     */

    private String award;
    /**
     * All three values are kept as strings even where the sample values are numbers, so callers
     * must parse them before any arithmetic, and a missing value stays null.
     */
    private String settleDateType;
    private String bizRebate;

    /**
     * The public no-argument constructor lets the object be built empty and filled by the setters.
     */
    public ProductAward(){

    }
    protected ProductAward(Parcel in) {
        award = in.readString();
        settleDateType = in.readString();
        bizRebate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(award);
        dest.writeString(settleDateType);
        dest.writeString(bizRebate);
    }

    public static final Creator<ProductAward> CREATOR = new Creator<ProductAward>() {
        @Override
        public ProductAward createFromParcel(Parcel in) {
            return new ProductAward(in);
        }

        @Override
        public ProductAward[] newArray(int size) {
            return new ProductAward[size];
        }
    };

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getSettleDateType() {
        return settleDateType;
    }

    public void setSettleDateType(String settleDateType) {
        this.settleDateType = settleDateType;
    }

    public String getBizRebate() {
        return bizRebate;
    }

    public void setBizRebate(String bizRebate) {
        this.bizRebate = bizRebate;
    }
}
