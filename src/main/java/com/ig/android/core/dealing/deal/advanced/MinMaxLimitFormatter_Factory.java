/*
 * Builds MinMaxLimitFormatter objects from a StringResolver provider, fetching the resolver on
 * each get() and passing it to the constructor through newInstance.
 */
package com.ig.android.core.dealing.deal.advanced;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinMaxLimitFormatter_Factory implements Factory<MinMaxLimitFormatter> {
  private final Provider<StringResolver> stringResolverProvider;

  public MinMaxLimitFormatter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public MinMaxLimitFormatter get() {
    // No instance is cached here, so separate calls return separate formatters.
    return newInstance(stringResolverProvider.get());
  }

  public static MinMaxLimitFormatter newInstance(StringResolver stringResolver) {
    return new MinMaxLimitFormatter(stringResolver);
  }
}
