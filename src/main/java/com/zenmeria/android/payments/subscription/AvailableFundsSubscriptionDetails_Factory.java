/*
 * Supplies AvailableFundsSubscriptionDetails objects, which need no inputs, through one factory
 * shared by all callers.
 */
package com.zenmeria.android.payments.subscription;

import dagger.internal.Factory;

public final class AvailableFundsSubscriptionDetails_Factory implements Factory<AvailableFundsSubscriptionDetails> {
  @Override
  public AvailableFundsSubscriptionDetails get() {
    return newAvailableFundsSubscriptionDetails();
  }

  public static AvailableFundsSubscriptionDetails_Factory create() {
    // The same factory object is returned every time, and it is created lazily when InstanceHolder
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static AvailableFundsSubscriptionDetails newAvailableFundsSubscriptionDetails() {
    // Each call, including each get(), constructs a new details object.
    return new AvailableFundsSubscriptionDetails();
  }

  private static final class InstanceHolder {
    private static final AvailableFundsSubscriptionDetails_Factory INSTANCE = new AvailableFundsSubscriptionDetails_Factory();
  }
}
