/*
 * Supplies AlertLsUpdateSubscriptionDetails objects, which take no constructor arguments, through
 * one shared factory instance.
 */
package com.ig.android.core.dealing.alerts.ls;

import dagger.internal.Factory;

public final class AlertLsUpdateSubscriptionDetails_Factory implements Factory<AlertLsUpdateSubscriptionDetails> {
  @Override
  public AlertLsUpdateSubscriptionDetails get() {
    return newInstance();
  }

  public static AlertLsUpdateSubscriptionDetails_Factory create() {
    // The holder class is initialised by the JVM only on first access, so every create() call
    // returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static AlertLsUpdateSubscriptionDetails newInstance() {
    return new AlertLsUpdateSubscriptionDetails();
  }

  private static final class InstanceHolder {
    private static final AlertLsUpdateSubscriptionDetails_Factory INSTANCE = new AlertLsUpdateSubscriptionDetails_Factory();
  }
}
