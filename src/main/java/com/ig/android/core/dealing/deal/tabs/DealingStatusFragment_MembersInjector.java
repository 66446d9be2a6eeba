/*
 * Fills the processor field of a DealingStatusFragment after the fragment exists, taking a value
 * from its provider on each injectMembers call.
 */
package com.ig.android.core.dealing.deal.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealingStatusFragment_MembersInjector implements MembersInjector<DealingStatusFragment> {
  private final Provider<DealingStatesEventsProcessor> processorProvider;

  public DealingStatusFragment_MembersInjector(
      Provider<DealingStatesEventsProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public void injectMembers(DealingStatusFragment instance) {
    injectProcessor(instance, processorProvider.get());
  }

  public static void injectProcessor(DealingStatusFragment instance,
      DealingStatesEventsProcessor eventsProcessor) {
    // This is a direct field write, so it only compiles while the field stays non-private and in
    // this package.
    instance.processor = eventsProcessor;
  }
}
