/*
 * Creates MtfKeyInformationDocumentsInteractor instances for Dagger by combining a
 * KeyInformationDocumentsInteractor with MtfMarketDealerStreams. get() resolves both providers,
 * and newInstance passes the results to the constructor, interactor first and streams second.
 */
package com.ig.android.core.dealing.marketinfo.kid.network.interactor;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfKeyInformationDocumentsInteractor_Factory implements Factory<MtfKeyInformationDocumentsInteractor> {
  /**
   * Source of the KeyInformationDocumentsInteractor passed as the first constructor argument; it
   * is queried again on every get(), not once at construction.
   */
  private final Provider<KeyInformationDocumentsInteractor> interactorProvider;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfKeyInformationDocumentsInteractor_Factory(
      Provider<KeyInformationDocumentsInteractor> interactorProvider,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.interactorProvider = interactorProvider;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public MtfKeyInformationDocumentsInteractor get() {
    return newInstance(interactorProvider.get(), streamsProvider.get());
  }

  public static MtfKeyInformationDocumentsInteractor_Factory create(
      Provider<KeyInformationDocumentsInteractor> interactorProvider,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    return new MtfKeyInformationDocumentsInteractor_Factory(interactorProvider, streamsProvider);
  }

  /**
   * Usable without Dagger to build the interactor from instances that are already available.
   */
  public static MtfKeyInformationDocumentsInteractor newInstance(
      KeyInformationDocumentsInteractor interactor, MtfMarketDealerStreams streams) {
    return new MtfKeyInformationDocumentsInteractor(interactor, streams);
  }
}
