/*
 * Converts client type between the model and data enums by constant name; null maps to UNKNOWN in
 * either direction.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.authentication.login.ClientType;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.ClientTypeData;

import javax.inject.Inject;

public class ClientTypeMapper implements Mapper<ClientType, ClientTypeData> {
  @Inject
  public ClientTypeMapper() {
  }

  @Override
  public ClientType toModel(ClientTypeData clientTypeData) {
    if (clientTypeData == null) {
      return ClientType.UNKNOWN;
    }
    // valueOf throws IllegalArgumentException if ClientType has no constant with the data value's
    // name, so the two enums must keep matching names.
    return ClientType.valueOf(clientTypeData.name());
  }

  @Override
  public ClientTypeData toData(ClientType clientType) {
    if (clientType == null) {
      return ClientTypeData.UNKNOWN;
    }
    return ClientTypeData.valueOf(clientType.name());
  }
}
