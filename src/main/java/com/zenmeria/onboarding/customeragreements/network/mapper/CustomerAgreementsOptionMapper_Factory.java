/*
 * Supplies CustomerAgreementsOptionMapper objects, which take no dependencies, and each get call
 * constructs a new mapper.
 */
package com.zenmeria.onboarding.customeragreements.network.mapper;

import dagger.internal.Factory;

public final class CustomerAgreementsOptionMapper_Factory implements Factory<CustomerAgreementsOptionMapper> {
  @Override
  public CustomerAgreementsOptionMapper get() {
    return newInstance();
  }

  public static CustomerAgreementsOptionMapper_Factory create() {
    // Every create call returns the one shared factory held in InstanceHolder. The JVM builds it
    // once, on first use of that holder class.
    return InstanceHolder.INSTANCE;
  }

  public static CustomerAgreementsOptionMapper newInstance() {
    return new CustomerAgreementsOptionMapper();
  }

  private static final class InstanceHolder {
    private static final CustomerAgreementsOptionMapper_Factory INSTANCE = new CustomerAgreementsOptionMapper_Factory();
  }
}
