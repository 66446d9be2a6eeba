/*
 * Supplies PartnerAppsProvider objects to Dagger. PartnerAppsProvider takes no dependencies, so
 * get() and newInstance() both just call its no-argument constructor.
 */
package com.zenmeria.onboarding.communityandsupport.partnersapps;

import dagger.internal.Factory;

public final class PartnerAppsProvider_Factory implements Factory<PartnerAppsProvider> {
  @Override
  public PartnerAppsProvider get() {
    // Each call returns a new instance.
    return newInstance();
  }

  public static PartnerAppsProvider newInstance() {
    return new PartnerAppsProvider();
  }

  private static final class InstanceHolder {
    static {
      new PartnerAppsProvider_Factory();
    }
  }
}
