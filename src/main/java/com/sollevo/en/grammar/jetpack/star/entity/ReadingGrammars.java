/*
 * Plain holder for one grammar item of a reading, with five independent string fields: point,
 * sentence, example, exampleTrans and definition.
 */
package com.sollevo.en.grammar.jetpack.star.entity;

/**
 * 语法知识
 */
public class ReadingGrammars {
    private String grammarPoint;
    private String grammarSentence;
    /**
     * grammarExample and grammarExampleTrans are set separately, so either can be null while the
     * other holds text.
     */
    private String grammarExample;
    private String grammarExampleTrans;
    private String grammarDefinition;

    /**
     * The empty constructor leaves every field null. Callers fill them through the setters, and no
     * getter substitutes a default.
     */
    public ReadingGrammars() {
    }

    public String getGrammarDefinition() {
        return grammarDefinition;
    }

    public String getGrammarExample() {
        return grammarExample;
    }

    public String getGrammarExampleTrans() {
        return grammarExampleTrans;
    }

    public String getGrammarPoint() {
        return grammarPoint;
    }

    public String getGrammarSentence() {
        return grammarSentence;
    }

    public void setGrammarDefinition(String grammarDefinition) {
        this.grammarDefinition = grammarDefinition;
    }

    public void setGrammarExample(String grammarExample) {
        this.grammarExample = grammarExample;
    }

    public void setGrammarExampleTrans(String grammarExampleTrans) {
        this.grammarExampleTrans = grammarExampleTrans;
    }

    public void setGrammarPoint(String grammarPoint) {
        this.grammarPoint = grammarPoint;
    }

    public void setGrammarSentence(String grammarSentence) {
        this.grammarSentence = grammarSentence;
    }
}
