/*
 * Supplies the DealInProgressSubject returned by DealingListenerModule.provideDealingListener with
 * no injected dependencies, so the module alone decides which subject is handed out.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.DealInProgressSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealingListenerModule_ProvideDealingListenerFactory implements Factory<DealInProgressSubject> {
  private final DealingListenerModule module;

  public DealingListenerModule_ProvideDealingListenerFactory(DealingListenerModule module) {
    this.module = module;
  }

  @Override
  public DealInProgressSubject get() {
    // Not memoised here: each call goes back to the module, so sharing one subject across
    // consumers depends on the module or on an enclosing scope.
    return provideDealingListener(module);
  }

  public static DealingListenerModule_ProvideDealingListenerFactory create(
      DealingListenerModule module) {
    return new DealingListenerModule_ProvideDealingListenerFactory(module);
  }

  public static DealInProgressSubject provideDealingListener(DealingListenerModule instance) {
    return Preconditions.checkNotNull(instance.provideDealingListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
