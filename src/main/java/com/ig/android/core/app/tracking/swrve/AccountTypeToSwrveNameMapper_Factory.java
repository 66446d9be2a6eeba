/*
 * Builds AccountTypeToSwrveNameMapper, which needs no dependencies, so one shared factory object
 * serves every caller.
 */
package com.ig.android.core.app.tracking.swrve;

import dagger.internal.Factory;

public final class AccountTypeToSwrveNameMapper_Factory implements Factory<AccountTypeToSwrveNameMapper> {
  @Override
  public AccountTypeToSwrveNameMapper get() {
    return newInstance();
  }

  public static AccountTypeToSwrveNameMapper_Factory create() {
    // The holder class is initialized once, on first use, so every create() call returns the same
    // factory.
    return SingletonHolder.INSTANCE;
  }

  /**
   * Still returns a new mapper on each call; only the factory is shared.
   */
  public static AccountTypeToSwrveNameMapper newInstance() {
    return new AccountTypeToSwrveNameMapper();
  }

  private static final class SingletonHolder {
    private static final AccountTypeToSwrveNameMapper_Factory INSTANCE = new AccountTypeToSwrveNameMapper_Factory();
  }
}
