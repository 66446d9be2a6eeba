/*
 * Dagger factory for ShowcasePresenter, built from a WhatsNewShowcaseEnabledProvider and a
 * ShowcaseStorage; get() resolves both providers on each call and forwards them to newInstance.
 */
package com.ig.android.core.app.whatsnew.showcase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowcasePresenter_Factory implements Factory<ShowcasePresenter> {
  private final Provider<WhatsNewShowcaseEnabledProvider> providerProvider;

  private final Provider<ShowcaseStorage> storageProvider;

  public ShowcasePresenter_Factory(Provider<WhatsNewShowcaseEnabledProvider> providerProvider,
      Provider<ShowcaseStorage> storageProvider) {
    this.providerProvider = providerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ShowcasePresenter get() {
    return newInstance(providerProvider.get(), storageProvider.get());
  }

  /**
   * Builds the presenter from collaborators that are already resolved, either for get() or for
   * callers outside Dagger.
   */
  public static ShowcasePresenter newInstance(WhatsNewShowcaseEnabledProvider provider,
      ShowcaseStorage storage) {
    return new ShowcasePresenter(provider, storage);
  }
}
