/*
 * Plain holder for one vocabulary entry: word, wordPhonetic, wordExample, wordExampleTrans and
 * wordDefinition, all strings with no checks.
 */
package com.sollevo.en.grammar.jetpack.star.entity;

public class ReadingWords {
    /**
     * Serves as the identity key in WordsDiffCallback and as the text that the word play button in
     * WordsClassHolder passes on; a null or empty word makes that button do nothing.
     */
    private String word;
    private String wordPhonetic;
    /**
     * Text that the example play button passes on; a null or empty value disables that button the
     * same way.
     */
    private String wordExample;
    private String wordExampleTrans;
    private String wordDefinition;
    public ReadingWords() {
    }

    public String getWord() {
        return word;
    }

    public String getWordDefinition() {
        return wordDefinition;
    }

    public String getWordExample() {
        return wordExample;
    }

    public String getWordExampleTrans() {
        return wordExampleTrans;
    }

    public String getWordPhonetic() {
        return wordPhonetic;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordDefinition(String wordDefinition) {
        this.wordDefinition = wordDefinition;
    }

    public void setWordExample(String wordExample) {
        this.wordExample = wordExample;
    }

    public void setWordExampleTrans(String wordExampleTrans) {
        this.wordExampleTrans = wordExampleTrans;
    }

    public void setWordPhonetic(String wordPhonetic) {
        this.wordPhonetic = wordPhonetic;
    }
}
