/*
 * Sets the presenter field on a SupportAndCommunityActivity that already exists, taking the
 * presenter from an injected provider. injectMembers fetches one presenter per call and hands it
 * to injectPresenter.
 */
package com.zenmeria.onboarding.communityandsupport.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportAndCommunityActivity_MembersInjector
    implements MembersInjector<SupportAndCommunityActivity> {
  private final Provider<SupportAndCommunityPresenter> presenterProvider;

  public SupportAndCommunityActivity_MembersInjector(Provider<SupportAndCommunityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SupportAndCommunityActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SupportAndCommunityActivity instance, SupportAndCommunityPresenter presenter) {
    // This assigns the field directly, so the field must stay visible to this package and cannot
    // be made private.
    instance.presenter = presenter;
  }
}
