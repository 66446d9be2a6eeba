/*
 * Sets the presenter field of an MtfRatesFragment from a provider after the fragment has been
 * constructed.
 */
package com.ig.android.core.dealing.deal.mtf.rates;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} that injects the dependencies of {@link MtfRatesFragment}.*/
public final class MtfRatesFragment_MembersInjector implements MembersInjector<MtfRatesFragment> {
  public MtfRatesFragment_MembersInjector(Provider<MtfRatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfRatesFragment instance) {
    // Makes one provider lookup per call, so calling injectMembers again may replace the presenter
    // the fragment already holds.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MtfRatesFragment instance, MtfRatesPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<MtfRatesPresenter> presenterProvider;
}
