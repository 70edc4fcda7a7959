/*
 * Parcelable point pairing a date string with a boxed Double amount; the boxed type lets a missing
 * amount stay null, which a primitive double could not.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 佣金走势点
 */
public class Commission implements Parcelable {

    private String date; // 日期
    private Double money; // 金额

    public Commission() {
    }

    protected Commission(Parcel in) {
        this.date = in.readString();
        // readValue mirrors writeValue, which writes a type tag before the value, so a null money
        // round-trips as null instead of failing.
        this.money = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeValue(this.money);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that the Parcelable framework requires to rebuild instances.
     */
    public static final Creator<Commission> CREATOR = new Creator<Commission>() {
        @Override
        public Commission createFromParcel(Parcel in) {
            return new Commission(in);
        }

        @Override
        public Commission[] newArray(int size) {
            return new Commission[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
