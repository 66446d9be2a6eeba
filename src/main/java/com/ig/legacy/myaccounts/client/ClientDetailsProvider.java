/*
 * Contract for reading a Client; the network gateway implements it and the local provider extends
 * it.
 */
package com.ig.legacy.myaccounts.client;

import com.ig.legacy.myaccounts.client.model.Client;

public interface ClientDetailsProvider {
  Client getClientDetails();
}
