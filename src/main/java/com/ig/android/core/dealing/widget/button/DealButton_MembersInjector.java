package com.ig.android.core.dealing.widget.button;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for DealButton; the pricePresenter provider passed in is dropped.
 */
public final class DealButton_MembersInjector implements MembersInjector<DealButton> {
  public DealButton_MembersInjector(Provider<PricePresenter> pricePresenterProvider) {
  }

  public static void injectPricePresenter(DealButton instance, PricePresenter pricePresenter) {
    instance.pricePresenter = pricePresenter;
  }

  /**
   * A no-op; callers must use injectPricePresenter to set pricePresenter.
   */
  @Override
  public void injectMembers(DealButton instance) {
    // Members are set through injectPricePresenter.
  }
}
