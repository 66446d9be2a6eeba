/*
 * Supplies MtfPositionItemViewHolderProvider instances to Dagger by combining a
 * MtfPositionItemPresenter, a DecimalFormat and a DealingNavigator. The three Providers are stored
 * at construction and are only resolved when get() runs, so building the factory creates none of
 * the dependencies. create offers a static route to the same constructor, and newInstance lets
 * callers pass ready objects without Providers.
 */
package com.ig.android.core.dealing.positions.presentation;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class MtfPositionItemViewHolderProvider_Factory implements Factory<MtfPositionItemViewHolderProvider> {
  private final Provider<MtfPositionItemPresenter> presenterProvider;

  private final Provider<DecimalFormat> formatProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  public MtfPositionItemViewHolderProvider_Factory(Provider<MtfPositionItemPresenter> presenterProvider, Provider<DecimalFormat> formatProvider, Provider<DealingNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.formatProvider = formatProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MtfPositionItemViewHolderProvider get() {
    // Dependencies are resolved in constructor parameter order, presenter first, and a new
    // view-holder provider is built on every call.
    return newInstance(presenterProvider.get(), formatProvider.get(), navigatorProvider.get());
  }

  public static MtfPositionItemViewHolderProvider_Factory create(Provider<MtfPositionItemPresenter> presenterProvider, Provider<DecimalFormat> formatProvider, Provider<DealingNavigator> navigatorProvider) {
    return new MtfPositionItemViewHolderProvider_Factory(presenterProvider, formatProvider, navigatorProvider);
  }

  public static MtfPositionItemViewHolderProvider newInstance(MtfPositionItemPresenter presenter, DecimalFormat format, DealingNavigator navigator) {
    return new MtfPositionItemViewHolderProvider(presenter, format, navigator);
  }
}
