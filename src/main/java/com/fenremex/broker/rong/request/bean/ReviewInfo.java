/*
 * Carries one review material item, a name and its content, and can pass through an Android Parcel
 * by writing and reading the two strings in the same order.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单审核资料项
 */
public class ReviewInfo implements Parcelable {

    private String name; // 名称
    /**
     * Split with care: "a,b".split(",") gives two links, an empty string gives one empty element
     * rather than none, and a null content throws NullPointerException.
     */
    private String content; // 内容(图片链接逗号分隔)

    public ReviewInfo() {
    }

    protected ReviewInfo(Parcel in) {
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

    public static final Creator<ReviewInfo> CREATOR = new Creator<ReviewInfo>() {
        @Override
        public ReviewInfo createFromParcel(Parcel in) {
            return new ReviewInfo(in);
        }

        @Override
        public ReviewInfo[] newArray(int size) {
            return new ReviewInfo[size];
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
