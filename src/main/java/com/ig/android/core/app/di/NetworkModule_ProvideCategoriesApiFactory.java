/*
 * Creates CategoriesApi by giving a ServiceFactory to the module's provideCategoriesApi. get()
 * supplies the ServiceFactory from its Provider, and the static method rejects a null API.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.markets.mtf.CategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCategoriesApiFactory implements Factory<CategoriesApi> {
  private final NetworkModule module;

  /**
   * Which ServiceFactory instance arrives here is decided by how the graph binds that type.
   */
  private final Provider<ServiceFactory> serviceFactory;

  public NetworkModule_ProvideCategoriesApiFactory(NetworkModule module,
      Provider<ServiceFactory> serviceFactory) {
    this.module = module;
    this.serviceFactory = serviceFactory;
  }

  public static NetworkModule_ProvideCategoriesApiFactory create(NetworkModule module,
      Provider<ServiceFactory> serviceFactory) {
    return new NetworkModule_ProvideCategoriesApiFactory(module, serviceFactory);
  }

  public static CategoriesApi provideCategoriesApi(NetworkModule instance,
      ServiceFactory serviceFactory) {
    // Throws NullPointerException with this message if the module cannot produce the API.
    return Preconditions.checkNotNull(instance.provideCategoriesApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoriesApi get() {
    return provideCategoriesApi(module, serviceFactory.get());
  }
}
