/*
 * Supplies a possibly null String from MyAccountsModule.providesNewAccountId, with no other
 * dependencies.
 */
package com.ig.legacy.myaccounts.di;

import dagger.internal.Factory;

import javax.annotation.Nullable;

public final class MyAccountsModule_ProvidesNewAccountIdFactory implements Factory<String> {
  private final MyAccountsModule module;

  public MyAccountsModule_ProvidesNewAccountIdFactory(MyAccountsModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    // Unlike the other provide paths, there is no null check here, so a null from the module
    // reaches the caller unchanged.
    return providesNewAccountId(module);
  }

  @Nullable
  public static String providesNewAccountId(MyAccountsModule module) {
    return module.providesNewAccountId();
  }

  public static MyAccountsModule_ProvidesNewAccountIdFactory create(MyAccountsModule module) {
    return new MyAccountsModule_ProvidesNewAccountIdFactory(module);
  }
}
