/*
 * Builds DeleteStockbrokingOrderProvider instances for Dagger from five providers, one per
 * constructor argument. get asks each provider for its value at the moment of the call and passes
 * the values to newInstance, so every call to get returns a newly constructed object. create wraps
 * a set of providers in a factory. newInstance builds the provider directly from values that are
 * already resolved.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.delete;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.DeleteStockbrokingApi;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteStockbrokingOrderProvider_Factory implements Factory<DeleteStockbrokingOrderProvider> {
  /**
   * The providers are stored, not their values, so no dependency is resolved until get runs.
   */
  private final Provider<LightstreamerController> lightstreamerControllerProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<RequestStateDatabase> requestStateDatabaseProvider;

  private final Provider<DeleteStockbrokingApi> deleteStockbrokingApiProvider;

  public DeleteStockbrokingOrderProvider_Factory(
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<DeleteStockbrokingApi> deleteStockbrokingApiProvider) {
    this.lightstreamerControllerProvider = lightstreamerControllerProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.requestStateDatabaseProvider = requestStateDatabaseProvider;
    this.deleteStockbrokingApiProvider = deleteStockbrokingApiProvider;
  }

  @Override
  public DeleteStockbrokingOrderProvider get() {
    // Values are fetched in the order newInstance declares its parameters, which pass straight
    // through to the constructor in that same order.
    return newInstance(
        lightstreamerControllerProvider.get(),
        networkConnectionObserverProvider.get(),
        accountInfoProvider.get(),
        requestStateDatabaseProvider.get(),
        deleteStockbrokingApiProvider.get());
  }

  public static DeleteStockbrokingOrderProvider_Factory create(
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<DeleteStockbrokingApi> deleteStockbrokingApiProvider) {
    // Only stores the providers; none of them is asked for a value here.
    return new DeleteStockbrokingOrderProvider_Factory(lightstreamerControllerProvider, networkConnectionObserverProvider, accountInfoProvider, requestStateDatabaseProvider, deleteStockbrokingApiProvider);
  }

  public static DeleteStockbrokingOrderProvider newInstance(
      LightstreamerController lightstreamerController,
      NetworkConnectionObserver networkConnectionObserver,
      LegacyAccountInfoProvider accountInfoProvider,
      RequestStateDatabase requestStateDatabase,
      DeleteStockbrokingApi deleteStockbrokingApi) {
    // Skips the providers entirely and hands the given values straight to the constructor, which
    // also creates the empty DealRequest.
    return new DeleteStockbrokingOrderProvider(lightstreamerController, networkConnectionObserver, accountInfoProvider, requestStateDatabase, deleteStockbrokingApi);
  }
}
