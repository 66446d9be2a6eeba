/*
 * Dagger factory that builds an OPUManager from an OPUUpdateManager taken from the injected
 * provider.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OPUManager_Factory implements Factory<OPUManager> {
  private final Provider<OPUUpdateManager> updateManagerProvider;

  public OPUManager_Factory(Provider<OPUUpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public OPUManager get() {
    // Asks the provider on every call, so each get returns a new OPUManager.
    return newInstance(updateManagerProvider.get());
  }

  public static OPUManager_Factory create(Provider<OPUUpdateManager> updateManagerProvider) {
    return new OPUManager_Factory(updateManagerProvider);
  }

  /** Proxies {@link OPUManager#OPUManager}. */
  public static OPUManager newInstance(OPUUpdateManager updateManager) {
    return new OPUManager(updateManager);
  }
}
