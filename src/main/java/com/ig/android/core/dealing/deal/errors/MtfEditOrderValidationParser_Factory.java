/*
 * Builds MtfEditOrderValidationParser objects for Dagger, taking their StringResolver from a
 * provider only when get() is called.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfEditOrderValidationParser_Factory implements Factory<MtfEditOrderValidationParser> {
  private final Provider<StringResolver> resolverProvider;

  public MtfEditOrderValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MtfEditOrderValidationParser get() {
    // Provider lookup and construction happen together here, so each call yields its own parser.
    return newInstance(resolverProvider.get());
  }

  public static MtfEditOrderValidationParser newInstance(StringResolver resolver) {
    return new MtfEditOrderValidationParser(resolver);
  }
}
