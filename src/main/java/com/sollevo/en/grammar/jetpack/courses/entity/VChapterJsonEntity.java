/*
 * Holds one video chapter: title, two URLs, level, time text and a play flag. It can travel in a
 * Parcel. writeToParcel and the Parcel constructor must use the same field order: title, url,
 * timeCount, webUrl, level, then the flag as a byte. The only constructor takes a Parcel, so every
 * instance in this class is rebuilt from one.
 */
package com.sollevo.en.grammar.jetpack.courses.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VChapterJsonEntity implements Parcelable {


    private String title;
    private String url;
    private String webUrl;
    private boolean isPlay;
    private String level;
    private String timeCount;

    /**
     * Reads fields in the order writeToParcel writes them, which is not the declaration order,
     * since timeCount comes before webUrl. Changing the order on one side only would put values
     * into the wrong fields.
     */
    public VChapterJsonEntity(Parcel in) {
        title = in.readString();
        url = in.readString();
        timeCount = in.readString();
        webUrl = in.readString();
        level = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        isPlay = in.readByte() != 0;
    }

    /**
     * Parcelable looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VChapterJsonEntity> CREATOR = new Creator<VChapterJsonEntity>() {
        @Override
        public VChapterJsonEntity createFromParcel(Parcel in) {
            return new VChapterJsonEntity(in);
        }

        @Override
        public VChapterJsonEntity[] newArray(int size) {
            // The new array's slots are all null until filled.
            return new VChapterJsonEntity[size];
        }
    };

    public String getLevel() {
        return level;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
    public String getWebUrl() {
        return webUrl;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(timeCount);
        dest.writeString(webUrl);
        dest.writeString(level);
        // Parcel has no boolean writer used here, so the flag is written as one byte, 1 for true
        // and 0 for false.
        dest.writeByte((byte) (isPlay ? 1 : 0));
    }


}
