/*
 * Fills the presenter and adapter fields of an ActivitiesHistoryActivity that already exists,
 * rather than constructing it.
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesHistoryActivity_MembersInjector implements MembersInjector<ActivitiesHistoryActivity> {
  private final Provider<ActivitiesHistoryPresenter> presenterProvider;

  private final Provider<ActivitiesAdapter> adapterProvider;

  public ActivitiesHistoryActivity_MembersInjector(
      Provider<ActivitiesHistoryPresenter> presenterProvider,
      Provider<ActivitiesAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Writes the field directly, so presenter must be non-private and in this package for this
   * assignment to compile.
   */
  public static void injectPresenter(ActivitiesHistoryActivity instance, ActivitiesHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ActivitiesHistoryActivity instance, ActivitiesAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override 
  public void injectMembers(ActivitiesHistoryActivity instance) {
    // The presenter is set before the adapter, and both are new values from their providers on
    // every injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }
}
