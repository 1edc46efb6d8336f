/*
 * Coded exception whose error code defaults to 0 when only a message is given.
 */
package unnamed;

public final class MessageException extends CodedException {
  public MessageException(String message) {
    super(message, 0);
  }
  public MessageException(String message, int errorCode) {
    super(message, errorCode);
  }
}
