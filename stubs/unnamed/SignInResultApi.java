// Stands in for Play-services' Result: the result of an API call, with its status.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface SignInResultApi {
    Status getStatus();
}
