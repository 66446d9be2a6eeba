/*
 * Sets the presenter and adapter fields of an existing TradeHistoryActivity from their providers.
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeHistoryActivity_MembersInjector implements MembersInjector<TradeHistoryActivity> {
  private final Provider<TradeHistoryPresenter> presenterProvider;

  private final Provider<TradeHistoryAdapter> adapterProvider;

  public TradeHistoryActivity_MembersInjector(Provider<TradeHistoryPresenter> presenterProvider,
      Provider<TradeHistoryAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectPresenter(TradeHistoryActivity instance, TradeHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static so that callers holding a resolved TradeHistoryAdapter can set the field without
   * building this injector.
   */
  public static void injectAdapter(TradeHistoryActivity instance, TradeHistoryAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override 
  public void injectMembers(TradeHistoryActivity instance) {
    // Each injection draws new values from the providers, presenter first and adapter second;
    // calling it twice overwrites both fields.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }
}
