/*
 * Sets the presenter field of a GenericPendingRequirementActivity that already exists, taking the
 * value from its provider when injectMembers is called.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericPendingRequirementActivity_MembersInjector implements MembersInjector<GenericPendingRequirementActivity> {
  private final Provider<GenericPendingRequirementPresenter> presenterProvider;

  public GenericPendingRequirementActivity_MembersInjector(
      Provider<GenericPendingRequirementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GenericPendingRequirementActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GenericPendingRequirementActivity instance,
      GenericPendingRequirementPresenter presenter) {
    // Writes the field directly, so presenter cannot be private; the field is not set by this
    // injector until injection runs.
    instance.presenter = presenter;
  }
}
