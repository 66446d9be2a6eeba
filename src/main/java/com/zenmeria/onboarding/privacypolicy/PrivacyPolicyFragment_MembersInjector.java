/*
 * Assigns PrivacyPolicyFragment's presenter and BuildConfigWrapper fields, which this package must
 * be able to reach directly. injectMembers changes nothing, so a fragment gets these dependencies
 * from this class only when a caller passes them to injectPresenter and injectBuildConfigWrapper.
 */
package com.zenmeria.onboarding.privacypolicy;

import com.ig.android.core.base.BuildConfigWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyFragment_MembersInjector implements MembersInjector<PrivacyPolicyFragment> {
  public PrivacyPolicyFragment_MembersInjector(Provider<PrivacyPolicyPresenter> presenterProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider) {}

  public static void injectPresenter(PrivacyPolicyFragment instance,
      PrivacyPolicyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBuildConfigWrapper(PrivacyPolicyFragment instance,
      BuildConfigWrapper buildConfigWrapper) {
    instance.buildConfigWrapper = buildConfigWrapper;
  }

  @Override
  public void injectMembers(PrivacyPolicyFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
