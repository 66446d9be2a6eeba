/*
 * Builds TurbosGridAdapter instances for Dagger. It gives each adapter the TurbosItemPresenter
 * provider itself rather than a resolved presenter.
 */
package com.ig.android.core.dealing.deal.mtf.turbos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurbosGridAdapter_Factory implements Factory<TurbosGridAdapter> {
  private final Provider<TurbosItemPresenter> presenterProvider;

  public TurbosGridAdapter_Factory(Provider<TurbosItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TurbosGridAdapter get() {
    // The provider is passed through unresolved, so the adapter can get item presenters later,
    // possibly more than one.
    return newInstance(presenterProvider);
  }

  public static TurbosGridAdapter newInstance(Provider<TurbosItemPresenter> presenter) {
    return new TurbosGridAdapter(presenter);
  }
}
