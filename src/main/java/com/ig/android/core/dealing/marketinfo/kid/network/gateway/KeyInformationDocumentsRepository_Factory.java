/*
 * Creates KeyInformationDocumentsRepository instances for Dagger, wiring each one to a
 * KeyInformationDocumentsApi taken from apiProvider at the moment get() runs.
 */
package com.ig.android.core.dealing.marketinfo.kid.network.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyInformationDocumentsRepository_Factory implements Factory<KeyInformationDocumentsRepository> {
  private final Provider<KeyInformationDocumentsApi> apiProvider;

  public KeyInformationDocumentsRepository_Factory(Provider<KeyInformationDocumentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public KeyInformationDocumentsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static KeyInformationDocumentsRepository_Factory create(
      Provider<KeyInformationDocumentsApi> apiProvider) {
    return new KeyInformationDocumentsRepository_Factory(apiProvider);
  }

  /**
   * Static entry point that constructs the repository from an API without going through a
   * Provider; the argument is passed on unchecked.
   */
  public static KeyInformationDocumentsRepository newInstance(KeyInformationDocumentsApi api) {
    return new KeyInformationDocumentsRepository(api);
  }
}
