// Stands in for Play-services tasks' OnCompleteListener: told when a task has finished, whether it succeeded or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
