/*
 * Holds one reward record: an id, several text fields, numeric target and type, an end time both
 * as a long and as text, and a list of RewardTeamContribute entries. The class is Parcelable. The
 * Parcel constructor reads the eighteen fields in exactly the sequence writeToParcel writes them,
 * and because a Parcel has no field names, that shared sequence is what keeps each value in its
 * own field. The list is rebuilt element by element through RewardTeamContribute.CREATOR.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskReward implements Parcelable {
    /**
     * Stored as a long, so the Parcel carries it with writeLong and readLong, not the int methods.
     */
    private long rewardId;
    private String rewardName;
    private String rewardDigest;
    /**
     * An int, while the separate target and nextTarget fields are Strings. Each is written with
     * its own Parcel method and must keep that type in both directions.
     */
    private int rewardTarget;
    private String rewardIcon;
    private String rewardBanner;
    private int rewardType;
    private String rewardDesc;
    private String rewarded;
    /**
     * Kept as a long next to the text fields beginTimeStr and endTimeStr. Nothing here keeps the
     * long and the text in agreement.
     */
    private long endTime;
    private String beginTimeStr;
    private String endTimeStr;
    private String rewardRegionName;
    private String target;
    private String nextTarget;
    private String nextIndexStr;
    private String ladderCode;
    /**
     * Null until set or read from a Parcel. writeTypedList marks a null list, and
     * createTypedArrayList then returns null, not an empty list.
     */
    private List<RewardTeamContribute> teamContributes;

    /**
     * The only constructor. Reads long, then String and int values interleaved, ending with the
     * typed list, mirroring writeToParcel field for field. Inserting a field in one method but not
     * the other, or at a different position, misaligns every field after it. For example, an extra
     * String before rewardTarget would make readInt consume String data.
     */
    protected TaskReward(Parcel in) {
        rewardId = in.readLong();
        rewardName = in.readString();
        rewardDigest = in.readString();
        rewardTarget = in.readInt();
        rewardIcon = in.readString();
        rewardBanner = in.readString();
        rewardType = in.readInt();
        rewardDesc = in.readString();
        rewarded = in.readString();
        endTime = in.readLong();
        beginTimeStr = in.readString();
        endTimeStr = in.readString();
        rewardRegionName = in.readString();
        target = in.readString();
        nextTarget = in.readString();
        nextIndexStr = in.readString();
        ladderCode = in.readString();
        teamContributes = in.createTypedArrayList(RewardTeamContribute.CREATOR);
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

    public String getRewardDigest() {
        return rewardDigest;
    }

    public void setRewardDigest(String rewardDigest) {
        this.rewardDigest = rewardDigest;
    }

    public int getRewardTarget() {
        return rewardTarget;
    }

    public void setRewardTarget(int rewardTarget) {
        this.rewardTarget = rewardTarget;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public String getRewardBanner() {
        return rewardBanner;
    }

    public void setRewardBanner(String rewardBanner) {
        this.rewardBanner = rewardBanner;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getRewardRegionName() {
        return rewardRegionName;
    }

    public void setRewardRegionName(String rewardRegionName) {
        this.rewardRegionName = rewardRegionName;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getNextTarget() {
        return nextTarget;
    }

    public void setNextTarget(String nextTarget) {
        this.nextTarget = nextTarget;
    }

    public String getNextIndexStr() {
        return nextIndexStr;
    }

    public void setNextIndexStr(String nextIndexStr) {
        this.nextIndexStr = nextIndexStr;
    }

    public String getLadderCode() {
        return ladderCode;
    }

    public void setLadderCode(String ladderCode) {
        this.ladderCode = ladderCode;
    }

    public List<RewardTeamContribute> getTeamContributes() {
        return teamContributes;
    }

    public void setTeamContributes(List<RewardTeamContribute> teamContributes) {
        this.teamContributes = teamContributes;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Strings may be null, since
     * Parcel.writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rewardId);
        dest.writeString(rewardName);
        dest.writeString(rewardDigest);
        dest.writeInt(rewardTarget);
        dest.writeString(rewardIcon);
        dest.writeString(rewardBanner);
        dest.writeInt(rewardType);
        dest.writeString(rewardDesc);
        dest.writeString(rewarded);
        dest.writeLong(endTime);
        dest.writeString(beginTimeStr);
        dest.writeString(endTimeStr);
        dest.writeString(rewardRegionName);
        dest.writeString(target);
        dest.writeString(nextTarget);
        dest.writeString(nextIndexStr);
        dest.writeString(ladderCode);
        dest.writeTypedList(teamContributes);
    }

    /**
     * The Parcelable framework uses this to rebuild instances and to create arrays of TaskReward.
     */
    public static final Creator<TaskReward> CREATOR = new Creator<TaskReward>() {
        @Override
        public TaskReward createFromParcel(Parcel in) {
            return new TaskReward(in);
        }

        @Override
        public TaskReward[] newArray(int size) {
            return new TaskReward[size];
        }
    };
}
