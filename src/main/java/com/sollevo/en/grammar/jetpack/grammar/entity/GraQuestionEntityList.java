/*
 * A Parcelable bundle for one question set that can travel between screens. It carries the set's
 * title and object id, a current index, a sequence flag and the list of GraQuestionEntity items.
 * Fields are read back from a Parcel in the same order writeToParcel wrote them, and the nested
 * questions rely on GraQuestionEntity's own CREATOR.
 */
package com.sollevo.en.grammar.jetpack.grammar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GraQuestionEntityList implements Parcelable {
    public GraQuestionEntityList(){}

    private boolean sequence;
    private String objectId;
    private String title;

    /**
     * This is carried through the parcel with the list, so the position is kept when the bundle is
     * passed on.
     */
    private int currentIndex;

    public boolean isSequence() {
        return sequence;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setSequence(boolean sequence) {
        this.sequence = sequence;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The field is public and also exposed through the getter and setter, so it can be changed
     * without going through the accessors.
     */
    public List<GraQuestionEntity> graQuestionEntityList;

    public List<GraQuestionEntity> getGraQuestionEntityList() {
        return graQuestionEntityList;
    }

    public void setGraQuestionEntityList(List<GraQuestionEntity> graQuestionEntityList) {
        this.graQuestionEntityList = graQuestionEntityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is title, objectId, currentIndex, sequence, then the list. The Parcel
        // constructor reads in exactly this order.
        dest.writeString(this.title);
        dest.writeString(this.objectId);
        dest.writeInt(this.currentIndex);
        // Parcel has no boolean write here, so true is stored as byte 1 and false as byte 0. The
        // read side treats any nonzero byte as true.
        dest.writeByte(this.sequence ? (byte) 1 : (byte) 0);
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList then
        // gives back null. A null list therefore survives the round trip as null.
        dest.writeTypedList(this.graQuestionEntityList);
    }


    public GraQuestionEntityList(Parcel in) {
        this.title = in.readString();
        this.objectId = in.readString();
        this.currentIndex = in.readInt();
        this.sequence = in.readByte() != 0;
        // This needs GraQuestionEntity.CREATOR to rebuild each question, and it returns a new
        // ArrayList rather than the original list.
        this.graQuestionEntityList = in.createTypedArrayList(GraQuestionEntity.CREATOR);
    }

    public static final Parcelable.Creator<GraQuestionEntityList> CREATOR = new Parcelable.Creator<GraQuestionEntityList>() {
        @Override
        public GraQuestionEntityList createFromParcel(Parcel source) {
            return new GraQuestionEntityList(source);
        }

        @Override
        public GraQuestionEntityList[] newArray(int size) {
            return new GraQuestionEntityList[size];
        }
    };
}
