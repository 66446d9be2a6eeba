/*
 * Builds TradingQuizInteropListener objects from a TradingQuizEventListener, an
 * IncomingInteropEvent.Factory and an InteropDataParser. The constructor only stores the three
 * providers; get() fetches one value from each and passes them to newInstance(), which calls the
 * three-argument constructor, so each get() returns a new listener.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge;

import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizEventListener;
import com.zenmeria.onboarding.web.IncomingInteropEvent;
import com.zenmeria.onboarding.web.InteropDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradingQuizInteropListener_Factory implements Factory<TradingQuizInteropListener> {
  private final Provider<TradingQuizEventListener> listenerProvider;

  private final Provider<IncomingInteropEvent.Factory> interopEventFactoryProvider;

  private final Provider<InteropDataParser> interopDataParserProvider;

  public TradingQuizInteropListener_Factory(
      Provider<TradingQuizEventListener> listenerProvider,
      Provider<IncomingInteropEvent.Factory> interopEventFactoryProvider,
      Provider<InteropDataParser> interopDataParserProvider) {
    this.listenerProvider = listenerProvider;
    this.interopEventFactoryProvider = interopEventFactoryProvider;
    this.interopDataParserProvider = interopDataParserProvider;
  }

  @Override
  public TradingQuizInteropListener get() {
    // The providers are queried left to right: event listener, event factory, then parser.
    return newInstance(listenerProvider.get(), interopEventFactoryProvider.get(), interopDataParserProvider.get());
  }

  /**
   * The parameter order must match the TradingQuizInteropListener constructor.
   */
  public static TradingQuizInteropListener newInstance(TradingQuizEventListener listener,
      IncomingInteropEvent.Factory interopEventFactory, InteropDataParser interopDataParser) {
    return new TradingQuizInteropListener(listener, interopEventFactory, interopDataParser);
  }
}
