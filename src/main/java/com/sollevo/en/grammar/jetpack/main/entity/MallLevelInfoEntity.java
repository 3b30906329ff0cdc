/*
 * Holds one course level's descriptive text as Gson maps it from JSON. Every field is a String,
 * and most come in heading/description pairs: achievement, exam, listen, read, speck, target,
 * words and write, each with a matching "Des" field, plus content and a title. Gson fills the
 * private fields through their @SerializedName keys. The getters and setters only expose those
 * fields, and any key missing from the JSON leaves its field null.
 */
package com.sollevo.en.grammar.jetpack.main.entity;

import com.google.gson.annotations.SerializedName;

public class MallLevelInfoEntity {

    /**
     * Each heading field has a companion "Des" field holding its description. Callers that show
     * one usually read the other as well.
     */
    @SerializedName("achievement")
    private String achievement;//目标词汇
    @SerializedName("achievementDes")
    private String achievementDes;//目标词汇描述
    @SerializedName("content")
    private String content;//课程内容
    @SerializedName("exam")
    private String exam;//重点考点
    /**
     * The JSON key is "examdes" with a lowercase "des", unlike the other "Des" keys. Gson matches
     * keys case-sensitively, so it must stay exactly as written.
     */
    @SerializedName("examdes")
    private String examdes;//重点考点描述
    /**
     * The listening keys start with a capital "Listen" while the other keys start lowercase.
     * Changing the case would stop Gson from filling these two fields.
     */
    @SerializedName("Listen")
    private String listen;
    @SerializedName("ListenDes")
    private String listenDes;
    @SerializedName("read")
    private String read;
    @SerializedName("readDes")
    private String readDes;
    @SerializedName("speck")
    private String speck;
    @SerializedName("speckDes")
    private String speckDes;
    @SerializedName("target")
    private String target;//目标
    @SerializedName("targetDes")
    private String targetDes;//目标描述
    @SerializedName("words")
    private String words;//目标单词
    @SerializedName("wordsDes")
    private String wordsDes;//目标单词描述
    @SerializedName("write")
    private String write;
    @SerializedName("writeDes")
    private String writeDes;
    /**
     * The JSON key "title" fills levelTitle. Renaming the Java field is safe, but changing the
     * annotation breaks the mapping.
     */
    @SerializedName("title")
    private String levelTitle;//标题内容

    /**
     * Each getter returns the stored value as it is, so it returns null when the JSON lacked that
     * key.
     */
    public String getAchievement() {
        return achievement;
    }

    public String getAchievementDes() {
        return achievementDes;
    }

    public String getContent() {
        return content;
    }

    public String getExam() {
        return exam;
    }

    public String getExamdes() {
        return examdes;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public String getListen() {
        return listen;
    }

    public String getListenDes() {
        return listenDes;
    }

    public String getRead() {
        return read;
    }

    public String getReadDes() {
        return readDes;
    }

    public String getSpeck() {
        return speck;
    }

    public String getSpeckDes() {
        return speckDes;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetDes() {
        return targetDes;
    }

    public String getWords() {
        return words;
    }

    public String getWordsDes() {
        return wordsDes;
    }

    public String getWrite() {
        return write;
    }

    public String getWriteDes() {
        return writeDes;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setAchievementDes(String achievementDes) {
        this.achievementDes = achievementDes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setExamdes(String examdes) {
        this.examdes = examdes;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public void setListen(String listen) {
        this.listen = listen;
    }

    public void setListenDes(String listenDes) {
        this.listenDes = listenDes;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public void setReadDes(String readDes) {
        this.readDes = readDes;
    }

    public void setSpeck(String speck) {
        this.speck = speck;
    }

    public void setSpeckDes(String speckDes) {
        this.speckDes = speckDes;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetDes(String targetDes) {
        this.targetDes = targetDes;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public void setWordsDes(String wordsDes) {
        this.wordsDes = wordsDes;
    }

    public void setWrite(String write) {
        this.write = write;
    }

    public void setWriteDes(String writeDes) {
        this.writeDes = writeDes;
    }
}
