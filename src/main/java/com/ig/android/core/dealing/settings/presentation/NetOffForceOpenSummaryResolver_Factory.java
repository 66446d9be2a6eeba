/*
 * Builds NetOffForceOpenSummaryResolver instances from a StringResolver obtained from the provider
 * at each get. newInstance lets callers construct one directly from a resolver they already hold.
 */
package com.ig.android.core.dealing.settings.presentation;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetOffForceOpenSummaryResolver_Factory implements Factory<NetOffForceOpenSummaryResolver> {
  private final Provider<StringResolver> resolverProvider;

  public NetOffForceOpenSummaryResolver_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public NetOffForceOpenSummaryResolver get() {
    // No instance is kept between calls.
    return newInstance(resolverProvider.get());
  }

  public static NetOffForceOpenSummaryResolver newInstance(StringResolver resolver) {
    return new NetOffForceOpenSummaryResolver(resolver);
  }
}
