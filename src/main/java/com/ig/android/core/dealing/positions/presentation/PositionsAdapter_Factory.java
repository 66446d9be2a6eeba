/*
 * Creates PositionsAdapter instances from a PositionItemViewHolderProvider, which is resolved from
 * its Provider on each get() call and passed to newInstance.
 */
package com.ig.android.core.dealing.positions.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionsAdapter_Factory implements Factory<PositionsAdapter> {
  private final Provider<PositionItemViewHolderProvider> viewHolderProviderProvider;

  /**
   * No static create method exists here, so this constructor is the only way to obtain the
   * factory.
   */
  public PositionsAdapter_Factory(Provider<PositionItemViewHolderProvider> viewHolderProviderProvider) {
    this.viewHolderProviderProvider = viewHolderProviderProvider;
  }

  @Override
  public PositionsAdapter get() {
    return newInstance(viewHolderProviderProvider.get());
  }

  public static PositionsAdapter newInstance(PositionItemViewHolderProvider itemViewHolderProvider) {
    return new PositionsAdapter(itemViewHolderProvider);
  }
}
