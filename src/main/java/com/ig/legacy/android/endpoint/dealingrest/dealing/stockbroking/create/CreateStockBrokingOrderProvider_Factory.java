/*
 * Supplies CreateStockBrokingOrderProvider to Dagger through five injected Providers, one for each
 * constructor argument. get() asks each Provider for its dependency on every call and passes them
 * to newInstance, so each call builds a new provider object. The static create() and newInstance()
 * methods let the object be built from Providers or from plain dependencies.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.CreateStockbrokingApi;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateStockBrokingOrderProvider_Factory implements Factory<CreateStockBrokingOrderProvider> {
  /**
   * The five Provider fields are kept unresolved, so no dependency is fetched until get() is
   * called.
   */
  private final Provider<LightstreamerController> lightstreamerControllerProvider;

  private final Provider<NetworkConnectionObserver> connectionObserverProvider;

  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<RequestStateDatabase> requestStateDatabaseProvider;

  private final Provider<CreateStockbrokingApi> apiProvider;

  public CreateStockBrokingOrderProvider_Factory(
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<CreateStockbrokingApi> apiProvider) {
    this.lightstreamerControllerProvider = lightstreamerControllerProvider;
    this.connectionObserverProvider = connectionObserverProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.requestStateDatabaseProvider = requestStateDatabaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateStockBrokingOrderProvider get() {
    // The dependencies are fetched in the constructor's parameter order, and the factory keeps no
    // instance itself.
    return newInstance(
        lightstreamerControllerProvider.get(),
        connectionObserverProvider.get(),
        accountInfoProvider.get(),
        requestStateDatabaseProvider.get(),
        apiProvider.get());
  }

  public static CreateStockBrokingOrderProvider_Factory create(
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<CreateStockbrokingApi> apiProvider) {
    // Only wraps the five Providers; none of them is asked for a value here.
    return new CreateStockBrokingOrderProvider_Factory(lightstreamerControllerProvider, connectionObserverProvider, accountInfoProvider, requestStateDatabaseProvider, apiProvider);
  }

  public static CreateStockBrokingOrderProvider newInstance(
      LightstreamerController lightstreamerController,
      NetworkConnectionObserver connectionObserver,
      LegacyAccountInfoProvider accountInfoProvider,
      RequestStateDatabase requestStateDatabase,
      CreateStockbrokingApi api) {
    // Calls the @Inject constructor directly with dependencies that are already resolved.
    return new CreateStockBrokingOrderProvider(lightstreamerController, connectionObserver, accountInfoProvider, requestStateDatabase, api);
  }
}
