/*
 * Parcelable bean pairing a list of Commission entries with one Earning summary, so the pair can
 * be carried between Android components in an Intent or Bundle.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineEarning implements Parcelable {

    private List<Commission> commissions;
    private Earning earning;

    public MineEarning() {
    }

    /**
     * Reads in the same order writeToParcel writes, the typed list first and then the Earning; a
     * null list written by writeTypedList comes back as null rather than as an empty list.
     */
    protected MineEarning(Parcel in) {
        commissions = in.createTypedArrayList(Commission.CREATOR);
        earning = in.readParcelable(Earning.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(commissions);
        // flags are passed on so Earning's own writeToParcel sees the same write flags.
        dest.writeParcelable(earning, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineEarning> CREATOR = new Creator<MineEarning>() {
        @Override
        public MineEarning createFromParcel(Parcel in) {
            return new MineEarning(in);
        }

        @Override
        public MineEarning[] newArray(int size) {
            return new MineEarning[size];
        }
    };

    public List<Commission> getCommissions() {
        return commissions;
    }

    public void setCommissions(List<Commission> commissions) {
        this.commissions = commissions;
    }

    public Earning getEarning() {
        return earning;
    }

    public void setEarning(Earning earning) {
        this.earning = earning;
    }
}
