/*
 * Fills the presenter field of an existing EstimateLayout for Dagger. injectMembers obtains an
 * EstimatePresenter from the provider and assigns it through injectPresenter.
 */
package com.ig.android.core.dealing.deal.estimate.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimateLayout_MembersInjector implements MembersInjector<EstimateLayout> {
  private final Provider<EstimatePresenter> presenterProvider;

  public EstimateLayout_MembersInjector(Provider<EstimatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EstimateLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EstimateLayout instance, EstimatePresenter presenter) {
    // This is a direct field write, so the field must not be private, and it stays unset until
    // injection runs.
    instance.presenter = presenter;
  }
}
