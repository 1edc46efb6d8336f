/*
 * Formats string arrays as comma-separated lines and hands each line to the wrapped Writer in one
 * call, turning write failures into unchecked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes CSV rows: fields holding a comma, a quote or a line break are quoted, with their quotes
 * doubled; a null field is written empty.
 */
public class RowWriter {
    public final Writer writer;

    public RowWriter(Writer writer) {
        this.writer = writer;
    }

    /**
     * Example: {"a,b", null, "say \"hi\""} becomes "a,b",,"say ""hi""" followed by a newline. An
     * empty array writes only the newline.
     */
    public void writeRow(String[] values) {
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                row.append(',');
            }
            String value = values[i] == null ? "" : values[i];
            if (value.indexOf(',') >= 0 || value.indexOf('"') >= 0 || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0) {
                row.append('"').append(value.replace("\"", "\"\"")).append('"');
            } else {
                row.append(value);
            }
        }
        row.append('\n');
        // The writer is neither flushed nor closed here; that is left to whoever owns it.
        try {
            writer.write(row.toString());
        } catch (IOException e) {
            throw new IllegalStateException("Unable to write the backup", e);
        }
    }
}
