/*
 * Describes one policy release, with an element id, a release number, update text and a creation
 * time kept as text, and passes it between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle the four fields in the same order, and CREATOR rebuilds instances from
 * that layout.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyRelease implements Parcelable {

    private long elementId;
    private String releaseNo;
    private String updateContent;
    private String createTimeStr;

    public PolicyRelease() {
    }

    /**
     * Reads the long first and then the three strings, matching writeToParcel. Reordering either
     * side misaligns every later value.
     */
    protected PolicyRelease(Parcel in) {
        elementId = in.readLong();
        releaseNo = in.readString();
        updateContent = in.readString();
        createTimeStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(elementId);
        dest.writeString(releaseNo);
        dest.writeString(updateContent);
        dest.writeString(createTimeStr);
    }

    /**
     * CREATOR is the static field the platform looks up to unparcel, and newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<PolicyRelease> CREATOR = new Creator<PolicyRelease>() {
        @Override
        public PolicyRelease createFromParcel(Parcel in) {
            return new PolicyRelease(in);
        }

        @Override
        public PolicyRelease[] newArray(int size) {
            return new PolicyRelease[size];
        }
    };

    public long getElementId() {
        return elementId;
    }

    public void setElementId(long elementId) {
        this.elementId = elementId;
    }

    public String getReleaseNo() {
        return releaseNo;
    }

    public void setReleaseNo(String releaseNo) {
        this.releaseNo = releaseNo;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
