/*
 * Builds a PartnerAppsInteractor for Dagger by taking a PartnerAppsProvider from the injected
 * provider and passing it to the interactor's constructor.
 */
package com.zenmeria.onboarding.communityandsupport.partnersapps;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerAppsInteractor_Factory implements Factory<PartnerAppsInteractor> {
  private final Provider<PartnerAppsProvider> partnerAppsProvider;

  public PartnerAppsInteractor_Factory(Provider<PartnerAppsProvider> partnerAppsProvider) {
    this.partnerAppsProvider = partnerAppsProvider;
  }

  public static PartnerAppsInteractor newInstance(PartnerAppsProvider partnerAppsProvider) {
    return new PartnerAppsInteractor(partnerAppsProvider);
  }

  @Override
  public PartnerAppsInteractor get() {
    // The provider is asked again on every call, and newInstance always uses new, so each get()
    // returns a new interactor.
    return newInstance(partnerAppsProvider.get());
  }
}
