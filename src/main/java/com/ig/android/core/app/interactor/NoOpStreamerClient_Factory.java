/*
 * Creates NoOpStreamerClient objects from a single boolean flag taken from a Boolean provider.
 */
package com.ig.android.core.app.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoOpStreamerClient_Factory implements Factory<NoOpStreamerClient> {
  private final Provider<Boolean> booleanProvider;

  public NoOpStreamerClient_Factory(Provider<Boolean> booleanProvider) {
    this.booleanProvider = booleanProvider;
  }

  @Override
  public NoOpStreamerClient get() {
    // The Boolean is unboxed here, so a null from the provider throws NullPointerException before
    // newInstance runs.
    return newInstance(booleanProvider.get().booleanValue());
  }

  public static NoOpStreamerClient_Factory create(Provider<Boolean> booleanProvider) {
    return new NoOpStreamerClient_Factory(booleanProvider);
  }

  public static NoOpStreamerClient newInstance(boolean con) {
    return new NoOpStreamerClient(con);
  }
}
