/*
 * Creates ClosedPositionsAdapter from a ClosedPositionItemPresenter taken from a provider, so the
 * adapter receives its presenter through its constructor.
 */
package com.ig.android.core.dealing.positions.closed.presentation;

import com.ig.android.core.dealing.positions.closed.ClosedPositionItemPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedPositionsAdapter_Factory implements Factory<ClosedPositionsAdapter> {
  private final Provider<ClosedPositionItemPresenter> itemPresenterProvider;

  public ClosedPositionsAdapter_Factory(
      Provider<ClosedPositionItemPresenter> itemPresenterProvider) {
    this.itemPresenterProvider = itemPresenterProvider;
  }

  @Override
  public ClosedPositionsAdapter get() {
    // A presenter is resolved on each call, so two adapters share one presenter only if that
    // binding is scoped.
    return newInstance(itemPresenterProvider.get());
  }

  public static ClosedPositionsAdapter newInstance(
      ClosedPositionItemPresenter itemPresenter) {
    return new ClosedPositionsAdapter(itemPresenter);
  }
}
