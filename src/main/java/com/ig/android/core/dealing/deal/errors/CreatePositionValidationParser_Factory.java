/*
 * Dagger factory for CreatePositionValidationParser. It holds a StringResolver provider and builds
 * a new parser on every get() by passing the resolved value through newInstance.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePositionValidationParser_Factory implements Factory<CreatePositionValidationParser> {
  private final Provider<StringResolver> resolverProvider;

  public CreatePositionValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CreatePositionValidationParser get() {
    return newInstance(resolverProvider.get());
  }

  /**
   * Constructs the parser directly from a given resolver. get() delegates here, so both paths
   * share one construction step.
   */
  public static CreatePositionValidationParser newInstance(StringResolver resolver) {
    return new CreatePositionValidationParser(resolver);
  }
}
