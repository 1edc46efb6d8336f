/*
 * Implementations get status updates either as a resource id to resolve or as ready text, and a
 * progress value paired with a message.
 */
package unnamed;

/**
 * Told how a backup or restore goes on: a message, by string id or as text, and its progress.
 */
public interface ProgressListener {
    void showMessage(int messageId);

    void showMessage(String message);

    void setProgress(int messageId, int progress);
}
