/*
 * Builds KnockoutLevelsPresenter through its no-argument constructor. get() defers to newInstance,
 * so each call yields a new presenter and needs no providers.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.internal.Factory;

public final class KnockoutLevelsPresenter_Factory implements Factory<KnockoutLevelsPresenter> {
  @Override
  public KnockoutLevelsPresenter get() {
    return newInstance();
  }

  public static KnockoutLevelsPresenter newInstance() {
    return new KnockoutLevelsPresenter();
  }

  private static final class InstanceHolder {
    static {
      new KnockoutLevelsPresenter_Factory();
    }
  }
}
