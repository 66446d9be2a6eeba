/*
 * Fills the presenter field of a PositionDetailsFragment after the fragment exists; injectMembers
 * fetches one presenter from the provider and routes it through the static injectPresenter.
 */
package com.ig.android.core.dealing.deal.positiondetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a PositionDetailsFragment.
 */
public final class PositionDetailsFragment_MembersInjector implements MembersInjector<PositionDetailsFragment> {
  private final Provider<PositionDetailsPresenter> presenterProvider;

  public PositionDetailsFragment_MembersInjector(Provider<PositionDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PositionDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PositionDetailsFragment instance,
      PositionDetailsPresenter presenter) {
    // Package-level field write; calling injection twice replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
