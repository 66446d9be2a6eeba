/*
 * Builds a BitmapHelper around a Context. get() fetches the Context from its provider each time,
 * while newBitmapHelper takes one directly.
 */
package com.zenmeria.onboarding.dynamickyc.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapHelper_Factory implements Factory<BitmapHelper> {
  private final Provider<Context> contextProvider;

  public BitmapHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapHelper get() {
    // There is no null check because a constructor call cannot return null.
    return new BitmapHelper(contextProvider.get());
  }

  public static BitmapHelper_Factory create(Provider<Context> contextProvider) {
    return new BitmapHelper_Factory(contextProvider);
  }

  /** Proxies {@link BitmapHelper#BitmapHelper(Context)}. */
  public static BitmapHelper newBitmapHelper(Context context) {
    return new BitmapHelper(context);
  }
}
