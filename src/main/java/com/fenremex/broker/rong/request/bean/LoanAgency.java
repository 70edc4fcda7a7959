/*
 * Describes a lending institution by id, name and icon link. It implements Parcelable so it can
 * pass between Android components, writing the long id first and then the two strings.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 贷款机构
 */
public class LoanAgency implements Parcelable {

    private long agencyId; // 机构编号
    private String agencyName; // 机构名称
    private String agencyIcon; // 机构图标

    public LoanAgency() {
    }

    /**
     * Reads long, string, string in exactly the order writeToParcel writes them. Changing one side
     * without the other corrupts every field after the change.
     */
    protected LoanAgency(Parcel in) {
        this.agencyId = in.readLong();
        this.agencyName = in.readString();
        this.agencyIcon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.agencyId);
        dest.writeString(this.agencyName);
        dest.writeString(this.agencyIcon);
    }

    /**
     * Returns 0 because no file descriptors are parceled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required static field through which Android recreates single instances and arrays.
     */
    public static final Creator<LoanAgency> CREATOR = new Creator<LoanAgency>() {
        @Override
        public LoanAgency createFromParcel(Parcel in) {
            return new LoanAgency(in);
        }

        @Override
        public LoanAgency[] newArray(int size) {
            return new LoanAgency[size];
        }
    };

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyIcon() {
        return agencyIcon;
    }

    public void setAgencyIcon(String agencyIcon) {
        this.agencyIcon = agencyIcon;
    }
}
