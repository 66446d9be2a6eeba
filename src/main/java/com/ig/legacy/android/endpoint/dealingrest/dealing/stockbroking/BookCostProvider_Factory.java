/*
 * Builds BookCostProvider instances for dependency injection. It keeps one javax.inject Provider
 * per constructor argument and, on each get call, asks every Provider for a value and passes them
 * in order to the BookCostProvider constructor. create and the public constructor only store the
 * Providers, while newInstance builds a provider straight from values that are already resolved.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditBookCostApi;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class BookCostProvider_Factory
    implements Factory<BookCostProvider> {
  /**
   * Supplies the DecimalFormat that becomes the book cost display format.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<LegacyAccountInfoProvider> accountInfoProviderProvider;

  private final Provider<LightstreamerController> lightstreamerControllerProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<RequestStateDatabase> requestStateDatabaseProvider;

  private final Provider<EditBookCostApi> apiProvider;

  /**
   * Only stores the Providers; no dependency is resolved until get runs.
   */
  public BookCostProvider_Factory(Provider<DecimalFormat> decimalFormatProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProviderProvider,
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<EditBookCostApi> apiProvider) {
    this.decimalFormatProvider = decimalFormatProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
    this.lightstreamerControllerProvider = lightstreamerControllerProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.requestStateDatabaseProvider = requestStateDatabaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookCostProvider get() {
    // Queries the Providers in constructor argument order and builds a new BookCostProvider on
    // every call.
    return newInstance(
        decimalFormatProvider.get(),
        accountInfoProviderProvider.get(),
        lightstreamerControllerProvider.get(),
        networkObserverProvider.get(),
        requestStateDatabaseProvider.get(),
        apiProvider.get());
  }

  /**
   * Builds the provider from ready values, for callers that do not go through the Providers.
   */
  public static BookCostProvider newInstance(DecimalFormat decimalFormat,
      LegacyAccountInfoProvider accountInfoProvider,
      LightstreamerController lightstreamerController,
      NetworkConnectionObserver networkObserver,
      RequestStateDatabase requestStateDatabase,
      EditBookCostApi api) {
    return new BookCostProvider(decimalFormat, accountInfoProvider, lightstreamerController, networkObserver, requestStateDatabase, api);
  }

  /**
   * Static equivalent of the constructor, storing the same six Providers.
   */
  public static BookCostProvider_Factory create(
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProviderProvider,
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<EditBookCostApi> apiProvider) {
    return new BookCostProvider_Factory(decimalFormatProvider, accountInfoProviderProvider, lightstreamerControllerProvider, networkObserverProvider, requestStateDatabaseProvider, apiProvider);
  }
}
