/*
 * Fetches the client details through ClientDetailsService and wraps the outcome in an
 * InteractorResponse, so call never lets an Exception escape. An interrupted network call becomes
 * an InterruptedError, and any other exception becomes a GenericError carrying the exception's
 * message.
 */
package com.ig.legacy.accounts.create.action;

import com.ig.legacy.accounts.create.model.ClientDetailsService;
import com.ig.legacy.interactors.Interactor;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.interactors.InteractorResponse;
import com.ig.legacy.interactors.errors.GenericError;
import com.ig.legacy.interactors.errors.InterruptedError;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.network.InterruptedNetworkException;

import javax.inject.Inject;

public class ClientDetailsInteractor implements Interactor<InteractorResponse<Client>> {

    private final ClientDetailsService clientDetailsService;

    @Inject
    public ClientDetailsInteractor(ClientDetailsService clientDetailsService,
                                   InteractorInvoker interactorInvoker) {
        this.clientDetailsService = clientDetailsService;
    }

    @Override
    public InteractorResponse<Client> call() {
        try {
            Client clientDetails = clientDetailsService.getClientDetails();
            return new InteractorResponse<>(clientDetails);
        } catch (InterruptedNetworkException e) {
            return new InteractorResponse<>(new InterruptedError());
        } catch (Exception e) {
            // A null exception message still yields a string here, namely "Call failed: null".
            return new InteractorResponse<>(new GenericError("Call failed: " + e.getMessage()));
        }
    }
}
