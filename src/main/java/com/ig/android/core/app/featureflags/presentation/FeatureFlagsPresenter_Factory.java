/*
 * Creates FeatureFlagsPresenter objects. get() takes a FeatureFlagsService from its provider and
 * passes it to newInstance, which calls the constructor directly.
 */
package com.ig.android.core.app.featureflags.presentation;

import com.ig.android.core.app.featureflags.FeatureFlagsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagsPresenter_Factory implements Factory<FeatureFlagsPresenter> {
  private final Provider<FeatureFlagsService> serviceProvider;

  public FeatureFlagsPresenter_Factory(Provider<FeatureFlagsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeatureFlagsPresenter get() {
    return newInstance(serviceProvider.get());
  }

  public static FeatureFlagsPresenter newInstance(FeatureFlagsService service) {
    // No null check is done here, so whatever service the caller passes reaches the constructor
    // unchanged.
    return new FeatureFlagsPresenter(service);
  }
}
