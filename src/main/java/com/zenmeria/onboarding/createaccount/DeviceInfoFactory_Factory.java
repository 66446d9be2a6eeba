/*
 * Supplies DeviceInfoFactory objects to Dagger, building each one from Android Resources and a
 * BuildConfigWrapper. get() resolves both providers on every call and hands them to newInstance,
 * so each call yields a new DeviceInfoFactory. create only stores the two providers and resolves
 * nothing until get() runs.
 */
package com.zenmeria.onboarding.createaccount;

import android.content.res.Resources;

import com.ig.android.core.base.BuildConfigWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoFactory_Factory implements Factory<DeviceInfoFactory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<BuildConfigWrapper> buildConfigWrapperProvider;

  public DeviceInfoFactory_Factory(
      Provider<Resources> resourcesProvider, Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
  }

  @Override
  public DeviceInfoFactory get() {
    return newInstance(resourcesProvider.get(), buildConfigWrapperProvider.get());
  }

  public static DeviceInfoFactory_Factory create(
      Provider<Resources> resourcesProvider, Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    // No provider is called here, so making the factory does not build any part of the graph.
    return new DeviceInfoFactory_Factory(resourcesProvider, buildConfigWrapperProvider);
  }

  public static DeviceInfoFactory newInstance(
      Resources resources, BuildConfigWrapper buildConfigWrapper) {
    return new DeviceInfoFactory(resources, buildConfigWrapper);
  }
}
