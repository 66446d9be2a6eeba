/*
 * Injects the two presenters that a DealButtonWithQuantity needs. injectMembers resolves a
 * QuantityPresenter and a PricePresenter from their Providers and writes each one into the
 * matching field of the button through its own static setter.
 */
package com.ig.android.core.dealing.deal.mtf.button;

import com.ig.android.core.dealing.widget.button.PricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealButtonWithQuantity_MembersInjector
    implements MembersInjector<DealButtonWithQuantity> {
  private final Provider<QuantityPresenter> quantityPresenterProvider;

  private final Provider<PricePresenter> pricePresenterProvider;

  public DealButtonWithQuantity_MembersInjector(
      Provider<QuantityPresenter> quantityPresenterProvider,
      Provider<PricePresenter> pricePresenterProvider) {
    this.quantityPresenterProvider = quantityPresenterProvider;
    this.pricePresenterProvider = pricePresenterProvider;
  }

  @Override
  public void injectMembers(DealButtonWithQuantity instance) {
    // The quantity presenter is resolved and set before the price presenter, and neither Provider
    // is asked for a value until injectMembers runs, not when the injector is constructed.
    injectQuantityPresenter(instance, quantityPresenterProvider.get());
    injectPricePresenter(instance, pricePresenterProvider.get());
  }

  public static void injectQuantityPresenter(
      DealButtonWithQuantity instance, QuantityPresenter quantityPresenter) {
    instance.quantityPresenter = quantityPresenter;
  }

  public static void injectPricePresenter(DealButtonWithQuantity instance, PricePresenter pricePresenter) {
    instance.pricePresenter = pricePresenter;
  }
}
