/*
 * Creates ClosedPositionItemPresenter through its no-argument constructor; the factory keeps no
 * state, so each get returns a fresh presenter.
 */
package com.ig.android.core.dealing.positions.closed;

import dagger.internal.Factory;

public final class ClosedPositionItemPresenter_Factory
    implements Factory<ClosedPositionItemPresenter> {
  @Override
  public ClosedPositionItemPresenter get() {
    return newInstance();
  }

  public static ClosedPositionItemPresenter newInstance() {
    return new ClosedPositionItemPresenter();
  }

  /**
   * This holder uses class initialization, so the single factory is created only when INSTANCE is
   * first read.
   */
  private static final class InstanceHolder {
    static final ClosedPositionItemPresenter_Factory INSTANCE =
        new ClosedPositionItemPresenter_Factory();
  }
}
