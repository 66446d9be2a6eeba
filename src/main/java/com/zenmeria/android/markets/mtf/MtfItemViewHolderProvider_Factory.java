/*
 * Creates MtfItemViewHolderProvider objects and hands them the presenter provider itself rather
 * than a presenter instance. No presenter is built when the view holder provider is created; any
 * presenter comes from later calls on that provider.
 */
package com.zenmeria.android.markets.mtf;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfItemViewHolderProvider_Factory
    implements Factory<MtfItemViewHolderProvider> {
  private final Provider<MtfItemPresenter> mtfItemPresenterProvider;

  public MtfItemViewHolderProvider_Factory(
      Provider<MtfItemPresenter> mtfItemPresenterProvider) {
    this.mtfItemPresenterProvider = mtfItemPresenterProvider;
  }

  @Override
  public MtfItemViewHolderProvider get() {
    // Unlike the other factories in this package, get() does not call
    // mtfItemPresenterProvider.get(). The Provider object is passed through unchanged.
    return newInstance(mtfItemPresenterProvider);
  }

  public static MtfItemViewHolderProvider_Factory create(
      Provider<MtfItemPresenter> mtfItemPresenterProvider) {
    return new MtfItemViewHolderProvider_Factory(mtfItemPresenterProvider);
  }

  public static MtfItemViewHolderProvider newInstance(
      Provider<MtfItemPresenter> mtfItemPresenter) {
    return new MtfItemViewHolderProvider(mtfItemPresenter);
  }
}
