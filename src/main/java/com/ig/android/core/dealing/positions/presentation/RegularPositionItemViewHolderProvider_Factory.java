/*
 * Produces RegularPositionItemViewHolderProvider objects from a PositionItemPresenter, a
 * DecimalFormat and a DealingNavigator. It has the same shape as the MTF variant in this package,
 * but it takes the PositionItemPresenter, which is built from configuration, formatter and account
 * info, rather than the MtfPositionItemPresenter. The Providers are held until get(), which
 * resolves them and builds a new instance through newInstance on every call.
 */
package com.ig.android.core.dealing.positions.presentation;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class RegularPositionItemViewHolderProvider_Factory implements Factory<RegularPositionItemViewHolderProvider> {
  private final Provider<PositionItemPresenter> presenterProvider;

  private final Provider<DecimalFormat> formatProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  public RegularPositionItemViewHolderProvider_Factory(Provider<PositionItemPresenter> presenterProvider, Provider<DecimalFormat> formatProvider, Provider<DealingNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.formatProvider = formatProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RegularPositionItemViewHolderProvider get() {
    return newInstance(presenterProvider.get(), formatProvider.get(), navigatorProvider.get());
  }

  public static RegularPositionItemViewHolderProvider_Factory create(Provider<PositionItemPresenter> presenterProvider, Provider<DecimalFormat> formatProvider, Provider<DealingNavigator> navigatorProvider) {
    return new RegularPositionItemViewHolderProvider_Factory(presenterProvider, formatProvider, navigatorProvider);
  }

  /**
   * Passes the three resolved objects straight to the constructor in the same order they arrive.
   */
  public static RegularPositionItemViewHolderProvider newInstance(PositionItemPresenter presenter, DecimalFormat format, DealingNavigator navigator) {
    return new RegularPositionItemViewHolderProvider(presenter, format, navigator);
  }
}
