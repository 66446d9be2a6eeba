/*
 * Holder with final fields for a client's accounts, details and type, as assembled by
 * ClientMapper.toModel.
 */
package com.ig.legacy.myaccounts.client.model;

import com.ig.legacy.endpoint.dealingrest.authentication.login.ClientType;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.ClientDetails;
import com.ig.legacy.utils.core.CollectionUtils;

import java.util.List;

public class Client {
  private final List<AccountDetailsModel> accounts;
  private final ClientDetails clientDetails;
  private final ClientType clientType;

  public Client(List<AccountDetailsModel> accountDetails,
                ClientDetails clientDetails, ClientType clientType) {
    // Only the account list goes through CollectionUtils.emptyIfNull; details and type are kept
    // exactly as passed, so either may be null.
    this.accounts = CollectionUtils.emptyIfNull(accountDetails);
    this.clientDetails = clientDetails;
    this.clientType = clientType;
  }

  public List<AccountDetailsModel> getAccounts() {
    return this.accounts;
  }

  public ClientDetails getClientDetails() {
    return this.clientDetails;
  }

  public ClientType getClientType() {
    return clientType;
  }

}
