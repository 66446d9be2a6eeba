package com.ig.android.core.dealing.widget.button;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for EmphasisePriceDealButton; the given provider is discarded, leaving injectPricePresenter
 * the only setter.
 */
public final class EmphasisePriceDealButton_MembersInjector
    implements MembersInjector<EmphasisePriceDealButton> {
  public EmphasisePriceDealButton_MembersInjector(Provider<PricePresenter> pricePresenterProvider) {
  }

  public static void injectPricePresenter(
      EmphasisePriceDealButton instance, PricePresenter pricePresenter) {
    instance.pricePresenter = pricePresenter;
  }

  /**
   * Leaves pricePresenter untouched; it stays null unless injectPricePresenter runs.
   */
  @Override
  public void injectMembers(EmphasisePriceDealButton instance) {
    // Members are set through injectPricePresenter.
  }
}
