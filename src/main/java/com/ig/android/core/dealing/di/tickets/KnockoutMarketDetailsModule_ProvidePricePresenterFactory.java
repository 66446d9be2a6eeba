/*
 * Binds PricePresenter to a KnockoutUnderlyingPricePresenter through
 * KnockoutMarketDetailsModule.providePricePresenter. get() asks the provider for the knockout
 * presenter each time and returns the module's result after a null check.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.button.KnockoutUnderlyingPricePresenter;
import com.ig.android.core.dealing.widget.button.PricePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnockoutMarketDetailsModule_ProvidePricePresenterFactory
    implements Factory<PricePresenter> {
  private final KnockoutMarketDetailsModule module;

  /**
   * This is only dereferenced in get(), so creating this factory does not build the presenter.
   */
  private final Provider<KnockoutUnderlyingPricePresenter> presenterProvider;

  public KnockoutMarketDetailsModule_ProvidePricePresenterFactory(
      KnockoutMarketDetailsModule module,
      Provider<KnockoutUnderlyingPricePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PricePresenter get() {
    return providePricePresenter(module, presenterProvider.get());
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public static PricePresenter providePricePresenter(
      KnockoutMarketDetailsModule instance, KnockoutUnderlyingPricePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providePricePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
