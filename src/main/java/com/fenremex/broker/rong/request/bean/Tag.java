/*
 * Represents a product tag that may hold child tags, forming a tree that can pass through an
 * Android Parcel. writeToParcel writes the two ids, the name and the icon, then the children
 * through writeTypedList, which calls each child's writeToParcel in turn, so a whole subtree
 * travels in one parcel. The Parcel constructor reads the same fields in the same order and
 * rebuilds the children through CREATOR.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 产品标签(三级树)
 */
public class Tag implements Parcelable {

    private long tagId; // 标签编号
    /**
     * Links a tag to its parent by id only. The parent object is not held, so walking upward needs
     * a lookup by tagId.
     */
    private long pTagId; // 父标签编号
    private String tagName; // 标签名称
    private String tagIcon; // 标签图标
    private List<Tag> children; // 子标签

    public Tag() {
    }

    protected Tag(Parcel in) {
        this.tagId = in.readLong();
        this.pTagId = in.readLong();
        this.tagName = in.readString();
        this.tagIcon = in.readString();
        this.children = in.createTypedArrayList(Tag.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.tagId);
        dest.writeLong(this.pTagId);
        dest.writeString(this.tagName);
        dest.writeString(this.tagIcon);
        dest.writeTypedList(this.children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public long getPTagId() {
        return pTagId;
    }

    public void setPTagId(long pTagId) {
        this.pTagId = pTagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public List<Tag> getChildren() {
        return children;
    }

    public void setChildren(List<Tag> children) {
        this.children = children;
    }
}
