/*
 * Creates a RawResolver around Android Resources taken from the stored provider. get() resolves
 * the Resources on each call and passes them to newInstance.
 */
package com.ig.android.core.dealing.news;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawResolver_Factory implements Factory<RawResolver> {
  private final Provider<Resources> resourcesProvider;

  public RawResolver_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RawResolver get() {
    // One provider lookup per resolver built. The factory holds no resolver between calls.
    return newInstance(resourcesProvider.get());
  }

  public static RawResolver newInstance(Resources resources) {
    return new RawResolver(resources);
  }
}
