/*
 * Holds one selectable choice, an id and a name, and implements Parcelable by writing the long id
 * first and then the name.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单问答选项
 */
public class Option implements Parcelable {

    private long optionId; // 选项编号
    private String name; // 名称

    public Option() {
    }

    /**
     * Reads the id with readLong and then the name, matching the order of writeToParcel exactly;
     * any mismatch shifts the values.
     */
    protected Option(Parcel in) {
        this.optionId = in.readLong();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.optionId);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static field, under this exact name, to recreate instances and arrays
     * from parcels.
     */
    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public long getOptionId() {
        return optionId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
