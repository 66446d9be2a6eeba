/*
 * Builds DealingScreenState objects for dependency injection by taking a SlidingStateSubject from
 * a provider and passing it to the constructor. create wraps a provider in a factory, and
 * newInstance lets callers build the state directly from a subject they already hold.
 */
package com.ig.android.core.dealing.deal.tabs;

import com.ig.android.core.dealing.deal.sliding.SlidingStateSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingScreenState_Factory implements Factory<DealingScreenState> {
  private final Provider<SlidingStateSubject> subjectProvider;

  public DealingScreenState_Factory(Provider<SlidingStateSubject> subjectProvider) {
    this.subjectProvider = subjectProvider;
  }

  @Override
  public DealingScreenState get() {
    return newInstance(subjectProvider.get());
  }

  public static DealingScreenState_Factory create(
      Provider<SlidingStateSubject> subjectProvider) {
    return new DealingScreenState_Factory(subjectProvider);
  }

  public static DealingScreenState newInstance(SlidingStateSubject subject) {
    return new DealingScreenState(subject);
  }
}
