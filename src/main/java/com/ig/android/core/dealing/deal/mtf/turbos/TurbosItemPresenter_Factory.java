/*
 * Builds TurbosItemPresenter instances for Dagger from a DealingNavigator and a TurbosDirection.
 * TurbosGridAdapter is handed this type's provider, and that provider may be this factory.
 */
package com.ig.android.core.dealing.deal.mtf.turbos;

import com.ig.android.core.dealing.data.TurbosDirection;
import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurbosItemPresenter_Factory implements Factory<TurbosItemPresenter> {
  private final Provider<DealingNavigator> navigatorProvider;

  private final Provider<TurbosDirection> directionProvider;

  public TurbosItemPresenter_Factory(Provider<DealingNavigator> navigatorProvider,
      Provider<TurbosDirection> directionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public TurbosItemPresenter get() {
    // Each call makes a separate item presenter, which matters when several grid items each ask
    // for one.
    return newInstance(navigatorProvider.get(), directionProvider.get());
  }

  /**
   * This does the same as the public constructor and takes the navigator provider first, then the
   * direction provider.
   */
  public static TurbosItemPresenter_Factory create(Provider<DealingNavigator> navigatorProvider,
      Provider<TurbosDirection> directionProvider) {
    return new TurbosItemPresenter_Factory(navigatorProvider, directionProvider);
  }

  /**
   * This builds the presenter directly from a navigator and a direction that are already resolved.
   */
  public static TurbosItemPresenter newInstance(DealingNavigator navigator,
      TurbosDirection direction) {
    return new TurbosItemPresenter(navigator, direction);
  }
}
