/*
 * Parses one row per readRow call, character by character, keeping one character of pushback for
 * lookahead after a quote or carriage return.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rows written by RowWriter: quoted fields may hold commas, doubled quotes and line
 * breaks.
 */
public class CsvReader {
    public final Reader reader;
    /**
     * The pushed-back character, or -2 when empty; -2 is used because -1 already means end of
     * input.
     */
    public int next = -2;

    public CsvReader(Reader reader) {
        this.reader = reader;
    }

    public final int read() throws IOException {
        if (next != -2) {
            int c = next;
            next = -2;
            return c;
        }
        return reader.read();
    }

    /**
     * @return the fields of the next row, null at the end of the file
     */
    public String[] readRow() throws IOException {
        int c = read();
        if (c == -1) {
            return null;
        }
        List<String> fields = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (true) {
            if (quoted) {
                if (c == -1) {
                    throw new IOException("Unterminated quoted field");
                }
                if (c == '"') {
                    int after = read();
                    // Two quotes in a row inside quoting stand for one quote; any other character
                    // ends the quoting and is pushed back to be read normally.
                    if (after == '"') {
                        field.append('"');
                    } else {
                        quoted = false;
                        next = after;
                    }
                } else {
                    field.append((char) c);
                }
            } else if (c == '"' && field.length() == 0) {
                quoted = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else if (c == '\n' || c == -1) {
                break;
            } else if (c == '\r') {
                // A carriage return ends the row, and a following line feed is consumed so CRLF
                // counts as one break.
                int after = read();
                if (after != '\n') {
                    next = after;
                }
                break;
            } else {
                field.append((char) c);
            }
            c = read();
        }
        // The last field is always added: an empty line gives one empty field, and a,b gives two.
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }
}
