/*
 * Dagger factory for FundsTransferRestrictionMapper. create always returns the same factory,
 * created on first use through the holder class, whereas get constructs a new mapper on each call.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class FundsTransferRestrictionMapper_Factory implements Factory<FundsTransferRestrictionMapper> {
  @Override
  public FundsTransferRestrictionMapper get() {
    return newInstance();
  }

  public static FundsTransferRestrictionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FundsTransferRestrictionMapper newInstance() {
    return new FundsTransferRestrictionMapper();
  }

  private static final class InstanceHolder {
    private static final FundsTransferRestrictionMapper_Factory INSTANCE = new FundsTransferRestrictionMapper_Factory();
  }
}
