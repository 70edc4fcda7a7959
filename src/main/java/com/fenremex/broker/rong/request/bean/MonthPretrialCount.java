/*
 * Parcelable bean with a total and a used count plus a level name and a month count, read and
 * written through getters and setters. Nothing here computes the difference between total and
 * used, and nothing checks that used stays within total.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthPretrialCount implements Parcelable {

    private int total;/* 可用预审总数**/
    private int used;/* 已经使用预审数***/
    private String levelName;
    private int levelMonths;

    public MonthPretrialCount() {
    }

    /**
     * Must read int, int, String, int in exactly the order writeToParcel writes them; inserting a
     * new field in only one of the two methods shifts every later read.
     */
    protected MonthPretrialCount(Parcel in) {
        total = in.readInt();
        used = in.readInt();
        levelName = in.readString();
        levelMonths = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(used);
        dest.writeString(levelName);
        dest.writeInt(levelMonths);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<MonthPretrialCount> CREATOR = new Creator<MonthPretrialCount>() {
        @Override
        public MonthPretrialCount createFromParcel(Parcel in) {
            return new MonthPretrialCount(in);
        }

        @Override
        public MonthPretrialCount[] newArray(int size) {
            return new MonthPretrialCount[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevelMonths() {
        return levelMonths;
    }

    public void setLevelMonths(int levelMonths) {
        this.levelMonths = levelMonths;
    }
}
