/*
 * Top-level mapper between the Client model and ClientData, building each side from three parts:
 * the account list through a ListMapper, the client details, and the client type. A null input is
 * replaced by a default built from each sub-mapper's null result, so neither direction returns
 * null. The default builders are public and callers can use them directly.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import androidx.annotation.NonNull;

import com.ig.legacy.endpoint.dealingrest.authentication.login.ClientType;
import com.ig.legacy.mappers.ListMapper;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.client.model.network.AccountDetailsData;
import com.ig.legacy.myaccounts.client.model.network.ClientData;
import com.ig.legacy.myaccounts.client.model.network.ClientDetailsData;
import com.ig.legacy.myaccounts.client.model.network.ClientTypeData;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.ClientDetails;
import com.ig.utils.Validate;

import javax.inject.Inject;

public class ClientMapper implements Mapper<Client, ClientData> {
  @NonNull
  private final ListMapper<AccountDetailsModel, AccountDetailsData> accountsMapper;
  @NonNull
  private final Mapper<ClientDetails, ClientDetailsData> clientDetailsMapper;
  @NonNull
  private final Mapper<ClientType, ClientTypeData> clientTypeMapper;

  @Inject
  public ClientMapper(
      @NonNull ListMapper<AccountDetailsModel, AccountDetailsData> accountsMapper,
      @NonNull Mapper<ClientDetails, ClientDetailsData> clientDetailsMapper,
      @NonNull Mapper<ClientType, ClientTypeData> clientTypeMapper
      ) {
    this.accountsMapper = Validate.notNull(accountsMapper);
    this.clientDetailsMapper = Validate.notNull(clientDetailsMapper);
    this.clientTypeMapper = Validate.notNull(clientTypeMapper);
  }

  @Override
  public Client toModel(ClientData clientData) {
    if (clientData == null) {
      return getDefaultModel();
    }
    // Accounts, details and type are mapped independently. Whatever list the ListMapper returns
    // then passes through CollectionUtils.emptyIfNull in Client's constructor.
    return new Client(accountsMapper.toModel(clientData.getAccounts()), clientDetailsMapper.toModel(clientData.getDetails()), clientTypeMapper.toModel(clientData.getType()));
  }

  @Override
  public ClientData toData(Client client) {
    if (client == null) {
      return getDefaultData();
    }
    return new ClientData(
        accountsMapper.toData(client.getAccounts()), clientDetailsMapper.toData(client.getClientDetails()), clientTypeMapper.toData(client.getClientType()));
  }

  /**
   * With ClientDetailsMapper and ClientTypeMapper injected, this gives details with an empty
   * default account id and type ClientTypeData.UNKNOWN. The accounts come from the ListMapper's
   * null case.
   */
  public ClientData getDefaultData() {
    return new ClientData(
        accountsMapper.toData(null), clientDetailsMapper.toData(null), clientTypeMapper.toData(null));
  }

  /**
   * The model-side counterpart gives ClientType.UNKNOWN and an empty default account id with the
   * same mappers.
   */
  public Client getDefaultModel() {
    return new Client(
        accountsMapper.toModel(null), clientDetailsMapper.toModel(null), clientTypeMapper.toModel(null));
  }

}
