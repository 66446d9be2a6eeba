/*
 * Dagger factory that builds a CreateDemoAccountErrorMapper around a StringResolver. The get
 * method asks the provider for a resolver on each call and hands it to newInstance, which callers
 * that already hold a resolver can also use directly.
 */
package com.ig.android.core.session.validation;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDemoAccountErrorMapper_Factory implements Factory<CreateDemoAccountErrorMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  public CreateDemoAccountErrorMapper_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public CreateDemoAccountErrorMapper get() {
    // The resolver is fetched only when a mapper is requested, not when the factory is built.
    return newInstance(stringResolverProvider.get());
  }

  public static CreateDemoAccountErrorMapper newInstance(StringResolver stringResolver) {
    return new CreateDemoAccountErrorMapper(stringResolver);
  }
}
