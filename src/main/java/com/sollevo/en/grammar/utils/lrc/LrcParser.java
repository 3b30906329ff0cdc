/*
 * Reads the file line by line. Head tags set the title, artist or album. Any other line that
 * starts with time tags yields one (time, text) entry per tag, and lines without a leading tag are
 * skipped. After reading, the entries are sorted by time and copied into the time and text lists
 * together, so the same index in each list refers to the same line.
 */
package com.sollevo.en.grammar.utils.lrc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an .lrc file: "[mm:ss.xx]text" lines (a line may carry several time tags) and the head tags
 * [ti:], [ar:], [al:]. The lines come out sorted by time.
 */
public class LrcParser {
    /**
     * Minutes take 1–3 digits, seconds 1–2, and an optional fraction of 1–3 digits follows a '.'
     * or ':'.
     */
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");
    /**
     * The tag must fill the whole trimmed line; its value may be empty.
     */
    private static final Pattern TAG = Pattern.compile("^\\[(ti|ar|al):(.*)\\]$");

    /** The parsed file, or null when it can't be read. */
    public LrcInfo parser(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        LrcInfo info = new LrcInfo();
        // Each entry holds {time, index into texts}, so sorting moves only these pairs and the
        // texts stay where they are.
        List<long[]> order = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The byte-order mark is removed so a tag on the first line still matches.
                line = line.replace("\uFEFF", "").trim();
                Matcher tag = TAG.matcher(line);
                if (tag.matches()) {
                    String value = tag.group(2).trim();
                    if ("ti".equals(tag.group(1))) info.setTitle(value);
                    else if ("ar".equals(tag.group(1))) info.setArtist(value);
                    else info.setAlbum(value);
                    continue;
                }
                Matcher time = TIME.matcher(line);
                List<Long> times = new ArrayList<>();
                int end = 0;
                // Only tags packed together from column 0 count: "[00:01.00][00:05.00]Hi" gives
                // 1000 and 5000, with end at 20 and text "Hi"; a tag further into the text stops
                // the loop.
                while (time.find() && time.start() == end) {
                    times.add(toMillis(time));
                    end = time.end();
                }
                if (times.isEmpty()) {
                    continue;
                }
                // A line with only tags gives empty text, which is kept as an empty lyric line.
                String text = line.substring(end).trim();
                for (Long t : times) {
                    order.add(new long[]{t, texts.size()});
                    texts.add(text);
                }
            }
        } catch (IOException e) {
            // A read error discards everything parsed so far.
            return null;
        }
        // List.sort is stable, so entries with equal times keep their order from the file.
        order.sort((a, b) -> Long.compare(a[0], b[0]));
        for (long[] entry : order) {
            info.getTimeList().add(entry[0]);
            info.getLrcList().add(texts.get((int) entry[1]));
        }
        return info;
    }

    private static long toMillis(Matcher m) {
        // "[01:02.5]" gives 60000 + 2000 + 500 = 62500, and ".05" pads to "050", which is 50 ms;
        // seconds are not range-checked, so "[00:75]" gives 75000.
        long ms = Long.parseLong(m.group(1)) * 60_000L + Long.parseLong(m.group(2)) * 1000L;
        String frac = m.group(3);
        if (frac != null) {
            // ".5" is 500 ms, ".50" is 500 ms, ".500" is 500 ms
            ms += Long.parseLong((frac + "00").substring(0, 3));
        }
        return ms;
    }
}
