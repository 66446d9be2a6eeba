package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.widget.button.KnockoutUnderlyingPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmphasiseUnderlyingPriceLayout_MembersInjector
    implements MembersInjector<EmphasiseUnderlyingPriceLayout> {
  public EmphasiseUnderlyingPriceLayout_MembersInjector(
      Provider<KnockoutUnderlyingPricePresenter> presenterProvider) {}

  /**
   * The presenter type here comes from the widget button package, shared with the single-price
   * text view injector below.
   */
  public static void injectPresenter(EmphasiseUnderlyingPriceLayout instance,
      KnockoutUnderlyingPricePresenter presenter) {
    instance.presenter = presenter;
  }
}
