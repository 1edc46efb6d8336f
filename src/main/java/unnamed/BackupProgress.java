/*
 * Carries one progress update from a backup task to its display. In getMessage, text takes
 * precedence over messageId. Call getMessage only when hasMessage is true; otherwise it asks the
 * context for string id 0.
 */
package unnamed;

import android.content.Context;

/**
 * One step of a backup or restore: a message, by string id (0 for none) or as text, and the
 * progress, -1 when it does not change.
 */
public class BackupProgress {
    public int messageId;
    public String message;
    public int progress;

    public BackupProgress(int messageId, int progress) {
        this.messageId = messageId;
        this.progress = progress;
    }

    public BackupProgress(String message) {
        this.message = message;
        this.progress = -1;
    }

    public boolean hasMessage() {
        return message != null || messageId != 0;
    }

    public String getMessage(Context context) {
        return message != null ? message : context.getString(messageId);
    }
}
