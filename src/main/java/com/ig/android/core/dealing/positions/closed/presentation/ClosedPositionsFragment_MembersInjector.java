/*
 * Fills the presenter and adapter fields of an already existing ClosedPositionsFragment.
 * injectMembers resolves both providers and writes the presenter first, then the adapter. The
 * static setters assign the fields directly, so those fields must be non-private and visible
 * within this package.
 */
package com.ig.android.core.dealing.positions.closed.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosedPositionsFragment_MembersInjector implements MembersInjector<ClosedPositionsFragment> {
  private final Provider<ClosedPositionsPresenter> presenterProvider;

  private final Provider<ClosedPositionsAdapter> closedPositionsAdapterProvider;

  public ClosedPositionsFragment_MembersInjector(Provider<ClosedPositionsPresenter> presenterProvider, Provider<ClosedPositionsAdapter> closedPositionsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.closedPositionsAdapterProvider = closedPositionsAdapterProvider;
  }

  @Override
  public void injectMembers(ClosedPositionsFragment instance) {
    // Until injectMembers runs, both fields hold only what the fragment itself set, so the
    // fragment must be injected before it reads them.
    injectPresenter(instance, presenterProvider.get());
    injectClosedPositionsAdapter(instance, closedPositionsAdapterProvider.get());
  }

  public static void injectClosedPositionsAdapter(ClosedPositionsFragment instance,
      ClosedPositionsAdapter closedPositionsAdapter) {
    instance.closedPositionsAdapter = closedPositionsAdapter;
  }

  public static void injectPresenter(ClosedPositionsFragment instance,
      ClosedPositionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
