package com.sollevo.en.grammar.utils;

import com.google.gson.Gson;
import com.sollevo.en.grammar.entity.CommentEntity;

import java.util.List;

/** A writing's comments as the JSON text its comments field keeps (read back by WritingCommentParser). */
public class JsonTools {

    public static String jsonComments(List<CommentEntity> comments) {
        return new Gson().toJson(comments);
    }
}
