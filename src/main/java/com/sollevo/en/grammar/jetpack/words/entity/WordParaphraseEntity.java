/*
 * Holds one paraphrase entry: its word class, its text, an isCorrect flag and an isShowResult
 * flag. Both flags start false and change only through their setters. Without an equals override,
 * instances compare by identity.
 */
package com.sollevo.en.grammar.jetpack.words.entity;

public class WordParaphraseEntity {

    private String classes;

    private String paraphrase;

    private boolean isCorrect;

    private boolean isShowResult;

    public String getClasses() {
        return classes;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }
}
