/*
 * Builds FcmInitialiser objects for Dagger from a Context. get() resolves the context from its
 * provider on each call and passes it to newInstance, which returns a fresh initialiser.
 */
package com.zenmeria.android.notifications.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmInitialiser_Factory implements Factory<FcmInitialiser> {
  private final Provider<Context> contextProvider;

  public FcmInitialiser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FcmInitialiser get() {
    return newInstance(contextProvider.get());
  }

  public static FcmInitialiser newInstance(Context context) {
    return new FcmInitialiser(context);
  }
}
