/*
 * Creates the InboxApi by handing a ServiceFactory to the module's provideInboxApi, in the same
 * shape as the categories API factory. get() fetches the ServiceFactory on each call, and the
 * static method refuses a null API.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.inbox.InboxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideInboxApiFactory implements Factory<InboxApi> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactory;

  public NetworkModule_ProvideInboxApiFactory(NetworkModule module,
      Provider<ServiceFactory> serviceFactory) {
    this.module = module;
    this.serviceFactory = serviceFactory;
  }

  public static NetworkModule_ProvideInboxApiFactory create(NetworkModule module,
      Provider<ServiceFactory> serviceFactory) {
    return new NetworkModule_ProvideInboxApiFactory(module, serviceFactory);
  }

  public static InboxApi provideInboxApi(NetworkModule instance, ServiceFactory serviceFactory) {
    // Null from the module is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInboxApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InboxApi get() {
    return provideInboxApi(module, serviceFactory.get());
  }
}
