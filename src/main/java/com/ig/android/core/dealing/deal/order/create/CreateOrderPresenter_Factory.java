/*
 * Builds CreateOrderPresenter instances from ten providers, one per constructor argument. The
 * constructor only stores the providers, and no dependency is resolved until get() is called.
 * get() then queries every provider in constructor order and passes the results to newInstance,
 * which calls the presenter constructor. newInstance is static, so code holding concrete values
 * can build a presenter without providers. This class has no static create method, so it is built
 * through its public constructor.
 */
package com.ig.android.core.dealing.deal.order.create;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.DirectionSelector;
import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderPresenter_Factory implements Factory<CreateOrderPresenter> {
  /**
   * The submitter and the ticket binder both use the Data view type with the CreateOrderModel and
   * CreateOrderStreams pair. Their generic arguments must match those the presenter constructor
   * expects. Data has no import, so it comes from this package.
   */
  private final Provider<DealSubmitter<CreateOrderModel, CreateOrderStreams, Data>> dealSubmitterProvider;

  private final Provider<DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams>> dealTicketBinderProvider;

  private final Provider<DirectionSelector> directionSelectorProvider;

  private final Provider<DealPreferencesStorage> dealPreferencesStorageProvider;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  private final Provider<DealingConfiguration> dealingConfigurationProvider;

  private final Provider<MarketStatusAvailability> marketStatusAvailabilityProvider;

  private final Provider<DealingTracker> dealingTrackerProvider;

  private final Provider<CreateOrderStreams> createOrderStreamsProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  /**
   * Providers are stored without being called, so building the factory creates no dependency until
   * get() runs.
   */
  public CreateOrderPresenter_Factory(
      Provider<DealSubmitter<CreateOrderModel, CreateOrderStreams, Data>> dealSubmitterProvider,
      Provider<DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams>> dealTicketBinderProvider,
      Provider<DirectionSelector> directionSelectorProvider,
      Provider<DealPreferencesStorage> dealPreferencesStorageProvider,
      Provider<MarketDealerStreams> marketDealerStreamsProvider,
      Provider<DealingConfiguration> dealingConfigurationProvider,
      Provider<MarketStatusAvailability> marketStatusAvailabilityProvider,
      Provider<DealingTracker> dealingTrackerProvider,
      Provider<CreateOrderStreams> createOrderStreamsProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.dealSubmitterProvider = dealSubmitterProvider;
    this.dealTicketBinderProvider = dealTicketBinderProvider;
    this.directionSelectorProvider = directionSelectorProvider;
    this.dealPreferencesStorageProvider = dealPreferencesStorageProvider;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
    this.dealingConfigurationProvider = dealingConfigurationProvider;
    this.marketStatusAvailabilityProvider = marketStatusAvailabilityProvider;
    this.dealingTrackerProvider = dealingTrackerProvider;
    this.createOrderStreamsProvider = createOrderStreamsProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public CreateOrderPresenter get() {
    // Every provider is asked again on each call, so each presenter is a new object. Whether its
    // dependencies are shared depends on each provider's own scope.
    return newInstance(dealSubmitterProvider.get(), dealTicketBinderProvider.get(), directionSelectorProvider.get(), dealPreferencesStorageProvider.get(), marketDealerStreamsProvider.get(), dealingConfigurationProvider.get(), marketStatusAvailabilityProvider.get(), dealingTrackerProvider.get(), createOrderStreamsProvider.get(), accountInfoProvider.get());
  }

  /**
   * Argument order mirrors the CreateOrderPresenter constructor. Adding a constructor parameter
   * requires a new field, a constructor argument, a get() call in the line above and a parameter
   * here, all in the same position.
   */
  public static CreateOrderPresenter newInstance(
      DealSubmitter<CreateOrderModel, CreateOrderStreams, Data> dealSubmitter,
      DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams> dealTicketBinder,
      DirectionSelector directionSelector, DealPreferencesStorage dealPreferencesStorage,
      MarketDealerStreams marketDealerStreams, DealingConfiguration dealingConfiguration,
      MarketStatusAvailability marketStatusAvailability, DealingTracker dealingTracker,
      CreateOrderStreams createOrderStreams, DealingAccountInfoProvider accountInfoProvider) {
    return new CreateOrderPresenter(dealSubmitter, dealTicketBinder, directionSelector, dealPreferencesStorage, marketDealerStreams, dealingConfiguration, marketStatusAvailability, dealingTracker, createOrderStreams, accountInfoProvider);
  }
}
