/*
 * Creates CodesResponseToModelMapper instances for Dagger, each built around a StringResolver
 * resolved from resolverProvider at get() time.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodesResponseToModelMapper_Factory implements Factory<CodesResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  public CodesResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CodesResponseToModelMapper get() {
    // No instance is kept here: each call resolves the resolver again and constructs a new mapper.
    return newInstance(resolverProvider.get());
  }

  public static CodesResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new CodesResponseToModelMapper_Factory(resolverProvider);
  }

  /**
   * Builds a mapper directly from a resolver, skipping the Provider.
   */
  public static CodesResponseToModelMapper newInstance(StringResolver resolver) {
    return new CodesResponseToModelMapper(resolver);
  }
}
