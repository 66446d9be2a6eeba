/*
 * Supplies ClosePositionValidationParser objects to Dagger. get() asks the stored provider for a
 * StringResolver and passes it to newInstance, so each get() call builds a new parser.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosePositionValidationParser_Factory implements Factory<ClosePositionValidationParser> {
  private final Provider<StringResolver> resolverProvider;

  public ClosePositionValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ClosePositionValidationParser get() {
    return newInstance(resolverProvider.get());
  }

  /**
   * Static entry that skips the provider, for use when a resolver is already at hand.
   */
  public static ClosePositionValidationParser newInstance(StringResolver resolver) {
    return new ClosePositionValidationParser(resolver);
  }
}
