/*
 * Creates MinStopFormatter objects from a StringResolver and a UnitValueFormatter. get() resolves
 * the resolver first, then the formatter, and newInstance only forwards both to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.deal.UnitValueFormatter;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinStopFormatter_Factory implements Factory<MinStopFormatter> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<UnitValueFormatter> formatterProvider;

  public MinStopFormatter_Factory(
      Provider<StringResolver> resolverProvider,
      Provider<UnitValueFormatter> formatterProvider) {
    this.resolverProvider = resolverProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public MinStopFormatter get() {
    // Both providers are read on every call, so repeated formatters receive the same resolver or
    // formatter only if the bindings return shared instances.
    return newInstance(resolverProvider.get(), formatterProvider.get());
  }

  public static MinStopFormatter newInstance(
      StringResolver resolver, UnitValueFormatter formatter) {
    return new MinStopFormatter(resolver, formatter);
  }
}
