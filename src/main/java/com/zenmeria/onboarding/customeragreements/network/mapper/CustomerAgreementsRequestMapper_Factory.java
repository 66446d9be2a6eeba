/*
 * Supplies CustomerAgreementsRequestMapper objects, which take no dependencies. get and
 * newInstance each construct a new mapper on every call.
 */
package com.zenmeria.onboarding.customeragreements.network.mapper;

import dagger.internal.Factory;

public final class CustomerAgreementsRequestMapper_Factory implements Factory<CustomerAgreementsRequestMapper> {
  @Override
  public CustomerAgreementsRequestMapper get() {
    return newInstance();
  }

  public static CustomerAgreementsRequestMapper newInstance() {
    return new CustomerAgreementsRequestMapper();
  }

  private static final class InstanceHolder {
    static {
      new CustomerAgreementsRequestMapper_Factory();
    }
  }
}
