package com.sollevo.en.grammar.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a chapter's .txt file as UTF-8 text.
 */
public final class TxtReader {
    private TxtReader() {
    }

    /** The file's text, or null when it can't be read. */
    public static String getString(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("\uFEFF", "");
        } catch (IOException e) {
            return null;
        }
    }
}
