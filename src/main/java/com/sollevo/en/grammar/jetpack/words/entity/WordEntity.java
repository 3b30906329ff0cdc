/*
 * Word record carrying the word text and level, two phonetic strings, a first word class and first
 * paraphrase, a paraphrase JSON string, a morpheme string, three example strings with three
 * exampleT strings, and two phrase groups. It extends BmobObject and is Serializable. equals and
 * hashCode cover the twenty string fields declared here and ignore the isComplete flag.
 * getWordMorpheme is the only getter that reshapes its field on the way out.
 */
package com.sollevo.en.grammar.jetpack.words.entity;

import android.text.TextUtils;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.Objects;

/**
 * equals and hashCode below never call the BmobObject versions, so fields inherited from that base
 * class take no part in equality or hashing.
 */
public class WordEntity extends BmobObject implements Serializable {

    private String wordLevel;

    private String wordStr;

    private String wordPhoneticE;

    private String wordPhoneticM;

    private String wordClassesFirst;

    private String wordParaphraseFirst;

    /**
     * Kept as a raw string; nothing in this class parses it, so its format is decided wherever it
     * is written.
     */
    private String wordParaphraseJson;

    /**
     * Read back through getWordMorpheme, which reformats a copy; the stored value keeps its
     * original separators.
     */
    private String wordMorpheme;

    private String example1;
    private String example2;
    private String example3;

    private String exampleT1;
    private String exampleT2;
    private String exampleT3;

    private String wordPhrases1;
    private String wordPhrases2;

    private String wordPhrasesE1;
    private String wordPhrasesE2;

    private String wordPhrasesT1;
    private String wordPhrasesT2;

    /**
     * 该单词信息地完整度：是否添加了释义，例句等
     */
    private boolean isComplete = false;

    /**
     * Compares all twenty declared string fields with Objects.equals, so a null matches a null.
     * isComplete is left out, so a word marked complete still equals the same word unmarked. The
     * getClass check blocks equality with subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WordEntity that = (WordEntity) o;
        return Objects.equals(wordStr, that.wordStr) &&
                Objects.equals(wordLevel, that.wordLevel) &&
                Objects.equals(wordPhoneticE, that.wordPhoneticE) &&
                Objects.equals(wordPhoneticM, that.wordPhoneticM) &&
                Objects.equals(wordClassesFirst, that.wordClassesFirst) &&
                Objects.equals(wordParaphraseFirst, that.wordParaphraseFirst) &&
                Objects.equals(wordParaphraseJson, that.wordParaphraseJson) &&
                Objects.equals(wordMorpheme, that.wordMorpheme) &&
                Objects.equals(example1, that.example1) &&
                Objects.equals(example2, that.example2) &&
                Objects.equals(example3, that.example3) &&
                Objects.equals(exampleT1, that.exampleT1) &&
                Objects.equals(exampleT2, that.exampleT2) &&
                Objects.equals(exampleT3, that.exampleT3) &&
                Objects.equals(wordPhrases1, that.wordPhrases1) &&
                Objects.equals(wordPhrases2, that.wordPhrases2) &&
                Objects.equals(wordPhrasesE1, that.wordPhrasesE1) &&
                Objects.equals(wordPhrasesE2, that.wordPhrasesE2) &&
                Objects.equals(wordPhrasesT1, that.wordPhrasesT1) &&
                Objects.equals(wordPhrasesT2, that.wordPhrasesT2);
    }

    public String getExample1() {
        return example1;
    }

    public String getExample2() {
        return example2;
    }

    public String getExample3() {
        return example3;
    }

    public String getExampleT1() {
        return exampleT1;
    }

    public String getExampleT2() {
        return exampleT2;
    }

    public String getExampleT3() {
        return exampleT3;
    }

    public String getWordClassesFirst() {
        return wordClassesFirst;
    }

    public String getWordLevel() {
        return wordLevel;
    }

    /**
     * Returns a new string with a line break after every semicolon: for example "pre;fix;ed"
     * becomes "pre;\nfix;\ned". TextUtils.isEmpty is true for both null and "", and those are
     * returned unchanged. The field itself is not modified, so passing this result back into
     * setWordMorpheme adds a second break on the next read, giving "a;\n\nb".
     */
    public String getWordMorpheme() {
        if (!TextUtils.isEmpty(wordMorpheme)) {

            return wordMorpheme.replace(";", ";\n");

        }
        return wordMorpheme;
    }

