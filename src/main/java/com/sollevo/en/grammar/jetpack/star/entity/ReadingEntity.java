/*
 * Bmob-backed record for one reading lesson. It keeps contents, grammars, words and questions as
 * raw strings, alongside typed fields: lists of ReadingContents, ReadingGrammars and ReadingWords,
 * and one QuestionsEntity. The typed fields are filled only through their setters and nothing here
 * builds them from the strings, so a caller has to set both sides to keep them in step. Level,
 * title, order number, completion flag, audio address and a BmobFile image make up the rest of the
 * record.
 */
package com.sollevo.en.grammar.jetpack.star.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity;

import java.util.List;

public class ReadingEntity extends BmobObject {

    /**
     * Nothing here fills this field; it stays null until setComImageEntity is called.
     */
    private ComImageEntity comImageEntity;
    private String level;
    private String title;
    /** 文章朗读音频 */
    private String audioUrl;
    /** 配图 */
    private BmobFile imgUrl;
    /** 文章内容 */
    private String contents;
    /** 语法知识 */
    private String grammars;
    /** 重点词汇 */
    private String words;
    /** 答题 */
    private String questions;
    /** 排序 */
    private int orderNum;
    /**
     * Defaults to false and is read through isComplete() and written through setComplete().
     */
    private boolean isComplete;
    /**
     * The three list getters return the stored list itself, so a caller that adds or removes items
     * changes this entity; each list is null until its setter runs.
     */
    private List<ReadingGrammars> readingGrammarsList;
    private List<ReadingWords> readingWordsList;
    private List<ReadingContents> readingContentsList;
    /**
     * Holds a single QuestionsEntity rather than a list.
     */
    private QuestionsEntity questionsEntity;
    public ReadingEntity() {}
    public String getAudioUrl() {
        return audioUrl;
    }

    public ComImageEntity getComImageEntity() {
        return comImageEntity;
    }

    public String getContents() {
        return contents;
    }

    public String getGrammars() {
        return grammars;
    }

    /**
     * Callers get the BmobFile object itself, not a String.
     */
    public BmobFile getImgUrl() {
        return imgUrl;
    }

    public String getLevel() {
        return level;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getQuestions() {
        return questions;
    }

    public QuestionsEntity getQuestionsEntity() {
        return questionsEntity;
    }

    public List<ReadingContents> getReadingContentsList() {
        return readingContentsList;
    }

    public List<ReadingGrammars> getReadingGrammarsList() {
        return readingGrammarsList;
    }

    public List<ReadingWords> getReadingWordsList() {
        return readingWordsList;
    }

    public String getTitle() {
        return title;
    }

    public String getWords() {
        return words;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setComImageEntity(ComImageEntity comImageEntity) {
        this.comImageEntity = comImageEntity;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setGrammars(String grammars) {
        this.grammars = grammars;
    }

    public void setImgUrl(BmobFile imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public void setQuestionsEntity(QuestionsEntity questionsEntity) {
        this.questionsEntity = questionsEntity;
    }

    public void setReadingContentsList(List<ReadingContents> readingContentsList) {
        this.readingContentsList = readingContentsList;
    }

    public void setReadingGrammarsList(List<ReadingGrammars> readingGrammarsList) {
        this.readingGrammarsList = readingGrammarsList;
    }

    public void setReadingWordsList(List<ReadingWords> readingWordsList) {
        this.readingWordsList = readingWordsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWords(String words) {
        this.words = words;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to a ReadingEntity and has
     * to be created as entity.new QuestionsEntity(). Its no-arg constructor still needs that outer
     * instance.
     */
    public class QuestionsEntity{
        /**
         * Question and answer each have a Zh counterpart. All four are independent strings, and
         * nothing links them.
         */
        private String question;
        private String questionZh;
        private String answer;
        private String answerZh;

        public QuestionsEntity() {}

        public String getAnswer() {
            return answer;
        }

        public String getAnswerZh() {
            return answerZh;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionZh() {
            return questionZh;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerZh(String answerZh) {
            this.answerZh = answerZh;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionZh(String questionZh) {
            this.questionZh = questionZh;
        }
    }
}
