/*
 * Supplies CustomerAgreementsHeaderBinder objects, which need no dependencies. get and newInstance
 * each construct a new binder on every call.
 */
package com.zenmeria.onboarding.customeragreements.presentation;

import dagger.internal.Factory;

public final class CustomerAgreementsHeaderBinder_Factory implements Factory<CustomerAgreementsHeaderBinder> {
  @Override
  public CustomerAgreementsHeaderBinder get() {
    return newInstance();
  }

  public static CustomerAgreementsHeaderBinder newInstance() {
    return new CustomerAgreementsHeaderBinder();
  }

  private static final class InstanceHolder {
    static {
      new CustomerAgreementsHeaderBinder_Factory();
    }
  }
}
