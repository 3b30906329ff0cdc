/*
 * Carries one grammar point's title, content and completion flag, and flattens them with the
 * backend object id into a Parcel so the object can be rebuilt on the far side of an Intent.
 */
package com.sollevo.en.grammar.jetpack.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

/**
 * A grammar point of the day: a row of the backend table GrammarPointEntity. Only rows whose
 * isComplete is true are shown. It travels to GraPointActivity as a Parcelable extra.
 */
public class GrammarPointEntity extends BmobObject implements Parcelable {
    private String title;
    private String content;
    private boolean isComplete;

    public GrammarPointEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: object id, title, content, then
     * the flag. Reordering one side without the other shifts every later field.
     */
    protected GrammarPointEntity(Parcel in) {
        setObjectId(in.readString());
        title = in.readString();
        content = in.readString();
        isComplete = in.readByte() != 0;
    }

    public static final Creator<GrammarPointEntity> CREATOR = new Creator<GrammarPointEntity>() {
        @Override
        public GrammarPointEntity createFromParcel(Parcel in) {
            return new GrammarPointEntity(in);
        }

        @Override
        public GrammarPointEntity[] newArray(int size) {
            return new GrammarPointEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Of the inherited state, only the object id is written, so the rebuilt copy carries
        // nothing else from the base class.
        dest.writeString(getObjectId());
        dest.writeString(title);
        dest.writeString(content);
        // The flag travels as one byte, 1 or 0, and the reading constructor treats any nonzero
        // byte as true.
        dest.writeByte((byte) (isComplete ? 1 : 0));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
}
