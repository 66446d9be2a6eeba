/*
 * Assigns the presenter field of an MtfProfitLossLayout from a provider, the field-injection step
 * run on a layout that already exists.
 */
package com.ig.android.core.dealing.deal.mtf.deal.profitloss;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} that injects the dependencies of {@link MtfProfitLossLayout}.*/
public final class MtfProfitLossLayout_MembersInjector implements MembersInjector<MtfProfitLossLayout> {
  public MtfProfitLossLayout_MembersInjector(Provider<MtfProfitLossPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfProfitLossLayout instance) {
    // Each call pulls a fresh value from the provider, so injecting the same layout twice can swap
    // its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MtfProfitLossLayout instance, MtfProfitLossPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<MtfProfitLossPresenter> presenterProvider;
}
