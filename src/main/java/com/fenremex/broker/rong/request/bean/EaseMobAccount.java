/*
 * Parcelable wrapper around one user name string, so an account can be placed in an Intent or
 * Bundle; writeToParcel and the Parcel constructor each handle that single string.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 环信账号(客服等)
 */
public class EaseMobAccount implements Parcelable {

    private String easeMobUserName; // 环信用户名

    public EaseMobAccount() {
    }

    protected EaseMobAccount(Parcel in) {
        this.easeMobUserName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.easeMobUserName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory that Parcelable needs to rebuild this object, and arrays of it, on the
     * receiving side.
     */
    public static final Creator<EaseMobAccount> CREATOR = new Creator<EaseMobAccount>() {
        @Override
        public EaseMobAccount createFromParcel(Parcel in) {
            return new EaseMobAccount(in);
        }

        @Override
        public EaseMobAccount[] newArray(int size) {
            return new EaseMobAccount[size];
        }
    };

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }
}
