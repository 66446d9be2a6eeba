/*
 * Injects a DynamicKycRequirementsPresenter into the presenter field of an existing
 * DynamicKycRequirementsFragment, taking a value from the provider on each injectMembers call.
 */
package com.zenmeria.onboarding.dynamickyc.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicKycRequirementsFragment_MembersInjector
    implements MembersInjector<DynamicKycRequirementsFragment> {
  private final Provider<DynamicKycRequirementsPresenter> presenterProvider;

  public DynamicKycRequirementsFragment_MembersInjector(
      Provider<DynamicKycRequirementsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DynamicKycRequirementsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicKycRequirementsFragment instance,
      DynamicKycRequirementsPresenter presenter) {
    // Overwrites any presenter already set, so injecting the same fragment twice replaces the
    // earlier presenter.
    instance.presenter = presenter;
  }
}
