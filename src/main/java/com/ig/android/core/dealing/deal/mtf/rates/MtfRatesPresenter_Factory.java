/*
 * Builds MtfRatesPresenter from an MtfRatesInteractor and a StringResolver, each taken from its
 * provider on every get() call.
 */
package com.ig.android.core.dealing.deal.mtf.rates;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link MtfRatesPresenter}.*/
public final class MtfRatesPresenter_Factory implements Factory<MtfRatesPresenter> {
  private final Provider<MtfRatesInteractor> interactorProvider;

  private final Provider<StringResolver> resolverProvider;

  public MtfRatesPresenter_Factory(Provider<MtfRatesInteractor> interactorProvider,
      Provider<StringResolver> resolverProvider) {
    this.interactorProvider = interactorProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MtfRatesPresenter get() {
    // The interactor is resolved before the resolver, and each call yields a new presenter.
    return newInstance(interactorProvider.get(), resolverProvider.get());
  }

  /**
   * Constructs the presenter from values already in hand, bypassing the providers.
   */
  public static MtfRatesPresenter newInstance(MtfRatesInteractor interactor,
      StringResolver resolver) {
    return new MtfRatesPresenter(interactor, resolver);
  }
}
