/*
 * Represents one phonetic item with its text, a description and two URLs, plus an isPlay flag for
 * playback state. The four strings carry @Column names for the XmlBase mapping. The object can
 * also cross Android component boundaries as a Parcelable, and writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.sollevo.en.grammar.jetpack.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevo.en.grammar.jetpack.utils.xml.annotation.Column;
import com.sollevo.en.grammar.jetpack.utils.xml.annotation.Root;
import com.sollevo.en.grammar.jetpack.utils.xml.base.XmlBase;

@Root(name = "PhoneticEntity")
public class PhoneticEntity extends XmlBase implements Parcelable {
    @Column(name = "phoneticDes")
    private String phoneticDes;
    @Column(name = "phoneticUrl")
    private String phoneticUrl;
    @Column(name = "phoneticLearnUrl")
    private String phoneticLearnUrl;
    @Column(name = "phoneticTxt")
    private String phoneticTxt;
    private boolean isPlay;

    public PhoneticEntity() {
    }

    public String getPhoneticDes() {
        return phoneticDes;
    }

    public String getPhoneticLearnUrl() {
        return phoneticLearnUrl;
    }

    public String getPhoneticTxt() {
        return phoneticTxt;
    }

    public String getPhoneticUrl() {
        return phoneticUrl;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPhoneticDes(String phoneticDes) {
        this.phoneticDes = phoneticDes;
    }

    public void setPhoneticLearnUrl(String phoneticLearnUrl) {
        this.phoneticLearnUrl = phoneticLearnUrl;
    }

    public void setPhoneticTxt(String phoneticTxt) {
        this.phoneticTxt = phoneticTxt;
    }

    public void setPhoneticUrl(String phoneticUrl) {
        this.phoneticUrl = phoneticUrl;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order text, URL, description, learn URL, flag. The Parcel
     * constructor reads that same sequence, so reordering either side alone would shift every
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneticTxt);
        dest.writeString(this.phoneticUrl);
        dest.writeString(this.phoneticDes);
        dest.writeString(this.phoneticLearnUrl);
        // Parcel has no boolean writer in this form, so the flag goes out as a byte, 1 for true
        // and 0 for false.
        dest.writeByte((byte) (this.isPlay ? 1 : 0));
    }

    public PhoneticEntity(Parcel in) {
        this.phoneticTxt = in.readString();
        this.phoneticUrl = in.readString();
        this.phoneticDes = in.readString();
        this.phoneticLearnUrl = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written above.
        this.isPlay = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PhoneticEntity> CREATOR = new Creator<PhoneticEntity>() {
        @Override
        public PhoneticEntity createFromParcel(Parcel source) {
            return new PhoneticEntity(source);
        }

        @Override
        public PhoneticEntity[] newArray(int size) {
            return new PhoneticEntity[size];
        }
    };
}
