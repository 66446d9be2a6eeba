/*
 * Supplies CustomerAgreementsItemBinder objects, which need no dependencies. get and newInstance
 * each construct a new binder on every call.
 */
package com.zenmeria.onboarding.customeragreements.presentation;

import dagger.internal.Factory;

public final class CustomerAgreementsItemBinder_Factory implements Factory<CustomerAgreementsItemBinder> {
  @Override
  public CustomerAgreementsItemBinder get() {
    return newInstance();
  }

  public static CustomerAgreementsItemBinder newInstance() {
    return new CustomerAgreementsItemBinder();
  }

  private static final class InstanceHolder {
    static {
      new CustomerAgreementsItemBinder_Factory();
    }
  }
}
