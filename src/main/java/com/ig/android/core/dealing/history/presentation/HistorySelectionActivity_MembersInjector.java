/*
 * Injects a HistorySelectionPresenter into the presenter field of an existing
 * HistorySelectionActivity.
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistorySelectionActivity_MembersInjector implements MembersInjector<HistorySelectionActivity> {
  private final Provider<HistorySelectionPresenter> presenterProvider;

  public HistorySelectionActivity_MembersInjector(
      Provider<HistorySelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(HistorySelectionActivity instance, HistorySelectionPresenter presenter) {
    // Direct field write, so the field cannot be private; a later call replaces whatever presenter
    // was there before.
    instance.presenter = presenter;
  }

  @Override 
  public void injectMembers(HistorySelectionActivity instance) {
    // Resolves a presenter from the provider on every call.
    injectPresenter(instance, presenterProvider.get());
  }
}
