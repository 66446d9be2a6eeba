/*
 * Hands Dagger MtfCreateOrderValidationParser instances. get() resolves a StringResolver from the
 * injected provider and forwards it to newInstance, which runs the constructor.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfCreateOrderValidationParser_Factory implements Factory<MtfCreateOrderValidationParser> {
  private final Provider<StringResolver> resolverProvider;

  public MtfCreateOrderValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MtfCreateOrderValidationParser get() {
    return newInstance(resolverProvider.get());
  }

  /**
   * Static path for building the parser from an existing resolver without going through a
   * provider.
   */
  public static MtfCreateOrderValidationParser newInstance(StringResolver resolver) {
    return new MtfCreateOrderValidationParser(resolver);
  }
}
