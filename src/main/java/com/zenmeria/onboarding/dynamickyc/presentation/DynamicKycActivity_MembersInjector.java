/*
 * Fills the presenter field of a DynamicKycActivity that already exists, rather than constructing
 * it. injectMembers fetches a presenter from the provider and passes it to injectPresenter, which
 * only writes the field.
 */
package com.zenmeria.onboarding.dynamickyc.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicKycActivity_MembersInjector implements MembersInjector<DynamicKycActivity> {
  private final Provider<DynamicKycPresenter> presenterProvider;

  public DynamicKycActivity_MembersInjector(Provider<DynamicKycPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DynamicKycActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicKycActivity instance, DynamicKycPresenter presenter) {
    instance.presenter = presenter;
  }
}
