/*
 * Creates ExpiryResponseToModelMapper instances for Dagger, each built from a StringResolver
 * obtained from resolverProvider when get() runs.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiryResponseToModelMapper_Factory implements Factory<ExpiryResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  public ExpiryResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ExpiryResponseToModelMapper get() {
    // The provider is consulted on every call, so two get() calls give two mappers that may or may
    // not share a resolver, depending on that provider.
    return newInstance(resolverProvider.get());
  }

  public static ExpiryResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new ExpiryResponseToModelMapper_Factory(resolverProvider);
  }

  public static ExpiryResponseToModelMapper newInstance(StringResolver resolver) {
    return new ExpiryResponseToModelMapper(resolver);
  }
}
