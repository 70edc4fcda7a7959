/*
 * Parcelable leaf item with five string fields, laid out like the first five fields of Credit but
 * with no children of its own. writeToParcel and the protected Parcel constructor must keep one
 * field order, because a Parcel is read back by position. Credit writes a list of these through
 * writeTypedList, so this order also shapes Credit's parcel.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 征信子项
 */
public class Child implements Parcelable {

    private String creditType; // select 为选项
    private String creditPName; // 父项名称
    private String creditName; // 名称
    private String creditValue; // 值
    private String creditUnit; // 单位

    /**
     * Empty constructor for filling the fields through setters.
     */
    public Child() {
    }

    /**
     * Reads the five strings in write order: type, parent name, name, value, unit.
     */
    protected Child(Parcel in) {
        this.creditType = in.readString();
        this.creditPName = in.readString();
        this.creditName = in.readString();
        this.creditValue = in.readString();
        this.creditUnit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.creditType);
        dest.writeString(this.creditPName);
        dest.writeString(this.creditName);
        dest.writeString(this.creditValue);
        dest.writeString(this.creditUnit);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcelable code, including Credit's createTypedArrayList call, to rebuild Child
     * objects and arrays.
     */
    public static final Creator<Child> CREATOR = new Creator<Child>() {
        @Override
        public Child createFromParcel(Parcel in) {
            return new Child(in);
        }

        @Override
        public Child[] newArray(int size) {
            return new Child[size];
        }
    };

    public String getCreditType() {
        return creditType;
    }

    public void setCreditType(String creditType) {
        this.creditType = creditType;
    }

    public String getCreditPName() {
        return creditPName;
    }

    public void setCreditPName(String creditPName) {
        this.creditPName = creditPName;
    }

    public String getCreditName() {
        return creditName;
    }

    public void setCreditName(String creditName) {
        this.creditName = creditName;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public String getCreditUnit() {
        return creditUnit;
    }

    public void setCreditUnit(String creditUnit) {
        this.creditUnit = creditUnit;
    }
}
