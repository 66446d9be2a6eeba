/*
 * Creates KeyInformationDocumentsInteractor instances for Dagger from two dependencies: a
 * DealingAccountInfoProvider and a KeyInformationDocumentsRepository. Each get() resolves both
 * providers and forwards them to newInstance, which calls the interactor's constructor in the same
 * argument order.
 */
package com.ig.android.core.dealing.marketinfo.kid.network.interactor;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.marketinfo.kid.network.gateway.KeyInformationDocumentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyInformationDocumentsInteractor_Factory implements Factory<KeyInformationDocumentsInteractor> {
  /**
   * Despite the name, this field holds a Provider of the account info object, not the object
   * itself.
   */
  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  private final Provider<KeyInformationDocumentsRepository> repositoryProvider;

  public KeyInformationDocumentsInteractor_Factory(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<KeyInformationDocumentsRepository> repositoryProvider) {
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KeyInformationDocumentsInteractor get() {
    // Both providers are resolved on every call, so whether the interactor shares account info or
    // a repository with other objects depends on how those providers are bound.
    return newInstance(dealingAccountInfoProvider.get(), repositoryProvider.get());
  }

  public static KeyInformationDocumentsInteractor_Factory create(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<KeyInformationDocumentsRepository> repositoryProvider) {
    return new KeyInformationDocumentsInteractor_Factory(dealingAccountInfoProvider, repositoryProvider);
  }

  public static KeyInformationDocumentsInteractor newInstance(
      DealingAccountInfoProvider dealingAccountInfoProvider,
      KeyInformationDocumentsRepository repository) {
    return new KeyInformationDocumentsInteractor(dealingAccountInfoProvider, repository);
  }
}
