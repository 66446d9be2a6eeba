/*
 * Hands out MtfOrderHeaderPresenter instances, which need no dependencies.
 */
package com.ig.android.core.dealing.orders.presentation;

import dagger.internal.Factory;

public final class MtfOrderHeaderPresenter_Factory implements Factory<MtfOrderHeaderPresenter> {
  @Override
  public MtfOrderHeaderPresenter get() {
    return newInstance();
  }

  public static MtfOrderHeaderPresenter_Factory create() {
    // The factory itself is one shared object, held in a holder class that is initialised on first
    // use. get() still builds a new presenter on each call.
    return InstanceHolder.INSTANCE;
  }

  public static MtfOrderHeaderPresenter newInstance() {
    return new MtfOrderHeaderPresenter();
  }

  private static final class InstanceHolder {
    private static final MtfOrderHeaderPresenter_Factory INSTANCE = new MtfOrderHeaderPresenter_Factory();
  }
}
