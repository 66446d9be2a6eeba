/*
 * A Dagger factory for EditBookCostPresenter. get pulls a NetworkConnectionObserver from its
 * provider on every call and passes it to newInstance, which calls the constructor, so each get
 * returns a new presenter.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBookCostPresenter_Factory implements Factory<EditBookCostPresenter> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  public EditBookCostPresenter_Factory(Provider<NetworkConnectionObserver> observerProvider) {
    this.observerProvider = observerProvider;
  }

  @Override
  public EditBookCostPresenter get() {
    return newInstance(observerProvider.get());
  }

  public static EditBookCostPresenter newInstance(NetworkConnectionObserver observer) {
    return new EditBookCostPresenter(observer);
  }
}
