/*
 * Provider for the local client details store; it has no dependencies, so get() just calls the
 * static method, which asks the module for a new in-memory provider and rejects null.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.myaccounts.client.ClientDetailsLocalProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientDetailsModule_ProvideClientDetailsLocalProviderFactory implements Factory<ClientDetailsLocalProvider> {
  private final ClientDetailsModule module;

  public ClientDetailsModule_ProvideClientDetailsLocalProviderFactory(ClientDetailsModule module) {
    this.module = module;
  }

  @Override
  public ClientDetailsLocalProvider get() {
    // Each call yields a distinct ClientDetailsInMemoryProvider, since the module constructs one
    // per call.
    return provideClientDetailsLocalProvider(module);
  }

  public static ClientDetailsLocalProvider provideClientDetailsLocalProvider(
      ClientDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideClientDetailsLocalProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
