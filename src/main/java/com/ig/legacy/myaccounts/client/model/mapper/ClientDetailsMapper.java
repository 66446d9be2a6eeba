/*
 * Maps client details between model and data by copying the default account id, the only field
 * carried. A null input gives an object with an empty id.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.ClientDetailsData;
import com.ig.legacy.myaccounts.model.ClientDetails;

import javax.inject.Inject;

public class ClientDetailsMapper implements Mapper<ClientDetails, ClientDetailsData> {
  @Inject
  public ClientDetailsMapper() {
  }

  private ClientDetailsData getDefaultData() {
    return new ClientDetailsData("");
  }

  private ClientDetails getDefaultModel() {
    return new ClientDetails("");
  }

  @Override
  public ClientDetailsData toData(ClientDetails clientDetails) {
    if (clientDetails == null) {
      return getDefaultData();
    }
    // The id is passed through unchanged, so a null id stays null and does not become the empty
    // default.
    return new ClientDetailsData(clientDetails.getDefaultAccountId());
  }

  @Override
  public ClientDetails toModel(ClientDetailsData clientDetailsData) {
    if (clientDetailsData == null) {
      return getDefaultModel();
    }
    return new ClientDetails(clientDetailsData.getDefaultAccountId());
  }
}
