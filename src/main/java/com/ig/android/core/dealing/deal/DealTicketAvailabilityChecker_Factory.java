/*
 * Supplies DealTicketAvailabilityChecker objects that need no dependencies, through one lazily
 * created shared factory.
 */
package com.ig.android.core.dealing.deal;

import dagger.internal.Factory;

public final class DealTicketAvailabilityChecker_Factory implements Factory<DealTicketAvailabilityChecker> {
  @Override
  public DealTicketAvailabilityChecker get() {
    return newInstance();
  }

  public static DealTicketAvailabilityChecker_Factory create() {
    // The holder class initialises INSTANCE once on first access, so create() always returns the
    // same factory. get() still builds a new checker on each call.
    return InstanceHolder.INSTANCE;
  }

  public static DealTicketAvailabilityChecker newInstance() {
    return new DealTicketAvailabilityChecker();
  }

  private static final class InstanceHolder {
    private static final DealTicketAvailabilityChecker_Factory INSTANCE = new DealTicketAvailabilityChecker_Factory();
  }
}
