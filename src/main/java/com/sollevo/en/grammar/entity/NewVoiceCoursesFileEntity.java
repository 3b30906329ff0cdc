/*
 * Describes one lesson in a course. It has a title, an audio URL, a lyric URL, course metadata and
 * runtime playback and download flags. The class is marked with @Root(name = "lesson"), and only
 * the three URL and title fields carry @Column names for the project's XmlBase mapping. Parcelable
 * support writes every field in a fixed order and reads it back through the Parcel constructor, so
 * the object can cross Android component boundaries.
 */
package com.sollevo.en.grammar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevo.en.grammar.jetpack.utils.xml.annotation.Column;
import com.sollevo.en.grammar.jetpack.utils.xml.annotation.Root;
import com.sollevo.en.grammar.jetpack.utils.xml.base.XmlBase;

/**
 * 主页选集实体类
 */
@Root(name = "lesson")
public class NewVoiceCoursesFileEntity extends XmlBase implements  Parcelable{

    private static final long serialVersionUID = -8883708342892090522L;
    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<NewVoiceCoursesFileEntity> CREATOR = new Creator<NewVoiceCoursesFileEntity>() {
        @Override
        public NewVoiceCoursesFileEntity createFromParcel(Parcel source) {
            return new NewVoiceCoursesFileEntity(source);
        }

        @Override
        public NewVoiceCoursesFileEntity[] newArray(int size) {
            return new NewVoiceCoursesFileEntity[size];
        }
    };
    @Column(name = "title")
    private String title;
    @Column(name = "voiceUrl")
    private String voiceUrl;
    @Column(name = "lrcUrl")
    private String lrcUrl;
    private String classId;

    private String courseLevel;

    private String courseMediaType;

    private String VoiceCourseType;

    private String ClassMediaType;

    private String lrcId;
    /**
     * These playback and download flags default to false. They are carried through the parcel like
     * the strings.
     */
    private boolean isPlaying;


    private boolean vIsAlreadyDown;
    private boolean vIsDownIng;
    /**
     * Download progress is kept as a String, so any number in it must be parsed by the reader.
     */
    private String vdownProgress;
    private boolean isItemPlaying;

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the implicit one. It leaves all strings null and all flags false.
     */
    public NewVoiceCoursesFileEntity() {

    }

    public String getClassId() {
        return classId;
    }

    public String getClassMediaType() {
        return ClassMediaType;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public String getCourseMediaType() {
        return courseMediaType;
    }

    public String getLrcId() {
        return lrcId;
    }

    public String getLrcUrl() {
        return this.lrcUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVdownProgress() {
        return vdownProgress;
    }

    public String getVoiceCourseType() {
        return VoiceCourseType;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public boolean isItemPlaying() {
        return isItemPlaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isvIsAlreadyDown() {
        return vIsAlreadyDown;
    }

    public boolean isvIsDownIng() {
        return vIsDownIng;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassMediaType(String classMediaType) {
        ClassMediaType = classMediaType;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public void setCourseMediaType(String courseMediaType) {
        this.courseMediaType = courseMediaType;
    }

    public void setItemPlaying(boolean isItemPlaying) {
        this.isItemPlaying = isItemPlaying;
    }

    public void setLrcId(String lrcId) {
        this.lrcId = lrcId;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVdownProgress(String vdownProgress) {
        this.vdownProgress = vdownProgress;
    }

    public void setVoiceCourseType(String voiceCourseType) {
        VoiceCourseType = voiceCourseType;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setvIsAlreadyDown(boolean vIsAlreadyDown) {
        this.vIsAlreadyDown = vIsAlreadyDown;
    }

    public void setvIsDownIng(boolean vIsDownIng) {
        this.vIsDownIng = vIsDownIng;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is nine strings, then three flag bytes, then vdownProgress, then the
        // last flag byte. Note that classId and lrcId are written after ClassMediaType, not in
        // declaration order. The Parcel constructor must read in exactly this order.
        dest.writeString(this.title);
        dest.writeString(this.voiceUrl);
        dest.writeString(this.lrcUrl);
        dest.writeString(this.courseLevel);
        dest.writeString(this.courseMediaType);
        dest.writeString(this.VoiceCourseType);
        dest.writeString(this.ClassMediaType);
        dest.writeString(this.classId);
        dest.writeString(this.lrcId);
        // Each boolean goes as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(isPlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(vIsAlreadyDown ? (byte) 1 : (byte) 0);
        dest.writeByte(vIsDownIng ? (byte) 1 : (byte) 0);
        dest.writeString(this.vdownProgress);
        dest.writeByte(isItemPlaying ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step. Swapping two string reads would not fail, because every
     * slot is a string; it would silently put, for example, the lyric URL into voiceUrl.
     */
    public NewVoiceCoursesFileEntity(Parcel in) {
        this.title = in.readString();
        this.voiceUrl = in.readString();
        this.lrcUrl = in.readString();
        this.courseLevel = in.readString();
        this.courseMediaType = in.readString();
        this.VoiceCourseType = in.readString();
        this.ClassMediaType = in.readString();
        this.classId = in.readString();
        this.lrcId = in.readString();
        this.isPlaying = in.readByte() != 0;
        this.vIsAlreadyDown = in.readByte() != 0;
        this.vIsDownIng = in.readByte() != 0;
        this.vdownProgress = in.readString();
        this.isItemPlaying = in.readByte() != 0;
    }
}
