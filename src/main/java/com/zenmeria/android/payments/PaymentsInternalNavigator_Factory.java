/*
 * Supplies PaymentsInternalNavigator objects, which need no dependencies, through one shared
 * factory object.
 */
package com.zenmeria.android.payments;

import dagger.internal.Factory;

public final class PaymentsInternalNavigator_Factory
    implements Factory<PaymentsInternalNavigator> {
  @Override
  public PaymentsInternalNavigator get() {
    return newInstance();
  }

  public static PaymentsInternalNavigator_Factory create() {
    // The factory holds no state, so create hands out the single instance kept in the holder
    // class, which the JVM initialises on first use; get() still constructs a new navigator each
    // time.
    return PaymentsInternalNavigatorHolder.instance;
  }

  public static PaymentsInternalNavigator newInstance() {
    return new PaymentsInternalNavigator();
  }

  private static final class PaymentsInternalNavigatorHolder {
    private static final PaymentsInternalNavigator_Factory instance = new PaymentsInternalNavigator_Factory();
  }
}
