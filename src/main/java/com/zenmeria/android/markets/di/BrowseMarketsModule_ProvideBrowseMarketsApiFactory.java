/*
 * Supplies BrowseMarketsApi to Dagger by calling the @Provides method on a fixed
 * BrowseMarketsModule instance. Each get call passes that method a ServiceFactory taken from the
 * provider. The result is checked for null before it is returned.
 */
package com.zenmeria.android.markets.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.markets.network.gateway.BrowseMarketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseMarketsModule_ProvideBrowseMarketsApiFactory implements Factory<BrowseMarketsApi> {
  private final BrowseMarketsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public BrowseMarketsModule_ProvideBrowseMarketsApiFactory(
      BrowseMarketsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public BrowseMarketsApi get() {
    return provideBrowseMarketsApi(module, serviceFactoryProvider.get());
  }

  public static BrowseMarketsModule_ProvideBrowseMarketsApiFactory create(
      BrowseMarketsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new BrowseMarketsModule_ProvideBrowseMarketsApiFactory(module, serviceFactoryProvider);
  }

  /**
   * Does the real work: get ends here, as does any caller that holds a module and a service
   * factory. If the module method returns null, checkNotNull throws a NullPointerException with
   * the message below, so null never goes out.
   */
  public static BrowseMarketsApi provideBrowseMarketsApi(
      BrowseMarketsModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.provideBrowseMarketsApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
