/*
 * Supplies FcmTokenProvider objects for Dagger and takes no dependencies.
 */
package com.zenmeria.android.notifications.fcm;

import dagger.internal.Factory;

public final class FcmTokenProvider_Factory implements Factory<FcmTokenProvider> {
  @Override
  public FcmTokenProvider get() {
    // The factory is shared, but each call still builds a new FcmTokenProvider.
    return newInstance();
  }

  public static FcmTokenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FcmTokenProvider newInstance() {
    return new FcmTokenProvider();
  }

  /**
   * Holds the single shared factory. The holder class is initialised only when create() is first
   * called, and class initialisation runs once, so every caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final FcmTokenProvider_Factory INSTANCE = new FcmTokenProvider_Factory();
  }
}
