/*
 * Supplies an AccountsListCardBinderFactory by passing a MyAccountsListCardBinderFactory through
 * the module. get() resolves the concrete binder factory from its provider, then the static helper
 * hands it to the module's provideAccountsListCardBinderFactory and turns a null result into a
 * NullPointerException. create() only wraps the constructor, so building this factory resolves
 * nothing.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.presentation.AccountsListCardBinderFactory;
import com.ig.legacy.myaccounts.presentation.binder.MyAccountsListCardBinderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideAccountsListCardBinderFactoryFactory
    implements Factory<AccountsListCardBinderFactory> {
  private final MyAccountsModule module;

  private final Provider<MyAccountsListCardBinderFactory> binderFactoryProvider;

  public MyAccountsModule_ProvideAccountsListCardBinderFactoryFactory(
      MyAccountsModule module, Provider<MyAccountsListCardBinderFactory> binderFactoryProvider) {
    this.module = module;
    this.binderFactoryProvider = binderFactoryProvider;
  }

  @Override
  public AccountsListCardBinderFactory get() {
    // Each call resolves the binder factory again and calls the module again; this class keeps no
    // instance of its own.
    return provideAccountsListCardBinderFactory(module, binderFactoryProvider.get());
  }

  public static MyAccountsModule_ProvideAccountsListCardBinderFactoryFactory create(
      MyAccountsModule module, Provider<MyAccountsListCardBinderFactory> binderFactoryProvider) {
    return new MyAccountsModule_ProvideAccountsListCardBinderFactoryFactory(
        module, binderFactoryProvider);
  }

  /**
   * Can be called without a factory instance when the module and binder factory are already at
   * hand.
   */
  public static AccountsListCardBinderFactory provideAccountsListCardBinderFactory(
      MyAccountsModule instance, MyAccountsListCardBinderFactory binderFactory) {
    return Preconditions.checkNotNull(
        instance.provideAccountsListCardBinderFactory(binderFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
