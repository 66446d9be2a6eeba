/*
 * Produces AmountPresenter objects, which take no constructor arguments.
 */
package com.zenmeria.android.payments.customviews;

import dagger.internal.Factory;

public final class AmountPresenter_Factory implements Factory<AmountPresenter> {
  @Override
  public AmountPresenter get() {
    return newInstance();
  }

  public static AmountPresenter newInstance() {
    // Each call builds a separate presenter, so no instance is shared.
    return new AmountPresenter();
  }

  private static final class InstanceHolder {
    private static final AmountPresenter_Factory INSTANCE = new AmountPresenter_Factory();
  }
}
