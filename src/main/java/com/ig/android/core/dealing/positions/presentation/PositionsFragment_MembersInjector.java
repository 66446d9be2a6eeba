/*
 * Fills the presenter and positionsAdapter fields of an already constructed PositionsFragment,
 * taking each value from its Provider. injectMembers sets the presenter before the adapter. The
 * static inject methods each assign one field, so they can be used on their own.
 */
package com.ig.android.core.dealing.positions.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for PositionsFragment.
 */
public final class PositionsFragment_MembersInjector implements MembersInjector<PositionsFragment> {
  private final Provider<PositionsPresenter> presenterProvider;

  private final Provider<PositionsAdapter> positionsAdapterProvider;

  public PositionsFragment_MembersInjector(Provider<PositionsPresenter> presenterProvider,
      Provider<PositionsAdapter> positionsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.positionsAdapterProvider = positionsAdapterProvider;
  }

  @Override
  public void injectMembers(PositionsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPositionsAdapter(instance, positionsAdapterProvider.get());
  }

  public static void injectPresenter(PositionsFragment instance, PositionsPresenter presenter) {
    // Writes the field directly rather than through a setter, so the field must stay visible to
    // this package.
    instance.presenter = presenter;
  }

  public static void injectPositionsAdapter(PositionsFragment instance,
      PositionsAdapter positionsAdapter) {
    instance.positionsAdapter = positionsAdapter;
  }
}
