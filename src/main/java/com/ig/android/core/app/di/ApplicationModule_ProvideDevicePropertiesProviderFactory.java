/*
 * Provides DevicePropertiesProvider straight from
 * ApplicationModule.provideDevicePropertiesProvider, with no inputs. get() uses the held module
 * and the static variant a passed one, and both reject null with NullPointerException. create()
 * wraps a module.
 */
package com.ig.android.core.app.di;

import com.ig.core.session.info.DevicePropertiesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDevicePropertiesProviderFactory
    implements Factory<DevicePropertiesProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDevicePropertiesProviderFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DevicePropertiesProvider get() {
    // The module method runs on every call, so any caching of the result belongs to the module.
    return Preconditions.checkNotNull(
        module.provideDevicePropertiesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDevicePropertiesProviderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDevicePropertiesProviderFactory(module);
  }

  public static DevicePropertiesProvider provideDevicePropertiesProvider(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDevicePropertiesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
