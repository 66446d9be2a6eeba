/*
 * Provides ContactDetailsApi to Dagger by handing a ServiceFactory to ContactDetailsModule's
 * provideContactDetailsApi. get() fetches the ServiceFactory from its provider each time and
 * routes through the static helper, which rejects null. create() is a static alternative to the
 * constructor.
 */
package com.zenmeria.android.contactdetails.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.contactdetails.network.gateway.ContactDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactDetailsModule_ProvideContactDetailsApiFactory implements Factory<ContactDetailsApi> {
  private final ContactDetailsModule module;

  /**
   * Held unresolved; the ServiceFactory is looked up only inside get().
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ContactDetailsModule_ProvideContactDetailsApiFactory(ContactDetailsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ContactDetailsApi get() {
    // Every request calls the module again, because no API instance is stored here.
    return provideContactDetailsApi(module, serviceFactoryProvider.get());
  }

  public static ContactDetailsModule_ProvideContactDetailsApiFactory create(
      ContactDetailsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new ContactDetailsModule_ProvideContactDetailsApiFactory(module, serviceFactoryProvider);
  }

  public static ContactDetailsApi provideContactDetailsApi(ContactDetailsModule instance,
      ServiceFactory serviceFactory) {
    // Throws a NullPointerException with this message when the module returns null, so a missing
    // API fails at injection time.
    return Preconditions.checkNotNull(instance.provideContactDetailsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
