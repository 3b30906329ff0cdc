package com.sollevo.en.grammar.jetpack.words.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.sollevo.en.grammar.jetpack.room.converter.WordEntityConverters;

import java.io.Serializable;

@Entity(tableName = "db_state_words")
public class WordStateDbEntity implements Serializable {

    /**
     * With autoGenerate, Room assigns the id on insert when it is 0, the default for a new object;
     * a non-zero id targets that existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo
    private String wordLevel;

    @ColumnInfo
    private String wordStr;

    /**
     * Room cannot store a WordEntity column directly, so the converter class turns it into a
     * column value on each write and back on each read.
     */
    @ColumnInfo
    @TypeConverters({WordEntityConverters.class})
    private WordEntity wordEntity;

    @ColumnInfo
    private boolean isMastered;

    @ColumnInfo
    private boolean isReview;

    @ColumnInfo
    private boolean isAddNotebook;

    public int getId() {
        return id;
    }

    public WordEntity getWordEntity() {
        return wordEntity;
    }

    public String getWordLevel() {
        return wordLevel;
    }

    public String getWordStr() {
        return wordStr;
    }

    public boolean isAddNotebook() {
        return isAddNotebook;
    }

    public boolean isMastered() {
        return isMastered;
    }

    public boolean isReview() {
        return isReview;
    }

    public void setAddNotebook(boolean addNotebook) {
        isAddNotebook = addNotebook;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMastered(boolean mastered) {
        isMastered = mastered;
    }

    public void setReview(boolean review) {
        isReview = review;
    }

    public void setWordEntity(WordEntity wordEntity) {
        this.wordEntity = wordEntity;
    }

    public void setWordLevel(String wordLevel) {
        this.wordLevel = wordLevel;
    }

    public void setWordStr(String wordStr) {
        this.wordStr = wordStr;
    }
}
