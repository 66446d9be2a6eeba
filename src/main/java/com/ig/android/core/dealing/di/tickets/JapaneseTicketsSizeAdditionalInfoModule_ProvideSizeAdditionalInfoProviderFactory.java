/*
 * Binds the general SizeAdditionalInfoProvider to a JapaneseTicketsSizeAdditionalInfoProvider.
 * get() obtains the concrete provider and passes it through
 * JapaneseTicketsSizeAdditionalInfoModule.provideSizeAdditionalInfoProvider. Injection sites
 * asking for the interface receive whatever that module returns, never null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.JapaneseTicketsSizeAdditionalInfoProvider;
import com.ig.android.core.dealing.deal.SizeAdditionalInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JapaneseTicketsSizeAdditionalInfoModule_ProvideSizeAdditionalInfoProviderFactory
    implements Factory<SizeAdditionalInfoProvider> {
  private final JapaneseTicketsSizeAdditionalInfoModule module;

  /**
   * Supplies the concrete provider, which is fetched on every get() call rather than held after
   * construction.
   */
  private final Provider<JapaneseTicketsSizeAdditionalInfoProvider> providerProvider;

  public JapaneseTicketsSizeAdditionalInfoModule_ProvideSizeAdditionalInfoProviderFactory(
      JapaneseTicketsSizeAdditionalInfoModule module,
      Provider<JapaneseTicketsSizeAdditionalInfoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SizeAdditionalInfoProvider get() {
    return provideSizeAdditionalInfoProvider(module, providerProvider.get());
  }

  /**
   * The null check throws a NullPointerException with the message below, rather than letting a
   * missing provider surface later.
   */
  public static SizeAdditionalInfoProvider provideSizeAdditionalInfoProvider(
      JapaneseTicketsSizeAdditionalInfoModule instance,
      JapaneseTicketsSizeAdditionalInfoProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideSizeAdditionalInfoProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
