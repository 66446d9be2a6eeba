// Stand-in for Play Core's Task (Play Core is not served): only the members the app calls. The
// stand-in's tasks succeed when created, so a success listener runs at once and a failure listener never.
package com.google.android.play.core.tasks;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
