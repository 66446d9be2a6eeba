/*
 * Produces MtfMarketDetailsPresenter, which takes no dependencies, so get() and newInstance() just
 * call its no-argument constructor.
 */
package com.ig.android.core.dealing.deal.mtf.details;

import dagger.internal.Factory;

/**
 * A {@link Factory} that provides {@link MtfMarketDetailsPresenter}.*/
public final class MtfMarketDetailsPresenter_Factory implements Factory<MtfMarketDetailsPresenter> {

  /**
   * Returns a new presenter on every call; this factory caches nothing.
   */
  @Override
  public MtfMarketDetailsPresenter get() {
    return newInstance();
  }

  public static MtfMarketDetailsPresenter newInstance() {
    return new MtfMarketDetailsPresenter();
  }

  private static final class SingletonHolder {
    private static final MtfMarketDetailsPresenter_Factory INSTANCE = new MtfMarketDetailsPresenter_Factory();
  }
}
