// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks): a task
// that is already complete when it is handed out; listeners run at once. Only the members the app calls.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final Exception exception;

    Task(Exception exception) {
        this.exception = exception;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
