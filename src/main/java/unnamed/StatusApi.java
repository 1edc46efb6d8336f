package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A single request yields a PendingResult of the Play services Status type.
 */
public interface StatusApi {
	/**
	 * The request is passed through unchanged; this interface sets no rule on a null request.
	 */
	PendingResult<Status> execute(GoogleApiClient request);
}
