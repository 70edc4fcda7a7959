/*
 * Holds one name/value pair and lets Android pass it between components as a Parcelable, writing
 * and reading the two strings in the same fixed order.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名称-值 扩展项
 */
public class ExtInfo implements Parcelable {

    private String name; // 名称
    private String value; // 值

    public ExtInfo() {
    }

    /**
     * Rebuilds the pair from a parcel. The reads must follow the exact order writeToParcel writes,
     * name then value, or the two fields swap.
     */
    protected ExtInfo(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this exact static field name to recreate instances from a parcel.
     */
    public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {
        @Override
        public ExtInfo createFromParcel(Parcel in) {
            return new ExtInfo(in);
        }

        @Override
        public ExtInfo[] newArray(int size) {
            return new ExtInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
