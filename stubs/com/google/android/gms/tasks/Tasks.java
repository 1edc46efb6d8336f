// Stands in for Play-services tasks' Tasks: makes finished tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<TResult>(null, exception);
    }
}
