/*
 * Dagger factory for MtfAccountCardBinder, built from a StringResolver. create wraps the resolver
 * provider, and get asks it for a StringResolver each time and hands it to newInstance.
 * newInstance calls the binder constructor, so each get returns a new binder, and it can also be
 * called with a resolver already in hand.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfAccountCardBinder_Factory implements Factory<MtfAccountCardBinder> {
  private final Provider<StringResolver> stringResolverProvider;

  public MtfAccountCardBinder_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public MtfAccountCardBinder get() {
    return newInstance(stringResolverProvider.get());
  }

  public static MtfAccountCardBinder_Factory create(Provider<StringResolver> stringResolverProvider) {
    return new MtfAccountCardBinder_Factory(stringResolverProvider);
  }

  public static MtfAccountCardBinder newInstance(StringResolver stringResolver) {
    return new MtfAccountCardBinder(stringResolver);
  }
}
