/*
 * Dagger factory for HeartbeatProvider. The constructor and create only store the four providers.
 * get pulls one value from each provider on every call and hands them to newInstance, which runs
 * the injectable constructor. Whether repeated get calls share the same dependencies depends on
 * how each provider is scoped, not on this class.
 */
package com.ig.legacy.android.heartbeat;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartbeatProvider_Factory
    implements Factory<HeartbeatProvider> {
  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<Heartbeat> heartbeatProvider;

  private final Provider<LightstreamerController> controllerProvider;

  private final Provider<RequestStateDatabase> databaseProvider;

  public HeartbeatProvider_Factory(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<Heartbeat> heartbeatProvider,
      Provider<LightstreamerController> controllerProvider,
      Provider<RequestStateDatabase> databaseProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.heartbeatProvider = heartbeatProvider;
    this.controllerProvider = controllerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HeartbeatProvider get() {
    // Argument order must match the HeartbeatProvider constructor: account info, heartbeat,
    // controller, then request state database. Swapping two arguments of the same type would not
    // be caught by the compiler.
    return newInstance(accountInfoProvider.get(), heartbeatProvider.get(), controllerProvider.get(), databaseProvider.get());
  }

  public static HeartbeatProvider_Factory create(
      Provider<LegacyAccountInfoProvider> accountInfoProvider,
      Provider<Heartbeat> heartbeatProvider,
      Provider<LightstreamerController> controllerProvider,
      Provider<RequestStateDatabase> databaseProvider) {
    return new HeartbeatProvider_Factory(accountInfoProvider, heartbeatProvider, controllerProvider, databaseProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the provider directly, without
   * going through the stored providers.
   */
  public static HeartbeatProvider newInstance(LegacyAccountInfoProvider accountInfoProvider,
      Heartbeat heartbeat, LightstreamerController controller,
      RequestStateDatabase requestStateDatabase) {
    return new HeartbeatProvider(accountInfoProvider, heartbeat, controller, requestStateDatabase);
  }
}
