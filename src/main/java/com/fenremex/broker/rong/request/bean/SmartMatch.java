/*
 * Holds a name, a value and an int type, and implements Parcelable. The Parcel constructor reads
 * two Strings and then an int, in the order writeToParcel writes them.
 */
package com.fenremex.broker.rong.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartMatch implements Parcelable{
    private String matchName;
    private String matchValue;
    private int matchType;

    /**
     * The only constructor, so outside the Parcelable path an instance cannot be created here. A
     * new field must be added to this method and to writeToParcel at the same position.
     */
    protected SmartMatch(Parcel in) {
        matchName = in.readString();
        matchValue = in.readString();
        matchType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchName);
        dest.writeString(matchValue);
        dest.writeInt(matchType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild instances and to create arrays of SmartMatch.
     */
    public static final Creator<SmartMatch> CREATOR = new Creator<SmartMatch>() {
        @Override
        public SmartMatch createFromParcel(Parcel in) {
            return new SmartMatch(in);
        }

        @Override
        public SmartMatch[] newArray(int size) {
            return new SmartMatch[size];
        }
    };

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public void setMatchValue(String matchValue) {
        this.matchValue = matchValue;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
