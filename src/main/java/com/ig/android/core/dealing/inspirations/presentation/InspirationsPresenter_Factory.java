/*
 * Builds InspirationsPresenter objects from an interactor, a dealing configuration and an account
 * info provider, each drawn from its own provider on every get call. The class has no static
 * create method, so callers build it with its public constructor, which keeps the three providers
 * for later get calls.
 */
package com.ig.android.core.dealing.inspirations.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.inspirations.interactors.InspirationsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationsPresenter_Factory implements Factory<InspirationsPresenter> {
  private final Provider<InspirationsInteractor> interactorProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public InspirationsPresenter_Factory(Provider<InspirationsInteractor> interactorProvider,
      Provider<DealingConfiguration> configurationProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.interactorProvider = interactorProvider;
    this.configurationProvider = configurationProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public InspirationsPresenter get() {
    // Arguments are fetched in constructor order: interactor, configuration, then account info.
    return newInstance(interactorProvider.get(), configurationProvider.get(), accountInfoProvider.get());
  }

  /**
   * The parameter named accountInfoProvider is a DealingAccountInfoProvider value, not a
   * javax.inject.Provider.
   */
  public static InspirationsPresenter newInstance(InspirationsInteractor interactor,
      DealingConfiguration configuration, DealingAccountInfoProvider accountInfoProvider) {
    return new InspirationsPresenter(interactor, configuration, accountInfoProvider);
  }
}
