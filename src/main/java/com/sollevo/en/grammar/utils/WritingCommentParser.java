package com.sollevo.en.grammar.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.entity.CommentEntity;
import com.sollevo.en.grammar.entity.WritingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A writing's comments, kept in its comments field as a JSON array of
 * {commentText, dataTime, userName}: reads the array into CommentEntity objects and writes it back.
 */
public class WritingCommentParser {

    private static final Gson GSON = new Gson();

    /** The comments of a comments string; an empty list for a blank or unreadable one. */
    public static List<CommentEntity> parse(String comments) {
        List<CommentEntity> list = null;
        if (!TextUtils.isEmpty(comments)) {
            try {
                list = GSON.fromJson(comments, new TypeToken<List<CommentEntity>>() { }.getType());
            } catch (JsonParseException e) {
                Logger.e("WritingCommentParser", "comments unreadable: " + e.getMessage());
            }
        }
        return list != null ? list : new ArrayList<>();
    }

    /** Parses the comments of each writing ahead of showing them in a list. */
    public static void preparseAll(List<WritingEntity> writings) {
        if (writings == null) {
            return;
        }
        for (WritingEntity writing : writings) {
            writing.ensureParsedComments();
        }
    }

    /** The comments string of a list of comments. */
    public static String jsonComments(List<CommentEntity> comments) {
        return GSON.toJson(comments != null ? comments : new ArrayList<CommentEntity>());
    }
}
