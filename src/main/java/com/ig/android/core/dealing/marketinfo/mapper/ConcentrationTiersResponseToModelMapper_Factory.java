/*
 * Creates ConcentrationTiersResponseToModelMapper instances for Dagger from a single
 * StringResolver dependency, fetched through resolverProvider each time get() is called.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConcentrationTiersResponseToModelMapper_Factory implements Factory<ConcentrationTiersResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  public ConcentrationTiersResponseToModelMapper_Factory(
      Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ConcentrationTiersResponseToModelMapper get() {
    return newInstance(resolverProvider.get());
  }

  /**
   * create() and the public constructor are equivalent; both only store the provider and resolve
   * nothing, so nothing is asked of the provider until get() runs.
   */
  public static ConcentrationTiersResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new ConcentrationTiersResponseToModelMapper_Factory(resolverProvider);
  }

  public static ConcentrationTiersResponseToModelMapper newInstance(StringResolver resolver) {
    return new ConcentrationTiersResponseToModelMapper(resolver);
  }
}
