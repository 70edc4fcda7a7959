/*
 * Holds one record with a reward id and four text fields: reward name, award name, award and
 * creation time text. It can be created empty and filled through setters, or rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * sequence, one long followed by four Strings, because a Parcel is read by position.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskRewardAchieveRecord implements Parcelable {
    private long rewardId;
    private String rewardName;
    private String awardName;
    private String award;
    private String createTimeStr;

    /**
     * Leaves rewardId at 0 and all four Strings null until setters run.
     */
    public TaskRewardAchieveRecord() {
    }


    public long getRewardId() {
        return rewardId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Reads the long first and then the four Strings. Swapping any two String reads would swap
     * those values silently, for example awardName and award, with no error raised.
     */
    protected TaskRewardAchieveRecord(Parcel in) {
        rewardId = in.readLong();
        rewardName = in.readString();
        awardName = in.readString();
        award = in.readString();
        createTimeStr = in.readString();
    }

    /**
     * The mirror of the Parcel constructor. Null Strings are written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rewardId);
        dest.writeString(rewardName);
        dest.writeString(awardName);
        dest.writeString(award);
        dest.writeString(createTimeStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild instances and to create arrays of
     * TaskRewardAchieveRecord.
     */
    public static final Creator<TaskRewardAchieveRecord> CREATOR = new Creator<TaskRewardAchieveRecord>() {
        @Override
        public TaskRewardAchieveRecord createFromParcel(Parcel in) {
            return new TaskRewardAchieveRecord(in);
        }

        @Override
        public TaskRewardAchieveRecord[] newArray(int size) {
            return new TaskRewardAchieveRecord[size];
        }
    };
}
