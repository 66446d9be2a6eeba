package com.ig.android.core.dealing.positions.closed.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for ClosedPositionsFragment. It writes the presenter and adapter straight into
 * the fragment's fields.
 */
public final class ClosedPositionsFragment_MembersInjector implements MembersInjector<ClosedPositionsFragment> {
  public ClosedPositionsFragment_MembersInjector(Provider<ClosedPositionsPresenter> presenterProvider, Provider<ClosedPositionsAdapter> adapterProvider) {
  }

  /**
   * Overwrites any adapter already set on the fragment.
   */
  public static void injectAdapter(ClosedPositionsFragment instance, ClosedPositionsAdapter adapter) {
    instance.closedPositionsAdapter = adapter;
  }

  /**
   * Assigns directly to the field, so the presenter is not available before this call runs.
   */
  public static void injectPresenter(ClosedPositionsFragment instance,
      ClosedPositionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
