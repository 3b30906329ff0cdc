package com.sollevo.en.grammar.jetpack.grammar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "gra_question_db_table")
public class GraQuestionDbEntity implements Parcelable {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new key. A
     * freshly built entity can therefore be inserted without choosing an id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "knowledgeTitle")
    private String knowledgeTitle;

    @ColumnInfo(name = "questionTitle")
    private String questionTitle;

    /**
     * The question is kept as one JSON text column, not as separate columns. Callers must
     * serialise it before storing and parse it after reading.
     */
    @ColumnInfo(name = "questionJsonStr")
    private String questionJsonStr;

    @ColumnInfo(name = "answerId")
    private int answerId;

    /**
     * This no-argument constructor leaves every field at its default; values are then filled
     * through the setters.
     */
    public GraQuestionDbEntity(){}

    public int getAnswerId() {
        return answerId;
    }

    public int getId() {
        return id;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public String getQuestionJsonStr() {
        return questionJsonStr;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public void setQuestionJsonStr(String questionJsonStr) {
        this.questionJsonStr = questionJsonStr;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, knowledgeTitle, questionTitle, questionJsonStr, answerId) must
        // match the reads in the Parcel constructor exactly. A mismatch would put values into the
        // wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.knowledgeTitle);
        dest.writeString(this.questionTitle);
        dest.writeString(this.questionJsonStr);
        dest.writeInt(this.answerId);
    }

    /**
     * This reads fields in the same order that writeToParcel wrote them. Any new field must be
     * added at the same position in both methods.
     */
    public GraQuestionDbEntity(Parcel in) {
        this.id = in.readInt();
        this.knowledgeTitle = in.readString();
        this.questionTitle = in.readString();
        this.questionJsonStr = in.readString();
        this.answerId = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, and it also makes typed
     * arrays of the class.
     */
    public static final Parcelable.Creator<GraQuestionDbEntity> CREATOR = new Parcelable.Creator<GraQuestionDbEntity>() {
        @Override
        public GraQuestionDbEntity createFromParcel(Parcel source) {
            return new GraQuestionDbEntity(source);
        }

        @Override
        public GraQuestionDbEntity[] newArray(int size) {
            return new GraQuestionDbEntity[size];
        }
    };
}
