/*
 * Returns client details from a local store when it has them. Otherwise it fetches them from a
 * remote provider and saves them locally, so later calls read the stored copy.
 */
package com.ig.legacy.accounts.create.model;

import com.ig.legacy.myaccounts.client.ClientDetailsLocalProvider;
import com.ig.legacy.myaccounts.client.ClientDetailsProvider;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.utils.Validate;

import javax.inject.Inject;

public class ClientDetailsService {

    /**
     * Static, so the check, fetch and save steps are serialised across every ClientDetailsService
     * instance. Without it, two callers could both miss locally and both fetch remotely.
     */
    private final static Object LOCK = new Object();

    private final ClientDetailsLocalProvider localProvider;

    private final ClientDetailsProvider remoteProvider;

    @Inject
    public ClientDetailsService(ClientDetailsLocalProvider localProvider, ClientDetailsProvider remoteProvider) {
        Validate.notNull(localProvider);
        this.localProvider = localProvider;
        Validate.notNull(remoteProvider);
        this.remoteProvider = remoteProvider;
    }

    public Client getClientDetails() {
        Client clientDetails;

        synchronized (LOCK) {
            if (localProvider.hasClientDetails()) {
                clientDetails = localProvider.getClientDetails();
            } else {
                clientDetails = remoteProvider.getClientDetails();
                // If the remote fetch throws, nothing is saved and the exception propagates once
                // the lock is released.
                localProvider.saveClientDetails(clientDetails);
            }
        }

        return clientDetails;
    }
}
