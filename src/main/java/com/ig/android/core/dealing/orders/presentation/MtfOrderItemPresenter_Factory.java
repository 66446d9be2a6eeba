/*
 * Creates MtfOrderItemPresenter objects, giving each the StringResolver returned by its provider.
 * create() yields a factory over a provider, and newInstance() builds from a resolver already in
 * hand.
 */
package com.ig.android.core.dealing.orders.presentation;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfOrderItemPresenter_Factory implements Factory<MtfOrderItemPresenter> {
  private final Provider<StringResolver> resolverProvider;

  public MtfOrderItemPresenter_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MtfOrderItemPresenter get() {
    // A new presenter is built per call, with the resolver fetched again each time.
    return newInstance(resolverProvider.get());
  }

  public static MtfOrderItemPresenter_Factory create(Provider<StringResolver> resolverProvider) {
    return new MtfOrderItemPresenter_Factory(resolverProvider);
  }

  public static MtfOrderItemPresenter newInstance(StringResolver resolver) {
    return new MtfOrderItemPresenter(resolver);
  }
}
