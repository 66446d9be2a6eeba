/*
 * Injects the underlying-price text view with a KnockoutUnderlyingPricePresenter, the same
 * presenter type the emphasised underlying-price layout receives. injectMembers draws one from the
 * provider and injectPresenter assigns it.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.widget.button.KnockoutUnderlyingPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderlyingPriceTextView_MembersInjector implements MembersInjector<UnderlyingPriceTextView> {
  private final Provider<KnockoutUnderlyingPricePresenter> presenterProvider;

  public UnderlyingPriceTextView_MembersInjector(
      Provider<KnockoutUnderlyingPricePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnderlyingPriceTextView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without a provider; it overwrites any earlier value.
   */
  public static void injectPresenter(UnderlyingPriceTextView instance,
      KnockoutUnderlyingPricePresenter presenter) {
    instance.presenter = presenter;
  }
}
