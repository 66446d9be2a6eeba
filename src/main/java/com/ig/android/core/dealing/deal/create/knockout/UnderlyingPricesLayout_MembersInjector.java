/*
 * Injects the underlying-prices layout with an UnderlyingPricesPresenter, the type its emphasised
 * counterpart also takes. injectMembers resolves the provider once per call and injectPresenter
 * performs the assignment.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderlyingPricesLayout_MembersInjector implements MembersInjector<UnderlyingPricesLayout> {
  private final Provider<UnderlyingPricesPresenter> presenterProvider;

  public UnderlyingPricesLayout_MembersInjector(
      Provider<UnderlyingPricesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnderlyingPricesLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write that replaces any earlier presenter.
   */
  public static void injectPresenter(UnderlyingPricesLayout instance,
      UnderlyingPricesPresenter presenter) {
    instance.presenter = presenter;
  }
}
