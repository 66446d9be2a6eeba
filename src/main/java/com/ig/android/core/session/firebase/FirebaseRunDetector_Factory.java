/*
 * Creates a FirebaseRunDetector from an Android Context that is fetched from its provider on every
 * get(). create() only wraps the provider.
 */
package com.ig.android.core.session.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRunDetector_Factory implements Factory<FirebaseRunDetector> {
  private final Provider<Context> contextProvider;

  public FirebaseRunDetector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseRunDetector get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseRunDetector_Factory create(Provider<Context> contextProvider) {
    return new FirebaseRunDetector_Factory(contextProvider);
  }

  public static FirebaseRunDetector newInstance(Context context) {
    // Each call returns a new detector around the given Context.
    return new FirebaseRunDetector(context);
  }
}
