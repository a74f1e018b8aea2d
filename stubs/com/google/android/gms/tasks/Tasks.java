// Stand-in for Google Play services' Tasks (play-services-tasks): tasks that are already complete.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(e);
    }
}
