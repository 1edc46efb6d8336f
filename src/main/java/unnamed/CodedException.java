/*
 * Checked exception carrying an integer error code. getErrorCodeOf reads the code from this type
 * or from ErrorCodeException and returns 0 for any other throwable, including null, since
 * instanceof is false for null.
 */
package unnamed;

public class CodedException extends Exception 
{
  public final int errorCode;
  
  public CodedException(int errorCode) { this.errorCode = errorCode; };

  public CodedException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public CodedException(String message, Throwable cause, int code) {
    super(message, cause);
    errorCode = code;
  }

  public final int getErrorCode() { return errorCode; }

  public static int getErrorCodeOf(Throwable t) {
    if (t instanceof CodedException) {
      return ((CodedException) t).errorCode;
    } else if (t instanceof ErrorCodeException) {
      return ((ErrorCodeException) t).getErrorCode();
    }
    return 0;
  }
}
