/*
 * Holds a sort value, a progress id, a name, a type and a list of OrderDetailRemark entries, and
 * implements Parcelable so an instance can be flattened into an Android Parcel and rebuilt from
 * it. writeToParcel and the Parcel constructor must handle the fields in the same sequence,
 * because a Parcel stores values by position and not by name.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProgressOrder implements Parcelable{
    private int sort;
    private int progressId;
    private String name;
    private int type;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getProgressId() {
        return progressId;
    }

    public void setProgressId(int progressId) {
        this.progressId = progressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<OrderDetailRemark> getRemark() {
        return remark;
    }

    public void setRemark(ArrayList<OrderDetailRemark> remark) {
        this.remark = remark;
    }

    /**
     * Stays null until setRemark is called or a Parcel supplies a list.
     */
    private ArrayList<OrderDetailRemark> remark;


    /**
     * Reads int, int, String, int, then the typed list, matching writeToParcel. A new field must
     * go into both methods at the same position, or every later value is read into the wrong
     * field. Each remark is rebuilt through OrderDetailRemark.CREATOR.
     */
    protected ProgressOrder(Parcel in) {
        sort = in.readInt();
        progressId = in.readInt();
        name = in.readString();
        type = in.readInt();
        remark = in.createTypedArrayList(OrderDetailRemark.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sort);
        dest.writeInt(progressId);
        dest.writeString(name);
        dest.writeInt(type);
        // writeTypedList writes a marker for a null list, so createTypedArrayList on the reading
        // side returns null rather than an empty list.
        dest.writeTypedList(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild single instances and to size arrays of
     * ProgressOrder.
     */
    public static final Creator<ProgressOrder> CREATOR = new Creator<ProgressOrder>() {
        @Override
        public ProgressOrder createFromParcel(Parcel in) {
            return new ProgressOrder(in);
        }

        @Override
        public ProgressOrder[] newArray(int size) {
            return new ProgressOrder[size];
        }
    };
}
