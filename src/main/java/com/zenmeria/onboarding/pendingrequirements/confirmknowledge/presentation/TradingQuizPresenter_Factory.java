/*
 * Builds TradingQuizPresenter objects from a StringResolver, a QuizStateProvider and a
 * PendingRequirementFulfillListener. create() or the constructor stores the three providers; get()
 * fetches one value from each and passes them to newInstance(), which calls the three-argument
 * constructor. Each get() returns a new presenter, and whether its quiz state is shared with the
 * form presenter is decided by the binding behind quizStateProvider.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener;
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradingQuizPresenter_Factory implements Factory<TradingQuizPresenter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<QuizStateProvider> quizStateProvider;

  private final Provider<PendingRequirementFulfillListener> listenerProvider;

  public TradingQuizPresenter_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<QuizStateProvider> quizStateProvider,
      Provider<PendingRequirementFulfillListener> listenerProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.quizStateProvider = quizStateProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TradingQuizPresenter get() {
    // The providers are queried left to right: resolver, quiz state, then listener.
    return newInstance(stringResolverProvider.get(), quizStateProvider.get(), listenerProvider.get());
  }

  public static TradingQuizPresenter_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<QuizStateProvider> quizStateProvider,
      Provider<PendingRequirementFulfillListener> listenerProvider) {
    // A new factory is returned on each call, bound to these three providers.
    return new TradingQuizPresenter_Factory(stringResolverProvider, quizStateProvider, listenerProvider);
  }

  public static TradingQuizPresenter newInstance(StringResolver stringResolver,
      QuizStateProvider quizStateProvider, PendingRequirementFulfillListener listener) {
    return new TradingQuizPresenter(stringResolver, quizStateProvider, listener);
  }
}
