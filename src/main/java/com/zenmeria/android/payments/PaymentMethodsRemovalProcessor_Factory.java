/*
 * Supplies PaymentMethodsRemovalProcessor objects, which take no constructor arguments, through a
 * single shared factory object.
 */
package com.zenmeria.android.payments;

import dagger.internal.Factory;

public final class PaymentMethodsRemovalProcessor_Factory
    implements Factory<PaymentMethodsRemovalProcessor> {
  @Override
  public PaymentMethodsRemovalProcessor get() {
    return newInstance();
  }

  public static PaymentMethodsRemovalProcessor_Factory create() {
    // The holder class is initialised by the JVM only when first touched here, and only once, so
    // every caller of create gets the same factory object.
    return PaymentMethodsRemovalProcessorHolder.instance;
  }

  public static PaymentMethodsRemovalProcessor newInstance() {
    return new PaymentMethodsRemovalProcessor();
  }

  private static final class PaymentMethodsRemovalProcessorHolder {
    private static final PaymentMethodsRemovalProcessor_Factory instance = new PaymentMethodsRemovalProcessor_Factory();
  }
}
