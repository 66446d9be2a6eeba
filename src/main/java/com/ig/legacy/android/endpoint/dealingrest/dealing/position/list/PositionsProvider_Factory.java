/*
 * Dagger Factory for PositionsProvider that holds eight javax.inject Providers and passes their
 * values, in the constructor's parameter order, to the PositionsProvider constructor. Each get
 * call reads every Provider again and builds a new PositionsProvider, so any reuse across calls
 * depends on the scope that wraps this factory. create and newInstance are the static entry points
 * for building the factory and for building a provider from values already resolved.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.gateway.PositionListApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUSubscriptionProvider;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionsProvider_Factory implements Factory<PositionsProvider> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<LightstreamerController> lightstreamerControllerProvider;

  private final Provider<RequestStateDatabase> requestStateDatabaseProvider;

  private final Provider<OPUManager> opuManagerProvider;

  private final Provider<OPUSubscriptionProvider> opuSubscriptionProviderProvider;

  private final Provider<BuildConfigWrapper> buildConfigWrapperProvider;

  private final Provider<PositionListApi> positionListApiProvider;

  /**
   * Only stores the Providers; none is read until get is called.
   */
  public PositionsProvider_Factory(Provider<NetworkConnectionObserver> observerProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<OPUManager> opuManagerProvider,
      Provider<OPUSubscriptionProvider> opuSubscriptionProviderProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider,
      Provider<PositionListApi> positionListApiProvider) {
    this.observerProvider = observerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.lightstreamerControllerProvider = lightstreamerControllerProvider;
    this.requestStateDatabaseProvider = requestStateDatabaseProvider;
    this.opuManagerProvider = opuManagerProvider;
    this.opuSubscriptionProviderProvider = opuSubscriptionProviderProvider;
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
    this.positionListApiProvider = positionListApiProvider;
  }

  @Override
  public PositionsProvider get() {
    // Resolves all eight dependencies at call time and delegates to newInstance, so each call
    // returns a separate provider instance.
    return newInstance(observerProvider.get(), accountInfoProvider.get(), lightstreamerControllerProvider.get(), requestStateDatabaseProvider.get(), opuManagerProvider.get(), opuSubscriptionProviderProvider.get(), buildConfigWrapperProvider.get(), positionListApiProvider.get());
  }

  /**
   * Static form of the constructor, taking the same Providers in the same order.
   */
  public static PositionsProvider_Factory create(Provider<NetworkConnectionObserver> observerProvider,
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<RequestStateDatabase> requestStateDatabaseProvider,
      Provider<OPUManager> opuManagerProvider,
      Provider<OPUSubscriptionProvider> opuSubscriptionProviderProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider,
      Provider<PositionListApi> positionListApiProvider) {
    return new PositionsProvider_Factory(observerProvider, accountInfoProvider, lightstreamerControllerProvider, requestStateDatabaseProvider, opuManagerProvider, opuSubscriptionProviderProvider, buildConfigWrapperProvider, positionListApiProvider);
  }

  /**
   * Builds a provider directly from resolved values, passing them unchanged to the constructor,
   * whose checks reject a null OPU manager or OPU subscription provider.
   */
  public static PositionsProvider newInstance(NetworkConnectionObserver networkConnectionObserver,
      LegacyAccountInfoProvider accountInfoProvider,
      LightstreamerController lightstreamerController,
      RequestStateDatabase requestStateDatabase,
      OPUManager opuManager,
      OPUSubscriptionProvider opuSubscriptionProvider,
      BuildConfigWrapper buildConfigWrapper,
      PositionListApi positionListApi) {
    return new PositionsProvider(networkConnectionObserver, accountInfoProvider, lightstreamerController, requestStateDatabase, opuManager, opuSubscriptionProvider, buildConfigWrapper, positionListApi);
  }
}
