/*
 * Creates a SizeUnitToStringConverter from the Android Resources that the provider returns on each
 * get call. The static helpers build either a factory or a converter without needing an instance.
 */
package com.ig.android.core.dealing;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SizeUnitToStringConverter_Factory implements Factory<SizeUnitToStringConverter> {
  private final Provider<Resources> resourcesProvider;

  public SizeUnitToStringConverter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SizeUnitToStringConverter get() {
    return newInstance(resourcesProvider.get());
  }

  /**
   * Returns a new factory each time it is called, unlike StopAndLimitFormatterImpl_Factory.create.
   */
  public static SizeUnitToStringConverter_Factory create(Provider<Resources> resourcesProvider) {
    return new SizeUnitToStringConverter_Factory(resourcesProvider);
  }

  public static SizeUnitToStringConverter newInstance(Resources resources) {
    return new SizeUnitToStringConverter(resources);
  }
}
