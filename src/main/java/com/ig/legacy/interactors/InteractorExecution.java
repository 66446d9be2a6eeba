/*
 * Bundles an Interactor with the callbacks that receive its outcome, so an InteractorInvoker can
 * run it and route the response. Callers build one with create, chain setInteractorResult and
 * addResultHandler, then call submit. submit hands this object to the invoker and returns the
 * invoker's Future.
 */
package com.ig.legacy.interactors;

import androidx.annotation.NonNull;

import com.ig.legacy.interactors.errors.InteractorError;
import com.ig.utils.Validate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

public class InteractorExecution<T> {

    private final Interactor<InteractorResponse<T>> interactor;

    private InteractorResult<T> interactorResult;

    /**
     * Keyed by exact error class, and getResultHandler is a plain map lookup. A handler registered
     * for NetworkError is therefore not returned for a NoNetworkConnectivityError. A second
     * registration for the same class replaces the first.
     */
    private final Map<Class<? extends InteractorError>, InteractorResult<? extends InteractorError>> resultHandlers = new HashMap<>(0);

    private int priority;

    private InteractorExecution(@NonNull Interactor<InteractorResponse<T>> interactor) {
        Validate.notNull(interactor);
        this.interactor = interactor;
    }

    public static <T> InteractorExecution<T> create(@NonNull Interactor<InteractorResponse<T>> interactor) {
        return new InteractorExecution<>(interactor);
    }

    public InteractorExecution<T> setInteractorResult(@NonNull InteractorResult<T> interactorResult) {
        this.interactorResult = interactorResult;
        return this;
    }

    public InteractorExecution<T> addResultHandler(@NonNull Class<? extends InteractorError> errorType, @NonNull InteractorResult<? extends InteractorError> interactorResultError) {
        Validate.notNull(errorType);
        Validate.notNull(interactorResultError);
        resultHandlers.put(errorType, interactorResultError);

        return this;
    }

    public InteractorResult<? extends InteractorError> getResultHandler(Class<? extends InteractorError> errorType) {
        return resultHandlers.get(errorType);
    }

    /**
     * Delegates entirely to the invoker, so scheduling and threading are decided there, and the
     * Future's type matches the interactor's result type T.
     */
    public Future<T> submit(InteractorInvoker interactorInvoker) {
        return interactorInvoker.submit(this);
    }

    public Interactor<InteractorResponse<T>> getInteractor() {
        return interactor;
    }

    public InteractorResult<T> getInteractorResult() {
        return interactorResult;
    }

    public int getPriority() {
        return priority;
    }
}
