/*
 * Checked exception for load failures that can carry a message or an underlying cause through the
 * standard Exception constructors.
 */
package unnamed;

import com.android.volley.NetworkResponse;

public class LoadException extends Exception {

    public LoadException() { }

    public LoadException(NetworkResponse info) { }

    public final void setTimeoutMillis (long timeoutMillis) { }

    public LoadException(String message) {
        super(message);
    }

    public LoadException(Throwable cause){
        super(cause);
    }
}