    public String getWordParaphraseFirst() {
        return wordParaphraseFirst;
    }

    public String getWordParaphraseJson() {
        return wordParaphraseJson;
    }

    public String getWordPhoneticE() {
        return wordPhoneticE;
    }

    public String getWordPhoneticM() {
        return wordPhoneticM;
    }

    public String getWordPhrases1() {
        return wordPhrases1;
    }

    public String getWordPhrases2() {
        return wordPhrases2;
    }

    public String getWordPhrasesE1() {
        return wordPhrasesE1;
    }

    public String getWordPhrasesE2() {
        return wordPhrasesE2;
    }

    public String getWordPhrasesT1() {
        return wordPhrasesT1;
    }

    public String getWordPhrasesT2() {
        return wordPhrasesT2;
    }

    public String getWordStr() {
        return wordStr;
    }

    /**
     * Hashes the same twenty fields that equals compares and leaves out isComplete. setComplete
     * therefore never changes the hash, while every other setter can.
     */
    @Override
    public int hashCode() {
        return Objects.hash(wordStr, wordLevel, wordPhoneticE, wordPhoneticM, wordClassesFirst, wordParaphraseFirst,
                wordParaphraseJson, wordMorpheme, example1, example2, example3, exampleT1, exampleT2, exampleT3,
                wordPhrases1, wordPhrases2, wordPhrasesE1, wordPhrasesE2, wordPhrasesT1, wordPhrasesT2);
    }

    public boolean isComplete() {
        return isComplete;
    }

    /**
     * Only state outside equality and hashing; it starts false until set here.
     */
    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setExample1(String example1) {
        this.example1 = example1;
    }

    public void setExample2(String example2) {
        this.example2 = example2;
    }

    public void setExample3(String example3) {
        this.example3 = example3;
    }

    public void setExampleT1(String exampleT1) {
        this.exampleT1 = exampleT1;
    }

    public void setExampleT2(String exampleT2) {
        this.exampleT2 = exampleT2;
    }

    public void setExampleT3(String exampleT3) {
        this.exampleT3 = exampleT3;
    }

    public void setWordClassesFirst(String wordClassesFirst) {
        this.wordClassesFirst = wordClassesFirst;
    }

    public void setWordLevel(String wordLevel) {
        this.wordLevel = wordLevel;
    }

    /**
     * Stores the value as passed, semicolons included; line breaks are added only when it is read.
     */
    public void setWordMorpheme(String morpheme) {
        this.wordMorpheme = morpheme;
    }

    public void setWordParaphraseFirst(String wordParaphraseFirst) {
        this.wordParaphraseFirst = wordParaphraseFirst;
    }

    public void setWordParaphraseJson(String wordParaphraseJson) {
        this.wordParaphraseJson = wordParaphraseJson;
    }

    public void setWordPhoneticE(String wordPhoneticE) {
        this.wordPhoneticE = wordPhoneticE;
    }

    public void setWordPhoneticM(String wordPhoneticM) {
        this.wordPhoneticM = wordPhoneticM;
    }

    public void setWordPhrases1(String wordPhrases1) {
        this.wordPhrases1 = wordPhrases1;
    }

    public void setWordPhrases2(String wordPhrases2) {
        this.wordPhrases2 = wordPhrases2;
    }

    public void setWordPhrasesE1(String wordPhrasesE1) {
        this.wordPhrasesE1 = wordPhrasesE1;
    }

    public void setWordPhrasesE2(String wordPhrasesE2) {
        this.wordPhrasesE2 = wordPhrasesE2;
    }

    public void setWordPhrasesT1(String wordPhrasesT1) {
        this.wordPhrasesT1 = wordPhrasesT1;
    }

    public void setWordPhrasesT2(String wordPhrasesT2) {
        this.wordPhrasesT2 = wordPhrasesT2;
    }

    public void setWordStr(String wordStr) {
        this.wordStr = wordStr;
    }
}
