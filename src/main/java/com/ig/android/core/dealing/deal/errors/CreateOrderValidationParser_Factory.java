/*
 * Supplies CreateOrderValidationParser objects to Dagger. The StringResolver dependency is taken
 * from a provider at each get() call rather than when the factory is constructed.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderValidationParser_Factory implements Factory<CreateOrderValidationParser> {
  private final Provider<StringResolver> resolverProvider;

  public CreateOrderValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CreateOrderValidationParser get() {
    // The resolver is fetched here, not in the constructor, so the provider is consulted only when
    // a parser is actually built.
    return newInstance(resolverProvider.get());
  }

  public static CreateOrderValidationParser newInstance(StringResolver resolver) {
    return new CreateOrderValidationParser(resolver);
  }
}
