/*
 * Runs a password reset request through the gateway with the email set last. A returned status
 * becomes a successful response, and each network exception becomes the matching error response.
 */
package com.ig.legacy.passwordreset.core.action;

import com.ig.legacy.interactors.Interactor;
import com.ig.legacy.interactors.InteractorResponse;
import com.ig.legacy.interactors.errors.InterruptedError;
import com.ig.legacy.interactors.errors.NetworkError;
import com.ig.legacy.interactors.errors.NoNetworkConnectivityError;
import com.ig.legacy.network.InterruptedNetworkException;
import com.ig.legacy.network.NetworkException;
import com.ig.legacy.network.NoNetworkConnectivityException;
import com.ig.legacy.passwordreset.core.model.PasswordResetGateway;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;

/**
 * Requests a password reset for the email address set last; network failures come back as errors
 * of the response, a refusal of the server as a NetworkError carrying its error code.
 */
public class PasswordResetInteractor implements Interactor<InteractorResponse<PasswordResetStatus>> {
    private final PasswordResetGateway gateway;
    /**
     * Shared between calls: setEmail overwrites it, and call uses whatever was set last, or null
     * if it was never set.
     */
    private String email;

    public PasswordResetInteractor(PasswordResetGateway gateway) {
        this.gateway = gateway;
    }

    /**
     * Returns this so the configured interactor can be passed straight to an execution.
     */
    public PasswordResetInteractor setEmail(String email) {
        this.email = email;
        return this;
    }

    @Override
    public InteractorResponse<PasswordResetStatus> call() {
        try {
            return new InteractorResponse<>(gateway.requestPasswordReset(email));
        } catch (NoNetworkConnectivityException e) {
            return new InteractorResponse<>(new NoNetworkConnectivityError());
        } catch (InterruptedNetworkException e) {
            return new InteractorResponse<>(new InterruptedError());
        } catch (NetworkException e) {
            // Keeps the exception's result and message, so the caller can choose the text to show
            // from them.
            return new InteractorResponse<>(new NetworkError(e.getResult(), e.getMessage()));
        }
    }
}
