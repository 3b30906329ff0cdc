package com.sollevo.en.grammar.utils;

/**
 * The name under which the writing screens write a comments list back to JSON
 * (JsonTools.jsonComments); the work is WritingCommentParser's, which also reads it.
 */
public class JsonTools extends WritingCommentParser {
}
