/*
 * Dagger factory that builds AndroidPropertyManager from a Resources provider. get() pulls
 * Resources from the provider on every call and passes it to newInstance, which just runs the
 * constructor; create wraps a provider in a new factory, so the provider is what decides whether
 * Resources are shared.
 */
package com.ig.legacy.properties;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPropertyManager_Factory implements Factory<AndroidPropertyManager> {
  private final Provider<Resources> resourcesProvider;

  public AndroidPropertyManager_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AndroidPropertyManager get() {
    return newInstance(resourcesProvider.get());
  }

  public static AndroidPropertyManager_Factory create(Provider<Resources> resourcesProvider) {
    return new AndroidPropertyManager_Factory(resourcesProvider);
  }

  public static AndroidPropertyManager newInstance(Resources resources) {
    return new AndroidPropertyManager(resources);
  }
}
