/*
 * Fills the presenter field of an MtfMarketDetailsFragment from a provider after the fragment has
 * been constructed.
 */
package com.ig.android.core.dealing.deal.mtf.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} that injects the dependencies of {@link MtfMarketDetailsFragment}.*/
public final class MtfMarketDetailsFragment_MembersInjector implements MembersInjector<MtfMarketDetailsFragment> {
  public MtfMarketDetailsFragment_MembersInjector(
      Provider<MtfMarketDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfMarketDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write with no null check, so a null presenter is stored as is; the field must be
   * visible from this package.
   */
  public static void injectPresenter(MtfMarketDetailsFragment instance,
      MtfMarketDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<MtfMarketDetailsPresenter> presenterProvider;
}
