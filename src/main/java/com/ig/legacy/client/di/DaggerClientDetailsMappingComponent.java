/*
 * Component class for the mapping module that builds the tax data and client details mappers by
 * calling the factories' static provide methods with newly constructed leaf mappers, without
 * Provider objects. Both getters invoke module methods on the mappingModule field, so it must be
 * set before either getter runs.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.mapper.ClientDetailsMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxAccountTypeMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxDataMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxSubscriptionMapper;
import com.ig.legacy.myaccounts.client.model.network.ClientDetailsData;
import com.ig.legacy.myaccounts.model.ClientDetails;

public final class DaggerClientDetailsMappingComponent implements ClientDetailsMappingComponent {
  private ClientDetailsMappingModule mappingModule;

  @SuppressWarnings("unchecked")
  private TaxDataMapper getTaxDataMapper() {
    // Every call makes new TaxSubscriptionMapper and TaxAccountTypeMapper objects, so each result
    // is a separate TaxDataMapper.
    return ClientDetailsMappingModule_ProvideTaxDataMapperFactory.provideTaxDataMapper(mappingModule, new TaxSubscriptionMapper(), new TaxAccountTypeMapper());
  }

  @SuppressWarnings("unchecked")
  private Mapper<ClientDetails, ClientDetailsData> getMapperOfClientDetailsAndClientDetailsData() {
    return ClientDetailsMappingModule_ProvideClientDetailsMapperFactory.provideClientDetailsMapper(mappingModule, new ClientDetailsMapper());
  }

  public static final class Builder {
  }
}
