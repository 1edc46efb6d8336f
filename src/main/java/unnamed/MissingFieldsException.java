/*
 * An unchecked exception for a message that lacks required fields; it ignores the message argument
 * and always carries the same text.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(MessageView message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
