/*
 * Keeps one Client in memory: saving replaces any earlier one, hasClientDetails reports whether a
 * non-null client is held, and getClientDetails returns it or null.
 */
package com.ig.legacy.client.model;

import com.ig.legacy.myaccounts.client.ClientDetailsLocalProvider;
import com.ig.legacy.myaccounts.client.model.Client;

public class ClientDetailsInMemoryProvider implements ClientDetailsLocalProvider {

    private Client client;

    @Override
    public void saveClientDetails(Client client) {
        this.client = client;
    }

    @Override
    public boolean hasClientDetails() {
        return client != null;
    }

    @Override
    public Client getClientDetails() {
        return client;
    }
}
