/*
 * Builds PrivacyPolicyFileProvider objects for Dagger from an Android Context. The Context
 * provider is stored once, by the constructor or by create, and is read on each get. Each file
 * provider therefore receives the Context that the binding returns at that time.
 */
package com.zenmeria.onboarding.privacypolicy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyFileProvider_Factory implements Factory<PrivacyPolicyFileProvider> {
  private final Provider<Context> contextProvider;

  public PrivacyPolicyFileProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyPolicyFileProvider get() {
    return newInstance(contextProvider.get());
  }

  public static PrivacyPolicyFileProvider_Factory create(Provider<Context> contextProvider) {
    return new PrivacyPolicyFileProvider_Factory(contextProvider);
  }

  public static PrivacyPolicyFileProvider newInstance(Context context) {
    return new PrivacyPolicyFileProvider(context);
  }
}
