/*
 * Builds SharedSizePresenter objects for Dagger around the SharedSizeValue that the stored
 * provider returns when get() runs.
 */
package com.ig.android.core.dealing.deal.fxticket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedSizePresenter_Factory implements Factory<SharedSizePresenter> {
  private final Provider<SharedSizeValue> valueProvider;

  public SharedSizePresenter_Factory(Provider<SharedSizeValue> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public SharedSizePresenter get() {
    // Whether presenters share one value depends on what the provider returns, not on this
    // factory.
    return newInstance(valueProvider.get());
  }

  public static SharedSizePresenter newInstance(SharedSizeValue value) {
    return new SharedSizePresenter(value);
  }
}
