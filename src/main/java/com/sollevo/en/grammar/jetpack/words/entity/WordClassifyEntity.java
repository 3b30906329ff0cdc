/*
 * Mutable holder for one word category: its display text, level, selection and shuffle flags, and
 * total word count, with getters, setters and value-based equality. equals and hashCode read the
 * same six fields. Two instances that differ only in the level tag or the shuffle flag are
 * therefore equal and hash alike.
 */
package com.sollevo.en.grammar.jetpack.words.entity;

import java.util.Objects;

public class WordClassifyEntity {

    private String  wordClassifyDes;
    private String  wordClassifyLevel;
    private String  wordClassifyLevelTag;
    private String  wordClassifyLexiconDes;
    private String  wordClassifyTitle;
    /**
     * Left out of equals and hashCode, like wordClassifyLevelTag, so toggling shuffle never
     * changes equality or the hash.
     */
    private boolean wordClassifyIsShuffle;
    /**
     * Part of equals and hashCode, so calling setWordClassifySelected changes the hash; an
     * instance changed this way while it sits in a HashSet or is a HashMap key can no longer be
     * found there.
     */
    private boolean wordClassifySelected;
    /**
     * Stored exactly as passed to its setter; nothing here checks it, so zero or negative values
     * are kept as they are.
     */
    private int     wordsClassifyTotalNum;

    /**
     * Uses getClass rather than instanceof, so a subclass instance is never equal to a plain one.
     * Primitive fields are compared with == and strings with Objects.equals, which treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WordClassifyEntity entity = (WordClassifyEntity) o;
        return wordClassifySelected == entity.wordClassifySelected &&
                wordsClassifyTotalNum == entity.wordsClassifyTotalNum &&
                Objects.equals(wordClassifyTitle, entity.wordClassifyTitle) &&
                Objects.equals(wordClassifyDes, entity.wordClassifyDes) &&
                Objects.equals(wordClassifyLevel, entity.wordClassifyLevel) &&
                Objects.equals(wordClassifyLexiconDes, entity.wordClassifyLexiconDes);
    }

    public String getWordClassifyDes() {
        return wordClassifyDes;
    }

    public String getWordClassifyLevel() {
        return wordClassifyLevel;
    }

    public String getWordClassifyLevelTag() {
        return wordClassifyLevelTag;
    }

    public String getWordClassifyLexiconDes() {
        return wordClassifyLexiconDes;
    }

    public String getWordClassifyTitle() {
        return wordClassifyTitle;
    }

    public int getWordsClassifyTotalNum() {
        return wordsClassifyTotalNum;
    }

    /**
     * Hashes the same six fields that equals compares, in a different order. The order only shapes
     * the number; keeping the two field sets identical is what makes equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return Objects
                .hash(wordClassifyTitle, wordClassifyDes, wordClassifyLevel, wordClassifySelected, wordsClassifyTotalNum,
                        wordClassifyLexiconDes);
    }

    public boolean isWordClassifyIsShuffle() {
        return wordClassifyIsShuffle;
    }

    public boolean isWordClassifySelected() {
        return wordClassifySelected;
    }

    public void setWordClassifyDes(String wordClassifyDes) {
        this.wordClassifyDes = wordClassifyDes;
    }

    public void setWordClassifyIsShuffle(boolean wordClassifyIsShuffle) {
        this.wordClassifyIsShuffle = wordClassifyIsShuffle;
    }

    public void setWordClassifyLevel(String wordClassifyLevel) {
        this.wordClassifyLevel = wordClassifyLevel;
    }

    public void setWordClassifyLevelTag(String wordClassifyLevelTag) {
        this.wordClassifyLevelTag = wordClassifyLevelTag;
    }

    public void setWordClassifyLexiconDes(String wordClassifyLexiconDes) {
        this.wordClassifyLexiconDes = wordClassifyLexiconDes;
    }

    public void setWordClassifySelected(boolean wordClassifySelected) {
        this.wordClassifySelected = wordClassifySelected;
    }

    public void setWordClassifyTitle(String wordClassifyTitle) {
        this.wordClassifyTitle = wordClassifyTitle;
    }

    public void setWordsClassifyTotalNum(int wordsClassifyTotalNum) {
        this.wordsClassifyTotalNum = wordsClassifyTotalNum;
    }
}
