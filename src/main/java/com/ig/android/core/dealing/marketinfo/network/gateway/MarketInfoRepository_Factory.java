/*
 * Builds MarketInfoRepository objects for Dagger from one MarketInfoApi and ten response mappers.
 * The constructor and create only store a Provider for each of the eleven dependencies. get()
 * pulls one value from every provider and hands them to newInstance, which calls the repository
 * constructor. No dependency is resolved until get() runs, and every later get() repeats all
 * eleven lookups. The same eleven-argument order appears in the constructor, get, create and
 * newInstance.
 */
package com.ig.android.core.dealing.marketinfo.network.gateway;

import com.ig.android.core.dealing.marketinfo.mapper.ChargesResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.CodesResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.CollateralTiersResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.ConcentrationTiersResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.DealingInfoResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.ExpiryResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.FinancialVenuesResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.OpeningHoursResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.RolloverResponseToModelMapper;
import com.ig.android.core.dealing.marketinfo.mapper.TradingResponseToModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketInfoRepository_Factory implements Factory<MarketInfoRepository> {
  /**
   * Supplies the MarketInfoApi given as the repository's first argument; it is read once per get()
   * call.
   */
  private final Provider<MarketInfoApi> apiProvider;

  /**
   * This field and the nine mapper providers below it are only stored. Each is read in get() to
   * fill the repository constructor parameter of the same type.
   */
  private final Provider<OpeningHoursResponseToModelMapper> openingHoursMapperProvider;

  private final Provider<DealingInfoResponseToModelMapper> dealingInfoMapperProvider;

  private final Provider<CodesResponseToModelMapper> codesMapperProvider;

  private final Provider<ExpiryResponseToModelMapper> expiryMapperProvider;

  private final Provider<RolloverResponseToModelMapper> rolloverMapperProvider;

  private final Provider<ChargesResponseToModelMapper> chargesMapperProvider;

  private final Provider<FinancialVenuesResponseToModelMapper> financialVenuesMapperProvider;

  private final Provider<TradingResponseToModelMapper> tradingMapperProvider;

  private final Provider<ConcentrationTiersResponseToModelMapper> concentrationTiersMapperProvider;

  private final Provider<CollateralTiersResponseToModelMapper> collateralTiersMapperProvider;

  public MarketInfoRepository_Factory(Provider<MarketInfoApi> apiProvider,
      Provider<OpeningHoursResponseToModelMapper> openingHoursMapperProvider,
      Provider<DealingInfoResponseToModelMapper> dealingInfoMapperProvider,
      Provider<CodesResponseToModelMapper> codesMapperProvider,
      Provider<ExpiryResponseToModelMapper> expiryMapperProvider,
      Provider<RolloverResponseToModelMapper> rolloverMapperProvider,
      Provider<ChargesResponseToModelMapper> chargesMapperProvider,
      Provider<FinancialVenuesResponseToModelMapper> financialVenuesMapperProvider,
      Provider<TradingResponseToModelMapper> tradingMapperProvider,
      Provider<ConcentrationTiersResponseToModelMapper> concentrationTiersMapperProvider,
      Provider<CollateralTiersResponseToModelMapper> collateralTiersMapperProvider) {
    // The assignments only keep the providers. Calling get() on them here would resolve every
    // dependency once, when the factory is built, instead of on each request.
    this.apiProvider = apiProvider;
    this.openingHoursMapperProvider = openingHoursMapperProvider;
    this.dealingInfoMapperProvider = dealingInfoMapperProvider;
    this.codesMapperProvider = codesMapperProvider;
    this.expiryMapperProvider = expiryMapperProvider;
    this.rolloverMapperProvider = rolloverMapperProvider;
    this.chargesMapperProvider = chargesMapperProvider;
    this.financialVenuesMapperProvider = financialVenuesMapperProvider;
    this.tradingMapperProvider = tradingMapperProvider;
    this.concentrationTiersMapperProvider = concentrationTiersMapperProvider;
    this.collateralTiersMapperProvider = collateralTiersMapperProvider;
  }

  @Override
  public MarketInfoRepository get() {
    // Calls each provider's get() in parameter order, so building one repository triggers eleven
    // lookups. Whether a lookup returns a fresh object or a shared one depends on how that
    // dependency is bound, not on this factory.
    return newInstance(
        apiProvider.get(),
        openingHoursMapperProvider.get(),
        dealingInfoMapperProvider.get(),
        codesMapperProvider.get(),
        expiryMapperProvider.get(),
        rolloverMapperProvider.get(),
        chargesMapperProvider.get(),
        financialVenuesMapperProvider.get(),
        tradingMapperProvider.get(),
        concentrationTiersMapperProvider.get(),
        collateralTiersMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor. It caches nothing, so each call returns a separate
   * factory that holds the same providers.
   */
  public static MarketInfoRepository_Factory create(
      Provider<MarketInfoApi> apiProvider,
      Provider<OpeningHoursResponseToModelMapper> openingHoursMapperProvider,
      Provider<DealingInfoResponseToModelMapper> dealingInfoMapperProvider,
      Provider<CodesResponseToModelMapper> codesMapperProvider,
      Provider<ExpiryResponseToModelMapper> expiryMapperProvider,
      Provider<RolloverResponseToModelMapper> rolloverMapperProvider,
      Provider<ChargesResponseToModelMapper> chargesMapperProvider,
      Provider<FinancialVenuesResponseToModelMapper> financialVenuesMapperProvider,
      Provider<TradingResponseToModelMapper> tradingMapperProvider,
      Provider<ConcentrationTiersResponseToModelMapper> concentrationTiersMapperProvider,
      Provider<CollateralTiersResponseToModelMapper> collateralTiersMapperProvider) {
    return new MarketInfoRepository_Factory(
        apiProvider,
        openingHoursMapperProvider,
        dealingInfoMapperProvider,
        codesMapperProvider,
        expiryMapperProvider,
        rolloverMapperProvider,
        chargesMapperProvider,
        financialVenuesMapperProvider,
        tradingMapperProvider,
        concentrationTiersMapperProvider,
        collateralTiersMapperProvider);
  }

  /**
   * Builds the repository from values that are already resolved, so callers can skip providers
   * entirely. get() also uses it. Arguments pass through unchanged and unchecked, so a null
   * argument reaches the repository constructor as given.
   */
  public static MarketInfoRepository newInstance(MarketInfoApi api,
      OpeningHoursResponseToModelMapper openingHoursMapper,
      DealingInfoResponseToModelMapper dealingInfoMapper, CodesResponseToModelMapper codesMapper,
      ExpiryResponseToModelMapper expiryMapper, RolloverResponseToModelMapper rolloverMapper,
      ChargesResponseToModelMapper chargesMapper,
      FinancialVenuesResponseToModelMapper financialVenuesMapper,
      TradingResponseToModelMapper tradingMapper,
      ConcentrationTiersResponseToModelMapper concentrationTiersMapper,
      CollateralTiersResponseToModelMapper collateralTiersMapper) {
    return new MarketInfoRepository(
        api,
        openingHoursMapper,
        dealingInfoMapper,
        codesMapper,
        expiryMapper,
        rolloverMapper,
        chargesMapper,
        financialVenuesMapper,
        tradingMapper,
        concentrationTiersMapper,
        collateralTiersMapper);
  }
}
