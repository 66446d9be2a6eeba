/*
 * Creates ApplicationFormInteropListener instances by resolving an ApplicationFormEventListener
 * and an InteropDataParser from their providers on each get(). newInstance can call the
 * package-private @Inject constructor because this factory is in the same package.
 */
package com.zenmeria.onboarding.createaccount.model;

import com.zenmeria.onboarding.web.InteropDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationFormInteropListener_Factory implements Factory<ApplicationFormInteropListener> {
  private final Provider<ApplicationFormEventListener> listenerProvider;

  private final Provider<InteropDataParser> parserProvider;

  public ApplicationFormInteropListener_Factory(
      Provider<ApplicationFormEventListener> listenerProvider,
      Provider<InteropDataParser> parserProvider) {
    this.listenerProvider = listenerProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ApplicationFormInteropListener get() {
    return newInstance(listenerProvider.get(), parserProvider.get());
  }

  public static ApplicationFormInteropListener newInstance(ApplicationFormEventListener listener,
      InteropDataParser dataParser) {
    return new ApplicationFormInteropListener(listener, dataParser);
  }
}
