/*
 * Builds an ActivitiesAdapter around an ActivitiesHistoryPresenter taken from the provider on each
 * get() call.
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesAdapter_Factory implements Factory<ActivitiesAdapter> {
  private final Provider<ActivitiesHistoryPresenter> presenterProvider;

  public ActivitiesAdapter_Factory(Provider<ActivitiesHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call constructs a new adapter; whether adapters share a presenter depends on the provider
   * passed in.
   */
  public static ActivitiesAdapter newActivitiesAdapter(ActivitiesHistoryPresenter presenter) {
    return new ActivitiesAdapter(presenter);
  }

  @Override
  public ActivitiesAdapter get() {
    return newActivitiesAdapter(presenterProvider.get());
  }
}
