package com.sollevo.en.grammar.jetpack.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.utils.Logger;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * JSON kit over Gson: one object from a string, and a list from a (plain, decoded) JSON file.
 * Both answer null when the text can't be read or parsed.
 */
public class JSONParser {
    private static final Gson GSON = new Gson();

    private JSONParser() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.e("JSONParser", "parse error: " + e.getMessage());
            return null;
        }
    }

    public static <E> List<E> parseJSONListFromFile(String filename, TypeToken<List<E>> type) {
        try (Reader reader = Files.newBufferedReader(Paths.get(filename), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type.getType());
        } catch (IOException | JsonParseException e) {
            Logger.e("JSONParser", "parse error " + filename + ": " + e.getMessage());
            return null;
        }
    }
}
