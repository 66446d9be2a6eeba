package com.ig.android.core.dealing.deal.mtf.button;

import com.ig.android.core.dealing.widget.button.PricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealButtonWithQuantity_MembersInjector
    implements MembersInjector<DealButtonWithQuantity> {
  /**
   * Neither provider is kept, so both fields stay unset unless both static inject methods are
   * called.
   */
  public DealButtonWithQuantity_MembersInjector(
      Provider<QuantityPresenter> quantityPresenterProvider,
      Provider<PricePresenter> pricePresenterProvider) {}

  /**
   * Sets only the quantity presenter; the price presenter needs its own call.
   */
  public static void injectQuantityPresenter(
      DealButtonWithQuantity instance, QuantityPresenter quantityPresenter) {
    instance.quantityPresenter = quantityPresenter;
  }

  /**
   * The two inject methods are independent and can run in either order.
   */
  public static void injectPricePresenter(DealButtonWithQuantity instance, PricePresenter pricePresenter) {
    instance.pricePresenter = pricePresenter;
  }
}
