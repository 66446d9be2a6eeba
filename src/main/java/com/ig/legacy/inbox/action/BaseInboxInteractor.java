/*
 * Wraps the subclass's execute in call. A result becomes a successful InteractorResponse, and the
 * three network exceptions become error responses, so callers get a response instead of those
 * exceptions. Any other exception still propagates.
 */
package com.ig.legacy.inbox.action;

import com.ig.legacy.interactors.Interactor;
import com.ig.legacy.interactors.InteractorResponse;
import com.ig.legacy.interactors.errors.InterruptedError;
import com.ig.legacy.interactors.errors.NetworkError;
import com.ig.legacy.interactors.errors.NoNetworkConnectivityError;
import com.ig.legacy.network.InterruptedNetworkException;
import com.ig.legacy.network.NetworkException;
import com.ig.legacy.network.NoNetworkConnectivityException;

/**
 * Runs one inbox call and turns its network failures into interactor errors.
 */
abstract class BaseInboxInteractor<T> implements Interactor<InteractorResponse<T>> {

    /**
     * Does the blocking work; subclasses take their inputs through setters before call.
     */
    protected abstract T execute();

    @Override
    public InteractorResponse<T> call() {
        try {
            return new InteractorResponse<>(execute());
        } catch (NoNetworkConnectivityException e) {
            return new InteractorResponse<>(new NoNetworkConnectivityError());
        } catch (InterruptedNetworkException e) {
            return new InteractorResponse<>(new InterruptedError());
        } catch (NetworkException e) {
            // Keeps the server result and message on the error.
            return new InteractorResponse<>(new NetworkError(e.getResult(), e.getMessage()));
        }
    }
}
