/*
 * Holds one word book's category name, description, tag and lexicon description alongside six
 * learning-state counters: total, notebook, review, learned, mastered and unlearned. Each counter
 * is set on its own. Nothing here derives one from another or checks that they add up, so whoever
 * fills the object must keep them consistent. Without an equals override, instances compare by
 * identity.
 */
package com.sollevo.en.grammar.jetpack.words.entity;

/**
 * 具体词库信息实体类model
 */
public class WordInfoEntity {
    /**
     * Public even though it also has a getter and setter, so callers can write it directly without
     * going through setLexiconDes.
     */
    public  String lexiconDes;
    private String wordClassify;
    private String wordClassifyDes;
    private String wordClassifyTag;

    /**
     * 学习状态 总共学习
     */
    private int wordTotalNum;

    /**
     * 未掌握的
     */
    private int wordNoteBookNum;

    /**
     * 需要复习的
     */
    private int wordReviewNum;

    /**
     * 总共学过的单词数量
     */
    private int wordLearnedNum;

    /**
     * 掌握的
     */
    private int wordMasteredNum;

    /**
     * 未学的
     */
    private int wordUnLearnedNum;

    public String getLexiconDes() {
        return lexiconDes;
    }

    public String getWordClassify() {
        return wordClassify;
    }

    public String getWordClassifyDes() {
        return wordClassifyDes;
    }

    public String getWordClassifyTag() {
        return wordClassifyTag;
    }

    public int getWordLearnedNum() {
        return wordLearnedNum;
    }

    public int getWordMasteredNum() {
        return wordMasteredNum;
    }

    public int getWordNoteBookNum() {
        return wordNoteBookNum;
    }

    public int getWordReviewNum() {
        return wordReviewNum;
    }

    public int getWordTotalNum() {
        return wordTotalNum;
    }

    public int getWordUnLearnedNum() {
        return wordUnLearnedNum;
    }

    public void setLexiconDes(String lexiconDes) {
        this.lexiconDes = lexiconDes;
    }

    public void setWordClassify(String wordClassify) {
        this.wordClassify = wordClassify;
    }

    public void setWordClassifyDes(String wordClassifyDes) {
        this.wordClassifyDes = wordClassifyDes;
    }

    public void setWordClassifyTag(String wordClassifyTag) {
        this.wordClassifyTag = wordClassifyTag;
    }

    public void setWordLearnedNum(int wordLearnedNum) {
        this.wordLearnedNum = wordLearnedNum;
    }

    /**
     * The parameter is named masteredNum, but it writes wordMasteredNum, the value
     * getWordMasteredNum returns.
     */
    public void setWordMasteredNum(int masteredNum) {
        this.wordMasteredNum = masteredNum;
    }

    public void setWordNoteBookNum(int wordNoteBookNum) {
        this.wordNoteBookNum = wordNoteBookNum;
    }

    public void setWordReviewNum(int wordReviewNum) {
        this.wordReviewNum = wordReviewNum;
    }

    /**
     * Accepts any int, including zero or negative; every counter starts at zero until set.
     */
    public void setWordTotalNum(int wordTotalNum) {
        this.wordTotalNum = wordTotalNum;
    }

    public void setWordUnLearnedNum(int wordUnLearnedNum) {
        this.wordUnLearnedNum = wordUnLearnedNum;
    }
}
