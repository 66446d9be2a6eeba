package com.ig.android.core.dealing.widget.slippage;

import dagger.internal.Factory;

/**
 * Creates SlippagePresenter objects that need no dependencies; every get call returns a new
 * presenter through newInstance, with no caching here.
 */
public final class SlippagePresenter_Factory implements Factory<SlippagePresenter> {
  @Override
  public SlippagePresenter get() {
    return newInstance();
  }

  public static SlippagePresenter newInstance() {
    return new SlippagePresenter();
  }

  private static final class InstanceHolder {
    private static final SlippagePresenter_Factory INSTANCE = new SlippagePresenter_Factory();
  }
}
