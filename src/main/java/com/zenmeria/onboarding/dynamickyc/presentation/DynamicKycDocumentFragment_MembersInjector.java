/*
 * Sets the presenter field on an existing DynamicKycDocumentFragment, using a
 * DynamicKycDocumentPresenter taken from the stored provider.
 */
package com.zenmeria.onboarding.dynamickyc.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicKycDocumentFragment_MembersInjector
    implements MembersInjector<DynamicKycDocumentFragment> {
  private final Provider<DynamicKycDocumentPresenter> presenterProvider;

  public DynamicKycDocumentFragment_MembersInjector(
      Provider<DynamicKycDocumentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DynamicKycDocumentFragment instance) {
    // Each call pulls from the provider, so whether two fragments share a presenter depends on how
    // that provider is bound, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicKycDocumentFragment instance,
      DynamicKycDocumentPresenter presenter) {
    instance.presenter = presenter;
  }
}
