/*
 * Produces DynamicKycPresenter objects from a single DynamicKycInteractor provider, building a
 * fresh presenter on every get call.
 */
package com.zenmeria.onboarding.dynamickyc.presentation;

import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicKycPresenter_Factory implements Factory<DynamicKycPresenter> {
  private final Provider<DynamicKycInteractor> interactorProvider;

  public DynamicKycPresenter_Factory(Provider<DynamicKycInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DynamicKycPresenter get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor, for when a factory is wanted from a provider
   * alone; newInstance instead skips providers entirely.
   */
  public static DynamicKycPresenter_Factory create(
      Provider<DynamicKycInteractor> interactorProvider) {
    return new DynamicKycPresenter_Factory(interactorProvider);
  }

  public static DynamicKycPresenter newInstance(DynamicKycInteractor interactor) {
    return new DynamicKycPresenter(interactor);
  }
}
