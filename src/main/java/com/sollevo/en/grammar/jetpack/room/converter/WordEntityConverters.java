/*
 * Lets Room keep a whole WordEntity in one text column. It writes the entity out as JSON and
 * parses it back, using one shared Gson instance. The TypeToken gives Gson the target type when
 * reading.
 */
package com.sollevo.en.grammar.jetpack.room.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;

import java.lang.reflect.Type;

public class WordEntityConverters {

    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromWordEntity(WordEntity wordEntity) {
        return gson.toJson(wordEntity);
    }

    @TypeConverter
    public static WordEntity toWordEntity(String json) {
        Type type = new TypeToken<WordEntity>() {}.getType();
        return gson.fromJson(json, type);
    }
}
