/*
 * Provider for the account details Mapper binding. It keeps the module and one provider per
 * dependency; get() resolves all five and passes them to the static provideAccountDetailsMapper,
 * which calls the module and rejects null. create is a static shortcut to the constructor, and the
 * static provide method can be called directly with ready mappers instead of providers.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.mapper.AccountInfoMapper;
import com.ig.legacy.myaccounts.client.model.mapper.AccountStatusMapper;
import com.ig.legacy.myaccounts.client.model.mapper.FundsTransferRestrictionMapper;
import com.ig.legacy.myaccounts.client.model.mapper.SiteMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxDataMapper;
import com.ig.legacy.myaccounts.client.model.network.AccountDetailsData;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsMappingModule_ProvideAccountDetailsMapperFactory implements Factory<Mapper<AccountDetailsModel, AccountDetailsData>> {
  private final ClientDetailsMappingModule module;

  /**
   * Five dependency providers, held in the order the module method takes its arguments.
   */
  private final Provider<FundsTransferRestrictionMapper> fundsTransferRestrictionMapperProvider;

  private final Provider<AccountStatusMapper> accountStatusMapperProvider;

  private final Provider<AccountInfoMapper> accountInfoMapperProvider;

  private final Provider<TaxDataMapper> taxDataMapperProvider;

  private final Provider<SiteMapper> siteMapperProvider;

  /**
   * Parameters keep the same order as the module method and create; each provider has a distinct
   * type, so swapping two of them fails to compile.
   */
  public ClientDetailsMappingModule_ProvideAccountDetailsMapperFactory(
      ClientDetailsMappingModule module,
      Provider<FundsTransferRestrictionMapper> fundsTransferRestrictionMapperProvider,
      Provider<AccountStatusMapper> accountStatusMapperProvider,
      Provider<AccountInfoMapper> accountInfoMapperProvider,
      Provider<TaxDataMapper> taxDataMapperProvider,
      Provider<SiteMapper> siteMapperProvider) {
    this.module = module;
    this.fundsTransferRestrictionMapperProvider = fundsTransferRestrictionMapperProvider;
    this.accountStatusMapperProvider = accountStatusMapperProvider;
    this.accountInfoMapperProvider = accountInfoMapperProvider;
    this.taxDataMapperProvider = taxDataMapperProvider;
    this.siteMapperProvider = siteMapperProvider;
  }

  @Override
  public Mapper<AccountDetailsModel, AccountDetailsData> get() {
    // Each get() resolves every provider afresh, and the module constructs a new
    // AccountDetailsMapper, so two calls return two distinct mappers.
    return provideAccountDetailsMapper(module, fundsTransferRestrictionMapperProvider.get(), accountStatusMapperProvider.get(), accountInfoMapperProvider.get(), taxDataMapperProvider.get(), siteMapperProvider.get());
  }

  /**
   * Static factory method with the same inputs as the constructor; it adds no checks.
   */
  public static ClientDetailsMappingModule_ProvideAccountDetailsMapperFactory create(
      ClientDetailsMappingModule module,
      Provider<FundsTransferRestrictionMapper> fundsTransferRestrictionMapperProvider,
      Provider<AccountStatusMapper> accountStatusMapperProvider,
      Provider<AccountInfoMapper> accountInfoMapperProvider,
      Provider<TaxDataMapper> taxDataMapperProvider,
      Provider<SiteMapper> siteMapperProvider) {
    return new ClientDetailsMappingModule_ProvideAccountDetailsMapperFactory(module, fundsTransferRestrictionMapperProvider, accountStatusMapperProvider, accountInfoMapperProvider, taxDataMapperProvider, siteMapperProvider);
  }

  public static Mapper<AccountDetailsModel, AccountDetailsData> provideAccountDetailsMapper(
      ClientDetailsMappingModule instance,
      FundsTransferRestrictionMapper fundsTransferRestrictionMapper,
      AccountStatusMapper accountStatusMapper, AccountInfoMapper accountInfoMapper,
      TaxDataMapper taxDataMapper, SiteMapper siteMapper) {
    // Throws NullPointerException with this message if the module method returns null; otherwise
    // the mapper is returned as built.
    return Preconditions.checkNotNull(instance.provideAccountDetailsMapper(fundsTransferRestrictionMapper, accountStatusMapper, accountInfoMapper, taxDataMapper, siteMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
