/*
 * Binds the ContactDetailsProvider type for Dagger by passing an AndroidContactDetailsProvider to
 * ContactDetailsModule's provide method. The AndroidContactDetailsProvider is resolved through its
 * provider on each get(). The static provideContactDetailsProvider holds the non-null check, and
 * create() is a static alternative to the constructor.
 */
package com.zenmeria.android.contactdetails.di;

import com.ig.android.core.base.ContactDetailsProvider;
import com.zenmeria.android.contactdetails.AndroidContactDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactDetailsModule_ProvideContactDetailsProviderFactory implements Factory<ContactDetailsProvider> {
  private final ContactDetailsModule module;

  /**
   * The constructor only stores this provider; whether repeated get() calls see the same
   * AndroidContactDetailsProvider depends on how that provider is bound, since this factory keeps
   * nothing.
   */
  private final Provider<AndroidContactDetailsProvider> providerProvider;

  public ContactDetailsModule_ProvideContactDetailsProviderFactory(ContactDetailsModule module,
      Provider<AndroidContactDetailsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContactDetailsProvider get() {
    // Resolves the concrete provider first, then lets the module return it as the
    // ContactDetailsProvider type.
    return provideContactDetailsProvider(module, providerProvider.get());
  }

  public static ContactDetailsModule_ProvideContactDetailsProviderFactory create(
      ContactDetailsModule module, Provider<AndroidContactDetailsProvider> providerProvider) {
    return new ContactDetailsModule_ProvideContactDetailsProviderFactory(module, providerProvider);
  }

  public static ContactDetailsProvider provideContactDetailsProvider(ContactDetailsModule instance,
      AndroidContactDetailsProvider provider) {
    // The module's return value is checked here; a null leads to a NullPointerException with this
    // message, never to a null ContactDetailsProvider.
    return Preconditions.checkNotNull(instance.provideContactDetailsProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
