/*
 * Maps a WordEntity to its word string, for stream map steps that collect the words.
 */
package com.sollevo.en.grammar.jetpack.words.model;

import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;

import java.util.function.Function;

public final class WordStrFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((WordEntity) obj).getWordStr();
    }
}
