/*
 * Dagger factory for AccountInfoMapper: create hands out one shared factory, built lazily through
 * the holder class, and get builds a fresh mapper on every call.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class AccountInfoMapper_Factory implements Factory<AccountInfoMapper> {
  @Override
  public AccountInfoMapper get() {
    return newInstance();
  }

  public static AccountInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountInfoMapper newInstance() {
    return new AccountInfoMapper();
  }

  private static final class InstanceHolder {
    private static final AccountInfoMapper_Factory INSTANCE = new AccountInfoMapper_Factory();
  }
}
