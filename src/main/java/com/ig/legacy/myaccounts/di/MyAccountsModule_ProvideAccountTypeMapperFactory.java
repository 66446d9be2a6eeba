/*
 * Supplies a ProductCodeToAccountTypeMapper. get() takes an AndroidProductCodeToAccountTypeMapper
 * from the stored provider and passes it, with the stored MyAccountsModule, to the static
 * provideAccountTypeMapper. That helper calls the module method of the same name and throws a
 * NullPointerException if the module returns null. The constructor and create() only store
 * references, so nothing is resolved until get() runs.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.model.AndroidProductCodeToAccountTypeMapper;
import com.ig.legacy.myaccounts.presentation.ProductCodeToAccountTypeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideAccountTypeMapperFactory
    implements Factory<ProductCodeToAccountTypeMapper> {
  private final MyAccountsModule module;

  private final Provider<AndroidProductCodeToAccountTypeMapper> mapperProvider;

  public MyAccountsModule_ProvideAccountTypeMapperFactory(
      MyAccountsModule module, Provider<AndroidProductCodeToAccountTypeMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProductCodeToAccountTypeMapper get() {
    // No result is cached: every call asks the provider and the module again.
    return provideAccountTypeMapper(module, mapperProvider.get());
  }

  public static MyAccountsModule_ProvideAccountTypeMapperFactory create(
      MyAccountsModule module, Provider<AndroidProductCodeToAccountTypeMapper> mapperProvider) {
    return new MyAccountsModule_ProvideAccountTypeMapperFactory(module, mapperProvider);
  }

  public static ProductCodeToAccountTypeMapper provideAccountTypeMapper(
      MyAccountsModule instance, AndroidProductCodeToAccountTypeMapper mapper) {
    return Preconditions.checkNotNull(
        instance.provideAccountTypeMapper(mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
