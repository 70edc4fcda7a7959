/*
 * Describes one media item of a product, with an id, name, play count and author, and can be
 * passed through a Parcel. writeToParcel and the protected constructor handle the four fields in
 * the same order: long, string, long, string.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductMedia implements Parcelable {

    /**
     * mediaId : 1
     * mediaName :
     * playCount : 123890
     * author : vip
     */
    
    private long mediaId;
    private String mediaName;
    /**
     * A long, so counts beyond the int range, such as 3000000000, fit without overflow.
     */
    private long playCount;
    private String author;

    /**
     * The public no-argument constructor builds an empty item to be filled through setters.
     */
    public ProductMedia(){

    }
    /**
     * Must read in the same long, string, long, string order as writeToParcel; any other order
     * would silently misplace values.
     */
    protected ProductMedia(Parcel in) {
        mediaId = in.readLong();
        mediaName = in.readString();
        playCount = in.readLong();
        author = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mediaId);
        dest.writeString(mediaName);
        dest.writeLong(playCount);
        dest.writeString(author);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductMedia> CREATOR = new Creator<ProductMedia>() {
        @Override
        public ProductMedia createFromParcel(Parcel in) {
            return new ProductMedia(in);
        }

        @Override
        public ProductMedia[] newArray(int size) {
            return new ProductMedia[size];
        }
    };

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
