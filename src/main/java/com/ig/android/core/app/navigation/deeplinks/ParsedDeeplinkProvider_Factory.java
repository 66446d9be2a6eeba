/*
 * Supplies ParsedDeeplinkProvider objects, each wrapping a DeeplinkPrinter taken from its provider
 * when get is called.
 */
package com.ig.android.core.app.navigation.deeplinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParsedDeeplinkProvider_Factory implements Factory<ParsedDeeplinkProvider> {
  private final Provider<DeeplinkPrinter> printerProvider;

  public ParsedDeeplinkProvider_Factory(Provider<DeeplinkPrinter> printerProvider) {
    this.printerProvider = printerProvider;
  }

  public static ParsedDeeplinkProvider newInstance(DeeplinkPrinter printer) {
    return new ParsedDeeplinkProvider(printer);
  }

  public static ParsedDeeplinkProvider_Factory create(Provider<DeeplinkPrinter> printerProvider) {
    return new ParsedDeeplinkProvider_Factory(printerProvider);
  }

  @Override
  public ParsedDeeplinkProvider get() {
    // The printer provider is read on every call, so a new ParsedDeeplinkProvider is created each
    // time even if the printer itself is shared.
    return newInstance(printerProvider.get());
  }
}
