/*
 * Adapts ConfirmKnowledgeModule.provideTradingQuizEventListener() into a Factory for
 * TradingQuizEventListener. get() fetches one TradingQuizFormPresenter and passes it with the
 * stored module to the static helper, which calls the module method and rejects a null result.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di;

import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizEventListener;
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmKnowledgeModule_ProvideTradingQuizEventListenerFactory implements Factory<TradingQuizEventListener> {
  private final ConfirmKnowledgeModule module;

  private final Provider<TradingQuizFormPresenter> presenterProvider;

  public ConfirmKnowledgeModule_ProvideTradingQuizEventListenerFactory(
      ConfirmKnowledgeModule module,
      Provider<TradingQuizFormPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TradingQuizEventListener get() {
    // The presenter is fetched on each call, so a new presenter is used if the binding is
    // unscoped.
    return provideTradingQuizEventListener(module, presenterProvider.get());
  }

  public static TradingQuizEventListener provideTradingQuizEventListener(
      ConfirmKnowledgeModule instance, TradingQuizFormPresenter presenter) {
    // A null from the module throws NullPointerException with this message instead of returning
    // null.
    return Preconditions.checkNotNull(instance.provideTradingQuizEventListener(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
