/*
 * Carries either a result or an error from an interactor. Each constructor sets only one of the
 * two fields, and hasError reports whether the error field is non-null.
 */
package com.ig.legacy.interactors;

import com.ig.legacy.interactors.errors.InteractorError;

public class InteractorResponse<T> {

    private T             result;
    private InteractorError error;

    public InteractorResponse(InteractorError error) {
        this.error = error;
    }

    public InteractorResponse(T result) {
        this.result = result;
    }

    public boolean hasError() {
        return error != null;
    }

    public InteractorError getError() {
        return error;
    }

    public T getResult() {
        return result;
    }
}
