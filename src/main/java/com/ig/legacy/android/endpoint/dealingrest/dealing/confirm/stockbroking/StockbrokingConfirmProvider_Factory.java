/*
 * Dagger factory that builds StockbrokingConfirmProvider from four injected providers. get() asks
 * each provider for a value on every call and passes the values to the constructor, so each call
 * makes a new StockbrokingConfirmProvider. newInstance does the same with values already in hand,
 * and create only wraps the four providers.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.gateway.PollingApi;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockbrokingConfirmProvider_Factory implements Factory<StockbrokingConfirmProvider> {
  private final Provider<LightstreamerController> controllerProvider;

  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<RequestStateDatabase> databaseProvider;

  private final Provider<PollingApi> pollingApiProvider;

  public StockbrokingConfirmProvider_Factory(Provider<LightstreamerController> controllerProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<RequestStateDatabase> databaseProvider,
      Provider<PollingApi> pollingApiProvider) {
    this.controllerProvider = controllerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.databaseProvider = databaseProvider;
    this.pollingApiProvider = pollingApiProvider;
  }

  /**
   * Whether the four values are shared or fresh depends on how each Provider is scoped; the
   * constructor rejects a null controller or a null account provider.
   */
  @Override
  public StockbrokingConfirmProvider get() {
    return newInstance(controllerProvider.get(), accountInfoProvider.get(), databaseProvider.get(), pollingApiProvider.get());
  }

  public static StockbrokingConfirmProvider newInstance(
      LightstreamerController controller,
      LegacyAccountInfoProvider accountInfoProvider,
      RequestStateDatabase database,
      PollingApi pollingApi) {
    return new StockbrokingConfirmProvider(controller, accountInfoProvider, database, pollingApi);
  }

  /**
   * Holds the providers without calling them, so nothing is built until get() is called.
   */
  public static StockbrokingConfirmProvider_Factory create(
      Provider<LightstreamerController> controllerProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<RequestStateDatabase> databaseProvider,
      Provider<PollingApi> pollingApiProvider) {
    return new StockbrokingConfirmProvider_Factory(controllerProvider, accountInfoProvider, databaseProvider, pollingApiProvider);
  }
}
