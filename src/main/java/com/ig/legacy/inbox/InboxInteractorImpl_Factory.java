/*
 * Dagger factory for InboxInteractorImpl. It holds three providers and, on each get(), takes a
 * value from each one and passes them to the constructor. Whether those values are shared or new
 * each time depends on the providers' bindings, not on this class. create wraps the providers into
 * a factory, and newInstance builds directly from ready values.
 */
package com.ig.legacy.inbox;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.inbox.model.InboxInMemoryStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxInteractorImpl_Factory implements Factory<InboxInteractorImpl> {
  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<InboxInMemoryStore> inMemoryStoreProvider;

  private final Provider<InboxApi> apiProvider;

  public InboxInteractorImpl_Factory(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<InboxInMemoryStore> inMemoryStoreProvider,
      Provider<InboxApi> apiProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.inMemoryStoreProvider = inMemoryStoreProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public InboxInteractorImpl get() {
    // Providers are read in constructor order, account info, in-memory store, then API, on every
    // call, so nothing is cached here.
    return newInstance(
        accountInfoProvider.get(), inMemoryStoreProvider.get(), apiProvider.get());
  }

  public static InboxInteractorImpl_Factory create(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<InboxInMemoryStore> inMemoryStoreProvider,
      Provider<InboxApi> apiProvider) {
    return new InboxInteractorImpl_Factory(
        accountInfoProvider, inMemoryStoreProvider, apiProvider);
  }

  public static InboxInteractorImpl newInstance(LegacyAccountInfoProvider accountInfoProvider,
      InboxInMemoryStore inMemoryStore, InboxApi api) {
    return new InboxInteractorImpl(accountInfoProvider, inMemoryStore, api);
  }
}
