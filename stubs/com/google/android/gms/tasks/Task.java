// Stands in for Play-services tasks' Task: a finished piece of work whose listeners are called on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Always finished when made; unlike Play services, no task here is ever pending or cancelled.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The result; the task's exception is thrown when it is of the given type. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        if (exception != null) {
            // Play services throws RuntimeExecutionException here, not IllegalStateException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** The listener hears of a success later, on the main looper, never during this call. */
    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    /** The listener hears of a failure later, on the main looper, never during this call. */
    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        if (!isSuccessful()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }
}
