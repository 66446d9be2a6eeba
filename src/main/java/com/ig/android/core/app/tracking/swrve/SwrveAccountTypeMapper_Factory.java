/*
 * Creates SwrveAccountTypeMapper around an AccountTypeToSwrveNameMapper, the dependency-free type
 * that AccountTypeToSwrveNameMapper_Factory builds. The result is in turn a constructor argument
 * of DealingTrackerImpl.
 */
package com.ig.android.core.app.tracking.swrve;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwrveAccountTypeMapper_Factory implements Factory<SwrveAccountTypeMapper> {
  private final Provider<AccountTypeToSwrveNameMapper> mapperProvider;

  public SwrveAccountTypeMapper_Factory(
      Provider<AccountTypeToSwrveNameMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SwrveAccountTypeMapper get() {
    // A new SwrveAccountTypeMapper is built per call and wraps whatever mapper the provider
    // returns.
    return newInstance(mapperProvider.get());
  }

  public static SwrveAccountTypeMapper_Factory create(
      Provider<AccountTypeToSwrveNameMapper> mapperProvider) {
    return new SwrveAccountTypeMapper_Factory(mapperProvider);
  }

  public static SwrveAccountTypeMapper newInstance(AccountTypeToSwrveNameMapper mapper) {
    return new SwrveAccountTypeMapper(mapper);
  }
}
