/*
 * Parcelable credit item holding five strings plus a list of Child sub-items, so one Credit can
 * carry a nested group. writeToParcel writes the strings and then the child list, and the
 * protected Parcel constructor reads them back in that same order. The list goes through
 * writeTypedList and createTypedArrayList with Child.CREATOR, so each child uses Child's own
 * parcel methods. A change to either class's field order therefore changes this parcel's layout.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 征信项
 */
public class Credit implements Parcelable {

    private String creditType; // select 为选项
    private String creditPName; // 父项名称
    private String creditName; // 名称
    private String creditValue; // 值
    private String creditUnit; // 单位
    private List<Child> children; // 子项

    public Credit() {
    }

    protected Credit(Parcel in) {
        this.creditType = in.readString();
        this.creditPName = in.readString();
        this.creditName = in.readString();
        this.creditValue = in.readString();
        this.creditUnit = in.readString();
        // Must stay last and use Child.CREATOR to match the writeTypedList call at the end of
        // writeToParcel; reading it earlier would shift every later value.
        this.children = in.createTypedArrayList(Child.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.creditType);
        dest.writeString(this.creditPName);
        dest.writeString(this.creditName);
        dest.writeString(this.creditValue);
        dest.writeString(this.creditUnit);
        // Writes the children after the strings; a null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Credit> CREATOR = new Creator<Credit>() {
        @Override
        public Credit createFromParcel(Parcel in) {
            return new Credit(in);
        }

        @Override
        public Credit[] newArray(int size) {
            return new Credit[size];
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

    public List<Child> getChildren() {
        return children;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }
}
