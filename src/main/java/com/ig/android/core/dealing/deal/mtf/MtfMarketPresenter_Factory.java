/*
 * Builds MtfMarketPresenter objects for Dagger. get resolves an MtfRatesInteractor from its
 * Provider at call time and delegates to newInstance, which passes that interactor to the
 * presenter's constructor, so each call constructs a new presenter.
 */
package com.ig.android.core.dealing.deal.mtf;

import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfMarketPresenter_Factory implements Factory<MtfMarketPresenter> {
  private final Provider<MtfRatesInteractor> interactorProvider;

  public MtfMarketPresenter_Factory(Provider<MtfRatesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MtfMarketPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static MtfMarketPresenter newInstance(MtfRatesInteractor interactor) {
    return new MtfMarketPresenter(interactor);
  }
}
