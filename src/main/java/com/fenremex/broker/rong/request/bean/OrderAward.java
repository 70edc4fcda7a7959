/*
 * Declares a Parcelable type with no fields. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so a round trip yields a fresh empty instance.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单奖励(无调用方读取)
 */
public class OrderAward implements Parcelable {

    public OrderAward() {
    }

    /**
     * Reads nothing, to match the empty writeToParcel; any fields added later must be read here in
     * the same order as they are written.
     */
    protected OrderAward(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAward> CREATOR = new Creator<OrderAward>() {
        @Override
        public OrderAward createFromParcel(Parcel in) {
            return new OrderAward(in);
        }

        @Override
        public OrderAward[] newArray(int size) {
            return new OrderAward[size];
        }
    };
}
