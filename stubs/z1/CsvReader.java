/* Stand-in for the CsvReader the app reads its CSV files with (no served library has these members): an RFC 4180 reader. */
package z1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads comma-separated records: fields may be quoted, a quoted field may hold commas, line
 * breaks and doubled quotes, and lines may end in CRLF, LF or CR. Empty lines are skipped.
 */
public class CsvReader {
    private final Reader reader;
    private final Map<String, Integer> headerIndex = new HashMap<>();
    private List<String> values = new ArrayList<>();
    private int pending = -2; // a character read ahead; -2 when none

    public CsvReader(InputStream in, Charset charset) {
        this.reader = new BufferedReader(new InputStreamReader(in, charset));
    }

    /** Reads the next record as the header row. Returns false at the end of the input. */
    public boolean readHeaders() throws IOException {
        List<String> headers = readRecord();
        if (headers == null) {
            return false;
        }
        headerIndex.clear();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.get(i);
            if (i == 0 && name.startsWith("\uFEFF")) {
                name = name.substring(1);
            }
            headerIndex.putIfAbsent(name, i);
        }
        return true;
    }

    /** Moves to the next record. Returns false at the end of the input. */
    public boolean nextRecord() throws IOException {
        List<String> record = readRecord();
        values = record != null ? record : new ArrayList<>();
        return record != null;
    }

    /** The current record's value in the named column, or "" when there is none. */
    public String getValue(String header) {
        Integer index = headerIndex.get(header);
        if (index == null || index >= values.size()) {
            return "";
        }
        return values.get(index);
    }

    public void close() {
        try {
            reader.close();
        } catch (IOException ignored) {
        }
    }

    private int read() throws IOException {
        if (pending != -2) {
            int c = pending;
            pending = -2;
            return c;
        }
        return reader.read();
    }

    /** The next non-empty record's fields, or null at the end of the input. */
    private List<String> readRecord() throws IOException {
        while (true) {
            List<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            boolean quoted = false;
            boolean any = false;
            boolean content = false;
            int c;
            while (true) {
                c = read();
                if (c == -1) {
                    break;
                }
                any = true;
                if (quoted || (c != '\r' && c != '\n')) {
                    content = true;
                }
                if (quoted) {
                    if (c == '"') {
                        int next = read();
                        if (next == '"') {
                            field.append('"');
                        } else {
                            quoted = false;
                            pending = next;
                        }
                    } else {
                        field.append((char) c);
                    }
                } else if (c == '"') {
                    quoted = true;
                } else if (c == ',') {
                    fields.add(field.toString());
                    field.setLength(0);
                } else if (c == '\r' || c == '\n') {
                    if (c == '\r') {
                        int next = read();
                        if (next != '\n') {
                            pending = next;
                        }
                    }
                    break;
                } else {
                    field.append((char) c);
                }
            }
            if (!any) {
                return null;
            }
            if (!content) {
                continue; // an empty line
            }
            fields.add(field.toString());
            return fields;
        }
    }
}
