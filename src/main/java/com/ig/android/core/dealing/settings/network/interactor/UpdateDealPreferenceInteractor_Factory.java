/*
 * Supplies UpdateDealPreferenceInteractor to Dagger by asking the repository provider for a
 * DealPreferenceRepository and wrapping it in a new interactor. The constructor and create only
 * store the provider, while newInstance builds an interactor straight from a repository the caller
 * already holds.
 */
package com.ig.android.core.dealing.settings.network.interactor;

import com.ig.android.core.dealing.settings.network.gateway.DealPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDealPreferenceInteractor_Factory implements Factory<UpdateDealPreferenceInteractor> {
  private final Provider<DealPreferenceRepository> repositoryProvider;

  public UpdateDealPreferenceInteractor_Factory(Provider<DealPreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDealPreferenceInteractor get() {
    // Nothing is cached here, so every call returns a fresh interactor.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateDealPreferenceInteractor_Factory create(
      Provider<DealPreferenceRepository> repositoryProvider) {
    return new UpdateDealPreferenceInteractor_Factory(repositoryProvider);
  }

  public static UpdateDealPreferenceInteractor newInstance(DealPreferenceRepository repository) {
    return new UpdateDealPreferenceInteractor(repository);
  }
}
