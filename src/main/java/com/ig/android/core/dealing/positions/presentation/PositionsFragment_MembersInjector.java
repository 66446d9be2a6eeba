package com.ig.android.core.dealing.positions.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for PositionsFragment. The constructor keeps neither provider, so only the
 * static inject methods do any work.
 */
public final class PositionsFragment_MembersInjector implements MembersInjector<PositionsFragment> {
  public PositionsFragment_MembersInjector(Provider<PositionsPresenter> provider,
      Provider<PositionsAdapter> provider2) {
  }

  public static void injectPresenter(PositionsFragment instance, PositionsPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and in this package.
    instance.presenter = presenter;
  }

  public static void injectAdapter(PositionsFragment instance, PositionsAdapter adapter) {
    instance.positionsAdapter = adapter;
  }
}
