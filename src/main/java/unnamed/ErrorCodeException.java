/*
 * Checked exception that carries an integer error code beside its message.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String message, int code) {
        super(message);
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
