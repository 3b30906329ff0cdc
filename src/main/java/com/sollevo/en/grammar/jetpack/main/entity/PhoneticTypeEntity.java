/*
 * Groups a list of PhoneticEntity items under one title. It extends XmlBase and is Parcelable,
 * writing the title first and the list second. Rebuilding the list relies on
 * PhoneticEntity.CREATOR.
 */
package com.sollevo.en.grammar.jetpack.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevo.en.grammar.jetpack.utils.xml.base.XmlBase;

import java.util.List;

public class PhoneticTypeEntity extends XmlBase implements Parcelable {
    private String phoneticTypeTitle;
    private List<PhoneticEntity> phoneticEntityList;

    public PhoneticTypeEntity() {
    }

    public List<PhoneticEntity> getPhoneticEntityList() {
        return phoneticEntityList;
    }

    public String getPhoneticTypeTitle() {
        return phoneticTypeTitle;
    }

    public void setPhoneticEntityList(List<PhoneticEntity> phoneticEntityList) {
        this.phoneticEntityList = phoneticEntityList;
    }

    public void setPhoneticTypeTitle(String phoneticTypeTitle) {
        this.phoneticTypeTitle = phoneticTypeTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneticTypeTitle);
        // writeTypedList writes the element count and then each item through its own
        // writeToParcel. A null list is written as -1 and comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.phoneticEntityList);
    }

    public PhoneticTypeEntity(Parcel in) {
        this.phoneticTypeTitle = in.readString();
        // createTypedArrayList uses PhoneticEntity.CREATOR on each element and returns a new
        // ArrayList, or null if the list was written as null.
        this.phoneticEntityList = in.createTypedArrayList(PhoneticEntity.CREATOR);
    }

    public static final Creator<PhoneticTypeEntity> CREATOR = new Creator<PhoneticTypeEntity>() {
        @Override
        public PhoneticTypeEntity createFromParcel(Parcel source) {
            return new PhoneticTypeEntity(source);
        }

        @Override
        public PhoneticTypeEntity[] newArray(int size) {
            return new PhoneticTypeEntity[size];
        }
    };
}
