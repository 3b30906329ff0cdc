/*
 * Cloud record for one course group on the home page. It holds a title, a cover image file, a
 * course file, an int version and a list of lesson entries, all exposed through getters and
 * setters on a BmobObject subclass.
 */
package com.sollevo.en.grammar.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import java.util.ArrayList;

/**
 * 主页分类课程
 */
public class NewVoiceCourses extends BmobObject {

	private static final long serialVersionUID = 5024565528818263690L;
    /**
     * Field names start with a capital letter, so their setters assign without "this." because the
     * lowercase parameters do not shadow them.
     */
    private String VoiceTitle;
    private BmobFile VoiceCourseImg;
    /**
     * A plain int, so it reads 0 until it is set or loaded.
     */
    private int fileVer;
    private BmobFile VoiceCourseFile;
    /**
     * The setter stores the caller's list and the getter returns that same list, so changing the
     * returned list changes this object's list.
     */
    private ArrayList<NewVoiceCoursesFileEntity> mCourses;

    public int getFileVer() {
        return fileVer;
    }

    public BmobFile getVoiceCourseFile() {
        return VoiceCourseFile;
    }

    public BmobFile getVoiceCourseImg() {
        return VoiceCourseImg;
    }

    public String getVoiceTitle() {
        return VoiceTitle;
    }

    public ArrayList<NewVoiceCoursesFileEntity> getmCourses() {
        return mCourses;
    }

    public void setFileVer(int fileVer) {
        this.fileVer = fileVer;
    }

    public void setVoiceCourseFile(BmobFile voiceCourseFile) {
        VoiceCourseFile = voiceCourseFile;
    }

    public void setVoiceCourseImg(BmobFile voiceCourseImg) {
        VoiceCourseImg = voiceCourseImg;
    }

    public void setVoiceTitle(String voiceTitle) {
        VoiceTitle = voiceTitle;
    }

    public void setmCourses(ArrayList<NewVoiceCoursesFileEntity> mCourses) {
        this.mCourses = mCourses;
    }
}
