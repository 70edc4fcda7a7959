/*
 * Name-and-content pair that implements Parcelable. The Parcel constructor reads name and then
 * content, the same order in which writeToParcel writes them.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品政策
 */
public class Policy implements Parcelable {

    private String name; // 名称
    private String content; // 内容

    public Policy() {
    }

    /**
     * The order must match writeToParcel; swapping the two reads would put the content into name
     * and the name into content.
     */
    protected Policy(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel needs this public static field, with exactly this name, to rebuild Policy instances
     * and arrays.
     */
    public static final Creator<Policy> CREATOR = new Creator<Policy>() {
        @Override
        public Policy createFromParcel(Parcel in) {
            return new Policy(in);
        }

        @Override
        public Policy[] newArray(int size) {
            return new Policy[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
