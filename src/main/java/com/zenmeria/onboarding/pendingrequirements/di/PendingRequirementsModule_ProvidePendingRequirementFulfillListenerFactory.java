/*
 * Supplies a PendingRequirementFulfillListener by passing the continuation storage from its
 * provider to the module's providePendingRequirementFulfillListener method. get() resolves the
 * storage first and then delegates to the static helper, which rejects a null result. The static
 * create and the static helper let callers build the factory, or the listener, without a factory
 * instance of their own.
 */
package com.zenmeria.onboarding.pendingrequirements.di;

import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener;
import com.zenmeria.onboarding.pendingrequirements.PendingRequirementsContinuationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingRequirementsModule_ProvidePendingRequirementFulfillListenerFactory implements Factory<PendingRequirementFulfillListener> {
  private final PendingRequirementsModule module;

  /**
   * Read inside every get() call, not in the constructor, so the storage is resolved only when a
   * listener is requested.
   */
  private final Provider<PendingRequirementsContinuationStorage> storageProvider;

  public PendingRequirementsModule_ProvidePendingRequirementFulfillListenerFactory(
      PendingRequirementsModule module,
      Provider<PendingRequirementsContinuationStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public PendingRequirementFulfillListener get() {
    return providePendingRequirementFulfillListener(module, storageProvider.get());
  }

  public static PendingRequirementsModule_ProvidePendingRequirementFulfillListenerFactory create(
      PendingRequirementsModule module,
      Provider<PendingRequirementsContinuationStorage> storageProvider) {
    return new PendingRequirementsModule_ProvidePendingRequirementFulfillListenerFactory(module, storageProvider);
  }

  /**
   * Static, so a caller that already holds a module and a storage can get the listener without
   * building a factory; get() routes through it, so both paths share the null check.
   */
  public static PendingRequirementFulfillListener providePendingRequirementFulfillListener(
      PendingRequirementsModule instance, PendingRequirementsContinuationStorage storage) {
    // A null from providePendingRequirementFulfillListener fails here with a NullPointerException, not later where
    // the listener is used.
    return Preconditions.checkNotNull(instance.providePendingRequirementFulfillListener(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
