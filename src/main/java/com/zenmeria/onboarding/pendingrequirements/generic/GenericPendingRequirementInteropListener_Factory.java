/*
 * Builds a GenericPendingRequirementInteropListener from an event listener, an
 * IncomingInteropEvent.Factory and an InteropDataParser. get() reads each provider in that order
 * and passes the three values to the static helper, which calls the constructor directly, so each
 * call yields a new listener. No static create method is declared, so the factory itself is made
 * through its public constructor.
 */
package com.zenmeria.onboarding.pendingrequirements.generic;

import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementEventListener;
import com.zenmeria.onboarding.web.IncomingInteropEvent;
import com.zenmeria.onboarding.web.InteropDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericPendingRequirementInteropListener_Factory implements Factory<GenericPendingRequirementInteropListener> {
  private final Provider<GenericPendingRequirementEventListener> listenerProvider;

  private final Provider<IncomingInteropEvent.Factory> factoryProvider;

  private final Provider<InteropDataParser> parserProvider;

  public GenericPendingRequirementInteropListener_Factory(
      Provider<GenericPendingRequirementEventListener> listenerProvider,
      Provider<IncomingInteropEvent.Factory> factoryProvider,
      Provider<InteropDataParser> parserProvider) {
    this.listenerProvider = listenerProvider;
    this.factoryProvider = factoryProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public GenericPendingRequirementInteropListener get() {
    return newGenericPendingRequirementInteropListener(listenerProvider.get(), factoryProvider.get(), parserProvider.get());
  }

  /**
   * Usable without a factory instance when the three collaborators are already at hand; nothing
   * here checks them for null.
   */
  public static GenericPendingRequirementInteropListener newGenericPendingRequirementInteropListener(
      GenericPendingRequirementEventListener listener, IncomingInteropEvent.Factory factory, InteropDataParser parser) {
    return new GenericPendingRequirementInteropListener(listener, factory, parser);
  }
}
