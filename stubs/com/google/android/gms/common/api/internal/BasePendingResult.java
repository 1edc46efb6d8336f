// Stands in for Play-services' BasePendingResult: the result of an API call, set when the call ends.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import unnamed.GoogleApiClient;
import unnamed.PendingResult;

public abstract class BasePendingResult<R> implements PendingResult<R> {
    private R result;

    public BasePendingResult(GoogleApiClient client) {
    }

    /**
     * Only stores it; unlike Play services, notifies no callback.
     */
    public final void setResult(R result) {
        this.result = result;
    }

    /** The result to give when the call fails with this status. */
    public abstract R createFailedResult(Status status);
}
