/*
 * Supplies PaymentAmountUpdates objects, which need no dependencies, through a single shared
 * factory instance.
 */
package com.zenmeria.android.payments.resultingbalance;

import dagger.internal.Factory;

public final class PaymentAmountUpdates_Factory implements Factory<PaymentAmountUpdates> {
  @Override
  public PaymentAmountUpdates get() {
    return newPaymentAmountUpdates();
  }

  public static PaymentAmountUpdates_Factory create() {
    // Every caller gets the same factory object, which InstanceHolder creates on first access
    // through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentAmountUpdates newPaymentAmountUpdates() {
    // A new object is built for every call, including every get().
    return new PaymentAmountUpdates();
  }

  private static final class InstanceHolder {
    private static final PaymentAmountUpdates_Factory INSTANCE = new PaymentAmountUpdates_Factory();
  }
}
