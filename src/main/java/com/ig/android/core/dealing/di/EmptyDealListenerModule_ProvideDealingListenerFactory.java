/*
 * Supplies the DealInProgressSubject that EmptyDealListenerModule builds, with no other inputs.
 * Both get() and the static method end in the module call and reject a null result.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.DealInProgressSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyDealListenerModule_ProvideDealingListenerFactory implements Factory<DealInProgressSubject> {
  private final EmptyDealListenerModule module;

  public EmptyDealListenerModule_ProvideDealingListenerFactory(EmptyDealListenerModule module) {
    this.module = module;
  }

  @Override
  public DealInProgressSubject get() {
    return provideDealingListener(module);
  }

  public static DealInProgressSubject provideDealingListener(EmptyDealListenerModule module) {
    DealInProgressSubject provided = module.provideDealingListener();
    // Null from the module fails fast here with a NullPointerException, so callers never receive a
    // null subject.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static EmptyDealListenerModule_ProvideDealingListenerFactory create(EmptyDealListenerModule module) {
    return new EmptyDealListenerModule_ProvideDealingListenerFactory(module);
  }
}
