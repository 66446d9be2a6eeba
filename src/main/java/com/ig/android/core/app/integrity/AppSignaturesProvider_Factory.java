/*
 * Creates AppSignaturesProvider objects from an Android Context. get() asks the provider for a
 * Context on every call and passes it to newInstance, which calls the constructor with no checks
 * of its own.
 */
package com.ig.android.core.app.integrity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSignaturesProvider_Factory implements Factory<AppSignaturesProvider> {
  private final Provider<Context> contextProvider;

  public AppSignaturesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSignaturesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppSignaturesProvider newInstance(Context context) {
    return new AppSignaturesProvider(context);
  }
}
