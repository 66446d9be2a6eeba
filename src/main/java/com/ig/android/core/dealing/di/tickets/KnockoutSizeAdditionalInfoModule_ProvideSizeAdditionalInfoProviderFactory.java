/*
 * Binds SizeAdditionalInfoProvider to a KnockoutSizeAdditionalInfoProvider via
 * KnockoutSizeAdditionalInfoModule. It has the same shape as the Japanese-tickets factory, so
 * which concrete provider a ticket gets depends on which of the two modules its component
 * installs.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.KnockoutSizeAdditionalInfoProvider;
import com.ig.android.core.dealing.deal.SizeAdditionalInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnockoutSizeAdditionalInfoModule_ProvideSizeAdditionalInfoProviderFactory
    implements Factory<SizeAdditionalInfoProvider> {
  private final KnockoutSizeAdditionalInfoModule module;

  private final Provider<KnockoutSizeAdditionalInfoProvider> providerProvider;

  public KnockoutSizeAdditionalInfoModule_ProvideSizeAdditionalInfoProviderFactory(
      KnockoutSizeAdditionalInfoModule module,
      Provider<KnockoutSizeAdditionalInfoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SizeAdditionalInfoProvider get() {
    // The provider is asked on every call, and the module's return value goes back unchanged once
    // the null check passes.
    return provideSizeAdditionalInfoProvider(module, providerProvider.get());
  }

  public static SizeAdditionalInfoProvider provideSizeAdditionalInfoProvider(
      KnockoutSizeAdditionalInfoModule instance, KnockoutSizeAdditionalInfoProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideSizeAdditionalInfoProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
