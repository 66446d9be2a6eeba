/*
 * Supplies UpgradeToProfessionalBarPresenter objects to Dagger from three providers: a
 * ProfessionalStatusInteractor, a NetworkConnectionObserver and an
 * UpgradeToProfessionalBarLabelProvider. get() reads them in that order and passes them to
 * newInstance, which calls the constructor. There is no static create method, so the factory is
 * built with its public constructor.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusInteractor;
import com.zenmeria.onboarding.professionalstatus.model.UpgradeToProfessionalBarLabelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeToProfessionalBarPresenter_Factory implements Factory<UpgradeToProfessionalBarPresenter> {
  private final Provider<ProfessionalStatusInteractor> interactorProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  /**
   * The label provider can be built by UpgradeToProfessionalBarLabelProvider_Factory from a
   * StringResolver and a ProfessionalStatusUpgradeTextResProvider.
   */
  private final Provider<UpgradeToProfessionalBarLabelProvider> labelProviderProvider;

  public UpgradeToProfessionalBarPresenter_Factory(
      Provider<ProfessionalStatusInteractor> interactorProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<UpgradeToProfessionalBarLabelProvider> labelProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.labelProviderProvider = labelProviderProvider;
  }

  @Override
  public UpgradeToProfessionalBarPresenter get() {
    // An exception from one provider stops the later ones from being read.
    return newInstance(interactorProvider.get(), networkConnectionObserverProvider.get(), labelProviderProvider.get());
  }

  public static UpgradeToProfessionalBarPresenter newInstance(
      ProfessionalStatusInteractor interactor,
      NetworkConnectionObserver networkConnectionObserver,
      UpgradeToProfessionalBarLabelProvider labelProvider) {
    return new UpgradeToProfessionalBarPresenter(interactor, networkConnectionObserver, labelProvider);
  }
}
