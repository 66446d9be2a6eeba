/*
 * Builds TradingQuizFormPresenter objects from a DeviceFormDataSender<AppDeviceData>, a
 * QuizStateProvider and a PendingRequirementFulfillListener. create() wraps the three providers in
 * a new factory. get() fetches one value from each, in that order, and passes them to
 * newInstance(), which calls the three-argument constructor, so each get() builds a new presenter.
 * Whether the presenter shares its QuizStateProvider with TradingQuizPresenter depends only on how
 * the graph binds quizStateProvider; this factory just calls get() on it.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener;
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizStateProvider;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.DeviceFormDataSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradingQuizFormPresenter_Factory implements Factory<TradingQuizFormPresenter> {
  private final Provider<DeviceFormDataSender<AppDeviceData>> senderProvider;

  private final Provider<QuizStateProvider> quizStateProvider;

  private final Provider<PendingRequirementFulfillListener> listenerProvider;

  public TradingQuizFormPresenter_Factory(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider,
      Provider<QuizStateProvider> quizStateProvider,
      Provider<PendingRequirementFulfillListener> listenerProvider) {
    this.senderProvider = senderProvider;
    this.quizStateProvider = quizStateProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TradingQuizFormPresenter get() {
    // Evaluated left to right: sender, quiz state, then fulfil listener.
    return newInstance(senderProvider.get(), quizStateProvider.get(), listenerProvider.get());
  }

  public static TradingQuizFormPresenter_Factory create(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider,
      Provider<QuizStateProvider> quizStateProvider,
      Provider<PendingRequirementFulfillListener> listenerProvider) {
    return new TradingQuizFormPresenter_Factory(senderProvider, quizStateProvider, listenerProvider);
  }

  public static TradingQuizFormPresenter newInstance(
      DeviceFormDataSender<AppDeviceData> sender, QuizStateProvider quizStateProvider,
      PendingRequirementFulfillListener listener) {
    // The parameter order must match the presenter constructor.
    return new TradingQuizFormPresenter(sender, quizStateProvider, listener);
  }
}
