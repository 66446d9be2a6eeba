/*
 * Injects the presenter and adapter fields of an existing TransactionsHistoryActivity instead of
 * constructing it.
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsHistoryActivity_MembersInjector implements MembersInjector<TransactionsHistoryActivity> {
  private final Provider<TransactionsHistoryPresenter> presenterProvider;

  private final Provider<TransactionsAdapter> adapterProvider;

  public TransactionsHistoryActivity_MembersInjector(
      Provider<TransactionsHistoryPresenter> presenterProvider,
      Provider<TransactionsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Assigns the field directly, so the field must not be private. The static form lets callers
   * inject a known presenter without the providers.
   */
  public static void injectPresenter(TransactionsHistoryActivity instance, TransactionsHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(TransactionsHistoryActivity instance, TransactionsAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override 
  public void injectMembers(TransactionsHistoryActivity instance) {
    // Presenter first, then adapter, each a new value from its provider on every call.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }
}
