/*
 * Creates MtfButtonsWithMarketDepthPresenter objects, which take no dependencies. get and
 * newInstance both call the no-argument constructor, so every call yields a separate presenter.
 */
package com.ig.android.core.dealing.deal.mtf.button;

import dagger.internal.Factory;

public final class MtfButtonsWithMarketDepthPresenter_Factory
    implements Factory<MtfButtonsWithMarketDepthPresenter> {
  @Override
  public MtfButtonsWithMarketDepthPresenter get() {
    // The factory holds no state, so one factory object can serve any number of get calls.
    return newInstance();
  }

  public static MtfButtonsWithMarketDepthPresenter newInstance() {
    return new MtfButtonsWithMarketDepthPresenter();
  }

  private static final class InstanceHolder {
    private static final MtfButtonsWithMarketDepthPresenter_Factory INSTANCE =
        new MtfButtonsWithMarketDepthPresenter_Factory();
  }
}
