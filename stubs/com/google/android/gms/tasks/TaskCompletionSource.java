// Stands in for Play-services tasks' TaskCompletionSource: the side of a task that the work finishing it holds (no member is called).
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
}
