/*
 * Fills the presenter field of a FeatureFlagsActivity. injectMembers takes one
 * FeatureFlagsPresenter from the provider and passes it to injectPresenter, which assigns the
 * field directly, so the field must not be private.
 */
package com.ig.android.core.app.featureflags.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureFlagsActivity_MembersInjector implements MembersInjector<FeatureFlagsActivity> {
  private final Provider<FeatureFlagsPresenter> presenterProvider;

  public FeatureFlagsActivity_MembersInjector(Provider<FeatureFlagsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeatureFlagsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeatureFlagsActivity instance, FeatureFlagsPresenter presenter) {
    instance.presenter = presenter;
  }
}
