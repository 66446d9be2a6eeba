/*
 * Builds SliderController objects: get() pulls a SliderOpenedNotifier and a SlidingStateSubject
 * from their providers and passes them to newInstance, which only calls the constructor.
 */
package com.ig.android.core.dealing.deal.sliding;

import com.ig.android.core.base.SliderOpenedNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderController_Factory implements Factory<SliderController> {
  private final Provider<SliderOpenedNotifier> notifierProvider;

  private final Provider<SlidingStateSubject> subjectProvider;

  public SliderController_Factory(
      Provider<SliderOpenedNotifier> notifierProvider,
      Provider<SlidingStateSubject> subjectProvider) {
    this.notifierProvider = notifierProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public SliderController get() {
    // The providers are read on every call, notifier first, so whether two controllers share a
    // notifier or subject depends on what the providers return.
    return newInstance(notifierProvider.get(), subjectProvider.get());
  }

  public static SliderController newInstance(
      SliderOpenedNotifier notifier, SlidingStateSubject subject) {
    return new SliderController(notifier, subject);
  }
}
