/*
 * Builds PrivacyPolicyInteractor objects for Dagger from four collaborators: the privacy policy
 * API, a network connection observer, the file provider and the file downloader. The factory
 * stores only their Providers, set by the constructor or by create. Each get call reads all four
 * before handing them to newInstance. Whether a collaborator is reused across interactors
 * therefore depends on its Provider binding, not on this class.
 */
package com.zenmeria.onboarding.privacypolicy;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyInteractor_Factory implements Factory<PrivacyPolicyInteractor> {
  private final Provider<PrivacyPolicyApi> apiProvider;

  private final Provider<NetworkConnectionObserver> connectionObserverProvider;

  private final Provider<PrivacyPolicyFileProvider> fileProviderProvider;

  private final Provider<FileDownloader> downloaderProvider;

  public PrivacyPolicyInteractor_Factory(Provider<PrivacyPolicyApi> apiProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider,
      Provider<PrivacyPolicyFileProvider> fileProviderProvider,
      Provider<FileDownloader> downloaderProvider) {
    this.apiProvider = apiProvider;
    this.connectionObserverProvider = connectionObserverProvider;
    this.fileProviderProvider = fileProviderProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public PrivacyPolicyInteractor get() {
    // Argument order follows the interactor constructor: api, connection observer, file provider,
    // downloader. Because all four types differ, a mismatch fails to compile.
    return newInstance(apiProvider.get(), connectionObserverProvider.get(), fileProviderProvider.get(), downloaderProvider.get());
  }

  public static PrivacyPolicyInteractor_Factory create(Provider<PrivacyPolicyApi> apiProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider,
      Provider<PrivacyPolicyFileProvider> fileProviderProvider,
      Provider<FileDownloader> downloaderProvider) {
    return new PrivacyPolicyInteractor_Factory(apiProvider, connectionObserverProvider, fileProviderProvider, downloaderProvider);
  }

  public static PrivacyPolicyInteractor newInstance(PrivacyPolicyApi api,
      NetworkConnectionObserver connectionObserver, PrivacyPolicyFileProvider fileProvider,
      FileDownloader downloader) {
    return new PrivacyPolicyInteractor(api, connectionObserver, fileProvider, downloader);
  }
}
