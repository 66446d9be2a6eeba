/*
 * Builds RequestStateDatabase instances for Dagger from an injected Context provider. Each get()
 * call asks the provider for a Context and constructs a new database wrapper through newInstance.
 */
package com.ig.legacy.android.framework;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestStateDatabase_Factory implements Factory<RequestStateDatabase> {
  private final Provider<Context> contextProvider;

  public RequestStateDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RequestStateDatabase newInstance(Context context) {
    return new RequestStateDatabase(context);
  }

  public static RequestStateDatabase_Factory create(Provider<Context> contextProvider) {
    return new RequestStateDatabase_Factory(contextProvider);
  }

  @Override
  public RequestStateDatabase get() {
    // The Context is fetched at call time, not when the factory is created.
    return newInstance(contextProvider.get());
  }
}
