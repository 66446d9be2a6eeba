/*
 * Dagger factory for AccountStatusMapper; create returns a single shared factory, made on first
 * use by the holder class, while get returns a new mapper each time.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class AccountStatusMapper_Factory implements Factory<AccountStatusMapper> {
  @Override
  public AccountStatusMapper get() {
    return newInstance();
  }

  public static AccountStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountStatusMapper newInstance() {
    return new AccountStatusMapper();
  }

  private static final class InstanceHolder {
    private static final AccountStatusMapper_Factory INSTANCE = new AccountStatusMapper_Factory();
  }
}
