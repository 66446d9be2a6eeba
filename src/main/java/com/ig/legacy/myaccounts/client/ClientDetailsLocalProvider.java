/*
 * Adds saving a Client and checking whether one is held to the read contract.
 */
package com.ig.legacy.myaccounts.client;

import com.ig.legacy.myaccounts.client.model.Client;

public interface ClientDetailsLocalProvider extends ClientDetailsProvider {
  void saveClientDetails(Client clientDetails);

  boolean hasClientDetails();
}
