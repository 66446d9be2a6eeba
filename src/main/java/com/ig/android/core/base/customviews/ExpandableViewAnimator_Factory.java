/*
 * Dagger factory for ExpandableViewAnimator, which has no dependencies; get() calls newInstance()
 * and so creates a new animator on every request.
 */
package com.ig.android.core.base.customviews;

import dagger.internal.Factory;

public final class ExpandableViewAnimator_Factory
    implements Factory<ExpandableViewAnimator> {
  @Override
  public ExpandableViewAnimator get() {
    return newInstance();
  }

  public static ExpandableViewAnimator newInstance() {
    return new ExpandableViewAnimator();
  }

  private static final class InstanceHolder {
    static {
      new ExpandableViewAnimator_Factory();
    }
  }
}
