/*
 * Injects the emphasised underlying-prices layout with an UnderlyingPricesPresenter, the type that
 * UnderlyingPricesPresenter_Factory builds from market dealer streams and that
 * UnderlyingPricesLayout also receives. injectMembers fetches one from the provider and
 * injectPresenter assigns it.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmphasiseUnderlyingPricesLayout_MembersInjector implements MembersInjector<EmphasiseUnderlyingPricesLayout> {
  private final Provider<UnderlyingPricesPresenter> presenterProvider;

  public EmphasiseUnderlyingPricesLayout_MembersInjector(
      Provider<UnderlyingPricesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmphasiseUnderlyingPricesLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmphasiseUnderlyingPricesLayout instance,
      UnderlyingPricesPresenter presenter) {
    instance.presenter = presenter;
  }
}
