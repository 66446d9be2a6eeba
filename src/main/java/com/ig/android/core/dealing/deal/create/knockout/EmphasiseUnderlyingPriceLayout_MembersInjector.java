/*
 * Injects the emphasised underlying-price layout with a KnockoutUnderlyingPricePresenter from the
 * widget button package, the same presenter type UnderlyingPriceTextView_MembersInjector supplies.
 * Each injectMembers call asks the provider once and assigns the result through injectPresenter.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.widget.button.KnockoutUnderlyingPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmphasiseUnderlyingPriceLayout_MembersInjector
    implements MembersInjector<EmphasiseUnderlyingPriceLayout> {
  private final Provider<KnockoutUnderlyingPricePresenter> presenterProvider;

  public EmphasiseUnderlyingPriceLayout_MembersInjector(
      Provider<KnockoutUnderlyingPricePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmphasiseUnderlyingPriceLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmphasiseUnderlyingPriceLayout instance,
      KnockoutUnderlyingPricePresenter presenter) {
    // Direct field write that replaces any earlier presenter.
    instance.presenter = presenter;
  }
}
