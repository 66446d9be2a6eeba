/*
 * Creates GlobalRxErrorHandler objects, passing a strict-mode flag read from an injected Boolean
 * provider.
 */
package com.ig.android.core.app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalRxErrorHandler_Factory implements Factory<GlobalRxErrorHandler> {
  private final Provider<Boolean> booleanProvider;

  public GlobalRxErrorHandler_Factory(Provider<Boolean> booleanProvider) {
    this.booleanProvider = booleanProvider;
  }

  @Override
  public GlobalRxErrorHandler get() {
    // Unboxing a null Boolean here throws NullPointerException, so the bound flag must be
    // non-null.
    return newInstance(booleanProvider.get().booleanValue());
  }

  public static GlobalRxErrorHandler newInstance(boolean enableStrictMode) {
    return new GlobalRxErrorHandler(enableStrictMode);
  }
}
