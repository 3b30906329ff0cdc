package com.sollevo.en.grammar.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.entity.CommentEntity;
import com.sollevo.en.grammar.entity.WritingEntity;

import java.util.ArrayList;
import java.util.List;

/** Reads a writing's comments field (JSON written by JsonTools.jsonComments) into comment objects. */
public class WritingCommentParser {

    /** The comments; an empty list for no text or text that is not a comment list. */
    public static List<CommentEntity> parse(String comments) {
        if (comments == null || comments.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<CommentEntity> list = new Gson().fromJson(comments, new TypeToken<List<CommentEntity>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException | IllegalStateException e) {
            Logger.w("WritingCommentParser: unreadable comments: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /** Parses the comments of every writing ahead of showing the list. */
    public static void preparseAll(List<WritingEntity> writings) {
        for (WritingEntity writing : writings) {
            writing.ensureParsedComments();
        }
    }
}
