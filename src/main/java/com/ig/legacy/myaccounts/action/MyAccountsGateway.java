/*
 * Contract for fetching the client record as a single asynchronous result.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.legacy.myaccounts.client.model.Client;

import io.reactivex.Single;

public interface MyAccountsGateway {
  Single<Client> getClient();
}
