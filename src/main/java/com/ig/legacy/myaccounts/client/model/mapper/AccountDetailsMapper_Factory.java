/*
 * Dagger factory that builds AccountDetailsMapper from five providers, one per sub-mapper:
 * funds-transfer restriction, account status, account info, tax data and website type. The
 * constructor only stores the providers. get resolves each provider and passes the results to the
 * static newInstance, which calls the mapper's constructor in the same order.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.account.detail.AccountInfoModel;
import com.ig.legacy.endpoint.dealingrest.account.detail.TaxData;
import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.AccountInfoData;
import com.ig.legacy.myaccounts.client.model.network.AccountStatusData;
import com.ig.legacy.myaccounts.client.model.network.FundsTransferRestrictionTypeData;
import com.ig.legacy.myaccounts.client.model.network.TaxDataNetwork;
import com.ig.legacy.myaccounts.client.model.network.WebsiteTypeData;
import com.ig.legacy.myaccounts.model.AccountStatus;
import com.ig.legacy.myaccounts.model.FundsTransferRestrictionType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsMapper_Factory implements Factory<AccountDetailsMapper> {
  /**
   * These fields mirror the mapper's constructor parameters one to one.
   */
  private final Provider<Mapper<FundsTransferRestrictionType, FundsTransferRestrictionTypeData>> fundsTransferRestrictionMapperProvider;

  private final Provider<Mapper<AccountStatus, AccountStatusData>> accountStatusMapperProvider;

  private final Provider<Mapper<AccountInfoModel, AccountInfoData>> accountInfoMapperProvider;

  private final Provider<Mapper<TaxData, TaxDataNetwork>> taxDataMapperProvider;

  private final Provider<Mapper<WebsiteType, WebsiteTypeData>> websiteTypeMapperProvider;

  /**
   * No null checks happen here, so a missing provider fails only when get calls it.
   */
  public AccountDetailsMapper_Factory(
      Provider<Mapper<FundsTransferRestrictionType, FundsTransferRestrictionTypeData>> fundsTransferRestrictionMapperProvider,
      Provider<Mapper<AccountStatus, AccountStatusData>> accountStatusMapperProvider,
      Provider<Mapper<AccountInfoModel, AccountInfoData>> accountInfoMapperProvider,
      Provider<Mapper<TaxData, TaxDataNetwork>> taxDataMapperProvider,
      Provider<Mapper<WebsiteType, WebsiteTypeData>> websiteTypeMapperProvider) {
    this.fundsTransferRestrictionMapperProvider = fundsTransferRestrictionMapperProvider;
    this.accountStatusMapperProvider = accountStatusMapperProvider;
    this.accountInfoMapperProvider = accountInfoMapperProvider;
    this.taxDataMapperProvider = taxDataMapperProvider;
    this.websiteTypeMapperProvider = websiteTypeMapperProvider;
  }

  @Override
  public AccountDetailsMapper get() {
    // Each call resolves all five providers and builds a new mapper, so this factory caches
    // nothing. Any reuse of sub-mappers comes from what the providers return.
    return newInstance(fundsTransferRestrictionMapperProvider.get(), accountStatusMapperProvider.get(), accountInfoMapperProvider.get(), taxDataMapperProvider.get(), websiteTypeMapperProvider.get());
  }

  /**
   * Callers that already hold the mappers can use this directly. Each argument has a distinct
   * Mapper parameterisation, so a swapped order fails to compile instead of wiring the wrong
   * mapper.
   */
  public static AccountDetailsMapper newInstance(
      Mapper<FundsTransferRestrictionType, FundsTransferRestrictionTypeData> fundsTransferRestrictionMapper,
      Mapper<AccountStatus, AccountStatusData> accountStatusMapper,
      Mapper<AccountInfoModel, AccountInfoData> accountInfoMapper,
      Mapper<TaxData, TaxDataNetwork> taxDataMapper,
      Mapper<WebsiteType, WebsiteTypeData> websiteTypeMapper) {
    return new AccountDetailsMapper(fundsTransferRestrictionMapper, accountStatusMapper, accountInfoMapper, taxDataMapper, websiteTypeMapper);
  }
}
