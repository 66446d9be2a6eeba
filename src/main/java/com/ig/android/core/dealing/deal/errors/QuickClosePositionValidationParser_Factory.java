/*
 * Dagger factory for QuickClosePositionValidationParser. It stores one StringResolver provider,
 * and on each get() it obtains a resolver from that provider and constructs a new parser through
 * newInstance.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickClosePositionValidationParser_Factory implements Factory<QuickClosePositionValidationParser> {
  private final Provider<StringResolver> resolverProvider;

  public QuickClosePositionValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public QuickClosePositionValidationParser get() {
    return newInstance(resolverProvider.get());
  }

  /**
   * Callable without a provider when a resolver is already available.
   */
  public static QuickClosePositionValidationParser newInstance(StringResolver resolver) {
    return new QuickClosePositionValidationParser(resolver);
  }
}
